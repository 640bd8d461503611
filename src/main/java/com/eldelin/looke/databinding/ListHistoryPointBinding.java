/*
 * Wraps the list_history_point layout in an object that holds direct references to its views, so
 * callers avoid repeated lookups. Both inflate overloads end in bind, which looks up each required
 * child by ID and either builds the holder or throws, naming the first view that is absent. The
 * root ConstraintLayout is stored twice, as the private rootView and as the public mainLayout, and
 * both fields refer to the same object.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListHistoryPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView iconEmail;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppCompatTextView textDate;

  @NonNull
  public final AppCompatTextView textPoint;

  @NonNull
  public final AppCompatTextView textTitlePoint;

  private ListHistoryPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView iconEmail, @NonNull ConstraintLayout mainLayout,
      @NonNull AppCompatTextView textDate, @NonNull AppCompatTextView textPoint,
      @NonNull AppCompatTextView textTitlePoint) {
    this.rootView = rootView;
    this.iconEmail = iconEmail;
    this.mainLayout = mainLayout;
    this.textDate = textDate;
    this.textPoint = textPoint;
    this.textTitlePoint = textTitlePoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHistoryPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent from which to resolve the root's layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHistoryPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so root is the layout's own
    // root and not the parent. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.list_history_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHistoryPointBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID of
    // the lookup that failed, which the error below reports.
    int id;
    missingId: {
      id = R.id.icon_email;
      CircleImageView iconEmail = rootView.findViewById(id);
      if (iconEmail == null) {
        break missingId;
      }

      // mainLayout is the root itself and is not looked up. A root that is not a ConstraintLayout
      // fails here with ClassCastException, before text_date is checked.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.text_date;
      AppCompatTextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_point;
      AppCompatTextView textPoint = rootView.findViewById(id);
      if (textPoint == null) {
        break missingId;
      }

      id = R.id.text_title_point;
      AppCompatTextView textTitlePoint = rootView.findViewById(id);
      if (textTitlePoint == null) {
        break missingId;
      }

      return new ListHistoryPointBinding((ConstraintLayout) rootView, iconEmail, mainLayout,
          textDate, textPoint, textTitlePoint);
    }
    // getResourceName turns the numeric ID into a package:type/entry name. If the text_date lookup
    // returned null, for example, the message ends with com.eldelin.looke:id/text_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
