/*
 * Gives typed access to the bottom_sheet_filter layout, a ConstraintLayout root that holds an
 * apply button and a filter list. inflate builds the tree and defers to bind, which treats the
 * root itself as the bottom sheet and looks up only the two children by id. Either both are found
 * and a binding with final fields is returned, or a NullPointerException names the first one
 * absent.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class BottomSheetFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the root instead of looking it up by
   * id.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final RecyclerView recyclerviewFilter;

  private BottomSheetFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull AppCompatButton btnApply,
      @NonNull RecyclerView recyclerviewFilter) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnApply = btnApply;
    this.recyclerviewFilter = recyclerviewFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not applied until the caller places the
    // view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the addView call below is made on it
    // directly.
    View root = inflater.inflate(R.layout.bottom_sheet_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFilterBinding bind(@NonNull View rootView) {
    // The root view itself is the bottom sheet; the first missing child is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before the missing-child check is reached.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.btnApply;
      AppCompatButton btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.recyclerviewFilter;
      RecyclerView recyclerviewFilter = rootView.findViewById(id);
      if (recyclerviewFilter == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as bottomSheet, so both refer to the same view.
      return new BottomSheetFilterBinding((ConstraintLayout) rootView, bottomSheet, btnApply,
          recyclerviewFilter);
    }
    // Only btnApply or recyclerviewFilter can be reported here, because the bottom sheet comes
    // from the root and is never looked up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
