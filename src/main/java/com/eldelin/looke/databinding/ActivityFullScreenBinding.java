/*
 * Wraps the full-screen layout, whose only required child is a YouTubePlayerView. The inflate
 * methods funnel into bind, which checks that the player view exists before building the binding.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YouTubePlayerView youtubeVideo;

  private ActivityFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull YouTubePlayerView youtubeVideo) {
    this.rootView = rootView;
    this.youtubeVideo = youtubeVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards so that bind gets the layout root. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup guards this block. If it fails, the message names youtube_video, and the
    // cast below requires a ConstraintLayout root.
    missingId: {
      id = R.id.youtube_video;
      YouTubePlayerView youtubeVideo = rootView.findViewById(id);
      if (youtubeVideo == null) {
        break missingId;
      }

      return new ActivityFullScreenBinding((ConstraintLayout) rootView, youtubeVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
