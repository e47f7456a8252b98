/*
 * Binds the item_transaction_record_detail_common_element layout: a RelativeLayout root with two
 * required TextViews, desc and title. The inflate overloads build the view tree and hand its root
 * to bind. bind finds both children, stopping at the first absent one, and keeps them in final
 * fields so callers can set text without repeated lookups.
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

public final class ItemTransactionRecordDetailCommonElementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  /**
   * Private; bind calls it only after both lookups have returned non-null views.
   */
  private ItemTransactionRecordDetailCommonElementBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView desc, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionRecordDetailCommonElementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes produce no parent-based layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionRecordDetailCommonElementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done manually below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_transaction_record_detail_common_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionRecordDetailCommonElementBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // desc is checked before title, so a layout that lacks both reports desc.
      TextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
      if (desc == null) {
        id = R.id.desc;
        break missingId;
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // The cast requires the inflated root to be a RelativeLayout, or bind throws a
      // ClassCastException instead of returning.
      return new ItemTransactionRecordDetailCommonElementBinding((RelativeLayout) rootView, desc,
          title);
    }
    // Turns the numeric ID saved before the break into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
