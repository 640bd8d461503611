/*
 * Gives typed access to the join-mission layout, which holds texts, images, two progress bars and
 * two nested ConstraintLayouts inside the root. Both inflate overloads inflate the layout and
 * delegate to bind, which looks up fifteen views by ID and passes them to the private constructor.
 * A failed lookup stops the process with a NullPointerException naming that view's resource. The
 * fields are final, so a binding stays tied to the tree it was created from.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ActivityJoinMissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnJoin;

  /**
   * A ConstraintLayout nested inside the root. Because bind finds it by ID, it is a different
   * object from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * Typed as plain View, so it offers only generic View methods without a cast.
   */
  @NonNull
  public final View lineTitle;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * A separate progress bar from pbLoading. Both are required by bind, so each must exist in the
   * layout even if it is only shown at times.
   */
  @NonNull
  public final ProgressBar pbLoadingButton;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvMyPoin;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalPoin;

  @NonNull
  public final AppCompatTextView tvWordDesc;

  /**
   * Private: bind is the only way to create an instance, and by then all fifteen views are
   * non-null.
   */
  private ActivityJoinMissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnJoin, @NonNull ConstraintLayout constraintBottom,
      @NonNull ConstraintLayout content, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivImage, @NonNull View lineTitle, @NonNull ProgressBar pbLoading,
      @NonNull ProgressBar pbLoadingButton, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvMyPoin,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTotalPoin, @NonNull AppCompatTextView tvWordDesc) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.constraintBottom = constraintBottom;
    this.content = content;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.lineTitle = lineTitle;
    this.pbLoading = pbLoading;
    this.pbLoadingButton = pbLoadingButton;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvMyPoin = tvMyPoin;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTotalPoin = tvTotalPoin;
    this.tvWordDesc = tvWordDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, and parent then only provides layout params. Bind receives the layout
    // root itself, and addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_join_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinMissionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out on null, and id keeps the failed ID. The order follows the fields
    // from btnJoin to tvWordDesc, so if both constraintBottom and tvTitle are missing,
    // constraintBottom is reported.
    missingId: {
      id = R.id.btnJoin;
      AppCompatButton btnJoin = rootView.findViewById(id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.constraintBottom;
      // findViewById takes its type from the variable, so a view with this ID of another class
      // throws ClassCastException instead of being reported as missing.
      ConstraintLayout constraintBottom = rootView.findViewById(id);
      if (constraintBottom == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lineTitle;
      View lineTitle = rootView.findViewById(id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pbLoadingButton;
      ProgressBar pbLoadingButton = rootView.findViewById(id);
      if (pbLoadingButton == null) {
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

      id = R.id.tvMyPoin;
      AppCompatTextView tvMyPoin = rootView.findViewById(id);
      if (tvMyPoin == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalPoin;
      AppCompatTextView tvTotalPoin = rootView.findViewById(id);
      if (tvTotalPoin == null) {
        break missingId;
      }

      id = R.id.tvWordDesc;
      AppCompatTextView tvWordDesc = rootView.findViewById(id);
      if (tvWordDesc == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast requires the passed root to be a
      // ConstraintLayout.
      return new ActivityJoinMissionBinding((ConstraintLayout) rootView, btnJoin,
          constraintBottom, content, ivBack, ivImage, lineTitle, pbLoading, pbLoadingButton, tvDate,
          tvDesc, tvMyPoin, tvSubTitle, tvTitle, tvTotalPoin, tvWordDesc);
    }
    // getResourceName turns the failed ID into its package:type/name form. An ID these resources
    // do not know makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
