/*
 * Binds a timeline mission row: a ConstraintLayout root with a status button, an inner content
 * ConstraintLayout, top and bottom line views, and text views for number, date, description and
 * status. inflate creates the layout detached, attaches it to a parent only when asked, and hands
 * it to bind. bind resolves all eight children in a fixed order and stops at the first missing
 * one, so no binding is built unless every lookup succeeded.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ItemTimelineMissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnStatus;

  /**
   * A ConstraintLayout nested inside the root; findViewById reaches it because the search covers
   * all descendants, not just direct children.
   */
  @NonNull
  public final ConstraintLayout constraintContent;

  /**
   * Typed as plain View, like lineTop, so any view class carrying this ID passes the lookup.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvStatus;

  private ItemTimelineMissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnStatus, @NonNull ConstraintLayout constraintContent,
      @NonNull View lineBottom, @NonNull View lineTop, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvNumber,
      @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.btnStatus = btnStatus;
    this.constraintContent = constraintContent;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here only defers attachment; the parent is still used to produce LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.item_timeline_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing the root is already attached
    // to the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemTimelineMissionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnStatus;
      AppCompatButton btnStatus = rootView.findViewById(id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.constraintContent;
      ConstraintLayout constraintContent = rootView.findViewById(id);
      if (constraintContent == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      AppCompatTextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast of rootView to
      // ConstraintLayout comes last, so a wrong root type surfaces as ClassCastException.
      return new ItemTimelineMissionBinding((ConstraintLayout) rootView, btnStatus,
          constraintContent, lineBottom, lineTop, tvDate, tvDesc, tvNumber, tvStatus);
    }
    // Example: with btnStatus, constraintContent and lineBottom present but lineTop absent, the
    // fourth check breaks with id set to R.id.lineTop, so the message names lineTop and tvDate
    // through tvStatus are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
