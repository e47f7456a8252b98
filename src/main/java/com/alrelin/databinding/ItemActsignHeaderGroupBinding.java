/*
 * Inflates or binds the item_actsign_header_group layout and keeps typed references to its
 * LinearLayout root, an ImageView and two TextViews. Both inflate overloads go through bind. bind
 * looks up the three children by id and builds the binding only if all are found; otherwise it
 * throws NullPointerException with the first missing id's resource name. Fields are final and set
 * once in the private constructor.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ItemActsignHeaderGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView itemHeaderGroupDetail;

  @NonNull
  public final TextView itemHeaderGroupId;

  private ItemActsignHeaderGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView itemHeaderGroupDetail, @NonNull TextView itemHeaderGroupId) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.itemHeaderGroupDetail = itemHeaderGroupDetail;
    this.itemHeaderGroupId = itemHeaderGroupId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActsignHeaderGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from its XML attributes and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActsignHeaderGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attachment follows attachToParent alone. Passing true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_actsign_header_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActsignHeaderGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups go arrow, item_header_group_detail, item_header_group_id. If arrow is missing, the
    // message names it and neither text view is searched.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.item_header_group_detail;
      TextView itemHeaderGroupDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderGroupDetail == null) {
        break missingId;
      }

      id = R.id.item_header_group_id;
      TextView itemHeaderGroupId = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderGroupId == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException after all
      // three lookups pass.
      return new ItemActsignHeaderGroupBinding((LinearLayout) rootView, arrow, itemHeaderGroupDetail,
          itemHeaderGroupId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
