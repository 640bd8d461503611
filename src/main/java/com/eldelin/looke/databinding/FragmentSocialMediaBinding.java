/*
 * Wraps the views of the fragment_social_media layout: a scroll view holding one save button, a
 * progress indicator, a guideline and, for each of seven entries, an edit text (et*), an image
 * (iv*) and a label (tvWord*). Callers get an instance from inflate, which builds the view tree
 * and hands it to bind, or they call bind directly on a tree that already exists. bind looks up
 * every view by ID and throws as soon as one is not found. Otherwise it passes all of them to the
 * private constructor, so each public field is set once and is never null.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class FragmentSocialMediaBinding implements ViewBinding {
  /**
   * Root of the layout, private and reached only through getRoot; bind casts the given view to
   * this type, so the layout's root element must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * The seven edit texts, seven images and seven labels pair up by entry name; the image paired
   * with etWhatsapp is the field ivIcWhatsapp, so look it up by that name.
   */
  @NonNull
  public final AppCompatEditText etBlog;

  @NonNull
  public final AppCompatEditText etFacebook;

  @NonNull
  public final AppCompatEditText etInstagram;

  @NonNull
  public final AppCompatEditText etTiktok;

  @NonNull
  public final AppCompatEditText etTwitter;

  @NonNull
  public final AppCompatEditText etWhatsapp;

  @NonNull
  public final AppCompatEditText etYoutube;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivBlog;

  @NonNull
  public final AppCompatImageView ivFacebook;

  @NonNull
  public final AppCompatImageView ivIcWhatsapp;

  @NonNull
  public final AppCompatImageView ivInstagram;

  @NonNull
  public final AppCompatImageView ivTiktok;

  @NonNull
  public final AppCompatImageView ivTwitter;

  @NonNull
  public final AppCompatImageView ivYoutube;

  /**
   * Its ID comes from a library's R class rather than the app's own, as the lookup in bind shows.
   */
  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final AppCompatTextView tvWordBlog;

  @NonNull
  public final AppCompatTextView tvWordFacebook;

  @NonNull
  public final AppCompatTextView tvWordInstagram;

  @NonNull
  public final AppCompatTextView tvWordTiktok;

  @NonNull
  public final AppCompatTextView tvWordTwitter;

  @NonNull
  public final AppCompatTextView tvWordWhatsapp;

  @NonNull
  public final AppCompatTextView tvWordYoutube;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null; the constructor only stores them.
   */
  private FragmentSocialMediaBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatEditText etBlog,
      @NonNull AppCompatEditText etFacebook, @NonNull AppCompatEditText etInstagram,
      @NonNull AppCompatEditText etTiktok, @NonNull AppCompatEditText etTwitter,
      @NonNull AppCompatEditText etWhatsapp, @NonNull AppCompatEditText etYoutube,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivBlog,
      @NonNull AppCompatImageView ivFacebook, @NonNull AppCompatImageView ivIcWhatsapp,
      @NonNull AppCompatImageView ivInstagram, @NonNull AppCompatImageView ivTiktok,
      @NonNull AppCompatImageView ivTwitter, @NonNull AppCompatImageView ivYoutube,
      @NonNull ProgressBar progressCircular, @NonNull AppCompatTextView tvWordBlog,
      @NonNull AppCompatTextView tvWordFacebook, @NonNull AppCompatTextView tvWordInstagram,
      @NonNull AppCompatTextView tvWordTiktok, @NonNull AppCompatTextView tvWordTwitter,
      @NonNull AppCompatTextView tvWordWhatsapp, @NonNull AppCompatTextView tvWordYoutube) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etBlog = etBlog;
    this.etFacebook = etFacebook;
    this.etInstagram = etInstagram;
    this.etTiktok = etTiktok;
    this.etTwitter = etTwitter;
    this.etWhatsapp = etWhatsapp;
    this.etYoutube = etYoutube;
    this.guideline = guideline;
    this.ivBlog = ivBlog;
    this.ivFacebook = ivFacebook;
    this.ivIcWhatsapp = ivIcWhatsapp;
    this.ivInstagram = ivInstagram;
    this.ivTiktok = ivTiktok;
    this.ivTwitter = ivTwitter;
    this.ivYoutube = ivYoutube;
    this.progressCircular = progressCircular;
    this.tvWordBlog = tvWordBlog;
    this.tvWordFacebook = tvWordFacebook;
    this.tvWordInstagram = tvWordInstagram;
    this.tvWordTiktok = tvWordTiktok;
    this.tvWordTwitter = tvWordTwitter;
    this.tvWordWhatsapp = tvWordWhatsapp;
    this.tvWordYoutube = tvWordYoutube;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent; the caller must place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than parent, which is
    // the view bind needs; passing parent still lets the inflater build layout params for the
    // root. Attaching is done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_social_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every required ID, whether it came from inflate or was
   * inflated elsewhere; findViewById searches rootView and all of its descendants.
   */
  @NonNull
  public static FragmentSocialMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order and each check breaks before the later ones run, so when several
    // views are missing only the earliest in this sequence is reported.
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etBlog;
      AppCompatEditText etBlog = rootView.findViewById(id);
      if (etBlog == null) {
        break missingId;
      }

      id = R.id.etFacebook;
      AppCompatEditText etFacebook = rootView.findViewById(id);
      if (etFacebook == null) {
        break missingId;
      }

      id = R.id.etInstagram;
      AppCompatEditText etInstagram = rootView.findViewById(id);
      if (etInstagram == null) {
        break missingId;
      }

      id = R.id.etTiktok;
      AppCompatEditText etTiktok = rootView.findViewById(id);
      if (etTiktok == null) {
        break missingId;
      }

      id = R.id.etTwitter;
      AppCompatEditText etTwitter = rootView.findViewById(id);
      if (etTwitter == null) {
        break missingId;
      }

      id = R.id.etWhatsapp;
      AppCompatEditText etWhatsapp = rootView.findViewById(id);
      if (etWhatsapp == null) {
        break missingId;
      }

      id = R.id.etYoutube;
      AppCompatEditText etYoutube = rootView.findViewById(id);
      if (etYoutube == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivBlog;
      AppCompatImageView ivBlog = rootView.findViewById(id);
      if (ivBlog == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      AppCompatImageView ivFacebook = rootView.findViewById(id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivIcWhatsapp;
      AppCompatImageView ivIcWhatsapp = rootView.findViewById(id);
      if (ivIcWhatsapp == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      AppCompatImageView ivInstagram = rootView.findViewById(id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.ivTiktok;
      AppCompatImageView ivTiktok = rootView.findViewById(id);
      if (ivTiktok == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      AppCompatImageView ivTwitter = rootView.findViewById(id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.ivYoutube;
      AppCompatImageView ivYoutube = rootView.findViewById(id);
      if (ivYoutube == null) {
        break missingId;
      }

      // This ID is read from the R class of the com.chaos.view package instead of
      // com.eldelin.looke.R, so the progress bar in the layout must carry the progress_circular ID
      // declared there.
      id = com.chaos.view.R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.tvWordBlog;
      AppCompatTextView tvWordBlog = rootView.findViewById(id);
      if (tvWordBlog == null) {
        break missingId;
      }

      id = R.id.tvWordFacebook;
      AppCompatTextView tvWordFacebook = rootView.findViewById(id);
      if (tvWordFacebook == null) {
        break missingId;
      }

      id = R.id.tvWordInstagram;
      AppCompatTextView tvWordInstagram = rootView.findViewById(id);
      if (tvWordInstagram == null) {
        break missingId;
      }

      id = R.id.tvWordTiktok;
      AppCompatTextView tvWordTiktok = rootView.findViewById(id);
      if (tvWordTiktok == null) {
        break missingId;
      }

      id = R.id.tvWordTwitter;
      AppCompatTextView tvWordTwitter = rootView.findViewById(id);
      if (tvWordTwitter == null) {
        break missingId;
      }

      id = R.id.tvWordWhatsapp;
      AppCompatTextView tvWordWhatsapp = rootView.findViewById(id);
      if (tvWordWhatsapp == null) {
        break missingId;
      }

      id = R.id.tvWordYoutube;
      AppCompatTextView tvWordYoutube = rootView.findViewById(id);
      if (tvWordYoutube == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; a tree with another root
      // type fails here with ClassCastException even after every child was found.
      return new FragmentSocialMediaBinding((NestedScrollView) rootView, btnSave, etBlog,
          etFacebook, etInstagram, etTiktok, etTwitter, etWhatsapp, etYoutube, guideline, ivBlog,
          ivFacebook, ivIcWhatsapp, ivInstagram, ivTiktok, ivTwitter, ivYoutube, progressCircular,
          tvWordBlog, tvWordFacebook, tvWordInstagram, tvWordTiktok, tvWordTwitter, tvWordWhatsapp,
          tvWordYoutube);
    }
    // Reached only through a break. getResourceName turns the int ID into its full name, so a
    // missing etTiktok gives a message ending in :id/etTiktok rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
