/*
 * Binds the custome_toolbar layout, giving typed access to its AppBarLayout and Toolbar under a
 * ConstraintLayout root. Callers use inflate, which builds the tree and calls bind, or call bind
 * directly on a view that is already inflated. bind fails on the first missing id and otherwise
 * returns a binding whose fields are all non-null.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.eldelin.looke.R;

public final class CustomeToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Toolbar customToolbar;

  private CustomeToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull Toolbar customToolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.customToolbar = customToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root. Attaching to the parent, when
    // requested, happens next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.custome_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      Toolbar customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      return new CustomeToolbarBinding((ConstraintLayout) rootView, appbarLayout, customToolbar);
    }
    // For a missing customToolbar, id is R.id.customToolbar and the message names that resource in
    // the form package:id/customToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
