// Stand-in for the Fenriro AR SDK's camera-image holder (com.fenriro.sdk), which can't be had. It
// keeps the latest image open and closes the one before, which the player has drawn by then.
package com.fenriro.sdk.utils;

import androidx.annotation.NonNull;

public class ImageHolder {
    private ImageReleaserImpl mHeld;

    public synchronized void holdImage(@NonNull ImageReleaserImpl releaser) {
        if (mHeld != null && mHeld != releaser) {
            mHeld.release();
        }
        mHeld = releaser;
    }
}
