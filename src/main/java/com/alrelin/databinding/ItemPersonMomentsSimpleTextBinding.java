/*
 * Binds the item_person_moments_simple_text layout: a RelativeLineLayout root with a container,
 * two EmojiTextViews and a CircleTextView, which is the rich forward item's set without ivCover.
 * inflate always hands the new tree to bind. bind resolves the four children in order and either
 * returns a holder with all of them or throws naming the first ID not found.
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
import com.alrelin.widget.RelativeLineLayout;

public final class ItemPersonMomentsSimpleTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLineLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EmojiTextView originText;

  @NonNull
  public final EmojiTextView reforwardText;

  @NonNull
  public final CircleTextView timeContainer;

  private ItemPersonMomentsSimpleTextBinding(@NonNull RelativeLineLayout rootView,
      @NonNull RelativeLayout container, @NonNull EmojiTextView originText,
      @NonNull EmojiTextView reforwardText, @NonNull CircleTextView timeContainer) {
    this.rootView = rootView;
    this.container = container;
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
  public static ItemPersonMomentsSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonMomentsSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; with attach false the inflater returns the item
    // root, which bind must receive instead of the parent.
    View root = inflater.inflate(R.layout.item_person_moments_simple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonMomentsSimpleTextBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the error can name its ID.
    int id;
    // Leaving this block by break skips the return, so reaching the throw below always means some
    // lookup came back null.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      // All four views are non-null here, but the root cast still throws ClassCastException if the
      // layout's root is some other type.
      return new ItemPersonMomentsSimpleTextBinding((RelativeLineLayout) rootView, container,
          originText, reforwardText, timeContainer);
    }
    // Example: a tree lacking reforwardText passes the first two checks, so id is reforwardText's
    // ID when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
