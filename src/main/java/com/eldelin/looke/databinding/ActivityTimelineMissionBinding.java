/*
 * Gives typed access to the six required children of the activity_timeline_mission layout plus its
 * root. Both inflate overloads hand the new tree to bind, which checks the ids in a fixed order,
 * aborts at the first one absent, and otherwise builds an instance whose final fields never
 * change. getRoot returns the root ConstraintLayout for the caller to display.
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

public final class ActivityTimelineMissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Only the RecyclerView itself is located here; its adapter and layout manager are left for the
   * caller to set up.
   */
  @NonNull
  public final RecyclerView rvTimeline;

  @NonNull
  public final AppCompatTextView tvWordTimeline;

  private ActivityTimelineMissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivImage, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvTimeline, @NonNull AppCompatTextView tvWordTimeline) {
    this.rootView = rootView;
    this.content = content;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.pbLoading = pbLoading;
    this.rvTimeline = rvTimeline;
    this.tvWordTimeline = tvWordTimeline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimelineMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes stay unresolved until the view is
    // attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimelineMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by a separate addView rather than by the inflater, so a true value
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_timeline_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimelineMissionBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id keeps the id of the lookup in progress, so after a break it names exactly the first
    // absent view in the order below.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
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

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvTimeline;
      RecyclerView rvTimeline = rootView.findViewById(id);
      if (rvTimeline == null) {
        break missingId;
      }

      id = R.id.tvWordTimeline;
      AppCompatTextView tvWordTimeline = rootView.findViewById(id);
      if (tvWordTimeline == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's outermost view is a ConstraintLayout;
      // otherwise ClassCastException is raised after the children were all found.
      return new ActivityTimelineMissionBinding((ConstraintLayout) rootView, content, ivBack,
          ivImage, pbLoading, rvTimeline, tvWordTimeline);
    }
    // For example, if rvTimeline is absent, the message ends with its package name followed by
    // id/rvTimeline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
