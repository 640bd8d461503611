package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.eldelin.looke.R;

/**
 * View binding for file fragment_product_reviewed.xml.
 */
@SuppressWarnings("all")
public final class FragmentProductReviewedBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView noProduct;

  @NonNull
  public final RecyclerView recyclerviewProduct;

  @NonNull
  public final ShimmerFrameLayout shimmerProduct;

  private FragmentProductReviewedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView noProduct, @NonNull RecyclerView recyclerviewProduct,
      @NonNull ShimmerFrameLayout shimmerProduct) {
    // All values come from bind after null checks, so none of these fields is null.
    this.rootView = rootView;
    this.noProduct = noProduct;
    this.recyclerviewProduct = recyclerviewProduct;
    this.shimmerProduct = shimmerProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of layout fragment_product_reviewed.xml.
   *
   * @param inflater The LayoutInflater object that can be used to inflate
   * any views in the layout.
   */
  @NonNull
  public static FragmentProductReviewedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of layout fragment_product_reviewed.xml.
   *
   * @param inflater The LayoutInflater object that can be used to inflate
   * any views in the layout.
   * @param parent The parent that this layout will be attached to.
   * @param attachToParent Whether the inflated layout should be added to the parent.
   */
  @NonNull
  public static FragmentProductReviewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root. The parent only supplies
    // layout params unless it is attached below.
    View view = inflater.inflate(R.layout.fragment_product_reviewed, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given View to a new instance of FragmentProductReviewedBinding.
   *
   * @param view The root view of a inflated layout.
   */
  @NonNull
  public static FragmentProductReviewedBinding bind(@NonNull View view) {
    int id;
    // Checks run noProduct, recyclerviewProduct, shimmerProduct. The first missing view stops the
    // block and its ID is reported below.
    missingId: {
      id = R.id.noProduct;
      AppCompatTextView noProduct = (AppCompatTextView) view.findViewById(id);
      if (noProduct == null) {
        break missingId;
      }

      id = R.id.recyclerviewProduct;
      RecyclerView recyclerviewProduct = (RecyclerView) view.findViewById(id);
      if (recyclerviewProduct == null) {
        break missingId;
      }

      id = R.id.shimmerProduct;
      ShimmerFrameLayout shimmerProduct = (ShimmerFrameLayout) view.findViewById(id);
      if (shimmerProduct == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException. The two
      // RecyclerView and shimmer arguments must stay in constructor order.
      return new FragmentProductReviewedBinding((ConstraintLayout) view, noProduct,
          recyclerviewProduct, shimmerProduct);
    }
    // id still holds the ID of the view that was not found, and getResourceName turns it into a
    // readable name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
