package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.eldelin.looke.R;
import com.eldelin.looke.common.view.CustomSearchView;

/**
 * View binding for file fragment_product.xml.
 */
@SuppressWarnings("all")
public final class FragmentProductBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnFilter;

  @NonNull
  public final AppCompatImageView imageHeader;

  @NonNull
  public final AppCompatTextView noProduct;

  @NonNull
  public final RecyclerView recyclerviewCategoryProduct;

  @NonNull
  public final RecyclerView recyclerviewProduct;

  @NonNull
  public final CustomSearchView searchView;

  @NonNull
  public final ShimmerFrameLayout shimmerCategory;

  @NonNull
  public final ShimmerFrameLayout shimmerProduct;

  /**
   * Every argument has already been null-checked in bind, so each public field is non-null for the
   * life of the binding.
   */
  private FragmentProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnFilter, @NonNull AppCompatImageView imageHeader,
      @NonNull AppCompatTextView noProduct, @NonNull RecyclerView recyclerviewCategoryProduct,
      @NonNull RecyclerView recyclerviewProduct, @NonNull CustomSearchView searchView,
      @NonNull ShimmerFrameLayout shimmerCategory, @NonNull ShimmerFrameLayout shimmerProduct) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.imageHeader = imageHeader;
    this.noProduct = noProduct;
    this.recyclerviewCategoryProduct = recyclerviewCategoryProduct;
    this.recyclerviewProduct = recyclerviewProduct;
    this.searchView = searchView;
    this.shimmerCategory = shimmerCategory;
    this.shimmerProduct = shimmerProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of layout fragment_product.xml.
   *
   * @param inflater The LayoutInflater object that can be used to inflate
   * any views in the layout.
   */
  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of layout fragment_product.xml.
   *
   * @param inflater The LayoutInflater object that can be used to inflate
   * any views in the layout.
   * @param parent The parent that this layout will be attached to.
   * @param attachToParent Whether the inflated layout should be added to the parent.
   */
  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the result as the layout root. Attaching is done separately so the returned
    // binding always wraps this layout, not the parent.
    View view = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given View to a new instance of FragmentProductBinding.
   *
   * @param view The root view of a inflated layout.
   */
  @NonNull
  public static FragmentProductBinding bind(@NonNull View view) {
    int id;
    // All eight views are required. A layout without any one of them cannot be bound, and the
    // first absent one in this order sets id for the error message.
    missingId: {
      id = R.id.btnFilter;
      AppCompatImageView btnFilter = (AppCompatImageView) view.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.image_header;
      AppCompatImageView imageHeader = (AppCompatImageView) view.findViewById(id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.noProduct;
      AppCompatTextView noProduct = (AppCompatTextView) view.findViewById(id);
      if (noProduct == null) {
        break missingId;
      }

      id = R.id.recyclerviewCategoryProduct;
      RecyclerView recyclerviewCategoryProduct = (RecyclerView) view.findViewById(id);
      if (recyclerviewCategoryProduct == null) {
        break missingId;
      }

      id = R.id.recyclerviewProduct;
      RecyclerView recyclerviewProduct = (RecyclerView) view.findViewById(id);
      if (recyclerviewProduct == null) {
        break missingId;
      }

      id = R.id.searchView;
      // The view with this ID must be a CustomSearchView or a subclass. A plain SearchView under
      // the same ID throws ClassCastException.
      CustomSearchView searchView = (CustomSearchView) view.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shimmerCategory;
      ShimmerFrameLayout shimmerCategory = (ShimmerFrameLayout) view.findViewById(id);
      if (shimmerCategory == null) {
        break missingId;
      }

      id = R.id.shimmerProduct;
      ShimmerFrameLayout shimmerProduct = (ShimmerFrameLayout) view.findViewById(id);
      if (shimmerProduct == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Reordering these arguments must match the
      // constructor, since several share a type and would silently swap. For example, the two
      // RecyclerViews or the two ShimmerFrameLayouts.
      return new FragmentProductBinding((ConstraintLayout) view, btnFilter, imageHeader, noProduct,
          recyclerviewCategoryProduct, recyclerviewProduct, searchView, shimmerCategory,
          shimmerProduct);
    }
    // Reached only through a break, so id is always the ID of a view that was not found.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
