/*
 * Binds the fragment_regis layout, whose root is a single FrameLayout that serves both as the root
 * returned by getRoot and as the frameFragment field; no child views are looked up.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class FragmentRegisBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameFragment;

  private FragmentRegisBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameFragment) {
    this.rootView = rootView;
    this.frameFragment = frameFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to the parent afterwards, so bind gets the
    // FrameLayout root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_regis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisBinding bind(@NonNull View rootView) {
    // Reports a null argument by name before the casts below run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // frameFragment is the root itself, not a child, so both fields refer to the same FrameLayout;
    // a root of another type throws ClassCastException.
    FrameLayout frameFragment = (FrameLayout) rootView;

    return new FragmentRegisBinding((FrameLayout) rootView, frameFragment);
  }
}
