/*
 * Holds the views of the fragment_dialog_user_choice layout: btnTidak, btnYakin, an image and a
 * title text view, under a ConstraintLayout root. Both inflate overloads route through bind, which
 * checks each view in field order and builds the holder only after all four are found. Every field
 * is final and set once, so a holder keeps pointing at the view objects it was bound to and is not
 * updated if the tree changes later.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class FragmentDialogUserChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnTidak;

  @NonNull
  public final AppCompatButton btnYakin;

  @NonNull
  public final AppCompatImageView ivDownside;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private FragmentDialogUserChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnTidak, @NonNull AppCompatButton btnYakin,
      @NonNull AppCompatImageView ivDownside, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnTidak = btnTidak;
    this.btnYakin = btnYakin;
    this.ivDownside = ivDownside;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogUserChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogUserChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attaching is done by addView below rather than by the inflater, root is always the
    // layout's own root view and never the parent. That is what bind expects to receive.
    View root = inflater.inflate(R.layout.fragment_dialog_user_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogUserChoiceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order. If both btnTidak and tvTitle are absent, only btnTidak's ID
    // reaches the exception message.
    missingId: {
      id = R.id.btnTidak;
      AppCompatButton btnTidak = rootView.findViewById(id);
      if (btnTidak == null) {
        break missingId;
      }

      id = R.id.btnYakin;
      AppCompatButton btnYakin = rootView.findViewById(id);
      if (btnYakin == null) {
        break missingId;
      }

      id = R.id.ivDownside;
      AppCompatImageView ivDownside = rootView.findViewById(id);
      if (ivDownside == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The passed view must be a ConstraintLayout. A root of another type fails the cast with
      // ClassCastException even when all four IDs were found beneath it.
      return new FragmentDialogUserChoiceBinding((ConstraintLayout) rootView, btnTidak, btnYakin,
          ivDownside, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
