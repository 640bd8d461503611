// Stand-in for the Fenriro AR SDK's offscreen buffer allocator (com.fenriro.sdk), which can't be had.
package com.fenriro.sdk.offscreen;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

public interface BufferAllocator {
    @NonNull
    ByteBuffer allocateBuffer(int size);
}
