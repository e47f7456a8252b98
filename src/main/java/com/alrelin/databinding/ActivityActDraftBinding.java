/*
 * Wraps the activity_act_draft layout and exposes its views as final fields: a RelativeLayout root
 * holding a title bar, a tab header LinearLayout, a PagerSlidingTabStrip and a ViewPager. Both
 * inflate overloads lead to bind. bind looks up each child by id beneath the root and builds the
 * object through the private constructor, or throws an exception naming the first id it could not
 * find. The layout root is kept twice, as rootView for getRoot and as AppWidget.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;
import com.alrelin.widget.viewpager.PagerSlidingTabStrip;

public final class ActivityActDraftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for it by id.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final LinearLayout llTabHeader;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final ViewPager vp;

  private ActivityActDraftBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull LinearLayout llTabHeader, @NonNull PagerSlidingTabStrip tabs,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.llTabHeader = llTabHeader;
    this.tabs = tabs;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes this call return the layout's own root, which bind
    // needs; the parent, if given, only supplies layout params. Attaching is then done by hand, so
    // passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_act_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActDraftBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException, before any id
      // lookup.
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.ll_tab_header;
      LinearLayout llTabHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTabHeader == null) {
        break missingId;
      }

      id = R.id.tabs;
      PagerSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityActDraftBinding((RelativeLayout) rootView, AppWidget, immersiveActionBar,
          llTabHeader, tabs, vp);
    }
    // id still holds the last id tried. For example, if immersiveActionBar and ll_tab_header are
    // found but tabs is absent, this names R.id.tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
