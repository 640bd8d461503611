// Stand-in for the Fenriro AR SDK's offscreen processing result (com.fenriro.sdk), which can't be had.
package com.fenriro.sdk.offscreen;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

/**
 * Keeps a processed image's size, pixel format, timestamp, orientation and buffer, set once.
 */
public class ImageProcessResult {
    private final int mWidth;
    private final int mHeight;
    private final int mPixelFormat;
    private final long mTimestamp;
    private final ImageOrientation mOrientation;
    private final ByteBuffer mBuffer;

    public ImageProcessResult(int width, int height, int pixelFormat, long timestamp,
                              @NonNull ImageOrientation orientation, @NonNull ByteBuffer buffer) {
        mWidth = width;
        mHeight = height;
        mPixelFormat = pixelFormat;
        mTimestamp = timestamp;
        mOrientation = orientation;
        mBuffer = buffer;
    }
}
