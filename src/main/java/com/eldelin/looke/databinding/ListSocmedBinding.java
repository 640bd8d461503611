/*
 * Binds the list_socmed layout, which holds an editable value field beside an icon and a title, to
 * typed references. Both inflate overloads lead into bind, which looks the three children up once.
 * The single-argument inflate creates a detached view with no parent.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

/**
 * rootView is cast from the inflated root, so the layout's top element must be a ConstraintLayout.
 * Otherwise bind throws ClassCastException after all three lookups succeed.
 */
public final class ListSocmedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edValue;

  @NonNull
  public final AppCompatImageView iconSocmed;

  @NonNull
  public final AppCompatTextView textTitleSocmed;

  private ListSocmedBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edValue,
      @NonNull AppCompatImageView iconSocmed, @NonNull AppCompatTextView textTitleSocmed) {
    this.rootView = rootView;
    this.edValue = edValue;
    this.iconSocmed = iconSocmed;
    this.textTitleSocmed = textTitleSocmed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSocmedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to generate layout params from, so the
    // root's layout_ attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSocmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_socmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSocmedBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ed_value;
      // Lookups run in the order ed_value, icon_socmed, text_title_socmed. If ed_value exists but
      // icon_socmed does not, id still holds icon_socmed at the break, and the thrown message
      // names that resource.
      EditText edValue = rootView.findViewById(id);
      if (edValue == null) {
        break missingId;
      }

      id = R.id.icon_socmed;
      AppCompatImageView iconSocmed = rootView.findViewById(id);
      if (iconSocmed == null) {
        break missingId;
      }

      id = R.id.text_title_socmed;
      AppCompatTextView textTitleSocmed = rootView.findViewById(id);
      if (textTitleSocmed == null) {
        break missingId;
      }

      return new ListSocmedBinding((ConstraintLayout) rootView, edValue, iconSocmed,
          textTitleSocmed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
