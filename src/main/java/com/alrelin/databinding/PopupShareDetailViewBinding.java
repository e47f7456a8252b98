/*
 * Turns the popup_share_detail_view layout into typed fields: inflate builds the view tree and
 * passes its root to bind, which must be a RelativeLayout. bind looks up six required child views
 * by id in a fixed order and builds the holder only when all are present. The first absent id is
 * reported by resource name in a NullPointerException.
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
import com.alrelin.widget.NetImageView;

public final class PopupShareDetailViewBinding implements ViewBinding {
  /**
   * Private, and the same object that was given to bind; getRoot returns it typed as
   * RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view under R.id.ControlsFour satisfies bind. The other fields need
   * their declared type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final View ControlsFour;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RelativeLayout popupParentLayout;

  @NonNull
  public final TextView shareDetailContent;

  @NonNull
  public final NetImageView shareDetailIcon;

  @NonNull
  public final TextView shareDetailTitle;

  private PopupShareDetailViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View ControlsFour, @NonNull RelativeLayout layoutContent,
      @NonNull RelativeLayout popupParentLayout, @NonNull TextView shareDetailContent,
      @NonNull NetImageView shareDetailIcon, @NonNull TextView shareDetailTitle) {
    this.rootView = rootView;
    this.ControlsFour = ControlsFour;
    this.layoutContent = layoutContent;
    this.popupParentLayout = popupParentLayout;
    this.shareDetailContent = shareDetailContent;
    this.shareDetailIcon = shareDetailIcon;
    this.shareDetailTitle = shareDetailTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShareDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate while not attaching lets parent supply the layout params; the root
   * is then attached by hand, so attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static PopupShareDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_share_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareDetailViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.ControlsFour;
      View ControlsFour = ViewBindings.findChildViewById(rootView, id);
      if (ControlsFour == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.popup_parent_layout;
      RelativeLayout popupParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupParentLayout == null) {
        break missingId;
      }

      id = R.id.share_detail_content;
      TextView shareDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (shareDetailContent == null) {
        break missingId;
      }

      id = R.id.share_detail_icon;
      NetImageView shareDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareDetailIcon == null) {
        break missingId;
      }

      id = R.id.share_detail_title;
      TextView shareDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareDetailTitle == null) {
        break missingId;
      }

      return new PopupShareDetailViewBinding((RelativeLayout) rootView, ControlsFour, layoutContent,
          popupParentLayout, shareDetailContent, shareDetailIcon, shareDetailTitle);
    }
    // For example, if share_detail_content is absent, the first three checks pass and the fourth
    // breaks out with id at R.id.share_detail_content. The message then ends with that id's full
    // resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
