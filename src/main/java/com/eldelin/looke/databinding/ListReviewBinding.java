/*
 * Binds the list_review layout to typed fields: a ConstraintLayout root with a profile image, a
 * rating bar, an expandable review text, three other text views and one plain View. A binding
 * comes either from inflate, which inflates the layout and hands it to bind, or from bind called
 * on an existing view. bind requires all seven views, checks them in a fixed order and throws for
 * the first one it cannot find.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;
import com.eldelin.looke.common.view.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListReviewBinding implements ViewBinding {
    /**
     * Returned by getRoot, and typed as ConstraintLayout because bind casts the root to that
     * class.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CircleImageView imageProfile;
    @NonNull
    public final AppCompatRatingBar ratingReview;
    @NonNull
    public final AppCompatTextView textDate;
    @NonNull
    public final AppCompatTextView textName;
    /**
     * bind finds this view as an ExpandableTextView, so the layout must use that class for
     * text_review.
     */
    @NonNull
    public final ExpandableTextView textReview;
    @NonNull
    public final AppCompatTextView textSkinType;
    /**
     * Declared as a plain View, so bind places no type demand on it beyond being present.
     */
    @NonNull
    public final View view;

    private ListReviewBinding(@NonNull ConstraintLayout rootView,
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
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument inflate with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater. The flag below triggers addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.list_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListReviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block gives every failed lookup a single exit, and id tracks the current
        // lookup. If image_profile is missing, the block breaks at once with id equal to
        // R.id.image_profile.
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

            // A root of any type other than ConstraintLayout makes this cast throw
            // ClassCastException.
            return new ListReviewBinding((ConstraintLayout) rootView, imageProfile, ratingReview,
                    textDate, textName, textReview, textSkinType, view);
        }
        // Converts the recorded ID to its resource name for the error message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
