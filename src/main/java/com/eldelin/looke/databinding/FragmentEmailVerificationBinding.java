/*
 * Holds four views of fragment_email_verification (a send button, an image and two text views)
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind resolves
 * btnSend, image_verification, text_message and text_verification in that order and constructs the
 * holder only after the last one is found, so a returned instance never carries a null field.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class FragmentEmailVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final AppCompatImageView imageVerification;

  @NonNull
  public final AppCompatTextView textMessage;

  @NonNull
  public final AppCompatTextView textVerification;

  /**
   * Private; instances come only from bind, after every lookup has returned a view.
   */
  private FragmentEmailVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSend, @NonNull AppCompatImageView imageVerification,
      @NonNull AppCompatTextView textMessage, @NonNull AppCompatTextView textVerification) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.imageVerification = imageVerification;
    this.textMessage = textMessage;
    this.textVerification = textVerification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater for layout params only. The explicit addView below does the
    // attaching and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_email_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailVerificationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is declared outside the labelled block so that its value survives the break and can be
    // turned into a resource name afterwards.
    missingId: {
      id = R.id.btnSend;
      AppCompatButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.image_verification;
      AppCompatImageView imageVerification = rootView.findViewById(id);
      if (imageVerification == null) {
        break missingId;
      }

      id = R.id.text_message;
      AppCompatTextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_verification;
      AppCompatTextView textVerification = rootView.findViewById(id);
      if (textVerification == null) {
        break missingId;
      }

      // Casting requires the view passed to bind to be a ConstraintLayout. Any other root type
      // fails with ClassCastException even when all four views exist.
      return new FragmentEmailVerificationBinding((ConstraintLayout) rootView, btnSend,
          imageVerification, textMessage, textVerification);
    }
    // getResourceName gives the package:type/entry form, e.g. "Missing required view with ID:
    // com.eldelin.looke:id/text_message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
