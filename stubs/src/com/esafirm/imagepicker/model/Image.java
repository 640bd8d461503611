// Stand-in for esafirm android-image-picker's Image (com.esafirm.imagepicker), which no registry
// here serves: one picked image.
package com.esafirm.imagepicker.model;

import android.net.Uri;

import androidx.annotation.NonNull;

public class Image {
    private final Uri mUri;
    private final String mName;
    private final String mPath;

    /** path: a readable file holding the image ("" when it could not be read). */
    public Image(@NonNull Uri uri, @NonNull String name, @NonNull String path) {
        mUri = uri;
        mName = name;
        mPath = path;
    }

    @NonNull
    public Uri getUri() {
        return mUri;
    }

    @NonNull
    public String getName() {
        return mName;
    }

    @NonNull
    public String getPath() {
        return mPath;
    }
}
