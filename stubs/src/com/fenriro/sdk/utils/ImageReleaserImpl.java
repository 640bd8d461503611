// Stand-in for the Fenriro AR SDK's camera-image releaser (com.fenriro.sdk), which can't be had.
package com.fenriro.sdk.utils;

import android.media.Image;

import androidx.annotation.NonNull;

public class ImageReleaserImpl {
    private Image mImage;

    public ImageReleaserImpl(@NonNull Image image) {
        mImage = image;
    }

    /** Closes the image once; later calls do nothing. */
    synchronized void release() {
        if (mImage != null) {
            mImage.close();
            mImage = null;
        }
    }
}
