/*
 * Binds the item_transaction_record_detail_common layout, whose root is a LinearLayout holding one
 * required child LinearLayout with the ID content. Either inflate overload builds the view tree
 * and passes its root to bind. bind finds the child once and keeps both views in final fields for
 * the life of the binding.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ItemTransactionRecordDetailCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Private, so instances only come from bind, after it has confirmed the child exists.
   */
  private ItemTransactionRecordDetailCommonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionRecordDetailCommonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionRecordDetailCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it, and the attach flag
    // is false; attaching happens below on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_transaction_record_detail_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionRecordDetailCommonBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      LinearLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }
      // The cast requires the inflated root to be a LinearLayout; content is searched among the
      // root's children, not the root itself.
      return new ItemTransactionRecordDetailCommonBinding((LinearLayout) rootView, content);
    }
    // Reached only through the break; the numeric ID becomes its full resource name, in the form
    // package:id/content, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
