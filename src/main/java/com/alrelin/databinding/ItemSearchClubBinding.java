/*
 * Gives typed access to the avatar image and two text views of the item_search_club layout, rooted
 * in a RelativeLayout. inflate builds the view tree and calls bind. bind looks up the three
 * children in order and constructs the binding only if all exist. Otherwise it throws with the
 * missing view's resource name, so a created binding has every field non-null.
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

public final class ItemSearchClubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NetImageView avatar;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textName;

  private ItemSearchClubBinding(@NonNull RelativeLayout rootView, @NonNull NetImageView avatar,
      @NonNull TextView textDesc, @NonNull TextView textName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.textDesc = textDesc;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchClubBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, provides layout params only. Attachment happens in the explicit
    // addView step.
    View root = inflater.inflate(R.layout.item_search_club, parent, false);
    if (attachToParent) {
      // This step needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchClubBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // The order is avatar, text_desc, text_name. If text_desc and text_name are both missing, id
    // holds R.id.text_desc at the break, so only that name is reported.
    missingId: {
      id = R.id.avatar;
      NetImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // This line runs after all three lookups succeed. The cast fails if the root element is not
      // a RelativeLayout.
      return new ItemSearchClubBinding((RelativeLayout) rootView, avatar, textDesc, textName);
    }
    // The numeric id is converted to a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
