/*
 * Binds the list_videos layout, a card with a video image, play and logo icons and a name label,
 * to typed final fields. The inflate overloads create the view tree and delegate to bind, which
 * finds five children by id and only then builds the instance. A missing child becomes a
 * NullPointerException naming its resource, so no partly filled binding is ever returned.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ListVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardVideo;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final AppCompatImageView imagePlay;

  @NonNull
  public final ImageView imageVideo;

  @NonNull
  public final AppCompatTextView textVideoName;

  private ListVideosBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardVideo,
      @NonNull AppCompatImageView imageLogo, @NonNull AppCompatImageView imagePlay,
      @NonNull ImageView imageVideo, @NonNull AppCompatTextView textVideoName) {
    this.rootView = rootView;
    this.cardVideo = cardVideo;
    this.imageLogo = imageLogo;
    this.imagePlay = imagePlay;
    this.imageVideo = imageVideo;
    this.textVideoName = textVideoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false and attaches with addView itself, so bind receives the layout's own
    // root. If the inflater were asked to attach, it would return the parent instead.
    View root = inflater.inflate(R.layout.list_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVideosBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.card_video;
      CardView cardVideo = rootView.findViewById(id);
      if (cardVideo == null) {
        break missingId;
      }

      id = R.id.image_logo;
      AppCompatImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.image_play;
      AppCompatImageView imagePlay = rootView.findViewById(id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.image_video;
      // imageVideo is a plain ImageView while the other images are AppCompat types; the assignment
      // casts to whatever class is declared here. If the layout uses an incompatible class, this
      // line fails with ClassCastException rather than taking the missing-view path.
      ImageView imageVideo = rootView.findViewById(id);
      if (imageVideo == null) {
        break missingId;
      }

      id = R.id.text_video_name;
      AppCompatTextView textVideoName = rootView.findViewById(id);
      if (textVideoName == null) {
        break missingId;
      }

      return new ListVideosBinding((ConstraintLayout) rootView, cardVideo, imageLogo, imagePlay,
          imageVideo, textVideoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
