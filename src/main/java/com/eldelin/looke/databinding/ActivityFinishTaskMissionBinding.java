/*
 * Gives typed access to the six views of the mission-finished layout. Both inflate overloads
 * inflate the layout and delegate to bind, which looks up each view by ID before building the
 * binding. A missing view stops construction with a NullPointerException naming that view's
 * resource.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ActivityFinishTaskMissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLihat;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivMission;

  @NonNull
  public final AppCompatTextView tvTotalPoin;

  @NonNull
  public final AppCompatTextView tvWordBerhasil;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ActivityFinishTaskMissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLihat, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivMission,
      @NonNull AppCompatTextView tvTotalPoin, @NonNull AppCompatTextView tvWordBerhasil) {
    this.rootView = rootView;
    this.btnLihat = btnLihat;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivMission = ivMission;
    this.tvTotalPoin = tvTotalPoin;
    this.tvWordBerhasil = tvWordBerhasil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishTaskMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishTaskMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout root rather than the parent, then
    // attaches by hand. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_finish_task_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishTaskMissionBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block with id still holding the failed lookup. With
    // btnLihat and ivBack both missing, the message names btnLihat, because lookups run in field
    // order.
    missingId: {
      id = R.id.btnLihat;
      AppCompatButton btnLihat = rootView.findViewById(id);
      if (btnLihat == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivMission;
      AppCompatImageView ivMission = rootView.findViewById(id);
      if (ivMission == null) {
        break missingId;
      }

      id = R.id.tvTotalPoin;
      AppCompatTextView tvTotalPoin = rootView.findViewById(id);
      if (tvTotalPoin == null) {
        break missingId;
      }

      id = R.id.tvWordBerhasil;
      AppCompatTextView tvWordBerhasil = rootView.findViewById(id);
      if (tvWordBerhasil == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the passed root is a ConstraintLayout.
      return new ActivityFinishTaskMissionBinding((ConstraintLayout) rootView, btnLihat, ivBack,
          ivImage, ivMission, tvTotalPoin, tvWordBerhasil);
    }
    // Only reached through a break. The resource name makes the failure readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
