/*
 * Holds typed references to every view the profile screen layout needs, so callers read them as
 * fields instead of looking each one up again. Control enters through one of the two inflate
 * methods, which build the fragment_profile view tree and hand its root to bind. Code that already
 * has an inflated tree can call bind directly. bind looks up each id under that root and passes
 * the views to the private constructor only when all of them are present. Any absent id aborts the
 * whole binding with a NullPointerException naming that id, so a returned instance never holds a
 * null field.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.shapeofview.shapes.ArcView;
import com.eldelin.looke.R;
import com.eldelin.looke.common.view.ShimmerStateView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every view field is
 * public and final, set once by the constructor and never reassigned.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind casts the
   * view it receives to ScrollView, so the layout's top element must be a ScrollView. Otherwise
   * bind throws ClassCastException, after all lookups have succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The four background image views are the first ids bind checks, so a layout missing any of them
   * fails before most of the remaining lookups run.
   */
  @NonNull
  public final AppCompatImageView backgroundConcern;

  @NonNull
  public final AppCompatImageView backgroundSkinTone;

  @NonNull
  public final AppCompatImageView backgroundSkinType;

  @NonNull
  public final AppCompatImageView backgroundUndertone;

  /**
   * Typed as AppCompatButton, so the view inflated for btn_logout must be that class or a
   * subclass; otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnLogout;

  /**
   * The four cards are CardView instances. Only their references are kept here, and this class
   * sets no listeners or content on them.
   */
  @NonNull
  public final CardView cardActivities;

  @NonNull
  public final CardView cardBeautyEra;

  @NonNull
  public final CardView cardFavorite;

  @NonNull
  public final CardView cardOther;

  /**
   * Both circular image views come from the CircleImageView library. The binding only stores them,
   * so loading an image into imageProfile is left to the caller.
   */
  @NonNull
  public final CircleImageView imageEdit;

  @NonNull
  public final CircleImageView imageProfile;

  /**
   * The arrow and icon image views are looked up one by one in bind, in the same order as they are
   * declared here. That order only decides which missing id is reported first.
   */
  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView imgArrow2;

  @NonNull
  public final AppCompatImageView imgArrow2Era;

  @NonNull
  public final AppCompatImageView imgArrow3;

  @NonNull
  public final AppCompatImageView imgArrowContactUs;

  @NonNull
  public final AppCompatImageView imgArrowEra;

  @NonNull
  public final AppCompatImageView imgArrowFavorite;

  @NonNull
  public final AppCompatImageView imgArrowHelpCenter;

  @NonNull
  public final AppCompatImageView imgArrowSetting;

  @NonNull
  public final AppCompatImageView imgContactUs;

  @NonNull
  public final AppCompatImageView imgFavoriteProduct;

  @NonNull
  public final AppCompatImageView imgHelpCenter;

  @NonNull
  public final AppCompatImageView imgPhotos;

  @NonNull
  public final AppCompatImageView imgPoint;

  @NonNull
  public final AppCompatImageView imgReview;

  @NonNull
  public final AppCompatImageView imgReward;

  @NonNull
  public final AppCompatImageView imgSetting;

  @NonNull
  public final AppCompatImageView imgSocial;

  /**
   * Header container typed as ArcView from the shape library, so callers get its shape-specific
   * methods without casting.
   */
  @NonNull
  public final ArcView layoutHeader;

  /**
   * This class sets neither an adapter nor a layout manager on the list, so the caller must attach
   * both before it shows anything.
   */
  @NonNull
  public final RecyclerView recyclerViewInterest;

  /**
   * Loading-state view from the app's own common view package. It is bound by the id
   * shimmer_interes exactly as that id is spelled in the layout.
   */
  @NonNull
  public final ShimmerStateView shimmerInteres;

  /**
   * Typed only as ConstraintLayout, so this binding exposes no shimmer-specific methods on it;
   * shimmerInteres is the separate ShimmerStateView.
   */
  @NonNull
  public final ConstraintLayout shimmerLayout;

  /**
   * Every text field is an AppCompatTextView. The binding sets no text, so each one shows the
   * layout's initial content until a caller updates it.
   */
  @NonNull
  public final AppCompatTextView textAboutUs;

  @NonNull
  public final AppCompatTextView textActivity;

  @NonNull
  public final AppCompatTextView textAddress;

  @NonNull
  public final AppCompatTextView textBeauty;

  @NonNull
  public final AppCompatTextView textBeautyEra;

  @NonNull
  public final AppCompatTextView textConcern;

  @NonNull
  public final AppCompatTextView textConcernHeader;

  @NonNull
  public final AppCompatTextView textEdit;

  @NonNull
  public final AppCompatTextView textEditInterest;

  @NonNull
  public final AppCompatTextView textHelpCenter;

  @NonNull
  public final AppCompatTextView textLikedProduct;

  @NonNull
  public final AppCompatTextView textMyFavorite;

  @NonNull
  public final AppCompatTextView textMyInterest;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textOther;

  @NonNull
  public final AppCompatTextView textPhotos;

  @NonNull
  public final AppCompatTextView textPoint;

  @NonNull
  public final AppCompatTextView textReview;

  @NonNull
  public final AppCompatTextView textReward;

  @NonNull
  public final AppCompatTextView textSetting;

  @NonNull
  public final AppCompatTextView textSkinTone;

  @NonNull
  public final AppCompatTextView textSkinToneHeader;

  @NonNull
  public final AppCompatTextView textSkinType;

  @NonNull
  public final AppCompatTextView textSkinTypeHeader;

  @NonNull
  public final AppCompatTextView textSocial;

  @NonNull
  public final AppCompatTextView textStatus;

  @NonNull
  public final AppCompatTextView textUndertone;

  @NonNull
  public final AppCompatTextView textUndertoneHeader;

  /**
   * The last five fields are typed as plain View, so only base View methods are available on them
   * without a cast. bind looks them up last, in declaration order.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view1Era;

  @NonNull
  public final View view2;

  @NonNull
  public final View view2Other;

  @NonNull
  public final View viewOther;

  /**
   * Private so that bind is the only way to get an instance, which ensures every argument was
   * checked as non-null first. The parameters follow the field order and are stored as given.
   */
  private FragmentProfileBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView backgroundConcern, @NonNull AppCompatImageView backgroundSkinTone,
      @NonNull AppCompatImageView backgroundSkinType, @NonNull AppCompatImageView backgroundUndertone,
      @NonNull AppCompatButton btnLogout, @NonNull CardView cardActivities,
      @NonNull CardView cardBeautyEra, @NonNull CardView cardFavorite, @NonNull CardView cardOther,
      @NonNull CircleImageView imageEdit, @NonNull CircleImageView imageProfile,
      @NonNull AppCompatImageView imgArrow, @NonNull AppCompatImageView imgArrow2,
      @NonNull AppCompatImageView imgArrow2Era, @NonNull AppCompatImageView imgArrow3,
      @NonNull AppCompatImageView imgArrowContactUs, @NonNull AppCompatImageView imgArrowEra,
      @NonNull AppCompatImageView imgArrowFavorite, @NonNull AppCompatImageView imgArrowHelpCenter,
      @NonNull AppCompatImageView imgArrowSetting, @NonNull AppCompatImageView imgContactUs,
      @NonNull AppCompatImageView imgFavoriteProduct, @NonNull AppCompatImageView imgHelpCenter,
      @NonNull AppCompatImageView imgPhotos, @NonNull AppCompatImageView imgPoint,
      @NonNull AppCompatImageView imgReview, @NonNull AppCompatImageView imgReward,
      @NonNull AppCompatImageView imgSetting, @NonNull AppCompatImageView imgSocial,
      @NonNull ArcView layoutHeader, @NonNull RecyclerView recyclerViewInterest,
      @NonNull ShimmerStateView shimmerInteres, @NonNull ConstraintLayout shimmerLayout,
      @NonNull AppCompatTextView textAboutUs, @NonNull AppCompatTextView textActivity,
      @NonNull AppCompatTextView textAddress, @NonNull AppCompatTextView textBeauty,
      @NonNull AppCompatTextView textBeautyEra, @NonNull AppCompatTextView textConcern,
      @NonNull AppCompatTextView textConcernHeader, @NonNull AppCompatTextView textEdit,
      @NonNull AppCompatTextView textEditInterest, @NonNull AppCompatTextView textHelpCenter,
      @NonNull AppCompatTextView textLikedProduct, @NonNull AppCompatTextView textMyFavorite,
      @NonNull AppCompatTextView textMyInterest, @NonNull AppCompatTextView textName,
      @NonNull AppCompatTextView textOther, @NonNull AppCompatTextView textPhotos,
      @NonNull AppCompatTextView textPoint, @NonNull AppCompatTextView textReview,
      @NonNull AppCompatTextView textReward, @NonNull AppCompatTextView textSetting,
      @NonNull AppCompatTextView textSkinTone, @NonNull AppCompatTextView textSkinToneHeader,
      @NonNull AppCompatTextView textSkinType, @NonNull AppCompatTextView textSkinTypeHeader,
      @NonNull AppCompatTextView textSocial, @NonNull AppCompatTextView textStatus,
      @NonNull AppCompatTextView textUndertone, @NonNull AppCompatTextView textUndertoneHeader,
      @NonNull View view1, @NonNull View view1Era, @NonNull View view2, @NonNull View view2Other,
      @NonNull View viewOther) {
    // Assignments mirror the parameters one to one. Adding a view means adding a field, a
    // parameter here, an assignment, a lookup in bind and an argument in the constructor call at
    // its end, each in matching position.
    this.rootView = rootView;
    this.backgroundConcern = backgroundConcern;
    this.backgroundSkinTone = backgroundSkinTone;
    this.backgroundSkinType = backgroundSkinType;
    this.backgroundUndertone = backgroundUndertone;
    this.btnLogout = btnLogout;
    this.cardActivities = cardActivities;
    this.cardBeautyEra = cardBeautyEra;
    this.cardFavorite = cardFavorite;
    this.cardOther = cardOther;
    this.imageEdit = imageEdit;
    this.imageProfile = imageProfile;
    this.imgArrow = imgArrow;
    this.imgArrow2 = imgArrow2;
    this.imgArrow2Era = imgArrow2Era;
    this.imgArrow3 = imgArrow3;
    this.imgArrowContactUs = imgArrowContactUs;
    this.imgArrowEra = imgArrowEra;
    this.imgArrowFavorite = imgArrowFavorite;
    this.imgArrowHelpCenter = imgArrowHelpCenter;
    this.imgArrowSetting = imgArrowSetting;
    this.imgContactUs = imgContactUs;
    this.imgFavoriteProduct = imgFavoriteProduct;
    this.imgHelpCenter = imgHelpCenter;
    this.imgPhotos = imgPhotos;
    this.imgPoint = imgPoint;
    this.imgReview = imgReview;
    this.imgReward = imgReward;
    this.imgSetting = imgSetting;
    this.imgSocial = imgSocial;
    this.layoutHeader = layoutHeader;
    this.recyclerViewInterest = recyclerViewInterest;
    this.shimmerInteres = shimmerInteres;
    this.shimmerLayout = shimmerLayout;
    this.textAboutUs = textAboutUs;
    this.textActivity = textActivity;
    this.textAddress = textAddress;
    this.textBeauty = textBeauty;
    this.textBeautyEra = textBeautyEra;
    this.textConcern = textConcern;
    this.textConcernHeader = textConcernHeader;
    this.textEdit = textEdit;
    this.textEditInterest = textEditInterest;
    this.textHelpCenter = textHelpCenter;
    this.textLikedProduct = textLikedProduct;
    this.textMyFavorite = textMyFavorite;
    this.textMyInterest = textMyInterest;
    this.textName = textName;
    this.textOther = textOther;
    this.textPhotos = textPhotos;
    this.textPoint = textPoint;
    this.textReview = textReview;
    this.textReward = textReward;
    this.textSetting = textSetting;
    this.textSkinTone = textSkinTone;
    this.textSkinToneHeader = textSkinToneHeader;
    this.textSkinType = textSkinType;
    this.textSkinTypeHeader = textSkinTypeHeader;
    this.textSocial = textSocial;
    this.textStatus = textStatus;
    this.textUndertone = textUndertone;
    this.textUndertoneHeader = textUndertoneHeader;
    this.view1 = view1;
    this.view1Era = view1Era;
    this.view2 = view2;
    this.view2Other = view2Other;
    this.viewOther = viewOther;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller wants the root attached. With attach
    // true, LayoutInflater.inflate returns the parent rather than the layout's root, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation but before bind. The lookups only search within root, so
      // this order does not change what they find.
      parent.addView(root);
    }
    // bind receives the layout's own root in both branches, because inflate was told not to
    // attach.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labelled block so the
    // code after the block can still read the id that failed.
    int id;
    // Labelled block used as a forward jump. Each failed lookup breaks straight out to the error
    // path, skipping the constructor call, while a full pass returns from inside the block.
    missingId: {
      // Each step writes id before calling findViewById, so at any break id names the view that
      // was missing. findViewById searches rootView and its descendants and returns null when no
      // view has the id.
      id = R.id.background_concern;
      AppCompatImageView backgroundConcern = rootView.findViewById(id);
      if (backgroundConcern == null) {
        break missingId;
      }

      id = R.id.background_skin_tone;
      AppCompatImageView backgroundSkinTone = rootView.findViewById(id);
      if (backgroundSkinTone == null) {
        break missingId;
      }

      id = R.id.background_skin_type;
      AppCompatImageView backgroundSkinType = rootView.findViewById(id);
      if (backgroundSkinType == null) {
        break missingId;
      }

      id = R.id.background_undertone;
      AppCompatImageView backgroundUndertone = rootView.findViewById(id);
      if (backgroundUndertone == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      AppCompatButton btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.card_activities;
      CardView cardActivities = rootView.findViewById(id);
      if (cardActivities == null) {
        break missingId;
      }

      id = R.id.card_beauty_era;
      CardView cardBeautyEra = rootView.findViewById(id);
      if (cardBeautyEra == null) {
        break missingId;
      }

      id = R.id.card_favorite;
      CardView cardFavorite = rootView.findViewById(id);
      if (cardFavorite == null) {
        break missingId;
      }

      id = R.id.card_other;
      CardView cardOther = rootView.findViewById(id);
      if (cardOther == null) {
        break missingId;
      }

      id = R.id.image_edit;
      CircleImageView imageEdit = rootView.findViewById(id);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.image_profile;
      CircleImageView imageProfile = rootView.findViewById(id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      AppCompatImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_arrow2;
      AppCompatImageView imgArrow2 = rootView.findViewById(id);
      if (imgArrow2 == null) {
        break missingId;
      }

      id = R.id.img_arrow2_era;
      AppCompatImageView imgArrow2Era = rootView.findViewById(id);
      if (imgArrow2Era == null) {
        break missingId;
      }

      id = R.id.img_arrow3;
      AppCompatImageView imgArrow3 = rootView.findViewById(id);
      if (imgArrow3 == null) {
        break missingId;
      }

      id = R.id.img_arrow_contact_us;
      AppCompatImageView imgArrowContactUs = rootView.findViewById(id);
      if (imgArrowContactUs == null) {
        break missingId;
      }

      id = R.id.img_arrow_era;
      AppCompatImageView imgArrowEra = rootView.findViewById(id);
      if (imgArrowEra == null) {
        break missingId;
      }

      id = R.id.img_arrow_favorite;
      AppCompatImageView imgArrowFavorite = rootView.findViewById(id);
      if (imgArrowFavorite == null) {
        break missingId;
      }

      id = R.id.img_arrow_help_center;
      AppCompatImageView imgArrowHelpCenter = rootView.findViewById(id);
      if (imgArrowHelpCenter == null) {
        break missingId;
      }

      id = R.id.img_arrow_setting;
      AppCompatImageView imgArrowSetting = rootView.findViewById(id);
      if (imgArrowSetting == null) {
        break missingId;
      }

      id = R.id.img_contact_us;
      AppCompatImageView imgContactUs = rootView.findViewById(id);
      if (imgContactUs == null) {
        break missingId;
      }

      id = R.id.img_favorite_product;
      AppCompatImageView imgFavoriteProduct = rootView.findViewById(id);
      if (imgFavoriteProduct == null) {
        break missingId;
      }

      id = R.id.img_help_center;
      AppCompatImageView imgHelpCenter = rootView.findViewById(id);
      if (imgHelpCenter == null) {
        break missingId;
      }

      id = R.id.img_photos;
      AppCompatImageView imgPhotos = rootView.findViewById(id);
      if (imgPhotos == null) {
        break missingId;
      }

      id = R.id.img_point;
      AppCompatImageView imgPoint = rootView.findViewById(id);
      if (imgPoint == null) {
        break missingId;
      }

      id = R.id.img_review;
      AppCompatImageView imgReview = rootView.findViewById(id);
      if (imgReview == null) {
        break missingId;
      }

      id = R.id.img_reward;
      AppCompatImageView imgReward = rootView.findViewById(id);
      if (imgReward == null) {
        break missingId;
      }

      id = R.id.img_setting;
      AppCompatImageView imgSetting = rootView.findViewById(id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.img_social;
      AppCompatImageView imgSocial = rootView.findViewById(id);
      if (imgSocial == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ArcView layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      // This resource id mixes camelCase and underscores. The name must match the layout exactly,
      // or this lookup returns null and bind fails.
      id = R.id.recyclerView_interest;
      RecyclerView recyclerViewInterest = rootView.findViewById(id);
      if (recyclerViewInterest == null) {
        break missingId;
      }

      // shimmer_interes is spelled as it is in the layout resource. Changing the spelling on only
      // one side makes this lookup return null.
      id = R.id.shimmer_interes;
      ShimmerStateView shimmerInteres = rootView.findViewById(id);
      if (shimmerInteres == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ConstraintLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.text_about_us;
      AppCompatTextView textAboutUs = rootView.findViewById(id);
      if (textAboutUs == null) {
        break missingId;
      }

      id = R.id.text_activity;
      AppCompatTextView textActivity = rootView.findViewById(id);
      if (textActivity == null) {
        break missingId;
      }

      id = R.id.text_address;
      AppCompatTextView textAddress = rootView.findViewById(id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_beauty;
      AppCompatTextView textBeauty = rootView.findViewById(id);
      if (textBeauty == null) {
        break missingId;
      }

      id = R.id.text_beauty_era;
      AppCompatTextView textBeautyEra = rootView.findViewById(id);
      if (textBeautyEra == null) {
        break missingId;
      }

      id = R.id.text_concern;
      AppCompatTextView textConcern = rootView.findViewById(id);
      if (textConcern == null) {
        break missingId;
      }

      id = R.id.text_concern_header;
      AppCompatTextView textConcernHeader = rootView.findViewById(id);
      if (textConcernHeader == null) {
        break missingId;
      }

      id = R.id.text_edit;
      AppCompatTextView textEdit = rootView.findViewById(id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.text_edit_interest;
      AppCompatTextView textEditInterest = rootView.findViewById(id);
      if (textEditInterest == null) {
        break missingId;
      }

      id = R.id.text_help_center;
      AppCompatTextView textHelpCenter = rootView.findViewById(id);
      if (textHelpCenter == null) {
        break missingId;
      }

      id = R.id.text_liked_product;
      AppCompatTextView textLikedProduct = rootView.findViewById(id);
      if (textLikedProduct == null) {
        break missingId;
      }

      id = R.id.text_my_favorite;
      AppCompatTextView textMyFavorite = rootView.findViewById(id);
      if (textMyFavorite == null) {
        break missingId;
      }

      id = R.id.text_my_interest;
      AppCompatTextView textMyInterest = rootView.findViewById(id);
      if (textMyInterest == null) {
        break missingId;
      }

      // Example: if the layout lacked text_name, the 46 lookups before it succeed, this one
      // returns null and id stays R.id.text_name. bind then throws with a message ending in
      // id/text_name.
      id = R.id.text_name;
      AppCompatTextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_other;
      AppCompatTextView textOther = rootView.findViewById(id);
      if (textOther == null) {
        break missingId;
      }

      id = R.id.text_photos;
      AppCompatTextView textPhotos = rootView.findViewById(id);
      if (textPhotos == null) {
        break missingId;
      }

      id = R.id.text_point;
      AppCompatTextView textPoint = rootView.findViewById(id);
      if (textPoint == null) {
        break missingId;
      }

      id = R.id.text_review;
      AppCompatTextView textReview = rootView.findViewById(id);
      if (textReview == null) {
        break missingId;
      }

      id = R.id.text_reward;
      AppCompatTextView textReward = rootView.findViewById(id);
      if (textReward == null) {
        break missingId;
      }

      id = R.id.text_setting;
      AppCompatTextView textSetting = rootView.findViewById(id);
      if (textSetting == null) {
        break missingId;
      }

      id = R.id.text_skin_tone;
      AppCompatTextView textSkinTone = rootView.findViewById(id);
      if (textSkinTone == null) {
        break missingId;
      }

      id = R.id.text_skin_tone_header;
      AppCompatTextView textSkinToneHeader = rootView.findViewById(id);
      if (textSkinToneHeader == null) {
        break missingId;
      }

      id = R.id.text_skin_type;
      AppCompatTextView textSkinType = rootView.findViewById(id);
      if (textSkinType == null) {
        break missingId;
      }

      id = R.id.text_skin_type_header;
      AppCompatTextView textSkinTypeHeader = rootView.findViewById(id);
      if (textSkinTypeHeader == null) {
        break missingId;
      }

      id = R.id.text_social;
      AppCompatTextView textSocial = rootView.findViewById(id);
      if (textSocial == null) {
        break missingId;
      }

      id = R.id.text_status;
      AppCompatTextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_undertone;
      AppCompatTextView textUndertone = rootView.findViewById(id);
      if (textUndertone == null) {
        break missingId;
      }

      id = R.id.text_undertone_header;
      AppCompatTextView textUndertoneHeader = rootView.findViewById(id);
      if (textUndertoneHeader == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view1_era;
      View view1Era = rootView.findViewById(id);
      if (view1Era == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view2_other;
      View view2Other = rootView.findViewById(id);
      if (view2Other == null) {
        break missingId;
      }

      // Last of the 66 lookups. Reaching the constructor call below means every one of them
      // returned non-null.
      id = R.id.view_other;
      View viewOther = rootView.findViewById(id);
      if (viewOther == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every lookup. A non-ScrollView root that has
      // all the ids therefore throws ClassCastException instead of the missing-id error.
      return new FragmentProfileBinding((ScrollView) rootView, backgroundConcern,
          backgroundSkinTone, backgroundSkinType, backgroundUndertone, btnLogout, cardActivities,
          cardBeautyEra, cardFavorite, cardOther, imageEdit, imageProfile, imgArrow, imgArrow2,
          imgArrow2Era, imgArrow3, imgArrowContactUs, imgArrowEra, imgArrowFavorite,
          imgArrowHelpCenter, imgArrowSetting, imgContactUs, imgFavoriteProduct, imgHelpCenter,
          imgPhotos, imgPoint, imgReview, imgReward, imgSetting, imgSocial, layoutHeader,
          recyclerViewInterest, shimmerInteres, shimmerLayout, textAboutUs, textActivity,
          textAddress, textBeauty, textBeautyEra, textConcern, textConcernHeader, textEdit,
          textEditInterest, textHelpCenter, textLikedProduct, textMyFavorite, textMyInterest,
          textName, textOther, textPhotos, textPoint, textReview, textReward, textSetting,
          textSkinTone, textSkinToneHeader, textSkinType, textSkinTypeHeader, textSocial,
          textStatus, textUndertone, textUndertoneHeader, view1, view1Era, view2, view2Other,
          viewOther);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, of
    // the form package:id/entry, which makes the message more readable than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure callers see for a layout that lacks a required view. It
    // is thrown instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
