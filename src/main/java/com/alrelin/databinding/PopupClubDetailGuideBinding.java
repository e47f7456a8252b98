/*
 * Holds typed references to the popup_club_detail_guide layout: its RelativeLayout root, a nested
 * RelativeLayout named content, and the contentText TextView. The two inflate overloads create the
 * view tree and pass its root to bind. bind resolves content before contentText and throws on the
 * first one missing.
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

public final class PopupClubDetailGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView contentText;

  private PopupClubDetailGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.content = content;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupClubDetailGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and its root has no layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupClubDetailGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_club_detail_guide, parent, false);
    // The view is attached here after inflating, not by the inflater, so bind receives the same
    // root view whether or not a parent was given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupClubDetailGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // This is searched from the root, like content, and not from inside content, so contentText
      // can sit anywhere under the root.
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new PopupClubDetailGuideBinding((RelativeLayout) rootView, content, contentText);
    }
    // This line is reached only through a break, with id set to the failing lookup; for example,
    // if content_text is absent, the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
