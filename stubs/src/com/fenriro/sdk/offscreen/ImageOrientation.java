// Stand-in for the Fenriro AR SDK's offscreen image orientation (com.fenriro.sdk), which can't be had.
package com.fenriro.sdk.offscreen;

import androidx.annotation.NonNull;

public class ImageOrientation {
    private final int mImageAngle;
    private final int mAccelerometerOrientation;
    private final boolean mRequireMirroring;
    private final float[] mConvertMatrix;

    /** Angles in degrees, multiples of 90. */
    public ImageOrientation(int imageAngle, int accelerometerOrientation, boolean requireMirroring) {
        mImageAngle = ((imageAngle % 360) + 360) % 360;
        mAccelerometerOrientation = accelerometerOrientation;
        mRequireMirroring = requireMirroring;
        // Column-major texture matrix: mirror s (if asked), then turn by the image angle about the
        // texture's centre (0.5, 0.5). Quarter turns keep cos and sin at -1, 0 or 1.
        double rad = Math.toRadians(mImageAngle);
        float c = Math.round(Math.cos(rad));
        float s = Math.round(Math.sin(rad));
        float m = requireMirroring ? -1f : 1f;
        mConvertMatrix = new float[]{
                c * m, s * m, 0f, 0f,
                -s, c, 0f, 0f,
                0f, 0f, 1f, 0f,
                0.5f - 0.5f * c * m + 0.5f * s, 0.5f - 0.5f * s * m - 0.5f * c, 0f, 1f
        };
    }

    /** A buffer frame carries its own rotation; the device angle plays no part and nothing mirrors. */
    @NonNull
    public static ImageOrientation getForBufferFrame(int angle) {
        return new ImageOrientation(angle, 0, false);
    }

    public int getImageOrientationAngle() {
        return mImageAngle;
    }

    public int getAccelerometerDeviceOrientation() {
        return mAccelerometerOrientation;
    }

    public boolean isRequireMirroring() {
        return mRequireMirroring;
    }

    /** Quarter turns 0..3; fits the low two bits of a presentation time. */
    public long getRotationIndex() {
        return (mImageAngle / 90) & 3;
    }

    @NonNull
    public float[] getConvertMatrix() {
        return mConvertMatrix.clone();
    }

    /** 1 when the image lies on its side (90 or 270), so rows and columns swap; else 0. */
    public int getConverterMode() {
        return mImageAngle % 180 == 0 ? 0 : 1;
    }
}
