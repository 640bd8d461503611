// Stand-in for the Fenriro AR SDK's offscreen (pbuffer) EGL surface (com.fenriro.sdk), which can't
// be had. The stand-in renders nothing, so there is no surface to make current.
package com.fenriro.sdk.internal.gl;

import androidx.annotation.NonNull;

public class OffscreenSurface {
    public OffscreenSurface(@NonNull EglCore eglCore, int width, int height) {
    }

    public void makeCurrent() {
    }
}
