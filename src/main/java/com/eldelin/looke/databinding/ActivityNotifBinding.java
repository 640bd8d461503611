/*
 * Binds the activity_notif layout, with its app bar and toolbar, two buttons, a card, two separate
 * RecyclerViews, a ShimmerStateView and a no-item text, to ten final fields. inflate builds the
 * tree and hands the root to bind. bind checks each required id in a fixed order and only then
 * calls the private constructor, so every field is non-null on a returned instance. The ids mix
 * underscore and camelCase naming, and each field is the camelCase form of its id, as
 * recyclerview_notif_account becomes recyclerviewNotifAccount.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.eldelin.looke.R;
import com.eldelin.looke.common.view.ShimmerStateView;

public final class ActivityNotifBinding implements ViewBinding {
  /**
   * The layout root, cast to ConstraintLayout by bind and returned by getRoot. It is separate from
   * toolbarHome, which is looked up as a child id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatButton btnAccount;

  @NonNull
  public final AppCompatButton btnProduct;

  @NonNull
  public final CardView cardNotif;

  @NonNull
  public final Toolbar mainToolbar;

  /**
   * recyclerviewNotifAccount and recyclerviewNotifProduct are separate list views, each bound from
   * its own id.
   */
  @NonNull
  public final RecyclerView recyclerviewNotifAccount;

  @NonNull
  public final RecyclerView recyclerviewNotifProduct;

  @NonNull
  public final ShimmerStateView shimmerNotif;

  @NonNull
  public final AppCompatTextView textNoItem;

  @NonNull
  public final ConstraintLayout toolbarHome;

  /**
   * Private so that the only way to get an instance is through bind's null checks.
   */
  private ActivityNotifBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull AppCompatButton btnAccount,
      @NonNull AppCompatButton btnProduct, @NonNull CardView cardNotif,
      @NonNull Toolbar mainToolbar, @NonNull RecyclerView recyclerviewNotifAccount,
      @NonNull RecyclerView recyclerviewNotifProduct, @NonNull ShimmerStateView shimmerNotif,
      @NonNull AppCompatTextView textNoItem, @NonNull ConstraintLayout toolbarHome) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnAccount = btnAccount;
    this.btnProduct = btnProduct;
    this.cardNotif = cardNotif;
    this.mainToolbar = mainToolbar;
    this.recyclerviewNotifAccount = recyclerviewNotifAccount;
    this.recyclerviewNotifProduct = recyclerviewNotifProduct;
    this.shimmerNotif = shimmerNotif;
    this.textNoItem = textNoItem;
    this.toolbarHome = toolbarHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent. The
    // parent is still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.activity_notif, parent, false);
    // addView is called on parent, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes id before testing the result, so a break out of this labelled block
    // carries the id of the first missing view to the code below. For example, if cardNotif is
    // missing, the lookups for main_toolbar through toolbar_home are skipped.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btnAccount;
      AppCompatButton btnAccount = rootView.findViewById(id);
      if (btnAccount == null) {
        break missingId;
      }

      id = R.id.btnProduct;
      AppCompatButton btnProduct = rootView.findViewById(id);
      if (btnProduct == null) {
        break missingId;
      }

      id = R.id.cardNotif;
      CardView cardNotif = rootView.findViewById(id);
      if (cardNotif == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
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

      // shimmerNotif is typed as the app's ShimmerStateView, so the view with this id in the
      // layout must be that class for the assignment to hold.
      id = R.id.shimmerNotif;
      ShimmerStateView shimmerNotif = rootView.findViewById(id);
      if (shimmerNotif == null) {
        break missingId;
      }

      id = R.id.textNoItem;
      AppCompatTextView textNoItem = rootView.findViewById(id);
      if (textNoItem == null) {
        break missingId;
      }

      id = R.id.toolbar_home;
      ConstraintLayout toolbarHome = rootView.findViewById(id);
      if (toolbarHome == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ActivityNotifBinding((ConstraintLayout) rootView, appbarLayout, btnAccount,
          btnProduct, cardNotif, mainToolbar, recyclerviewNotifAccount, recyclerviewNotifProduct,
          shimmerNotif, textNoItem, toolbarHome);
    }
    // The message carries the full resource name, such as package:id/textNoItem, rather than the
    // raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
