/*
 * Gives typed access to the eleven required views of the activity_waiting_status layout: two
 * buttons, two inner ConstraintLayouts, three images, a progress bar and three text views. inflate
 * creates the tree from the layout resource and bind resolves each child by id in a fixed order.
 * The first absent id stops the process with a NullPointerException naming it; otherwise the
 * private constructor stores every view in a final field. getRoot returns the outermost
 * ConstraintLayout.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ActivityWaitingStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnKonfirmasi;

  /**
   * A nested ConstraintLayout distinct from the root; bind locates it by R.id.constraintSent and
   * never casts the root for it.
   */
  @NonNull
  public final ConstraintLayout constraintSent;

  @NonNull
  public final ConstraintLayout constraintWaitingApproval;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivWaiting;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWordBarangmu;

  @NonNull
  public final AppCompatTextView tvWordWaiting;

  /**
   * Private, so a partly resolved binding cannot exist; instances come only from bind after every
   * lookup has returned non-null.
   */
  private ActivityWaitingStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnKonfirmasi,
      @NonNull ConstraintLayout constraintSent,
      @NonNull ConstraintLayout constraintWaitingApproval, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivWaiting,
      @NonNull ProgressBar pbLoading, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWordBarangmu, @NonNull AppCompatTextView tvWordWaiting) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnKonfirmasi = btnKonfirmasi;
    this.constraintSent = constraintSent;
    this.constraintWaitingApproval = constraintWaitingApproval;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivWaiting = ivWaiting;
    this.pbLoading = pbLoading;
    this.tvTitle = tvTitle;
    this.tvWordBarangmu = tvWordBarangmu;
    this.tvWordWaiting = tvWordWaiting;
  }

  /**
   * Returns the same root object given to bind, typed as ConstraintLayout to satisfy ViewBinding
   * with a narrower return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent is used for layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the inflater build layout params of the parent's type; attaching is
    // done below, and it needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_waiting_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a lookup fails, the exception from bind propagates after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWaitingStatusBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this block skips the constructor call and lands on the error path; id then
    // names the lookup that returned null.
    missingId: {
      // btnBack is checked first, so if both it and btnKonfirmasi are absent, only btnBack appears
      // in the error message.
      id = R.id.btnBack;
      AppCompatButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnKonfirmasi;
      AppCompatButton btnKonfirmasi = rootView.findViewById(id);
      if (btnKonfirmasi == null) {
        break missingId;
      }

      id = R.id.constraintSent;
      ConstraintLayout constraintSent = rootView.findViewById(id);
      if (constraintSent == null) {
        break missingId;
      }

      id = R.id.constraintWaitingApproval;
      ConstraintLayout constraintWaitingApproval = rootView.findViewById(id);
      if (constraintWaitingApproval == null) {
        break missingId;
      }

      // A lookup also matches the root itself, because findViewById checks the view it is called
      // on before its descendants.
      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivWaiting;
      AppCompatImageView ivWaiting = rootView.findViewById(id);
      if (ivWaiting == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWordBarangmu;
      AppCompatTextView tvWordBarangmu = rootView.findViewById(id);
      if (tvWordBarangmu == null) {
        break missingId;
      }

      id = R.id.tvWordWaiting;
      AppCompatTextView tvWordWaiting = rootView.findViewById(id);
      if (tvWordWaiting == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the root cast raises ClassCastException if
      // the layout's outermost view is another type.
      return new ActivityWaitingStatusBinding((ConstraintLayout) rootView, btnBack, btnKonfirmasi,
          constraintSent, constraintWaitingApproval, ivBack, ivBg, ivWaiting, pbLoading, tvTitle,
          tvWordBarangmu, tvWordWaiting);
    }
    // getResourceName turns the int id back into package:type/entry text, so the message names the
    // view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
