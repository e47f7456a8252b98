/*
 * Maps the popup_club_notice layout onto a FrameLayout root, a LinearLayout container and three
 * TextViews: content, createTime and title. inflate creates the tree and calls bind, which
 * resolves the four children in a fixed order. The binding is built only when all four are
 * present. Otherwise bind throws a NullPointerException with the resource name of the first view
 * it could not find.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class PopupClubNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView title;

  private PopupClubNoticeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView content, @NonNull TextView createTime, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.createTime = createTime;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupClubNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached instance; no parent is used for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupClubNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the root take layout params from that
    // parent, while the returned view is still the layout root.
    View root = inflater.inflate(R.layout.popup_club_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupClubNoticeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // The lookups run container, content, create_time, then title; if several are missing, only
    // the first in this order is reported.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The resource ID uses the underscore name create_time, while the field uses the camel-case
      // form createTime.
      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new PopupClubNoticeBinding((FrameLayout) rootView, container, content, createTime,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
