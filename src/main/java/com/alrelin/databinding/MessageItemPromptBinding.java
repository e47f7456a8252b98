/*
 * Binds the message_item_prompt layout, whose LinearLayout root holds a single required TextView,
 * to typed fields. inflate creates the tree and passes it to bind, which checks for that view and
 * builds the instance.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class MessageItemPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemLayout;

  @NonNull
  public final TextView tvPrompt;

  private MessageItemPromptBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayout, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.chatItemLayout = chatItemLayout;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attaching is done separately, so bind always gets the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.message_item_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemPromptBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    missingId: {
      // The cast fails with ClassCastException if the root is not a LinearLayout. The root also
      // serves as chatItemLayout.
      LinearLayout chatItemLayout = (LinearLayout) rootView;

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      return new MessageItemPromptBinding((LinearLayout) rootView, chatItemLayout, tvPrompt);
    }
    // Only reached when tv_prompt is not found among the root's descendants. The message carries
    // the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
