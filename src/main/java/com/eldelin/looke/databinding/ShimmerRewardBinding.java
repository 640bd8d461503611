/*
 * Holds typed references to the views of the shimmer_reward layout: a CardView root holding a
 * background image and a description text view. The inflate overloads inflate the layout and hand
 * the root to bind, while callers with an existing view call bind directly. bind checks both
 * children by ID and either returns a complete instance or throws naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ShimmerRewardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView backgroundShimmer;

  @NonNull
  public final AppCompatTextView textDescriptionRewardShimmer;

  private ShimmerRewardBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView backgroundShimmer,
      @NonNull AppCompatTextView textDescriptionRewardShimmer) {
    this.rootView = rootView;
    this.backgroundShimmer = backgroundShimmer;
    this.textDescriptionRewardShimmer = textDescriptionRewardShimmer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view by hand keeps root equal to the
    // CardView itself; a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.shimmer_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerRewardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.background_shimmer;
      AppCompatImageView backgroundShimmer = rootView.findViewById(id);
      if (backgroundShimmer == null) {
        break missingId;
      }

      id = R.id.text_description_reward_shimmer;
      AppCompatTextView textDescriptionRewardShimmer = rootView.findViewById(id);
      if (textDescriptionRewardShimmer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type throws
      // ClassCastException here.
      return new ShimmerRewardBinding((CardView) rootView, backgroundShimmer,
          textDescriptionRewardShimmer);
    }
    // id holds the ID whose lookup returned null, since it is assigned before each findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
