/*
 * Wraps the views of the R.layout.item_history_mission layout, whose root is a CardView, as public
 * final fields: a button, a Guideline, five image views, a LinearLayoutCompat and three text
 * views. Instances come only from bind, called directly or through the inflate overloads. bind
 * fills every field or throws, so no field of a built instance is null.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ItemHistoryMissionBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatButton btnDone;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView ivIconFacebook;

    @NonNull
    public final AppCompatImageView ivIconInstagram;

    @NonNull
    public final AppCompatImageView ivIconTiktok;

    @NonNull
    public final AppCompatImageView ivIconYoutube;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final LinearLayoutCompat linSocmed;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTotalPoin;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked each
     * argument against null. Each field is final and set once here.
     */
    private ItemHistoryMissionBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnDone,
            @NonNull Guideline guideline, @NonNull AppCompatImageView ivIconFacebook,
            @NonNull AppCompatImageView ivIconInstagram, @NonNull AppCompatImageView ivIconTiktok,
            @NonNull AppCompatImageView ivIconYoutube, @NonNull AppCompatImageView ivImage,
            @NonNull LinearLayoutCompat linSocmed, @NonNull AppCompatTextView tvDate,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTotalPoin) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.guideline = guideline;
        this.ivIconFacebook = ivIconFacebook;
        this.ivIconInstagram = ivIconInstagram;
        this.ivIconTiktok = ivIconTiktok;
        this.ivIconYoutube = ivIconYoutube;
        this.ivImage = ivImage;
        this.linSocmed = linSocmed;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
        this.tvTotalPoin = tvTotalPoin;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistoryMissionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build LayoutParams for, so the
        // returned root carries none until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated root rather than
        // parent, and bind gets the right view. Attaching is done by hand next, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_history_mission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryMissionBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block and reassigned before each lookup. When a
        // lookup returns null and break leaves the block, id still holds the view that was
        // missing.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first miss; findViewById searches
            // rootView and its descendants. For example, if btnDone and guideline resolve but
            // ivIconFacebook does not, the break happens with id equal to R.id.ivIconFacebook, and
            // the eight later ids are never checked.
            id = R.id.btnDone;
            AppCompatButton btnDone = rootView.findViewById(id);
            if (btnDone == null) {
                break missingId;
            }

            // The Guideline is required just like the visible views, so a layout without this id
            // makes bind throw.
            id = R.id.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ivIconFacebook;
            AppCompatImageView ivIconFacebook = rootView.findViewById(id);
            if (ivIconFacebook == null) {
                break missingId;
            }

            id = R.id.ivIconInstagram;
            AppCompatImageView ivIconInstagram = rootView.findViewById(id);
            if (ivIconInstagram == null) {
                break missingId;
            }

            id = R.id.ivIconTiktok;
            AppCompatImageView ivIconTiktok = rootView.findViewById(id);
            if (ivIconTiktok == null) {
                break missingId;
            }

            id = R.id.ivIconYoutube;
            AppCompatImageView ivIconYoutube = rootView.findViewById(id);
            if (ivIconYoutube == null) {
                break missingId;
            }

            id = R.id.ivImage;
            AppCompatImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.linSocmed;
            LinearLayoutCompat linSocmed = rootView.findViewById(id);
            if (linSocmed == null) {
                break missingId;
            }

            id = R.id.tvDate;
            AppCompatTextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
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

            // The cast requires the layout root to be a CardView; any other root type throws
            // ClassCastException here.
            return new ItemHistoryMissionBinding((CardView) rootView, btnDone, guideline, ivIconFacebook,
                    ivIconInstagram, ivIconTiktok, ivIconYoutube, ivImage, linSocmed, tvDate, tvTitle, tvTotalPoin);
        }
        // getResourceName returns the full name, of the form package:id/entry, so the message
        // names the exact view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
