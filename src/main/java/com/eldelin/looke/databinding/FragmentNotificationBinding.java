/*
 * Provides typed references for the fragment_notification layout under a ConstraintLayout root:
 * two buttons, a card, two RecyclerViews named for account and product notifications, a
 * ShimmerStateView and a no-item text. Both inflate overloads feed the inflated tree to bind. bind
 * looks up the seven child IDs one by one and calls the private constructor only after all of them
 * are found. The binding never switches between the two lists; its fields only hand the views to
 * the caller.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;
import com.eldelin.looke.common.view.ShimmerStateView;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAccount;

  @NonNull
  public final AppCompatButton btnProduct;

  @NonNull
  public final CardView cardNotif;

  /**
   * The two RecyclerViews share a type, so swapping their constructor arguments would not cause a
   * compile error; bind passes account before product to match the parameters.
   */
  @NonNull
  public final RecyclerView recyclerviewNotifAccount;

  @NonNull
  public final RecyclerView recyclerviewNotifProduct;

  @NonNull
  public final ShimmerStateView shimmerNotif;

  @NonNull
  public final AppCompatTextView textNoItem;

  /**
   * The parameter order mirrors the lookup order in bind, with rootView first, and each argument
   * is stored as found.
   */
  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAccount, @NonNull AppCompatButton btnProduct,
      @NonNull CardView cardNotif, @NonNull RecyclerView recyclerviewNotifAccount,
      @NonNull RecyclerView recyclerviewNotifProduct, @NonNull ShimmerStateView shimmerNotif,
      @NonNull AppCompatTextView textNoItem) {
    this.rootView = rootView;
    this.btnAccount = btnAccount;
    this.btnProduct = btnProduct;
    this.cardNotif = cardNotif;
    this.recyclerviewNotifAccount = recyclerviewNotifAccount;
    this.recyclerviewNotifProduct = recyclerviewNotifProduct;
    this.shimmerNotif = shimmerNotif;
    this.textNoItem = textNoItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws NullPointerException at addView, since
   * the parent is only dereferenced in that branch.
   */
  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // IDs are tried from btn_account to text_no_item, so a layout missing both card_notif and
    // text_no_item is reported as missing card_notif.
    missingId: {
      id = R.id.btn_account;
      AppCompatButton btnAccount = rootView.findViewById(id);
      if (btnAccount == null) {
        break missingId;
      }

      id = R.id.btn_product;
      AppCompatButton btnProduct = rootView.findViewById(id);
      if (btnProduct == null) {
        break missingId;
      }

      id = R.id.card_notif;
      CardView cardNotif = rootView.findViewById(id);
      if (cardNotif == null) {
        break missingId;
      }

      id = R.id.recyclerview_notif_account;
      RecyclerView recyclerviewNotifAccount = rootView.findViewById(id);
      if (recyclerviewNotifAccount == null) {
        break missingId;
      }

      id = R.id.recyclerview_notif_product;
      RecyclerView recyclerviewNotifProduct = rootView.findViewById(id);
      if (recyclerviewNotifProduct == null) {
        break missingId;
      }

      id = R.id.shimmer_notif;
      ShimmerStateView shimmerNotif = rootView.findViewById(id);
      if (shimmerNotif == null) {
        break missingId;
      }

      id = R.id.text_no_item;
      AppCompatTextView textNoItem = rootView.findViewById(id);
      if (textNoItem == null) {
        break missingId;
      }

      return new FragmentNotificationBinding((ConstraintLayout) rootView, btnAccount, btnProduct,
          cardNotif, recyclerviewNotifAccount, recyclerviewNotifProduct, shimmerNotif, textNoItem);
    }
    // getResourceName gives a package:id/entry name, so the message reads like "Missing required
    // view with ID: package:id/card_notif".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
