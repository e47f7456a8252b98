/*
 * Holds the root and five child views of the item_person_moments_rich_moment_forward layout as
 * typed final fields. Both inflate overloads end in bind. bind looks up each child by ID in a
 * fixed order, stops at the first one not found and names it in the exception, and casts the root
 * only after every lookup succeeds. Because the fields are final, a holder stays tied to the tree
 * it was bound to, and a new tree needs its own bind call.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.CircleTextView;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.RelativeLineLayout;

public final class ItemPersonMomentsRichMomentForwardBinding implements ViewBinding {
  @NonNull
  private final RelativeLineLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final NetImageView ivCover;

  @NonNull
  public final EmojiTextView originText;

  @NonNull
  public final EmojiTextView reforwardText;

  @NonNull
  public final CircleTextView timeContainer;

  private ItemPersonMomentsRichMomentForwardBinding(@NonNull RelativeLineLayout rootView,
      @NonNull RelativeLayout container, @NonNull NetImageView ivCover,
      @NonNull EmojiTextView originText, @NonNull EmojiTextView reforwardText,
      @NonNull CircleTextView timeContainer) {
    this.rootView = rootView;
    this.container = container;
    this.ivCover = ivCover;
    this.originText = originText;
    this.reforwardText = reforwardText;
    this.timeContainer = timeContainer;
  }

  @Override
  @NonNull
  public RelativeLineLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonMomentsRichMomentForwardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is attached nowhere and gets no container-built layout
    // params, so the caller places it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonMomentsRichMomentForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than the parent,
    // which is the view bind expects; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_person_moments_rich_moment_forward, parent, false);
    // Passing true with a null parent fails at addView, so a parent is required whenever attaching
    // is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonMomentsRichMomentForwardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the error can name its ID.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivCover;
      NetImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.originText;
      EmojiTextView originText = ViewBindings.findChildViewById(rootView, id);
      if (originText == null) {
        break missingId;
      }

      id = R.id.reforwardText;
      EmojiTextView reforwardText = ViewBindings.findChildViewById(rootView, id);
      if (reforwardText == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      CircleTextView timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      return new ItemPersonMomentsRichMomentForwardBinding((RelativeLineLayout) rootView, container,
          ivCover, originText, reforwardText, timeContainer);
    }
    // id still holds the ID that failed, so if container exists but ivCover does not, the message
    // names ivCover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
