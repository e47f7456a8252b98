/*
 * Binds the title section layout popup_include_title_view, with a RelativeLayout root, a divider
 * view and two text views. It can stand alone through inflate. Three bindings in this set also use
 * it by calling bind on the view of their include: the date popup, the message popup and the input
 * popup. bind looks up dividedLine, tv_popup_list_message and tv_title in that order, and the
 * first missing one raises a NullPointerException with its resource name.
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

public final class PopupIncludeTitleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so just the base View API is available for it.
   */
  @NonNull
  public final View dividedLine;

  @NonNull
  public final TextView tvPopupListMessage;

  @NonNull
  public final TextView tvTitle;

  private PopupIncludeTitleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividedLine, @NonNull TextView tvPopupListMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dividedLine = dividedLine;
    this.tvPopupListMessage = tvPopupListMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupIncludeTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupIncludeTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_include_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from an enclosing binding, rootView is the included view found there, so any
   * exception thrown here surfaces out of the enclosing bind.
   */
  @NonNull
  public static PopupIncludeTitleViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.dividedLine;
      View dividedLine = ViewBindings.findChildViewById(rootView, id);
      if (dividedLine == null) {
        break missingId;
      }

      id = R.id.tv_popup_list_message;
      TextView tvPopupListMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupListMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The include's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PopupIncludeTitleViewBinding((RelativeLayout) rootView, dividedLine,
          tvPopupListMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
