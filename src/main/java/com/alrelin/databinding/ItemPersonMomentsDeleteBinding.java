/*
 * Binds a moments row layout under a RelativeLineLayout root. It has five children: a container, a
 * cover image, two text views and a CircleTextView. Unlike the activity and rich-moment rows in
 * this package, originText is bound as a plain TextView here and there is no tvTime. bind walks
 * the five ids in order and builds the binding, or throws naming the first one absent; both
 * inflate overloads end there.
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

public final class ItemPersonMomentsDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLineLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final NetImageView ivCover;

  /**
   * Typed as TextView rather than EmojiTextView, so only TextView members are available through
   * this field.
   */
  @NonNull
  public final TextView originText;

  @NonNull
  public final EmojiTextView reforwardText;

  @NonNull
  public final CircleTextView timeContainer;

  private ItemPersonMomentsDeleteBinding(@NonNull RelativeLineLayout rootView,
      @NonNull RelativeLayout container, @NonNull NetImageView ivCover,
      @NonNull TextView originText, @NonNull EmojiTextView reforwardText,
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
  public static ItemPersonMomentsDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonMomentsDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false then calling addView covers both cases; attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_person_moments_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonMomentsDeleteBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return with id still naming the failed view. For example, if only
    // timeContainer is missing, all four earlier lookups pass and the fifth breaks with id equal
    // to R.id.timeContainer.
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
      TextView originText = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires a RelativeLineLayout root; any other root type throws
      // ClassCastException.
      return new ItemPersonMomentsDeleteBinding((RelativeLineLayout) rootView, container, ivCover,
          originText, reforwardText, timeContainer);
    }
    // Maps the numeric id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
