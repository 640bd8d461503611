/*
 * Binds fragment_video, a ConstraintLayout holding six views: an image view btnFilter, a
 * NestedScrollView, a RecyclerView, a scroll-up button, a SearchView and a ShimmerStateView from
 * the app's common view package. inflate builds the tree and passes it to bind, which finds the
 * six views by ID in field order and throws with the resource name of the first one missing.
 * Otherwise it stores them through the private constructor. Because findViewById searches the
 * whole subtree, views nested inside the NestedScrollView are still found from the root.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;
import com.eldelin.looke.common.view.ShimmerStateView;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnFilter;

  @NonNull
  public final NestedScrollView nestedscroll;

  @NonNull
  public final RecyclerView recyclerviewVideo;

  @NonNull
  public final AppCompatButton scrollUp;

  /**
   * This is the AppCompat SearchView, not android.widget.SearchView, so the layout must declare
   * that class under searchViewVideo or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SearchView searchViewVideo;

  /**
   * Typed as the app's own ShimmerStateView, so the layout must declare that custom view under
   * shimmer_video.
   */
  @NonNull
  public final ShimmerStateView shimmerVideo;

  private FragmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnFilter, @NonNull NestedScrollView nestedscroll,
      @NonNull RecyclerView recyclerviewVideo, @NonNull AppCompatButton scrollUp,
      @NonNull SearchView searchViewVideo, @NonNull ShimmerStateView shimmerVideo) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.nestedscroll = nestedscroll;
    this.recyclerviewVideo = recyclerviewVideo;
    this.scrollUp = scrollUp;
    this.searchViewVideo = searchViewVideo;
    this.shimmerVideo = shimmerVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the ConstraintLayout itself, not parent. When
    // attachToParent is true the layout is added afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnFilter;
      AppCompatImageView btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.nestedscroll;
      NestedScrollView nestedscroll = rootView.findViewById(id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.recyclerview_video;
      RecyclerView recyclerviewVideo = rootView.findViewById(id);
      if (recyclerviewVideo == null) {
        break missingId;
      }

      id = R.id.scroll_up;
      AppCompatButton scrollUp = rootView.findViewById(id);
      if (scrollUp == null) {
        break missingId;
      }

      id = R.id.searchViewVideo;

      SearchView searchViewVideo = rootView.findViewById(id);
      if (searchViewVideo == null) {
        break missingId;
      }

      id = R.id.shimmer_video;
      ShimmerStateView shimmerVideo = rootView.findViewById(id);
      if (shimmerVideo == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the six children were already checked for null
      // above.
      return new FragmentVideoBinding((ConstraintLayout) rootView, btnFilter, nestedscroll,
          recyclerviewVideo, scrollUp, searchViewVideo, shimmerVideo);
    }
    // A missing shimmer_video, for instance, produces a message ending in :id/shimmer_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
