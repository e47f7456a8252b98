/*
 * Inflates or binds the item_act_signup_view layout and keeps typed references to its LinearLayout
 * root and to the views inside it. Both inflate overloads finish in bind. bind searches for ten
 * child ids in a fixed order, reuses the root itself for the root field, and either builds the
 * binding or throws NullPointerException naming the first missing id. All fields are final and set
 * once by the private constructor, so a binding stays tied to the tree it was built from.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class ItemActSignupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final NetImageView itemSignCover;

  @NonNull
  public final LinearLayout itemSignLayout;

  @NonNull
  public final TextView itemSignSigning;

  @NonNull
  public final TextView itemSignSum;

  @NonNull
  public final TextView itemSignTime;

  @NonNull
  public final TextView itemSignTitle;

  @NonNull
  public final ImageView ivArrow;

  /**
   * This is the same object as rootView and getRoot(). bind fills it by casting the root rather
   * than by an id lookup, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View topLine;

  private ItemActSignupViewBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull RelativeLayout contentLayout, @NonNull NetImageView itemSignCover,
      @NonNull LinearLayout itemSignLayout, @NonNull TextView itemSignSigning,
      @NonNull TextView itemSignSum, @NonNull TextView itemSignTime,
      @NonNull TextView itemSignTitle, @NonNull ImageView ivArrow, @NonNull LinearLayout root,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.contentLayout = contentLayout;
    this.itemSignCover = itemSignCover;
    this.itemSignLayout = itemSignLayout;
    this.itemSignSigning = itemSignSigning;
    this.itemSignSum = itemSignSum;
    this.itemSignTime = itemSignTime;
    this.itemSignTitle = itemSignTitle;
    this.ivArrow = ivArrow;
    this.root = root;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActSignupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActSignupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attachment is left to attachToParent.
    // Passing true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_act_signup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActSignupViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Ten ids are tried, from bottom_line to top_line. The first absent one ends the block with id
    // still set to it. With item_sign_sum missing, the message ends in id/item_sign_sum and
    // item_sign_time onward are not searched.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.item_sign_cover;
      NetImageView itemSignCover = ViewBindings.findChildViewById(rootView, id);
      if (itemSignCover == null) {
        break missingId;
      }

      id = R.id.item_sign_layout;
      LinearLayout itemSignLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSignLayout == null) {
        break missingId;
      }

      id = R.id.item_sign_signing;
      TextView itemSignSigning = ViewBindings.findChildViewById(rootView, id);
      if (itemSignSigning == null) {
        break missingId;
      }

      id = R.id.item_sign_sum;
      TextView itemSignSum = ViewBindings.findChildViewById(rootView, id);
      if (itemSignSum == null) {
        break missingId;
      }

      id = R.id.item_sign_time;
      TextView itemSignTime = ViewBindings.findChildViewById(rootView, id);
      if (itemSignTime == null) {
        break missingId;
      }

      id = R.id.item_sign_title;
      TextView itemSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSignTitle == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // No id is recorded for the root, since it is not looked up. A root that is not a
      // LinearLayout throws ClassCastException here, before top_line is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the constructor receives the same
      // LinearLayout twice.
      return new ItemActSignupViewBinding((LinearLayout) rootView, bottomLine, contentLayout,
          itemSignCover, itemSignLayout, itemSignSigning, itemSignSum, itemSignTime, itemSignTitle,
          ivArrow, root, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
