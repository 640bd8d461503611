// Stand-in for the Fenriro AR SDK's GL texture-to-YUV converter (com.fenriro.sdk), which can't be
// had. The stand-in renders nothing, so there is no texture to read: the buffer is left as given.
package com.fenriro.sdk.offscreen;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

public class YUVConverterMod {
    private final int mWidth;
    private final int mHeight;

    public YUVConverterMod(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public void convert(int textureId, @NonNull ByteBuffer output, @NonNull float[] matrix, int mode) {
    }

    public void clear() {
    }
}
