/*
 * Wraps the item_expandablelist_title layout, a RelativeLayout root with one SettingLayout child,
 * as a single typed field. inflate runs without attaching, optionally calls addView, and then bind
 * checks the child and builds the instance.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.SettingLayout;

public final class ItemExpandablelistTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null for every instance, because bind constructs one only after this lookup succeeds.
   */
  @NonNull
  public final SettingLayout itemExpandlistTitle;

  private ItemExpandablelistTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull SettingLayout itemExpandlistTitle) {
    this.rootView = rootView;
    this.itemExpandlistTitle = itemExpandlistTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandablelistTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandablelistTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than the parent, and
    // that root is what bind receives.
    View root = inflater.inflate(R.layout.item_expandablelist_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandablelistTitleBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, the block has a single failure exit: a null lookup reaches the
    // error path with id equal to R.id.item_expandlist_title.
    missingId: {
      id = R.id.item_expandlist_title;
      SettingLayout itemExpandlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemExpandlistTitle == null) {
        break missingId;
      }

      return new ItemExpandablelistTitleBinding((RelativeLayout) rootView, itemExpandlistTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
