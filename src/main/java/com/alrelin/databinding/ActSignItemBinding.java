/*
 * Wraps the row layout R.layout.act_sign_item, exposing three text views and a view under the id
 * line100 next to its root RelativeLayout. inflate creates the tree, optionally adds it to a
 * parent and hands the root to bind. bind verifies each id in a fixed order, then either
 * constructs the binding or throws, naming the first missing id.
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

public final class ActSignItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemArrivalState;

  @NonNull
  public final TextView itemState;

  @NonNull
  public final TextView itemTime;

  /**
   * Declared as plain View, so any view class under line100 satisfies bind.
   */
  @NonNull
  public final View line100;

  private ActSignItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemArrivalState, @NonNull TextView itemState, @NonNull TextView itemTime,
      @NonNull View line100) {
    this.rootView = rootView;
    this.itemArrivalState = itemArrivalState;
    this.itemState = itemState;
    this.itemTime = itemTime;
    this.line100 = line100;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSignItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, and its layout_ attributes unresolved for lack of a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root that bind expects. An
    // attachToParent of true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.act_sign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSignItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so a break leaves id pointing at the view that was
    // not found.
    missingId: {
      id = R.id.item_arrival_state;
      TextView itemArrivalState = ViewBindings.findChildViewById(rootView, id);
      if (itemArrivalState == null) {
        break missingId;
      }

      id = R.id.item_state;
      TextView itemState = ViewBindings.findChildViewById(rootView, id);
      if (itemState == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // Last check; if only line100 is missing, the three text views were found but no binding is
      // returned.
      id = R.id.line100;
      View line100 = ViewBindings.findChildViewById(rootView, id);
      if (line100 == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast requires a RelativeLayout root.
      return new ActSignItemBinding((RelativeLayout) rootView, itemArrivalState, itemState,
          itemTime, line100);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName, such as one ending in
    // id/item_state, instead of the bare int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
