/*
 * Inflates or binds the item_act_simple layout and keeps typed references to its ConstraintLayout
 * root, one NetImageView and four TextViews. Every inflate path ends in bind. bind finds the
 * children by id in a fixed order and builds the binding only when all five exist; otherwise it
 * throws NullPointerException with the first missing id's resource name. getRoot returns the same
 * root that was bound.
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

public final class ItemActSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetImageView ivCover;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final TextView textTitle;

  private ItemActSimpleBinding(@NonNull ConstraintLayout rootView, @NonNull NetImageView ivCover,
      @NonNull TextView textDay, @NonNull TextView textMessage, @NonNull TextView textTag,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.textDay = textDay;
    this.textMessage = textMessage;
    this.textTag = textTag;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from its XML attributes
    // and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_act_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActSimpleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run iv_cover, text_day, text_message, text_tag, text_title. When text_message is
    // absent, the block is left with id equal to R.id.text_message, so the message ends in
    // id/text_message and text_tag and text_title are never searched.
    missingId: {
      id = R.id.iv_cover;
      NetImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.text_day;
      TextView textDay = ViewBindings.findChildViewById(rootView, id);
      if (textDay == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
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

      return new ItemActSimpleBinding((ConstraintLayout) rootView, ivCover, textDay, textMessage,
          textTag, textTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
