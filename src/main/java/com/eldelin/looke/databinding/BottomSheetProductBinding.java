/*
 * Binds the views of the bottom_sheet_product layout to typed fields, so callers reach the product
 * sheet's images, texts, rating bar, tabs, pager and similar-product list without repeated
 * lookups. Either inflate overload creates the view tree and hands its root to bind. bind looks up
 * each required child by id, stops at the first one it cannot find, and throws with that id's
 * resource name. On success the private constructor stores every found view, so a caller holding
 * an instance can rely on each public field being non-null. The root view doubles as bottomSheet,
 * so both references point at the same ConstraintLayout.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.eldelin.looke.R;
import com.eldelin.looke.common.view.WrapContentHeightViewPager;

/**
 * Holds view references and no other state; instances come only from bind, because the constructor
 * is private.
 */
public final class BottomSheetProductBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores the same object in bottomSheet
   * as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatImageView backgroundBottom;

  @NonNull
  public final AppCompatImageView backgroundHeader;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final AppCompatTextView btnShopNow;

  @NonNull
  public final Guideline guidelineProduct;

  @NonNull
  public final AppCompatImageView iconScrollDown;

  @NonNull
  public final AppCompatImageView iconScrollUp;

  @NonNull
  public final AppCompatRatingBar ratingProduct;

  @NonNull
  public final RecyclerView recyclerviewSimilarProduct;

  @NonNull
  public final AppCompatImageView shopNow;

  @NonNull
  public final TabLayout tabLayoutProduct;

  @NonNull
  public final AppCompatTextView textAddReview;

  @NonNull
  public final AppCompatTextView textProductName;

  @NonNull
  public final AppCompatTextView textProductNameDetail;

  @NonNull
  public final AppCompatTextView textProductPrice;

  @NonNull
  public final AppCompatTextView textProductPriceDiscount;

  @NonNull
  public final AppCompatTextView textRatingCount;

  @NonNull
  public final AppCompatTextView titleOther;

  /**
   * Typed as a plain View, so anything beyond the View API needs a cast by the caller.
   */
  @NonNull
  public final View view;

  @NonNull
  public final WrapContentHeightViewPager viewPagerProduct;

  /**
   * Only bind calls this, after a null check on every argument except the root and bottomSheet,
   * which both come from the non-null rootView.
   */
  private BottomSheetProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView background, @NonNull AppCompatImageView backgroundBottom,
      @NonNull AppCompatImageView backgroundHeader, @NonNull ConstraintLayout bottomSheet,
      @NonNull AppCompatTextView btnShopNow, @NonNull Guideline guidelineProduct,
      @NonNull AppCompatImageView iconScrollDown, @NonNull AppCompatImageView iconScrollUp,
      @NonNull AppCompatRatingBar ratingProduct,
      @NonNull RecyclerView recyclerviewSimilarProduct, @NonNull AppCompatImageView shopNow,
      @NonNull TabLayout tabLayoutProduct, @NonNull AppCompatTextView textAddReview,
      @NonNull AppCompatTextView textProductName, @NonNull AppCompatTextView textProductNameDetail,
      @NonNull AppCompatTextView textProductPrice,
      @NonNull AppCompatTextView textProductPriceDiscount,
      @NonNull AppCompatTextView textRatingCount, @NonNull AppCompatTextView titleOther,
      @NonNull View view, @NonNull WrapContentHeightViewPager viewPagerProduct) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundBottom = backgroundBottom;
    this.backgroundHeader = backgroundHeader;
    this.bottomSheet = bottomSheet;
    this.btnShopNow = btnShopNow;
    this.guidelineProduct = guidelineProduct;
    this.iconScrollDown = iconScrollDown;
    this.iconScrollUp = iconScrollUp;
    this.ratingProduct = ratingProduct;
    this.recyclerviewSimilarProduct = recyclerviewSimilarProduct;
    this.shopNow = shopNow;
    this.tabLayoutProduct = tabLayoutProduct;
    this.textAddReview = textAddReview;
    this.textProductName = textProductName;
    this.textProductNameDetail = textProductNameDetail;
    this.textProductPrice = textProductPrice;
    this.textProductPriceDiscount = textProductPriceDiscount;
    this.textRatingCount = textRatingCount;
    this.titleOther = titleOther;
    this.view = view;
    this.viewPagerProduct = viewPagerProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without a parent to build layout params
    // from, so they are dropped until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params.
    // Attaching is done separately below, so bind receives the layout's own root rather than the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.bottom_sheet_product, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductBinding bind(@NonNull View rootView) {
    // After each assignment, id holds the resource id of the latest lookup, so after a break it
    // names the view that was missing.
    int id;
    // Each break leaves this labeled block and falls through to the throw below; only reaching the
    // return skips it.
    missingId: {
      id = R.id.background;
      // findViewById searches the root and all its descendants, and the result is cast to the
      // declared type. A view with the right id but the wrong class therefore fails with
      // ClassCastException rather than the missing-view message.
      AppCompatImageView background = rootView.findViewById(id);
      if (background == null) {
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

      // The root itself is the bottom sheet. This cast throws ClassCastException if the root is
      // not a ConstraintLayout, but only after the three background lookups above succeed, so a
      // missing background view is reported first.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.btn_shop_now;
      AppCompatTextView btnShopNow = rootView.findViewById(id);
      if (btnShopNow == null) {
        break missingId;
      }

      id = R.id.guideline_product;
      Guideline guidelineProduct = rootView.findViewById(id);
      if (guidelineProduct == null) {
        break missingId;
      }

      id = R.id.icon_scroll_down;
      AppCompatImageView iconScrollDown = rootView.findViewById(id);
      if (iconScrollDown == null) {
        break missingId;
      }

      id = R.id.icon_scroll_up;
      AppCompatImageView iconScrollUp = rootView.findViewById(id);
      if (iconScrollUp == null) {
        break missingId;
      }

      id = R.id.rating_product;
      AppCompatRatingBar ratingProduct = rootView.findViewById(id);
      if (ratingProduct == null) {
        break missingId;
      }

      id = R.id.recyclerview_similar_product;
      RecyclerView recyclerviewSimilarProduct = rootView.findViewById(id);
      if (recyclerviewSimilarProduct == null) {
        break missingId;
      }

      id = R.id.shop_now;
      AppCompatImageView shopNow = rootView.findViewById(id);
      if (shopNow == null) {
        break missingId;
      }

      id = R.id.tab_layout_product;
      TabLayout tabLayoutProduct = rootView.findViewById(id);
      if (tabLayoutProduct == null) {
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

      id = R.id.text_product_price;
      AppCompatTextView textProductPrice = rootView.findViewById(id);
      if (textProductPrice == null) {
        break missingId;
      }

      id = R.id.text_product_price_discount;
      AppCompatTextView textProductPriceDiscount = rootView.findViewById(id);
      if (textProductPriceDiscount == null) {
        break missingId;
      }

      id = R.id.text_rating_count;
      AppCompatTextView textRatingCount = rootView.findViewById(id);
      if (textRatingCount == null) {
        break missingId;
      }

      id = R.id.title_other;
      AppCompatTextView titleOther = rootView.findViewById(id);
      if (titleOther == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewPagerProduct;
      WrapContentHeightViewPager viewPagerProduct = rootView.findViewById(id);
      if (viewPagerProduct == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and bottomSheet end up as
      // the same instance.
      return new BottomSheetProductBinding((ConstraintLayout) rootView, background, backgroundBottom,
          backgroundHeader, bottomSheet, btnShopNow, guidelineProduct, iconScrollDown, iconScrollUp,
          ratingProduct, recyclerviewSimilarProduct, shopNow, tabLayoutProduct, textAddReview,
          textProductName, textProductNameDetail, textProductPrice, textProductPriceDiscount,
          textRatingCount, titleOther, view, viewPagerProduct);
    }
    // Example: if text_rating_count is absent while every earlier view is found, id holds
    // R.id.text_rating_count, and getResourceName gives a name of the form
    // package:id/text_rating_count that ends the message. Only the first missing view in check
    // order is named, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
