/*
 * Wraps the review screen layout so callers get typed references to its views instead of repeated
 * lookups. Either inflate overload inflates R.layout.activity_review and hands the root to bind.
 * bind finds seventeen child views by id, casts the root to ConstraintLayout and builds the holder
 * through the private constructor. The fields are final, so a holder stays tied to the one view
 * tree it was built from. A layout lacking any of the seventeen ids makes bind throw rather than
 * return a partly filled holder.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.eldelin.looke.R;

public final class ActivityReviewBinding implements ViewBinding {
  /**
   * Same object that bind searched, cast to ConstraintLayout; getRoot exposes it as the
   * ViewBinding root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null by construction, because bind reaches the constructor only
   * after every lookup returned a view.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatImageView backgroundBottom;

  @NonNull
  public final AppCompatImageView backgroundHeader;

  @NonNull
  public final AppCompatImageView imageProduct;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final NestedScrollView nestedscroll;

  @NonNull
  public final RecyclerView recyclerviewReview;

  @NonNull
  public final AppCompatButton scrollUp;

  @NonNull
  public final AppCompatTextView textAddReview;

  @NonNull
  public final AppCompatTextView textProductName;

  @NonNull
  public final AppCompatTextView textProductNameDetail;

  @NonNull
  public final AppCompatTextView textRatingCount;

  @NonNull
  public final AppCompatTextView textToolbar;

  @NonNull
  public final AppCompatTextView textTotalReviewed;

  @NonNull
  public final AppCompatTextView titleHeaderReview;

  @NonNull
  public final AppCompatTextView titleReview;

  @NonNull
  public final ConstraintLayout toolbarHome;

  /**
   * Private, so bind is the only way in, and bind has already rejected null for every argument;
   * the constructor itself only stores references.
   */
  private ActivityReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull AppCompatImageView backgroundBottom,
      @NonNull AppCompatImageView backgroundHeader, @NonNull AppCompatImageView imageProduct,
      @NonNull Toolbar mainToolbar, @NonNull NestedScrollView nestedscroll,
      @NonNull RecyclerView recyclerviewReview, @NonNull AppCompatButton scrollUp,
      @NonNull AppCompatTextView textAddReview, @NonNull AppCompatTextView textProductName,
      @NonNull AppCompatTextView textProductNameDetail, @NonNull AppCompatTextView textRatingCount,
      @NonNull AppCompatTextView textToolbar, @NonNull AppCompatTextView textTotalReviewed,
      @NonNull AppCompatTextView titleHeaderReview, @NonNull AppCompatTextView titleReview,
      @NonNull ConstraintLayout toolbarHome) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backgroundBottom = backgroundBottom;
    this.backgroundHeader = backgroundHeader;
    this.imageProduct = imageProduct;
    this.mainToolbar = mainToolbar;
    this.nestedscroll = nestedscroll;
    this.recyclerviewReview = recyclerviewReview;
    this.scrollUp = scrollUp;
    this.textAddReview = textAddReview;
    this.textProductName = textProductName;
    this.textProductNameDetail = textProductNameDetail;
    this.textRatingCount = textRatingCount;
    this.textToolbar = textToolbar;
    this.textTotalReviewed = textTotalReviewed;
    this.titleHeaderReview = titleHeaderReview;
    this.titleReview = titleReview;
    this.toolbarHome = toolbarHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller must place getRoot itself.
   */
  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater build layout params for that
    // parent without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_review, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly. The
    // view is added before bind runs, so if bind throws, the root is left in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Signals a missing id with NullPointerException, not a null return. Lookups run in field order,
   * so when several ids are absent the message names only the first.
   */
  @NonNull
  public static ActivityReviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      // findViewById is generic, so this assignment casts the result; a view of another class
      // under this id throws ClassCastException instead of taking the break.
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.background_bottom;
      AppCompatImageView backgroundBottom = rootView.findViewById(id);
      if (backgroundBottom == null) {
        break missingId;
      }

      id = R.id.background_header;
      AppCompatImageView backgroundHeader = rootView.findViewById(id);
      if (backgroundHeader == null) {
        break missingId;
      }

      id = R.id.image_product;
      AppCompatImageView imageProduct = rootView.findViewById(id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.nestedscroll;
      NestedScrollView nestedscroll = rootView.findViewById(id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.recyclerview_review;
      RecyclerView recyclerviewReview = rootView.findViewById(id);
      if (recyclerviewReview == null) {
        break missingId;
      }

      id = R.id.scroll_up;
      AppCompatButton scrollUp = rootView.findViewById(id);
      if (scrollUp == null) {
        break missingId;
      }

      id = R.id.text_add_review;
      AppCompatTextView textAddReview = rootView.findViewById(id);
      if (textAddReview == null) {
        break missingId;
      }

      id = R.id.text_product_name;
      AppCompatTextView textProductName = rootView.findViewById(id);
      if (textProductName == null) {
        break missingId;
      }

      id = R.id.text_product_name_detail;
      AppCompatTextView textProductNameDetail = rootView.findViewById(id);
      if (textProductNameDetail == null) {
        break missingId;
      }

      id = R.id.text_rating_count;
      AppCompatTextView textRatingCount = rootView.findViewById(id);
      if (textRatingCount == null) {
        break missingId;
      }

      id = R.id.text_toolbar;
      AppCompatTextView textToolbar = rootView.findViewById(id);
      if (textToolbar == null) {
        break missingId;
      }

      id = R.id.text_total_reviewed;
      AppCompatTextView textTotalReviewed = rootView.findViewById(id);
      if (textTotalReviewed == null) {
        break missingId;
      }

      id = R.id.title_header_review;
      AppCompatTextView titleHeaderReview = rootView.findViewById(id);
      if (titleHeaderReview == null) {
        break missingId;
      }

      id = R.id.title_review;
      AppCompatTextView titleReview = rootView.findViewById(id);
      if (titleReview == null) {
        break missingId;
      }

      id = R.id.toolbar_home;
      ConstraintLayout toolbarHome = rootView.findViewById(id);
      if (toolbarHome == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups pass; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityReviewBinding((ConstraintLayout) rootView, appbarLayout, backgroundBottom,
          backgroundHeader, imageProduct, mainToolbar, nestedscroll, recyclerviewReview, scrollUp,
          textAddReview, textProductName, textProductNameDetail, textRatingCount, textToolbar,
          textTotalReviewed, titleHeaderReview, titleReview, toolbarHome);
    }
    // Reached only through a break, so id holds the id whose lookup failed. Example: if
    // text_rating_count is absent, the eleven lookups before it succeed, the twelfth breaks, and
    // the message carries that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
