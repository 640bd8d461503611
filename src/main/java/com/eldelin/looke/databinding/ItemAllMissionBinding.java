/*
 * Binds item_all_mission, a layout whose root is a CardView holding a guideline, an image view and
 * three text views (tvDate, tvTitle, tvTotalPoin). inflate builds one card and passes it to bind,
 * which finds the five views by ID in that order and throws naming the first one missing.
 * Otherwise it returns a binding whose fields are all non-null.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ItemAllMissionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * fragment_social_media uses the same guideline ID; each bind searches only its own root's
   * subtree, so the two lookups do not interfere.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalPoin;

  private ItemAllMissionBinding(@NonNull CardView rootView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTotalPoin) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivImage = ivImage;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvTotalPoin = tvTotalPoin;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, passing it here lets the inflater build the card's layout params
    // from it, while attachToRoot false keeps the card detached and makes it the returned view.
    // attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_all_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllMissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalPoin;
      AppCompatTextView tvTotalPoin = rootView.findViewById(id);
      if (tvTotalPoin == null) {
        break missingId;
      }

      // The cast needs CardView as the root element of item_all_mission.
      return new ItemAllMissionBinding((CardView) rootView, guideline, ivImage, tvDate, tvTitle,
          tvTotalPoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
