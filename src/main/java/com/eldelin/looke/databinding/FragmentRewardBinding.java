/*
 * Holds typed references to the views of the reward screen, whose root is a vertically scrolling
 * NestedScrollView. Callers either use one of the two inflate methods, which inflate
 * R.layout.fragment_reward and pass the tree to bind, or call bind directly on a tree that is
 * already inflated. bind looks up 31 child views by id in a fixed order and stops at the first one
 * that is absent, so a constructed instance has every field non-null. All fields are final and are
 * set once in the private constructor, which only bind calls.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.eldelin.looke.R;
import com.eldelin.looke.common.view.ShimmerStateView;
import com.eldelin.looke.common.view.WrapContentHeightViewPager;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * concrete class.
 */
public final class FragmentRewardBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private and exposed only through getRoot, whose return type is
   * narrowed to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView backgroundBannerReferal;

  @NonNull
  public final AppCompatImageView backgroundHeader;

  @NonNull
  public final FrameLayout frameTab;

  @NonNull
  public final HorizontalScrollView horizontalMission;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final ConstraintLayout layoutReward;

  /**
   * Declared as a HorizontalScrollView, the same type as horizontalMission, and looked up under
   * R.id.nestedscroll.
   */
  @NonNull
  public final HorizontalScrollView nestedscroll;

  @NonNull
  public final ProgressBar progressBarPoint;

  @NonNull
  public final RecyclerView recyclerviewReward;

  @NonNull
  public final ImageView rewardBanner;

  @NonNull
  public final RecyclerView rvMission;

  @NonNull
  public final AppCompatTextView seeMore;

  @NonNull
  public final ShimmerStateView shimmerReward;

  @NonNull
  public final AppCompatImageView startNextReward;

  @NonNull
  public final TabLayout tabHistory;

  @NonNull
  public final AppCompatTextView textCompletePoint;

  @NonNull
  public final AppCompatTextView textCureentPoint;

  @NonNull
  public final AppCompatTextView textHistory;

  @NonNull
  public final AppCompatTextView textNextPointReward;

  @NonNull
  public final AppCompatTextView textNextReward;

  @NonNull
  public final AppCompatTextView textReferFriend;

  @NonNull
  public final AppCompatTextView textReward;

  @NonNull
  public final AppCompatTextView textSlash;

  @NonNull
  public final AppCompatTextView textTitleReferal;

  @NonNull
  public final AppCompatTextView textTitleReward;

  @NonNull
  public final AppCompatTextView tvEmptyMission;

  @NonNull
  public final AppCompatTextView tvSeeMore;

  @NonNull
  public final AppCompatTextView tvSeeMoreMission;

  @NonNull
  public final AppCompatTextView tvWordMission;

  @NonNull
  public final AppCompatTextView tvWordTukarkanPoin;

  /**
   * Looked up last in bind, so it is only checked once all 30 earlier lookups have succeeded.
   */
  @NonNull
  public final WrapContentHeightViewPager viewpagerHistory;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor itself stores the references without checking them.
   */
  private FragmentRewardBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView backgroundBannerReferal,
      @NonNull AppCompatImageView backgroundHeader, @NonNull FrameLayout frameTab,
      @NonNull HorizontalScrollView horizontalMission, @NonNull View indicator,
      @NonNull ConstraintLayout layoutReward, @NonNull HorizontalScrollView nestedscroll,
      @NonNull ProgressBar progressBarPoint, @NonNull RecyclerView recyclerviewReward,
      @NonNull ImageView rewardBanner, @NonNull RecyclerView rvMission,
      @NonNull AppCompatTextView seeMore, @NonNull ShimmerStateView shimmerReward,
      @NonNull AppCompatImageView startNextReward, @NonNull TabLayout tabHistory,
      @NonNull AppCompatTextView textCompletePoint, @NonNull AppCompatTextView textCureentPoint,
      @NonNull AppCompatTextView textHistory, @NonNull AppCompatTextView textNextPointReward,
      @NonNull AppCompatTextView textNextReward, @NonNull AppCompatTextView textReferFriend,
      @NonNull AppCompatTextView textReward, @NonNull AppCompatTextView textSlash,
      @NonNull AppCompatTextView textTitleReferal, @NonNull AppCompatTextView textTitleReward,
      @NonNull AppCompatTextView tvEmptyMission, @NonNull AppCompatTextView tvSeeMore,
      @NonNull AppCompatTextView tvSeeMoreMission, @NonNull AppCompatTextView tvWordMission,
      @NonNull AppCompatTextView tvWordTukarkanPoin,
      @NonNull WrapContentHeightViewPager viewpagerHistory) {
    this.rootView = rootView;
    this.backgroundBannerReferal = backgroundBannerReferal;
    this.backgroundHeader = backgroundHeader;
    this.frameTab = frameTab;
    this.horizontalMission = horizontalMission;
    this.indicator = indicator;
    this.layoutReward = layoutReward;
    this.nestedscroll = nestedscroll;
    this.progressBarPoint = progressBarPoint;
    this.recyclerviewReward = recyclerviewReward;
    this.rewardBanner = rewardBanner;
    this.rvMission = rvMission;
    this.seeMore = seeMore;
    this.shimmerReward = shimmerReward;
    this.startNextReward = startNextReward;
    this.tabHistory = tabHistory;
    this.textCompletePoint = textCompletePoint;
    this.textCureentPoint = textCureentPoint;
    this.textHistory = textHistory;
    this.textNextPointReward = textNextPointReward;
    this.textNextReward = textNextReward;
    this.textReferFriend = textReferFriend;
    this.textReward = textReward;
    this.textSlash = textSlash;
    this.textTitleReferal = textTitleReferal;
    this.textTitleReward = textTitleReward;
    this.tvEmptyMission = tvEmptyMission;
    this.tvSeeMore = tvSeeMore;
    this.tvSeeMoreMission = tvSeeMoreMission;
    this.tvWordMission = tvWordMission;
    this.tvWordTukarkanPoin = tvWordTukarkanPoin;
    this.viewpagerHistory = viewpagerHistory;
  }

  /**
   * Returns the same NestedScrollView that bind received, not a copy; attaching it anywhere is
   * left to the caller.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to build
   * LayoutParams from; same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the new root rather than the parent; a
    // non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_reward, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the ids below, since findViewById also matches the view
   * itself. rootView must be a NestedScrollView or the final cast throws ClassCastException, and
   * each found view must have the declared type or the assignment fails.
   */
  @NonNull
  public static FragmentRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that was not found,
    // and only a full pass reaches the return inside the block.
    missingId: {
      // Order matters because the first absent id wins: if tab_history and viewpager_history were
      // both absent, 14 lookups succeed, the 15th breaks with id equal to R.id.tab_history, and
      // viewpager_history is never looked up.
      id = R.id.background_banner_referal;
      AppCompatImageView backgroundBannerReferal = rootView.findViewById(id);
      if (backgroundBannerReferal == null) {
        break missingId;
      }

      id = R.id.background_header;
      AppCompatImageView backgroundHeader = rootView.findViewById(id);
      if (backgroundHeader == null) {
        break missingId;
      }

      id = R.id.frameTab;
      FrameLayout frameTab = rootView.findViewById(id);
      if (frameTab == null) {
        break missingId;
      }

      id = R.id.horizontalMission;
      HorizontalScrollView horizontalMission = rootView.findViewById(id);
      if (horizontalMission == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_reward;
      ConstraintLayout layoutReward = rootView.findViewById(id);
      if (layoutReward == null) {
        break missingId;
      }

      id = R.id.nestedscroll;
      HorizontalScrollView nestedscroll = rootView.findViewById(id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.progress_bar_point;
      ProgressBar progressBarPoint = rootView.findViewById(id);
      if (progressBarPoint == null) {
        break missingId;
      }

      id = R.id.recyclerview_reward;
      RecyclerView recyclerviewReward = rootView.findViewById(id);
      if (recyclerviewReward == null) {
        break missingId;
      }

      id = R.id.reward_banner;
      ImageView rewardBanner = rootView.findViewById(id);
      if (rewardBanner == null) {
        break missingId;
      }

      id = R.id.rv_mission;
      RecyclerView rvMission = rootView.findViewById(id);
      if (rvMission == null) {
        break missingId;
      }

      id = R.id.see_more;
      AppCompatTextView seeMore = rootView.findViewById(id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.shimmer_reward;
      ShimmerStateView shimmerReward = rootView.findViewById(id);
      if (shimmerReward == null) {
        break missingId;
      }

      id = R.id.start_next_reward;
      AppCompatImageView startNextReward = rootView.findViewById(id);
      if (startNextReward == null) {
        break missingId;
      }

      id = R.id.tab_history;
      TabLayout tabHistory = rootView.findViewById(id);
      if (tabHistory == null) {
        break missingId;
      }

      id = R.id.text_complete_point;
      AppCompatTextView textCompletePoint = rootView.findViewById(id);
      if (textCompletePoint == null) {
        break missingId;
      }

      id = R.id.text_cureent_point;
      AppCompatTextView textCureentPoint = rootView.findViewById(id);
      if (textCureentPoint == null) {
        break missingId;
      }

      id = R.id.text_history;
      AppCompatTextView textHistory = rootView.findViewById(id);
      if (textHistory == null) {
        break missingId;
      }

      id = R.id.text_next_point_reward;
      AppCompatTextView textNextPointReward = rootView.findViewById(id);
      if (textNextPointReward == null) {
        break missingId;
      }

      id = R.id.text_next_reward;
      AppCompatTextView textNextReward = rootView.findViewById(id);
      if (textNextReward == null) {
        break missingId;
      }

      id = R.id.text_refer_friend;
      AppCompatTextView textReferFriend = rootView.findViewById(id);
      if (textReferFriend == null) {
        break missingId;
      }

      id = R.id.text_reward;
      AppCompatTextView textReward = rootView.findViewById(id);
      if (textReward == null) {
        break missingId;
      }

      id = R.id.text_slash;
      AppCompatTextView textSlash = rootView.findViewById(id);
      if (textSlash == null) {
        break missingId;
      }

      id = R.id.text_title_referal;
      AppCompatTextView textTitleReferal = rootView.findViewById(id);
      if (textTitleReferal == null) {
        break missingId;
      }

      id = R.id.text_title_reward;
      AppCompatTextView textTitleReward = rootView.findViewById(id);
      if (textTitleReward == null) {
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

      id = R.id.tv_word_tukarkan_poin;
      AppCompatTextView tvWordTukarkanPoin = rootView.findViewById(id);
      if (tvWordTukarkanPoin == null) {
        break missingId;
      }

      id = R.id.viewpager_history;
      WrapContentHeightViewPager viewpagerHistory = rootView.findViewById(id);
      if (viewpagerHistory == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null, which is what lets every field be
      // declared NonNull.
      return new FragmentRewardBinding((NestedScrollView) rootView, backgroundBannerReferal,
          backgroundHeader, frameTab, horizontalMission, indicator, layoutReward, nestedscroll,
          progressBarPoint, recyclerviewReward, rewardBanner, rvMission, seeMore, shimmerReward,
          startNextReward, tabHistory, textCompletePoint, textCureentPoint, textHistory,
          textNextPointReward, textNextReward, textReferFriend, textReward, textSlash,
          textTitleReferal, textTitleReward, tvEmptyMission, tvSeeMore, tvSeeMoreMission,
          tvWordMission, tvWordTukarkanPoin, viewpagerHistory);
    }
    // getResourceName turns the numeric id into a package:type/entry string ending in, for
    // example, id/tab_history, so the message is readable; it throws Resources.NotFoundException
    // if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
