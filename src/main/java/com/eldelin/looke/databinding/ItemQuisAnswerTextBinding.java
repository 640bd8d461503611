/*
 * Holds typed, non-null references to an answer row whose root is a LinearLayoutCompat containing
 * an image and a radio button. Callers get an instance either from an inflate overload, which ends
 * in bind, or by passing an already inflated root to bind. bind resolves both children once and
 * throws if either is absent, so the binding is never built with a null field.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ItemQuisAnswerTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatRadioButton rbAnswer;

  private ItemQuisAnswerTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatRadioButton rbAnswer) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rbAnswer = rbAnswer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuisAnswerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuisAnswerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still lets
    // the root's layout_ attributes become LayoutParams; attaching happens below only on request.
    View root = inflater.inflate(R.layout.item_quis_answer_text, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuisAnswerTextBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivImage;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rbAnswer;
      AppCompatRadioButton rbAnswer = rootView.findViewById(id);
      if (rbAnswer == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a LinearLayoutCompat
      // fails with ClassCastException rather than the missing-view message.
      return new ItemQuisAnswerTextBinding((LinearLayoutCompat) rootView, ivImage, rbAnswer);
    }
    // id still holds the ID being searched when the block broke: if ivImage exists but rbAnswer
    // does not, the message names rbAnswer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
