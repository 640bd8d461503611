/*
 * Binds the views of the activity_rekening layout to fourteen typed final fields. The two inflate
 * overloads turn the layout resource into a view tree and hand its root to bind. bind looks up
 * each child by id, in field order, and builds the binding only if every one is present. Otherwise
 * it throws a NullPointerException that carries the resource name of the first missing id.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ActivityRekeningBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it must be a ConstraintLayout or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintNomorUtama;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCheck;

  /**
   * Declared as plain View, so a view of any class with this id satisfies the lookup; the same
   * holds for lineNomorRekening.
   */
  @NonNull
  public final View lineLainnya;

  @NonNull
  public final View lineNomorRekening;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvNomorRekening;

  @NonNull
  public final AppCompatTextView tvAccountName;

  @NonNull
  public final AppCompatTextView tvBankName;

  @NonNull
  public final AppCompatTextView tvNomorRekening;

  @NonNull
  public final AppCompatTextView tvWordAkun;

  @NonNull
  public final AppCompatTextView tvWordNomorLainnya;

  @NonNull
  public final AppCompatTextView tvWordNomorRekening;

  /**
   * Called from bind alone, once all fourteen children are known to be non-null, so the fields are
   * set exactly once per inflated tree.
   */
  private ActivityRekeningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintNomorUtama, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCheck,
      @NonNull View lineLainnya, @NonNull View lineNomorRekening, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvNomorRekening, @NonNull AppCompatTextView tvAccountName,
      @NonNull AppCompatTextView tvBankName, @NonNull AppCompatTextView tvNomorRekening,
      @NonNull AppCompatTextView tvWordAkun, @NonNull AppCompatTextView tvWordNomorLainnya,
      @NonNull AppCompatTextView tvWordNomorRekening) {
    this.rootView = rootView;
    this.constraintNomorUtama = constraintNomorUtama;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivCheck = ivCheck;
    this.lineLainnya = lineLainnya;
    this.lineNomorRekening = lineNomorRekening;
    this.pbLoading = pbLoading;
    this.rvNomorRekening = rvNomorRekening;
    this.tvAccountName = tvAccountName;
    this.tvBankName = tvBankName;
    this.tvNomorRekening = tvNomorRekening;
    this.tvWordAkun = tvWordAkun;
    this.tvWordNomorLainnya = tvWordNomorLainnya;
    this.tvWordNomorRekening = tvWordNomorRekening;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRekeningBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root then carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRekeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is this layout's root, never the
    // parent. parent is still passed so the root's layout params match the container.
    View root = inflater.inflate(R.layout.activity_rekening, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRekeningBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break here skips the constructor call and falls through to the throw with id still holding
    // the failed lookup. For instance, if constraintNomorUtama is found but ivAdd is missing, the
    // message names R.id.ivAdd and the remaining twelve ids are never checked.
    missingId: {
      id = R.id.constraintNomorUtama;
      ConstraintLayout constraintNomorUtama = rootView.findViewById(id);
      if (constraintNomorUtama == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      AppCompatImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.lineLainnya;
      View lineLainnya = rootView.findViewById(id);
      if (lineLainnya == null) {
        break missingId;
      }

      id = R.id.lineNomorRekening;
      View lineNomorRekening = rootView.findViewById(id);
      if (lineNomorRekening == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvNomorRekening;
      // Returned as found; nothing in this class sets an adapter or layout manager on it.
      RecyclerView rvNomorRekening = rootView.findViewById(id);
      if (rvNomorRekening == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      AppCompatTextView tvAccountName = rootView.findViewById(id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      AppCompatTextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvNomorRekening;
      AppCompatTextView tvNomorRekening = rootView.findViewById(id);
      if (tvNomorRekening == null) {
        break missingId;
      }

      id = R.id.tvWordAkun;
      AppCompatTextView tvWordAkun = rootView.findViewById(id);
      if (tvWordAkun == null) {
        break missingId;
      }

      id = R.id.tvWordNomorLainnya;
      AppCompatTextView tvWordNomorLainnya = rootView.findViewById(id);
      if (tvWordNomorLainnya == null) {
        break missingId;
      }

      id = R.id.tvWordNomorRekening;
      AppCompatTextView tvWordNomorRekening = rootView.findViewById(id);
      if (tvWordNomorRekening == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has passed, so a missing child is reported
      // before a wrongly typed root.
      return new ActivityRekeningBinding((ConstraintLayout) rootView, constraintNomorUtama, ivAdd,
          ivBack, ivCheck, lineLainnya, lineNomorRekening, pbLoading, rvNomorRekening,
          tvAccountName, tvBankName, tvNomorRekening, tvWordAkun, tvWordNomorLainnya,
          tvWordNomorRekening);
    }
    // The resource name gives a readable id in the message; id here is always one of the R.id
    // values assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
