/*
 * Binds the views of the activity_reedem_withdraw layout to typed fields, so callers reach each
 * child without doing their own lookups. inflate builds the view tree from the layout resource and
 * passes its root to bind. bind finds each of the seventeen required children by id, in a fixed
 * order, and passes them with the root to the private constructor. The first child that cannot be
 * found stops binding with a NullPointerException naming that id, so a returned binding never
 * holds a null field.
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

public final class ActivityReedemWithdrawBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot. bind casts it to ConstraintLayout, so a
   * layout whose top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnWithdraw;

  @NonNull
  public final ConstraintLayout constraintBank;

  @NonNull
  public final ConstraintLayout constraintBiaya;

  @NonNull
  public final ConstraintLayout constraintTotal;

  @NonNull
  public final AppCompatEditText etNamaRekening;

  @NonNull
  public final AppCompatEditText etNomorRekening;

  @NonNull
  public final AppCompatImageView ivArrowBank;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView tvBankName;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvTotalBiaya;

  @NonNull
  public final AppCompatTextView tvTotalDana;

  @NonNull
  public final AppCompatTextView tvWordHistory;

  @NonNull
  public final AppCompatTextView tvWordNama;

  @NonNull
  public final AppCompatTextView tvWordNomorRekening;

  @NonNull
  public final AppCompatTextView tvWordTransfer;

  private ActivityReedemWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnWithdraw, @NonNull ConstraintLayout constraintBank,
      @NonNull ConstraintLayout constraintBiaya, @NonNull ConstraintLayout constraintTotal,
      @NonNull AppCompatEditText etNamaRekening, @NonNull AppCompatEditText etNomorRekening,
      @NonNull AppCompatImageView ivArrowBank, @NonNull AppCompatImageView ivBack,
      @NonNull ProgressBar pbLoading, @NonNull AppCompatTextView tvBankName,
      @NonNull AppCompatTextView tvTotal, @NonNull AppCompatTextView tvTotalBiaya,
      @NonNull AppCompatTextView tvTotalDana, @NonNull AppCompatTextView tvWordHistory,
      @NonNull AppCompatTextView tvWordNama, @NonNull AppCompatTextView tvWordNomorRekening,
      @NonNull AppCompatTextView tvWordTransfer) {
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.constraintBank = constraintBank;
    this.constraintBiaya = constraintBiaya;
    this.constraintTotal = constraintTotal;
    this.etNamaRekening = etNamaRekening;
    this.etNomorRekening = etNomorRekening;
    this.ivArrowBank = ivArrowBank;
    this.ivBack = ivBack;
    this.pbLoading = pbLoading;
    this.tvBankName = tvBankName;
    this.tvTotal = tvTotal;
    this.tvTotalBiaya = tvTotalBiaya;
    this.tvTotalDana = tvTotalDana;
    this.tvWordHistory = tvWordHistory;
    this.tvWordNama = tvWordNama;
    this.tvWordNomorRekening = tvWordNomorRekening;
    this.tvWordTransfer = tvWordTransfer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityReedemWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReedemWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // the root from the parent's type. It still returns the layout's own root rather than the
    // parent, which is what bind and the cast inside it expect.
    View root = inflater.inflate(R.layout.activity_reedem_withdraw, parent, false);
    // Setting attachToParent with a null parent makes addView throw NullPointerException, so
    // parent is required whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReedemWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the return, leaving id set to the id
    // that failed. For example, if btnWithdraw is found but constraintBank is not, id equals
    // R.id.constraintBank and no later view is looked up.
    missingId: {
      id = R.id.btnWithdraw;
      // findViewById checks rootView itself and then its descendants. Its result is cast to the
      // variable's type, so a view with this id but an unrelated class throws ClassCastException
      // instead of yielding null.
      AppCompatButton btnWithdraw = rootView.findViewById(id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.constraintBank;
      ConstraintLayout constraintBank = rootView.findViewById(id);
      if (constraintBank == null) {
        break missingId;
      }

      id = R.id.constraintBiaya;
      ConstraintLayout constraintBiaya = rootView.findViewById(id);
      if (constraintBiaya == null) {
        break missingId;
      }

      id = R.id.constraintTotal;
      ConstraintLayout constraintTotal = rootView.findViewById(id);
      if (constraintTotal == null) {
        break missingId;
      }

      id = R.id.etNamaRekening;
      AppCompatEditText etNamaRekening = rootView.findViewById(id);
      if (etNamaRekening == null) {
        break missingId;
      }

      id = R.id.etNomorRekening;
      AppCompatEditText etNomorRekening = rootView.findViewById(id);
      if (etNomorRekening == null) {
        break missingId;
      }

      id = R.id.ivArrowBank;
      AppCompatImageView ivArrowBank = rootView.findViewById(id);
      if (ivArrowBank == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      AppCompatTextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      AppCompatTextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalBiaya;
      AppCompatTextView tvTotalBiaya = rootView.findViewById(id);
      if (tvTotalBiaya == null) {
        break missingId;
      }

      id = R.id.tvTotalDana;
      AppCompatTextView tvTotalDana = rootView.findViewById(id);
      if (tvTotalDana == null) {
        break missingId;
      }

      id = R.id.tvWordHistory;
      AppCompatTextView tvWordHistory = rootView.findViewById(id);
      if (tvWordHistory == null) {
        break missingId;
      }

      id = R.id.tvWordNama;
      AppCompatTextView tvWordNama = rootView.findViewById(id);
      if (tvWordNama == null) {
        break missingId;
      }

      id = R.id.tvWordNomorRekening;
      AppCompatTextView tvWordNomorRekening = rootView.findViewById(id);
      if (tvWordNomorRekening == null) {
        break missingId;
      }

      id = R.id.tvWordTransfer;
      AppCompatTextView tvWordTransfer = rootView.findViewById(id);
      if (tvWordTransfer == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null.
      return new ActivityReedemWithdrawBinding((ConstraintLayout) rootView, btnWithdraw,
          constraintBank, constraintBiaya, constraintTotal, etNamaRekening, etNomorRekening,
          ivArrowBank, ivBack, pbLoading, tvBankName, tvTotal, tvTotalBiaya, tvTotalDana,
          tvWordHistory, tvWordNama, tvWordNomorRekening, tvWordTransfer);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // message names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
