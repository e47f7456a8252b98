/*
 * Binds the button row layout popup_include_event_view, whose root is a LinearLayout. inflate
 * builds and optionally attaches the tree, then calls bind. bind finds btn_cancel, btn_done and
 * v_line in that order and builds the holder only when all three exist. The first missing one ends
 * binding with a NullPointerException naming its resource.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class PopupIncludeEventViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  /**
   * Plain View, so only the base View API is available on it.
   */
  @NonNull
  public final View vLine;

  private PopupIncludeEventViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDone, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupIncludeEventViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupIncludeEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent calls addView on it, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.popup_include_event_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupIncludeEventViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if btn_done is absent, id holds btn_done when the second check breaks, and that
    // id's name goes into the exception below.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopupIncludeEventViewBinding((LinearLayout) rootView, btnCancel, btnDone, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
