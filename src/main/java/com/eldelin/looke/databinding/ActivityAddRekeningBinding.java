/*
 * Holds the views of the add-rekening layout, thirteen children plus the root, as final typed
 * fields. inflate builds the tree from R.layout.activity_add_rekening and hands it to bind. bind
 * looks each id up in a fixed order and only then calls the private constructor, which is the only
 * place the fields are set. A layout missing any id makes bind throw, naming the first id that was
 * missing, so callers never see a partly filled object.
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

public final class ActivityAddRekeningBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so the layout's top element must be that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCek;

  @NonNull
  public final AppCompatButton btnSimpan;

  /**
   * A second ConstraintLayout nested inside the tree. It is separate from rootView and is found by
   * id like any other child.
   */
  @NonNull
  public final ConstraintLayout constraintBank;

  @NonNull
  public final AppCompatEditText etNamaRekening;

  @NonNull
  public final AppCompatEditText etNomorRekening;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * pbLoading and pbLoadingCek are two distinct ProgressBar views with their own ids, so showing
   * or hiding one does not touch the other.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbLoadingCek;

  @NonNull
  public final AppCompatTextView tvBankName;

  @NonNull
  public final AppCompatTextView tvWordNama;

  @NonNull
  public final AppCompatTextView tvWordNomorRekening;

  @NonNull
  public final AppCompatTextView tvWordTambah;

  private ActivityAddRekeningBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCek, @NonNull AppCompatButton btnSimpan,
      @NonNull ConstraintLayout constraintBank, @NonNull AppCompatEditText etNamaRekening,
      @NonNull AppCompatEditText etNomorRekening, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivBack, @NonNull ProgressBar pbLoading,
      @NonNull ProgressBar pbLoadingCek, @NonNull AppCompatTextView tvBankName,
      @NonNull AppCompatTextView tvWordNama, @NonNull AppCompatTextView tvWordNomorRekening,
      @NonNull AppCompatTextView tvWordTambah) {
    this.rootView = rootView;
    this.btnCek = btnCek;
    this.btnSimpan = btnSimpan;
    this.constraintBank = constraintBank;
    this.etNamaRekening = etNamaRekening;
    this.etNomorRekening = etNomorRekening;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.pbLoading = pbLoading;
    this.pbLoadingCek = pbLoadingCek;
    this.tvBankName = tvBankName;
    this.tvWordNama = tvWordNama;
    this.tvWordNomorRekening = tvWordNomorRekening;
    this.tvWordTambah = tvWordTambah;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_* attributes are not resolved against any container, and
   * the result stays detached.
   */
  @NonNull
  public static ActivityAddRekeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRekeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the tree itself; a non-null parent only shapes the layout params.
    // The manual addView below means attachToParent true needs a non-null parent, and the returned
    // object is the same whether or not it was attached.
    View root = inflater.inflate(R.layout.activity_add_rekening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRekeningBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from any failed lookup skips the return, so control reaches the throw only with id
    // set to the failing lookup. For example, if both etNamaRekening and tvBankName were absent,
    // etNamaRekening is checked first and is the one reported.
    missingId: {
      id = R.id.btnCek;
      AppCompatButton btnCek = rootView.findViewById(id);
      if (btnCek == null) {
        break missingId;
      }

      id = R.id.btnSimpan;
      AppCompatButton btnSimpan = rootView.findViewById(id);
      if (btnSimpan == null) {
        break missingId;
      }

      // findViewById searches the whole tree under rootView, so this nested layout is found no
      // matter how deep it sits.
      id = R.id.constraintBank;
      ConstraintLayout constraintBank = rootView.findViewById(id);
      if (constraintBank == null) {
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

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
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

      id = R.id.pbLoadingCek;
      ProgressBar pbLoadingCek = rootView.findViewById(id);
      if (pbLoadingCek == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      AppCompatTextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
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

      id = R.id.tvWordTambah;
      AppCompatTextView tvWordTambah = rootView.findViewById(id);
      if (tvWordTambah == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityAddRekeningBinding((ConstraintLayout) rootView, btnCek, btnSimpan,
          constraintBank, etNamaRekening, etNomorRekening, ivArrow, ivBack, pbLoading, pbLoadingCek,
          tvBankName, tvWordNama, tvWordNomorRekening, tvWordTambah);
    }
    // The id is turned into its package:type/entry name, ending for example in id/btnCek, so the
    // exception names the view instead of a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
