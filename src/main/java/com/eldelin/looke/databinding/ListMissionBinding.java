/*
 * Binds the list_mission layout, a ConstraintLayout holding a background image and two text views,
 * to typed fields. The inflate overloads inflate the layout, optionally attach it, and hand the
 * root to bind. bind checks the three IDs in order and either constructs the holder or throws for
 * the first one that is absent.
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

public final class ListMissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageBackground;

  @NonNull
  public final AppCompatTextView textJoinNow;

  @NonNull
  public final AppCompatTextView textMission;

  private ListMissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageBackground, @NonNull AppCompatTextView textJoinNow,
      @NonNull AppCompatTextView textMission) {
    this.rootView = rootView;
    this.imageBackground = imageBackground;
    this.textJoinNow = textJoinNow;
    this.textMission = textMission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach. The caller adds getRoot() to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. When attachToParent is true, the view is added here and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.list_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMissionBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return below and falls through to the error path, with id set to the
    // lookup that came back null.
    missingId: {
      id = R.id.image_background;
      AppCompatImageView imageBackground = rootView.findViewById(id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.text_join_now;
      AppCompatTextView textJoinNow = rootView.findViewById(id);
      if (textJoinNow == null) {
        break missingId;
      }

      id = R.id.text_mission;
      AppCompatTextView textMission = rootView.findViewById(id);
      if (textMission == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only after all three lookups succeed. A root of
      // another type therefore causes a ClassCastException at this point.
      return new ListMissionBinding((ConstraintLayout) rootView, imageBackground, textJoinNow,
          textMission);
    }
    // For example, if text_join_now is missing, the message reads Missing required view with ID:
    // com.eldelin.looke:id/text_join_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
