/*
 * Binds the fragment_description_product layout, a ConstraintLayout root with one required text
 * view. inflate builds the tree and bind checks that single view, so a returned instance always
 * has textDescription set.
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

public final class FragmentDescriptionProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textDescription;

  private FragmentDescriptionProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textDescription) {
    this.rootView = rootView;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDescriptionProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDescriptionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_description_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDescriptionProductBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; the lookup and its failure check sit
    // together, and a missing text_description throws at once with its resource name.
    int id = R.id.text_description;
    AppCompatTextView textDescription = rootView.findViewById(id);
    if (textDescription == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
    return new FragmentDescriptionProductBinding((ConstraintLayout) rootView, textDescription);
  }
}
