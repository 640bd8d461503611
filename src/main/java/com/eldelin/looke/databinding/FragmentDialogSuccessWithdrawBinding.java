/*
 * Binds the fragment_dialog_success_withdraw layout to six views under a ConstraintLayout root:
 * two buttons, two image views and two text views. Callers either inflate it, which builds the
 * tree and passes the root on, or call bind with an existing root. bind looks up each id in field
 * order, throws for the first one absent and otherwise returns the finished binding.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class FragmentDialogSuccessWithdrawBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton btnBack;

    @NonNull
    public final AppCompatButton btnHistory;

    @NonNull
    public final AppCompatImageView ivDownside;

    @NonNull
    public final AppCompatImageView ivProgress;

    @NonNull
    public final AppCompatTextView tvWordPengajuan;

    @NonNull
    public final AppCompatTextView tvWordYouAre;

    /**
     * Root given to bind and returned by getRoot. It must be a ConstraintLayout because of the
     * cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Reachable only through bind, after each view has been found.
     */
    private FragmentDialogSuccessWithdrawBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnHistory,
            @NonNull AppCompatImageView ivDownside, @NonNull AppCompatImageView ivProgress,
            @NonNull AppCompatTextView tvWordPengajuan,
            @NonNull AppCompatTextView tvWordYouAre) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnHistory = btnHistory;
        this.ivDownside = ivDownside;
        this.ivProgress = ivProgress;
        this.tvWordPengajuan = tvWordPengajuan;
        this.tvWordYouAre = tvWordYouAre;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogSuccessWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, leaving the caller to place getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogSuccessWithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout root itself. A given
        // parent only shapes the root's layout parameters until the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_dialog_success_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogSuccessWithdrawBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Each step assigns id before its lookup, so a break carries the failing id out. If only
        // tvWordYouAre is missing, all five earlier views are found first and the message names
        // tvWordYouAre.
        missingId: {
            id = R.id.btnBack;
            AppCompatButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnHistory;
            AppCompatButton btnHistory = rootView.findViewById(id);
            if (btnHistory == null) {
                break missingId;
            }

            id = R.id.ivDownside;
            AppCompatImageView ivDownside = rootView.findViewById(id);
            if (ivDownside == null) {
                break missingId;
            }

            id = R.id.ivProgress;
            AppCompatImageView ivProgress = rootView.findViewById(id);
            if (ivProgress == null) {
                break missingId;
            }

            id = R.id.tvWordPengajuan;
            AppCompatTextView tvWordPengajuan = rootView.findViewById(id);
            if (tvWordPengajuan == null) {
                break missingId;
            }

            id = R.id.tvWordYouAre;
            AppCompatTextView tvWordYouAre = rootView.findViewById(id);
            if (tvWordYouAre == null) {
                break missingId;
            }

            // All six lookups succeeded here, so every @NonNull field receives a real view.
            return new FragmentDialogSuccessWithdrawBinding((ConstraintLayout) rootView, btnBack,
                    btnHistory, ivDownside, ivProgress, tvWordPengajuan, tvWordYouAre);
        }
        // getResourceName converts the int id back to its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
