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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.chaos.view.PinView;
import com.eldelin.looke.R;

/**
 * View binding for file fragment_otp.xml.
 */
@SuppressWarnings("all")
public final class FragmentOtpBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final AppCompatTextView tvDescOtp;

  @NonNull
  public final AppCompatTextView tvTimer;

  /**
   * Only bind calls this, after every view has been found, so no field here is ever null.
   */
  private FragmentOtpBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatButton btnSend,
      @NonNull AppCompatImageView ivClose, @NonNull ProgressBar pbLoading,
      @NonNull PinView pinView, @NonNull AppCompatTextView tvDescOtp,
      @NonNull AppCompatTextView tvTimer) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.ivClose = ivClose;
    this.pbLoading = pbLoading;
    this.pinView = pinView;
    this.tvDescOtp = tvDescOtp;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of layout fragment_otp.xml.
   *
   * @param inflater The LayoutInflater object that can be used to inflate
   * any views in the layout.
   */
  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of layout fragment_otp.xml.
   *
   * @param inflater The LayoutInflater object that can be used to inflate
   * any views in the layout.
   * @param parent The parent that this layout will be attached to.
   * @param attachToParent Whether the inflated layout should be added to the parent.
   */
  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, while parent
    // still supplies layout params. Attaching is done below instead.
    View view = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given View to a new instance of FragmentOtpBinding.
   *
   * @param view The root view of a inflated layout.
   */
  @NonNull
  public static FragmentOtpBinding bind(@NonNull View view) {
    int id;
    // Each lookup that returns null breaks out with id still holding that view's ID, so the first
    // missing view in this order is the one named in the error.
    missingId: {
      id = R.id.btnSend;
      AppCompatButton btnSend = (AppCompatButton) view.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView) view.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = (ProgressBar) view.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinView pinView = (PinView) view.findViewById(id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.tvDescOtp;
      AppCompatTextView tvDescOtp = (AppCompatTextView) view.findViewById(id);
      if (tvDescOtp == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      AppCompatTextView tvTimer = (AppCompatTextView) view.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      // The layout root must itself be a LinearLayoutCompat. Any other root type fails this cast
      // with ClassCastException.
      return new FragmentOtpBinding((LinearLayoutCompat) view, btnSend, ivClose, pbLoading, pinView,
          tvDescOtp, tvTimer);
    }
    // getResourceName turns the numeric ID into its resource name so the message is readable. A
    // missing view is reported as NullPointerException, not as a missing resource.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
