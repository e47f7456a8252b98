/*
 * Gives typed references to the views of the item_search_invite layout: the search field, cancel
 * text, tip row, two header layouts and two divider lines. inflate adds the layout's views
 * straight into a caller-supplied parent and then binds against that parent, so the parent itself
 * is what getRoot returns. bind looks up each required view by id and either builds the instance
 * with all eight views or throws, naming the first id not found.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

import java.util.Objects;

public final class ItemSearchInviteBinding implements ViewBinding {
  /**
   * Typed as a plain View because inflate passes in the parent ViewGroup itself, whatever its
   * class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View belowVLine;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSearchTip;

  @NonNull
  public final RelativeLayout rlHeaderItem;

  @NonNull
  public final RelativeLayout rlHeaderView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearchTip;

  @NonNull
  public final View vLine;

  private ItemSearchInviteBinding(@NonNull View rootView, @NonNull View belowVLine,
      @NonNull EditText etSearch, @NonNull LinearLayout llSearchTip,
      @NonNull RelativeLayout rlHeaderItem, @NonNull RelativeLayout rlHeaderView,
      @NonNull TextView tvCancel, @NonNull TextView tvSearchTip, @NonNull View vLine) {
    this.rootView = rootView;
    this.belowVLine = belowVLine;
    this.etSearch = etSearch;
    this.llSearchTip = llSearchTip;
    this.rlHeaderItem = rlHeaderItem;
    this.rlHeaderView = rlHeaderView;
    this.tvCancel = tvCancel;
    this.tvSearchTip = tvSearchTip;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required: the two-argument inflate attaches the new views to it, and bind then
   * searches that same parent rather than a separately created root.
   */
  @NonNull
  public static ItemSearchInviteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with the message parent before any inflation takes place.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.item_search_invite, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemSearchInviteBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call; the return inside
    // it runs only when all eight lookups succeed.
    missingId: {
      id = R.id.below_v_line;
      View belowVLine = ViewBindings.findChildViewById(rootView, id);
      if (belowVLine == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_tip;
      LinearLayout llSearchTip = ViewBindings.findChildViewById(rootView, id);
      if (llSearchTip == null) {
        break missingId;
      }

      id = R.id.rl_header_item;
      RelativeLayout rlHeaderItem = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderItem == null) {
        break missingId;
      }

      id = R.id.rl_header_view;
      RelativeLayout rlHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search_tip;
      TextView tvSearchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTip == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemSearchInviteBinding(rootView, belowVLine, etSearch, llSearchTip, rlHeaderItem,
          rlHeaderView, tvCancel, tvSearchTip, vLine);
    }
    // Reached only through a break, so id still holds the first missing view's id; for example, a
    // missing et_search reports a name like com.alrelin:id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
