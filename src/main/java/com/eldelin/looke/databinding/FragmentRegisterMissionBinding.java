/*
 * Wraps the view tree of the fragment_register_mission layout in one object whose fields point
 * straight at its 31 named child views, so callers can read them without repeated findViewById
 * calls. Either inflate overload builds the tree from the layout resource and hands its root to
 * bind. bind looks up each child by id in a fixed order and passes them all to the private
 * constructor. A single absent view stops bind with a NullPointerException naming that id, so an
 * instance exists only when every lookup succeeded. The instance holds no other state and never
 * looks the views up again after construction.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

/**
 * Every public field is final and set once in the constructor, and only bind calls the
 * constructor, after checking each lookup for null, so the NonNull marks hold for any instance a
 * caller can obtain.
 */
public final class FragmentRegisterMissionBinding implements ViewBinding {
    /**
     * The lookup in bind uses R.id.cbAggree, not this field name, so renaming the field alone does
     * not change which view is found; the id constant is what must match the layout.
     */
    @NonNull
    public final AppCompatCheckBox cbAggree;
    @NonNull
    public final ConstraintLayout constraintProfile;
    @NonNull
    public final ConstraintLayout constraintSocialMedia;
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
    /**
     * Guideline is a ConstraintLayout helper that only anchors constraints and draws nothing, yet
     * it is bound like the other views, so removing it from the layout also makes bind fail.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final AppCompatImageView ivBlog;
    @NonNull
    public final AppCompatImageView ivEdit;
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
    @NonNull
    public final AppCompatTextView tvAddress;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final AppCompatTextView tvWordBlog;
    @NonNull
    public final AppCompatTextView tvWordFacebook;
    @NonNull
    public final AppCompatTextView tvWordInstagram;
    @NonNull
    public final AppCompatTextView tvWordProfile;
    @NonNull
    public final AppCompatTextView tvWordRegister;
    @NonNull
    public final AppCompatTextView tvWordSocialMedia;
    @NonNull
    public final AppCompatTextView tvWordTiktok;
    @NonNull
    public final AppCompatTextView tvWordTwitter;
    @NonNull
    public final AppCompatTextView tvWordWhatsapp;
    @NonNull
    public final AppCompatTextView tvWordYoutube;
    /**
     * The ScrollView that bind received, kept private and handed out through getRoot; all other
     * fields were found inside this view.
     */
    @NonNull
    private final ScrollView rootView;
    /**
     * Arguments are taken by position, and many share a type (seven AppCompatEditText, eight
     * AppCompatImageView, twelve AppCompatTextView), so reordering parameters here without
     * changing the call in bind still compiles but wires fields to the wrong views.
     */
    private FragmentRegisterMissionBinding(@NonNull final ScrollView rootView,
                                           @NonNull final AppCompatCheckBox cbAggree,
                                           @NonNull final ConstraintLayout constraintProfile,
                                           @NonNull final ConstraintLayout constraintSocialMedia,
                                           @NonNull final AppCompatEditText etBlog,
                                           @NonNull final AppCompatEditText etFacebook,
                                           @NonNull final AppCompatEditText etInstagram,
                                           @NonNull final AppCompatEditText etTiktok,
                                           @NonNull final AppCompatEditText etTwitter,
                                           @NonNull final AppCompatEditText etWhatsapp,
                                           @NonNull final AppCompatEditText etYoutube,
                                           @NonNull final Guideline guideline,
                                           @NonNull final AppCompatImageView ivBlog,
                                           @NonNull final AppCompatImageView ivEdit,
                                           @NonNull final AppCompatImageView ivFacebook,
                                           @NonNull final AppCompatImageView ivIcWhatsapp,
                                           @NonNull final AppCompatImageView ivInstagram,
                                           @NonNull final AppCompatImageView ivTiktok,
                                           @NonNull final AppCompatImageView ivTwitter,
                                           @NonNull final AppCompatImageView ivYoutube,
                                           @NonNull final AppCompatTextView tvAddress,
                                           @NonNull final AppCompatTextView tvName,
                                           @NonNull final AppCompatTextView tvWordBlog,
                                           @NonNull final AppCompatTextView tvWordFacebook,
                                           @NonNull final AppCompatTextView tvWordInstagram,
                                           @NonNull final AppCompatTextView tvWordProfile,
                                           @NonNull final AppCompatTextView tvWordRegister,
                                           @NonNull final AppCompatTextView tvWordSocialMedia,
                                           @NonNull final AppCompatTextView tvWordTiktok,
                                           @NonNull final AppCompatTextView tvWordTwitter,
                                           @NonNull final AppCompatTextView tvWordWhatsapp,
                                           @NonNull final AppCompatTextView tvWordYoutube) {
    // No checks are made here; the non-null guarantee comes entirely from the lookups in bind.
    this.rootView = rootView;
    this.cbAggree = cbAggree;
    this.constraintProfile = constraintProfile;
    this.constraintSocialMedia = constraintSocialMedia;
    this.etBlog = etBlog;
    this.etFacebook = etFacebook;
    this.etInstagram = etInstagram;
    this.etTiktok = etTiktok;
    this.etTwitter = etTwitter;
    this.etWhatsapp = etWhatsapp;
    this.etYoutube = etYoutube;
    this.guideline = guideline;
    this.ivBlog = ivBlog;
    this.ivEdit = ivEdit;
    this.ivFacebook = ivFacebook;
    this.ivIcWhatsapp = ivIcWhatsapp;
    this.ivInstagram = ivInstagram;
    this.ivTiktok = ivTiktok;
    this.ivTwitter = ivTwitter;
    this.ivYoutube = ivYoutube;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvWordBlog = tvWordBlog;
    this.tvWordFacebook = tvWordFacebook;
    this.tvWordInstagram = tvWordInstagram;
    this.tvWordProfile = tvWordProfile;
    this.tvWordRegister = tvWordRegister;
    this.tvWordSocialMedia = tvWordSocialMedia;
    this.tvWordTiktok = tvWordTiktok;
    this.tvWordTwitter = tvWordTwitter;
    this.tvWordWhatsapp = tvWordWhatsapp;
    this.tvWordYoutube = tvWordYoutube;
  }

  /**
   * Returns the outermost view of the bound layout, the same object bind was given, typed as
   * ScrollView because bind cast it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the root's layout_ attributes
   * are not turned into LayoutParams, so a container that adds the root later may size it
   * differently.
   */
  @NonNull
  public static FragmentRegisterMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since it is
   * dereferenced below without a check.
   */
  @NonNull
  public static FragmentRegisterMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to the
    // parent's type while leaving the attachment to the explicit addView below, so root is always
    // the layout's own ScrollView rather than the parent.
    View root = inflater.inflate(R.layout.fragment_register_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens whether or not the root was attached, so if a required id is absent the
    // exception comes after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated view; it succeeds only if findViewById finds all 31 ids under it
   * and the view itself is a ScrollView.
   */
  @NonNull
  public static FragmentRegisterMissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // The labeled block serves as a jump target: each failed lookup breaks out to the error code
    // after it, while the success path returns from inside, so the lines after the block run only
    // when some view was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only one missing id is
      // reported even when several views are absent; if both etTiktok and tvName were absent, id
      // would still hold R.id.etTiktok when the block is left, because etTiktok is looked up
      // first.
      id = R.id.cbAggree;
      AppCompatCheckBox cbAggree = rootView.findViewById(id);
      if (cbAggree == null) {
        break missingId;
      }

      id = R.id.constraintProfile;
      ConstraintLayout constraintProfile = rootView.findViewById(id);
      if (constraintProfile == null) {
        break missingId;
      }

      id = R.id.constraintSocialMedia;
      ConstraintLayout constraintSocialMedia = rootView.findViewById(id);
      if (constraintSocialMedia == null) {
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

      id = R.id.ivEdit;
      AppCompatImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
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

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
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

      id = R.id.tvWordProfile;
      AppCompatTextView tvWordProfile = rootView.findViewById(id);
      if (tvWordProfile == null) {
        break missingId;
      }

      id = R.id.tvWordRegister;
      AppCompatTextView tvWordRegister = rootView.findViewById(id);
      if (tvWordRegister == null) {
        break missingId;
      }

      id = R.id.tvWordSocialMedia;
      AppCompatTextView tvWordSocialMedia = rootView.findViewById(id);
      if (tvWordSocialMedia == null) {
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

      // This is the last lookup, so reaching the constructor call below means all 31 views were
      // found.
      id = R.id.tvWordYoutube;
      AppCompatTextView tvWordYoutube = rootView.findViewById(id);
      if (tvWordYoutube == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a root of another type fails with
      // ClassCastException rather than with the missing-view error.
      return new FragmentRegisterMissionBinding((ScrollView) rootView, cbAggree, constraintProfile,
          constraintSocialMedia, etBlog, etFacebook, etInstagram, etTiktok, etTwitter, etWhatsapp,
          etYoutube, guideline, ivBlog, ivEdit, ivFacebook, ivIcWhatsapp, ivInstagram, ivTiktok,
          ivTwitter, ivYoutube, tvAddress, tvName, tvWordBlog, tvWordFacebook, tvWordInstagram,
          tvWordProfile, tvWordRegister, tvWordSocialMedia, tvWordTiktok, tvWordTwitter,
          tvWordWhatsapp, tvWordYoutube);
    }
    // id still holds the value from the lookup that failed; getResourceName turns that integer
    // into its package:type/entry name, such as one ending in id/etTiktok, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The readable name is appended to the message, so the failing id shows in the stack trace
    // instead of surfacing later as a bare null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
