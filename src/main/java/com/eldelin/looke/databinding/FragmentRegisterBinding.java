/*
 * Binds the fragment_register layout to typed fields: text inputs and their labels, two image
 * views, a button, a checkbox, a guideline, a nested ConstraintLayout, a ScrollView and a progress
 * bar. inflate builds the view tree, and bind finds twenty-one required views under its
 * ConstraintLayout root in a fixed order. The private constructor then stores those views. Lookups
 * stop at the first absent view, and a NullPointerException names that view's resource id.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

/**
 * Each field is assigned once in the constructor, which is called only from bind after all lookups
 * succeed, so no field is null on an existing instance.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as an image view rather than a button, as is btnShowPasswordConfir, so code using these
   * fields gets image-view methods.
   */
  @NonNull
  public final AppCompatImageView btnShowPassword;

  @NonNull
  public final AppCompatImageView btnShowPasswordConfir;

  @NonNull
  public final AppCompatButton btnSignup;

  /**
   * Found by the snake_case id checkbox_agree. Several fields here map snake_case ids to camelCase
   * names, which matters when matching fields to the layout.
   */
  @NonNull
  public final AppCompatCheckBox checkboxAgree;

  @NonNull
  public final AppCompatEditText edBirthday;

  @NonNull
  public final AppCompatEditText edConfirPassword;

  @NonNull
  public final AppCompatEditText edEmail;

  @NonNull
  public final AppCompatEditText edFullName;

  @NonNull
  public final AppCompatEditText edPassword;

  @NonNull
  public final AppCompatEditText edReferal;

  /**
   * Typed as a text view, not an editable field, even though it shares the ed prefix with the
   * inputs.
   */
  @NonNull
  public final AppCompatTextView edTermCondition;

  /**
   * A ConstraintLayout positioning helper that draws nothing, yet it is required like the other
   * views and must carry its id in the layout.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * A ConstraintLayout looked up by the id main_layout. It is distinct from the root field unless
   * the root itself carries that id, since findViewById also matches the view it is called on.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView textBirthday;

  @NonNull
  public final AppCompatTextView textConfirPassword;

  @NonNull
  public final AppCompatTextView textEmail;

  @NonNull
  public final AppCompatTextView textFullName;

  @NonNull
  public final AppCompatTextView textPassword;

  @NonNull
  public final AppCompatTextView textReferal;

  /**
   * Stores the references exactly as passed; bind supplies them in the same order as its lookups.
   */
  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnShowPassword, @NonNull AppCompatImageView btnShowPasswordConfir,
      @NonNull AppCompatButton btnSignup, @NonNull AppCompatCheckBox checkboxAgree,
      @NonNull AppCompatEditText edBirthday, @NonNull AppCompatEditText edConfirPassword,
      @NonNull AppCompatEditText edEmail, @NonNull AppCompatEditText edFullName,
      @NonNull AppCompatEditText edPassword, @NonNull AppCompatEditText edReferal,
      @NonNull AppCompatTextView edTermCondition, @NonNull Guideline guideline,
      @NonNull ConstraintLayout mainLayout, @NonNull ProgressBar progressCircular,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView textBirthday,
      @NonNull AppCompatTextView textConfirPassword, @NonNull AppCompatTextView textEmail,
      @NonNull AppCompatTextView textFullName, @NonNull AppCompatTextView textPassword,
      @NonNull AppCompatTextView textReferal) {
    this.rootView = rootView;
    this.btnShowPassword = btnShowPassword;
    this.btnShowPasswordConfir = btnShowPasswordConfir;
    this.btnSignup = btnSignup;
    this.checkboxAgree = checkboxAgree;
    this.edBirthday = edBirthday;
    this.edConfirPassword = edConfirPassword;
    this.edEmail = edEmail;
    this.edFullName = edFullName;
    this.edPassword = edPassword;
    this.edReferal = edReferal;
    this.edTermCondition = edTermCondition;
    this.guideline = guideline;
    this.mainLayout = mainLayout;
    this.progressCircular = progressCircular;
    this.scrollView = scrollView;
    this.textBirthday = textBirthday;
    this.textConfirPassword = textConfirPassword;
    this.textEmail = textEmail;
    this.textFullName = textFullName;
    this.textPassword = textPassword;
    this.textReferal = textReferal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root receives no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so root is the layout's own
    // ConstraintLayout that bind expects.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup attempted, which after a break is the one that failed.
    int id;
    missingId: {
      id = R.id.btnShowPassword;
      AppCompatImageView btnShowPassword = rootView.findViewById(R.id.btnShowPassword);
      if (btnShowPassword == null) {
        break missingId;
      }

      id = R.id.btnShowPasswordConfir;
      AppCompatImageView btnShowPasswordConfir = rootView.findViewById(R.id.btnShowPasswordConfir);
      if (btnShowPasswordConfir == null) {
        break missingId;
      }

      id = R.id.btnSignup;
      AppCompatButton btnSignup = rootView.findViewById(R.id.btnSignup);
      if (btnSignup == null) {
        break missingId;
      }

      // The error message uses the resource name checkbox_agree, not the field name checkboxAgree.
      id = R.id.checkbox_agree;
      AppCompatCheckBox checkboxAgree = rootView.findViewById(R.id.checkbox_agree);
      if (checkboxAgree == null) {
        break missingId;
      }

      id = R.id.edBirthday;
      AppCompatEditText edBirthday = rootView.findViewById(R.id.edBirthday);
      if (edBirthday == null) {
        break missingId;
      }

      id = R.id.edConfirPassword;
      AppCompatEditText edConfirPassword = rootView.findViewById(R.id.edConfirPassword);
      if (edConfirPassword == null) {
        break missingId;
      }

      id = R.id.edEmail;
      AppCompatEditText edEmail = rootView.findViewById(R.id.edEmail);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.edFullName;
      AppCompatEditText edFullName = rootView.findViewById(R.id.edFullName);
      if (edFullName == null) {
        break missingId;
      }

      id = R.id.edPassword;
      AppCompatEditText edPassword = rootView.findViewById(R.id.edPassword);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.edReferal;
      AppCompatEditText edReferal = rootView.findViewById(R.id.edReferal);
      if (edReferal == null) {
        break missingId;
      }

      id = R.id.edTermCondition;
      AppCompatTextView edTermCondition = rootView.findViewById(R.id.edTermCondition);
      if (edTermCondition == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(R.id.progress_circular);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_birthday;
      AppCompatTextView textBirthday = rootView.findViewById(R.id.text_birthday);
      if (textBirthday == null) {
        break missingId;
      }

      id = R.id.text_confir_password;
      AppCompatTextView textConfirPassword = rootView.findViewById(R.id.text_confir_password);
      if (textConfirPassword == null) {
        break missingId;
      }

      id = R.id.text_email;
      AppCompatTextView textEmail = rootView.findViewById(R.id.text_email);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_full_name;
      AppCompatTextView textFullName = rootView.findViewById(R.id.text_full_name);
      if (textFullName == null) {
        break missingId;
      }

      id = R.id.text_password;
      AppCompatTextView textPassword = rootView.findViewById(R.id.text_password);
      if (textPassword == null) {
        break missingId;
      }

      id = R.id.textReferal;
      AppCompatTextView textReferal = rootView.findViewById(R.id.textReferal);
      if (textReferal == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view. The cast requires the root to be a
      // ConstraintLayout; otherwise it throws ClassCastException instead of the missing-view
      // error.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, btnShowPassword,
          btnShowPasswordConfir, btnSignup, checkboxAgree, edBirthday, edConfirPassword, edEmail,
          edFullName, edPassword, edReferal, edTermCondition, guideline, mainLayout,
          progressCircular, scrollView, textBirthday, textConfirPassword, textEmail, textFullName,
          textPassword, textReferal);
    }
    // Example: if edEmail is absent, the break happens with id equal to R.id.edEmail, so the
    // message ends with that view's full resource name and the remaining fourteen lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as this same NullPointerException type, distinguished only by
    // the resource name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
