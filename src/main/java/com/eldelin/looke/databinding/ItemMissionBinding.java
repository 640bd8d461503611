/*
 * Wraps the R.layout.item_mission layout: its ConstraintLayout root, the image view ivImage and
 * the text view tvTitle. bind resolves the two ids, ivImage first. The inflate overloads reach
 * bind after inflating, so every instance has both views.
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

public final class ItemMissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ItemMissionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivImage,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the root comes back instead of parent. parent may be null
        // only when attachToParent is false.
        View root = inflater.inflate(R.layout.item_mission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMissionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If ivImage is missing, tvTitle is never looked up, and the exception reports ivImage
            // even when both views are absent.
            id = R.id.ivImage;
            AppCompatImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemMissionBinding((ConstraintLayout) rootView, ivImage, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
