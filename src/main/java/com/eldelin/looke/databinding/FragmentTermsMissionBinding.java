/*
 * Binds the fragment_terms_mission layout, whose root is a ScrollView holding two image views,
 * ivImageTop and ivImageBottom. Both inflate overloads end in bind, which looks up ivImageBottom
 * and then ivImageTop and throws naming the first one not found. Otherwise it builds the binding
 * with both fields non-null.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class FragmentTermsMissionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView ivImageBottom;

  @NonNull
  public final AppCompatImageView ivImageTop;

  private FragmentTermsMissionBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView ivImageBottom, @NonNull AppCompatImageView ivImageTop) {
    this.rootView = rootView;
    this.ivImageBottom = ivImageBottom;
    this.ivImageTop = ivImageTop;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and leaves the root detached for the caller
    // to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_terms_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsMissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivImageBottom;
      AppCompatImageView ivImageBottom = rootView.findViewById(id);
      if (ivImageBottom == null) {
        break missingId;
      }

      id = R.id.ivImageTop;
      AppCompatImageView ivImageTop = rootView.findViewById(id);
      if (ivImageTop == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; a different root type fails here even when both
      // images are present.
      return new FragmentTermsMissionBinding((ScrollView) rootView, ivImageBottom, ivImageTop);
    }
    // Converts the failing ID to its resource name for the message, e.g. one ending in
    // :id/ivImageTop when only the top image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
