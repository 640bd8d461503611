/*
 * Holds typed references to the views of the shimmer_review layout: a CardView root with a
 * circular product image, a rating bar, three text views and an expandable review text. Callers
 * either inflate the layout through one of the inflate overloads, which both end in bind, or pass
 * an already-inflated view straight to bind. bind resolves every child by ID before it builds the
 * object, so an instance exists only when all six views were found; otherwise it throws. The
 * fields are final and are set once in the private constructor.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;
import com.eldelin.looke.common.view.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ShimmerReviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView imageProduct;

  @NonNull
  public final AppCompatRatingBar ratingReview;

  @NonNull
  public final AppCompatTextView textDate;

  @NonNull
  public final AppCompatTextView textProductName;

  @NonNull
  public final AppCompatTextView textProductType;

  @NonNull
  public final ExpandableTextView textReview;

  private ShimmerReviewBinding(@NonNull CardView rootView, @NonNull CircleImageView imageProduct,
      @NonNull AppCompatRatingBar ratingReview, @NonNull AppCompatTextView textDate,
      @NonNull AppCompatTextView textProductName, @NonNull AppCompatTextView textProductType,
      @NonNull ExpandableTextView textReview) {
    this.rootView = rootView;
    this.imageProduct = imageProduct;
    this.ratingReview = ratingReview;
    this.textDate = textDate;
    this.textProductName = textProductName;
    this.textProductType = textProductType;
    this.textReview = textReview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand, so the returned view is
    // the layout's own root rather than the parent, which is what bind needs to cast. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.shimmer_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerReviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image_product;
      CircleImageView imageProduct = rootView.findViewById(id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.rating_review;
      AppCompatRatingBar ratingReview = rootView.findViewById(id);
      if (ratingReview == null) {
        break missingId;
      }

      id = R.id.text_date;
      AppCompatTextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_product_name;
      AppCompatTextView textProductName = rootView.findViewById(id);
      if (textProductName == null) {
        break missingId;
      }

      id = R.id.text_product_type;
      AppCompatTextView textProductType = rootView.findViewById(id);
      if (textProductType == null) {
        break missingId;
      }

      id = R.id.text_review;
      ExpandableTextView textReview = rootView.findViewById(id);
      if (textReview == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView; passing any other view type
      // to bind throws ClassCastException.
      return new ShimmerReviewBinding((CardView) rootView, imageProduct, ratingReview, textDate,
          textProductName, textProductType, textReview);
    }
    // id still holds the ID that failed, because each step assigns id before its lookup and breaks
    // right after a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
