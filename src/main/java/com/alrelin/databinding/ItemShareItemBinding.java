/*
 * Binds the item_share_item layout: a SquareLayout root with a ForegroundImageView icon and an
 * item text. inflate creates the root, attaches it to the parent only on request, and passes it to
 * bind. bind finds both children by id and, if either is absent, throws with the first missing
 * id's name.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.ForegroundImageView;
import com.alrelin.widget.SquareLayout;

public final class ItemShareItemBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final ForegroundImageView icon;

  @NonNull
  public final TextView item;

  private ItemShareItemBinding(@NonNull SquareLayout rootView, @NonNull ForegroundImageView icon,
      @NonNull TextView item) {
    this.rootView = rootView;
    this.icon = icon;
    this.item = item;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for layout params but attached separately, so bind
    // always gets the SquareLayout root.
    View root = inflater.inflate(R.layout.item_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // icon is checked before item, so if both are missing the message names icon.
    missingId: {
      id = R.id.icon;
      ForegroundImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item;
      TextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // The root is cast to SquareLayout without a check; any other root type throws
      // ClassCastException.
      return new ItemShareItemBinding((SquareLayout) rootView, icon, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
