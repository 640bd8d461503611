// Stand-in for the Fenriro AR SDK's EGL context holder (com.fenriro.sdk), which can't be had. The
// stand-in renders nothing, so it makes no EGL context.
package com.fenriro.sdk.internal.gl;

import android.opengl.EGLContext;

import androidx.annotation.Nullable;

public class EglCore {
    public EglCore(@Nullable EGLContext sharedContext, int flags) {
    }

    public void release() {
    }
}
