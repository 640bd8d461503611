// Stand-in for the Fenriro AR SDK's gravity-based watermark placement (com.fenriro.sdk), which
// can't be had.
package com.fenriro.sdk.entity;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.Size;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class GravityPositionProviderAdapter implements PositionProvider {
    private final SizeProvider mSizeProvider;
    private final int mGravity;

    /** gravity: android.view.Gravity flags, e.g. BOTTOM | RIGHT. */
    public GravityPositionProviderAdapter(@NonNull SizeProvider sizeProvider, int gravity) {
        mSizeProvider = sizeProvider;
        mGravity = gravity;
    }

    @NonNull
    @Override
    public Point provide(@NonNull Size frameSize) {
        Size size = mSizeProvider.provide(frameSize);
        Rect out = new Rect();
        Gravity.apply(mGravity, size.getWidth(), size.getHeight(),
                new Rect(0, 0, frameSize.getWidth(), frameSize.getHeight()), out);
        return new Point(out.left, out.top);
    }
}
