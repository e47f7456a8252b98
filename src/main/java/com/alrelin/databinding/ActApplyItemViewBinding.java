/*
 * Binds the act_apply_item_view layout to typed fields: the root RelativeLayout plus the arrow,
 * content and itemLabel children. inflate builds the views and, if asked, adds them to the parent.
 * It then calls bind, which finds each child by id and fails fast when one is absent.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ActApplyItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView itemLabel;

  private ActApplyItemViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull EditText content, @NonNull TextView itemLabel) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.content = content;
    this.itemLabel = itemLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActApplyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActApplyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned View is the layout root rather than the parent;
    // when attaching is wanted it is done by hand, which means parent must be non-null then.
    View root = inflater.inflate(R.layout.act_apply_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActApplyItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup leaves its id in id before checking for null, so leaving the labeled block tells
    // the code after it exactly which view was not found.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.itemLabel;
      TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      // The root view must itself be a RelativeLayout, or this cast fails.
      return new ActApplyItemViewBinding((RelativeLayout) rootView, arrow, content, itemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing content child gives a message ending in the full resource name, such
    // as com.alrelin:id/content.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
