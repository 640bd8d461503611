/*
 * Gives typed access to the fragment_alamat_pengirim layout. It holds a ScrollView root, four edit
 * fields, two spinners, a save button, a progress bar and seven text labels. Both inflate
 * overloads build the view tree and pass it to bind. bind finds each required child by id before
 * calling the private constructor, so any instance it returns has all fifteen fields set. bind
 * also accepts a tree inflated elsewhere, as long as its root is a ScrollView holding every id.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class FragmentAlamatPengirimBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatEditText edAddress;

  @NonNull
  public final AppCompatEditText edFullName;

  @NonNull
  public final AppCompatEditText edNoTlp;

  @NonNull
  public final AppCompatEditText edPos;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final AppCompatSpinner spCity;

  @NonNull
  public final AppCompatSpinner spProvinsi;

  @NonNull
  public final AppCompatTextView textAddress;

  @NonNull
  public final AppCompatTextView textCity;

  @NonNull
  public final AppCompatTextView textFullName;

  @NonNull
  public final AppCompatTextView textNoTlp;

  @NonNull
  public final AppCompatTextView textNotes;

  @NonNull
  public final AppCompatTextView textPos;

  @NonNull
  public final AppCompatTextView textProvinsi;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * itself stores the references without checking them.
   */
  private FragmentAlamatPengirimBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatEditText edAddress,
      @NonNull AppCompatEditText edFullName, @NonNull AppCompatEditText edNoTlp,
      @NonNull AppCompatEditText edPos, @NonNull ProgressBar progressCircular,
      @NonNull AppCompatSpinner spCity, @NonNull AppCompatSpinner spProvinsi,
      @NonNull AppCompatTextView textAddress, @NonNull AppCompatTextView textCity,
      @NonNull AppCompatTextView textFullName, @NonNull AppCompatTextView textNoTlp,
      @NonNull AppCompatTextView textNotes, @NonNull AppCompatTextView textPos,
      @NonNull AppCompatTextView textProvinsi) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edAddress = edAddress;
    this.edFullName = edFullName;
    this.edNoTlp = edNoTlp;
    this.edPos = edPos;
    this.progressCircular = progressCircular;
    this.spCity = spCity;
    this.spProvinsi = spProvinsi;
    this.textAddress = textAddress;
    this.textCity = textCity;
    this.textFullName = textFullName;
    this.textNoTlp = textNoTlp;
    this.textNotes = textNotes;
    this.textPos = textPos;
    this.textProvinsi = textProvinsi;
  }

  /**
   * Narrows ViewBinding's View-returning getRoot to ScrollView, so callers can use scroll methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; with a null parent the inflater has no container
   * from which to build LayoutParams for the root.
   */
  @NonNull
  public static FragmentAlamatPengirimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlamatPengirimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false whatever attachToParent says, so parent only supplies
    // LayoutParams and inflate returns the layout's own root rather than parent; if attaching is
    // asked for, addView below does it.
    View root = inflater.inflate(R.layout.fragment_alamat_pengirim, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any already-inflated view; findViewById searches rootView and all its descendants, so
   * the ids may sit at any depth.
   */
  @NonNull
  public static FragmentAlamatPengirimBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break keeps the id just tried. For example, if
    // btn_save and ed_address are found but ed_full_name is not, id is R.id.ed_full_name when the
    // block ends. The lookups run in a fixed order, so when several views are absent only the
    // earliest is reported.
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ed_address;
      AppCompatEditText edAddress = rootView.findViewById(id);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.ed_full_name;
      AppCompatEditText edFullName = rootView.findViewById(id);
      if (edFullName == null) {
        break missingId;
      }

      id = R.id.ed_no_tlp;
      AppCompatEditText edNoTlp = rootView.findViewById(id);
      if (edNoTlp == null) {
        break missingId;
      }

      id = R.id.ed_pos;
      AppCompatEditText edPos = rootView.findViewById(id);
      if (edPos == null) {
        break missingId;
      }

      id = R.id.progress_circular;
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

      id = R.id.text_city;
      AppCompatTextView textCity = rootView.findViewById(id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.text_full_name;
      AppCompatTextView textFullName = rootView.findViewById(id);
      if (textFullName == null) {
        break missingId;
      }

      id = R.id.text_no_tlp;
      AppCompatTextView textNoTlp = rootView.findViewById(id);
      if (textNoTlp == null) {
        break missingId;
      }

      id = R.id.text_notes;
      AppCompatTextView textNotes = rootView.findViewById(id);
      if (textNotes == null) {
        break missingId;
      }

      id = R.id.text_pos;
      AppCompatTextView textPos = rootView.findViewById(id);
      if (textPos == null) {
        break missingId;
      }

      id = R.id.text_provinsi;
      AppCompatTextView textProvinsi = rootView.findViewById(id);
      if (textProvinsi == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ScrollView, so the layout's root type is a precondition too.
      return new FragmentAlamatPengirimBinding((ScrollView) rootView, btnSave, edAddress,
          edFullName, edNoTlp, edPos, progressCircular, spCity, spProvinsi, textAddress, textCity,
          textFullName, textNoTlp, textNotes, textPos, textProvinsi);
    }
    // Converts the numeric id into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time and names the layout id, instead of leaving a null in a field marked
    // NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
