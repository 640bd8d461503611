/*
 * Binds the list_photo layout, whose root is a single ImageView with no looked-up children, so the
 * binding holds only that root. Both inflate overloads end in bind, which checks for null and
 * casts the root.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ListPhotoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ListPhotoBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. The caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.list_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPhotoBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard. It throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView.
    return new ListPhotoBinding((ImageView) rootView);
  }
}
