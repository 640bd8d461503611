/*
 * Binds the deeplink entry layout, which exposes no child views, so the binding holds only the
 * root. Both inflate methods end in bind, which wraps that root.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ActivityInitDeeplinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityInitDeeplinkBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitDeeplinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitDeeplinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_init_deeplink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitDeeplinkBinding bind(@NonNull View rootView) {
    // With no child lookups, the root is the only thing checked. A null argument fails here with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new ActivityInitDeeplinkBinding((ConstraintLayout) rootView);
  }
}
