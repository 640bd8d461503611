/*
 * Holds a ConstraintLayout section root with a RecyclerView and a title text view, obtained either
 * by inflating the layout or by binding an existing root. Both inflate overloads end in bind,
 * which requires both children and otherwise throws naming the first missing ID.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ListBeautyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewBeauty;

  @NonNull
  public final AppCompatTextView textTitle;

  private ListBeautyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewBeauty, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.recyclerviewBeauty = recyclerviewBeauty;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false returns the root unattached and without LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_beauty, parent, false);
    if (attachToParent) {
      // Attachment happens after inflation and before bind, so parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBeautyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerview_beauty;
      RecyclerView recyclerviewBeauty = rootView.findViewById(id);
      if (recyclerviewBeauty == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Constructed only after both lookups succeed; the cast assumes the root element is a
      // ConstraintLayout.
      return new ListBeautyBinding((ConstraintLayout) rootView, recyclerviewBeauty, textTitle);
    }
    // Example: when recyclerview_beauty is missing, the block breaks at the first check,
    // text_title is never searched, and the message names recyclerview_beauty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
