/*
 * Holds references to a category item: a ConstraintLayout root with a circular image from the
 * CircleImageView library and a text label. The inflate overloads build the layout and pass its
 * root to bind, which requires both children and throws naming the first missing ID.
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

public final class ListCategoryProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircleImageView, so the view under R.id.image_category must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imageCategory;

  @NonNull
  public final AppCompatTextView textCategory;

  private ListCategoryProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageCategory, @NonNull AppCompatTextView textCategory) {
    this.rootView = rootView;
    this.imageCategory = imageCategory;
    this.textCategory = textCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCategoryProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCategoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_category_product, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCategoryProductBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_category;
      CircleImageView imageCategory = rootView.findViewById(id);
      if (imageCategory == null) {
        break missingId;
      }

      // R.id.text_category is one app-wide ID; searching from this rootView limits the match to
      // this item even when other layouts use the same ID.
      id = R.id.text_category;
      AppCompatTextView textCategory = rootView.findViewById(id);
      if (textCategory == null) {
        break missingId;
      }

      // Runs only once both children are non-null; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ListCategoryProductBinding((ConstraintLayout) rootView, imageCategory,
          textCategory);
    }
    // Example: a missing image_category breaks at the first check, so the message names
    // image_category and text_category is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
