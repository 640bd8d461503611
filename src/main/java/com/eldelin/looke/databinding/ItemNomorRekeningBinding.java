/*
 * Wraps the R.layout.item_nomor_rekening layout: a ConstraintLayout root and three text views,
 * tvAccountName, tvBankName and tvNomorRekening. Both inflate overloads end in bind, which
 * resolves the three ids in that order, so an instance exists only when all three views were
 * found.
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

public final class ItemNomorRekeningBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvAccountName;

    @NonNull
    public final AppCompatTextView tvBankName;

    @NonNull
    public final AppCompatTextView tvNomorRekening;

    /**
     * All three view parameters are AppCompatTextView, so the order in the call from bind is the
     * only thing keeping each field tied to its own view.
     */
    private ItemNomorRekeningBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvAccountName, @NonNull AppCompatTextView tvBankName,
            @NonNull AppCompatTextView tvNomorRekening) {
        this.rootView = rootView;
        this.tvAccountName = tvAccountName;
        this.tvBankName = tvBankName;
        this.tvNomorRekening = tvNomorRekening;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNomorRekeningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNomorRekeningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attached by the inflater, so the root rather than parent is returned. parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_nomor_rekening, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNomorRekeningBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If only tvBankName is missing, the second lookup breaks, the message names
            // R.id.tvBankName, and tvNomorRekening is never checked.
            id = R.id.tvAccountName;
            AppCompatTextView tvAccountName = rootView.findViewById(id);
            if (tvAccountName == null) {
                break missingId;
            }

            id = R.id.tvBankName;
            AppCompatTextView tvBankName = rootView.findViewById(id);
            if (tvBankName == null) {
                break missingId;
            }

            id = R.id.tvNomorRekening;
            AppCompatTextView tvNomorRekening = rootView.findViewById(id);
            if (tvNomorRekening == null) {
                break missingId;
            }

            return new ItemNomorRekeningBinding((ConstraintLayout) rootView, tvAccountName, tvBankName,
                    tvNomorRekening);
        }
        // id still holds the lookup that failed, and its full resource name is put into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
