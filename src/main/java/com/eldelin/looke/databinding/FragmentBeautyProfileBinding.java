/*
 * Holds typed references to four children of the fragment_beauty_profile layout under a
 * NestedScrollView root: a save button, a progress bar, a RecyclerView and a ShimmerStateView.
 * inflate builds the tree, and bind resolves the four ids in order, constructing the holder only
 * when none is missing.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;
import com.eldelin.looke.common.view.ShimmerStateView;

public final class FragmentBeautyProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView recyclerviewBeauty;

  @NonNull
  public final ShimmerStateView shimmerBeauty;

  /**
   * Only bind calls this, so each argument has already been checked non-null.
   */
  private FragmentBeautyProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnSave, @NonNull ProgressBar progressCircular,
      @NonNull RecyclerView recyclerviewBeauty, @NonNull ShimmerStateView shimmerBeauty) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.progressCircular = progressCircular;
    this.recyclerviewBeauty = recyclerviewBeauty;
    this.shimmerBeauty = shimmerBeauty;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeautyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeautyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here on purpose; addView below does the attaching, so the returned root is
    // the layout's own.
    View root = inflater.inflate(R.layout.fragment_beauty_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeautyProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If btn_save and progress_circular are found but recyclerview_beauty is not, the block ends
    // with id equal to R.id.recyclerview_beauty, and that name goes into the exception.
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.recyclerview_beauty;
      RecyclerView recyclerviewBeauty = rootView.findViewById(id);
      if (recyclerviewBeauty == null) {
        break missingId;
      }

      id = R.id.shimmer_beauty;
      ShimmerStateView shimmerBeauty = rootView.findViewById(id);
      if (shimmerBeauty == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a NestedScrollView.
      return new FragmentBeautyProfileBinding((NestedScrollView) rootView, btnSave,
          progressCircular, recyclerviewBeauty, shimmerBeauty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
