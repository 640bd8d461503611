/*
 * Turns the fragment_articel layout into a typed holder for a ConstraintLayout root and eleven
 * children. Among them are a SearchView, a RecyclerView, a NestedScrollView, a progress bar, a
 * button, a library ArcView and a ShimmerStateView from the app's common.view package. inflate
 * creates the tree and delegates to bind, which looks each child up by id in a fixed order and
 * builds the instance only when all are found. Library and app views are looked up exactly like
 * platform ones, so each must appear in the layout under its id and type.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.shapeofview.shapes.ArcView;
import com.eldelin.looke.R;
import com.eldelin.looke.common.view.ShimmerStateView;

public final class FragmentArticelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnFilter;

  @NonNull
  public final AppCompatImageView imageHeader;

  /**
   * Typed as the shape library's ArcView. The assignment in bind casts findViewById's result, so a
   * view of another class under layout_header throws ClassCastException there rather than
   * NullPointerException.
   */
  @NonNull
  public final ArcView layoutHeader;

  @NonNull
  public final NestedScrollView nestedscroll;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView recyclerviewArticel;

  @NonNull
  public final AppCompatButton scrollUp;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ShimmerStateView shimmerArticel;

  @NonNull
  public final AppCompatTextView textLatestArticel;

  @NonNull
  public final AppCompatTextView textTitle;

  private FragmentArticelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnFilter, @NonNull AppCompatImageView imageHeader,
      @NonNull ArcView layoutHeader, @NonNull NestedScrollView nestedscroll,
      @NonNull ProgressBar progressCircular, @NonNull RecyclerView recyclerviewArticel,
      @NonNull AppCompatButton scrollUp, @NonNull SearchView searchView,
      @NonNull ShimmerStateView shimmerArticel, @NonNull AppCompatTextView textLatestArticel,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.imageHeader = imageHeader;
    this.layoutHeader = layoutHeader;
    this.nestedscroll = nestedscroll;
    this.progressCircular = progressCircular;
    this.recyclerviewArticel = recyclerviewArticel;
    this.scrollUp = scrollUp;
    this.searchView = searchView;
    this.shimmerArticel = shimmerArticel;
    this.textLatestArticel = textLatestArticel;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and returns an unattached root that a caller can add to a container
   * later.
   */
  @NonNull
  public static FragmentArticelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. When attachToParent is true, parent.addView adds the
    // root with the LayoutParams the inflater built from parent, and the binding still wraps the
    // layout root instead of parent.
    View root = inflater.inflate(R.layout.fragment_articel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on an existing view; bind does no inflating and only reads the tree.
   */
  @NonNull
  public static FragmentArticelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Eleven lookups, each preceded by the id assignment that the error message relies on. For
    // example, with btn_filter and image_header present but layout_header absent, the third break
    // leaves id at R.id.layout_header.
    missingId: {
      id = R.id.btn_filter;
      AppCompatImageView btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.image_header;
      AppCompatImageView imageHeader = rootView.findViewById(id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ArcView layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.nestedscroll;
      NestedScrollView nestedscroll = rootView.findViewById(id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.recyclerview_articel;
      RecyclerView recyclerviewArticel = rootView.findViewById(id);
      if (recyclerviewArticel == null) {
        break missingId;
      }

      id = R.id.scroll_up;
      AppCompatButton scrollUp = rootView.findViewById(id);
      if (scrollUp == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shimmer_articel;
      ShimmerStateView shimmerArticel = rootView.findViewById(id);
      if (shimmerArticel == null) {
        break missingId;
      }

      id = R.id.text_latest_articel;
      AppCompatTextView textLatestArticel = rootView.findViewById(id);
      if (textLatestArticel == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout makes the root's class part of the contract; any
      // other root type fails here with ClassCastException.
      return new FragmentArticelBinding((ConstraintLayout) rootView, btnFilter, imageHeader,
          layoutHeader, nestedscroll, progressCircular, recyclerviewArticel, scrollUp, searchView,
          shimmerArticel, textLatestArticel, textTitle);
    }
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
