/*
 * Inflates or binds the item_all_title layout and keeps typed references to its LinearLayout root,
 * an ImageView and a TextView. Both inflate overloads route through bind, which needs both
 * children and otherwise throws NullPointerException naming the first missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ItemAllTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView title;

  private ItemAllTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root keeps no layout params from its XML attributes and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. Attaching is done below
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_all_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // iv_arrow is searched before title, so when both are absent the message ends in id/iv_arrow.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemAllTitleBinding((LinearLayout) rootView, ivArrow, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
