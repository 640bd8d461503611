/*
 * Binds the list_my_interest layout, whose root is a CardView, to a background image, an icon and
 * title and subtitle text views. The inflate overloads inflate without attaching, optionally add
 * the view to a parent, and then call bind. bind looks up the four children in order and returns a
 * holder only when every one is found. Otherwise it throws NullPointerException, naming the first
 * missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ListMyInterestBinding implements ViewBinding {
  /**
   * The CardView root. It is returned by getRoot() and is not looked up by ID.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView textSubtitleInterest;

  @NonNull
  public final AppCompatTextView textTitleInterest;

  private ListMyInterestBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView background, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView textSubtitleInterest,
      @NonNull AppCompatTextView textTitleInterest) {
    this.rootView = rootView;
    this.background = background;
    this.icon = icon;
    this.textSubtitleInterest = textSubtitleInterest;
    this.textTitleInterest = textTitleInterest;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMyInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root's layout params
    // are not resolved from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMyInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the CardView root. The manual addView that follows
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_my_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMyInterestBinding bind(@NonNull View rootView) {
    int id;
    // id carries the ID of the current lookup out of this block. A break jumps to the error code
    // with that value still in place.
    missingId: {
      id = R.id.background;
      AppCompatImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_subtitle_interest;
      AppCompatTextView textSubtitleInterest = rootView.findViewById(id);
      if (textSubtitleInterest == null) {
        break missingId;
      }

      id = R.id.text_title_interest;
      AppCompatTextView textTitleInterest = rootView.findViewById(id);
      if (textTitleInterest == null) {
        break missingId;
      }

      // Casts the root to CardView only after all lookups pass. A root of a different type throws
      // ClassCastException here.
      return new ListMyInterestBinding((CardView) rootView, background, icon, textSubtitleInterest,
          textTitleInterest);
    }
    // The resource name, for example com.eldelin.looke:id/icon, makes the failure message identify
    // the child by its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
