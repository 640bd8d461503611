// Stand-in for the Fenriro AR SDK's window EGL surface (com.fenriro.sdk), which can't be had. The
// stand-in renders nothing, so no frame reaches the SurfaceTexture.
package com.fenriro.sdk.internal.gl;

import android.graphics.SurfaceTexture;

import androidx.annotation.NonNull;

public class WindowSurface {
    public WindowSurface(@NonNull EglCore eglCore, @NonNull SurfaceTexture surfaceTexture) {
    }

    public void makeCurrent() {
    }

    public void setPresentationTime(long nsecs) {
    }

    public void swapBuffers() {
    }

    public void release() {
    }
}
