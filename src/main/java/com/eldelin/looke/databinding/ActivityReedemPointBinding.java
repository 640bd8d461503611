/*
 * Exposes the thirteen required views of the activity_reedem_point layout as final fields, among
 * them two buttons, a point EditText, minus and plus icons, a loading bar and several text views.
 * inflate creates the tree and delegates to bind. bind looks up each id in a fixed order and
 * either returns a fully populated binding or throws on the first id it cannot find. Both paths go
 * through the private constructor, so a caller never sees a partly bound instance.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ActivityReedemPointBinding implements ViewBinding {
  /**
   * The layout root as given to bind. getRoot returns this one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLihat;

  @NonNull
  public final AppCompatButton btnWithdraw;

  @NonNull
  public final ConstraintLayout constraintContent;

  /**
   * etPoin is an AppCompatEditText, so the view with this id must be an editable text field for
   * the lookup assignment to type-check at runtime.
   */
  @NonNull
  public final AppCompatEditText etPoin;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivIlusReedem;

  @NonNull
  public final AppCompatImageView ivMin;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView tvEquals;

  @NonNull
  public final AppCompatTextView tvMyPoin;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvWordReedem;

  /**
   * Private, so every instance is built by bind after all thirteen lookups succeed.
   */
  private ActivityReedemPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLihat, @NonNull AppCompatButton btnWithdraw,
      @NonNull ConstraintLayout constraintContent, @NonNull AppCompatEditText etPoin,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivIlusReedem,
      @NonNull AppCompatImageView ivMin, @NonNull AppCompatImageView ivPlus,
      @NonNull ProgressBar pbLoading, @NonNull AppCompatTextView tvEquals,
      @NonNull AppCompatTextView tvMyPoin, @NonNull AppCompatTextView tvTotal,
      @NonNull AppCompatTextView tvWordReedem) {
    this.rootView = rootView;
    this.btnLihat = btnLihat;
    this.btnWithdraw = btnWithdraw;
    this.constraintContent = constraintContent;
    this.etPoin = etPoin;
    this.ivBack = ivBack;
    this.ivIlusReedem = ivIlusReedem;
    this.ivMin = ivMin;
    this.ivPlus = ivPlus;
    this.pbLoading = pbLoading;
    this.tvEquals = tvEquals;
    this.tvMyPoin = tvMyPoin;
    this.tvTotal = tvTotal;
    this.tvWordReedem = tvWordReedem;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReedemPointBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReedemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off here so the inflater returns the layout root. Passing the parent
    // still lets the inflater build fitting layout params for it.
    View root = inflater.inflate(R.layout.activity_reedem_point, parent, false);
    // Only safe to request with a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReedemPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run from btnLihat to tvWordReedem. Because id is set before each null test, a
    // break leaves id on the first failing view. For instance, if ivMin and tvTotal were both
    // absent, only ivMin would be reported.
    missingId: {
      id = R.id.btnLihat;
      AppCompatButton btnLihat = rootView.findViewById(id);
      if (btnLihat == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      AppCompatButton btnWithdraw = rootView.findViewById(id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.constraintContent;
      // constraintContent is a ConstraintLayout child found by id, separate from the root that is
      // cast below.
      ConstraintLayout constraintContent = rootView.findViewById(id);
      if (constraintContent == null) {
        break missingId;
      }

      id = R.id.etPoin;
      AppCompatEditText etPoin = rootView.findViewById(id);
      if (etPoin == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIlusReedem;
      AppCompatImageView ivIlusReedem = rootView.findViewById(id);
      if (ivIlusReedem == null) {
        break missingId;
      }

      id = R.id.ivMin;
      AppCompatImageView ivMin = rootView.findViewById(id);
      if (ivMin == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      AppCompatImageView ivPlus = rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvEquals;
      AppCompatTextView tvEquals = rootView.findViewById(id);
      if (tvEquals == null) {
        break missingId;
      }

      id = R.id.tvMyPoin;
      AppCompatTextView tvMyPoin = rootView.findViewById(id);
      if (tvMyPoin == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      AppCompatTextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvWordReedem;
      AppCompatTextView tvWordReedem = rootView.findViewById(id);
      if (tvWordReedem == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, since it is cast here. Any other root
      // type throws ClassCastException.
      return new ActivityReedemPointBinding((ConstraintLayout) rootView, btnLihat, btnWithdraw,
          constraintContent, etPoin, ivBack, ivIlusReedem, ivMin, ivPlus, pbLoading, tvEquals,
          tvMyPoin, tvTotal, tvWordReedem);
    }
    // The failing int id is turned into a name such as package:id/ivMin, and that name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
