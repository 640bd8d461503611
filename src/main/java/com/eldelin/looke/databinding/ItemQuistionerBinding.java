/*
 * Holds typed references to the four required children of a question item with a ConstraintLayout
 * root: an image, a RecyclerView for answers, a number label and the question text. The inflate
 * overloads build the layout and pass its root to bind. bind looks up ivImage, rvAnswers, tvNumber
 * and tvQuestion in that order and either returns a filled binding or throws naming the first
 * absent ID. The fields are final and set only by the private constructor, so every instance comes
 * from bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ItemQuistionerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final RecyclerView rvAnswers;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvQuestion;

  private ItemQuistionerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull RecyclerView rvAnswers,
      @NonNull AppCompatTextView tvNumber, @NonNull AppCompatTextView tvQuestion) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rvAnswers = rvAnswers;
    this.tvNumber = tvNumber;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; the narrowed ConstraintLayout return type still
    // satisfies ViewBinding's View getter.
    return rootView;
  }

  @NonNull
  public static ItemQuistionerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are not applied until the root is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuistionerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quistioner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuistionerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivImage;
      // findViewById searches rootView and all its descendants; a view found under this ID but of
      // another class fails the assignment with ClassCastException instead of yielding null.
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rvAnswers;
      RecyclerView rvAnswers = rootView.findViewById(id);
      if (rvAnswers == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      AppCompatTextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new ItemQuistionerBinding((ConstraintLayout) rootView, ivImage, rvAnswers, tvNumber,
          tvQuestion);
    }
    // Example: if ivImage and rvAnswers exist but tvNumber does not, the block breaks with id
    // equal to R.id.tvNumber, and getResourceName turns it into the full package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
