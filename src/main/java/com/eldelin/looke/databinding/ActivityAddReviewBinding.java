/*
 * Holds every view of the add-review layout as a final typed field: thirty-two children plus the
 * root. inflate builds the tree from R.layout.activity_add_review and passes it to bind. bind
 * looks up each id in a fixed order and calls the private constructor only when all are found. One
 * child, loading_progress, is not stored as a view. Its view is wrapped in a LoadingLayoutBinding,
 * so callers reach that included layout's views through a nested binding object. Any missing id
 * makes bind throw with that id's name, so a built object has no null fields.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.eldelin.looke.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAddReviewBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatImageView backgroundHeader;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatButton btnTerms;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final AppCompatCheckBox checkboxAgree;

  @NonNull
  public final AppCompatEditText edReview;

  @NonNull
  public final AppCompatEditText edSummary;

  /**
   * Typed as a plain AppCompatTextView, not an edit text, so it offers no editing API despite the
   * ed prefix.
   */
  @NonNull
  public final AppCompatTextView edTermCondition;

  /**
   * A ConstraintLayout Guideline, bound like other views; it is a positioning helper and draws
   * nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageProduct;

  /**
   * CircleImageView comes from an image library outside androidx and is looked up by id like the
   * platform views.
   */
  @NonNull
  public final CircleImageView imageProfile;

  /**
   * A nested binding rather than a View. Its root is the view found under R.id.loading_progress,
   * and its own children are reached through it.
   */
  @NonNull
  public final LoadingLayoutBinding loadingProgress;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final AppCompatRadioButton radioNo;

  @NonNull
  public final AppCompatRadioButton radioYes;

  /**
   * radioNo and radioYes are bound as fields of their own. They are found from rootView, not
   * through this group, so they are available however they are nested.
   */
  @NonNull
  public final RadioGroup radionGroup;

  @NonNull
  public final AppCompatRatingBar ratingReview;

  @NonNull
  public final AppCompatTextView textDescReview;

  @NonNull
  public final AppCompatTextView textDescSummary;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textProductName;

  @NonNull
  public final AppCompatTextView textProductNameDetail;

  @NonNull
  public final AppCompatTextView textSkinType;

  @NonNull
  public final AppCompatTextView textToolbar;

  @NonNull
  public final AppCompatTextView titleHeaderReview;

  @NonNull
  public final AppCompatTextView titleOverallRating;

  @NonNull
  public final AppCompatTextView titleRecomended;

  @NonNull
  public final AppCompatTextView titleReview;

  @NonNull
  public final AppCompatTextView titleReviewSummary;

  @NonNull
  public final ConstraintLayout toolbarHome;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. The parameter order must
   * match the argument order in bind's return, because many parameters share a type and a swap
   * would still compile.
   */
  private ActivityAddReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull AppCompatImageView backgroundHeader,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatButton btnTerms, @NonNull CardView cardContent,
      @NonNull AppCompatCheckBox checkboxAgree, @NonNull AppCompatEditText edReview,
      @NonNull AppCompatEditText edSummary, @NonNull AppCompatTextView edTermCondition,
      @NonNull Guideline guideline, @NonNull AppCompatImageView imageProduct,
      @NonNull CircleImageView imageProfile, @NonNull LoadingLayoutBinding loadingProgress,
      @NonNull Toolbar mainToolbar, @NonNull AppCompatRadioButton radioNo,
      @NonNull AppCompatRadioButton radioYes, @NonNull RadioGroup radionGroup,
      @NonNull AppCompatRatingBar ratingReview, @NonNull AppCompatTextView textDescReview,
      @NonNull AppCompatTextView textDescSummary, @NonNull AppCompatTextView textName,
      @NonNull AppCompatTextView textProductName, @NonNull AppCompatTextView textProductNameDetail,
      @NonNull AppCompatTextView textSkinType, @NonNull AppCompatTextView textToolbar,
      @NonNull AppCompatTextView titleHeaderReview, @NonNull AppCompatTextView titleOverallRating,
      @NonNull AppCompatTextView titleRecomended, @NonNull AppCompatTextView titleReview,
      @NonNull AppCompatTextView titleReviewSummary, @NonNull ConstraintLayout toolbarHome) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backgroundHeader = backgroundHeader;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.btnTerms = btnTerms;
    this.cardContent = cardContent;
    this.checkboxAgree = checkboxAgree;
    this.edReview = edReview;
    this.edSummary = edSummary;
    this.edTermCondition = edTermCondition;
    this.guideline = guideline;
    this.imageProduct = imageProduct;
    this.imageProfile = imageProfile;
    this.loadingProgress = loadingProgress;
    this.mainToolbar = mainToolbar;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.radionGroup = radionGroup;
    this.ratingReview = ratingReview;
    this.textDescReview = textDescReview;
    this.textDescSummary = textDescSummary;
    this.textName = textName;
    this.textProductName = textProductName;
    this.textProductNameDetail = textProductNameDetail;
    this.textSkinType = textSkinType;
    this.textToolbar = textToolbar;
    this.titleHeaderReview = titleHeaderReview;
    this.titleOverallRating = titleOverallRating;
    this.titleRecomended = titleRecomended;
    this.titleReview = titleReview;
    this.titleReviewSummary = titleReviewSummary;
    this.toolbarHome = toolbarHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root's layout_* attributes are not resolved against a container, and the
   * tree is returned detached.
   */
  @NonNull
  public static ActivityAddReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent only supplies layout params. attachToParent true therefore
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_add_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw with id still holding the failing id. Lookups run in
    // declaration order, so if both btn_submit and text_name were absent, btn_submit is reported.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.background_header;
      AppCompatImageView backgroundHeader = rootView.findViewById(id);
      if (backgroundHeader == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_terms;
      AppCompatButton btnTerms = rootView.findViewById(id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.card_content;
      CardView cardContent = rootView.findViewById(id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.checkbox_agree;
      AppCompatCheckBox checkboxAgree = rootView.findViewById(id);
      if (checkboxAgree == null) {
        break missingId;
      }

      id = R.id.ed_review;
      AppCompatEditText edReview = rootView.findViewById(id);
      if (edReview == null) {
        break missingId;
      }

      id = R.id.ed_summary;
      AppCompatEditText edSummary = rootView.findViewById(id);
      if (edSummary == null) {
        break missingId;
      }

      id = R.id.ed_term_condition;
      AppCompatTextView edTermCondition = rootView.findViewById(id);
      if (edTermCondition == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_product;
      AppCompatImageView imageProduct = rootView.findViewById(id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.image_profile;
      CircleImageView imageProfile = rootView.findViewById(id);
      if (imageProfile == null) {
        break missingId;
      }

      // The included layout is looked up first as a plain View so that its absence is reported
      // through the same id-based message as other views.
      id = R.id.loading_progress;
      View loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }
      // The nested binding is built at this point in the sequence. It runs after the null check
      // but before main_toolbar and later ids are looked up, so any exception it raises comes
      // before those lookups happen.
      LoadingLayoutBinding binding_loadingProgress = LoadingLayoutBinding.bind(loadingProgress);

      id = R.id.main_toolbar;
      Toolbar mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.radio_no;
      AppCompatRadioButton radioNo = rootView.findViewById(id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radio_yes;
      AppCompatRadioButton radioYes = rootView.findViewById(id);
      if (radioYes == null) {
        break missingId;
      }

      id = R.id.radion_group;
      RadioGroup radionGroup = rootView.findViewById(id);
      if (radionGroup == null) {
        break missingId;
      }

      id = R.id.rating_review;
      AppCompatRatingBar ratingReview = rootView.findViewById(id);
      if (ratingReview == null) {
        break missingId;
      }

      id = R.id.text_desc_review;
      AppCompatTextView textDescReview = rootView.findViewById(id);
      if (textDescReview == null) {
        break missingId;
      }

      id = R.id.text_desc_summary;
      AppCompatTextView textDescSummary = rootView.findViewById(id);
      if (textDescSummary == null) {
        break missingId;
      }

      id = R.id.text_name;
      AppCompatTextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_product_name;
      AppCompatTextView textProductName = rootView.findViewById(id);
      if (textProductName == null) {
        break missingId;
      }

      id = R.id.text_product_name_detail;
      AppCompatTextView textProductNameDetail = rootView.findViewById(id);
      if (textProductNameDetail == null) {
        break missingId;
      }

      id = R.id.text_skin_type;
      AppCompatTextView textSkinType = rootView.findViewById(id);
      if (textSkinType == null) {
        break missingId;
      }

      id = R.id.text_toolbar;
      AppCompatTextView textToolbar = rootView.findViewById(id);
      if (textToolbar == null) {
        break missingId;
      }

      id = R.id.title_header_review;
      AppCompatTextView titleHeaderReview = rootView.findViewById(id);
      if (titleHeaderReview == null) {
        break missingId;
      }

      id = R.id.title_overall_rating;
      AppCompatTextView titleOverallRating = rootView.findViewById(id);
      if (titleOverallRating == null) {
        break missingId;
      }

      // The id name is spelled title_recomended. The field and the lookup must keep that exact
      // spelling to match the layout.
      id = R.id.title_recomended;
      AppCompatTextView titleRecomended = rootView.findViewById(id);
      if (titleRecomended == null) {
        break missingId;
      }

      id = R.id.title_review;
      AppCompatTextView titleReview = rootView.findViewById(id);
      if (titleReview == null) {
        break missingId;
      }

      id = R.id.title_review_summary;
      AppCompatTextView titleReviewSummary = rootView.findViewById(id);
      if (titleReviewSummary == null) {
        break missingId;
      }

      id = R.id.toolbar_home;
      ConstraintLayout toolbarHome = rootView.findViewById(id);
      if (toolbarHome == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups pass. The nested binding, not the raw
      // loading_progress view, is passed to the constructor. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityAddReviewBinding((ConstraintLayout) rootView, appbarLayout,
          backgroundHeader, btnCancel, btnSubmit, btnTerms, cardContent, checkboxAgree, edReview,
          edSummary, edTermCondition, guideline, imageProduct, imageProfile, binding_loadingProgress,
          mainToolbar, radioNo, radioYes, radionGroup, ratingReview, textDescReview, textDescSummary,
          textName, textProductName, textProductNameDetail, textSkinType, textToolbar,
          titleHeaderReview, titleOverallRating, titleRecomended, titleReview, titleReviewSummary,
          toolbarHome);
    }
    // getResourceName turns the int into its package:type/entry form, ending for example in
    // id/ed_review, for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
