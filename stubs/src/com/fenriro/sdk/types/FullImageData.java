// Stand-in for the Fenriro AR SDK's camera frame (com.fenriro.sdk), which can't be had: a YUV
// 4:2:0 image in three planes with its orientation.
package com.fenriro.sdk.types;

import android.graphics.ImageFormat;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenriro.sdk.effect_player.CameraOrientation;
import com.fenriro.sdk.utils.ImageReleaserImpl;

import java.nio.ByteBuffer;

public class FullImageData {
    private final Size mSize;
    private final ByteBuffer[] mPlanes;
    private final int[] mRowStrides;
    private final int[] mPixelStrides;
    private final Orientation mOrientation;
    @Nullable
    private final ImageReleaserImpl mReleaser;

    public FullImageData(@NonNull Size size,
                         @NonNull ByteBuffer y, @NonNull ByteBuffer u, @NonNull ByteBuffer v,
                         int rowStrideY, int rowStrideU, int rowStrideV,
                         int pixelStrideY, int pixelStrideU, int pixelStrideV,
                         @NonNull Orientation orientation, @Nullable ImageReleaserImpl releaser) {
        mSize = size;
        mPlanes = new ByteBuffer[]{y, u, v};
        mRowStrides = new int[]{rowStrideY, rowStrideU, rowStrideV};
        mPixelStrides = new int[]{pixelStrideY, pixelStrideU, pixelStrideV};
        mOrientation = orientation;
        mReleaser = releaser;
    }

    @NonNull
    public Size getSize() {
        return mSize;
    }

    @NonNull
    public Orientation getOrientation() {
        return mOrientation;
    }

    public int getPixelFormat() {
        return ImageFormat.YUV_420_888;
    }

    public static class Orientation {
        private final CameraOrientation mCameraOrientation;

        public Orientation(@NonNull CameraOrientation cameraOrientation) {
            mCameraOrientation = cameraOrientation;
        }

        @NonNull
        public CameraOrientation getCameraOrientation() {
            return mCameraOrientation;
        }
    }
}
