/*
 * Wraps the views of the R.layout.item_mission_task layout: a ConstraintLayout root holding an
 * AppCompatButton, an image view, a plain LinearLayout named linDesc and six text views. bind is
 * the one place instances are built, either directly or after either inflate overload. It checks
 * the nine ids in turn and throws NullPointerException with the resource name of the first one it
 * cannot find.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ItemMissionTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final LinearLayout linDesc;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvSeeDetail;

    @NonNull
    public final AppCompatTextView tvTag;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTotalTask;

    @NonNull
    public final AppCompatTextView tvWordInstruction;

    /**
     * Private, and the argument order must match the call in bind: six text views share one type,
     * so a swapped pair would compile and silently bind the wrong views.
     */
    private ItemMissionTaskBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSubmit,
            @NonNull AppCompatImageView ivIcon, @NonNull LinearLayout linDesc, @NonNull AppCompatTextView tvDesc,
            @NonNull AppCompatTextView tvSeeDetail, @NonNull AppCompatTextView tvTag, @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvTotalTask, @NonNull AppCompatTextView tvWordInstruction) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.ivIcon = ivIcon;
        this.linDesc = linDesc;
        this.tvDesc = tvDesc;
        this.tvSeeDetail = tvSeeDetail;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
        this.tvTotalTask = tvTotalTask;
        this.tvWordInstruction = tvWordInstruction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMissionTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the returned root has no LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMissionTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here, so it returns the layout root that bind expects. When
        // attachToParent is true, parent must be non-null for the manual addView.
        View root = inflater.inflate(R.layout.item_mission_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMissionTaskBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that, after a break, it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.btnSubmit;
            AppCompatButton btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            AppCompatImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.linDesc;
            // findViewById returns a generic type. A view of some other class under this id throws
            // ClassCastException at this assignment instead of giving null.
            LinearLayout linDesc = rootView.findViewById(id);
            if (linDesc == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            AppCompatTextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvSeeDetail;
            AppCompatTextView tvSeeDetail = rootView.findViewById(id);
            if (tvSeeDetail == null) {
                break missingId;
            }

            id = R.id.tvTag;
            AppCompatTextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTotalTask;
            AppCompatTextView tvTotalTask = rootView.findViewById(id);
            if (tvTotalTask == null) {
                break missingId;
            }

            id = R.id.tvWordInstruction;
            AppCompatTextView tvWordInstruction = rootView.findViewById(id);
            if (tvWordInstruction == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new ItemMissionTaskBinding((ConstraintLayout) rootView, btnSubmit, ivIcon, linDesc, tvDesc,
                    tvSeeDetail, tvTag, tvTitle, tvTotalTask, tvWordInstruction);
        }
        // Reached only through break, so the message carries the full resource name of the first
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
