/*
 * Holds typed references to the views of the list_my_review layout: a CardView root with a
 * circular product image, a rating bar, three text views and an ExpandableTextView for the review
 * body. The inflate overloads produce the root and delegate to bind. bind finds the six children
 * in a fixed order, and the first one that is missing aborts construction with a
 * NullPointerException naming its ID. A successfully returned binding therefore has every field
 * set.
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

public final class ListMyReviewBinding implements ViewBinding {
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

  /**
   * Declared with the ExpandableTextView type. The view at text_review in the layout must be of
   * that class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ExpandableTextView textReview;

  private ListMyReviewBinding(@NonNull CardView rootView, @NonNull CircleImageView imageProduct,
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
  public static ListMyReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment. The root must be added to a container separately.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMyReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the return value is the layout root. When attachToParent is
    // true, the view is then added, and parent must not be null.
    View root = inflater.inflate(R.layout.list_my_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMyReviewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. Because each null result breaks out immediately, only the
    // first absent ID is reported, even if several children are missing.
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
      // The result of findViewById is typed by assignment, so a view of another class under
      // text_review raises ClassCastException here rather than the missing-ID error.
      ExpandableTextView textReview = rootView.findViewById(id);
      if (textReview == null) {
        break missingId;
      }

      // The CardView cast of the root happens only after all six lookups succeed.
      return new ListMyReviewBinding((CardView) rootView, imageProduct, ratingReview, textDate,
          textProductName, textProductType, textReview);
    }
    // Converts the numeric ID to a name such as com.eldelin.looke:id/rating_review for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
