/*
 * Binds fragment_verification_mission, a ConstraintLayout with an image view ivBg and two text
 * views, tvWordSuccess and tvWordYou. inflate produces the tree and hands it to bind, which checks
 * ivBg, tvWordSuccess and tvWordYou in that order and throws with the name of the first one
 * absent. Otherwise it passes all three to the private constructor, so none of the public fields
 * is ever null.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class FragmentVerificationMissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatTextView tvWordSuccess;

  @NonNull
  public final AppCompatTextView tvWordYou;

  private FragmentVerificationMissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatTextView tvWordSuccess,
      @NonNull AppCompatTextView tvWordYou) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvWordSuccess = tvWordSuccess;
    this.tvWordYou = tvWordYou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, the view bind needs. Attaching is
    // done separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_verification_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationMissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each check breaks before the later lookups run, so with both ivBg and tvWordYou missing only
    // ivBg is reported.
    missingId: {
      id = R.id.ivBg;
      AppCompatImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvWordSuccess;
      AppCompatTextView tvWordSuccess = rootView.findViewById(id);
      if (tvWordSuccess == null) {
        break missingId;
      }

      id = R.id.tvWordYou;
      AppCompatTextView tvWordYou = rootView.findViewById(id);
      if (tvWordYou == null) {
        break missingId;
      }

      // The cast fixes ConstraintLayout as the required root element of the layout.
      return new FragmentVerificationMissionBinding((ConstraintLayout) rootView, ivBg,
          tvWordSuccess, tvWordYou);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
