/*
 * Binds the fragment_image_slide layout, whose root must be a ConstraintLayout holding one
 * required AppCompatImageView under the id image_slide. The inflate overloads build the view tree
 * and pass its root to bind. bind looks up image_slide once and either returns a binding holding
 * it or throws an exception naming the absent id.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

/**
 * Encapsulating class over the fragment_image_slide layout file.
 */
public final class FragmentImageSlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageSlide;

  private FragmentImageSlideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageSlide) {
    this.rootView = rootView;
    this.imageSlide = imageSlide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageSlideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If image_slide is absent, id still holds R.id.image_slide, so the exception message ends
    // with that id's resource name. A root that is not a ConstraintLayout fails at the cast
    // instead, and only after the lookup has succeeded.
    missingId: {
      id = R.id.image_slide;
      AppCompatImageView imageSlide = rootView.findViewById(id);
      if (imageSlide == null) {
        break missingId;
      }

      return new FragmentImageSlideBinding((ConstraintLayout) rootView, imageSlide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
