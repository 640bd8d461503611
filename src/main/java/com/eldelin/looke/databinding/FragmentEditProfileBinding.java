/*
 * Collects the twenty-four views of the fragment_edit_profile layout under a ScrollView root. They
 * are edit fields, an AutoCompleteTextView, text views, two spinners, two images, a save button, a
 * progress bar and two plain views. inflate creates the tree and hands it to bind. bind resolves
 * each ID in a fixed order and calls the private constructor only when every lookup succeeds, so a
 * returned holder has no null field. The progress bar's ID constant is taken from com.chaos.view.R
 * rather than the app's own R class, while all other IDs come from the app's R.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatEditText edAddress;

  @NonNull
  public final AppCompatEditText edBirthday;

  @NonNull
  public final AppCompatEditText edEmail;

  @NonNull
  public final AppCompatEditText edFullName;

  /**
   * Declared as the platform AutoCompleteTextView, unlike the other ed fields. The assignment in
   * bind throws ClassCastException if the view at ed_gender is not of this type or a subclass.
   */
  @NonNull
  public final AutoCompleteTextView edGender;

  @NonNull
  public final AppCompatEditText edNoTlp;

  @NonNull
  public final AppCompatImageView imageEdit;

  /**
   * Typed as CircleImageView from the de.hdodenhof.circleimageview library, so the view at
   * image_profile must be that class or a subclass of it.
   */
  @NonNull
  public final CircleImageView imageProfile;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final AppCompatSpinner spCity;

  @NonNull
  public final AppCompatSpinner spProvinsi;

  @NonNull
  public final AppCompatTextView textAddress;

  @NonNull
  public final AppCompatTextView textBirthday;

  @NonNull
  public final AppCompatTextView textCity;

  @NonNull
  public final AppCompatTextView textEmail;

  @NonNull
  public final AppCompatTextView textFullName;

  @NonNull
  public final AppCompatTextView textGender;

  @NonNull
  public final AppCompatTextView textNoTlp;

  @NonNull
  public final AppCompatTextView textProvinsi;

  @NonNull
  public final AppCompatTextView textReferal;

  /**
   * An AppCompatEditText despite the text prefix that the other AppCompatTextView fields share, so
   * it is looked up and cast as an editable field.
   */
  @NonNull
  public final AppCompatEditText textReferalId;

  /**
   * view6 and view7 are plain View, so any widget at those IDs is accepted. Only their presence is
   * checked.
   */
  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  /**
   * Argument order must match the call in bind position by position. With six AppCompatEditText
   * and nine AppCompatTextView parameters, swapping two of the same type still compiles but wires
   * fields to the wrong widgets.
   */
  private FragmentEditProfileBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnSave,
      @NonNull AppCompatEditText edAddress, @NonNull AppCompatEditText edBirthday,
      @NonNull AppCompatEditText edEmail, @NonNull AppCompatEditText edFullName,
      @NonNull AutoCompleteTextView edGender, @NonNull AppCompatEditText edNoTlp,
      @NonNull AppCompatImageView imageEdit, @NonNull CircleImageView imageProfile,
      @NonNull ProgressBar progressCircular, @NonNull AppCompatSpinner spCity,
      @NonNull AppCompatSpinner spProvinsi, @NonNull AppCompatTextView textAddress,
      @NonNull AppCompatTextView textBirthday, @NonNull AppCompatTextView textCity,
      @NonNull AppCompatTextView textEmail, @NonNull AppCompatTextView textFullName,
      @NonNull AppCompatTextView textGender, @NonNull AppCompatTextView textNoTlp,
      @NonNull AppCompatTextView textProvinsi, @NonNull AppCompatTextView textReferal,
      @NonNull AppCompatEditText textReferalId, @NonNull View view6, @NonNull View view7) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edAddress = edAddress;
    this.edBirthday = edBirthday;
    this.edEmail = edEmail;
    this.edFullName = edFullName;
    this.edGender = edGender;
    this.edNoTlp = edNoTlp;
    this.imageEdit = imageEdit;
    this.imageProfile = imageProfile;
    this.progressCircular = progressCircular;
    this.spCity = spCity;
    this.spProvinsi = spProvinsi;
    this.textAddress = textAddress;
    this.textBirthday = textBirthday;
    this.textCity = textCity;
    this.textEmail = textEmail;
    this.textFullName = textFullName;
    this.textGender = textGender;
    this.textNoTlp = textNoTlp;
    this.textProvinsi = textProvinsi;
    this.textReferal = textReferal;
    this.textReferalId = textReferalId;
    this.view6 = view6;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the caller must place getRoot() into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The order of these lookups decides which ID the exception names when several are missing.
    // For example, a layout lacking both ed_email and sp_city reports ed_email, because that
    // lookup runs first.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ed_address;
      AppCompatEditText edAddress = rootView.findViewById(id);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.ed_birthday;
      AppCompatEditText edBirthday = rootView.findViewById(id);
      if (edBirthday == null) {
        break missingId;
      }

      id = R.id.ed_email;
      AppCompatEditText edEmail = rootView.findViewById(id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.ed_full_name;
      AppCompatEditText edFullName = rootView.findViewById(id);
      if (edFullName == null) {
        break missingId;
      }

      id = R.id.ed_gender;
      AutoCompleteTextView edGender = rootView.findViewById(id);
      if (edGender == null) {
        break missingId;
      }

      id = R.id.ed_no_tlp;
      AppCompatEditText edNoTlp = rootView.findViewById(id);
      if (edNoTlp == null) {
        break missingId;
      }

      id = R.id.image_edit;
      AppCompatImageView imageEdit = rootView.findViewById(id);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.image_profile;
      CircleImageView imageProfile = rootView.findViewById(id);
      if (imageProfile == null) {
        break missingId;
      }

      // The only lookup using an ID from com.chaos.view.R. The view found there must still be a
      // ProgressBar or subclass for the assignment to succeed.
      id = com.chaos.view.R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.sp_city;
      AppCompatSpinner spCity = rootView.findViewById(id);
      if (spCity == null) {
        break missingId;
      }

      id = R.id.sp_provinsi;
      AppCompatSpinner spProvinsi = rootView.findViewById(id);
      if (spProvinsi == null) {
        break missingId;
      }

      id = R.id.text_address;
      AppCompatTextView textAddress = rootView.findViewById(id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_birthday;
      AppCompatTextView textBirthday = rootView.findViewById(id);
      if (textBirthday == null) {
        break missingId;
      }

      id = R.id.text_city;
      AppCompatTextView textCity = rootView.findViewById(id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.text_email;
      AppCompatTextView textEmail = rootView.findViewById(id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_full_name;
      AppCompatTextView textFullName = rootView.findViewById(id);
      if (textFullName == null) {
        break missingId;
      }

      id = R.id.text_gender;
      AppCompatTextView textGender = rootView.findViewById(id);
      if (textGender == null) {
        break missingId;
      }

      id = R.id.text_no_tlp;
      AppCompatTextView textNoTlp = rootView.findViewById(id);
      if (textNoTlp == null) {
        break missingId;
      }

      id = R.id.text_provinsi;
      AppCompatTextView textProvinsi = rootView.findViewById(id);
      if (textProvinsi == null) {
        break missingId;
      }

      id = R.id.text_referal;
      AppCompatTextView textReferal = rootView.findViewById(id);
      if (textReferal == null) {
        break missingId;
      }

      // Expected to be an editable field; a plain text view at text_referal_id would fail the
      // assignment with ClassCastException.
      id = R.id.text_referal_id;
      AppCompatEditText textReferalId = rootView.findViewById(id);
      if (textReferalId == null) {
        break missingId;
      }

      // Found as a plain View, so no type can fail here; only a null result stops the binding.
      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      // The passed view must itself be a ScrollView. Any other root type throws ClassCastException
      // after all twenty-four lookups have succeeded.
      return new FragmentEditProfileBinding((ScrollView) rootView, btnSave, edAddress, edBirthday,
          edEmail, edFullName, edGender, edNoTlp, imageEdit, imageProfile, progressCircular,
          spCity, spProvinsi, textAddress, textBirthday, textCity, textEmail, textFullName,
          textGender, textNoTlp, textProvinsi, textReferal, textReferalId, view6, view7);
    }
    // id still holds the last value assigned before the break. That is exactly the ID whose lookup
    // returned null, because every lookup breaks right after its own failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
