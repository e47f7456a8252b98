/*
 * Binds the views of the popup_moment_menu layout to typed fields. inflate creates the tree, and
 * bind finds five required children by id in the order of its steps. It then builds the binding,
 * or throws naming the first missing id. The root must be a RelativeLayout, and
 * popupMomentMenuParent is a separate RelativeLayout below it, found by lookup. Each field is
 * final and set once by the private constructor.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class PopupMomentMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView momentCopy;

  @NonNull
  public final TextView momentDelete;

  /**
   * Plain View, so the lookup accepts any view class carrying moment_menu_line.
   */
  @NonNull
  public final View momentMenuLine;

  @NonNull
  public final LinearLayout popupMomentMenuLayout;

  /**
   * A descendant of rootView, not the root itself, because bind obtains it through a child lookup.
   */
  @NonNull
  public final RelativeLayout popupMomentMenuParent;

  private PopupMomentMenuBinding(@NonNull RelativeLayout rootView, @NonNull TextView momentCopy,
      @NonNull TextView momentDelete, @NonNull View momentMenuLine,
      @NonNull LinearLayout popupMomentMenuLayout,
      @NonNull RelativeLayout popupMomentMenuParent) {
    this.rootView = rootView;
    this.momentCopy = momentCopy;
    this.momentDelete = momentDelete;
    this.momentMenuLine = momentMenuLine;
    this.popupMomentMenuLayout = popupMomentMenuLayout;
    this.popupMomentMenuParent = popupMomentMenuParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached, with no parent from which to build its LayoutParams.
   */
  @NonNull
  public static PopupMomentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMomentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the returned root is the layout itself, which bind needs. attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.popup_moment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMomentMenuBinding bind(@NonNull View rootView) {
    // A missing view leaves the block early; id then names the view that was not found.
    int id;
    missingId: {
      // Order matters only for the error. If both moment_copy and moment_delete are absent, the
      // message names moment_copy, since it is checked first.
      id = R.id.moment_copy;
      TextView momentCopy = ViewBindings.findChildViewById(rootView, id);
      if (momentCopy == null) {
        break missingId;
      }

      id = R.id.moment_delete;
      TextView momentDelete = ViewBindings.findChildViewById(rootView, id);
      if (momentDelete == null) {
        break missingId;
      }

      id = R.id.moment_menu_line;
      View momentMenuLine = ViewBindings.findChildViewById(rootView, id);
      if (momentMenuLine == null) {
        break missingId;
      }

      id = R.id.popup_moment_menu_layout;
      LinearLayout popupMomentMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupMomentMenuLayout == null) {
        break missingId;
      }

      id = R.id.popup_moment_menu_parent;
      RelativeLayout popupMomentMenuParent = ViewBindings.findChildViewById(rootView, id);
      if (popupMomentMenuParent == null) {
        break missingId;
      }

      return new PopupMomentMenuBinding((RelativeLayout) rootView, momentCopy, momentDelete,
          momentMenuLine, popupMomentMenuLayout, popupMomentMenuParent);
    }
    // The message carries the full resource name, for example "com.alrelin:id/moment_copy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
