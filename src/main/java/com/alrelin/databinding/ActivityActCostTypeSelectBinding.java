/*
 * Wraps the inflated activity_act_cost_type_select layout, whose root is a LinearLayout, in an
 * object whose public final fields point at twenty-three of its child views, so callers avoid
 * repeated findViewById calls. Control always ends in bind: the one-argument inflate delegates to
 * the three-argument inflate, which inflates the layout and hands the root to bind. bind resolves
 * every child by ID in a fixed order. It then either passes them all to the private constructor or
 * throws, naming the first ID it could not find. Once built, the binding holds no other state and
 * its references never change.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.ui.act.view.CostCategoryView;
import com.alrelin.widget.ExCheckBox;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * 费用选择
 */
public final class ActivityActCostTypeSelectBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each child field is set once by the constructor, and bind rejects any null lookup, so none of
   * these fields is ever null on a built instance.
   */
  @NonNull
  public final CheckBox cbCost;

  @NonNull
  public final CheckBox cbFree;

  /**
   * bind assigns the generic result of findChildViewById to this type, so a view of another class
   * under cb_pay_online fails with ClassCastException at that assignment instead of being reported
   * as missing.
   */
  @NonNull
  public final ExCheckBox cbPayOnline;

  @NonNull
  public final ExCheckBox cbPayOther;

  @NonNull
  public final LinearLayout containerCost;

  @NonNull
  public final LinearLayout containerFree;

  @NonNull
  public final CostCategoryView containerItemCost;

  @NonNull
  public final EditText costDesc;

  @NonNull
  public final EditText count;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final LinearLayout itemRefund;

  @NonNull
  public final RelativeLayout rlContainRlTv;

  @NonNull
  public final RelativeLayout rlCost;

  @NonNull
  public final RelativeLayout rlFree;

  @NonNull
  public final RelativeLayout rlPayOnline;

  @NonNull
  public final RelativeLayout rlPayOther;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textRefund;

  @NonNull
  public final TextView tvOnlinePayAccount;

  @NonNull
  public final TextView tvOnlinePayTips;

  @NonNull
  public final TextView tvOtherPayTips;

  @NonNull
  public final TextView tvPayOther;

  @NonNull
  public final TextView tvPayRateTips;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, and every
   * argument has therefore already been checked for null.
   */
  private ActivityActCostTypeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCost, @NonNull CheckBox cbFree, @NonNull ExCheckBox cbPayOnline,
      @NonNull ExCheckBox cbPayOther, @NonNull LinearLayout containerCost,
      @NonNull LinearLayout containerFree, @NonNull CostCategoryView containerItemCost,
      @NonNull EditText costDesc, @NonNull EditText count,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull LinearLayout itemRefund,
      @NonNull RelativeLayout rlContainRlTv, @NonNull RelativeLayout rlCost,
      @NonNull RelativeLayout rlFree, @NonNull RelativeLayout rlPayOnline,
      @NonNull RelativeLayout rlPayOther, @NonNull ScrollView scrollView,
      @NonNull TextView textRefund, @NonNull TextView tvOnlinePayAccount,
      @NonNull TextView tvOnlinePayTips, @NonNull TextView tvOtherPayTips,
      @NonNull TextView tvPayOther, @NonNull TextView tvPayRateTips) {
    this.rootView = rootView;
    this.cbCost = cbCost;
    this.cbFree = cbFree;
    this.cbPayOnline = cbPayOnline;
    this.cbPayOther = cbPayOther;
    this.containerCost = containerCost;
    this.containerFree = containerFree;
    this.containerItemCost = containerItemCost;
    this.costDesc = costDesc;
    this.count = count;
    this.immersiveActionBar = immersiveActionBar;
    this.itemRefund = itemRefund;
    this.rlContainRlTv = rlContainRlTv;
    this.rlCost = rlCost;
    this.rlFree = rlFree;
    this.rlPayOnline = rlPayOnline;
    this.rlPayOther = rlPayOther;
    this.scrollView = scrollView;
    this.textRefund = textRefund;
    this.tvOnlinePayAccount = tvOnlinePayAccount;
    this.tvOnlinePayTips = tvOnlinePayTips;
    this.tvOtherPayTips = tvOtherPayTips;
    this.tvPayOther = tvPayOther;
    this.tvPayRateTips = tvPayRateTips;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use the root as a
   * LinearLayout, or pass it to setContentView, without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root get no LayoutParams from a
   * container; this suits an Activity that calls setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityActCostTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityActCostTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build LayoutParams suited to parent without
    // attaching, so the view is attached at most once, by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_act_cost_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere; rootView must be a LinearLayout, because the constructor
   * call casts it, and must contain all twenty-three child IDs.
   */
  @NonNull
  public static ActivityActCostTypeSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labelled block: every failed lookup breaks out to the error path below with id still holding
    // the failing ID, and the return inside the block runs only when all lookups succeed.
    missingId: {
      // Order matters only for errors: if cb_cost and cb_free were both absent, the exception
      // names cb_cost because it is checked first.
      id = R.id.cb_cost;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no descendant has the ID.
      CheckBox cbCost = ViewBindings.findChildViewById(rootView, id);
      if (cbCost == null) {
        break missingId;
      }

      id = R.id.cb_free;
      CheckBox cbFree = ViewBindings.findChildViewById(rootView, id);
      if (cbFree == null) {
        break missingId;
      }

      id = R.id.cb_pay_online;
      ExCheckBox cbPayOnline = ViewBindings.findChildViewById(rootView, id);
      if (cbPayOnline == null) {
        break missingId;
      }

      id = R.id.cb_pay_other;
      ExCheckBox cbPayOther = ViewBindings.findChildViewById(rootView, id);
      if (cbPayOther == null) {
        break missingId;
      }

      id = R.id.containerCost;
      LinearLayout containerCost = ViewBindings.findChildViewById(rootView, id);
      if (containerCost == null) {
        break missingId;
      }

      id = R.id.containerFree;
      LinearLayout containerFree = ViewBindings.findChildViewById(rootView, id);
      if (containerFree == null) {
        break missingId;
      }

      id = R.id.containerItemCost;
      CostCategoryView containerItemCost = ViewBindings.findChildViewById(rootView, id);
      if (containerItemCost == null) {
        break missingId;
      }

      id = R.id.costDesc;
      EditText costDesc = ViewBindings.findChildViewById(rootView, id);
      if (costDesc == null) {
        break missingId;
      }

      id = R.id.count;
      EditText count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.item_refund;
      LinearLayout itemRefund = ViewBindings.findChildViewById(rootView, id);
      if (itemRefund == null) {
        break missingId;
      }

      id = R.id.rl_contain_rl_tv;
      RelativeLayout rlContainRlTv = ViewBindings.findChildViewById(rootView, id);
      if (rlContainRlTv == null) {
        break missingId;
      }

      id = R.id.rl_cost;
      RelativeLayout rlCost = ViewBindings.findChildViewById(rootView, id);
      if (rlCost == null) {
        break missingId;
      }

      id = R.id.rl_free;
      RelativeLayout rlFree = ViewBindings.findChildViewById(rootView, id);
      if (rlFree == null) {
        break missingId;
      }

      id = R.id.rl_pay_online;
      RelativeLayout rlPayOnline = ViewBindings.findChildViewById(rootView, id);
      if (rlPayOnline == null) {
        break missingId;
      }

      id = R.id.rl_pay_other;
      RelativeLayout rlPayOther = ViewBindings.findChildViewById(rootView, id);
      if (rlPayOther == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_refund;
      TextView textRefund = ViewBindings.findChildViewById(rootView, id);
      if (textRefund == null) {
        break missingId;
      }

      id = R.id.tv_online_pay_account;
      TextView tvOnlinePayAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlinePayAccount == null) {
        break missingId;
      }

      id = R.id.tv_online_pay_tips;
      TextView tvOnlinePayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlinePayTips == null) {
        break missingId;
      }

      id = R.id.tv_other_pay_tips;
      TextView tvOtherPayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPayTips == null) {
        break missingId;
      }

      id = R.id.tv_pay_other;
      TextView tvPayOther = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOther == null) {
        break missingId;
      }

      id = R.id.tv_pay_rate_tips;
      TextView tvPayRateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPayRateTips == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a root of the wrong type surfaces as
      // ClassCastException only once every child has been found.
      return new ActivityActCostTypeSelectBinding((LinearLayout) rootView, cbCost, cbFree,
          cbPayOnline, cbPayOther, containerCost, containerFree, containerItemCost, costDesc, count,
          immersiveActionBar, itemRefund, rlContainRlTv, rlCost, rlFree, rlPayOnline, rlPayOther,
          scrollView, textRefund, tvOnlinePayAccount, tvOnlinePayTips, tvOtherPayTips, tvPayOther,
          tvPayRateTips);
    }
    // getResourceName turns the numeric ID into its full resource name of the form
    // package:type/entry; a missing cb_cost, for example, yields a name ending in id/cb_cost.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned; the caller gets either every reference or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
