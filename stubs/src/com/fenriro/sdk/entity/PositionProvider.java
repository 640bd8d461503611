// Stand-in for the Fenriro AR SDK's watermark position provider (com.fenriro.sdk), which can't be
// had.
package com.fenriro.sdk.entity;

import android.graphics.Point;
import android.util.Size;

import androidx.annotation.NonNull;

public interface PositionProvider {
    /** The watermark's top-left corner in a frame of the given size. */
    @NonNull
    Point provide(@NonNull Size frameSize);
}
