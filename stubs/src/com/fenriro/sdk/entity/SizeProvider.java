// Stand-in for the Fenriro AR SDK's watermark size provider (com.fenriro.sdk), which can't be had.
package com.fenriro.sdk.entity;

import android.util.Size;

import androidx.annotation.NonNull;

public interface SizeProvider {
    /** The watermark's size in a frame of the given size. */
    @NonNull
    Size provide(@NonNull Size frameSize);
}
