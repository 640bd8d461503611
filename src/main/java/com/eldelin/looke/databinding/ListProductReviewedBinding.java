/*
 * Binds the list_product_reviewed layout, a ConstraintLayout root with an image, a rating bar and
 * four text views, to typed fields. A caller gets a binding either from inflate, which inflates
 * the layout and hands it to bind, or by calling bind on a view it already has. bind looks up the
 * six children in a fixed order and builds the binding only after all of them are found. Otherwise
 * it throws for the first missing one.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ListProductReviewedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView imageProduct;
    /**
     * bind looks this view up as an AppCompatRatingBar, so a view of another class with this ID
     * makes bind throw ClassCastException.
     */
    @NonNull
    public final AppCompatRatingBar ratingProduct;
    @NonNull
    public final AppCompatTextView textProductName;
    @NonNull
    public final AppCompatTextView textProductNameDetail;
    @NonNull
    public final AppCompatTextView textProductPrice;
    @NonNull
    public final AppCompatTextView textRatingCount;

    private ListProductReviewedBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageProduct, @NonNull AppCompatRatingBar ratingProduct,
            @NonNull AppCompatTextView textProductName,
            @NonNull AppCompatTextView textProductNameDetail,
            @NonNull AppCompatTextView textProductPrice, @NonNull AppCompatTextView textRatingCount) {
        this.rootView = rootView;
        this.imageProduct = imageProduct;
        this.ratingProduct = ratingProduct;
        this.textProductName = textProductName;
        this.textProductNameDetail = textProductNameDetail;
        this.textProductPrice = textProductPrice;
        this.textRatingCount = textRatingCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListProductReviewedBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), which gives a detached root with no
        // container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListProductReviewedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches by itself. The flag is honoured by the addView call below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.list_product_reviewed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListProductReviewedBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break skips the constructor and lands on the throw, with id still holding the ID that
        // was being looked up when the null was found. Because text_rating_count is checked last,
        // its absence is reported only after the other five lookups pass.
        missingId: {
            id = R.id.image_product;
            AppCompatImageView imageProduct = rootView.findViewById(R.id.image_product);
            if (imageProduct == null) {
                break missingId;
            }

            id = R.id.rating_product;
            AppCompatRatingBar ratingProduct = rootView.findViewById(R.id.rating_product);
            if (ratingProduct == null) {
                break missingId;
            }

            id = R.id.text_product_name;
            AppCompatTextView textProductName = rootView.findViewById(R.id.text_product_name);
            if (textProductName == null) {
                break missingId;
            }

            id = R.id.text_product_name_detail;
            AppCompatTextView textProductNameDetail = rootView.findViewById(R.id.text_product_name_detail);
            if (textProductNameDetail == null) {
                break missingId;
            }

            id = R.id.text_product_price;
            AppCompatTextView textProductPrice = rootView.findViewById(R.id.text_product_price);
            if (textProductPrice == null) {
                break missingId;
            }

            id = R.id.text_rating_count;
            AppCompatTextView textRatingCount = rootView.findViewById(R.id.text_rating_count);
            if (textRatingCount == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new ListProductReviewedBinding((ConstraintLayout) rootView, imageProduct,
                    ratingProduct, textProductName, textProductNameDetail, textProductPrice,
                    textRatingCount);
        }
        // The message uses the resource name looked up from id rather than the integer itself.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
