/*
 * Binds the fragment_dialog_rekening layout, rooted in a RelativeLayout, to six typed views: a
 * button, an edit text, an image, a ProgressBar, a RecyclerView and a text view. Both inflate
 * overloads end in bind. bind looks the views up by id in declaration order and either returns a
 * complete binding or throws for the first id it cannot find.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class FragmentDialogRekeningBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton btnOK;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final AppCompatImageView ivDownside;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final RecyclerView rvBanks;

    @NonNull
    public final AppCompatTextView tvWordList;

    /**
     * Root kept for getRoot. bind casts to RelativeLayout, so the layout's outermost element must
     * be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    private FragmentDialogRekeningBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnOK, @NonNull AppCompatEditText etSearch,
            @NonNull AppCompatImageView ivDownside, @NonNull ProgressBar pbLoading,
            @NonNull RecyclerView rvBanks, @NonNull AppCompatTextView tvWordList) {
        this.rootView = rootView;
        this.btnOK = btnOK;
        this.etSearch = etSearch;
        this.ivDownside = ivDownside;
        this.pbLoading = pbLoading;
        this.rvBanks = rvBanks;
        this.tvWordList = tvWordList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogRekeningBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places getRoot in a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogRekeningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so root is the RelativeLayout itself rather than the
        // parent. attachToParent is honoured on the next line instead.
        View root = inflater.inflate(R.layout.fragment_dialog_rekening, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogRekeningBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // A break leaves id at the lookup that failed. With btnOK and etSearch present but
        // ivDownside absent, the thrown message names ivDownside, and pbLoading, rvBanks and
        // tvWordList are not searched.
        missingId: {
            id = R.id.btnOK;
            // The generic findViewById result is cast on assignment. A view of the wrong type
            // under this id therefore throws ClassCastException instead of reaching the missing-id
            // report.
            AppCompatButton btnOK = rootView.findViewById(id);
            if (btnOK == null) {
                break missingId;
            }

            id = R.id.etSearch;
            AppCompatEditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivDownside;
            AppCompatImageView ivDownside = rootView.findViewById(id);
            if (ivDownside == null) {
                break missingId;
            }

            id = R.id.pbLoading;
            ProgressBar pbLoading = rootView.findViewById(id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.rvBanks;
            RecyclerView rvBanks = rootView.findViewById(id);
            if (rvBanks == null) {
                break missingId;
            }

            id = R.id.tvWordList;
            AppCompatTextView tvWordList = rootView.findViewById(id);
            if (tvWordList == null) {
                break missingId;
            }

            // Only reached when all six references are non-null, which the @NonNull fields rely
            // on.
            return new FragmentDialogRekeningBinding((RelativeLayout) rootView, btnOK, etSearch,
                    ivDownside, pbLoading, rvBanks, tvWordList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
