/*
 * Binds the shimmer_beauty layout, five circular image views and a title, to typed fields. The
 * inflate methods build the tree and pass it to bind, which checks six ids in a fixed order and
 * constructs the binding only when all are found. CircleImageView comes from an external library,
 * which must be available to both the layout and this class.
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

public final class ShimmerBeautyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * shimmer1 to shimmer5 map one to one onto the ids shimmer_1 to shimmer_5. They are separate
   * fields rather than an array, so code that touches all five must name each one.
   */
  @NonNull
  public final CircleImageView shimmer1;

  @NonNull
  public final CircleImageView shimmer2;

  @NonNull
  public final CircleImageView shimmer3;

  @NonNull
  public final CircleImageView shimmer4;

  @NonNull
  public final CircleImageView shimmer5;

  @NonNull
  public final AppCompatTextView textTitleShimmer;

  private ShimmerBeautyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView shimmer1, @NonNull CircleImageView shimmer2,
      @NonNull CircleImageView shimmer3, @NonNull CircleImageView shimmer4,
      @NonNull CircleImageView shimmer5, @NonNull AppCompatTextView textTitleShimmer) {
    this.rootView = rootView;
    this.shimmer1 = shimmer1;
    this.shimmer2 = shimmer2;
    this.shimmer3 = shimmer3;
    this.shimmer4 = shimmer4;
    this.shimmer5 = shimmer5;
    this.textTitleShimmer = textTitleShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent but not attached, so it gets params generated from
    // the parent. bind still receives the inflated ConstraintLayout itself rather than the parent.
    View root = inflater.inflate(R.layout.shimmer_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerBeautyBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.shimmer_1;
      CircleImageView shimmer1 = rootView.findViewById(id);
      if (shimmer1 == null) {
        break missingId;
      }

      id = R.id.shimmer_2;
      CircleImageView shimmer2 = rootView.findViewById(id);
      if (shimmer2 == null) {
        break missingId;
      }

      id = R.id.shimmer_3;
      CircleImageView shimmer3 = rootView.findViewById(id);
      if (shimmer3 == null) {
        break missingId;
      }

      id = R.id.shimmer_4;
      CircleImageView shimmer4 = rootView.findViewById(id);
      if (shimmer4 == null) {
        break missingId;
      }

      // Each id assignment comes before its lookup so that a break reports the view just tried.
      // For example, with shimmer_1 to shimmer_4 present and shimmer_5 absent, the message names
      // shimmer_5.
      id = R.id.shimmer_5;
      CircleImageView shimmer5 = rootView.findViewById(id);
      if (shimmer5 == null) {
        break missingId;
      }

      id = R.id.text_title_shimmer;
      AppCompatTextView textTitleShimmer = rootView.findViewById(id);
      if (textTitleShimmer == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups pass, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new ShimmerBeautyBinding((ConstraintLayout) rootView, shimmer1, shimmer2, shimmer3,
          shimmer4, shimmer5, textTitleShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
