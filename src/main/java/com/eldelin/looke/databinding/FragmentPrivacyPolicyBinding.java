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

/**
 * View binding for file fragment_privacy_policy.xml.
 */
@SuppressWarnings("all")
public final class FragmentPrivacyPolicyBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView readMore;

  @NonNull
  public final AppCompatTextView textLastUpdate;

  @NonNull
  public final WebView webView;

  private FragmentPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflate a new instance of layout fragment_privacy_policy.xml.
   *
   * @param inflater The LayoutInflater object that can be used to inflate
   * any views in the layout.
   */
  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of layout fragment_privacy_policy.xml.
   *
   * @param inflater The LayoutInflater object that can be used to inflate
   * any views in the layout.
   * @param parent The parent that this layout will be attached to.
   * @param attachToParent Whether the inflated layout should be added to the parent.
   */
  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the returned view is always the fragment root, never the parent.
    // The parent, if any, only provides layout params here.
    View view = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given View to a new instance of FragmentPrivacyPolicyBinding.
   *
   * @param view The root view of a inflated layout.
   */
  @NonNull
  public static FragmentPrivacyPolicyBinding bind(@NonNull View view) {
    int id;
    // Lookups run readMore, text_last_update, web_view. The first one absent ends the checks, and
    // its ID is named in the exception below.
    missingId: {
      id = R.id.readMore;
      AppCompatTextView readMore = (AppCompatTextView) view.findViewById(id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.text_last_update;
      AppCompatTextView textLastUpdate = (AppCompatTextView) view.findViewById(id);
      if (textLastUpdate == null) {
        break missingId;
      }

      id = R.id.web_view;
      // findViewById searches the whole subtree of view, so these views need not be direct
      // children. A view with this ID but another class fails the cast with ClassCastException.
      WebView webView = (WebView) view.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws.
      return new FragmentPrivacyPolicyBinding((ConstraintLayout) view, readMore, textLastUpdate,
          webView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
