/*
 * Binds the bottom_shop layout, exposing its ConstraintLayout root as bottomSheet together with an
 * OK button, a shop list, a text view and an ImageView. inflate creates the views and delegates to
 * bind. bind resolves each child by id and throws a NullPointerException naming the first id it
 * cannot find; otherwise it builds the binding through the private constructor.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class BottomShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final RecyclerView recyclerviewShop;

  @NonNull
  public final AppCompatTextView textShop;

  @NonNull
  public final ImageView viewLieControl;

  private BottomShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull AppCompatButton btnOk,
      @NonNull RecyclerView recyclerviewShop, @NonNull AppCompatTextView textShop,
      @NonNull ImageView viewLieControl) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnOk = btnOk;
    this.recyclerviewShop = recyclerviewShop;
    this.textShop = textShop;
    this.viewLieControl = viewLieControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomShopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is passed, so layout_ attributes on the root are dropped until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of another class throws ClassCastException
      // before any id is checked.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.btn_ok;
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.recyclerview_shop;
      RecyclerView recyclerviewShop = rootView.findViewById(id);
      if (recyclerviewShop == null) {
        break missingId;
      }

      id = R.id.text_shop;
      AppCompatTextView textShop = rootView.findViewById(id);
      if (textShop == null) {
        break missingId;
      }

      id = R.id.view_lie_control;
      ImageView viewLieControl = rootView.findViewById(id);
      if (viewLieControl == null) {
        break missingId;
      }

      return new BottomShopBinding((ConstraintLayout) rootView, bottomSheet, btnOk, recyclerviewShop,
          textShop, viewLieControl);
    }
    // id still holds the failed lookup. For a missing recyclerview_shop, the message ends in that
    // resource's name, of the form package:id/recyclerview_shop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
