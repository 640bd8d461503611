/*
 * Binds the fragment_detail_product layout, whose root is a CoordinatorLayout, to a TabLayout, a
 * ViewPager and a nested LoadingLayoutBinding built from the loadingProgress view. bind finds each
 * view by id and wraps loadingProgress in its own binding before going on. It throws on the first
 * missing id.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldelin.looke.R;

public final class FragmentDetailProductBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Wraps the view found under loadingProgress rather than holding the view itself.
     */
    @NonNull
    public final LoadingLayoutBinding loadingProgress;

    @NonNull
    public final TabLayout tabDos;

    @NonNull
    public final ViewPager viewPagerImage;

    private FragmentDetailProductBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LoadingLayoutBinding loadingProgress, @NonNull TabLayout tabDos,
            @NonNull ViewPager viewPagerImage) {
        this.rootView = rootView;
        this.loadingProgress = loadingProgress;
        this.tabDos = tabDos;
        this.viewPagerImage = viewPagerImage;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDetailProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so that root is the layout's CoordinatorLayout, which bind
        // casts. Attachment follows by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_detail_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDetailProductBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId: {
            id = R.id.loadingProgress;
            View loadingProgress = rootView.findViewById(id);
            if (loadingProgress == null) {
                break missingId;
            }
            // Runs as soon as loadingProgress is found, so any exception from the nested bind
            // propagates before tabDos or viewPagerImage is looked up. Such an exception does not
            // go through the missing-id message below.
            LoadingLayoutBinding binding_loadingProgress = LoadingLayoutBinding.bind(loadingProgress);

            id = R.id.tabDos;
            TabLayout tabDos = rootView.findViewById(id);
            if (tabDos == null) {
                break missingId;
            }

            id = R.id.viewPagerImage;
            ViewPager viewPagerImage = rootView.findViewById(id);
            if (viewPagerImage == null) {
                break missingId;
            }

            // The cast to CoordinatorLayout fails with ClassCastException if the layout's
            // outermost element has another type.
            return new FragmentDetailProductBinding((CoordinatorLayout) rootView,
                    binding_loadingProgress, tabDos, viewPagerImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
