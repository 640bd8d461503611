/*
 * Wraps a view tree inflated from the activity_list_task_mission layout and holds its seven
 * required child views as final fields. Callers either use inflate, which inflates the layout and
 * passes the root to bind, or call bind on a tree they already have. Both paths end in the private
 * constructor, so a built instance never holds a null view.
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

public final class ActivityListTaskMissionBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout, and handed back by getRoot
   * for the caller to attach or display.
   */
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

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final AppCompatTextView tvWordSubmit;

  @NonNull
  public final AppCompatTextView tvWordTask;

  private ActivityListTaskMissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivImage, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvTask, @NonNull AppCompatTextView tvWordSubmit,
      @NonNull AppCompatTextView tvWordTask) {
    this.rootView = rootView;
    this.content = content;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.pbLoading = pbLoading;
    this.rvTask = rvTask;
    this.tvWordSubmit = tvWordSubmit;
    this.tvWordTask = tvWordTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListTaskMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListTaskMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params. Attaching is
    // done below instead, because inflating with attachToRoot true would return the parent rather
    // than the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_list_task_mission, parent, false);
    // attachToParent may be true only with a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListTaskMissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before the null test, so breaking out of this block leaves id
    // naming the first missing view, and later views are never looked up.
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

      id = R.id.rvTask;
      RecyclerView rvTask = rootView.findViewById(id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.tvWordSubmit;
      AppCompatTextView tvWordSubmit = rootView.findViewById(id);
      if (tvWordSubmit == null) {
        break missingId;
      }

      id = R.id.tvWordTask;
      AppCompatTextView tvWordTask = rootView.findViewById(id);
      if (tvWordTask == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout, or a ClassCastException
      // is raised here.
      return new ActivityListTaskMissionBinding((ConstraintLayout) rootView, content, ivBack,
          ivImage, pbLoading, rvTask, tvWordSubmit, tvWordTask);
    }
    // For example, if rvTask were absent, id would still hold R.id.rvTask, and the message would
    // end with its full name in package:id/rvTask form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
