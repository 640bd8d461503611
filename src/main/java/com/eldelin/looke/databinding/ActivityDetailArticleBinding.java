/*
 * Gives typed access to the views of the article detail layout so callers don't have to look them
 * up one by one. Both inflate methods inflate the layout resource and pass the result to bind, and
 * a caller with an already inflated tree can call bind directly. Bind finds every required view by
 * ID and passes them all to the private constructor. The fields are final, so a binding always
 * points at the tree it was built from, and getRoot hands back that tree's top view.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.eldelin.looke.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityDetailArticleBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is typed as CoordinatorLayout because bind casts
   * the passed root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView imageArticle;

  @NonNull
  public final CircleImageView imageAuthor;

  @NonNull
  public final ImageView imgEye;

  @NonNull
  public final ImageView imgLove;

  @NonNull
  public final RecyclerView recyclerviewRelatedArticel;

  @NonNull
  public final AppCompatTextView textDate;

  @NonNull
  public final AppCompatTextView textLove;

  @NonNull
  public final AppCompatTextView textNameAuthor;

  @NonNull
  public final AppCompatTextView textRelateArticle;

  @NonNull
  public final AppCompatTextView textViewer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webViewArticle;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private ActivityDetailArticleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView imageArticle, @NonNull CircleImageView imageAuthor,
      @NonNull ImageView imgEye, @NonNull ImageView imgLove,
      @NonNull RecyclerView recyclerviewRelatedArticel, @NonNull AppCompatTextView textDate,
      @NonNull AppCompatTextView textLove, @NonNull AppCompatTextView textNameAuthor,
      @NonNull AppCompatTextView textRelateArticle, @NonNull AppCompatTextView textViewer,
      @NonNull Toolbar toolbar, @NonNull WebView webViewArticle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.imageArticle = imageArticle;
    this.imageAuthor = imageAuthor;
    this.imgEye = imgEye;
    this.imgLove = imgLove;
    this.recyclerviewRelatedArticel = recyclerviewRelatedArticel;
    this.textDate = textDate;
    this.textLove = textLove;
    this.textNameAuthor = textNameAuthor;
    this.textRelateArticle = textRelateArticle;
    this.textViewer = textViewer;
    this.toolbar = toolbar;
    this.webViewArticle = webViewArticle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent; this is the same
   * as calling the three-argument form with null and false.
   */
  @NonNull
  public static ActivityDetailArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and attaching is done by hand afterwards. Passing
    // attachToParent to the inflater would make it return the parent instead of the layout root,
    // and bind needs the layout root. A non-null parent still supplies the layout params, but when
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_detail_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains this layout's IDs. The view itself must be a
   * CoordinatorLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static ActivityDetailArticleBinding bind(@NonNull View rootView) {
    // Always holds the ID of the current lookup, so after a break it names the view that was not
    // found.
    int id;
    // A null from any lookup breaks out of this labeled block. Reaching the return therefore means
    // all fourteen views were found. Lookups run in field order, so if both appbar and toolbar are
    // missing, the error names appbar.
    missingId: {
      id = R.id.appbar;
      // findViewById takes its result type from the variable, so a view with this ID but a
      // different class fails with ClassCastException rather than returning null.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.image_article;
      ImageView imageArticle = rootView.findViewById(id);
      if (imageArticle == null) {
        break missingId;
      }

      id = R.id.image_author;
      CircleImageView imageAuthor = rootView.findViewById(id);
      if (imageAuthor == null) {
        break missingId;
      }

      id = R.id.img_eye;
      ImageView imgEye = rootView.findViewById(id);
      if (imgEye == null) {
        break missingId;
      }

      id = R.id.img_love;
      ImageView imgLove = rootView.findViewById(id);
      if (imgLove == null) {
        break missingId;
      }

      id = R.id.recyclerview_related_articel;
      RecyclerView recyclerviewRelatedArticel = rootView.findViewById(id);
      if (recyclerviewRelatedArticel == null) {
        break missingId;
      }

      id = R.id.text_date;
      AppCompatTextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_love;
      AppCompatTextView textLove = rootView.findViewById(id);
      if (textLove == null) {
        break missingId;
      }

      id = R.id.text_name_author;
      AppCompatTextView textNameAuthor = rootView.findViewById(id);
      if (textNameAuthor == null) {
        break missingId;
      }

      id = R.id.text_relate_article;
      AppCompatTextView textRelateArticle = rootView.findViewById(id);
      if (textRelateArticle == null) {
        break missingId;
      }

      id = R.id.text_viewer;
      AppCompatTextView textViewer = rootView.findViewById(id);
      if (textViewer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view_article;
      WebView webViewArticle = rootView.findViewById(id);
      if (webViewArticle == null) {
        break missingId;
      }

      return new ActivityDetailArticleBinding((CoordinatorLayout) rootView, appbar,
          collapsingToolbar, imageArticle, imageAuthor, imgEye, imgLove, recyclerviewRelatedArticel,
          textDate, textLove, textNameAuthor, textRelateArticle, textViewer, toolbar,
          webViewArticle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
