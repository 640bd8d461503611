// Stand-in for the Fenriro AR SDK's debug frame saver (com.fenriro.sdk), which can't be had. It
// writes the frame as a JPEG into the app's files dir, folder "fenriro_debug".
package com.fenriro.sdk.offscreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class ImageDebugUtils {
    private static final String TAG = "FenriroSdk";

    private ImageDebugUtils() {
    }

    /**
     * RGBA_8888 frames are 4 bytes a pixel, stride in pixels; any other format is read as NV21 (a
     * full Y plane then interleaved VU at half size), stride in bytes. The file is named
     * frameNumber_angle_name.
     */
    public static void saveImageDetailed(@NonNull Context context, int format,
                                         @NonNull ByteBuffer pixels, int width, int height,
                                         int stride, @NonNull String name, int frameNumber,
                                         @NonNull ImageOrientation orientation) {
        File dir = new File(context.getFilesDir(), "fenriro_debug");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.w(TAG, "cannot make " + dir);
            return;
        }
        File file = new File(dir, frameNumber + "_" + orientation.getImageOrientationAngle() + "_" + name);
        ByteBuffer src = pixels.duplicate();
        src.rewind();
        try (OutputStream out = new FileOutputStream(file)) {
            if (format == PixelFormat.RGBA_8888) {
                Bitmap bitmap = Bitmap.createBitmap(stride, height, Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(src);
                Bitmap.createBitmap(bitmap, 0, 0, width, height)
                        .compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                byte[] nv21 = new byte[stride * height * 3 / 2];
                if (src.remaining() < nv21.length) {
                    Log.w(TAG, name + ": buffer too small for a " + width + "x" + height + " frame");
                    return;
                }
                src.get(nv21);
                new YuvImage(nv21, ImageFormat.NV21, width, height, new int[]{stride, stride})
                        .compressToJpeg(new Rect(0, 0, width, height), 90, out);
            }
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + file, e);
        }
    }
}
