/*
 * Gives typed access to the activity_act_add_item_main layout. inflate creates the view tree from
 * that layout and calls bind on its root. bind checks that eight required descendants exist and
 * builds the holder through the private constructor. The root doubles as the AppWidget field, so
 * it must be a LinearLayout. A missing view ends bind with a NullPointerException naming the first
 * absent id in lookup order.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * 发布活动-添加项目
 */
public final class ActivityActAddItemMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view, not to a child, and is never null once bind succeeds.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final EditText addItemLabel;

  @NonNull
  public final ImageView hxIcon;

  @NonNull
  public final RelativeLayout hxIconLayout;

  @NonNull
  public final LinearLayout hxLayout;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final EditText itemTitle;

  @NonNull
  public final LinearLayout itemsLayout;

  private ActivityActAddItemMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull ImageView addIcon, @NonNull EditText addItemLabel,
      @NonNull ImageView hxIcon, @NonNull RelativeLayout hxIconLayout,
      @NonNull LinearLayout hxLayout, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull EditText itemTitle, @NonNull LinearLayout itemsLayout) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.addIcon = addIcon;
    this.addItemLabel = addItemLabel;
    this.hxIcon = hxIcon;
    this.hxIconLayout = hxIconLayout;
    this.hxLayout = hxLayout;
    this.immersiveActionBar = immersiveActionBar;
    this.itemTitle = itemTitle;
    this.itemsLayout = itemsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActAddItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attach, for callers that place the returned root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActAddItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; with true the inflater would
    // return parent instead, and bind would be handed the parent.
    View root = inflater.inflate(R.layout.activity_act_add_item_main, parent, false);
    // Attaches manually after inflation, which requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActAddItemMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens first, so a non-LinearLayout root throws ClassCastException before any
      // lookup.
      LinearLayout AppWidget = (LinearLayout) rootView;

      // id is reassigned before every lookup so that, on break, it still holds the id that failed.
      id = R.id.addIcon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.addItemLabel;
      EditText addItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (addItemLabel == null) {
        break missingId;
      }

      id = R.id.hxIcon;
      ImageView hxIcon = ViewBindings.findChildViewById(rootView, id);
      if (hxIcon == null) {
        break missingId;
      }

      id = R.id.hxIconLayout;
      RelativeLayout hxIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (hxIconLayout == null) {
        break missingId;
      }

      id = R.id.hxLayout;
      // hxLayout is typed LinearLayout while hxIconLayout is a RelativeLayout. The generic
      // findChildViewById result is cast to the declared type, so a view of another class under
      // that id throws ClassCastException here.
      LinearLayout hxLayout = ViewBindings.findChildViewById(rootView, id);
      if (hxLayout == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      EditText itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.itemsLayout;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      return new ActivityActAddItemMainBinding((LinearLayout) rootView, AppWidget, addIcon,
          addItemLabel, hxIcon, hxIconLayout, hxLayout, immersiveActionBar, itemTitle, itemsLayout);
    }
    // Converts the failed id to its resource name, e.g. the entry for R.id.hxIcon when addIcon and
    // addItemLabel were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
