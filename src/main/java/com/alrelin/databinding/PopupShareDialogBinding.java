/*
 * Binds the popup_share_dialog layout, whose root must be a RelativeLayout, to three typed child
 * views: cancel, gridview and title. inflate builds the view tree and passes its root to bind.
 * bind looks each id up in that order and either returns the holder or throws a
 * NullPointerException naming the first id not found.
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
import com.alrelin.widget.GridViewNotScroll;

public final class PopupShareDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Declared as GridViewNotScroll, so the view under R.id.gridview must be that type, or bind
   * fails with ClassCastException at the lookup's assignment.
   */
  @NonNull
  public final GridViewNotScroll gridview;

  @NonNull
  public final TextView title;

  private PopupShareDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull GridViewNotScroll gridview, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.gridview = gridview;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_share_dialog, parent, false);
    // The parent is passed to inflate only for layout params; attaching happens here and requires
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.gridview;
      GridViewNotScroll gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopupShareDialogBinding((RelativeLayout) rootView, cancel, gridview, title);
    }
    // If only title is missing, the lookups for cancel and gridview succeed, and this line
    // resolves R.id.title to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
