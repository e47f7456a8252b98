/*
 * Binds a moments row layout under a RelativeLineLayout root. It has five children: a container, a
 * cover image, an EmojiTextView, a CircleTextView and a count TextView. Compared with the activity
 * row in this package it has no reforwardText and no tvTime, and adds tvCount. Both inflate
 * overloads end in bind. bind resolves the five ids in a fixed order and either returns the
 * binding or throws naming the first missing one.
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

public final class ItemPersonMomentsRichMomentBinding implements ViewBinding {
  @NonNull
  private final RelativeLineLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final NetImageView ivCover;

  @NonNull
  public final EmojiTextView originText;

  @NonNull
  public final CircleTextView timeContainer;

  @NonNull
  public final TextView tvCount;

  /**
   * Private; only bind calls it, after each of the five views has passed its null check.
   */
  private ItemPersonMomentsRichMomentBinding(@NonNull RelativeLineLayout rootView,
      @NonNull RelativeLayout container, @NonNull NetImageView ivCover,
      @NonNull EmojiTextView originText, @NonNull CircleTextView timeContainer,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.container = container;
    this.ivCover = ivCover;
    this.originText = originText;
    this.timeContainer = timeContainer;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLineLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonMomentsRichMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonMomentsRichMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_person_moments_rich_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonMomentsRichMomentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run container, ivCover, originText, timeContainer, tvCount. If only tvCount is
    // missing, four lookups pass, the fifth breaks, and id equals R.id.tvCount when the exception
    // is built.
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

      id = R.id.timeContainer;
      CircleTextView timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLineLayout, the type getRoot returns.
      return new ItemPersonMomentsRichMomentBinding((RelativeLineLayout) rootView, container,
          ivCover, originText, timeContainer, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
