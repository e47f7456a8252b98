/*
 * Exposes the three TextViews of the item_drawcash_detail layout plus its RelativeLayout root.
 * Callers inflate through inflate, optionally attaching to a parent, or hand an existing root to
 * bind. Either way, bind checks tx_action, tx_action_status and tx_action_time in that order and
 * throws before construction if any is absent.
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

public final class ItemDrawcashDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txAction;

  @NonNull
  public final TextView txActionStatus;

  @NonNull
  public final TextView txActionTime;

  /**
   * Private, so the only way to get an instance is through bind, which ensures no argument is
   * null.
   */
  private ItemDrawcashDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView txAction,
      @NonNull TextView txActionStatus, @NonNull TextView txActionTime) {
    this.rootView = rootView;
    this.txAction = txAction;
    this.txActionStatus = txActionStatus;
    this.txActionTime = txActionTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawcashDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawcashDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the root's layout params are generated from
    // it.
    View root = inflater.inflate(R.layout.item_drawcash_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawcashDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for a flag. Each successful lookup falls through, while a null
    // lookup jumps past the return to the error path with id still set. For example, a layout
    // lacking only tx_action_time fails after two successful lookups.
    missingId: {
      id = R.id.tx_action;
      TextView txAction = ViewBindings.findChildViewById(rootView, id);
      if (txAction == null) {
        break missingId;
      }

      id = R.id.tx_action_status;
      TextView txActionStatus = ViewBindings.findChildViewById(rootView, id);
      if (txActionStatus == null) {
        break missingId;
      }

      id = R.id.tx_action_time;
      TextView txActionTime = ViewBindings.findChildViewById(rootView, id);
      if (txActionTime == null) {
        break missingId;
      }

      return new ItemDrawcashDetailBinding((RelativeLayout) rootView, txAction, txActionStatus,
          txActionTime);
    }
    // The message gives the missing id as a resource name, so a mismatch between this class and
    // the layout points directly at the view to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
