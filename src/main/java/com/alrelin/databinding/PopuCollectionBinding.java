/*
 * Binds the popu_collection layout, whose RelativeLayout root also serves as the back field. bind
 * casts the root first, then finds the list, the popup parent layout and the send text view by id,
 * breaking out at the first one absent and throwing with that id's resource name. Only when all
 * three are found is the private constructor called.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class PopuCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root view itself, not a child; bind sets it by casting rootView.
   */
  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final ListView lv;

  @NonNull
  public final LinearLayout popupParentLayout;

  @NonNull
  public final TextView sendToMailBox;

  private PopuCollectionBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout back,
      @NonNull ListView lv, @NonNull LinearLayout popupParentLayout,
      @NonNull TextView sendToMailBox) {
    this.rootView = rootView;
    this.back = back;
    this.lv = lv;
    this.popupParentLayout = popupParentLayout;
    this.sendToMailBox = sendToMailBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popu_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuCollectionBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException even when every child is present.
    RelativeLayout back = (RelativeLayout) rootView;

    int id;
    // Labeled block: a break skips the return and lands on the throw, with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.lv;
      ListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.popup_parent_layout;
      LinearLayout popupParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupParentLayout == null) {
        break missingId;
      }

      id = R.id.send_to_mail_box;
      TextView sendToMailBox = ViewBindings.findChildViewById(rootView, id);
      if (sendToMailBox == null) {
        break missingId;
      }

      // back and the root argument are the same object, so getRoot and back return the same view.
      return new PopuCollectionBinding((RelativeLayout) rootView, back, lv, popupParentLayout,
          sendToMailBox);
    }
    // Example: with no view of id lv, the break happens on the first check and the message ends
    // with the name for lv, in the form package:id/lv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
