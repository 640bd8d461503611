/*
 * Binds the eight views of fragment_forgot_password under a ConstraintLayout root. They are a send
 * button, an email edit field, an inner ConstraintLayout, a progress bar, a ScrollView and three
 * text views. Two of the fields, mainLayoutForgot and scrollViewForgot, are containers found by ID
 * like the leaf views, while the root itself is kept separately in rootView for getRoot. Both
 * inflate overloads end in bind, which either returns a complete holder or throws
 * NullPointerException for an ID it cannot resolve.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final AppCompatEditText edEmail;

  /**
   * findViewById also matches the view it is called on. If the root itself carries
   * main_layout_forgot, this field and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout mainLayoutForgot;

  /**
   * Its ID constant comes from com.chaos.view.R, not the app's R. The view at that ID must still
   * be a ProgressBar or subclass.
   */
  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final ScrollView scrollViewForgot;

  @NonNull
  public final AppCompatTextView textEmail;

  @NonNull
  public final AppCompatTextView textMessage;

  @NonNull
  public final AppCompatTextView textRetrive;

  /**
   * Only bind calls this, with arguments in the same order as the fields. Swapping the two
   * ConstraintLayout parameters would still compile, but would give rootView and mainLayoutForgot
   * each other's views.
   */
  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSend, @NonNull AppCompatEditText edEmail,
      @NonNull ConstraintLayout mainLayoutForgot, @NonNull ProgressBar progressCircular,
      @NonNull ScrollView scrollViewForgot, @NonNull AppCompatTextView textEmail,
      @NonNull AppCompatTextView textMessage, @NonNull AppCompatTextView textRetrive) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edEmail = edEmail;
    this.mainLayoutForgot = mainLayoutForgot;
    this.progressCircular = progressCircular;
    this.scrollViewForgot = scrollViewForgot;
    this.textEmail = textEmail;
    this.textMessage = textMessage;
    this.textRetrive = textRetrive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done by addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnSend;
      AppCompatButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ed_email;
      AppCompatEditText edEmail = rootView.findViewById(id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.main_layout_forgot;
      ConstraintLayout mainLayoutForgot = rootView.findViewById(id);
      if (mainLayoutForgot == null) {
        break missingId;
      }

      // The only lookup using the com.chaos.view.R ID class. A failure here reports that ID's
      // resource name like any other.
      id = com.chaos.view.R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      // Looked up as a descendant (or the root itself) like any other view. Its ScrollView type is
      // enforced by the assignment.
      id = R.id.scrollViewForgot;
      ScrollView scrollViewForgot = rootView.findViewById(id);
      if (scrollViewForgot == null) {
        break missingId;
      }

      id = R.id.text_email;
      AppCompatTextView textEmail = rootView.findViewById(id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_message;
      AppCompatTextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_retrive;
      AppCompatTextView textRetrive = rootView.findViewById(id);
      if (textRetrive == null) {
        break missingId;
      }

      // The view passed to bind must be a ConstraintLayout. A different root type throws
      // ClassCastException after all eight lookups succeed.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, btnSend, edEmail,
          mainLayoutForgot, progressCircular, scrollViewForgot, textEmail, textMessage, textRetrive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
