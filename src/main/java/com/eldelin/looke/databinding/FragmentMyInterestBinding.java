/*
 * Holds the views of the fragment_my_interest layout under a NestedScrollView root: a save button,
 * a progress bar, a RecyclerView and a ShimmerStateView. Either inflate overload passes the new
 * tree to bind. bind resolves the four IDs in order and throws on the first one absent, so every
 * field of a returned binding is non-null. The instance only stores references; whoever holds it
 * shows or hides these views.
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

public final class FragmentMyInterestBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView recyclerViewInterest;

  /**
   * Typed as ShimmerStateView, so the layout must declare that class under the shimmerInteres ID,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ShimmerStateView shimmerInteres;

  private FragmentMyInterestBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnSave, @NonNull ProgressBar progressCircular,
      @NonNull RecyclerView recyclerViewInterest, @NonNull ShimmerStateView shimmerInteres) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.progressCircular = progressCircular;
    this.recyclerViewInterest = recyclerViewInterest;
    this.shimmerInteres = shimmerInteres;
  }

  /**
   * Returns NestedScrollView rather than View, matching the cast made in bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater even when not attaching, so the root's layout parameters
   * are built for that parent.
   */
  @NonNull
  public static FragmentMyInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyInterestBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // progress_circular is also used as an ID by the login binding, but bind only searches under
    // the given root, so the two never mix.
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

      id = R.id.recyclerViewInterest;
      RecyclerView recyclerViewInterest = rootView.findViewById(id);
      if (recyclerViewInterest == null) {
        break missingId;
      }

      id = R.id.shimmerInteres;
      ShimmerStateView shimmerInteres = rootView.findViewById(id);
      if (shimmerInteres == null) {
        break missingId;
      }

      return new FragmentMyInterestBinding((NestedScrollView) rootView, btnSave, progressCircular,
          recyclerViewInterest, shimmerInteres);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
