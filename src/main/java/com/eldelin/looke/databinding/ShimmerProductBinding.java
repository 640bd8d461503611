/*
 * Binds the shimmer_product layout, a card holding two image views and three text views, to typed
 * fields. Unlike the ConstraintLayout-rooted bindings, its root is a CardView, so getRoot and the
 * cast in bind use that type. The inflate overloads build the tree and call bind. bind finds five
 * children in sequence and builds the instance only after the last one is found.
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

/**
 * All five public fields are final and set once in the constructor, which only bind calls. Each
 * refers to a descendant of the CardView root.
 */
public final class ShimmerProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView buttonLoveShimmer;

  @NonNull
  public final AppCompatImageView imageProductShimmer;

  @NonNull
  public final AppCompatTextView textProductNameDetailShimmer;

  @NonNull
  public final AppCompatTextView textProductNameShimmer;

  @NonNull
  public final AppCompatTextView textProductPriceShimmer;

  private ShimmerProductBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView buttonLoveShimmer, @NonNull AppCompatImageView imageProductShimmer,
      @NonNull AppCompatTextView textProductNameDetailShimmer,
      @NonNull AppCompatTextView textProductNameShimmer,
      @NonNull AppCompatTextView textProductPriceShimmer) {
    this.rootView = rootView;
    this.buttonLoveShimmer = buttonLoveShimmer;
    this.imageProductShimmer = imageProductShimmer;
    this.textProductNameDetailShimmer = textProductNameDetailShimmer;
    this.textProductNameShimmer = textProductNameShimmer;
    this.textProductPriceShimmer = textProductPriceShimmer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this call return the inflated CardView itself rather than parent,
    // and that CardView is what bind must cast and search.
    View root = inflater.inflate(R.layout.shimmer_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerProductBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.button_love_shimmer;
      AppCompatImageView buttonLoveShimmer = rootView.findViewById(id);
      if (buttonLoveShimmer == null) {
        break missingId;
      }

      id = R.id.image_product_shimmer;
      AppCompatImageView imageProductShimmer = rootView.findViewById(id);
      if (imageProductShimmer == null) {
        break missingId;
      }

      id = R.id.text_product_name_detail_shimmer;
      AppCompatTextView textProductNameDetailShimmer = rootView.findViewById(id);
      if (textProductNameDetailShimmer == null) {
        break missingId;
      }

      id = R.id.text_product_name_shimmer;
      AppCompatTextView textProductNameShimmer = rootView.findViewById(id);
      if (textProductNameShimmer == null) {
        break missingId;
      }

      // The price view is checked last. With the four earlier ids present and this one absent, id
      // holds R.id.text_product_price_shimmer and the exception names it.
      id = R.id.text_product_price_shimmer;
      AppCompatTextView textProductPriceShimmer = rootView.findViewById(id);
      if (textProductPriceShimmer == null) {
        break missingId;
      }

      // The CardView cast happens only after every lookup passes, so a root of another type fails
      // with ClassCastException rather than the missing-view message.
      return new ShimmerProductBinding((CardView) rootView, buttonLoveShimmer, imageProductShimmer,
          textProductNameDetailShimmer, textProductNameShimmer, textProductPriceShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
