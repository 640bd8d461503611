/*
 * Holds typed references to the views of the settings layout, whose root is a ConstraintLayout.
 * The inflate methods inflate R.layout.fragment_setting and pass the tree to bind, which can also
 * be called directly on an existing tree. bind finds 15 views by id in a fixed order and throws on
 * the first one that is absent, so each field of a constructed instance is non-null.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.eldelin.looke.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RoundRectView from the shapeofview library, looked up under R.id.background.
   */
  @NonNull
  public final RoundRectView background;

  @NonNull
  public final AppCompatTextView textAppVersion;

  @NonNull
  public final AppCompatTextView textAppVersionHeader;

  @NonNull
  public final AppCompatTextView textChangePassword;

  @NonNull
  public final AppCompatTextView textLanguage;

  @NonNull
  public final AppCompatTextView textLanguageSelected;

  @NonNull
  public final AppCompatTextView textNotif;

  @NonNull
  public final AppCompatTextView textNotifSelected;

  @NonNull
  public final AppCompatTextView textPrivacyPolicy;

  @NonNull
  public final AppCompatTextView textTermCondition;

  /**
   * This field and view2 through view5 are plain View instances, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Private so only bind creates instances, after it has null-checked every argument; no checks
   * are repeated here.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectView background, @NonNull AppCompatTextView textAppVersion,
      @NonNull AppCompatTextView textAppVersionHeader,
      @NonNull AppCompatTextView textChangePassword, @NonNull AppCompatTextView textLanguage,
      @NonNull AppCompatTextView textLanguageSelected, @NonNull AppCompatTextView textNotif,
      @NonNull AppCompatTextView textNotifSelected,
      @NonNull AppCompatTextView textPrivacyPolicy, @NonNull AppCompatTextView textTermCondition,
      @NonNull View view, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5) {
    this.rootView = rootView;
    this.background = background;
    this.textAppVersion = textAppVersion;
    this.textAppVersionHeader = textAppVersionHeader;
    this.textChangePassword = textChangePassword;
    this.textLanguage = textLanguage;
    this.textLanguageSelected = textLanguageSelected;
    this.textNotif = textNotif;
    this.textNotifSelected = textNotifSelected;
    this.textPrivacyPolicy = textPrivacyPolicy;
    this.textTermCondition = textTermCondition;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes get no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so root is the new view; a non-null parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // When attachToParent is true, parent must be non-null, and a failed bind then throws after
    // the root was already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Example: if text_notif is missing, six lookups succeed, the seventh breaks with id equal to
    // R.id.text_notif, and the thrown message names that id.
    missingId: {
      id = R.id.background;
      RoundRectView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.text_app_version;
      AppCompatTextView textAppVersion = rootView.findViewById(id);
      if (textAppVersion == null) {
        break missingId;
      }

      id = R.id.text_app_version_header;
      AppCompatTextView textAppVersionHeader = rootView.findViewById(id);
      if (textAppVersionHeader == null) {
        break missingId;
      }

      id = R.id.text_change_password;
      AppCompatTextView textChangePassword = rootView.findViewById(id);
      if (textChangePassword == null) {
        break missingId;
      }

      id = R.id.text_language;
      AppCompatTextView textLanguage = rootView.findViewById(id);
      if (textLanguage == null) {
        break missingId;
      }

      id = R.id.text_language_selected;
      AppCompatTextView textLanguageSelected = rootView.findViewById(id);
      if (textLanguageSelected == null) {
        break missingId;
      }

      id = R.id.text_notif;
      AppCompatTextView textNotif = rootView.findViewById(id);
      if (textNotif == null) {
        break missingId;
      }

      id = R.id.text_notif_selected;
      AppCompatTextView textNotifSelected = rootView.findViewById(id);
      if (textNotifSelected == null) {
        break missingId;
      }

      id = R.id.text_privacy_policy;
      AppCompatTextView textPrivacyPolicy = rootView.findViewById(id);
      if (textPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.text_term_condition;
      AppCompatTextView textTermCondition = rootView.findViewById(id);
      if (textTermCondition == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only after all 15 lookups found their view.
      return new FragmentSettingBinding((ConstraintLayout) rootView, background, textAppVersion,
          textAppVersionHeader, textChangePassword, textLanguage, textLanguageSelected, textNotif,
          textNotifSelected, textPrivacyPolicy, textTermCondition, view, view2, view3, view4, view5);
    }
    // The id still holds the failed lookup, and getResourceName renders it as a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
