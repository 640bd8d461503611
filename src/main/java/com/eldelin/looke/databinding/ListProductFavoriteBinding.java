/*
 * Holds typed references to the five views of the list_product_favorite layout, whose root is a
 * ConstraintLayout. The inflate methods inflate that layout and pass the result to bind, and bind
 * can also take a view inflated by other code. Lookups run in a fixed order and the first missing
 * ID stops them, so a binding exists only when every view was found.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ListProductFavoriteBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; its type is fixed by the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The public fields are final and are assigned only by the private constructor, which only
     * bind calls.
     */
    @NonNull
    public final AppCompatImageView buttonLove;
    @NonNull
    public final AppCompatImageView imageProduct;
    @NonNull
    public final AppCompatTextView textProductName;
    @NonNull
    public final AppCompatTextView textProductNameDetail;
    @NonNull
    public final AppCompatTextView textProductPrice;

    private ListProductFavoriteBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView buttonLove, @NonNull AppCompatImageView imageProduct,
            @NonNull AppCompatTextView textProductName,
            @NonNull AppCompatTextView textProductNameDetail,
            @NonNull AppCompatTextView textProductPrice) {
        this.rootView = rootView;
        this.buttonLove = buttonLove;
        this.imageProduct = imageProduct;
        this.textProductName = textProductName;
        this.textProductNameDetail = textProductNameDetail;
        this.textProductPrice = textProductPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListProductFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListProductFavoriteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while a parent, if given, still
        // supplies layout parameters. With attachToParent true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.list_product_favorite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListProductFavoriteBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the ID first and then breaks on null. If text_product_price alone were
        // absent, the four earlier lookups would succeed and id would end as
        // R.id.text_product_price.
        missingId: {
            id = R.id.button_love;
            AppCompatImageView buttonLove = rootView.findViewById(R.id.button_love);
            if (buttonLove == null) {
                break missingId;
            }

            id = R.id.image_product;
            AppCompatImageView imageProduct = rootView.findViewById(R.id.image_product);
            if (imageProduct == null) {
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

            // Throws ClassCastException when the root is not a ConstraintLayout.
            return new ListProductFavoriteBinding((ConstraintLayout) rootView, buttonLove,
                    imageProduct, textProductName, textProductNameDetail, textProductPrice);
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
