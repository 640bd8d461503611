/*
 * Binds the fragment_term_condition layout, a ConstraintLayout holding two text views (readMore,
 * textLastUpdate) and a WebView. inflate builds the layout and passes it to bind, which finds the
 * three views by ID in that order and throws naming the first one that is missing. Otherwise it
 * stores them through the private constructor, so each field is non-null.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class FragmentTermConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView readMore;

  @NonNull
  public final AppCompatTextView textLastUpdate;

  @NonNull
  public final WebView webView;

  private FragmentTermConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView readMore, @NonNull AppCompatTextView textLastUpdate,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.readMore = readMore;
    this.textLastUpdate = textLastUpdate;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root instead of parent, and bind then
    // casts that root. Passing parent only supplies layout params, and attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_term_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermConditionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.read_more;
      AppCompatTextView readMore = rootView.findViewById(id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.text_last_update;
      AppCompatTextView textLastUpdate = rootView.findViewById(id);
      if (textLastUpdate == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires ConstraintLayout as the layout's root element; any other root type
      // throws ClassCastException here.
      return new FragmentTermConditionBinding((ConstraintLayout) rootView, readMore,
          textLastUpdate, webView);
    }
    // id still holds the last ID tried, which is the missing one, so a missing web_view yields a
    // message ending in :id/web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
