/*
 * Binds the item_expandlist layout and exposes its children as public final fields. The root is a
 * LinearLayout holding a SettingLayout, a RelativeLayout, three TextViews and a plain View. Unlike
 * the other fields, root is not looked up: it is the root view itself cast to LinearLayout, so the
 * root field and getRoot give the same object. Callers use either inflate overload, which
 * inflates, optionally attaches and then calls bind, or call bind directly on an existing view.
 * bind checks the lookups in order and throws naming the first id not found.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.SettingLayout;

public final class ItemExpandlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingLayout itemExpandable;

  @NonNull
  public final RelativeLayout itemExpandlistMoreview;

  @NonNull
  public final TextView personalDesc;

  /**
   * Same object as rootView; this field and getRoot are interchangeable.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTelephone;

  @NonNull
  public final View vLine;

  private ItemExpandlistBinding(@NonNull LinearLayout rootView,
      @NonNull SettingLayout itemExpandable, @NonNull RelativeLayout itemExpandlistMoreview,
      @NonNull TextView personalDesc, @NonNull LinearLayout root, @NonNull TextView tvEdit,
      @NonNull TextView tvTelephone, @NonNull View vLine) {
    this.rootView = rootView;
    this.itemExpandable = itemExpandable;
    this.itemExpandlistMoreview = itemExpandlistMoreview;
    this.personalDesc = personalDesc;
    this.root = root;
    this.tvEdit = tvEdit;
    this.tvTelephone = tvTelephone;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local is the view that bind later stores in both rootView and the root field.
    View root = inflater.inflate(R.layout.item_expandlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_expandable;
      SettingLayout itemExpandable = ViewBindings.findChildViewById(rootView, id);
      if (itemExpandable == null) {
        break missingId;
      }

      id = R.id.item_expandlist_moreview;
      RelativeLayout itemExpandlistMoreview = ViewBindings.findChildViewById(rootView, id);
      if (itemExpandlistMoreview == null) {
        break missingId;
      }

      id = R.id.personal_desc;
      TextView personalDesc = ViewBindings.findChildViewById(rootView, id);
      if (personalDesc == null) {
        break missingId;
      }

      // No lookup happens for root, so it cannot trigger the missing-id path. A root that is not a
      // LinearLayout fails here with ClassCastException after three successful lookups, before
      // tv_edit is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_telephone;
      TextView tvTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvTelephone == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is typed as a plain View, so a view of any class with this id is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemExpandlistBinding((LinearLayout) rootView, itemExpandable,
          itemExpandlistMoreview, personalDesc, root, tvEdit, tvTelephone, vLine);
    }
    // id holds the last id assigned before the break; none is ever assigned for root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
