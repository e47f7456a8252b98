/*
 * Exposes the views of the listitem_act_sign_status layout, whose LinearLayout root is reachable
 * both through getRoot and through the public field root. bind casts the root first, then finds
 * top_line and three text views in order, and throws NullPointerException naming the first missing
 * ID. The inflate overloads inflate the layout and pass it to bind.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ListitemActSignStatusBinding implements ViewBinding {

  private final LinearLayout rootView;

  /**
   * The same LinearLayout object as rootView, taken from the cast at the start of bind rather than
   * from a lookup.
   */
  public final LinearLayout root;

  public final View topLine;

  public final TextView txtActSignAction;

  public final TextView txtActSignFinishTime;

  public final TextView txtActSignStatue;

  private ListitemActSignStatusBinding(LinearLayout rootView, LinearLayout root, View topLine,
      TextView txtActSignAction, TextView txtActSignFinishTime, TextView txtActSignStatue) {
    this.rootView = rootView;
    this.root = root;
    this.topLine = topLine;
    this.txtActSignAction = txtActSignAction;
    this.txtActSignFinishTime = txtActSignFinishTime;
    this.txtActSignStatue = txtActSignStatue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListitemActSignStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListitemActSignStatusBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching so the parent only supplies layout params; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.listitem_act_sign_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListitemActSignStatusBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when all children are present.
      LinearLayout root = (LinearLayout) rootView;

      // Lookups run in this order; if txt_act_sign_action and txt_act_sign_statue are both
      // missing, txt_act_sign_action is the one reported.
      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.txt_act_sign_action;
      TextView txtActSignAction = ViewBindings.findChildViewById(rootView, id);
      if (txtActSignAction == null) {
        break missingId;
      }

      id = R.id.txt_act_sign_finish_time;
      TextView txtActSignFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (txtActSignFinishTime == null) {
        break missingId;
      }

      id = R.id.txt_act_sign_statue;
      TextView txtActSignStatue = ViewBindings.findChildViewById(rootView, id);
      if (txtActSignStatue == null) {
        break missingId;
      }

      return new ListitemActSignStatusBinding((LinearLayout) rootView, root, topLine,
          txtActSignAction, txtActSignFinishTime, txtActSignStatue);
    }
    // id still holds the ID of the failed lookup; the root cast never sets id, so the root is
    // never the ID reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
