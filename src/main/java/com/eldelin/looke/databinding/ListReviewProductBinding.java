/*
 * Binds the list_review_product layout, a ConstraintLayout with a product image, a rating bar and
 * three text views, to typed fields. inflate inflates the layout and passes it to bind, and bind
 * can also be called with a view inflated elsewhere. bind checks the five IDs in a fixed order and
 * builds the binding only if every one is found.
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

public final class ListReviewProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView imageProduct;
    /**
     * Looked up as an AppCompatRatingBar, so a view of another class with this ID makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final AppCompatRatingBar ratingProduct;
    @NonNull
    public final AppCompatTextView textProductName;
    @NonNull
    public final AppCompatTextView textProductNameDetail;
    @NonNull
    public final AppCompatTextView textRatingCount;

    private ListReviewProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageProduct, @NonNull AppCompatRatingBar ratingProduct,
            @NonNull AppCompatTextView textProductName,
            @NonNull AppCompatTextView textProductNameDetail,
            @NonNull AppCompatTextView textRatingCount) {
        this.rootView = rootView;
        this.imageProduct = imageProduct;
        this.ratingProduct = ratingProduct;
        this.textProductName = textProductName;
        this.textProductNameDetail = textProductNameDetail;
        this.textRatingCount = textRatingCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListReviewProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListReviewProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses the parent only for layout parameters. Attaching happens in the
        // addView call below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.list_review_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListReviewProductBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the ID of the lookup in progress, so a break reports exactly that view.
        // For example, if rating_product is missing, only image_product has been found and the
        // exception names rating_product.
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

            id = R.id.text_rating_count;
            AppCompatTextView textRatingCount = rootView.findViewById(R.id.text_rating_count);
            if (textRatingCount == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; any other class throws ClassCastException here.
            return new ListReviewProductBinding((ConstraintLayout) rootView, imageProduct,
                    ratingProduct, textProductName, textProductNameDetail, textRatingCount);
        }
        // Reachable only by a break; the message carries the resource name derived from id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
