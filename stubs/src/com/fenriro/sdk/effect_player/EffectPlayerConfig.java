// Stand-in for the Fenriro AR SDK's effect-player settings (com.fenriro.sdk), which can't be had:
// the surface size a player starts with.
package com.fenriro.sdk.effect_player;

public final class EffectPlayerConfig {
    final int width;
    final int height;

    public EffectPlayerConfig(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
