/*
 * Inflates the login layout and exposes its RelativeLayout root with twelve children as final
 * fields. These are a ColorButton, two TextViews, a CheckBox, an EditText, a HorizontalScrollView,
 * four LinearLayouts and two more TextViews. Both inflate overloads end in bind, which finds the
 * children in a fixed order and alone calls the private constructor, so every field of a returned
 * instance is set. The first missing child makes bind throw a NullPointerException naming its id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.lib.widget.text.ColorButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root once and passes it as both.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final ColorButton btnLogin;

  @NonNull
  public final TextView btnQq;

  @NonNull
  public final TextView btnWeixin;

  @NonNull
  public final CheckBox cbPrivacyAgreement;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final HorizontalScrollView hsvInsurance;

  @NonNull
  public final LinearLayout llInsurance;

  @NonNull
  public final LinearLayout llInsuranceList;

  @NonNull
  public final LinearLayout llOtherLogin;

  @NonNull
  public final LinearLayout llPrivacyAgreement;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPrivacyText;

  /**
   * The constructor is private, so instances come only from bind after all twelve lookups have
   * succeeded.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout AppWidget,
      @NonNull ColorButton btnLogin, @NonNull TextView btnQq, @NonNull TextView btnWeixin,
      @NonNull CheckBox cbPrivacyAgreement, @NonNull EditText edPhone,
      @NonNull HorizontalScrollView hsvInsurance, @NonNull LinearLayout llInsurance,
      @NonNull LinearLayout llInsuranceList, @NonNull LinearLayout llOtherLogin,
      @NonNull LinearLayout llPrivacyAgreement, @NonNull TextView title,
      @NonNull TextView tvPrivacyText) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.btnLogin = btnLogin;
    this.btnQq = btnQq;
    this.btnWeixin = btnWeixin;
    this.cbPrivacyAgreement = cbPrivacyAgreement;
    this.edPhone = edPhone;
    this.hsvInsurance = hsvInsurance;
    this.llInsurance = llInsurance;
    this.llInsuranceList = llInsuranceList;
    this.llOtherLogin = llOtherLogin;
    this.llPrivacyAgreement = llPrivacyAgreement;
    this.title = title;
    this.tvPrivacyText = tvPrivacyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent. The
    // addView below handles attaching and throws NullPointerException when attachToParent is true
    // but parent is null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any child is checked.
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      // id is set before each lookup so that a break leaves it holding the id that failed. A view
      // with the right id but a class other than the declared one throws ClassCastException at the
      // assignment instead.
      id = R.id.btn_login;
      ColorButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      TextView btnQq = ViewBindings.findChildViewById(rootView, id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_weixin;
      TextView btnWeixin = ViewBindings.findChildViewById(rootView, id);
      if (btnWeixin == null) {
        break missingId;
      }

      id = R.id.cb_privacy_agreement;
      CheckBox cbPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.hsv_insurance;
      HorizontalScrollView hsvInsurance = ViewBindings.findChildViewById(rootView, id);
      if (hsvInsurance == null) {
        break missingId;
      }

      id = R.id.ll_insurance;
      LinearLayout llInsurance = ViewBindings.findChildViewById(rootView, id);
      if (llInsurance == null) {
        break missingId;
      }

      id = R.id.ll_insurance_list;
      LinearLayout llInsuranceList = ViewBindings.findChildViewById(rootView, id);
      if (llInsuranceList == null) {
        break missingId;
      }

      id = R.id.ll_other_login;
      LinearLayout llOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (llOtherLogin == null) {
        break missingId;
      }

      id = R.id.ll_privacy_agreement;
      LinearLayout llPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_privacy_text;
      TextView tvPrivacyText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyText == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as AppWidget.
      return new ActivityLoginBinding((RelativeLayout) rootView, AppWidget, btnLogin, btnQq,
          btnWeixin, cbPrivacyAgreement, edPhone, hsvInsurance, llInsurance, llInsuranceList,
          llOtherLogin, llPrivacyAgreement, title, tvPrivacyText);
    }
    // This is reached only by a break. For example, if btn_login, btn_qq, btn_weixin and
    // cb_privacy_agreement are found but ed_phone is absent, id holds R.id.ed_phone and the
    // message ends with a name of the form package:id/ed_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
