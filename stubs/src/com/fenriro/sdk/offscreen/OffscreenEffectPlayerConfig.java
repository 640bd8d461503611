// Stand-in for the Fenriro AR SDK's offscreen player settings (com.fenriro.sdk), which can't be had.
package com.fenriro.sdk.offscreen;

import android.util.Size;

import androidx.annotation.NonNull;

import com.fenriro.sdk.effect_player.EffectPlayerConfig;

public class OffscreenEffectPlayerConfig {
    private final OffscreenSimpleConfig mSimpleConfig;
    private final int mVerticalWidth;
    private final int mVerticalHeight;
    private final EffectPlayerConfig mEffectPlayerConfig;

    /** The picture size is taken upright whatever its order: 1280x720 and 720x1280 give 720x1280. */
    public OffscreenEffectPlayerConfig(@NonNull Size pictureSize,
                                       @NonNull OffscreenSimpleConfig simpleConfig) {
        mSimpleConfig = simpleConfig;
        mVerticalWidth = Math.min(pictureSize.getWidth(), pictureSize.getHeight());
        mVerticalHeight = Math.max(pictureSize.getWidth(), pictureSize.getHeight());
        mEffectPlayerConfig = new EffectPlayerConfig(mVerticalWidth, mVerticalHeight);
    }

    @NonNull
    public OffscreenSimpleConfig getSimpleConfig() {
        return mSimpleConfig;
    }

    public int getVerticalPictureWidth() {
        return mVerticalWidth;
    }

    public int getVerticalPictureHeight() {
        return mVerticalHeight;
    }

    public int getMinDimension() {
        return mVerticalWidth;
    }

    public int getMaxDimension() {
        return mVerticalHeight;
    }

    @NonNull
    public EffectPlayerConfig getEffectPlayerConfig() {
        return mEffectPlayerConfig;
    }
}
