// Stand-in for the Fenriro AR SDK's watermark description (com.fenriro.sdk), which can't be had.
package com.fenriro.sdk.entity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WatermarkInfo {
    @Nullable
    private final Drawable mDrawable;
    private final SizeProvider mSizeProvider;
    private final PositionProvider mPositionProvider;
    private final int mWidth;
    private final int mHeight;
    private final boolean mFilter;

    /**
     * width x height: the size the drawable is drawn at before it is scaled to the size the
     * SizeProvider gives; filter: whether that scaling is smoothed.
     */
    public WatermarkInfo(@Nullable Drawable drawable, @NonNull SizeProvider sizeProvider,
                         @NonNull PositionProvider positionProvider, int width, int height,
                         boolean filter) {
        mDrawable = drawable;
        mSizeProvider = sizeProvider;
        mPositionProvider = positionProvider;
        mWidth = width;
        mHeight = height;
        mFilter = filter;
    }

    /** Draws the watermark into the photo (used by FenriroSdkManager.takePhoto). */
    public void drawOn(@NonNull Bitmap photo) {
        if (mDrawable == null || mWidth <= 0 || mHeight <= 0) {
            return;
        }
        Bitmap mark = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        mDrawable.setBounds(0, 0, mWidth, mHeight);
        mDrawable.draw(new Canvas(mark));
        Size frame = new Size(photo.getWidth(), photo.getHeight());
        Size size = mSizeProvider.provide(frame);
        Point at = mPositionProvider.provide(frame);
        Paint paint = new Paint();
        paint.setFilterBitmap(mFilter);
        new Canvas(photo).drawBitmap(mark, null,
                new Rect(at.x, at.y, at.x + size.getWidth(), at.y + size.getHeight()), paint);
    }
}
