/*
 * Wraps the views of the R.layout.item_history_point layout under a ConstraintLayout root: five
 * image views, a LinearLayoutCompat named linSosmed and three text views. inflate builds the
 * hierarchy, optionally attaches it, then defers to bind. bind resolves the nine ids in turn and
 * either returns a fully filled instance or throws NullPointerException naming the first id it
 * could not find.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ItemHistoryPointBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivGoddess;

    @NonNull
    public final AppCompatImageView ivIconFacebook;

    @NonNull
    public final AppCompatImageView ivIconInstagram;

    @NonNull
    public final AppCompatImageView ivIconTiktok;

    @NonNull
    public final AppCompatImageView ivIconYoutube;

    @NonNull
    public final LinearLayoutCompat linSosmed;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTotalPoin;

    /**
     * Private, so instances come only from bind. The argument order here must match the call in
     * bind, because several parameters share a type and a swap would still compile.
     */
    private ItemHistoryPointBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivGoddess,
            @NonNull AppCompatImageView ivIconFacebook, @NonNull AppCompatImageView ivIconInstagram,
            @NonNull AppCompatImageView ivIconTiktok, @NonNull AppCompatImageView ivIconYoutube,
            @NonNull LinearLayoutCompat linSosmed, @NonNull AppCompatTextView tvDate,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTotalPoin) {
        this.rootView = rootView;
        this.ivGoddess = ivGoddess;
        this.ivIconFacebook = ivIconFacebook;
        this.ivIconInstagram = ivIconInstagram;
        this.ivIconTiktok = ivIconTiktok;
        this.ivIconYoutube = ivIconYoutube;
        this.linSosmed = linSosmed;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
        this.tvTotalPoin = tvTotalPoin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistoryPointBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching, so the root, not parent, comes back to pass to
        // bind. A null parent is allowed only when attachToParent is false, since addView is then
        // skipped.
        View root = inflater.inflate(R.layout.item_history_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryPointBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after a break it holds the id whose view was null.
        int id;
        missingId: {
            // For a row layout that lacks only tvDate, the first six lookups pass and the seventh
            // breaks with id set to R.id.tvDate. tvTitle and tvTotalPoin are then never looked up.
            id = R.id.ivGoddess;
            AppCompatImageView ivGoddess = rootView.findViewById(id);
            if (ivGoddess == null) {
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

            id = R.id.linSosmed;
            LinearLayoutCompat linSosmed = rootView.findViewById(id);
            if (linSosmed == null) {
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

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemHistoryPointBinding((ConstraintLayout) rootView, ivGoddess, ivIconFacebook,
                    ivIconInstagram, ivIconTiktok, ivIconYoutube, linSosmed, tvDate, tvTitle, tvTotalPoin);
        }
        // The full resource name of the failing id goes into the message, so the missing view can
        // be traced in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
