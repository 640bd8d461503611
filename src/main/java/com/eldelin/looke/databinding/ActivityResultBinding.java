/*
 * Binds the ten children of the activity_result layout, including an app bar, a toolbar and three
 * icon-and-label pairs, to typed fields. Callers get an instance from inflate, which inflates the
 * layout and delegates to bind, or call bind directly on an existing tree. bind resolves each id
 * in order and either returns a binding with every field set or throws NullPointerException naming
 * the first id it could not find.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.eldelin.looke.R;

public final class ActivityResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires it to be a ConstraintLayout and casts it without a check.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final View backgroundBottom;

  @NonNull
  public final ImageView iconDownload;

  @NonNull
  public final ImageView iconListproduct;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final AppCompatImageView imagePreview;

  @NonNull
  public final AppCompatTextView textDowload;

  @NonNull
  public final AppCompatTextView textListProduct;

  @NonNull
  public final AppCompatTextView textShare;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to obtain an instance and every field it sets has already
   * been checked for null.
   */
  private ActivityResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull View backgroundBottom,
      @NonNull ImageView iconDownload, @NonNull ImageView iconListproduct,
      @NonNull ImageView iconShare, @NonNull AppCompatImageView imagePreview,
      @NonNull AppCompatTextView textDowload, @NonNull AppCompatTextView textListProduct,
      @NonNull AppCompatTextView textShare, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backgroundBottom = backgroundBottom;
    this.iconDownload = iconDownload;
    this.iconListproduct = iconListproduct;
    this.iconShare = iconShare;
    this.imagePreview = imagePreview;
    this.textDowload = textDowload;
    this.textListProduct = textListProduct;
    this.textShare = textShare;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false keeps the returned view equal to this layout's root. A
    // non-null parent is still used only to build matching layout params.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the code after this block, where id still holds the id that was
    // not found. If appbar_layout is present but background_bottom is not, the message names
    // background_bottom and nothing after it is looked up.
    missingId: {
      // Resource ids here are snake_case while fields are camelCase, so appbar_layout is stored in
      // appbarLayout.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.background_bottom;
      View backgroundBottom = rootView.findViewById(id);
      if (backgroundBottom == null) {
        break missingId;
      }

      id = R.id.icon_download;
      ImageView iconDownload = rootView.findViewById(id);
      if (iconDownload == null) {
        break missingId;
      }

      id = R.id.icon_listproduct;
      ImageView iconListproduct = rootView.findViewById(id);
      if (iconListproduct == null) {
        break missingId;
      }

      id = R.id.icon_share;
      ImageView iconShare = rootView.findViewById(id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.image_preview;
      AppCompatImageView imagePreview = rootView.findViewById(id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.text_dowload;
      AppCompatTextView textDowload = rootView.findViewById(id);
      if (textDowload == null) {
        break missingId;
      }

      id = R.id.text_list_product;
      AppCompatTextView textListProduct = rootView.findViewById(id);
      if (textListProduct == null) {
        break missingId;
      }

      id = R.id.text_share;
      AppCompatTextView textShare = rootView.findViewById(id);
      if (textShare == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The variable's type is the AppCompat Toolbar, so a view with this id of another Toolbar
      // class fails the cast with ClassCastException.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed.
      return new ActivityResultBinding((ConstraintLayout) rootView, appbarLayout, backgroundBottom,
          iconDownload, iconListproduct, iconShare, imagePreview, textDowload, textListProduct,
          textShare, toolbar);
    }
    // Converts the failing numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
