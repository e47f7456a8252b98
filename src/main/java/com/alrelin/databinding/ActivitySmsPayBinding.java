/*
 * Holds typed references to seventeen child views of the activity_sms_pay layout under a
 * RelativeLayout root: a button, an action bar, image views, nested layouts, a plain view and text
 * views. Both inflate overloads inflate the layout and pass the root to bind. bind looks up every
 * child and builds the instance through the private constructor only if all of them are present.
 * Every field is final, and getRoot and AppWidget return the same root object.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivitySmsPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root twice.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  /**
   * Each public field holds the descendant found under the matching snake_case ID, for example
   * btnPay under btn_pay. Each is set once by the constructor.
   */
  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ImageView ivAlipayIco;

  @NonNull
  public final ImageView ivSelectAlipay;

  @NonNull
  public final ImageView ivSelectWechat;

  @NonNull
  public final ImageView ivWalletPayCheck;

  @NonNull
  public final ImageView ivWechatIco;

  @NonNull
  public final LinearLayout llWalletPay;

  /**
   * Typed as plain View, so whatever class sits under pay_line is accepted; only its absence fails
   * bind.
   */
  @NonNull
  public final View payLine;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlWechatPay;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvTextWalletPay;

  @NonNull
  public final TextView tvTextZhifu;

  @NonNull
  public final TextView tvWalletMoney;

  private ActivitySmsPayBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull Button btnPay, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull ImageView ivAlipayIco, @NonNull ImageView ivSelectAlipay,
      @NonNull ImageView ivSelectWechat, @NonNull ImageView ivWalletPayCheck,
      @NonNull ImageView ivWechatIco, @NonNull LinearLayout llWalletPay, @NonNull View payLine,
      @NonNull RelativeLayout rlAlipay, @NonNull RelativeLayout rlWechatPay,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvPayMoney,
      @NonNull TextView tvTextWalletPay, @NonNull TextView tvTextZhifu,
      @NonNull TextView tvWalletMoney) {
    this.rootView = rootView;
    this.AppWidget = layout;
    this.btnPay = btnPay;
    this.immersiveActionBar = immersiveActionBar;
    this.ivAlipayIco = ivAlipayIco;
    this.ivSelectAlipay = ivSelectAlipay;
    this.ivSelectWechat = ivSelectWechat;
    this.ivWalletPayCheck = ivWalletPayCheck;
    this.ivWechatIco = ivWechatIco;
    this.llWalletPay = llWalletPay;
    this.payLine = payLine;
    this.rlAlipay = rlAlipay;
    this.rlWechatPay = rlWechatPay;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPayMoney = tvPayMoney;
    this.tvTextWalletPay = tvTextWalletPay;
    this.tvTextZhifu = tvTextZhifu;
    this.tvWalletMoney = tvWalletMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout parameters without attaching. Attaching
    // follows only when asked, and then a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_sms_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsPayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    RelativeLayout layout = (RelativeLayout) rootView;

    // The cast above rejects a root that is not a RelativeLayout before any lookup. id keeps the
    // last ID tried for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name and stop at the first miss. If several views
      // are absent, only the first in that order is reported.
      id = R.id.btn_pay;
      // A view under this ID that is not a Button throws ClassCastException at this assignment
      // rather than the missing-view error.
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.iv_alipay_ico;
      ImageView ivAlipayIco = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipayIco == null) {
        break missingId;
      }

      id = R.id.iv_select_alipay;
      ImageView ivSelectAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAlipay == null) {
        break missingId;
      }

      id = R.id.iv_select_wechat;
      ImageView ivSelectWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectWechat == null) {
        break missingId;
      }

      id = R.id.iv_wallet_pay_check;
      ImageView ivWalletPayCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletPayCheck == null) {
        break missingId;
      }

      id = R.id.iv_wechat_ico;
      ImageView ivWechatIco = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatIco == null) {
        break missingId;
      }

      id = R.id.ll_wallet_pay;
      // The declared type must match the view under ll_wallet_pay even though the root itself is a
      // RelativeLayout.
      LinearLayout llWalletPay = ViewBindings.findChildViewById(rootView, id);
      if (llWalletPay == null) {
        break missingId;
      }

      id = R.id.pay_line;
      View payLine = ViewBindings.findChildViewById(rootView, id);
      if (payLine == null) {
        break missingId;
      }

      id = R.id.rl_alipay;
      RelativeLayout rlAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.id.rl_wechat_pay;
      RelativeLayout rlWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (rlWechatPay == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_text_wallet_pay;
      TextView tvTextWalletPay = ViewBindings.findChildViewById(rootView, id);
      if (tvTextWalletPay == null) {
        break missingId;
      }

      id = R.id.tv_text_zhifu;
      TextView tvTextZhifu = ViewBindings.findChildViewById(rootView, id);
      if (tvTextZhifu == null) {
        break missingId;
      }

      id = R.id.tv_wallet_money;
      TextView tvWalletMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletMoney == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the root goes in twice, as rootView and
      // as AppWidget.
      return new ActivitySmsPayBinding((RelativeLayout) rootView, layout, btnPay, immersiveActionBar,
          ivAlipayIco, ivSelectAlipay, ivSelectWechat, ivWalletPayCheck, ivWechatIco, llWalletPay,
          payLine, rlAlipay, rlWechatPay, tvDesc, tvName, tvPayMoney, tvTextWalletPay, tvTextZhifu,
          tvWalletMoney);
    }
    // Example: if only iv_wechat_ico is missing, the first six lookups pass and the seventh breaks
    // out with id set to it. The message then ends with package:id/iv_wechat_ico.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
