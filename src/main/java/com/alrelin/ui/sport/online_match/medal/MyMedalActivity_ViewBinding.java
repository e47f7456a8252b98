/*
 * Binds the tab strip, view pager, MultiStateView, app bar and toolbar of a MyMedalActivity from
 * the window's decor view or a given root. unbind clears all five fields, and a second call
 * throws.
 */
package com.alrelin.ui.sport.online_match.medal;

import com.google.android.material.appbar.AppBarLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.alrelin.R;

public class MyMedalActivity_ViewBinding implements Unbinder {
  private MyMedalActivity target;

  public MyMedalActivity_ViewBinding(MyMedalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMedalActivity_ViewBinding(MyMedalActivity target, View source) {
    this.target = target;

    // Each view is found by its id and cast to the declared type, and a missing or mistyped view
    // throws during construction.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The field stateView is bound from the id multistate, so the field name and the layout id
    // differ.
    target.stateView = Utils.findRequiredViewAsType(source, R.id.multistate, "field 'stateView'", MultiStateView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MyMedalActivity target = this.target;
    // The null check makes unbind usable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
    target.stateView = null;
    target.appBar = null;
    target.toolBar = null;
  }
}
