/*
 * Binds the list_reward layout, a CardView with two image views and three text views, to typed
 * fields. Both inflate methods inflate that layout and finish in bind, which finds each child by
 * ID in a fixed order. A binding is built only after all five are found, and the first missing one
 * makes bind throw.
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

public final class ListRewardBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    @NonNull
    private final CardView rootView;
    /**
     * The public view fields are final and are set once through the private constructor, which
     * only bind calls.
     */
    @NonNull
    public final AppCompatImageView background;
    @NonNull
    public final AppCompatImageView iconReward;
    @NonNull
    public final AppCompatTextView textDescriptionReward;
    @NonNull
    public final AppCompatTextView textPointReward;
    @NonNull
    public final AppCompatTextView textTitleReward;

    private ListRewardBinding(@NonNull CardView rootView, @NonNull AppCompatImageView background,
            @NonNull AppCompatImageView iconReward,
            @NonNull AppCompatTextView textDescriptionReward,
            @NonNull AppCompatTextView textPointReward, @NonNull AppCompatTextView textTitleReward) {
        this.rootView = rootView;
        this.background = background;
        this.iconReward = iconReward;
        this.textDescriptionReward = textDescriptionReward;
        this.textPointReward = textPointReward;
        this.textTitleReward = textTitleReward;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is honoured by addView below, not by the inflater, so a true value
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.list_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListRewardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Before each findViewById, id is set to the ID about to be searched. If icon_reward is
        // absent, background is found first, and the break then leaves id as R.id.icon_reward for
        // the message.
        missingId: {
            id = R.id.background;
            AppCompatImageView background = rootView.findViewById(R.id.background);
            if (background == null) {
                break missingId;
            }

            id = R.id.icon_reward;
            AppCompatImageView iconReward = rootView.findViewById(R.id.icon_reward);
            if (iconReward == null) {
                break missingId;
            }

            id = R.id.text_description_reward;
            AppCompatTextView textDescriptionReward = rootView.findViewById(R.id.text_description_reward);
            if (textDescriptionReward == null) {
                break missingId;
            }

            id = R.id.text_point_reward;
            AppCompatTextView textPointReward = rootView.findViewById(R.id.text_point_reward);
            if (textPointReward == null) {
                break missingId;
            }

            id = R.id.text_title_reward;
            AppCompatTextView textTitleReward = rootView.findViewById(R.id.text_title_reward);
            if (textTitleReward == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the view passed in is not a CardView.
            return new ListRewardBinding((CardView) rootView, background, iconReward,
                    textDescriptionReward, textPointReward, textTitleReward);
        }
        // Only a break reaches this line, so the reported ID is always one for which findViewById
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
