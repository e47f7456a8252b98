/*
 * Gives typed access to the views of the layout_footer_insurance layout. Both inflate overloads
 * build the view tree from that layout and pass its root to bind. bind looks up the question
 * button, the cover image and four RelativeLayout rows by ID and hands them, with the root, to the
 * private constructor. bind can also wrap a tree inflated elsewhere, and it stops with a
 * NullPointerException naming the first ID it cannot find.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class LayoutFooterInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnQuestion;

  @NonNull
  public final ImageView ivInsuranceCover;

  @NonNull
  public final RelativeLayout rlAnxinPhoneService;

  @NonNull
  public final RelativeLayout rlChinaPinganPhoneService;

  @NonNull
  public final RelativeLayout rlShidaiPhoneService;

  @NonNull
  public final RelativeLayout rlXinhuaPhoneService;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check
   * there.
   */
  private LayoutFooterInsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnQuestion, @NonNull ImageView ivInsuranceCover,
      @NonNull RelativeLayout rlAnxinPhoneService,
      @NonNull RelativeLayout rlChinaPinganPhoneService,
      @NonNull RelativeLayout rlShidaiPhoneService, @NonNull RelativeLayout rlXinhuaPhoneService) {
    this.rootView = rootView;
    this.btnQuestion = btnQuestion;
    this.ivInsuranceCover = ivInsuranceCover;
    this.rlAnxinPhoneService = rlAnxinPhoneService;
    this.rlChinaPinganPhoneService = rlChinaPinganPhoneService;
    this.rlShidaiPhoneService = rlShidaiPhoneService;
    this.rlXinhuaPhoneService = rlXinhuaPhoneService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the call returns the layout root rather than
    // the parent. A non-null parent still supplies layout params, and attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.layout_footer_insurance, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly and a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterInsuranceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Only a failed null check leaves this block by break; when every view is found, the return
    // inside it runs and the throw after it is skipped.
    missingId: {
      id = R.id.btn_question;
      TextView btnQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestion == null) {
        break missingId;
      }

      id = R.id.iv_insurance_cover;
      ImageView ivInsuranceCover = ViewBindings.findChildViewById(rootView, id);
      if (ivInsuranceCover == null) {
        break missingId;
      }

      id = R.id.rl_anxin_phone_service;
      RelativeLayout rlAnxinPhoneService = ViewBindings.findChildViewById(rootView, id);
      if (rlAnxinPhoneService == null) {
        break missingId;
      }

      id = R.id.rl_china_pingan_phone_service;
      RelativeLayout rlChinaPinganPhoneService = ViewBindings.findChildViewById(rootView, id);
      if (rlChinaPinganPhoneService == null) {
        break missingId;
      }

      id = R.id.rl_shidai_phone_service;
      RelativeLayout rlShidaiPhoneService = ViewBindings.findChildViewById(rootView, id);
      if (rlShidaiPhoneService == null) {
        break missingId;
      }

      id = R.id.rl_xinhua_phone_service;
      RelativeLayout rlXinhuaPhoneService = ViewBindings.findChildViewById(rootView, id);
      if (rlXinhuaPhoneService == null) {
        break missingId;
      }

      return new LayoutFooterInsuranceBinding((LinearLayout) rootView, btnQuestion,
          ivInsuranceCover, rlAnxinPhoneService, rlChinaPinganPhoneService, rlShidaiPhoneService,
          rlXinhuaPhoneService);
    }
    // id still holds the ID that failed, so only the first missing view is named; getResourceName
    // returns it as package:id/entry, so a missing cover image reads as ending in
    // id/iv_insurance_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
