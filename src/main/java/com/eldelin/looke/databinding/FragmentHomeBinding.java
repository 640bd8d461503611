/*
 * Holds typed references to the views of the fragment_home layout so callers can reach them
 * without repeated lookups. Either inflate overload turns the layout resource into a view tree and
 * hands its root to bind. bind looks up each required id in a fixed order and passes the results
 * to the private constructor only when every lookup succeeds. Two entries, content_new_user and
 * loading_progress, are wrapped in their own binding objects rather than kept as plain views. All
 * references are final and set once, so an instance reflects the tree it was bound to, and getRoot
 * returns that tree's top ConstraintLayout.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.florent37.shapeofview.shapes.ArcView;
import com.google.android.material.tabs.TabLayout;
import com.eldelin.looke.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Encapsulating class over the fragment_home layout file.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The top of the bound tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below holds the view bind found under the matching id. Its declared type is
   * the type bind asked findViewById for, so a layout that puts a different widget under that id
   * fails with a ClassCastException during bind rather than later.
   */
  @NonNull
  public final AppCompatImageView backgroundBannerReferal;

  @NonNull
  public final AppCompatImageView backgroundConcern;

  @NonNull
  public final AppCompatImageView backgroundSkinTone;

  @NonNull
  public final AppCompatImageView backgroundSkinType;

  @NonNull
  public final AppCompatImageView backgroundUndertone;

  @NonNull
  public final CardView cardReward;

  /**
   * Not a view but the binding object that LayoutNewUserBinding.bind built from the view under
   * content_new_user, so code reaches that part of the layout through this object rather than
   * through a raw view reference.
   */
  @NonNull
  public final LayoutNewUserBinding contentNewUser;

  @NonNull
  public final HorizontalScrollView horizontalMission;

  @NonNull
  public final CircleImageView imageProfile;

  @NonNull
  public final ArcView layoutHeader;

  /**
   * Like contentNewUser, this is the object returned by LoadingLayoutBinding.bind for the view
   * under loading_progress, not the view itself.
   */
  @NonNull
  public final LoadingLayoutBinding loadingProgress;

  @NonNull
  public final ProgressBar progressBarPoint;

  @NonNull
  public final RecyclerView recyclerviewArticel;

  @NonNull
  public final RecyclerView recyclerviewMission;

  @NonNull
  public final RecyclerView recyclerviewMostReviewProduct;

  @NonNull
  public final RecyclerView recyclerviewVideo;

  /**
   * Bound separately from recyclerviewMission because the two come from different ids, rv_mission
   * and recyclerview_mission, and bind requires both to be present.
   */
  @NonNull
  public final RecyclerView rvMission;

  @NonNull
  public final TabLayout tabDos;

  @NonNull
  public final AppCompatTextView textCompletePoint;

  @NonNull
  public final AppCompatTextView textConcern;

  @NonNull
  public final AppCompatTextView textConcernHeader;

  @NonNull
  public final AppCompatTextView textEdit;

  @NonNull
  public final AppCompatTextView textLatestArticel;

  @NonNull
  public final AppCompatTextView textMostReview;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textPointReward;

  @NonNull
  public final AppCompatTextView textRecentVideo;

  @NonNull
  public final AppCompatTextView textReferFriend;

  @NonNull
  public final AppCompatTextView textReferal;

  @NonNull
  public final AppCompatTextView textReviewProduct;

  @NonNull
  public final AppCompatTextView textRewardInfo;

  @NonNull
  public final AppCompatTextView textSeeMoreArticel;

  @NonNull
  public final AppCompatTextView textSeeMoreMission;

  @NonNull
  public final AppCompatTextView textSeeMoreMostReviewed;

  @NonNull
  public final AppCompatTextView textSeeMoreReview;

  @NonNull
  public final AppCompatTextView textSeeMoreReward;

  @NonNull
  public final AppCompatTextView textSeeMoreVideo;

  @NonNull
  public final AppCompatTextView textSkinTone;

  @NonNull
  public final AppCompatTextView textSkinToneHeader;

  @NonNull
  public final AppCompatTextView textSkinType;

  @NonNull
  public final AppCompatTextView textSkinTypeHeader;

  @NonNull
  public final AppCompatTextView textSlash;

  @NonNull
  public final AppCompatTextView textStatus;

  @NonNull
  public final AppCompatTextView textSubtitleReward;

  @NonNull
  public final AppCompatTextView textTitleMission;

  @NonNull
  public final AppCompatTextView textTitleReward;

  @NonNull
  public final AppCompatTextView textUndertone;

  @NonNull
  public final AppCompatTextView textUndertoneHeader;

  @NonNull
  public final AppCompatTextView tvEmptyMission;

  @NonNull
  public final AppCompatTextView tvSeeMore;

  @NonNull
  public final AppCompatTextView tvSeeMoreMission;

  @NonNull
  public final AppCompatTextView tvWordMission;

  @NonNull
  public final ViewPager viewPagerBanner;

  @NonNull
  public final ViewPager vpBannerMission;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor itself stores them without checks. Arguments are positional and many
   * share the type AppCompatTextView, so reordering parameters here without the same change at the
   * call in bind would silently swap views instead of failing to compile.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundBannerReferal,
      @NonNull AppCompatImageView backgroundConcern,
      @NonNull AppCompatImageView backgroundSkinTone,
      @NonNull AppCompatImageView backgroundSkinType,
      @NonNull AppCompatImageView backgroundUndertone, @NonNull CardView cardReward,
      @NonNull LayoutNewUserBinding contentNewUser,
      @NonNull HorizontalScrollView horizontalMission, @NonNull CircleImageView imageProfile,
      @NonNull ArcView layoutHeader, @NonNull LoadingLayoutBinding loadingProgress,
      @NonNull ProgressBar progressBarPoint, @NonNull RecyclerView recyclerviewArticel,
      @NonNull RecyclerView recyclerviewMission,
      @NonNull RecyclerView recyclerviewMostReviewProduct,
      @NonNull RecyclerView recyclerviewVideo, @NonNull RecyclerView rvMission,
      @NonNull TabLayout tabDos, @NonNull AppCompatTextView textCompletePoint,
      @NonNull AppCompatTextView textConcern, @NonNull AppCompatTextView textConcernHeader,
      @NonNull AppCompatTextView textEdit, @NonNull AppCompatTextView textLatestArticel,
      @NonNull AppCompatTextView textMostReview, @NonNull AppCompatTextView textName,
      @NonNull AppCompatTextView textPointReward, @NonNull AppCompatTextView textRecentVideo,
      @NonNull AppCompatTextView textReferFriend, @NonNull AppCompatTextView textReferal,
      @NonNull AppCompatTextView textReviewProduct, @NonNull AppCompatTextView textRewardInfo,
      @NonNull AppCompatTextView textSeeMoreArticel,
      @NonNull AppCompatTextView textSeeMoreMission,
      @NonNull AppCompatTextView textSeeMoreMostReviewed,
      @NonNull AppCompatTextView textSeeMoreReview,
      @NonNull AppCompatTextView textSeeMoreReward, @NonNull AppCompatTextView textSeeMoreVideo,
      @NonNull AppCompatTextView textSkinTone, @NonNull AppCompatTextView textSkinToneHeader,
      @NonNull AppCompatTextView textSkinType, @NonNull AppCompatTextView textSkinTypeHeader,
      @NonNull AppCompatTextView textSlash, @NonNull AppCompatTextView textStatus,
      @NonNull AppCompatTextView textSubtitleReward, @NonNull AppCompatTextView textTitleMission,
      @NonNull AppCompatTextView textTitleReward, @NonNull AppCompatTextView textUndertone,
      @NonNull AppCompatTextView textUndertoneHeader, @NonNull AppCompatTextView tvEmptyMission,
      @NonNull AppCompatTextView tvSeeMore, @NonNull AppCompatTextView tvSeeMoreMission,
      @NonNull AppCompatTextView tvWordMission, @NonNull ViewPager viewPagerBanner,
      @NonNull ViewPager vpBannerMission) {
    // Only plain field assignments happen here; no listeners, adapters or view state are set up at
    // binding time.
    this.rootView = rootView;
    this.backgroundBannerReferal = backgroundBannerReferal;
    this.backgroundConcern = backgroundConcern;
    this.backgroundSkinTone = backgroundSkinTone;
    this.backgroundSkinType = backgroundSkinType;
    this.backgroundUndertone = backgroundUndertone;
    this.cardReward = cardReward;
    this.contentNewUser = contentNewUser;
    this.horizontalMission = horizontalMission;
    this.imageProfile = imageProfile;
    this.layoutHeader = layoutHeader;
    this.loadingProgress = loadingProgress;
    this.progressBarPoint = progressBarPoint;
    this.recyclerviewArticel = recyclerviewArticel;
    this.recyclerviewMission = recyclerviewMission;
    this.recyclerviewMostReviewProduct = recyclerviewMostReviewProduct;
    this.recyclerviewVideo = recyclerviewVideo;
    this.rvMission = rvMission;
    this.tabDos = tabDos;
    this.textCompletePoint = textCompletePoint;
    this.textConcern = textConcern;
    this.textConcernHeader = textConcernHeader;
    this.textEdit = textEdit;
    this.textLatestArticel = textLatestArticel;
    this.textMostReview = textMostReview;
    this.textName = textName;
    this.textPointReward = textPointReward;
    this.textRecentVideo = textRecentVideo;
    this.textReferFriend = textReferFriend;
    this.textReferal = textReferal;
    this.textReviewProduct = textReviewProduct;
    this.textRewardInfo = textRewardInfo;
    this.textSeeMoreArticel = textSeeMoreArticel;
    this.textSeeMoreMission = textSeeMoreMission;
    this.textSeeMoreMostReviewed = textSeeMoreMostReviewed;
    this.textSeeMoreReview = textSeeMoreReview;
    this.textSeeMoreReward = textSeeMoreReward;
    this.textSeeMoreVideo = textSeeMoreVideo;
    this.textSkinTone = textSkinTone;
    this.textSkinToneHeader = textSkinToneHeader;
    this.textSkinType = textSkinType;
    this.textSkinTypeHeader = textSkinTypeHeader;
    this.textSlash = textSlash;
    this.textStatus = textStatus;
    this.textSubtitleReward = textSubtitleReward;
    this.textTitleMission = textTitleMission;
    this.textTitleReward = textTitleReward;
    this.textUndertone = textUndertone;
    this.textUndertoneHeader = textUndertoneHeader;
    this.tvEmptyMission = tvEmptyMission;
    this.tvSeeMore = tvSeeMore;
    this.tvSeeMoreMission = tvSeeMoreMission;
    this.tvWordMission = tvWordMission;
    this.viewPagerBanner = viewPagerBanner;
    this.vpBannerMission = vpBannerMission;
  }

  /**
   * Returns the view that was passed to bind, typed as ConstraintLayout because bind casts it
   * before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for, so layout_*
   * attributes on the layout's root element are not turned into layout params; the caller decides
   * where the returned root goes.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit it, but attachToRoot
    // is false, so the returned View is the layout's own root rather than the parent; attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a failed lookup throws out of
    // this method in either case.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected ids, not only one inflated by this class.
   * rootView must itself be a ConstraintLayout, or the cast at the final return throws
   * ClassCastException; that cast happens only after every lookup has passed.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id always holds the id of the most recent lookup, so breaking right after a null result
    // leaves it naming exactly the view that was absent. Lookups run in the order written, so when
    // several views are absent only the first in this order is reported.
    missingId: {
      // findViewById searches rootView and its descendants; if an id appears more than once in the
      // tree, only the view it returns is bound.
      id = R.id.background_banner_referal;
      AppCompatImageView backgroundBannerReferal = rootView.findViewById(id);
      if (backgroundBannerReferal == null) {
        break missingId;
      }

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

      id = R.id.card_reward;
      CardView cardReward = rootView.findViewById(id);
      if (cardReward == null) {
        break missingId;
      }

      id = R.id.content_new_user;
      // Looked up as a plain View because only the included layout's root is needed here; the
      // typed binding for it is built on the next line.
      View contentNewUser = rootView.findViewById(id);
      if (contentNewUser == null) {
        break missingId;
      }
      // Runs only after the null check, so LayoutNewUserBinding.bind always receives a non-null
      // view; anything it throws leaves this method before the remaining ids are checked.
      LayoutNewUserBinding binding_contentNewUser = LayoutNewUserBinding.bind(contentNewUser);

      id = R.id.horizontalMission;
      HorizontalScrollView horizontalMission = rootView.findViewById(id);
      if (horizontalMission == null) {
        break missingId;
      }

      id = R.id.image_profile;
      CircleImageView imageProfile = rootView.findViewById(id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ArcView layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      View loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }
      // Same pattern as contentNewUser: the null check comes first, and the wrapped object, not
      // the raw view, is what reaches the constructor.
      LoadingLayoutBinding binding_loadingProgress = LoadingLayoutBinding.bind(loadingProgress);

      id = R.id.progress_bar_point;
      ProgressBar progressBarPoint = rootView.findViewById(id);
      if (progressBarPoint == null) {
        break missingId;
      }

      id = R.id.recyclerview_articel;
      RecyclerView recyclerviewArticel = rootView.findViewById(id);
      if (recyclerviewArticel == null) {
        break missingId;
      }

      id = R.id.recyclerview_mission;
      RecyclerView recyclerviewMission = rootView.findViewById(id);
      if (recyclerviewMission == null) {
        break missingId;
      }

      id = R.id.recyclerview_most_review_product;
      RecyclerView recyclerviewMostReviewProduct = rootView.findViewById(id);
      if (recyclerviewMostReviewProduct == null) {
        break missingId;
      }

      id = R.id.recyclerview_video;
      RecyclerView recyclerviewVideo = rootView.findViewById(id);
      if (recyclerviewVideo == null) {
        break missingId;
      }

      id = R.id.rv_mission;
      RecyclerView rvMission = rootView.findViewById(id);
      if (rvMission == null) {
        break missingId;
      }

      // TabLayout comes from the Material components library; if a different widget sits under
      // tab_dos, the assignment throws ClassCastException instead of breaking out of the block.
      id = R.id.tab_dos;
      TabLayout tabDos = rootView.findViewById(id);
      if (tabDos == null) {
        break missingId;
      }

      id = R.id.text_complete_point;
      AppCompatTextView textCompletePoint = rootView.findViewById(id);
      if (textCompletePoint == null) {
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

      id = R.id.text_latest_articel;
      AppCompatTextView textLatestArticel = rootView.findViewById(id);
      if (textLatestArticel == null) {
        break missingId;
      }

      id = R.id.text_most_review;
      AppCompatTextView textMostReview = rootView.findViewById(id);
      if (textMostReview == null) {
        break missingId;
      }

      id = R.id.text_name;
      AppCompatTextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_point_reward;
      AppCompatTextView textPointReward = rootView.findViewById(id);
      if (textPointReward == null) {
        break missingId;
      }

      id = R.id.text_recent_video;
      AppCompatTextView textRecentVideo = rootView.findViewById(id);
      if (textRecentVideo == null) {
        break missingId;
      }

      id = R.id.text_refer_friend;
      AppCompatTextView textReferFriend = rootView.findViewById(id);
      if (textReferFriend == null) {
        break missingId;
      }

      id = R.id.text_referal;
      AppCompatTextView textReferal = rootView.findViewById(id);
      if (textReferal == null) {
        break missingId;
      }

      id = R.id.text_review_product;
      AppCompatTextView textReviewProduct = rootView.findViewById(id);
      if (textReviewProduct == null) {
        break missingId;
      }

      id = R.id.text_reward_info;
      AppCompatTextView textRewardInfo = rootView.findViewById(id);
      if (textRewardInfo == null) {
        break missingId;
      }

      id = R.id.text_see_more_articel;
      AppCompatTextView textSeeMoreArticel = rootView.findViewById(id);
      if (textSeeMoreArticel == null) {
        break missingId;
      }

      id = R.id.text_see_more_mission;
      AppCompatTextView textSeeMoreMission = rootView.findViewById(id);
      if (textSeeMoreMission == null) {
        break missingId;
      }

      id = R.id.text_see_more_most_reviewed;
      AppCompatTextView textSeeMoreMostReviewed = rootView.findViewById(id);
      if (textSeeMoreMostReviewed == null) {
        break missingId;
      }

      id = R.id.text_see_more_review;
      AppCompatTextView textSeeMoreReview = rootView.findViewById(id);
      if (textSeeMoreReview == null) {
        break missingId;
      }

      id = R.id.text_see_more_reward;
      AppCompatTextView textSeeMoreReward = rootView.findViewById(id);
      if (textSeeMoreReward == null) {
        break missingId;
      }

      id = R.id.text_see_more_video;
      AppCompatTextView textSeeMoreVideo = rootView.findViewById(id);
      if (textSeeMoreVideo == null) {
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

      id = R.id.text_slash;
      AppCompatTextView textSlash = rootView.findViewById(id);
      if (textSlash == null) {
        break missingId;
      }

      id = R.id.text_status;
      AppCompatTextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_subtitle_reward;
      AppCompatTextView textSubtitleReward = rootView.findViewById(id);
      if (textSubtitleReward == null) {
        break missingId;
      }

      id = R.id.text_title_mission;
      AppCompatTextView textTitleMission = rootView.findViewById(id);
      if (textTitleMission == null) {
        break missingId;
      }

      id = R.id.text_title_reward;
      AppCompatTextView textTitleReward = rootView.findViewById(id);
      if (textTitleReward == null) {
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

      id = R.id.tv_empty_mission;
      AppCompatTextView tvEmptyMission = rootView.findViewById(id);
      if (tvEmptyMission == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      AppCompatTextView tvSeeMore = rootView.findViewById(id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_see_more_mission;
      AppCompatTextView tvSeeMoreMission = rootView.findViewById(id);
      if (tvSeeMoreMission == null) {
        break missingId;
      }

      id = R.id.tv_word_mission;
      AppCompatTextView tvWordMission = rootView.findViewById(id);
      if (tvWordMission == null) {
        break missingId;
      }

      // viewPagerBanner, vpBannerMission and horizontalMission use camelCase ids, so their R.id
      // names match the field names directly, unlike the snake_case ids used elsewhere.
      id = R.id.viewPagerBanner;
      ViewPager viewPagerBanner = rootView.findViewById(id);
      if (viewPagerBanner == null) {
        break missingId;
      }

      id = R.id.vpBannerMission;
      ViewPager vpBannerMission = rootView.findViewById(id);
      if (vpBannerMission == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null, matching the
      // @NonNull fields. The argument order must match the constructor's parameter list exactly.
      return new FragmentHomeBinding((ConstraintLayout) rootView, backgroundBannerReferal,
          backgroundConcern, backgroundSkinTone, backgroundSkinType, backgroundUndertone, cardReward,
          binding_contentNewUser, horizontalMission, imageProfile, layoutHeader,
          binding_loadingProgress, progressBarPoint, recyclerviewArticel, recyclerviewMission,
          recyclerviewMostReviewProduct, recyclerviewVideo, rvMission, tabDos, textCompletePoint,
          textConcern, textConcernHeader, textEdit, textLatestArticel, textMostReview, textName,
          textPointReward, textRecentVideo, textReferFriend, textReferal, textReviewProduct,
          textRewardInfo, textSeeMoreArticel, textSeeMoreMission, textSeeMoreMostReviewed,
          textSeeMoreReview, textSeeMoreReward, textSeeMoreVideo, textSkinTone, textSkinToneHeader,
          textSkinType, textSkinTypeHeader, textSlash, textStatus, textSubtitleReward,
          textTitleMission, textTitleReward, textUndertone, textUndertoneHeader, tvEmptyMission,
          tvSeeMore, tvSeeMoreMission, tvWordMission, viewPagerBanner, vpBannerMission);
    }
    // For example, if image_profile is the first absent view, the eight lookups before it succeed,
    // id still holds R.id.image_profile, and the message ends with that id's full resource name in
    // package:type/entry form, ending in id/image_profile. getResourceName throws
    // Resources.NotFoundException if the id has no name in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
