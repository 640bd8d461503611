/*
 * Holds the views of the all-mission layout: a back icon, a progress bar, a RecyclerView and a
 * label, plus the root. inflate builds the tree from R.layout.activity_all_mission and passes it
 * to bind. bind looks up the four ids in order and builds the object only if all four are present;
 * otherwise it throws, naming the first missing id.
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

public final class ActivityAllMissionBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's top element must have
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Only the RecyclerView itself is bound here. Its adapter and item views are not part of this
   * object.
   */
  @NonNull
  public final RecyclerView rvMission;

  @NonNull
  public final AppCompatTextView tvWordAllMission;

  private ActivityAllMissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvMission, @NonNull AppCompatTextView tvWordAllMission) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pbLoading = pbLoading;
    this.rvMission = rvMission;
    this.tvWordAllMission = tvWordAllMission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. parent only supplies layout params, so attachToParent true
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_all_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllMissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw with id set to the failed lookup. If both
    // pbLoading and rvMission were missing, pbLoading is reported because it is checked first.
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

      id = R.id.tvWordAllMission;
      AppCompatTextView tvWordAllMission = rootView.findViewById(id);
      if (tvWordAllMission == null) {
        break missingId;
      }

      return new ActivityAllMissionBinding((ConstraintLayout) rootView, ivBack, pbLoading,
          rvMission, tvWordAllMission);
    }
    // The name comes back in package:type/entry form, for example ending in id/rvMission.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
