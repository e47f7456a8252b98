/*
 * Binds the message_item_warning layout. Its LinearLayout root serves as both getRoot and
 * chatItemLayout, and tv_warning is the only child looked up. The inflate overloads inflate the
 * layout and defer to bind, which throws a NullPointerException naming tv_warning when that child
 * is absent.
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

public final class MessageItemWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemLayout;

  @NonNull
  public final TextView tvWarning;

  private MessageItemWarningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayout, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.chatItemLayout = chatItemLayout;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.message_item_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemWarningBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a non-LinearLayout root fails with ClassCastException
    // instead of the missing-id message.
    LinearLayout chatItemLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      return new MessageItemWarningBinding((LinearLayout) rootView, chatItemLayout, tvWarning);
    }
    // Reached only through the break above, so id is R.id.tv_warning here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
