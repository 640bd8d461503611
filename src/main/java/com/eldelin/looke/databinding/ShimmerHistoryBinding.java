/*
 * Binds the shimmer_history layout, which holds views for an icon, a date, a points title and a
 * points value, to typed fields. Inflation and binding follow the same path as the other bindings,
 * but the main layout field is not looked up: bind reuses the root view for it. As a result the
 * binding holds the same ConstraintLayout twice, once privately as rootView and once publicly as
 * mainLayout.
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

public final class ShimmerHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView iconEmailShimmer;

  /**
   * This is always the same object that getRoot returns, so changing its layout params or
   * visibility affects the whole inflated tree.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppCompatTextView textDateShimmer;

  @NonNull
  public final AppCompatTextView textPointShimmer;

  @NonNull
  public final AppCompatTextView textTitlePointShimmer;

  private ShimmerHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView iconEmailShimmer, @NonNull ConstraintLayout mainLayout,
      @NonNull AppCompatTextView textDateShimmer, @NonNull AppCompatTextView textPointShimmer,
      @NonNull AppCompatTextView textTitlePointShimmer) {
    this.rootView = rootView;
    this.iconEmailShimmer = iconEmailShimmer;
    this.mainLayout = mainLayout;
    this.textDateShimmer = textDateShimmer;
    this.textPointShimmer = textPointShimmer;
    this.textTitlePointShimmer = textTitlePointShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this call return the layout's root rather than the parent. bind
    // needs that, because it casts the root to ConstraintLayout and reuses it as mainLayout.
    View root = inflater.inflate(R.layout.shimmer_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerHistoryBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.icon_email_shimmer;
      CircleImageView iconEmailShimmer = rootView.findViewById(id);
      if (iconEmailShimmer == null) {
        break missingId;
      }

      // The root view itself is the main layout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      // No null check guards mainLayout because it is the root itself. Only four of the five
      // public views can therefore trigger the missing-view exception.
      id = R.id.text_date_shimmer;
      AppCompatTextView textDateShimmer = rootView.findViewById(id);
      if (textDateShimmer == null) {
        break missingId;
      }

      id = R.id.text_point_shimmer;
      AppCompatTextView textPointShimmer = rootView.findViewById(id);
      if (textPointShimmer == null) {
        break missingId;
      }

      id = R.id.text_title_point_shimmer;
      AppCompatTextView textTitlePointShimmer = rootView.findViewById(id);
      if (textTitlePointShimmer == null) {
        break missingId;
      }

      return new ShimmerHistoryBinding((ConstraintLayout) rootView, iconEmailShimmer, mainLayout,
          textDateShimmer, textPointShimmer, textTitlePointShimmer);
    }
    // For example, if text_point_shimmer is absent, id holds that value at the break, and the
    // exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
