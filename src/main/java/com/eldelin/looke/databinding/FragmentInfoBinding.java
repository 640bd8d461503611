/*
 * Holds typed references to the views of the fragment_info layout, whose root is a ScrollView, so
 * callers reach its image, text and WebView children without doing their own lookups. Either
 * inflate overload builds the view tree and passes it to bind. bind finds each required child by
 * ID and only then calls the private constructor. A caller that already has the inflated view can
 * call bind directly. All fields are final and set once, so one binding stays tied to one view
 * tree.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatImageView iconInfo;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatTextView readMore;

  @NonNull
  public final AppCompatTextView textLastUpdate;

  @NonNull
  public final WebView webView;

  private FragmentInfoBinding(@NonNull ScrollView rootView, @NonNull AppCompatImageView background,
      @NonNull AppCompatImageView iconInfo, @NonNull AppCompatTextView infoText,
      @NonNull AppCompatTextView readMore, @NonNull AppCompatTextView textLastUpdate,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.background = background;
    this.iconInfo = iconInfo;
    this.infoText = infoText;
    this.readMore = readMore;
    this.textLastUpdate = textLastUpdate;
    this.webView = webView;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout parameters, and then adds
   * the view itself when asked; passing attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // findViewById searches the root and its descendants, and id always holds the ID tried last;
    // if info_text and web_view are both missing, the earlier check reports info_text.
    missingId: {
      id = R.id.background;
      AppCompatImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.icon_info;
      AppCompatImageView iconInfo = rootView.findViewById(id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.info_text;
      AppCompatTextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the given root is not a ScrollView.
      return new FragmentInfoBinding((ScrollView) rootView, background, iconInfo, infoText,
          readMore, textLastUpdate, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
