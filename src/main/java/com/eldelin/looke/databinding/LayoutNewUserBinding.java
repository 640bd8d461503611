/*
 * Gives typed access to a ConstraintLayout whose required children are a banner image, a
 * RecyclerView and two text views. The inflate overloads inflate the layout and route its root
 * into bind. bind finds each child by resource ID in declaration order and builds the binding only
 * when all four exist; otherwise it throws with the name of the first missing ID. The references
 * are fixed at construction, so a binding stays tied to the one root it was created from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class LayoutNewUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundBannerNew;

  @NonNull
  public final RecyclerView recyclerviewReviewProduct;

  /**
   * Looked up by R.id.text_its_match; the other three IDs in this layout are spelled exactly like
   * their fields.
   */
  @NonNull
  public final AppCompatTextView textItsMatch;

  @NonNull
  public final AppCompatTextView textTitleReferal;

  private LayoutNewUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundBannerNew,
      @NonNull RecyclerView recyclerviewReviewProduct, @NonNull AppCompatTextView textItsMatch,
      @NonNull AppCompatTextView textTitleReferal) {
    this.rootView = rootView;
    this.backgroundBannerNew = backgroundBannerNew;
    this.recyclerviewReviewProduct = recyclerviewReviewProduct;
    this.textItsMatch = textItsMatch;
    this.textTitleReferal = textTitleReferal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only consulted for LayoutParams here and never for attachment, so the attach
    // decision stays with the check below.
    View root = inflater.inflate(R.layout.layout_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root whether or not it was attached, so the lookups behave the same in
    // both cases.
    return bind(root);
  }

  @NonNull
  public static LayoutNewUserBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backgroundBannerNew;
      AppCompatImageView backgroundBannerNew = rootView.findViewById(id);
      if (backgroundBannerNew == null) {
        break missingId;
      }

      id = R.id.recyclerviewReviewProduct;
      RecyclerView recyclerviewReviewProduct = rootView.findViewById(id);
      if (recyclerviewReviewProduct == null) {
        break missingId;
      }

      id = R.id.text_its_match;
      AppCompatTextView textItsMatch = rootView.findViewById(id);
      if (textItsMatch == null) {
        break missingId;
      }

      id = R.id.textTitleReferal;
      AppCompatTextView textTitleReferal = rootView.findViewById(id);
      if (textTitleReferal == null) {
        break missingId;
      }

      // Runs only once all four children are non-null, and the cast assumes the layout's root
      // element is a ConstraintLayout.
      return new LayoutNewUserBinding((ConstraintLayout) rootView, backgroundBannerNew,
          recyclerviewReviewProduct, textItsMatch, textTitleReferal);
    }
    // Example: if only textTitleReferal is missing, the first three lookups succeed, id ends as
    // R.id.textTitleReferal, and the message carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
