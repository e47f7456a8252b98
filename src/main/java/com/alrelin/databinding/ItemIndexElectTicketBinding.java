/*
 * Holds the six views of the item_index_elect_ticket layout under a RelativeLayout root: two
 * ImageViews, a NetImageView cover, a LinearLayout and two TextViews. inflate builds the tree and
 * passes it to bind. bind looks up each id in a fixed order inside a labeled block and builds the
 * binding only when all six are found. The first missing view ends the search, and its id is
 * turned into a resource name for the exception message.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class ItemIndexElectTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icTicket;

  @NonNull
  public final NetImageView indexElectCover;

  @NonNull
  public final LinearLayout indexElectLayout;

  @NonNull
  public final TextView indexElectTime;

  @NonNull
  public final TextView indexElectTitle;

  @NonNull
  public final ImageView ivArrow;

  private ItemIndexElectTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icTicket, @NonNull NetImageView indexElectCover,
      @NonNull LinearLayout indexElectLayout, @NonNull TextView indexElectTime,
      @NonNull TextView indexElectTitle, @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.icTicket = icTicket;
    this.indexElectCover = indexElectCover;
    this.indexElectLayout = indexElectLayout;
    this.indexElectTime = indexElectTime;
    this.indexElectTitle = indexElectTitle;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexElectTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexElectTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets its layout parameters apply; adding happens
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_index_elect_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexElectTicketBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.ic_ticket;
      ImageView icTicket = ViewBindings.findChildViewById(rootView, id);
      if (icTicket == null) {
        // Breaking out skips the return and lands on the throw, with id still set to this view's
        // id; views checked after it are never searched.
        break missingId;
      }

      id = R.id.index_elect_cover;
      NetImageView indexElectCover = ViewBindings.findChildViewById(rootView, id);
      if (indexElectCover == null) {
        break missingId;
      }

      id = R.id.index_elect_layout;
      LinearLayout indexElectLayout = ViewBindings.findChildViewById(rootView, id);
      if (indexElectLayout == null) {
        break missingId;
      }

      id = R.id.index_elect_time;
      TextView indexElectTime = ViewBindings.findChildViewById(rootView, id);
      if (indexElectTime == null) {
        break missingId;
      }

      id = R.id.index_elect_title;
      TextView indexElectTitle = ViewBindings.findChildViewById(rootView, id);
      if (indexElectTitle == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemIndexElectTicketBinding((RelativeLayout) rootView, icTicket, indexElectCover,
          indexElectLayout, indexElectTime, indexElectTitle, ivArrow);
    }
    // Example: if ic_ticket is found but index_elect_cover is not, id equals
    // R.id.index_elect_cover and the message ends with a name like
    // "<package>:id/index_elect_cover".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
