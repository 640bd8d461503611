/*
 * Wraps the sign-up layout, either inflating R.layout.activity_sign_up_mission or taking an
 * existing root, and resolves fourteen views by id into final fields. Both inflate overloads end
 * in bind. bind checks each id in a fixed order and, once all fourteen are found, casts the root
 * to ConstraintLayout and calls the private constructor. An absent id surfaces as an exception
 * naming the first one missing, so a holder never exists with null fields.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;
import com.eldelin.looke.common.util.SwipeDisabledViewPager;

public final class ActivitySignUpMissionBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout linProggress;

  /**
   * pbLoading and pbLoadingContent are two separate ProgressBar views with distinct ids; bind
   * fails if either is absent.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbLoadingContent;

  @NonNull
  public final AppCompatTextView tvNumberOne;

  @NonNull
  public final AppCompatTextView tvNumberThree;

  @NonNull
  public final AppCompatTextView tvNumberTwo;

  @NonNull
  public final AppCompatTextView tvWordRegister;

  @NonNull
  public final AppCompatTextView tvWordTheGoddes;

  @NonNull
  public final AppCompatTextView tvWordVerification;

  @NonNull
  public final AppCompatTextView tvWordWelcome;

  /**
   * bind casts whatever view carries this id to SwipeDisabledViewPager, so the layout must declare
   * that class there or a ClassCastException follows.
   */
  @NonNull
  public final SwipeDisabledViewPager vpSignUp;

  /**
   * Private, reached only from bind after all fourteen lookups succeed; it stores the references
   * and checks nothing.
   */
  private ActivitySignUpMissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull ConstraintLayout constraintBottom,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout linProggress,
      @NonNull ProgressBar pbLoading, @NonNull ProgressBar pbLoadingContent,
      @NonNull AppCompatTextView tvNumberOne, @NonNull AppCompatTextView tvNumberThree,
      @NonNull AppCompatTextView tvNumberTwo, @NonNull AppCompatTextView tvWordRegister,
      @NonNull AppCompatTextView tvWordTheGoddes, @NonNull AppCompatTextView tvWordVerification,
      @NonNull AppCompatTextView tvWordWelcome, @NonNull SwipeDisabledViewPager vpSignUp) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.constraintBottom = constraintBottom;
    this.ivBack = ivBack;
    this.linProggress = linProggress;
    this.pbLoading = pbLoading;
    this.pbLoadingContent = pbLoadingContent;
    this.tvNumberOne = tvNumberOne;
    this.tvNumberThree = tvNumberThree;
    this.tvNumberTwo = tvNumberTwo;
    this.tvWordRegister = tvWordRegister;
    this.tvWordTheGoddes = tvWordTheGoddes;
    this.tvWordVerification = tvWordVerification;
    this.tvWordWelcome = tvWordWelcome;
    this.vpSignUp = vpSignUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching; parent still supplies layout params when
    // present.
    View root = inflater.inflate(R.layout.activity_sign_up_mission, parent, false);
    // attachToParent true requires a non-null parent. Attaching happens before bind, so a bind
    // failure leaves the root already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field declaration order, in which tvNumberThree comes before tvNumberTwo. If
   * both are absent, the message names tvNumberThree.
   */
  @NonNull
  public static ActivitySignUpMissionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.constraintBottom;
      ConstraintLayout constraintBottom = rootView.findViewById(id);
      if (constraintBottom == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linProggress;
      LinearLayout linProggress = rootView.findViewById(id);
      if (linProggress == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pbLoadingContent;
      ProgressBar pbLoadingContent = rootView.findViewById(id);
      if (pbLoadingContent == null) {
        break missingId;
      }

      id = R.id.tvNumberOne;
      AppCompatTextView tvNumberOne = rootView.findViewById(id);
      if (tvNumberOne == null) {
        break missingId;
      }

      id = R.id.tvNumberThree;
      AppCompatTextView tvNumberThree = rootView.findViewById(id);
      if (tvNumberThree == null) {
        break missingId;
      }

      id = R.id.tvNumberTwo;
      AppCompatTextView tvNumberTwo = rootView.findViewById(id);
      if (tvNumberTwo == null) {
        break missingId;
      }

      id = R.id.tvWordRegister;
      AppCompatTextView tvWordRegister = rootView.findViewById(id);
      if (tvWordRegister == null) {
        break missingId;
      }

      id = R.id.tvWordTheGoddes;
      AppCompatTextView tvWordTheGoddes = rootView.findViewById(id);
      if (tvWordTheGoddes == null) {
        break missingId;
      }

      id = R.id.tvWordVerification;
      AppCompatTextView tvWordVerification = rootView.findViewById(id);
      if (tvWordVerification == null) {
        break missingId;
      }

      id = R.id.tvWordWelcome;
      AppCompatTextView tvWordWelcome = rootView.findViewById(id);
      if (tvWordWelcome == null) {
        break missingId;
      }

      id = R.id.vpSignUp;
      SwipeDisabledViewPager vpSignUp = rootView.findViewById(id);
      if (vpSignUp == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child id is reported before a wrong root type would
      // be.
      return new ActivitySignUpMissionBinding((ConstraintLayout) rootView, btnNext,
          constraintBottom, ivBack, linProggress, pbLoading, pbLoadingContent, tvNumberOne,
          tvNumberThree, tvNumberTwo, tvWordRegister, tvWordTheGoddes, tvWordVerification,
          tvWordWelcome, vpSignUp);
    }
    // id still holds the failing lookup's id. Example: if linProggress is absent, btnNext,
    // constraintBottom and ivBack resolve, the fourth lookup breaks, and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
