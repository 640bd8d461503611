/*
 * Binds the list_history_reward layout, which is a ConstraintLayout root with nine required
 * children, to typed public fields. The inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and then call bind. bind checks the children in a fixed order and
 * stops at the first missing one. As a result, either every field is non-null, or construction
 * fails with a NullPointerException that names that ID. mainLayout and the private rootView are
 * the same object.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListHistoryRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with ID background, found among the root's descendants. It is a child image view, not
   * the root's drawable background.
   */
  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView iconEmail;

  @NonNull
  public final AppCompatImageView iconRewardImage;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppCompatTextView textDate;

  @NonNull
  public final AppCompatTextView textStatusReward;

  @NonNull
  public final AppCompatTextView textTitleReward;

  @NonNull
  public final AppCompatTextView textTitleRewardImage;

  @NonNull
  public final AppCompatTextView textTitleStatus;

  private ListHistoryRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView background, @NonNull CardView cardView,
      @NonNull CircleImageView iconEmail, @NonNull AppCompatImageView iconRewardImage,
      @NonNull ConstraintLayout mainLayout, @NonNull AppCompatTextView textDate,
      @NonNull AppCompatTextView textStatusReward, @NonNull AppCompatTextView textTitleReward,
      @NonNull AppCompatTextView textTitleRewardImage,
      @NonNull AppCompatTextView textTitleStatus) {
    this.rootView = rootView;
    this.background = background;
    this.cardView = cardView;
    this.iconEmail = iconEmail;
    this.iconRewardImage = iconRewardImage;
    this.mainLayout = mainLayout;
    this.textDate = textDate;
    this.textStatusReward = textStatusReward;
    this.textTitleReward = textTitleReward;
    this.textTitleRewardImage = textTitleRewardImage;
    this.textTitleStatus = textTitleStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHistoryRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach. The caller is responsible for placing getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHistoryRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root and not the parent. If
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_history_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHistoryRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id and then breaks out of this block on null. The code
    // after the block therefore reports only the first missing view in lookup order. For example,
    // if card_view and text_date are both absent, card_view is named.
    missingId: {
      id = R.id.background;
      AppCompatImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icon_email;
      CircleImageView iconEmail = rootView.findViewById(id);
      if (iconEmail == null) {
        break missingId;
      }

      id = R.id.icon_reward_image;
      AppCompatImageView iconRewardImage = rootView.findViewById(id);
      if (iconRewardImage == null) {
        break missingId;
      }

      // The root is reused as mainLayout with a cast and no lookup. If the root is not a
      // ConstraintLayout, a ClassCastException is thrown here instead of the missing-ID error.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.text_date;
      AppCompatTextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_status_reward;
      AppCompatTextView textStatusReward = rootView.findViewById(id);
      if (textStatusReward == null) {
        break missingId;
      }

      id = R.id.text_title_reward;
      AppCompatTextView textTitleReward = rootView.findViewById(id);
      if (textTitleReward == null) {
        break missingId;
      }

      id = R.id.text_title_reward_image;
      AppCompatTextView textTitleRewardImage = rootView.findViewById(id);
      if (textTitleRewardImage == null) {
        break missingId;
      }

      id = R.id.text_title_status;
      AppCompatTextView textTitleStatus = rootView.findViewById(id);
      if (textTitleStatus == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. This is the only path that returns, so bind
      // never returns null.
      return new ListHistoryRewardBinding((ConstraintLayout) rootView, background, cardView,
          iconEmail, iconRewardImage, mainLayout, textDate, textStatusReward, textTitleReward,
          textTitleRewardImage, textTitleStatus);
    }
    // Converts the failed ID to its resource name, such as com.eldelin.looke:id/text_title_status,
    // so the exception message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
