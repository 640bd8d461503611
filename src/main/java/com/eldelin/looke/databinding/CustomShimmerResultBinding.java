/*
 * Binds the custom_shimmer_result layout: a refresh button, a ShimmerFrameLayout, a LinearLayout
 * and a TextView under a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind. bind checks the four ids in order and throws a NullPointerException with the first missing
 * one's name; the root is cast only when the result is built. Every field is non-null in any
 * instance, since only bind calls the private constructor.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.eldelin.looke.R;

/**
 * No public field aliases the root here; getRoot alone returns it.
 */
public final class CustomShimmerResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRefresh;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout shimmerOrientation;

  @NonNull
  public final TextView tvResultShimmer;

  private CustomShimmerResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRefresh, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull LinearLayout shimmerOrientation, @NonNull TextView tvResultShimmer) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.shimmerLayout = shimmerLayout;
    this.shimmerOrientation = shimmerOrientation;
    this.tvResultShimmer = tvResultShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomShimmerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomShimmerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false keeps the returned view at the layout root,
    // which is the object bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.custom_shimmer_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomShimmerResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRefresh;
      AppCompatButton btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.shimmerOrientation;
      LinearLayout shimmerOrientation = rootView.findViewById(id);
      if (shimmerOrientation == null) {
        break missingId;
      }

      id = R.id.tvResultShimmer;
      TextView tvResultShimmer = rootView.findViewById(id);
      if (tvResultShimmer == null) {
        break missingId;
      }

      // The cast runs after all four lookups, so a missing child is reported before a root of the
      // wrong class raises ClassCastException.
      return new CustomShimmerResultBinding((ConstraintLayout) rootView, btnRefresh, shimmerLayout,
          shimmerOrientation, tvResultShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
