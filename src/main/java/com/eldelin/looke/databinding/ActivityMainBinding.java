/*
 * Binds the activity_main layout, which is made up of the app bar, toolbar, bottom navigation and
 * fragment host views, to typed final fields. inflate builds the tree and delegates to bind. bind
 * walks the required ids in a fixed order and either builds the binding or throws on the first id
 * it cannot find. Field names are the camelCase form of the underscore ids, so
 * bottom_navigation_view becomes bottomNavigationView.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.eldelin.looke.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final FragmentContainerView navHost;

  @NonNull
  public final AppCompatTextView textToolbar;

  @NonNull
  public final ConstraintLayout toolbarHome;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull AppCompatImageView imgIcon,
      @NonNull Toolbar mainToolbar, @NonNull FragmentContainerView navHost,
      @NonNull AppCompatTextView textToolbar, @NonNull ConstraintLayout toolbarHome) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.bottomNavigationView = bottomNavigationView;
    this.imgIcon = imgIcon;
    this.mainToolbar = mainToolbar;
    this.navHost = navHost;
    this.textToolbar = textToolbar;
    this.toolbarHome = toolbarHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so the returned view is the
    // layout root. Attaching, if asked for, is done by the addView call below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches rootView and its descendants. A null result breaks out with id still
    // set to the id being looked up.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = rootView.findViewById(id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.img_icon;
      AppCompatImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.nav_host;
      FragmentContainerView navHost = rootView.findViewById(id);
      if (navHost == null) {
        break missingId;
      }

      id = R.id.text_toolbar;
      AppCompatTextView textToolbar = rootView.findViewById(id);
      if (textToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_home;
      ConstraintLayout toolbarHome = rootView.findViewById(id);
      if (toolbarHome == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, appbarLayout,
          bottomNavigationView, imgIcon, mainToolbar, navHost, textToolbar, toolbarHome);
    }
    // getResourceName turns the int id into a readable name. If main_toolbar were missing, the
    // message would end in package:id/main_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
