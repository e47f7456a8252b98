/*
 * Binds the views of the popup_camera_folder_details_view layout to typed fields: a ListView, a
 * Button and the RelativeLayout root. The inflate overloads create the layout, optionally add it
 * to a parent, and hand the root to bind. bind looks up the two children by ID and throws a
 * NullPointerException naming the first one it cannot find. animaLayout and rootView refer to the
 * same root object, so a change made through one is visible through the other.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class PopupCameraFolderDetailsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView PopupCameraFolderDetailsList;

  @NonNull
  public final Button PopupCameraFolderNormalBtn;

  /**
   * This is not a child lookup: bind stores the root view itself here, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout animaLayout;

  private PopupCameraFolderDetailsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView PopupCameraFolderDetailsList, @NonNull Button PopupCameraFolderNormalBtn,
      @NonNull RelativeLayout animaLayout) {
    this.rootView = rootView;
    this.PopupCameraFolderDetailsList = PopupCameraFolderDetailsList;
    this.PopupCameraFolderNormalBtn = PopupCameraFolderNormalBtn;
    this.animaLayout = animaLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCameraFolderDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached; the caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCameraFolderDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens separately below. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_camera_folder_details_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCameraFolderDetailsViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.PopupCameraFolderDetailsList;
      ListView PopupCameraFolderDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (PopupCameraFolderDetailsList == null) {
        break missingId;
      }

      id = R.id.PopupCameraFolderNormalBtn;
      Button PopupCameraFolderNormalBtn = ViewBindings.findChildViewById(rootView, id);
      if (PopupCameraFolderNormalBtn == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a RelativeLayout; the
      // constructor call below repeats the same cast for the rootView field.
      RelativeLayout animaLayout = (RelativeLayout) rootView;

      return new PopupCameraFolderDetailsViewBinding((RelativeLayout) rootView,
          PopupCameraFolderDetailsList, PopupCameraFolderNormalBtn, animaLayout);
    }
    // id still holds the ID of the lookup that failed, so the message gives that view's resource
    // name in package:type/entry form; for example, a missing button is reported by the name of
    // PopupCameraFolderNormalBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
