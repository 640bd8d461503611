/*
 * Binds the fragment_list_image layout: a ConstraintLayout root holding an error text view and a
 * RecyclerView named gridLyt. Callers either inflate through the overloads, which delegate to
 * bind, or pass an existing view to bind. On every path both children must be found before an
 * instance exists.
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

public final class FragmentListImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView errorTxt;

  /**
   * The binding sets nothing on this RecyclerView; the caller supplies its layout manager and
   * adapter.
   */
  @NonNull
  public final RecyclerView gridLyt;

  private FragmentListImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView errorTxt, @NonNull RecyclerView gridLyt) {
    this.rootView = rootView;
    this.errorTxt = errorTxt;
    this.gridLyt = gridLyt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and does not attach, so the root gets no parent-derived layout parameters
   * and the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentListImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListImageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Checks run error_txt then grid_lyt; if both are absent, only error_txt is named in the
    // exception.
    missingId: {
      id = R.id.error_txt;
      AppCompatTextView errorTxt = rootView.findViewById(id);
      if (errorTxt == null) {
        break missingId;
      }

      id = R.id.grid_lyt;
      RecyclerView gridLyt = rootView.findViewById(id);
      if (gridLyt == null) {
        break missingId;
      }

      return new FragmentListImageBinding((ConstraintLayout) rootView, errorTxt, gridLyt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
