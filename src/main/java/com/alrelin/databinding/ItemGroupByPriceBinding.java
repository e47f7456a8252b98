/*
 * Holds the FrameLayout root and the two TextViews tv_count and tv_ticket of the
 * item_group_by_price layout. inflate builds the view tree, optionally attaches it to a parent and
 * passes it to bind. bind finds both children or throws a NullPointerException naming the first
 * one missing.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ItemGroupByPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTicket;

  private ItemGroupByPriceBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvTicket) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvTicket = tvTicket;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupByPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller adds it to a container if one is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupByPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_by_price, parent, false);
    // bind runs after this addView, so if a child is missing, the root is already in parent when
    // the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupByPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tv_count is absent, tv_ticket is never looked up and the message names tv_count.
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_ticket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      return new ItemGroupByPriceBinding((FrameLayout) rootView, tvCount, tvTicket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
