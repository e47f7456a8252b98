/*
 * Binds the general message popup layout popup_dialog_view, whose root is a FrameLayout. inflate
 * builds and optionally attaches the tree, then calls bind. bind finds the button row, the
 * scrolling content, the PopupRootLayout parent, the included title and the message text, in that
 * order. It binds the included title through PopupIncludeTitleViewBinding, so a missing title
 * child fails inside that nested call. All fields are final and set once by the private
 * constructor.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.PopupRootLayout;

public final class PopupDialogViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final PopupRootLayout popupParentLayout;

  /**
   * A nested binding rather than a view; its tvTitle and related children are reached through it.
   */
  @NonNull
  public final PopupIncludeTitleViewBinding titleLayout;

  @NonNull
  public final TextView tvMessage;

  private PopupDialogViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull ScrollView content,
      @NonNull PopupRootLayout popupParentLayout,
      @NonNull PopupIncludeTitleViewBinding titleLayout, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.content = content;
    this.popupParentLayout = popupParentLayout;
    this.titleLayout = titleLayout;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; addView below does the attaching, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDialogViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which id the exception names when several views are missing,
    // because binding stops at the first null.
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.popup_parent_layout;
      PopupRootLayout popupParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupParentLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Looked up as a plain View because the typed binding for the included title is built from
      // it on the next step.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind checks dividedLine, tv_popup_list_message and tv_title inside the include
      // and throws its own exception before tv_message is checked here.
      PopupIncludeTitleViewBinding binding_titleLayout = PopupIncludeTitleViewBinding.bind(titleLayout);

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a FrameLayout and popup_parent_layout must be a PopupRootLayout, or the
      // casts throw ClassCastException.
      return new PopupDialogViewBinding((FrameLayout) rootView, buttonLayout, content,
          popupParentLayout, binding_titleLayout, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
