/*
 * Wraps the activity_act_insurance layout: a LinearLayout root with a title bar, an
 * ExpandableListView, a MultiStateView, a LinearLayout and four TextViews, all exposed as final
 * fields. bind checks eight child ids in a fixed order and stops at the first absent one, turning
 * its id into the exception message. Only when all are found does the private constructor run.
 * Unlike layouts rooted in a MultiStateView, here multistate is a child found by id, while the
 * root itself is stored as both rootView and AppWidget.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityActInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final ExpandableListView elvActInsurance;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  /**
   * A descendant of the root, not the root itself; getRoot returns the LinearLayout instead.
   */
  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final LinearLayout rlBottomItem;

  @NonNull
  public final TextView tvGoPay;

  @NonNull
  public final TextView tvPayFree;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayMoneyOrigin;

  /**
   * Receives the root twice, as rootView and AppWidget. Every other argument comes from a
   * successful lookup in bind.
   */
  private ActivityActInsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull ExpandableListView elvActInsurance,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull MultiStateView multistate,
      @NonNull LinearLayout rlBottomItem, @NonNull TextView tvGoPay, @NonNull TextView tvPayFree,
      @NonNull TextView tvPayMoney, @NonNull TextView tvPayMoneyOrigin) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.elvActInsurance = elvActInsurance;
    this.immersiveActionBar = immersiveActionBar;
    this.multistate = multistate;
    this.rlBottomItem = rlBottomItem;
    this.tvGoPay = tvGoPay;
    this.tvPayFree = tvPayFree;
    this.tvPayMoney = tvPayMoney;
    this.tvPayMoneyOrigin = tvPayMoneyOrigin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is this layout's root rather than the parent. The parent,
    // if any, only supplies layout params before addView attaches it.
    View root = inflater.inflate(R.layout.activity_act_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActInsuranceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      LinearLayout AppWidget = (LinearLayout) rootView;

      id = R.id.elv_act_insurance;
      ExpandableListView elvActInsurance = ViewBindings.findChildViewById(rootView, id);
      if (elvActInsurance == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      // multistate is searched by id like the others. A view of another class under this id throws
      // ClassCastException instead of breaking out.
      id = R.id.multistate;
      MultiStateView multistate = ViewBindings.findChildViewById(rootView, id);
      if (multistate == null) {
        break missingId;
      }

      id = R.id.rl_bottom_item;
      LinearLayout rlBottomItem = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomItem == null) {
        break missingId;
      }

      // The four TextViews are checked in this order. If tv_go_pay is found but tv_pay_free is
      // not, id ends as R.id.tv_pay_free and the last two are never looked up.
      id = R.id.tv_go_pay;
      TextView tvGoPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_free;
      TextView tvPayFree = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFree == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_money_origin;
      TextView tvPayMoneyOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoneyOrigin == null) {
        break missingId;
      }

      return new ActivityActInsuranceBinding((LinearLayout) rootView, AppWidget, elvActInsurance,
          immersiveActionBar, multistate, rlBottomItem, tvGoPay, tvPayFree, tvPayMoney,
          tvPayMoneyOrigin);
    }
    // Runs only after a break. getResourceName turns the int id into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
