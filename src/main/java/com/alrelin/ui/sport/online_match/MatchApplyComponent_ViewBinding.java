/*
 * Fills the many view fields of MatchApplyComponent from a given root. They cover a header with a
 * badge image, names and a detail button; two RelativeLayout panels with progress views; an arrow
 * row; a tab strip over a pager; and an app bar with a toolbar. Every lookup is typed and
 * required, so all these ids must exist under the same root. No listeners are attached, so unbind
 * only nulls the fields, and it may run once.
 */
package com.alrelin.ui.sport.online_match;

import com.google.android.material.appbar.AppBarLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.sport.MatchClockProgressBar;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public class MatchApplyComponent_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it is the only state this binding keeps.
   */
  private MatchApplyComponent target;

  /**
   * There is no one-argument form using a window, so callers must pass the root themselves, such
   * as a view the component inflated.
   */
  public MatchApplyComponent_ViewBinding(MatchApplyComponent target, View source) {
    this.target = target;

    // actionBar binds the id immersiveActionBar, so the field name and the id differ; renaming
    // either needs matching edits here.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.immersiveActionBar, "field 'actionBar'", ImmersiveActionBar.class);
    target.iv_match_badge = Utils.findRequiredViewAsType(source, R.id.iv_match_badge, "field 'iv_match_badge'", NetImageView.class);
    target.tv_match_name = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tv_match_name'", TextView.class);
    target.tv_match_content = Utils.findRequiredViewAsType(source, R.id.tv_match_content, "field 'tv_match_content'", TextView.class);
    // The detail button is bound only as a field; no click handler is attached in this binding.
    target.btn_check_detail = Utils.findRequiredViewAsType(source, R.id.btn_check_detail, "field 'btn_check_detail'", Button.class);
    target.tv_my_club = Utils.findRequiredViewAsType(source, R.id.tv_my_club, "field 'tv_my_club'", TextView.class);
    // tv_apply_detail must be a BGABadgeTextView from the badge library, not a plain TextView, or
    // the typed lookup throws.
    target.tv_apply_detail = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail, "field 'tv_apply_detail'", BGABadgeTextView.class);
    // fl_match_type_normal and fl_match_type_clock are both typed as RelativeLayout. A layout that
    // uses another container class for either id fails at bind time.
    target.fl_match_type_normal = Utils.findRequiredViewAsType(source, R.id.fl_match_type_normal, "field 'fl_match_type_normal'", RelativeLayout.class);
    target.pb_match_progress = Utils.findRequiredViewAsType(source, R.id.pb_match_progress, "field 'pb_match_progress'", ProgressBar.class);
    target.tv_match_progress = Utils.findRequiredViewAsType(source, R.id.tv_match_progress, "field 'tv_match_progress'", TextView.class);
    target.tv_match_target = Utils.findRequiredViewAsType(source, R.id.tv_match_target, "field 'tv_match_target'", TextView.class);
    target.tv_match_remain_time = Utils.findRequiredViewAsType(source, R.id.tv_match_remain_time, "field 'tv_match_remain_time'", TextView.class);
    target.tv_match_rank = Utils.findRequiredViewAsType(source, R.id.tv_match_rank, "field 'tv_match_rank'", TextView.class);
    target.tv_match_number = Utils.findRequiredViewAsType(source, R.id.tv_match_number, "field 'tv_match_number'", TextView.class);
    target.tv_sport_mileage = Utils.findRequiredViewAsType(source, R.id.tv_sport_mileage, "field 'tv_sport_mileage'", TextView.class);
    target.fl_match_type_clock = Utils.findRequiredViewAsType(source, R.id.fl_match_type_clock, "field 'fl_match_type_clock'", RelativeLayout.class);
    target.hsv_clock_progress = Utils.findRequiredViewAsType(source, R.id.hsv_clock_progress, "field 'hsv_clock_progress'", HorizontalScrollView.class);
    // pb_clock_progress must be the app's own MatchClockProgressBar, unlike pb_match_progress,
    // which accepts a framework ProgressBar.
    target.pb_clock_progress = Utils.findRequiredViewAsType(source, R.id.pb_clock_progress, "field 'pb_clock_progress'", MatchClockProgressBar.class);
    target.tv_clock_remain_time = Utils.findRequiredViewAsType(source, R.id.tv_clock_remain_time, "field 'tv_clock_remain_time'", TextView.class);
    target.tv_clock_progress = Utils.findRequiredViewAsType(source, R.id.tv_clock_progress, "field 'tv_clock_progress'", TextView.class);
    target.tv_clock_rules = Utils.findRequiredViewAsType(source, R.id.tv_clock_rules, "field 'tv_clock_rules'", TextView.class);
    target.ll_arrow = Utils.findRequiredViewAsType(source, R.id.ll_arrow, "field 'll_arrow'", LinearLayout.class);
    target.iv_rule_shadow = Utils.findRequiredViewAsType(source, R.id.iv_rule_shadow, "field 'iv_rule_shadow'", ImageView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    // The tab layout and the pager are only looked up here; nothing in this binding links them.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.flMatchMainHeader = Utils.findRequiredViewAsType(source, R.id.fl_match_main_header, "field 'flMatchMainHeader'", FrameLayout.class);
    target.tvMsgMatchRank = Utils.findRequiredViewAsType(source, R.id.tv_msg_match_rank, "field 'tvMsgMatchRank'", TextView.class);
    // appBar and toolBar are typed as the Material AppBarLayout and the AndroidX Toolbar, so the
    // layout must use exactly those classes for these ids.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MatchApplyComponent target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound. A new field needs a line both in the
    // constructor and here.
    target.actionBar = null;
    target.iv_match_badge = null;
    target.tv_match_name = null;
    target.tv_match_content = null;
    target.btn_check_detail = null;
    target.tv_my_club = null;
    target.tv_apply_detail = null;
    target.fl_match_type_normal = null;
    target.pb_match_progress = null;
    target.tv_match_progress = null;
    target.tv_match_target = null;
    target.tv_match_remain_time = null;
    target.tv_match_rank = null;
    target.tv_match_number = null;
    target.tv_sport_mileage = null;
    target.fl_match_type_clock = null;
    target.hsv_clock_progress = null;
    target.pb_clock_progress = null;
    target.tv_clock_remain_time = null;
    target.tv_clock_progress = null;
    target.tv_clock_rules = null;
    target.ll_arrow = null;
    target.iv_rule_shadow = null;
    target.iv_arrow = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.flMatchMainHeader = null;
    target.tvMsgMatchRank = null;
    target.appBarLayout = null;
    target.toolBar = null;
  }
}
