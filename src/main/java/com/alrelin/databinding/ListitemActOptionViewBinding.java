/*
 * Wraps the listitem_act_option_view layout, whose only required child is the RadioButton option.
 * Inflating or binding a root yields an object exposing that button and the RelativeLayout root,
 * and bind throws NullPointerException with the resource name when option is absent.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ListitemActOptionViewBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final RadioButton option;

  private ListitemActOptionViewBinding(RelativeLayout rootView, RadioButton option) {
    this.rootView = rootView;
    this.option = option;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ListitemActOptionViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListitemActOptionViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching, so the parent only supplies layout params; addView
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_act_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListitemActOptionViewBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.option;
      RadioButton option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing option is reported before a
      // wrong root type.
      return new ListitemActOptionViewBinding((RelativeLayout) rootView, option);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
