/*
 * Binds an article list row whose ConstraintLayout root holds a bookmark icon, a CardView, the
 * article image, text views for author, category, time and title, and a plain View. inflate
 * creates the row, attaches it to a parent only when the caller asks, and hands it to bind. bind
 * checks the eight children in declaration order and throws on the first absent one, so a returned
 * binding has every field set. The fields are public and final, so callers read them directly but
 * cannot replace them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ListArticelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bookmarArticel;

  /**
   * Bound alongside its contents; imageArticel is searched from rootView rather than from
   * cardImage, so it is found wherever it sits in the tree.
   */
  @NonNull
  public final CardView cardImage;

  @NonNull
  public final AppCompatImageView imageArticel;

  @NonNull
  public final AppCompatTextView textAuthorArticel;

  @NonNull
  public final AppCompatTextView textCategoryArticel;

  @NonNull
  public final AppCompatTextView textTimeArticel;

  @NonNull
  public final AppCompatTextView textTitleArticel;

  /**
   * Typed as plain View, so the lookup only requires that some view carries R.id.view.
   */
  @NonNull
  public final View view;

  private ListArticelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bookmarArticel, @NonNull CardView cardImage,
      @NonNull AppCompatImageView imageArticel, @NonNull AppCompatTextView textAuthorArticel,
      @NonNull AppCompatTextView textCategoryArticel, @NonNull AppCompatTextView textTimeArticel,
      @NonNull AppCompatTextView textTitleArticel, @NonNull View view) {
    this.rootView = rootView;
    this.bookmarArticel = bookmarArticel;
    this.cardImage = cardImage;
    this.imageArticel = imageArticel;
    this.textAuthorArticel = textAuthorArticel;
    this.textCategoryArticel = textCategoryArticel;
    this.textTimeArticel = textTimeArticel;
    this.textTitleArticel = textTitleArticel;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListArticelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams until the row is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListArticelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_articel, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListArticelBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bookmar_articel;
      AppCompatImageView bookmarArticel = rootView.findViewById(id);
      if (bookmarArticel == null) {
        break missingId;
      }

      id = R.id.card_image;
      CardView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.image_articel;
      AppCompatImageView imageArticel = rootView.findViewById(id);
      if (imageArticel == null) {
        break missingId;
      }

      id = R.id.text_author_articel;
      AppCompatTextView textAuthorArticel = rootView.findViewById(id);
      if (textAuthorArticel == null) {
        break missingId;
      }

      id = R.id.text_category_articel;
      AppCompatTextView textCategoryArticel = rootView.findViewById(id);
      if (textCategoryArticel == null) {
        break missingId;
      }

      id = R.id.text_time_articel;
      AppCompatTextView textTimeArticel = rootView.findViewById(id);
      if (textTimeArticel == null) {
        break missingId;
      }

      id = R.id.text_title_articel;
      AppCompatTextView textTitleArticel = rootView.findViewById(id);
      if (textTitleArticel == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all eight non-null checks; arguments must follow the private
      // constructor's parameter order, which lists the fields alphabetically.
      return new ListArticelBinding((ConstraintLayout) rootView, bookmarArticel, cardImage,
          imageArticel, textAuthorArticel, textCategoryArticel, textTimeArticel, textTitleArticel,
          view);
    }
    // Example: if text_time_articel is absent, id was last set to R.id.text_time_articel, so the
    // message names it and text_title_articel and view are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
