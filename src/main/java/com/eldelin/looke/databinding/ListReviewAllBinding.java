/*
 * Binds the seven child views of the list_review_all layout, whose root is a CardView, to typed
 * fields. inflate inflates the layout and forwards the root to bind. bind finds each child by ID
 * in a fixed order and builds the binding only when all are present, otherwise throwing for the
 * first absent one. The instance then holds those references, and the root is available from
 * getRoot.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;
import com.eldelin.looke.common.view.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListReviewAllBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final CircleImageView imageProfile;
    @NonNull
    public final AppCompatRatingBar ratingReview;
    @NonNull
    public final AppCompatTextView textDate;
    @NonNull
    public final AppCompatTextView textName;
    /**
     * An ExpandableTextView from the app's common.view package; bind requires the view with this
     * ID to be of that class.
     */
    @NonNull
    public final ExpandableTextView textReview;
    @NonNull
    public final AppCompatTextView textSkinType;
    /**
     * Typed only as View, so any view class is accepted for this ID.
     */
    @NonNull
    public final View view;

    private ListReviewAllBinding(@NonNull CardView rootView,
            @NonNull CircleImageView imageProfile, @NonNull AppCompatRatingBar ratingReview,
            @NonNull AppCompatTextView textDate, @NonNull AppCompatTextView textName,
            @NonNull ExpandableTextView textReview, @NonNull AppCompatTextView textSkinType,
            @NonNull View view) {
        this.rootView = rootView;
        this.imageProfile = imageProfile;
        this.ratingReview = ratingReview;
        this.textDate = textDate;
        this.textName = textName;
        this.textReview = textReview;
        this.textSkinType = textSkinType;
        this.view = view;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListReviewAllBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, without a parent to provide layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListReviewAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, supplies layout parameters only. attachToParent true calls addView
        // on it, so it must then be non-null.
        View root = inflater.inflate(R.layout.list_review_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListReviewAllBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each ID is recorded before its lookup. If every view is found except view, the block
        // breaks after six successful lookups with id equal to R.id.view.
        missingId: {
            id = R.id.image_profile;
            CircleImageView imageProfile = rootView.findViewById(R.id.image_profile);
            if (imageProfile == null) {
                break missingId;
            }

            id = R.id.rating_review;
            AppCompatRatingBar ratingReview = rootView.findViewById(R.id.rating_review);
            if (ratingReview == null) {
                break missingId;
            }

            id = R.id.text_date;
            AppCompatTextView textDate = rootView.findViewById(R.id.text_date);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.text_name;
            AppCompatTextView textName = rootView.findViewById(R.id.text_name);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_review;
            ExpandableTextView textReview = rootView.findViewById(R.id.text_review);
            if (textReview == null) {
                break missingId;
            }

            id = R.id.text_skin_type;
            AppCompatTextView textSkinType = rootView.findViewById(R.id.text_skin_type);
            if (textSkinType == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(R.id.view);
            if (view == null) {
                break missingId;
            }

            // The cast requires a CardView root; any other type throws ClassCastException.
            return new ListReviewAllBinding((CardView) rootView, imageProfile, ratingReview,
                    textDate, textName, textReview, textSkinType, view);
        }
        // Reached only through a break; the message names the missing view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
