/*
 * Gives typed access to the six children of the list_lates_articel layout, whose root is a
 * ConstraintLayout. The inflate overloads create the layout and pass its root to bind. bind looks
 * up cardImage, imageArticel and the four text views in order and returns a holder only when all
 * of them are present. Unlike the history bindings, there is no mainLayout field; the root is
 * reachable only through getRoot().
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

public final class ListLatesArticelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private ListLatesArticelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardImage, @NonNull AppCompatImageView imageArticel,
      @NonNull AppCompatTextView textAuthorArticel,
      @NonNull AppCompatTextView textCategoryArticel,
      @NonNull AppCompatTextView textTimeArticel,
      @NonNull AppCompatTextView textTitleArticel) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.imageArticel = imageArticel;
    this.textAuthorArticel = textAuthorArticel;
    this.textCategoryArticel = textCategoryArticel;
    this.textTimeArticel = textTimeArticel;
    this.textTitleArticel = textTitleArticel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLatesArticelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLatesArticelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so that the returned view is the layout root. The
    // optional addView that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_lates_articel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLatesArticelBinding bind(@NonNull View rootView) {
    // Holds the ID being checked. After a break it identifies which child was missing.
    int id;
    missingId: {
      id = R.id.card_image;
      // findViewById searches the root and its descendants. A null result means no view with that
      // ID exists anywhere in the inflated tree.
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

      // The root is cast only here, after all six lookups succeed. A root of another type
      // therefore passes every ID check and then fails with ClassCastException rather than the
      // missing-view error.
      return new ListLatesArticelBinding((ConstraintLayout) rootView, cardImage, imageArticel,
          textAuthorArticel, textCategoryArticel, textTimeArticel, textTitleArticel);
    }
    // Builds the message from the resource name of the failed ID, for example
    // com.eldelin.looke:id/text_time_articel, and throws it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
