/*
 * Binds a camera folder details list item, a RelativeLayout holding two ImageViews and a TextView,
 * into typed fields named after their layout ids. Callers get an instance from inflate or bind,
 * and both paths end in bind. bind finds each child beneath the root in a fixed order and builds
 * the binding only when all three are present; otherwise it throws with the first missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class AdapterCameraFolderDetailsListItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView AdapterPopupCameraFolderDetailsListImage;

  @NonNull
  public final TextView AdapterPopupCameraFolderDetailsListText;

  @NonNull
  public final ImageView AdapterPopupCameraFolderDetailsRevertImage;

  /**
   * Every field is set once here and never reassigned, so the binding is a fixed snapshot of the
   * views bind found.
   */
  private AdapterCameraFolderDetailsListItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView AdapterPopupCameraFolderDetailsListImage,
      @NonNull TextView AdapterPopupCameraFolderDetailsListText,
      @NonNull ImageView AdapterPopupCameraFolderDetailsRevertImage) {
    this.rootView = rootView;
    this.AdapterPopupCameraFolderDetailsListImage = AdapterPopupCameraFolderDetailsListImage;
    this.AdapterPopupCameraFolderDetailsListText = AdapterPopupCameraFolderDetailsListText;
    this.AdapterPopupCameraFolderDetailsRevertImage = AdapterPopupCameraFolderDetailsRevertImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCameraFolderDetailsListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are generated and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCameraFolderDetailsListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater returns the item root
    // and bind searches beneath it instead of beneath the parent.
    View root = inflater.inflate(R.layout.adapter_camera_folder_details_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCameraFolderDetailsListItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks run in this order: list image, list text, revert image. If only the revert image is
      // absent, the first two lookups succeed and the error names
      // AdapterPopupCameraFolderDetailsRevertImage.
      id = R.id.AdapterPopupCameraFolderDetailsListImage;
      ImageView AdapterPopupCameraFolderDetailsListImage = ViewBindings.findChildViewById(rootView, id);
      if (AdapterPopupCameraFolderDetailsListImage == null) {
        break missingId;
      }

      id = R.id.AdapterPopupCameraFolderDetailsListText;
      TextView AdapterPopupCameraFolderDetailsListText = ViewBindings.findChildViewById(rootView, id);
      if (AdapterPopupCameraFolderDetailsListText == null) {
        break missingId;
      }

      id = R.id.AdapterPopupCameraFolderDetailsRevertImage;
      ImageView AdapterPopupCameraFolderDetailsRevertImage = ViewBindings.findChildViewById(rootView, id);
      if (AdapterPopupCameraFolderDetailsRevertImage == null) {
        break missingId;
      }

      // The cast holds only when the layout's root element is a RelativeLayout, matching getRoot's
      // return type.
      return new AdapterCameraFolderDetailsListItemViewBinding((RelativeLayout) rootView,
          AdapterPopupCameraFolderDetailsListImage, AdapterPopupCameraFolderDetailsListText,
          AdapterPopupCameraFolderDetailsRevertImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
