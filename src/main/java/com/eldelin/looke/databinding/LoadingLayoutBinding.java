/*
 * Binds the loading_layout view, a LinearLayout with a progress bar and its text label, to typed
 * fields. The inflate methods create the tree and hand it to bind, which finds both children
 * before constructing the binding, so any constructed binding holds both views.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pbText;

  @NonNull
  public final ProgressBar progressBar;

  private LoadingLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView pbText,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.pbText = pbText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Unlike the ConstraintLayout-rooted bindings alongside it, this root is a LinearLayout, so
    // both getRoot's return type and the cast in bind follow that layout's top element.
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // If pbText is missing, the break leaves id at R.id.pbText. getResourceName then yields its
      // full package:type/name string for the exception message.
      id = R.id.pbText;
      TextView pbText = rootView.findViewById(id);
      if (pbText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new LoadingLayoutBinding((LinearLayout) rootView, pbText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
