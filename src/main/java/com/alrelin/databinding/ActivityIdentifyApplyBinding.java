/*
 * Holds typed references to every view with an id in the activity_identify_apply layout, whose
 * root is a LinearLayout. Callers either inflate the layout through one of the inflate methods or
 * pass an already inflated root to bind. Both routes end in bind, which looks up each required
 * child and builds the instance through the private constructor. The resulting fields are final
 * and point into one view tree, so the binding never looks views up again.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityIdentifyApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final RelativeLayout certificateBackLayout;

  @NonNull
  public final RelativeLayout certificateFrontLayout;

  @NonNull
  public final RelativeLayout certificatePersonLayout;

  @NonNull
  public final NetImageView certificationBackImg;

  @NonNull
  public final NetImageView certificationFrontImg;

  @NonNull
  public final NetImageView certificationPersonImg;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final TextView nameTips;

  @NonNull
  public final Button ok;

  /**
   * Private so instances only come from bind, which has already checked that no argument is null.
   */
  private ActivityIdentifyApplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull ImageView arrow, @NonNull ImageView arrow2,
      @NonNull ImageView arrow3, @NonNull RelativeLayout certificateBackLayout,
      @NonNull RelativeLayout certificateFrontLayout, @NonNull RelativeLayout certificatePersonLayout,
      @NonNull NetImageView certificationBackImg, @NonNull NetImageView certificationFrontImg,
      @NonNull NetImageView certificationPersonImg, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull EditText inputName, @NonNull TextView nameTips, @NonNull Button ok) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.arrow = arrow;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.certificateBackLayout = certificateBackLayout;
    this.certificateFrontLayout = certificateFrontLayout;
    this.certificatePersonLayout = certificatePersonLayout;
    this.certificationBackImg = certificationBackImg;
    this.certificationFrontImg = certificationFrontImg;
    this.certificationPersonImg = certificationPersonImg;
    this.immersiveActionBar = immersiveActionBar;
    this.inputName = inputName;
    this.nameTips = nameTips;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentifyApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentifyApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to resolve the root's layout params. Attaching is
    // done separately because inflating with attach set would return the parent rather than this
    // layout's root, and bind needs the root. When attachToParent is true, parent must not be
    // null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_identify_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentifyApplyBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, so that after a break out of the block it names
    // the view that was missing.
    int id;
    missingId: {
      // Cast first and without a check: a root that is not a LinearLayout fails here with a
      // ClassCastException rather than with the missing-view message.
      LinearLayout AppWidget = (LinearLayout) rootView;

      id = R.id.arrow;
      // Each lookup searches below rootView, and a null result breaks out at once, so only the
      // first missing view in this order is reported. For example, with both arrow2 and ok absent,
      // the message names arrow2.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow2;
      ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.arrow3;
      ImageView arrow3 = ViewBindings.findChildViewById(rootView, id);
      if (arrow3 == null) {
        break missingId;
      }

      id = R.id.certificate_back_layout;
      RelativeLayout certificateBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificateBackLayout == null) {
        break missingId;
      }

      id = R.id.certificate_front_layout;
      RelativeLayout certificateFrontLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificateFrontLayout == null) {
        break missingId;
      }

      id = R.id.certificate_person_layout;
      RelativeLayout certificatePersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificatePersonLayout == null) {
        break missingId;
      }

      id = R.id.certification_back_img;
      NetImageView certificationBackImg = ViewBindings.findChildViewById(rootView, id);
      if (certificationBackImg == null) {
        break missingId;
      }

      id = R.id.certification_front_img;
      NetImageView certificationFrontImg = ViewBindings.findChildViewById(rootView, id);
      if (certificationFrontImg == null) {
        break missingId;
      }

      id = R.id.certification_person_img;
      NetImageView certificationPersonImg = ViewBindings.findChildViewById(rootView, id);
      if (certificationPersonImg == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.input_name;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.name_tips;
      TextView nameTips = ViewBindings.findChildViewById(rootView, id);
      if (nameTips == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      return new ActivityIdentifyApplyBinding((LinearLayout) rootView, AppWidget, arrow, arrow2,
          arrow3, certificateBackLayout, certificateFrontLayout, certificatePersonLayout,
          certificationBackImg, certificationFrontImg, certificationPersonImg, immersiveActionBar,
          inputName, nameTips, ok);
    }
    // Reached only through a break; getResourceName turns the recorded id into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
