/*
 * Binds the list_product_tryon layout, a ConstraintLayout holding a CircleImageView and a text
 * view. inflate inflates the layout and passes it to bind, which finds both views by ID and builds
 * the binding only if both exist. Otherwise it throws for the missing one.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListProductTryonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Typed as the library class CircleImageView, so the view with this ID in the layout must be
     * of that class or bind throws ClassCastException.
     */
    @NonNull
    public final CircleImageView imageProduct;
    @NonNull
    public final AppCompatTextView textProduct;

    private ListProductTryonBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView imageProduct, @NonNull AppCompatTextView textProduct) {
        this.rootView = rootView;
        this.imageProduct = imageProduct;
        this.textProduct = textProduct;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListProductTryonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListProductTryonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by the addView call below rather than by the inflater, so a
        // true value needs a non-null parent.
        View root = inflater.inflate(R.layout.list_product_tryon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListProductTryonBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With only two lookups, id ends as R.id.image_product or R.id.text_product, whichever is
        // found missing first.
        missingId: {
            id = R.id.image_product;
            CircleImageView imageProduct = rootView.findViewById(R.id.image_product);
            if (imageProduct == null) {
                break missingId;
            }

            id = R.id.text_product;
            AppCompatTextView textProduct = rootView.findViewById(R.id.text_product);
            if (textProduct == null) {
                break missingId;
            }

            return new ListProductTryonBinding((ConstraintLayout) rootView, imageProduct,
                    textProduct);
        }
        // Runs only after a break and names the missing view by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
