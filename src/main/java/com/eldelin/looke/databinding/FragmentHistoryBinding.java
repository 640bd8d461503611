/*
 * Binds four views of fragment_history under a NestedScrollView root: a CardView, a RecyclerView,
 * a text view and a ShimmerStateView from the app's common.view package. inflate creates the tree
 * and passes it to bind, which hands all four to the private constructor once each is found. The
 * holder only stores references and sets no adapter, text or state on any view.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;
import com.eldelin.looke.common.view.ShimmerStateView;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardHistory;

  @NonNull
  public final RecyclerView recyclerviewHistory;

  @NonNull
  public final AppCompatTextView seeMore;

  /**
   * Typed as the app's own ShimmerStateView, so the view at shimmer_history must be that class or
   * a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ShimmerStateView shimmerHistory;

  /**
   * Reached only from bind, after all four lookups have succeeded.
   */
  private FragmentHistoryBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardHistory, @NonNull RecyclerView recyclerviewHistory,
      @NonNull AppCompatTextView seeMore, @NonNull ShimmerStateView shimmerHistory) {
    this.rootView = rootView;
    this.cardHistory = cardHistory;
    this.recyclerviewHistory = recyclerviewHistory;
    this.seeMore = seeMore;
    this.shimmerHistory = shimmerHistory;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done by addView, which requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run card_history, recyclerview_history, see_more, shimmer_history. That order
    // decides which ID is reported when more than one is absent.
    missingId: {
      id = R.id.card_history;
      CardView cardHistory = rootView.findViewById(id);
      if (cardHistory == null) {
        break missingId;
      }

      id = R.id.recyclerview_history;
      RecyclerView recyclerviewHistory = rootView.findViewById(id);
      if (recyclerviewHistory == null) {
        break missingId;
      }

      id = R.id.see_more;
      AppCompatTextView seeMore = rootView.findViewById(id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.shimmer_history;
      ShimmerStateView shimmerHistory = rootView.findViewById(id);
      if (shimmerHistory == null) {
        break missingId;
      }

      // The view passed to bind must be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new FragmentHistoryBinding((NestedScrollView) rootView, cardHistory,
          recyclerviewHistory, seeMore, shimmerHistory);
    }
    // id holds the ID of the lookup that just returned null, since each check breaks immediately
    // after its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
