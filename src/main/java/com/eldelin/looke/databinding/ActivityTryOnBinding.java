/*
 * Gives typed access to the ten required views of the activity_try_on layout, among them a
 * SurfaceView, a seek bar, two RecyclerViews and an app bar with toolbar. inflate builds the tree
 * and passes it to bind, which looks up each id in turn and throws on the first absent one. Only a
 * fully resolved set reaches the private constructor, so the resulting instance holds final,
 * non-null references and exposes the root ConstraintLayout through getRoot.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.eldelin.looke.R;

public final class ActivityTryOnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatImageView backgroundBottom;

  @NonNull
  public final AppCompatImageView backgroundBottom2;

  @NonNull
  public final AppCompatImageView buttonChange;

  @NonNull
  public final RecyclerView recyclerviewCategory;

  @NonNull
  public final RecyclerView recyclerviewProductTryOn;

  @NonNull
  public final AppCompatSeekBar seekBar;

  /**
   * A plain SurfaceView reference; any surface callbacks or drawing are set up by the caller, not
   * here.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final AppCompatImageView takePict;

  /**
   * Typed as the AppCompat Toolbar, so the layout must declare that class or a subclass; a
   * framework android.widget.Toolbar with this id would fail with ClassCastException in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind is the only way to create an instance, which ensures every argument
   * passed the null checks.
   */
  private ActivityTryOnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull AppCompatImageView backgroundBottom,
      @NonNull AppCompatImageView backgroundBottom2, @NonNull AppCompatImageView buttonChange,
      @NonNull RecyclerView recyclerviewCategory, @NonNull RecyclerView recyclerviewProductTryOn,
      @NonNull AppCompatSeekBar seekBar, @NonNull SurfaceView surfaceView,
      @NonNull AppCompatImageView takePict, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backgroundBottom = backgroundBottom;
    this.backgroundBottom2 = backgroundBottom2;
    this.buttonChange = buttonChange;
    this.recyclerviewCategory = recyclerviewCategory;
    this.recyclerviewProductTryOn = recyclerviewProductTryOn;
    this.seekBar = seekBar;
    this.surfaceView = surfaceView;
    this.takePict = takePict;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTryOnBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attach, leaving the root's layout_ attributes unresolved
    // until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTryOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the optional attach happens by hand below, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_try_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTryOnBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run from appbarLayout to toolbar; id holds the current one, so the error path below
    // reports the first view in this order that findViewById could not locate.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      // The XML ids here use underscores while the fields use camel case, so backgroundBottom is
      // found under R.id.background_bottom and backgroundBottom2 under R.id.background_bottom2;
      // searching the layout for the field name will not find them.
      id = R.id.background_bottom;
      AppCompatImageView backgroundBottom = rootView.findViewById(id);
      if (backgroundBottom == null) {
        break missingId;
      }

      id = R.id.background_bottom2;
      AppCompatImageView backgroundBottom2 = rootView.findViewById(id);
      if (backgroundBottom2 == null) {
        break missingId;
      }

      id = R.id.buttonChange;
      AppCompatImageView buttonChange = rootView.findViewById(id);
      if (buttonChange == null) {
        break missingId;
      }

      id = R.id.recyclerviewCategory;
      RecyclerView recyclerviewCategory = rootView.findViewById(id);
      if (recyclerviewCategory == null) {
        break missingId;
      }

      id = R.id.recyclerviewProductTryOn;
      RecyclerView recyclerviewProductTryOn = rootView.findViewById(id);
      if (recyclerviewProductTryOn == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      // findViewById is generic, so a view with this id that is not a SurfaceView fails with
      // ClassCastException at this assignment rather than taking the missing-view path.
      id = R.id.surfaceView;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.takePict;
      AppCompatImageView takePict = rootView.findViewById(id);
      if (takePict == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root cast fails with ClassCastException if
      // the layout's outermost view is not a ConstraintLayout.
      return new ActivityTryOnBinding((ConstraintLayout) rootView, appbarLayout, backgroundBottom,
          backgroundBottom2, buttonChange, recyclerviewCategory, recyclerviewProductTryOn,
          seekBar, surfaceView, takePict, toolbar);
    }
    // The message carries the full resource name, for example the package name followed by
    // id/background_bottom when backgroundBottom is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
