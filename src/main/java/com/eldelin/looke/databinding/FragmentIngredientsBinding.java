/*
 * Wraps the fragment_ingredients layout, a ConstraintLayout root with one required text view,
 * textIncredients. Both inflate overloads end in bind, which checks for that view before the
 * private constructor runs, so a binding never holds a null reference.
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

public final class FragmentIngredientsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textIncredients;

  private FragmentIngredientsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textIncredients) {
    this.rootView = rootView;
    this.textIncredients = textIncredients;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it only shapes the layout parameters during inflation; attaching is a
   * separate addView step, so passing true with a null parent fails there.
   */
  @NonNull
  public static FragmentIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ingredients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIngredientsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.text_incredients;
      AppCompatTextView textIncredients = rootView.findViewById(id);
      if (textIncredients == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout.
      return new FragmentIngredientsBinding((ConstraintLayout) rootView, textIncredients);
    }
    // getResourceName returns the package:type/entry form, so a missing view yields a message
    // ending in id/text_incredients; an ID with no resource would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
