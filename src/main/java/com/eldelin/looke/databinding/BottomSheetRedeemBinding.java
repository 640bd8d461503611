/*
 * Binds the bottom_sheet_redeem layout: a ConstraintLayout root used as bottomSheet, an OK button,
 * a reward icon, title and body texts, and an ImageView. Callers use inflate, or call bind on an
 * existing view. bind checks five children by id in a fixed order, and the first absent one aborts
 * with a NullPointerException naming it. Only a fully found set reaches the private constructor,
 * so no field is ever null.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

/**
 * Instances only hold references: the fields are final, but the views themselves stay mutable and
 * belong to the view tree.
 */
public final class BottomSheetRedeemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatImageView iconReward;

  @NonNull
  public final AppCompatTextView textBodyRedeem;

  @NonNull
  public final AppCompatTextView textTitleRedeem;

  @NonNull
  public final ImageView viewLieControl;

  private BottomSheetRedeemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull AppCompatButton btnOk,
      @NonNull AppCompatImageView iconReward, @NonNull AppCompatTextView textBodyRedeem,
      @NonNull AppCompatTextView textTitleRedeem, @NonNull ImageView viewLieControl) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnOk = btnOk;
    this.iconReward = iconReward;
    this.textBodyRedeem = textBodyRedeem;
    this.textTitleRedeem = textTitleRedeem;
    this.viewLieControl = viewLieControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws. The view is added
    // after inflation so that bind still receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRedeemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      // Lookups run in this order, which decides which id is reported when several views are
      // missing: with both btn_ok and icon_reward absent, only btn_ok is named.
      id = R.id.btn_ok;
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.icon_reward;
      AppCompatImageView iconReward = rootView.findViewById(id);
      if (iconReward == null) {
        break missingId;
      }

      id = R.id.text_body_redeem;
      AppCompatTextView textBodyRedeem = rootView.findViewById(id);
      if (textBodyRedeem == null) {
        break missingId;
      }

      id = R.id.text_title_redeem;
      AppCompatTextView textTitleRedeem = rootView.findViewById(id);
      if (textTitleRedeem == null) {
        break missingId;
      }

      id = R.id.view_lie_control;
      ImageView viewLieControl = rootView.findViewById(id);
      if (viewLieControl == null) {
        break missingId;
      }

      // rootView is cast a second time here; it and bottomSheet refer to one object.
      return new BottomSheetRedeemBinding((ConstraintLayout) rootView, bottomSheet, btnOk,
          iconReward, textBodyRedeem, textTitleRedeem, viewLieControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
