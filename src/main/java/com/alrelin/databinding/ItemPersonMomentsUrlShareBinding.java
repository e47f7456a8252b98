/*
 * Binds the item_person_moments_url_share layout, whose RelativeLineLayout root carries six
 * required children: a container, a NetImageView, two EmojiTextViews, a CircleTextView and a plain
 * TextView. The inflate overloads create the tree and pass it to bind. bind checks the children in
 * the order the constructor takes them and builds the holder only when all six are found. It never
 * constructs a holder with a null view, which keeps the non-null annotations on the final fields
 * true.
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
import com.alrelin.widget.CircleTextView;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.RelativeLineLayout;

public final class ItemPersonMomentsUrlShareBinding implements ViewBinding {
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

  /**
   * tvTime is a plain TextView, unlike timeContainer; bind treats both as required.
   */
  @NonNull
  public final TextView tvTime;

  private ItemPersonMomentsUrlShareBinding(@NonNull RelativeLineLayout rootView,
      @NonNull RelativeLayout container, @NonNull NetImageView ivCover,
      @NonNull EmojiTextView originText, @NonNull EmojiTextView reforwardText,
      @NonNull CircleTextView timeContainer, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.container = container;
    this.ivCover = ivCover;
    this.originText = originText;
    this.reforwardText = reforwardText;
    this.timeContainer = timeContainer;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLineLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonMomentsUrlShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given parent-built
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonMomentsUrlShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_person_moments_url_share, parent, false);
    // Attaching is done here rather than by the inflater, so the local root remains the item's
    // root view when passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonMomentsUrlShareBinding bind(@NonNull View rootView) {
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

      // tvTime is checked last, so a tree missing both tvTime and an earlier view reports the
      // earlier one.
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemPersonMomentsUrlShareBinding((RelativeLineLayout) rootView, container, ivCover,
          originText, reforwardText, timeContainer, tvTime);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
