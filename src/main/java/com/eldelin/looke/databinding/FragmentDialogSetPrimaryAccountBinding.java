/*
 * Binds the fragment_dialog_set_primary_account layout to two buttons, a Guideline and a title
 * text view. bind resolves them by id in field order and returns an instance only when all four
 * exist, so every public field is non-null. The inflate methods just create the layout and
 * delegate to bind.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class FragmentDialogSetPrimaryAccountBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton btnTidak;

    @NonNull
    public final AppCompatButton btnYa;

    /**
     * The Guideline is a required lookup like the others, so removing it from the layout makes
     * bind throw, even though it only positions other views.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    private final ConstraintLayout rootView;

    private FragmentDialogSetPrimaryAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnTidak, @NonNull AppCompatButton btnYa,
            @NonNull Guideline guideline, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnTidak = btnTidak;
        this.btnYa = btnYa;
        this.guideline = guideline;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogSetPrimaryAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogSetPrimaryAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the layout root for bind. A non-null parent is still
        // used for layout parameters, and attachment happens below.
        View root = inflater.inflate(R.layout.fragment_dialog_set_primary_account, parent, false);
        // addView on a null parent would throw NullPointerException, so attachToParent true needs
        // a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogSetPrimaryAccountBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // With btnTidak and btnYa found but guideline missing, the break leaves id at
        // R.id.guideline, and tvTitle is never searched.
        missingId: {
            id = R.id.btnTidak;
            AppCompatButton btnTidak = rootView.findViewById(id);
            if (btnTidak == null) {
                break missingId;
            }

            id = R.id.btnYa;
            AppCompatButton btnYa = rootView.findViewById(id);
            if (btnYa == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast demands a ConstraintLayout root and throws ClassCastException otherwise.
            return new FragmentDialogSetPrimaryAccountBinding((ConstraintLayout) rootView, btnTidak,
                    btnYa, guideline, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
