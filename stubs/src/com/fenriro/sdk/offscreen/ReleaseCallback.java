// Stand-in for the Fenriro AR SDK's offscreen release callback (com.fenriro.sdk), which can't be had.
package com.fenriro.sdk.offscreen;

public interface ReleaseCallback {
    /** The frame's pixels are no longer read and may be reused. */
    void onRelease();
}
