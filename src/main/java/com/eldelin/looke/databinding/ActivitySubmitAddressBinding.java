/*
 * Wraps the address form layout, either inflating R.layout.activity_submit_address or taking an
 * existing root, and resolves twenty-four child views by id into final public fields. Both inflate
 * overloads end in bind. bind looks the ids up in field order, stops at the first one absent, and
 * only after all twenty-four resolve casts the root to ConstraintLayout and calls the private
 * constructor. The holder keeps references only: it reads no input and sets no adapters or
 * listeners, so all behaviour lives with whoever holds it.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ActivitySubmitAddressBinding implements ViewBinding {
  /**
   * The view bind was searched from, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatCheckBox cbAggree;

  @NonNull
  public final ConstraintLayout constraintCardAddress;

  /**
   * Six edit texts with separate ids; the holder keeps no copy of their text, so current input
   * must be read from each field when needed.
   */
  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final AppCompatEditText etCity;

  @NonNull
  public final AppCompatEditText etDistrict;

  @NonNull
  public final AppCompatEditText etNote;

  @NonNull
  public final AppCompatEditText etPostal;

  @NonNull
  public final AppCompatEditText etProvince;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * lineCity and lineProvinsi are typed as plain View, so bind accepts any view class under those
   * ids. Only View methods are available on them without a further cast.
   */
  @NonNull
  public final View lineCity;

  @NonNull
  public final View lineProvinsi;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * spCity and spProvinsi are spinners with no adapter or listener set here; the caller must
   * supply both before they show or report choices.
   */
  @NonNull
  public final AppCompatSpinner spCity;

  @NonNull
  public final AppCompatSpinner spProvinsi;

  @NonNull
  public final AppCompatTextView tvWordAddress;

  @NonNull
  public final AppCompatTextView tvWordAlamat;

  @NonNull
  public final AppCompatTextView tvWordAlamatCard;

  @NonNull
  public final AppCompatTextView tvWordCity;

  @NonNull
  public final AppCompatTextView tvWordDistrict;

  @NonNull
  public final AppCompatTextView tvWordNote;

  @NonNull
  public final AppCompatTextView tvWordPostalCode;

  @NonNull
  public final AppCompatTextView tvWordProvince;

  @NonNull
  public final AppCompatTextView tvWordUntukMengirimkan;

  /**
   * Many neighbouring parameters share a type, such as the six edit texts and nine text views.
   * Swapping two in this signature or in the call from bind would still compile while binding the
   * wrong view to a field, so order must match the field list.
   */
  private ActivitySubmitAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatCheckBox cbAggree,
      @NonNull ConstraintLayout constraintCardAddress, @NonNull AppCompatEditText etAddress,
      @NonNull AppCompatEditText etCity, @NonNull AppCompatEditText etDistrict,
      @NonNull AppCompatEditText etNote, @NonNull AppCompatEditText etPostal,
      @NonNull AppCompatEditText etProvince, @NonNull AppCompatImageView ivBack,
      @NonNull View lineCity, @NonNull View lineProvinsi, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatSpinner spCity, @NonNull AppCompatSpinner spProvinsi,
      @NonNull AppCompatTextView tvWordAddress, @NonNull AppCompatTextView tvWordAlamat,
      @NonNull AppCompatTextView tvWordAlamatCard, @NonNull AppCompatTextView tvWordCity,
      @NonNull AppCompatTextView tvWordDistrict, @NonNull AppCompatTextView tvWordNote,
      @NonNull AppCompatTextView tvWordPostalCode, @NonNull AppCompatTextView tvWordProvince,
      @NonNull AppCompatTextView tvWordUntukMengirimkan) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbAggree = cbAggree;
    this.constraintCardAddress = constraintCardAddress;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etDistrict = etDistrict;
    this.etNote = etNote;
    this.etPostal = etPostal;
    this.etProvince = etProvince;
    this.ivBack = ivBack;
    this.lineCity = lineCity;
    this.lineProvinsi = lineProvinsi;
    this.pbLoading = pbLoading;
    this.spCity = spCity;
    this.spProvinsi = spProvinsi;
    this.tvWordAddress = tvWordAddress;
    this.tvWordAlamat = tvWordAlamat;
    this.tvWordAlamatCard = tvWordAlamatCard;
    this.tvWordCity = tvWordCity;
    this.tvWordDistrict = tvWordDistrict;
    this.tvWordNote = tvWordNote;
    this.tvWordPostalCode = tvWordPostalCode;
    this.tvWordProvince = tvWordProvince;
    this.tvWordUntukMengirimkan = tvWordUntukMengirimkan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no container layout params; the caller must
    // place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_submit_address, parent, false);
    // Needs a non-null parent when true. The root is added before bind runs, so if bind throws, it
    // stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id that findViewById cannot resolve, so callers
   * never receive a holder with a null field.
   */
  @NonNull
  public static ActivitySubmitAddressBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // The generic findViewById casts at this assignment; a view of another class under this id
      // throws ClassCastException rather than breaking.
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbAggree;
      AppCompatCheckBox cbAggree = rootView.findViewById(id);
      if (cbAggree == null) {
        break missingId;
      }

      id = R.id.constraintCardAddress;
      ConstraintLayout constraintCardAddress = rootView.findViewById(id);
      if (constraintCardAddress == null) {
        break missingId;
      }

      id = R.id.etAddress;
      AppCompatEditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCity;
      AppCompatEditText etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etDistrict;
      AppCompatEditText etDistrict = rootView.findViewById(id);
      if (etDistrict == null) {
        break missingId;
      }

      id = R.id.etNote;
      AppCompatEditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.etPostal;
      AppCompatEditText etPostal = rootView.findViewById(id);
      if (etPostal == null) {
        break missingId;
      }

      id = R.id.etProvince;
      AppCompatEditText etProvince = rootView.findViewById(id);
      if (etProvince == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lineCity;
      // Typed as View, so this lookup can fail only by returning null, never by a wrong class.
      View lineCity = rootView.findViewById(id);
      if (lineCity == null) {
        break missingId;
      }

      id = R.id.lineProvinsi;
      View lineProvinsi = rootView.findViewById(id);
      if (lineProvinsi == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.spCity;
      AppCompatSpinner spCity = rootView.findViewById(id);
      if (spCity == null) {
        break missingId;
      }

      id = R.id.spProvinsi;
      AppCompatSpinner spProvinsi = rootView.findViewById(id);
      if (spProvinsi == null) {
        break missingId;
      }

      id = R.id.tvWordAddress;
      AppCompatTextView tvWordAddress = rootView.findViewById(id);
      if (tvWordAddress == null) {
        break missingId;
      }

      id = R.id.tvWordAlamat;
      AppCompatTextView tvWordAlamat = rootView.findViewById(id);
      if (tvWordAlamat == null) {
        break missingId;
      }

      id = R.id.tvWordAlamatCard;
      AppCompatTextView tvWordAlamatCard = rootView.findViewById(id);
      if (tvWordAlamatCard == null) {
        break missingId;
      }

      id = R.id.tvWordCity;
      AppCompatTextView tvWordCity = rootView.findViewById(id);
      if (tvWordCity == null) {
        break missingId;
      }

      id = R.id.tvWordDistrict;
      AppCompatTextView tvWordDistrict = rootView.findViewById(id);
      if (tvWordDistrict == null) {
        break missingId;
      }

      id = R.id.tvWordNote;
      AppCompatTextView tvWordNote = rootView.findViewById(id);
      if (tvWordNote == null) {
        break missingId;
      }

      id = R.id.tvWordPostalCode;
      AppCompatTextView tvWordPostalCode = rootView.findViewById(id);
      if (tvWordPostalCode == null) {
        break missingId;
      }

      id = R.id.tvWordProvince;
      AppCompatTextView tvWordProvince = rootView.findViewById(id);
      if (tvWordProvince == null) {
        break missingId;
      }

      id = R.id.tvWordUntukMengirimkan;
      AppCompatTextView tvWordUntukMengirimkan = rootView.findViewById(id);
      if (tvWordUntukMengirimkan == null) {
        break missingId;
      }

      // The root is cast only after all twenty-four lookups pass; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivitySubmitAddressBinding((ConstraintLayout) rootView, btnSubmit, cbAggree,
          constraintCardAddress, etAddress, etCity, etDistrict, etNote, etPostal, etProvince, ivBack,
          lineCity, lineProvinsi, pbLoading, spCity, spProvinsi, tvWordAddress, tvWordAlamat,
          tvWordAlamatCard, tvWordCity, tvWordDistrict, tvWordNote, tvWordPostalCode,
          tvWordProvince, tvWordUntukMengirimkan);
    }
    // id holds the lookup that broke out. Example: if etNote is absent, the six lookups from
    // btnSubmit through etDistrict resolve, the seventh breaks, and the message ends with etNote's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
