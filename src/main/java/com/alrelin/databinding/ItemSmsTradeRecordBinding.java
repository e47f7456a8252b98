/*
 * Binds the item_sms_trade_record layout, a RelativeLayout root with four text views and an
 * included divider section. inflate builds the view tree and delegates to bind, which looks up
 * each required child, wraps the divider in its own nested binding and throws if any id is not
 * found. Callers reach the child views through the public final fields, which are set once by the
 * private constructor.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ItemSmsTradeRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeContactLineBinding divideLine;

  @NonNull
  public final TextView itemMoneyNum;

  @NonNull
  public final TextView itemTextContext;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTitle;

  private ItemSmsTradeRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeContactLineBinding divideLine, @NonNull TextView itemMoneyNum,
      @NonNull TextView itemTextContext, @NonNull TextView itemTime,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.itemMoneyNum = itemMoneyNum;
    this.itemTextContext = itemTextContext;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmsTradeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmsTradeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so parent only contributes layout params. Attaching
    // happens only when the flag is set, and a null parent with the flag true makes addView throw.
    View root = inflater.inflate(R.layout.item_sms_trade_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmsTradeRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divide_line;
      // The include is found as a plain View under the divide_line id, which the included layout's
      // root carries.
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }
      // The nested binding is created as soon as the divider is found, so whatever
      // IncludeContactLineBinding.bind does with it happens before the remaining four lookups.
      IncludeContactLineBinding binding_divideLine = IncludeContactLineBinding.bind(divideLine);

      id = R.id.item_moneyNum;
      TextView itemMoneyNum = ViewBindings.findChildViewById(rootView, id);
      if (itemMoneyNum == null) {
        break missingId;
      }

      id = R.id.item_textContext;
      TextView itemTextContext = ViewBindings.findChildViewById(rootView, id);
      if (itemTextContext == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded, and the RelativeLayout cast fails if
      // the layout's root is another type.
      return new ItemSmsTradeRecordBinding((RelativeLayout) rootView, binding_divideLine,
          itemMoneyNum, itemTextContext, itemTime, itemTitle);
    }
    // id still holds the value assigned just before the failing lookup, so getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
