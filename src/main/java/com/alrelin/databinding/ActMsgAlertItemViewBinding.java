/*
 * Wraps the row layout R.layout.act_msg_alert_item_view, exposing a check box, a time text view
 * and a nested binding for an included layout under the id bottom_line. bind finds each view by id
 * in order, and for bottom_line it wraps the found view with IncludeContactLineBinding.bind. Any
 * missing id ends in an exception naming it.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ActMsgAlertItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of the included layout rather than the raw view found under bottom_line.
   */
  @NonNull
  public final IncludeContactLineBinding bottomLine;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvTime;

  private ActMsgAlertItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeContactLineBinding bottomLine, @NonNull CheckBox cbSelect,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.cbSelect = cbSelect;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMsgAlertItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMsgAlertItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_msg_alert_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMsgAlertItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The include is located by its own id first, as a plain View, before its contents are
      // bound.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }
      // Runs only after the null check, so IncludeContactLineBinding.bind always receives an
      // existing view. Lookups of its children are left to that class.
      IncludeContactLineBinding bindingBottomLine = IncludeContactLineBinding.bind(bottomLine);

      id = R.id.cb_select;
      // Looked up after the include is bound, so a missing bottom_line is reported even if
      // cb_select is also absent.
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The constructor gets the nested binding, not the bottom_line view; the root is cast to
      // RelativeLayout.
      return new ActMsgAlertItemViewBinding((RelativeLayout) rootView, bindingBottomLine, cbSelect,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
