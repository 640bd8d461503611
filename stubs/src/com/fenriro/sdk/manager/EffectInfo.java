// Stand-in for the Fenriro AR SDK's effect description (com.fenriro.sdk), which can't be had.
package com.fenriro.sdk.manager;

import androidx.annotation.NonNull;

public class EffectInfo {
    private final String mName;
    private final String mPreviewImage;

    /** previewImage is the preview's path relative to the effect folder. */
    public EffectInfo(@NonNull String name, @NonNull String previewImage) {
        mName = name;
        mPreviewImage = previewImage;
    }

    @NonNull
    public String getName() {
        return mName;
    }

    @NonNull
    public String previewImage() {
        return mPreviewImage;
    }
}
