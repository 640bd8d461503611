// Stand-in for the Fenriro AR SDK's orientation helper (com.fenriro.sdk), which can't be had.
package com.fenriro.sdk.internal.utils;

import androidx.annotation.NonNull;

import com.fenriro.sdk.effect_player.CameraOrientation;
import com.fenriro.sdk.types.FullImageData;

public final class OrientationHelper {
    private OrientationHelper() {
    }

    /**
     * The frame's rotation from the image angle and the device's accelerometer orientation (both in
     * degrees), rounded to a quarter turn. A mirrored (front camera) image turns the other way with
     * the device, so the device's angle is subtracted instead of added.
     */
    @NonNull
    public static FullImageData.Orientation getOrientation(int imageAngle,
                                                           int accelerometerOrientation,
                                                           boolean mirroring) {
        int angle = mirroring ? imageAngle - accelerometerOrientation
                : imageAngle + accelerometerOrientation;
        angle = ((angle % 360) + 360) % 360;
        int quarter = ((angle + 45) / 90) % 4;
        return new FullImageData.Orientation(CameraOrientation.values()[quarter]);
    }
}
