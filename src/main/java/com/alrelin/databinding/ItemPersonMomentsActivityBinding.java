/*
 * Binds a moments row layout whose root is a RelativeLineLayout. It exposes six children: a
 * RelativeLayout container, a NetImageView cover, two EmojiTextViews, a CircleTextView and a plain
 * TextView. Both inflate overloads funnel into bind. bind resolves the six children in order and
 * builds the binding only if all are present. Otherwise it stops at the first gap and throws with
 * that child's name.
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

public final class ItemPersonMomentsActivityBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is the only caller, and it passes each view only after its null check.
   */
  private ItemPersonMomentsActivityBinding(@NonNull RelativeLineLayout rootView,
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
  public static ItemPersonMomentsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived LayoutParams and is not attached anywhere.
    // The caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonMomentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. Attaching is done separately
    // below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_person_moments_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonMomentsActivityBinding bind(@NonNull View rootView) {
    int id;
    // The checks run container, ivCover, originText, reforwardText, timeContainer, tvTime. If
    // ivCover and tvTime were both absent, the break at ivCover comes first, so the message names
    // ivCover alone.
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLineLayout, matching the type getRoot
      // returns.
      return new ItemPersonMomentsActivityBinding((RelativeLineLayout) rootView, container, ivCover,
          originText, reforwardText, timeContainer, tvTime);
    }
    // Resolves the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
