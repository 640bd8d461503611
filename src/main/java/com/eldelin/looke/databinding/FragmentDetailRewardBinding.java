/*
 * Binds the thirteen required views of the fragment_detail_reward layout to fields: image and text
 * views, a button, a ProgressBar and an untyped View. inflate creates the tree from that layout
 * and hands its root to bind. bind checks the views in field order and stops at the first one that
 * is absent. Otherwise it passes all of them, with the root cast to ConstraintLayout, to the
 * private constructor. Nothing is kept beyond those final references.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class FragmentDetailRewardBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView background;

    @NonNull
    public final AppCompatImageView backgroundHeader;

    @NonNull
    public final AppCompatButton btnRedeem;

    @NonNull
    public final AppCompatImageView iconReward;

    @NonNull
    public final ProgressBar progressCircular;

    @NonNull
    public final AppCompatTextView textDescription;

    @NonNull
    public final AppCompatTextView textDescriptionHeader;

    @NonNull
    public final AppCompatTextView textMyPoint;

    @NonNull
    public final AppCompatTextView textRewardPoint;

    @NonNull
    public final AppCompatTextView textTitleContent;

    @NonNull
    public final AppCompatTextView textTitleReward;

    @NonNull
    public final AppCompatTextView textValidDate;

    /**
     * Declared as plain View, so any view type carrying this id satisfies bind.
     */
    @NonNull
    public final View view;

    /**
     * The root that bind received, kept for getRoot. Its ConstraintLayout type is enforced by the
     * cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this, after confirming that each of the thirteen views exists.
     */
    private FragmentDetailRewardBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView background, @NonNull AppCompatImageView backgroundHeader,
            @NonNull AppCompatButton btnRedeem, @NonNull AppCompatImageView iconReward,
            @NonNull ProgressBar progressCircular, @NonNull AppCompatTextView textDescription,
            @NonNull AppCompatTextView textDescriptionHeader,
            @NonNull AppCompatTextView textMyPoint,
            @NonNull AppCompatTextView textRewardPoint,
            @NonNull AppCompatTextView textTitleContent,
            @NonNull AppCompatTextView textTitleReward,
            @NonNull AppCompatTextView textValidDate, @NonNull View view) {
        this.rootView = rootView;
        this.background = background;
        this.backgroundHeader = backgroundHeader;
        this.btnRedeem = btnRedeem;
        this.iconReward = iconReward;
        this.progressCircular = progressCircular;
        this.textDescription = textDescription;
        this.textDescriptionHeader = textDescriptionHeader;
        this.textMyPoint = textMyPoint;
        this.textRewardPoint = textRewardPoint;
        this.textTitleContent = textTitleContent;
        this.textTitleReward = textTitleReward;
        this.textValidDate = textValidDate;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDetailRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment. The returned binding's root stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDetailRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater returning the inflated root rather than the parent. A given
        // parent still shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_detail_reward, parent, false);
        // Only the explicit attach path touches parent, which must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDetailRewardBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Each lookup first stores its id, so breaking out leaves id pointing at the view that
        // failed. With background found but background_header absent, the message names
        // background_header, and later views are never searched.
        missingId: {
            id = R.id.background;
            AppCompatImageView background = rootView.findViewById(id);
            if (background == null) {
                break missingId;
            }

            id = R.id.background_header;
            AppCompatImageView backgroundHeader = rootView.findViewById(id);
            if (backgroundHeader == null) {
                break missingId;
            }

            id = R.id.btnRedeem;
            AppCompatButton btnRedeem = rootView.findViewById(id);
            if (btnRedeem == null) {
                break missingId;
            }

            id = R.id.icon_reward;
            AppCompatImageView iconReward = rootView.findViewById(id);
            if (iconReward == null) {
                break missingId;
            }

            // This id comes from the com.chaos.view library's R class rather than the app's, so
            // the layout must give the ProgressBar an id declared there.
            id = com.chaos.view.R.id.progress_circular;
            // findViewById's generic result is cast on assignment. A view of an unrelated type
            // under this id therefore throws ClassCastException here instead of being reported as
            // missing.
            ProgressBar progressCircular = rootView.findViewById(id);
            if (progressCircular == null) {
                break missingId;
            }

            id = R.id.text_description;
            AppCompatTextView textDescription = rootView.findViewById(id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.text_description_header;
            AppCompatTextView textDescriptionHeader = rootView.findViewById(id);
            if (textDescriptionHeader == null) {
                break missingId;
            }

            id = R.id.text_my_point;
            AppCompatTextView textMyPoint = rootView.findViewById(id);
            if (textMyPoint == null) {
                break missingId;
            }

            id = R.id.text_reward_point;
            AppCompatTextView textRewardPoint = rootView.findViewById(id);
            if (textRewardPoint == null) {
                break missingId;
            }

            id = R.id.text_title_content;
            AppCompatTextView textTitleContent = rootView.findViewById(id);
            if (textTitleContent == null) {
                break missingId;
            }

            id = R.id.text_title_reward;
            AppCompatTextView textTitleReward = rootView.findViewById(id);
            if (textTitleReward == null) {
                break missingId;
            }

            id = R.id.text_valid_date;
            AppCompatTextView textValidDate = rootView.findViewById(id);
            if (textValidDate == null) {
                break missingId;
            }

            // The last lookup. Since the field is a plain View, only absence, never type, can fail
            // it.
            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            return new FragmentDetailRewardBinding((ConstraintLayout) rootView, background,
                    backgroundHeader, btnRedeem, iconReward, progressCircular, textDescription,
                    textDescriptionHeader, textMyPoint, textRewardPoint, textTitleContent,
                    textTitleReward, textValidDate, view);
        }
        // Reached only by a break. The resource name from the view's resources is appended to the
        // fixed text, giving Missing required view with ID: followed by a package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
