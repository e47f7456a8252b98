/*
 * Connects the payment screen's views to its fields: labels for name, amount and description, a
 * selection icon and a row for each of the two payment choices, and the pay button. The
 * two-argument constructor does the lookups, and unbind clears every field so the activity no
 * longer holds its views.
 */
package com.alrelin.ui.sms;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelin.R;

public class SmsPayActivity_ViewBinding implements Unbinder {
  private SmsPayActivity target;

  public SmsPayActivity_ViewBinding(SmsPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmsPayActivity_ViewBinding(SmsPayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, naming
    // the field in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivSelectWechat = Utils.findRequiredViewAsType(source, R.id.iv_select_wechat, "field 'ivSelectWechat'", ImageView.class);
    target.ivSelectAlipay = Utils.findRequiredViewAsType(source, R.id.iv_select_alipay, "field 'ivSelectAlipay'", ImageView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.rlAliPay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rlAliPay'", RelativeLayout.class);
    target.rlWechatPay = Utils.findRequiredViewAsType(source, R.id.rl_wechat_pay, "field 'rlWechatPay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SmsPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call fails at the check above.
    this.target = null;

    target.tvName = null;
    target.tvPayMoney = null;
    target.tvDesc = null;
    target.ivSelectWechat = null;
    target.ivSelectAlipay = null;
    target.btnPay = null;
    target.rlAliPay = null;
    target.rlWechatPay = null;
  }
}
