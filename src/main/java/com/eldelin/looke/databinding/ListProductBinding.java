/*
 * Binds the views of the list_product layout, whose root is a CardView, to typed fields. Both
 * inflate methods end in bind, and bind can also be called on a view inflated elsewhere. bind
 * finds all five children by ID and only then calls the private constructor, so a returned binding
 * never holds a null view.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ListProductBinding implements ViewBinding {
    /**
     * Private so that the root is reached only through getRoot, as the ViewBinding interface
     * expects.
     */
    @NonNull
    private final CardView rootView;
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

    private ListProductBinding(@NonNull CardView rootView, @NonNull AppCompatImageView buttonLove,
            @NonNull AppCompatImageView imageProduct, @NonNull AppCompatTextView textProductName,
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
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListProductBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout parameters from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is done by addView below, so
        // passing attachToParent as true requires a non-null parent.
        View root = inflater.inflate(R.layout.list_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListProductBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before every lookup, so when a break leaves this block it holds the first
        // missing ID. For example, if button_love is found but image_product is not, id is
        // R.id.image_product and the message names that resource.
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

            // Throws ClassCastException if the layout root is not a CardView.
            return new ListProductBinding((CardView) rootView, buttonLove, imageProduct,
                    textProductName, textProductNameDetail, textProductPrice);
        }
        // Reached only through a break, so bind fails with the name of the missing view instead of
        // leaving a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
