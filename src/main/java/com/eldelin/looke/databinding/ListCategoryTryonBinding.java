/*
 * Binds a category label item: a ConstraintLayout root holding a text view and a plain View.
 * inflate creates the layout, optionally attaches it, and passes it to bind, which looks up both
 * children in order and throws naming the first missing ID.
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

public final class ListCategoryTryonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textCategory;

  /**
   * Typed as plain View, so bind only checks that a view with R.id.view exists, whatever its
   * class.
   */
  @NonNull
  public final View view;

  private ListCategoryTryonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textCategory, @NonNull View view) {
    this.rootView = rootView;
    this.textCategory = textCategory;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCategoryTryonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCategoryTryonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_category_tryon, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCategoryTryonBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.text_category;
      AppCompatTextView textCategory = rootView.findViewById(id);
      if (textCategory == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast assumes the root element is a
      // ConstraintLayout.
      return new ListCategoryTryonBinding((ConstraintLayout) rootView, textCategory, view);
    }
    // Example: if text_category exists but view does not, id holds R.id.view when the block
    // breaks, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
