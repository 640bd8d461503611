/*
 * Binds the six required views of the fragment_detail_list_reward layout to typed fields,
 * including a RoundRectView and a ShimmerStateView. inflate builds the tree from the layout and
 * forwards its root to bind. bind looks each view up by id in field order and returns an instance
 * only when none is missing. Otherwise it throws, naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.eldelin.looke.R;
import com.eldelin.looke.common.view.ShimmerStateView;

public final class FragmentDetailListRewardBinding implements ViewBinding {
    @NonNull
    public final RoundRectView background;

    @NonNull
    public final AppCompatImageView iconReward;

    @NonNull
    public final RecyclerView recyclerviewReward;

    @NonNull
    public final ShimmerStateView shimmerReward;

    @NonNull
    public final AppCompatTextView textSubtitleReward;

    @NonNull
    public final AppCompatTextView textTitleReward;

    /**
     * Held privately and exposed through getRoot. Because bind casts to ConstraintLayout, the
     * layout's outermost element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every argument that reaches this private constructor has already passed bind's null checks.
     */
    private FragmentDetailListRewardBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundRectView background, @NonNull AppCompatImageView iconReward,
            @NonNull RecyclerView recyclerviewReward, @NonNull ShimmerStateView shimmerReward,
            @NonNull AppCompatTextView textSubtitleReward,
            @NonNull AppCompatTextView textTitleReward) {
        this.rootView = rootView;
        this.background = background;
        this.iconReward = iconReward;
        this.recyclerviewReward = recyclerviewReward;
        this.shimmerReward = shimmerReward;
        this.textSubtitleReward = textSubtitleReward;
        this.textTitleReward = textTitleReward;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDetailListRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating detached, with no parent and no attachment, so the caller must
        // add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDetailListRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so the inflater returns the layout root instead of the
        // parent. Attaching, when asked, is done on the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_detail_list_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDetailListRewardBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // On any break, id holds the last id tried. If background and icon_reward exist but
        // recyclerviewReward does not, the message reports recyclerviewReward, even when later
        // views are missing too.
        missingId: {
            id = R.id.background;
            RoundRectView background = rootView.findViewById(id);
            if (background == null) {
                break missingId;
            }

            id = R.id.icon_reward;
            AppCompatImageView iconReward = rootView.findViewById(id);
            if (iconReward == null) {
                break missingId;
            }

            id = R.id.recyclerviewReward;
            RecyclerView recyclerviewReward = rootView.findViewById(id);
            if (recyclerviewReward == null) {
                break missingId;
            }

            id = R.id.shimmerReward;
            ShimmerStateView shimmerReward = rootView.findViewById(id);
            if (shimmerReward == null) {
                break missingId;
            }

            id = R.id.text_subtitle_reward;
            AppCompatTextView textSubtitleReward = rootView.findViewById(id);
            if (textSubtitleReward == null) {
                break missingId;
            }

            id = R.id.text_title_reward;
            AppCompatTextView textTitleReward = rootView.findViewById(id);
            if (textTitleReward == null) {
                break missingId;
            }

            // All six views were found, so none of the fields can be null. A root that is not a
            // ConstraintLayout still fails here with ClassCastException.
            return new FragmentDetailListRewardBinding((ConstraintLayout) rootView, background,
                    iconReward, recyclerviewReward, shimmerReward, textSubtitleReward,
                    textTitleReward);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
