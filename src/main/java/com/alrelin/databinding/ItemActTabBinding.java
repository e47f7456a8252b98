/*
 * Inflates or binds the item_act_tab layout and keeps typed references to its LinearLayout root, a
 * SmartTabLayout and a ViewPager. Both inflate overloads pass through bind, which requires both
 * children and otherwise throws NullPointerException naming the first missing id. The fields are
 * final and assigned once by the private constructor.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.alrelin.R;

public final class ItemActTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartTabLayout smartTab;

  @NonNull
  public final ViewPager viewPager;

  private ItemActTabBinding(@NonNull LinearLayout rootView, @NonNull SmartTabLayout smartTab,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.smartTab = smartTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent is used only for layout params. When attachToParent is true
    // the view is added explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_act_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // smartTab is checked before viewPager, so if both are absent only id/smartTab appears in the
    // message.
    missingId: {
      id = R.id.smartTab;
      SmartTabLayout smartTab = ViewBindings.findChildViewById(rootView, id);
      if (smartTab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown after both lookups succeed.
      return new ItemActTabBinding((LinearLayout) rootView, smartTab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
