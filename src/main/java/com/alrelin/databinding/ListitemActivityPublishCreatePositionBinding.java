/*
 * Binds the listitem_activity_publish_create_position layout: an ImageView check and the TextViews
 * content and title under a RelativeLayout root. inflate builds the view tree and hands it to
 * bind, which finds the three children in that order and throws NullPointerException with the
 * resource name of the first one missing.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ListitemActivityPublishCreatePositionBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final ImageView check;

  public final TextView content;

  public final TextView title;

  private ListitemActivityPublishCreatePositionBinding(RelativeLayout rootView, ImageView check,
      TextView content, TextView title) {
    this.rootView = rootView;
    this.check = check;
    this.content = content;
    this.title = title;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, attachToParent is false, so the returned root is detached and the caller must
   * add it.
   */
  public static ListitemActivityPublishCreatePositionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListitemActivityPublishCreatePositionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the parent only gives layout params; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_activity_publish_create_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout; the root must be a RelativeLayout, or the
   * cast at the end throws once all three lookups succeed.
   */
  public static ListitemActivityPublishCreatePositionBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListitemActivityPublishCreatePositionBinding((RelativeLayout) rootView, check,
          content, title);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
