/*
 * Binds the list_notification layout to typed references: an image card, several image views, a
 * LinearLayoutCompat container, three text views and a status text. The inflate overloads create
 * the ConstraintLayout root and pass it to bind. bind resolves eleven children by ID in order,
 * reusing the root itself as mainLayout, and builds the holder only when none are missing. A
 * missing child makes bind throw NullPointerException with the resource name of the first ID not
 * found. mainLayout and the private rootView refer to the same object.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ListNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardImage;

  /**
   * Typed here as AppCompatImageView. The layout's icon_email view must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView iconEmail;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final AppCompatImageView imageNotification;

  @NonNull
  public final AppCompatImageView ivImageAccount;

  @NonNull
  public final LinearLayoutCompat linImageAccount;

  /**
   * The root ConstraintLayout itself, assigned in bind by casting rootView rather than by an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppCompatTextView textDate;

  @NonNull
  public final AppCompatTextView textNotif;

  @NonNull
  public final AppCompatTextView textTitleNotif;

  @NonNull
  public final AppCompatTextView tvStatusAccount;

  private ListNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardImage,
      @NonNull AppCompatImageView iconEmail, @NonNull AppCompatImageView imageLogo,
      @NonNull AppCompatImageView imageNotification, @NonNull AppCompatImageView ivImageAccount,
      @NonNull LinearLayoutCompat linImageAccount, @NonNull ConstraintLayout mainLayout,
      @NonNull AppCompatTextView textDate, @NonNull AppCompatTextView textNotif,
      @NonNull AppCompatTextView textTitleNotif, @NonNull AppCompatTextView tvStatusAccount) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.iconEmail = iconEmail;
    this.imageLogo = imageLogo;
    this.imageNotification = imageNotification;
    this.ivImageAccount = ivImageAccount;
    this.linImageAccount = linImageAccount;
    this.mainLayout = mainLayout;
    this.textDate = textDate;
    this.textNotif = textNotif;
    this.textTitleNotif = textTitleNotif;
    this.tvStatusAccount = tvStatusAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the root is added afterwards and
    // parent must be non-null, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNotificationBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it names the view that was missing.
    int id;
    // Every failed check breaks here, and the error path reports the first absent ID in lookup
    // order. For example, with both image_logo and tvStatusAccount missing, only image_logo is
    // named.
    missingId: {
      id = R.id.card_image;
      CardView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.icon_email;
      AppCompatImageView iconEmail = rootView.findViewById(id);
      if (iconEmail == null) {
        break missingId;
      }

      id = R.id.image_logo;
      AppCompatImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.image_notification;
      AppCompatImageView imageNotification = rootView.findViewById(id);
      if (imageNotification == null) {
        break missingId;
      }

      // This ID and the next two are written in camelCase in the layout, while the others use
      // snake_case. The R.id names must match the layout exactly as written.
      id = R.id.ivImageAccount;
      AppCompatImageView ivImageAccount = rootView.findViewById(id);
      if (ivImageAccount == null) {
        break missingId;
      }

      id = R.id.linImageAccount;
      LinearLayoutCompat linImageAccount = rootView.findViewById(id);
      if (linImageAccount == null) {
        break missingId;
      }

      // Reuses the root as mainLayout without a lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here, after six successful lookups.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.text_date;
      AppCompatTextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_notif;
      AppCompatTextView textNotif = rootView.findViewById(id);
      if (textNotif == null) {
        break missingId;
      }

      id = R.id.text_title_notif;
      AppCompatTextView textTitleNotif = rootView.findViewById(id);
      if (textTitleNotif == null) {
        break missingId;
      }

      id = R.id.tvStatusAccount;
      AppCompatTextView tvStatusAccount = rootView.findViewById(id);
      if (tvStatusAccount == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. mainLayout and the cast root passed here are
      // the same object.
      return new ListNotificationBinding((ConstraintLayout) rootView, cardImage, iconEmail,
          imageLogo, imageNotification, ivImageAccount, linImageAccount, mainLayout, textDate,
          textNotif, textTitleNotif, tvStatusAccount);
    }
    // Maps the failed ID to a name such as com.eldelin.looke:id/tvStatusAccount and throws it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
