/*
 * Wraps the views of the R.layout.item_history_reedem_point layout: a ConstraintLayout root, two
 * image views and five text views, all of them required. Callers get an instance from inflate,
 * which builds the hierarchy and hands its root to bind, or from bind directly on an existing
 * view. bind checks the seven ids in declaration order and throws at the first one that is absent.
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

public final class ItemHistoryReedemPointBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivIconWithdraw;

    @NonNull
    public final AppCompatImageView ivWithdraw;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final AppCompatTextView tvStatus;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTotalPoin;

    /**
     * Five AppCompatTextView parameters follow one another. Swapping two of them, such as tvPrice
     * and tvStatus, in the call from bind would still compile but would bind the wrong views.
     */
    private ItemHistoryReedemPointBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivIconWithdraw, @NonNull AppCompatImageView ivWithdraw,
            @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvStatus,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTotalPoin) {
        this.rootView = rootView;
        this.ivIconWithdraw = ivIconWithdraw;
        this.ivWithdraw = ivWithdraw;
        this.tvDate = tvDate;
        this.tvPrice = tvPrice;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.tvTotalPoin = tvTotalPoin;
    }

    /**
     * Returns the same view that was passed to bind, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistoryReedemPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryReedemPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never lets the inflater attach, so the inflated root rather than parent is returned.
        // attachToParent then adds it manually and requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_history_reedem_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryReedemPointBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If the layout lacks tvStatus, the first four lookups succeed and the fifth breaks
            // with id equal to R.id.tvStatus. The exception then names that id, and tvTitle and
            // tvTotalPoin are never checked.
            id = R.id.ivIconWithdraw;
            AppCompatImageView ivIconWithdraw = rootView.findViewById(id);
            if (ivIconWithdraw == null) {
                break missingId;
            }

            id = R.id.ivWithdraw;
            AppCompatImageView ivWithdraw = rootView.findViewById(id);
            if (ivWithdraw == null) {
                break missingId;
            }

            id = R.id.tvDate;
            AppCompatTextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            AppCompatTextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            AppCompatTextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTotalPoin;
            AppCompatTextView tvTotalPoin = rootView.findViewById(id);
            if (tvTotalPoin == null) {
                break missingId;
            }

            return new ItemHistoryReedemPointBinding((ConstraintLayout) rootView, ivIconWithdraw, ivWithdraw, tvDate,
                    tvPrice, tvStatus, tvTitle, tvTotalPoin);
        }
        // id still holds the failing lookup here, because it is only reached through break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
