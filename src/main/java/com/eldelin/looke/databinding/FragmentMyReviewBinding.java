/*
 * Binds the fragment_my_review layout, a ConstraintLayout root that contains a RecyclerView and a
 * ShimmerStateView. The inflate overloads create the tree and call bind, which finds both children
 * by ID before building the instance. A caller therefore gets either a complete binding or an
 * exception naming the first missing ID.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;
import com.eldelin.looke.common.view.ShimmerStateView;

public final class FragmentMyReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding sets nothing on this RecyclerView; the caller supplies its adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerviewMyReview;

  @NonNull
  public final ShimmerStateView shimmerMyReview;

  private FragmentMyReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewMyReview, @NonNull ShimmerStateView shimmerMyReview) {
    this.rootView = rootView;
    this.recyclerviewMyReview = recyclerviewMyReview;
    this.shimmerMyReview = shimmerMyReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's own layout_ attributes are not turned into layout parameters,
   * and the view stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentMyReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyReviewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The recycler view is checked before the shimmer view, so if both are missing the exception
    // names recyclerview_my_review.
    missingId: {
      id = R.id.recyclerview_my_review;
      RecyclerView recyclerviewMyReview = rootView.findViewById(id);
      if (recyclerviewMyReview == null) {
        break missingId;
      }

      id = R.id.shimmer_my_review;
      ShimmerStateView shimmerMyReview = rootView.findViewById(id);
      if (shimmerMyReview == null) {
        break missingId;
      }

      return new FragmentMyReviewBinding((ConstraintLayout) rootView, recyclerviewMyReview,
          shimmerMyReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
