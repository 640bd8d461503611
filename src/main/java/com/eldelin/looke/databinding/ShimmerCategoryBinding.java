/*
 * Binds the shimmer_category layout, a circular image and a label, to typed fields. Both inflate
 * overloads end in bind, which finds the two children and casts the root to ConstraintLayout. The
 * binding exists only if both lookups succeed, so callers never see a half-bound instance; failure
 * raises a NullPointerException carrying the absent view's resource name.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ShimmerCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imageCategoryShimmer;

  @NonNull
  public final AppCompatTextView textCategoryShimmer;

  private ShimmerCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageCategoryShimmer,
      @NonNull AppCompatTextView textCategoryShimmer) {
    this.rootView = rootView;
    this.imageCategoryShimmer = imageCategoryShimmer;
    this.textCategoryShimmer = textCategoryShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, addView appends the root as the last child of parent, and parent
   * must then be non-null.
   */
  @NonNull
  public static ShimmerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCategoryBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.image_category_shimmer;
      CircleImageView imageCategoryShimmer = rootView.findViewById(id);
      if (imageCategoryShimmer == null) {
        break missingId;
      }

      id = R.id.text_category_shimmer;
      AppCompatTextView textCategoryShimmer = rootView.findViewById(id);
      if (textCategoryShimmer == null) {
        break missingId;
      }

      // Construction happens inside the labeled block, so reaching the code after the block means
      // a lookup failed and id names the absent view. A successful bind never reaches
      // getResourceName.
      return new ShimmerCategoryBinding((ConstraintLayout) rootView, imageCategoryShimmer,
          textCategoryShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
