/*
 * Holds references to a filter row: a ConstraintLayout root with a check box and a text label.
 * Both inflate overloads end in bind, which looks up the two children in order and returns a
 * binding only when both exist, otherwise throwing with the first missing ID's name.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ListFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The checked state lives on this view; the binding keeps only the reference and no state of its
   * own.
   */
  @NonNull
  public final AppCompatCheckBox checkboxFilter;

  @NonNull
  public final AppCompatTextView textFilter;

  private ListFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkboxFilter, @NonNull AppCompatTextView textFilter) {
    this.rootView = rootView;
    this.checkboxFilter = checkboxFilter;
    this.textFilter = textFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root comes back unattached and without parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_filter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox_filter;
      AppCompatCheckBox checkboxFilter = rootView.findViewById(id);
      if (checkboxFilter == null) {
        break missingId;
      }

      id = R.id.text_filter;
      AppCompatTextView textFilter = rootView.findViewById(id);
      if (textFilter == null) {
        break missingId;
      }

      // Constructed only once both children are non-null; the cast assumes the root element is a
      // ConstraintLayout.
      return new ListFilterBinding((ConstraintLayout) rootView, checkboxFilter, textFilter);
    }
    // Example: a missing checkbox_filter breaks at the first check, so text_filter is never
    // searched and the message names checkbox_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
