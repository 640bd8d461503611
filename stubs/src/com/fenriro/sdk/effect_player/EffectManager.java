// Stand-in for the Fenriro AR SDK's effect manager (com.fenriro.sdk), which can't be had. It keeps
// the loaded effects; nothing is rendered.
package com.fenriro.sdk.effect_player;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class EffectManager {
    private final List<Effect> mLoaded = new ArrayList<>();
    private int mEffectWidth;
    private int mEffectHeight;

    EffectManager() {
    }

    public void setEffectSize(int width, int height) {
        mEffectWidth = width;
        mEffectHeight = height;
    }

    @NonNull
    public Effect load(@NonNull String effectPath) {
        Effect effect = new Effect(effectPath);
        mLoaded.add(effect);
        return effect;
    }

    public void unload(@NonNull Effect effect) {
        mLoaded.remove(effect);
    }
}
