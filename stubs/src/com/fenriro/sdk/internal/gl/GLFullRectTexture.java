// Stand-in for the Fenriro AR SDK's full-screen texture drawer (com.fenriro.sdk), which can't be
// had. The stand-in renders nothing.
package com.fenriro.sdk.internal.gl;

import androidx.annotation.NonNull;

public class GLFullRectTexture {
    public GLFullRectTexture(boolean externalTexture) {
    }

    public void draw(int textureId, @NonNull float[] textureMatrix) {
    }
}
