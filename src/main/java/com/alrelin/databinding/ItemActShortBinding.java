/*
 * Inflates or binds the item_act_short layout and keeps typed references to its ConstraintLayout
 * root, one NetImageView and four TextViews. Both inflate overloads route through bind. bind
 * checks the five children in a fixed order and either builds the binding or throws
 * NullPointerException naming the first id it did not find. Instances come only from bind because
 * the constructor is private.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class ItemActShortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetImageView ivCover;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final TextView textTitle;

  private ItemActShortBinding(@NonNull ConstraintLayout rootView, @NonNull NetImageView ivCover,
      @NonNull TextView textContent, @NonNull TextView textDay, @NonNull TextView textTag,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.textContent = textContent;
    this.textDay = textDay;
    this.textTag = textTag;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the inflater only uses parent for layout params, and the
    // flag decides attachment below. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_act_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActShortBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookup order is iv_cover, text_content, text_day, text_tag, text_title. If text_day is
    // absent, id still holds R.id.text_day when the block is left, so the message ends in
    // id/text_day and the last two views are never checked.
    missingId: {
      id = R.id.iv_cover;
      NetImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_day;
      TextView textDay = ViewBindings.findChildViewById(rootView, id);
      if (textDay == null) {
        break missingId;
      }

      id = R.id.text_tag;
      TextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // fails here with ClassCastException, after all children were found.
      return new ItemActShortBinding((ConstraintLayout) rootView, ivCover, textContent, textDay,
          textTag, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
