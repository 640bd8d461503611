// Stand-in for the Fenriro AR SDK's event callback (com.fenriro.sdk), which can't be had.
package com.fenriro.sdk.manager;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.fenriro.sdk.entity.RecordedVideoInfo;
import com.fenriro.sdk.types.Data;

/**
 * Callbacks a caller registers for camera, photo, frame, face-editing and video-recording events.
 */
public interface IEventCallback {
    void onCameraOpenError(@NonNull Throwable error);

    void onCameraStatus(boolean opened);

    void onScreenshotReady(@NonNull Bitmap photo);

    void onHQPhotoReady(@NonNull Bitmap photo);

    void onImageProcessed(@NonNull Bitmap processedBitmap);

    void onFrameRendered(@NonNull Data data, int width, int height);

    void onEditingModeFaceFound(boolean faceFound);

    void onEditedImageReady(@NonNull Bitmap image);

    void onVideoRecordingStatusChange(boolean started);

    void onVideoRecordingFinished(@NonNull RecordedVideoInfo videoInfo);
}
