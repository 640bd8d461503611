/*
 * Holds the three views of the fragment_dialog_text layout (an image and two text views) under a
 * LinearLayoutCompat root, so callers reach them as fields instead of repeated lookups. Both
 * inflate overloads build the view tree and end in bind. bind resolves every ID from the given
 * root and either returns a fully populated holder or throws NullPointerException.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class FragmentDialogTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivDownside;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * each argument is non-null.
   */
  private FragmentDialogTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivDownside, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivDownside = ivDownside;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a container and
    // the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately by addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogTextBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivDownside;
      AppCompatImageView ivDownside = rootView.findViewById(id);
      if (ivDownside == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayoutCompat. A root of any other type
      // fails here with ClassCastException, even when all three views were found.
      return new FragmentDialogTextBinding((LinearLayoutCompat) rootView, ivDownside, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
