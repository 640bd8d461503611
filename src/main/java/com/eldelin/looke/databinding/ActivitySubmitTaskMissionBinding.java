/*
 * Gives typed access to the views of the activity_submit_task_mission layout so callers never look
 * them up themselves. Both inflate overloads end in bind, which finds each required child by id,
 * stops at the first one absent, and only when all twenty-one are present passes them to the
 * private constructor. An instance cannot change afterwards: every field is final and assigned
 * once, and the root ConstraintLayout is reached through getRoot. Instances share no state; each
 * inflate call builds a new view tree, and each bind call builds a new wrapper over the tree it is
 * given.
 */
package com.eldelin.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldelin.looke.R;

public final class ActivitySubmitTaskMissionBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and exposed only through getRoot, which returns
   * it typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null once an instance exists, because bind refuses to build
   * one if any lookup returns null, so callers need no null checks on them.
   */
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatButton btnTerms;

  @NonNull
  public final AppCompatCheckBox cbAggree;

  @NonNull
  public final ConstraintLayout constraintContent;

  @NonNull
  public final ConstraintLayout constraintKonten;

  @NonNull
  public final AppCompatEditText etCaption;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivUpload;

  @NonNull
  public final LinearLayout linDesc;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTitleMission;

  @NonNull
  public final AppCompatTextView tvTotalTask;

  @NonNull
  public final AppCompatTextView tvWordCaption;

  @NonNull
  public final AppCompatTextView tvWordKonten;

  @NonNull
  public final AppCompatTextView tvWordSubmit;

  @NonNull
  public final AppCompatTextView tvWordTask;

  @NonNull
  public final AppCompatTextView tvWordUpload;

  /**
   * Private so that bind is the only way to create an instance, which means each argument has
   * already been checked for null before it is stored.
   */
  private ActivitySubmitTaskMissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatButton btnTerms,
      @NonNull AppCompatCheckBox cbAggree, @NonNull ConstraintLayout constraintContent,
      @NonNull ConstraintLayout constraintKonten, @NonNull AppCompatEditText etCaption,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivUpload,
      @NonNull LinearLayout linDesc, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvTitleMission, @NonNull AppCompatTextView tvTotalTask,
      @NonNull AppCompatTextView tvWordCaption, @NonNull AppCompatTextView tvWordKonten,
      @NonNull AppCompatTextView tvWordSubmit, @NonNull AppCompatTextView tvWordTask,
      @NonNull AppCompatTextView tvWordUpload) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnTerms = btnTerms;
    this.cbAggree = cbAggree;
    this.constraintContent = constraintContent;
    this.constraintKonten = constraintKonten;
    this.etCaption = etCaption;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivImage = ivImage;
    this.ivUpload = ivUpload;
    this.linDesc = linDesc;
    this.pbLoading = pbLoading;
    this.tvDesc = tvDesc;
    this.tvTag = tvTag;
    this.tvTitleMission = tvTitleMission;
    this.tvTotalTask = tvTotalTask;
    this.tvWordCaption = tvWordCaption;
    this.tvWordKonten = tvWordKonten;
    this.tvWordSubmit = tvWordSubmit;
    this.tvWordTask = tvWordTask;
    this.tvWordUpload = tvWordUpload;
  }

  /**
   * Satisfies ViewBinding; the narrower ConstraintLayout return type lets callers use
   * constraint-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not resolved against
   * any container until the caller attaches the view somewhere.
   */
  @NonNull
  public static ActivitySubmitTaskMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitTaskMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout params
    // of the parent's type. If attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_submit_task_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a lookup fails, the root is already inside
    // parent when the exception propagates.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the ids below, since findViewById searches the root and all
   * its descendants. Each result goes into a typed local, so a view that has the right id but an
   * incompatible class raises ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivitySubmitTaskMissionBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; id always
    // holds the id tried last, which is therefore the missing one.
    missingId: {
      // Checks run in this fixed order, so if btnSubmit is absent it is the one reported, even
      // when later views are missing too.
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnTerms;
      AppCompatButton btnTerms = rootView.findViewById(id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.cbAggree;
      AppCompatCheckBox cbAggree = rootView.findViewById(id);
      if (cbAggree == null) {
        break missingId;
      }

      id = R.id.constraintContent;
      ConstraintLayout constraintContent = rootView.findViewById(id);
      if (constraintContent == null) {
        break missingId;
      }

      id = R.id.constraintKonten;
      ConstraintLayout constraintKonten = rootView.findViewById(id);
      if (constraintKonten == null) {
        break missingId;
      }

      id = R.id.etCaption;
      AppCompatEditText etCaption = rootView.findViewById(id);
      if (etCaption == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      AppCompatImageView ivUpload = rootView.findViewById(id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.linDesc;
      LinearLayout linDesc = rootView.findViewById(id);
      if (linDesc == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitleMission;
      AppCompatTextView tvTitleMission = rootView.findViewById(id);
      if (tvTitleMission == null) {
        break missingId;
      }

      id = R.id.tvTotalTask;
      AppCompatTextView tvTotalTask = rootView.findViewById(id);
      if (tvTotalTask == null) {
        break missingId;
      }

      id = R.id.tvWordCaption;
      AppCompatTextView tvWordCaption = rootView.findViewById(id);
      if (tvWordCaption == null) {
        break missingId;
      }

      id = R.id.tvWordKonten;
      AppCompatTextView tvWordKonten = rootView.findViewById(id);
      if (tvWordKonten == null) {
        break missingId;
      }

      id = R.id.tvWordSubmit;
      AppCompatTextView tvWordSubmit = rootView.findViewById(id);
      if (tvWordSubmit == null) {
        break missingId;
      }

      id = R.id.tvWordTask;
      AppCompatTextView tvWordTask = rootView.findViewById(id);
      if (tvWordTask == null) {
        break missingId;
      }

      id = R.id.tvWordUpload;
      AppCompatTextView tvWordUpload = rootView.findViewById(id);
      if (tvWordUpload == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout, even though every child was found.
      return new ActivitySubmitTaskMissionBinding((ConstraintLayout) rootView, btnSubmit, btnTerms,
          cbAggree, constraintContent, constraintKonten, etCaption, ivBack, ivIcon, ivImage,
          ivUpload, linDesc, pbLoading, tvDesc, tvTag, tvTitleMission, tvTotalTask, tvWordCaption,
          tvWordKonten, tvWordSubmit, tvWordTask, tvWordUpload);
    }
    // getResourceName returns the package:type/entry form, so a missing btnSubmit appears in the
    // message as its package name followed by id/btnSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the method's @NonNull promise: it either
    // yields a complete binding or fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
