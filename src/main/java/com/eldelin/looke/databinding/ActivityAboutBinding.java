/*
 * Holds the views of the about screen's layout so callers reach them as typed fields instead of
 * searching by id. inflate builds the tree from R.layout.activity_about and passes it to bind.
 * bind looks up seven child views by id, in a fixed order, and stores them with the root in final
 * fields through the private constructor. A layout missing any of these ids fails inside bind with
 * a NullPointerException, so a built object never holds a null view.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.google.android.material.appbar.AppBarLayout;
import com.eldelin.looke.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the given view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RoundRectView background;

  @NonNull
  public final AppCompatTextView story;

  @NonNull
  public final AppCompatTextView textToolbar;

  @NonNull
  public final AppCompatTextView titleH1;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull RoundRectView background, @NonNull AppCompatTextView story,
      @NonNull AppCompatTextView textToolbar, @NonNull AppCompatTextView titleH1,
      @NonNull Toolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.background = background;
    this.story = story;
    this.textToolbar = textToolbar;
    this.titleH1 = titleH1;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_* attributes get no container to resolve against, and
   * the tree is returned detached.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached. A non-null parent is used only to build fitting
    // layout params. Attaching is done by hand below, so passing attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks past the return to the throw, so id then names the view that failed.
    // Because lookups run in this order, a layout lacking both story and toolbar reports story.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.background;
      RoundRectView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.story;
      AppCompatTextView story = rootView.findViewById(id);
      if (story == null) {
        break missingId;
      }

      id = R.id.text_toolbar;
      AppCompatTextView textToolbar = rootView.findViewById(id);
      if (textToolbar == null) {
        break missingId;
      }

      id = R.id.title_h1;
      AppCompatTextView titleH1 = rootView.findViewById(id);
      if (titleH1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityAboutBinding((ConstraintLayout) rootView, appbar, background, story,
          textToolbar, titleH1, toolbar, view);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/title_h1, so the message shows the readable id rather than its int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
