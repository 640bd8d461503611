/*
 * Binds the views of the fragment_detail_history layout to typed fields so callers can reach them
 * without their own lookups. Both inflate methods build the view tree and pass its root to bind.
 * bind finds eight required views by id in field order and calls the private constructor only once
 * all of them are present. The finished object only holds those references.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;
import com.eldelin.looke.common.view.ShimmerStateView;

public final class FragmentDetailHistoryBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton btnPoint;

    @NonNull
    public final AppCompatButton btnReward;

    @NonNull
    public final CardView cardNotif;

    @NonNull
    public final RecyclerView recyclerviewPoint;

    @NonNull
    public final RecyclerView recyclerviewReward;

    @NonNull
    public final ShimmerStateView shimmerHistory;

    @NonNull
    public final AppCompatTextView textNoPoint;

    @NonNull
    public final AppCompatTextView textNoReward;

    /**
     * Outermost view of the layout. bind casts its argument to ConstraintLayout, so a root of
     * another type fails with ClassCastException, but only after every lookup has succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so the only instances come from bind, after it has found every argument non-null.
     */
    private FragmentDetailHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnPoint, @NonNull AppCompatButton btnReward,
            @NonNull CardView cardNotif, @NonNull RecyclerView recyclerviewPoint,
            @NonNull RecyclerView recyclerviewReward, @NonNull ShimmerStateView shimmerHistory,
            @NonNull AppCompatTextView textNoPoint, @NonNull AppCompatTextView textNoReward) {
        this.rootView = rootView;
        this.btnPoint = btnPoint;
        this.btnReward = btnReward;
        this.cardNotif = cardNotif;
        this.recyclerviewPoint = recyclerviewPoint;
        this.recyclerviewReward = recyclerviewReward;
        this.shimmerHistory = shimmerHistory;
        this.textNoPoint = textNoPoint;
        this.textNoReward = textNoReward;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDetailHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDetailHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because the inflater would otherwise return the parent
        // rather than the layout's own root that bind needs. A non-null parent still supplies the
        // layout parameters, and the view is added by hand below.
        View root = inflater.inflate(R.layout.fragment_detail_history, parent, false);
        // Attaching needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDetailHistoryBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // The labelled block lets every failed lookup jump straight to the error below, with id
        // still holding the id that was not found. For example, if btnPoint is found but btnReward
        // is not, id equals R.id.btnReward at the throw.
        missingId: {
            id = R.id.btnPoint;
            // findViewById checks the root itself and then its descendants. If an id appears more
            // than once, only the first match found is bound.
            AppCompatButton btnPoint = rootView.findViewById(id);
            if (btnPoint == null) {
                break missingId;
            }

            id = R.id.btnReward;
            AppCompatButton btnReward = rootView.findViewById(id);
            if (btnReward == null) {
                break missingId;
            }

            id = R.id.cardNotif;
            CardView cardNotif = rootView.findViewById(id);
            if (cardNotif == null) {
                break missingId;
            }

            id = R.id.recyclerviewPoint;
            RecyclerView recyclerviewPoint = rootView.findViewById(id);
            if (recyclerviewPoint == null) {
                break missingId;
            }

            id = R.id.recyclerviewReward;
            RecyclerView recyclerviewReward = rootView.findViewById(id);
            if (recyclerviewReward == null) {
                break missingId;
            }

            id = R.id.shimmerHistory;
            ShimmerStateView shimmerHistory = rootView.findViewById(id);
            if (shimmerHistory == null) {
                break missingId;
            }

            id = R.id.text_no_point;
            AppCompatTextView textNoPoint = rootView.findViewById(id);
            if (textNoPoint == null) {
                break missingId;
            }

            id = R.id.text_no_reward;
            AppCompatTextView textNoReward = rootView.findViewById(id);
            if (textNoReward == null) {
                break missingId;
            }

            return new FragmentDetailHistoryBinding((ConstraintLayout) rootView, btnPoint, btnReward,
                    cardNotif, recyclerviewPoint, recyclerviewReward, shimmerHistory, textNoPoint,
                    textNoReward);
        }
        // getResourceName turns the numeric id into a package:type/entry string, so the message
        // names the view as the layout declares it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
