/*
 * Gives typed access to the redeem-history layout, which has the same IDs as the point-history
 * screen plus a card view. Both inflate methods delegate to bind, which requires all five views to
 * be present before it builds an instance. If any view is missing, construction stops with a
 * NullPointerException naming its resource.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ActivityHistoryReedemPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvList;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final AppCompatTextView tvWordHistory;

  private ActivityHistoryReedemPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvList, @NonNull AppCompatImageView ivBack, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvHistory, @NonNull AppCompatTextView tvWordHistory) {
    this.rootView = rootView;
    this.cvList = cvList;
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
  public static ActivityHistoryReedemPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryReedemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so the returned binding always wraps the layout
    // root. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_history_reedem_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryReedemPointBinding bind(@NonNull View rootView) {
    int id;
    // The cvList lookup comes first, so a layout missing both cvList and a later view reports
    // cvList.
    missingId: {
      id = R.id.cvList;
      CardView cvList = rootView.findViewById(id);
      if (cvList == null) {
        break missingId;
      }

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

      // The ConstraintLayout cast fails with ClassCastException for any other root type.
      return new ActivityHistoryReedemPointBinding((ConstraintLayout) rootView, cvList, ivBack,
          pbLoading, rvHistory, tvWordHistory);
    }
    // Only reached after a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
