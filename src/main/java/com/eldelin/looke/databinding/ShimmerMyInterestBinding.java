/*
 * Binds the shimmer_my_interest layout, a background image, an icon, a title and a subtitle, to
 * typed fields. Callers use inflate to create the view tree, or bind for one created elsewhere.
 * bind finds the four children in order before any field is set, so an instance never holds a null
 * view.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ShimmerMyInterestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The generic ids background and icon are looked up only within this root's subtree, so the same
   * ids in other layouts do not interfere.
   */
  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView textSubtitleInterest;

  @NonNull
  public final AppCompatTextView textTitleInterest;

  private ShimmerMyInterestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView background, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView textSubtitleInterest,
      @NonNull AppCompatTextView textTitleInterest) {
    this.rootView = rootView;
    this.background = background;
    this.icon = icon;
    this.textSubtitleInterest = textSubtitleInterest;
    this.textTitleInterest = textTitleInterest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerMyInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and does not attach, so the caller must place getRoot
    // into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerMyInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_my_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerMyInterestBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.background;
      AppCompatImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Lookups follow the field order: background, icon, subtitle, title. With the first three
      // present and text_title_interest missing, id equals R.id.text_title_interest when the block
      // is left.
      id = R.id.text_subtitle_interest;
      AppCompatTextView textSubtitleInterest = rootView.findViewById(id);
      if (textSubtitleInterest == null) {
        break missingId;
      }

      id = R.id.text_title_interest;
      AppCompatTextView textTitleInterest = rootView.findViewById(id);
      if (textTitleInterest == null) {
        break missingId;
      }

      return new ShimmerMyInterestBinding((ConstraintLayout) rootView, background, icon,
          textSubtitleInterest, textTitleInterest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
