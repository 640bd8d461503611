/*
 * Gives typed access to the fragment_change_password layout. Under a ConstraintLayout root it
 * holds three edit fields, three image views, three text labels, a save button, a progress bar, a
 * ScrollView and a second ConstraintLayout. inflate produces the tree, and bind resolves all
 * thirteen ids in a fixed order, building the holder only after the last succeeds, so every public
 * field is non-null. The first absent id aborts binding with a NullPointerException carrying that
 * id's resource name.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * Declared as image views, not buttons, despite the btn_ prefix; the layout elements under these
   * ids must be AppCompatImageView or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatImageView btnShowPassword;

  @NonNull
  public final AppCompatImageView btnShowPasswordConfir;

  @NonNull
  public final AppCompatImageView btnShowPasswordNew;

  @NonNull
  public final AppCompatEditText edConfirNewPassword;

  @NonNull
  public final AppCompatEditText edNewPassword;

  @NonNull
  public final AppCompatEditText edPassword;

  /**
   * Resolved with findViewById, which also checks rootView itself; if the root carried the
   * main_layout id, this field would be the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView textConfirPassword;

  @NonNull
  public final AppCompatTextView textNewPassword;

  @NonNull
  public final AppCompatTextView textPassword;

  /**
   * Private, and bind is the only caller, so all thirteen views have been verified before the
   * fields are filled.
   */
  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatImageView btnShowPassword,
      @NonNull AppCompatImageView btnShowPasswordConfir,
      @NonNull AppCompatImageView btnShowPasswordNew,
      @NonNull AppCompatEditText edConfirNewPassword, @NonNull AppCompatEditText edNewPassword,
      @NonNull AppCompatEditText edPassword, @NonNull ConstraintLayout mainLayout,
      @NonNull ProgressBar progressCircular, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView textConfirPassword, @NonNull AppCompatTextView textNewPassword,
      @NonNull AppCompatTextView textPassword) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShowPassword = btnShowPassword;
    this.btnShowPasswordConfir = btnShowPasswordConfir;
    this.btnShowPasswordNew = btnShowPasswordNew;
    this.edConfirNewPassword = edConfirNewPassword;
    this.edNewPassword = edNewPassword;
    this.edPassword = edPassword;
    this.mainLayout = mainLayout;
    this.progressCircular = progressCircular;
    this.scrollView = scrollView;
    this.textConfirPassword = textConfirPassword;
    this.textNewPassword = textNewPassword;
    this.textPassword = textPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the root stays detached until a caller adds it.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A given parent only shapes the root's LayoutParams, and addView
    // does the attaching, so inflate's return value stays the layout root.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree; it only reads views and changes nothing.
   */
  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id written before each lookup is what the error reports. For example, if the first six
    // views exist but ed_password does not, the block ends with id = R.id.ed_password.
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_show_password;
      AppCompatImageView btnShowPassword = rootView.findViewById(id);
      if (btnShowPassword == null) {
        break missingId;
      }

      id = R.id.btn_show_password_confir;
      AppCompatImageView btnShowPasswordConfir = rootView.findViewById(id);
      if (btnShowPasswordConfir == null) {
        break missingId;
      }

      id = R.id.btn_show_password_new;
      AppCompatImageView btnShowPasswordNew = rootView.findViewById(id);
      if (btnShowPasswordNew == null) {
        break missingId;
      }

      id = R.id.ed_confir_new_password;
      AppCompatEditText edConfirNewPassword = rootView.findViewById(id);
      if (edConfirNewPassword == null) {
        break missingId;
      }

      id = R.id.ed_new_password;
      AppCompatEditText edNewPassword = rootView.findViewById(id);
      if (edNewPassword == null) {
        break missingId;
      }

      id = R.id.ed_password;
      AppCompatEditText edPassword = rootView.findViewById(id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_confir_password;
      AppCompatTextView textConfirPassword = rootView.findViewById(id);
      if (textConfirPassword == null) {
        break missingId;
      }

      id = R.id.text_new_password;
      AppCompatTextView textNewPassword = rootView.findViewById(id);
      if (textNewPassword == null) {
        break missingId;
      }

      id = R.id.text_password;
      AppCompatTextView textPassword = rootView.findViewById(id);
      if (textPassword == null) {
        break missingId;
      }

      // Only reached once all thirteen views are found; the ConstraintLayout cast fails with
      // ClassCastException for any other root class.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, btnSave, btnShowPassword,
          btnShowPasswordConfir, btnShowPasswordNew, edConfirNewPassword, edNewPassword,
          edPassword, mainLayout, progressCircular, scrollView, textConfirPassword, textNewPassword,
          textPassword);
    }
    // Turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
