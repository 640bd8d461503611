/*
 * Wraps the view tree of the fragment_review_product layout and exposes its RecyclerView and five
 * text views as fields that are found once by id. The inflate overloads build the tree and pass
 * its root to bind. bind checks all six lookups in order and throws a NullPointerException naming
 * the first absent id; otherwise it builds the instance through the private constructor, with the
 * root cast to ConstraintLayout.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

/**
 * Instances come only from bind, so every field below is non-null and refers to a view inside the
 * root returned by getRoot.
 */
public final class FragmentReviewProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerviewReview;
    @NonNull
    public final AppCompatTextView textRatingCount;
    @NonNull
    public final AppCompatTextView textSeeMoreReview;
    @NonNull
    public final AppCompatTextView textTotalReviewed;
    @NonNull
    public final AppCompatTextView titleHeaderReview;
    @NonNull
    public final AppCompatTextView titleReview;
    private FragmentReviewProductBinding(@NonNull final ConstraintLayout rootView,
                                          @NonNull final RecyclerView recyclerviewReview,
                                          @NonNull final AppCompatTextView textRatingCount,
                                          @NonNull final AppCompatTextView textSeeMoreReview,
                                          @NonNull final AppCompatTextView textTotalReviewed,
                                          @NonNull final AppCompatTextView titleHeaderReview,
                                          @NonNull final AppCompatTextView titleReview) {
    this.rootView = rootView;
    this.recyclerviewReview = recyclerviewReview;
    this.textRatingCount = textRatingCount;
    this.textSeeMoreReview = textSeeMoreReview;
    this.textTotalReviewed = textTotalReviewed;
    this.titleHeaderReview = titleHeaderReview;
    this.titleReview = titleReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attachment is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_review_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // Any null lookup breaks to the error code after the block; the only normal exit is the return
    // inside it.
    missingId: {
      id = R.id.recyclerviewReview;
      RecyclerView recyclerviewReview = rootView.findViewById(id);
      if (recyclerviewReview == null) {
        break missingId;
      }

      id = R.id.textRatingCount;
      AppCompatTextView textRatingCount = rootView.findViewById(id);
      if (textRatingCount == null) {
        break missingId;
      }

      id = R.id.textSeeMoreReview;
      AppCompatTextView textSeeMoreReview = rootView.findViewById(id);
      if (textSeeMoreReview == null) {
        break missingId;
      }

      id = R.id.textTotalReviewed;
      AppCompatTextView textTotalReviewed = rootView.findViewById(id);
      if (textTotalReviewed == null) {
        break missingId;
      }

      // The layout ids here use underscores while the fields use camel case; the id constant, not
      // the field name, is what must match the layout.
      id = R.id.title_header_review;
      AppCompatTextView titleHeaderReview = rootView.findViewById(id);
      if (titleHeaderReview == null) {
        break missingId;
      }

      id = R.id.title_review;
      AppCompatTextView titleReview = rootView.findViewById(id);
      if (titleReview == null) {
        break missingId;
      }

      // This line is reached only when all six views were found; a root that is not a
      // ConstraintLayout fails on this cast with ClassCastException.
      return new FragmentReviewProductBinding((ConstraintLayout) rootView, recyclerviewReview,
          textRatingCount, textSeeMoreReview, textTotalReviewed, titleHeaderReview, titleReview);
    }
    // id holds the first failed lookup: if textSeeMoreReview were absent, the message would name
    // that id even if later views were also absent, since the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
