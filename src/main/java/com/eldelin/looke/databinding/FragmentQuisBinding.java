/*
 * Binds the fragment_quis layout to typed fields. inflate turns the layout into a view tree, bind
 * looks up ten required child views by id inside that tree, and the private constructor stores
 * them together with the NestedScrollView root. Callers reach the child views through the public
 * final fields and the root through getRoot. Every lookup must succeed, and the first absent view
 * stops binding with a NullPointerException that names its resource id.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

/**
 * Instances come only from bind, which calls the private constructor after every lookup has
 * returned a view, so no field is null on an existing instance.
 */
public final class FragmentQuisBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final ConstraintLayout constraintBottom;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final LinearLayoutCompat linDesc;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final ProgressBar pbLoadingButton;

    @NonNull
    public final RecyclerView rvQuestion;

    @NonNull
    public final AppCompatTextView tvSubTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTotalQuestion;

    /**
     * Does no checks of its own, because bind passes views only after testing each one for null.
     */
    private FragmentQuisBinding(@NonNull final NestedScrollView rootView, @NonNull final AppCompatButton btnSubmit,
            @NonNull final ConstraintLayout constraintBottom, @NonNull final AppCompatImageView ivImage,
            @NonNull final LinearLayoutCompat linDesc, @NonNull final ProgressBar pbLoading,
            @NonNull final ProgressBar pbLoadingButton, @NonNull final RecyclerView rvQuestion,
            @NonNull final AppCompatTextView tvSubTitle, @NonNull final AppCompatTextView tvTitle,
            @NonNull final AppCompatTextView tvTotalQuestion) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.constraintBottom = constraintBottom;
        this.ivImage = ivImage;
        this.linDesc = linDesc;
        this.pbLoading = pbLoading;
        this.pbLoadingButton = pbLoadingButton;
        this.rvQuestion = rvQuestion;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvTotalQuestion = tvTotalQuestion;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no container, so the root gets no layout params from a parent and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentQuisBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuisBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching stays false here and is done by addView below, so bind receives the layout's
        // own root rather than the parent.
        final View root = inflater.inflate(R.layout.fragment_quis, parent, false);
        // With attachToParent true the parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view under rootView in a fixed order and builds the binding only if
     * all ten are found.
     */
    @NonNull
    public static FragmentQuisBinding bind(@NonNull final View rootView) {
        // Set to each view's id just before its lookup, so after a failed lookup it still names
        // the view that was missing.
        int id;
        missingId: {
            id = R.id.btnSubmit;
            final AppCompatButton btnSubmit = rootView.findViewById(R.id.btnSubmit);
            if (btnSubmit != null) {
                id = R.id.constraintBottom;
                final ConstraintLayout constraintBottom = rootView.findViewById(R.id.constraintBottom);
                if (constraintBottom != null) {
                    id = R.id.ivImage;
                    final AppCompatImageView ivImage = rootView.findViewById(R.id.ivImage);
                    if (ivImage != null) {
                        id = R.id.linDesc;
                        final LinearLayoutCompat linDesc = rootView.findViewById(R.id.linDesc);
                        if (linDesc != null) {
                            id = R.id.pbLoading;
                            final ProgressBar pbLoading = rootView.findViewById(R.id.pbLoading);
                            if (pbLoading != null) {
                                id = R.id.pbLoadingButton;
                                final ProgressBar pbLoadingButton = rootView.findViewById(R.id.pbLoadingButton);
                                if (pbLoadingButton != null) {
                                    id = R.id.rvQuestion;
                                    final RecyclerView rvQuestion = rootView.findViewById(R.id.rvQuestion);
                                    if (rvQuestion != null) {
                                        id = R.id.tvSubTitle;
                                        final AppCompatTextView tvSubTitle = rootView.findViewById(R.id.tvSubTitle);
                                        if (tvSubTitle != null) {
                                            id = R.id.tvTitle;
                                            final AppCompatTextView tvTitle = rootView.findViewById(R.id.tvTitle);
                                            if (tvTitle != null) {
                                                id = R.id.tvTotalQuestion;
                                                final AppCompatTextView tvTotalQuestion = rootView
                                                        .findViewById(R.id.tvTotalQuestion);
                                                if (tvTotalQuestion != null) {
                                                    // The cast requires the passed root to be a
                                                    // NestedScrollView; any other view type throws
                                                    // ClassCastException instead of the missing-view
                                                    // error.
                                                    return new FragmentQuisBinding((NestedScrollView) rootView,
                                                            btnSubmit, constraintBottom, ivImage, linDesc,
                                                            pbLoading, pbLoadingButton, rvQuestion, tvSubTitle,
                                                            tvTitle, tvTotalQuestion);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null, because the success path returns above.
            // For example, if tvTitle is absent, id still equals R.id.tvTitle here and
            // tvTotalQuestion was never looked up.
            break missingId;
        }
        // getResourceName turns the numeric id into its full package:type/name string for the
        // error message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
