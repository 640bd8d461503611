/*
 * Holds typed references to the five required views of the activity_mission layout: a back icon, a
 * loading bar, a list, an empty-state text and a header text. Instances come only through bind,
 * either directly or through inflate, and bind stops at the first missing view with an exception
 * naming its id.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ActivityMissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is final and non-null once bind returns, so callers can use the fields without
   * null checks.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvMission;

  @NonNull
  public final AppCompatTextView tvEmptyMission;

  @NonNull
  public final AppCompatTextView tvWordHistory;

  private ActivityMissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvMission, @NonNull AppCompatTextView tvEmptyMission,
      @NonNull AppCompatTextView tvWordHistory) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pbLoading = pbLoading;
    this.rvMission = rvMission;
    this.tvEmptyMission = tvEmptyMission;
    this.tvWordHistory = tvWordHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment keeps the returned view as the layout root. The parent, when
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_mission, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are checked in declaration order, so with two views missing, only the one looked up
    // first, such as pbLoading before rvMission, appears in the exception.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvMission;
      RecyclerView rvMission = rootView.findViewById(id);
      if (rvMission == null) {
        break missingId;
      }

      id = R.id.tvEmptyMission;
      AppCompatTextView tvEmptyMission = rootView.findViewById(id);
      if (tvEmptyMission == null) {
        break missingId;
      }

      id = R.id.tvWordHistory;
      AppCompatTextView tvWordHistory = rootView.findViewById(id);
      if (tvWordHistory == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, since rootView is cast here.
      return new ActivityMissionBinding((ConstraintLayout) rootView, ivBack, pbLoading, rvMission,
          tvEmptyMission, tvWordHistory);
    }
    // The int id is turned into its resource name so the message points to the layout entry, for
    // example package:id/tvEmptyMission.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
