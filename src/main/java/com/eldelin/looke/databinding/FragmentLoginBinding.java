/*
 * Gives typed access to the fragment_login screen under a ConstraintLayout root: the email and
 * password fields, the login and show-password controls, a progress bar, an icon, a nested
 * ScrollView and several text views. The inflate overloads produce the view tree and route it into
 * bind. bind resolves twelve child IDs in a fixed order and only then builds the instance through
 * the private constructor. The binding keeps no state beyond these final references, so reading
 * text or changing visibility goes straight to the views.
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

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  /**
   * btnShowPassword is an AppCompatImageView, not a button, so code handling it works with
   * image-view methods.
   */
  @NonNull
  public final AppCompatImageView btnShowPassword;

  @NonNull
  public final AppCompatEditText edEmail;

  @NonNull
  public final AppCompatEditText edPassword;

  @NonNull
  public final AppCompatImageView iconImg;

  /**
   * Resolved by its own ID through findViewById, which also tests the root view itself, so this
   * reference is the same object as rootView only when the root carries main_layout.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * Kept apart from the root: getRoot() returns the ConstraintLayout, while scrolling is done
   * through this field.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView textCreateAccount;

  @NonNull
  public final AppCompatTextView textEmail;

  @NonNull
  public final AppCompatTextView textForgotPassword;

  @NonNull
  public final AppCompatTextView textPassword;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatImageView btnShowPassword, @NonNull AppCompatEditText edEmail,
      @NonNull AppCompatEditText edPassword, @NonNull AppCompatImageView iconImg,
      @NonNull ConstraintLayout mainLayout, @NonNull ProgressBar progressCircular,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView textCreateAccount,
      @NonNull AppCompatTextView textEmail, @NonNull AppCompatTextView textForgotPassword,
      @NonNull AppCompatTextView textPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnShowPassword = btnShowPassword;
    this.edEmail = edEmail;
    this.edPassword = edPassword;
    this.iconImg = iconImg;
    this.mainLayout = mainLayout;
    this.progressCircular = progressCircular;
    this.scrollView = scrollView;
    this.textCreateAccount = textCreateAccount;
    this.textEmail = textEmail;
    this.textForgotPassword = textForgotPassword;
    this.textPassword = textPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false in the inflater call so the view is not added twice; attaching
   * happens only through addView, which requires a non-null parent.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The lookup order decides which ID is reported: btnLogin is checked first and text_password
    // last, so a layout lacking both ed_email and text_email reports ed_email.
    missingId: {
      id = R.id.btnLogin;
      AppCompatButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnShowPassword;
      AppCompatImageView btnShowPassword = rootView.findViewById(id);
      if (btnShowPassword == null) {
        break missingId;
      }

      id = R.id.ed_email;
      AppCompatEditText edEmail = rootView.findViewById(id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.ed_password;
      AppCompatEditText edPassword = rootView.findViewById(id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.icon_img;
      AppCompatImageView iconImg = rootView.findViewById(id);
      if (iconImg == null) {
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

      id = R.id.text_create_account;
      AppCompatTextView textCreateAccount = rootView.findViewById(id);
      if (textCreateAccount == null) {
        break missingId;
      }

      id = R.id.text_email;
      AppCompatTextView textEmail = rootView.findViewById(id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_forgot_password;
      AppCompatTextView textForgotPassword = rootView.findViewById(id);
      if (textForgotPassword == null) {
        break missingId;
      }

      id = R.id.text_password;
      AppCompatTextView textPassword = rootView.findViewById(id);
      if (textPassword == null) {
        break missingId;
      }

      // The thirteen arguments must line up with the constructor's parameter order; swapping two
      // of the same type, such as textEmail and textPassword, would still compile but bind the
      // wrong views.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnLogin, btnShowPassword,
          edEmail, edPassword, iconImg, mainLayout, progressCircular, scrollView,
          textCreateAccount, textEmail, textForgotPassword, textPassword);
    }
    // getResourceName yields a name like package:id/btnLogin for the first missing ID; the failure
    // is thrown rather than returned, so callers never get a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
