/*
 * Looks up, under one root view, the twelve views that a MatchNoApplyComponent uses and assigns
 * them to its fields. These include the action bar, cover image, two buttons, several count and
 * time labels, the tab layout with its pager, and a header frame. unbind() later sets the same
 * twelve fields back to null. Nothing here attaches listeners, so clicks on these views are
 * handled elsewhere.
 */
package com.alrelin.ui.sport.online_match;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public class MatchNoApplyComponent_ViewBinding implements Unbinder {
  private MatchNoApplyComponent target;

  /**
   * Each lookup is required. A missing id or a view of another type stops construction with an
   * error whose message uses the quoted field description. Any fields assigned before that point
   * stay set.
   */
  public MatchNoApplyComponent_ViewBinding(MatchNoApplyComponent target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.immersiveActionBar, "field 'actionBar'", ImmersiveActionBar.class);
    target.iv_match_cover = Utils.findRequiredViewAsType(source, R.id.iv_match_cover, "field 'iv_match_cover'", NetImageView.class);
    target.btn_check_detail = Utils.findRequiredViewAsType(source, R.id.btn_check_detail, "field 'btn_check_detail'", Button.class);
    target.btn_match_status = Utils.findRequiredViewAsType(source, R.id.btn_match_status, "field 'btn_match_status'", Button.class);
    target.tv_match_remain_time = Utils.findRequiredViewAsType(source, R.id.tv_match_remain_time, "field 'tv_match_remain_time'", TextView.class);
    target.tv_apply_count = Utils.findRequiredViewAsType(source, R.id.tv_apply_count, "field 'tv_apply_count'", TextView.class);
    target.tv_msg_apply_club_count = Utils.findRequiredViewAsType(source, R.id.tv_msg_apply_club_count, "field 'tv_msg_apply_club_count'", TextView.class);
    target.tv_sport_mileage = Utils.findRequiredViewAsType(source, R.id.tv_sport_mileage, "field 'tv_sport_mileage'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.flMatchMainHeader = Utils.findRequiredViewAsType(source, R.id.fl_match_main_header, "field 'flMatchMainHeader'", FrameLayout.class);
    target.tvMsgMatchRank = Utils.findRequiredViewAsType(source, R.id.tv_msg_match_rank, "field 'tvMsgMatchRank'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchNoApplyComponent target = this.target;
    // The target is cleared before the fields are nulled, so a second call throws instead of
    // running the resets twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the component's references to the view tree once it is unbound.
    // The list must match the assignments in the constructor.
    target.actionBar = null;
    target.iv_match_cover = null;
    target.btn_check_detail = null;
    target.btn_match_status = null;
    target.tv_match_remain_time = null;
    target.tv_apply_count = null;
    target.tv_msg_apply_club_count = null;
    target.tv_sport_mileage = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.flMatchMainHeader = null;
    target.tvMsgMatchRank = null;
  }
}
