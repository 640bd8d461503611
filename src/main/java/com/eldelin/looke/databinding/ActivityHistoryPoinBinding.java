/*
 * Gives typed access to the point-history layout: a back icon, a loading bar, a list and a
 * heading. The inflate overloads inflate the layout and hand it to bind, which resolves all four
 * views by ID before constructing the binding. Afterwards the fields stay fixed to that view tree.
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

public final class ActivityHistoryPoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final AppCompatTextView tvWordHistory;

  private ActivityHistoryPoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvHistory, @NonNull AppCompatTextView tvWordHistory) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pbLoading = pbLoading;
    this.rvHistory = rvHistory;
    this.tvWordHistory = tvWordHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryPoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryPoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so that bind receives the inflated root and not the parent.
    // When attaching, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_history_poin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryPoinBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run ivBack, pbLoading, rvHistory, tvWordHistory. The first one that returns null
    // ends the block, and id then names it in the exception.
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

      id = R.id.rvHistory;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tvWordHistory;
      AppCompatTextView tvWordHistory = rootView.findViewById(id);
      if (tvWordHistory == null) {
        break missingId;
      }

      // Reached only when all four views exist. The root must be a ConstraintLayout, or the cast
      // throws.
      return new ActivityHistoryPoinBinding((ConstraintLayout) rootView, ivBack, pbLoading,
          rvHistory, tvWordHistory);
    }
    // Converts the failing numeric ID into a resource name such as package:id/rvHistory for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
