// Stand-in for the Fenriro AR SDK (com.fenriro.sdk: camera + face-effect renderer), which can't be
// had. It opens no real camera and renders nothing; a photo is a plain Bitmap handed back through
// the registered IEventCallback. It neither checks nor makes a client token.
package com.fenriro.sdk.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenriro.sdk.camera.Facing;
import com.fenriro.sdk.effect_player.Effect;
import com.fenriro.sdk.effect_player.EffectPlayer;
import com.fenriro.sdk.effect_player.EffectPlayerConfig;
import com.fenriro.sdk.entity.WatermarkInfo;

import java.io.File;

public class FenriroSdkManager {
    /** Photo size used while no laid-out surface gives one (portrait 720p). */
    private static final int DEFAULT_WIDTH = 720;
    private static final int DEFAULT_HEIGHT = 1280;

    private static Context sAppContext;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final EffectPlayer mEffectPlayer =
            EffectPlayer.create(new EffectPlayerConfig(DEFAULT_WIDTH, DEFAULT_HEIGHT));
    @Nullable
    private IEventCallback mCallback;
    @Nullable
    private SurfaceView mSurface;
    private Facing mFacing = Facing.FRONT;
    private boolean mCameraOpened;

    /** The token is the caller's business: it is neither checked nor kept. */
    public static void initialize(@NonNull Context context, @NonNull String clientToken) {
        Context app = context.getApplicationContext();
        sAppContext = app != null ? app : context;
    }

    /** Folder the effects are read from, in the app's files dir. */
    @NonNull
    public static String getResourcesBase() {
        if (sAppContext == null) {
            throw new IllegalStateException("FenriroSdkManager.initialize has not been called");
        }
        return new File(sAppContext.getFilesDir(), "fenriro").getPath();
    }

    public FenriroSdkManager(@NonNull Context context) {
        mContext = context;
    }

    public void setCallback(@Nullable IEventCallback callback) {
        mCallback = callback;
    }

    public void attachSurface(@NonNull SurfaceView surfaceView) {
        mSurface = surfaceView;
    }

    public void releaseSurface() {
        mSurface = null;
        mEffectPlayer.surfaceDestroyed();
    }

    @NonNull
    public EffectPlayer getEffectPlayer() {
        return mEffectPlayer;
    }

    /** Loads the effect at the path through the player's effect manager. */
    @Nullable
    public Effect loadEffect(@NonNull String effectPath, boolean synchronous) {
        return mEffectPlayer.effectManager().load(effectPath);
    }

    /** Returns true once the given facing is the one in use. */
    public boolean setCameraFacing(@NonNull Facing facing) {
        mFacing = facing;
        return true;
    }

    /**
     * "Opens" the camera: with the CAMERA permission granted it reports onCameraStatus(true), without
     * it onCameraOpenError. Callbacks arrive on the main thread.
     */
    public void openCamera() {
        if (mCameraOpened) {
            return;
        }
        if (mContext.checkPermission(Manifest.permission.CAMERA, Process.myPid(), Process.myUid())
                != PackageManager.PERMISSION_GRANTED) {
            mMainHandler.post(() -> {
                if (mCallback != null) {
                    mCallback.onCameraOpenError(new SecurityException("CAMERA permission not granted"));
                }
            });
            return;
        }
        mCameraOpened = true;
        postCameraStatus(true);
    }

    public void closeCamera() {
        if (mCameraOpened) {
            mCameraOpened = false;
            postCameraStatus(false);
        }
    }

    /**
     * With the camera open, hands a plain black Bitmap the size of the attached surface (720x1280
     * while it has none) to onHQPhotoReady on the main thread, with the watermark drawn in if one is
     * given. With the camera closed there is no frame, so nothing is handed back.
     */
    public void takePhoto(@Nullable WatermarkInfo watermark) {
        if (!mCameraOpened) {
            return;
        }
        int width = DEFAULT_WIDTH;
        int height = DEFAULT_HEIGHT;
        if (mSurface != null && mSurface.getWidth() > 0 && mSurface.getHeight() > 0) {
            width = mSurface.getWidth();
            height = mSurface.getHeight();
        }
        final Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLACK);
        if (watermark != null) {
            watermark.drawOn(photo);
        }
        mMainHandler.post(() -> {
            if (mCallback != null) {
                mCallback.onHQPhotoReady(photo);
            }
        });
    }

    private void postCameraStatus(boolean opened) {
        mMainHandler.post(() -> {
            if (mCallback != null) {
                mCallback.onCameraStatus(opened);
            }
        });
    }
}
