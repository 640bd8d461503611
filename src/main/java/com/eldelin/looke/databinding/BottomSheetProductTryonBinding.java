/*
 * Binds the bottom_sheet_product_tryon layout, whose ConstraintLayout root serves as bottomSheet
 * and holds a try-on product list, a text view and an ImageView. inflate builds the tree and
 * passes its root to bind, which checks the three children in order and throws on the first one
 * missing. Otherwise the private constructor stores them, so every field is non-null.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class BottomSheetProductTryonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final RecyclerView recyclerviewProductTryOn;

  @NonNull
  public final AppCompatTextView textImUsing;

  @NonNull
  public final ImageView viewLieControl;

  private BottomSheetProductTryonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull RecyclerView recyclerviewProductTryOn,
      @NonNull AppCompatTextView textImUsing, @NonNull ImageView viewLieControl) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.recyclerviewProductTryOn = recyclerviewProductTryOn;
    this.textImUsing = textImUsing;
    this.viewLieControl = viewLieControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductTryonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProductTryonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; the optional parent
    // supplies only layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_product_tryon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductTryonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast happens before any lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException even when children are also missing.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.recyclerview_product_try_on;
      RecyclerView recyclerviewProductTryOn = rootView.findViewById(id);
      if (recyclerviewProductTryOn == null) {
        break missingId;
      }

      id = R.id.text_im_using;
      AppCompatTextView textImUsing = rootView.findViewById(id);
      if (textImUsing == null) {
        break missingId;
      }

      id = R.id.view_lie_control;
      ImageView viewLieControl = rootView.findViewById(id);
      if (viewLieControl == null) {
        break missingId;
      }

      return new BottomSheetProductTryonBinding((ConstraintLayout) rootView, bottomSheet,
          recyclerviewProductTryOn, textImUsing, viewLieControl);
    }
    // Reached only through a break. With id still set to, say, R.id.text_im_using, the message
    // ends with that resource's full name, of the form package:id/text_im_using.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
