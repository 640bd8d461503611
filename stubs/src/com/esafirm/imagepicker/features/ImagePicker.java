// Stand-in for esafirm android-image-picker's ImagePicker (com.esafirm.imagepicker), which no
// registry here serves. It starts the system's image chooser (ACTION_GET_CONTENT, image/*) for the
// calling Activity or Fragment and reads the chosen images from the result.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the esafirm library, which opens its own gallery screen to pick from, this stub passes
 * the choice to whatever app answers ACTION_GET_CONTENT, so the screen, and any folder or
 * selection limits the library's builder offers, come from that app.
 */
public final class ImagePicker {
    private static final String TAG = "ImagePicker";
    /** Request code of the picker's result; must fit 16 bits for Fragment.startActivityForResult. */
    private static final int RC_IMAGE_PICKER = 553;

    /** Application context of the last caller, to read picked content into files. */
    @Nullable
    private static Context sAppContext;
    private static boolean sLog;

    @Nullable
    private final Activity mActivity;
    @Nullable
    private final Fragment mFragment;
    private boolean mLog;
    private boolean mSingle;

    private ImagePicker(@Nullable Activity activity, @Nullable Fragment fragment, @NonNull Context context) {
        mActivity = activity;
        mFragment = fragment;
        sAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @NonNull
    public static ImagePicker create(@NonNull Activity activity) {
        return new ImagePicker(activity, null, activity);
    }

    @NonNull
    public static ImagePicker create(@NonNull Fragment fragment) {
        return new ImagePicker(null, fragment, fragment.requireContext());
    }

    @NonNull
    public ImagePicker enableLog(boolean enable) {
        mLog = enable;
        return this;
    }

    /** One image only; otherwise several may be chosen. */
    @NonNull
    public ImagePicker single() {
        mSingle = true;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void start() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !mSingle);
        sLog = mLog;
        log("start, single=" + mSingle);
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, RC_IMAGE_PICKER);
        } else if (mActivity != null) {
            mActivity.startActivityForResult(intent, RC_IMAGE_PICKER);
        }
    }

    /** True for an OK result of this picker's request. */
    public static boolean shouldHandle(int requestCode, int resultCode, @Nullable Intent data) {
        return requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null;
    }

    /**
     * The chosen images, in order. A content: image is copied to the app's cache (folder
     * "imagepicker") so its path names a readable file; a file: image keeps its own path.
     */
    @NonNull
    public static List<Image> getImages(@Nullable Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    Uri uri = clip.getItemAt(i).getUri();
                    if (uri != null) {
                        uris.add(uri);
                    }
                }
            }
            if (uris.isEmpty() && data.getData() != null) {
                uris.add(data.getData());
            }
        }
        List<Image> images = new ArrayList<>();
        for (Uri uri : uris) {
            String name = displayName(uri);
            String path = ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null
                    ? uri.getPath() : copyToCache(uri, name);
            log("picked " + uri + " -> " + path);
            images.add(new Image(uri, name, path));
        }
        return images;
    }

    @NonNull
    private static String displayName(@NonNull Uri uri) {
        if (sAppContext != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = sAppContext.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException e) {
                log("no display name for " + uri + ": " + e);
            }
        }
        String last = uri.getLastPathSegment();
        return last != null ? last : "image";
    }

    @NonNull
    private static String copyToCache(@NonNull Uri uri, @NonNull String name) {
        if (sAppContext == null) {
            return "";
        }
        File dir = new File(sAppContext.getCacheDir(), "imagepicker");
        File file = new File(dir, name.replace('/', '_'));
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return "";
        }
        try (InputStream in = sAppContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return "";
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            log("cannot read " + uri + ": " + e);
            return "";
        }
    }

    private static void log(@NonNull String message) {
        if (sLog) {
            Log.d(TAG, message);
        }
    }
}
