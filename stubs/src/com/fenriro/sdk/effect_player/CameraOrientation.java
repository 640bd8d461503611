// Stand-in for the Fenriro AR SDK's camera orientation (com.fenriro.sdk), which can't be had.
package com.fenriro.sdk.effect_player;

public enum CameraOrientation {
    DEG_0, DEG_90, DEG_180, DEG_270
}
