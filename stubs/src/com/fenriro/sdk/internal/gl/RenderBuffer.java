// Stand-in for the Fenriro AR SDK's framebuffer + texture pair (com.fenriro.sdk), which can't be
// had. The stand-in renders nothing: it makes no GL objects, so both ids are 0 (the default
// framebuffer, no texture).
package com.fenriro.sdk.internal.gl;

import androidx.annotation.NonNull;

public class RenderBuffer {
    private final int mWidth;
    private final int mHeight;

    private RenderBuffer(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @NonNull
    public static RenderBuffer prepareFrameBuffer(int width, int height) {
        return new RenderBuffer(width, height);
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getFrameBufferId() {
        return 0;
    }

    public int getTextureId() {
        return 0;
    }

    public void clear() {
    }
}
