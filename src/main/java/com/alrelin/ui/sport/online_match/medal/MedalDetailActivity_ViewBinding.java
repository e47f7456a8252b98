/*
 * Assigns ten views of a MedalDetailActivity from a view tree: the pager, its circle indicator,
 * the title, the medal description block, three image buttons, the share text, the action bar
 * frame and a bottom button. No click handlers are attached here, so unbind only has to clear
 * these ten fields. As with the other bindings, unbind throws if it is called twice.
 */
package com.alrelin.ui.sport.online_match.medal;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelin.R;
import com.alrelin.widget.viewpager.CirclePageIndicator;

public class MedalDetailActivity_ViewBinding implements Unbinder {
  private MedalDetailActivity target;

  public MedalDetailActivity_ViewBinding(MedalDetailActivity target) {
    // Searches the activity window's decor view, so this constructor must run after the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public MedalDetailActivity_ViewBinding(MedalDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type, so the layout must
    // contain all ten views for binding to succeed.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llMedalDesc = Utils.findRequiredViewAsType(source, R.id.ll_medal_desc, "field 'llMedalDesc'", LinearLayout.class);
    // The cancel and scroll image views are only stored here; any click handling for them has to
    // be set up by the activity.
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.ivLeftScroll = Utils.findRequiredViewAsType(source, R.id.iv_left_scroll, "field 'ivLeftScroll'", ImageView.class);
    target.ivRightScroll = Utils.findRequiredViewAsType(source, R.id.iv_right_scroll, "field 'ivRightScroll'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.flActionBar = Utils.findRequiredViewAsType(source, R.id.fl_actionbar, "field 'flActionBar'", FrameLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", Button.class);
  }

  @Override
  public void unbind() {
    MedalDetailActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvTitle = null;
    target.llMedalDesc = null;
    target.ivCancel = null;
    target.ivLeftScroll = null;
    target.ivRightScroll = null;
    target.tvShare = null;
    target.flActionBar = null;
    target.indicator = null;
    target.btnBottom = null;
  }
}
