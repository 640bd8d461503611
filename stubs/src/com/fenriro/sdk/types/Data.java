// Stand-in for the Fenriro AR SDK's rendered-frame data (com.fenriro.sdk), which can't be had.
package com.fenriro.sdk.types;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public class Data {
    @Nullable
    private ByteBuffer mBuffer;

    public Data(@Nullable ByteBuffer buffer) {
        mBuffer = buffer;
    }

    /** Lets go of the frame's pixels. */
    public void close() {
        mBuffer = null;
    }
}
