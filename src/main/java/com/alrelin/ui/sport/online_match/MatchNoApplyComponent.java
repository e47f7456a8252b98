/*
 * Renders the match screen for a user whose applyStatus is not 1. Each updateView clears the
 * activity's content frame, inflates this layout, and re-binds the view fields. It then fills the
 * header, tabs, rank line and status button from MatchMainInfo. The component also handles clicks
 * for the share button, the status button and the detail button. The status button leads to the
 * apply screen in a mode chosen from the match type, the user's role and the manage status; the
 * share button goes through activity.getShareInfo. Because views are re-bound on every update, the
 * fields always point at the latest inflated layout.
 */
package com.alrelin.ui.sport.online_match;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jaeger.library.StatusBarUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.alrelin.R;
import com.alrelin.api.data.sport.MatchMainInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupListDialogWidgetNew;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import in.workarounds.bundler.Bundler;

public class MatchNoApplyComponent implements  View.OnClickListener{
    private final MatchMainActivity activity;
    private MatchMainInfo info;
    ImmersiveActionBar actionBar;
        NetImageView iv_match_cover;
    Button btn_check_detail;
        /**
         * Looks views up inside the activity's content frame, so it only works after the layout
         * has been inflated into it.
         */
        private void initView(View view){
            actionBar=(ImmersiveActionBar)view.findViewById(R.id.immersiveActionBar);
            iv_match_cover=(NetImageView)view.findViewById(R.id.iv_match_cover);
            btn_check_detail=(Button)view.findViewById(R.id.btn_check_detail);
            btn_match_status=(Button)view.findViewById(R.id.btn_match_status);
            tv_match_remain_time=(TextView)view.findViewById(R.id.tv_match_remain_time);
            tv_apply_count=(TextView)view.findViewById(R.id.tv_apply_count);
            tv_msg_apply_club_count=(TextView)view.findViewById(R.id.tv_msg_apply_club_count);
            tv_sport_mileage=(TextView)view.findViewById(R.id.tv_sport_mileage);
            tabLayout=(SmartTabLayout)view.findViewById(R.id.tabLayout);
            viewPager=(ViewPager)view.findViewById(R.id.viewPager);
            flMatchMainHeader=(FrameLayout)view.findViewById(R.id.fl_match_main_header);
            tvMsgMatchRank=(TextView)view.findViewById(R.id.tv_msg_match_rank);
        }
    Button btn_match_status;
    TextView tv_match_remain_time;
    TextView tv_apply_count;
    TextView tv_msg_apply_club_count;
    TextView tv_sport_mileage;
    SmartTabLayout tabLayout;
    ViewPager viewPager;
    FrameLayout flMatchMainHeader;
    TextView tvMsgMatchRank;

    public MatchNoApplyComponent(MatchMainActivity activity) {
        this.activity = activity;
    }

    public void updateView(MatchMainInfo matchMainInfo) {
        this.info = matchMainInfo;
        // Clears the previous layout so that repeated updates (after a retry or an apply event)
        // don't stack layouts.
        activity.content.removeAllViews();
        LayoutInflater.from(activity).inflate(R.layout.activity_match_main_no_apply, activity.content, true);
        initView(activity.content);
        StatusBarUtil.setColor(activity, activity.getResources().getColor(R.color.nav_bar_bg), 0);
        actionBar.setDisplayHomeAsUpLight(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        // onClick recognises the share tap by the R.id.right_btn id.
        actionBar.setRightBtnIcon(R.drawable.icon_abc_share_white, this);
        actionBar.setTitle(R.string.detail_information);
        btn_check_detail.setOnClickListener(this);
        activity.setupTab(viewPager, tabLayout, matchMainInfo);
        // The rank line appears only when there is exactly one item. Type 3 shows completed
        // challenges over applicants (for example 5/20); other types show a fixed ranking label.
        if (matchMainInfo.items != null && matchMainInfo.items.size() == 1) {
            tvMsgMatchRank.setVisibility(View.VISIBLE);
            if (matchMainInfo.matchType == 3) {
                StringBuilder rank = new StringBuilder().append("已完成挑战 ").append(matchMainInfo.completeChanllageCount).append("/").append(matchMainInfo.haveApplyNum);
                tvMsgMatchRank.setText(rank);
            } else {
                tvMsgMatchRank.setText(R.string.match_ranking);
            }
        }
        // Only status 1 leaves the button clickable. Statuses 2–4 grey it out and clear its
        // listener. Any other value keeps the layout's default look.
        switch (matchMainInfo.matchStatus) {
            case 1:
                btn_match_status.setText(R.string.btn_match_challenge);
                btn_match_status.setTextColor(getColor(R.color.white));
                btn_match_status.setBackgroundResource(R.drawable.bg_5radius_3dd1a5_fill);
                btn_match_status.setOnClickListener(this);
                break;
            case 2:
                btn_match_status.setText("赛事已删除");
                btn_match_status.setTextColor(getColor(R.color.color_bfbfbf));
                btn_match_status.setBackgroundResource(R.drawable.bg_5radius_4c4c4c_fill);
                btn_match_status.setOnClickListener(null);
                break;
            case 3:
                btn_match_status.setText(R.string.btn_macth_apply_end);
                btn_match_status.setTextColor(getColor(R.color.color_bfbfbf));
                btn_match_status.setBackgroundResource(R.drawable.bg_5radius_4c4c4c_fill);
                btn_match_status.setOnClickListener(null);
                break;
            case 4:
                btn_match_status.setText(R.string.btn_match_end);
                btn_match_status.setTextColor(getColor(R.color.color_bfbfbf));
                btn_match_status.setBackgroundResource(R.drawable.bg_5radius_4c4c4c_fill);
                btn_match_status.setOnClickListener(null);
                break;
        }
        // Group matches replace the count label with the club wording.
        if (matchMainInfo.matchType == 4) {
            tv_msg_apply_club_count.setText(R.string.msg_apply_club);
        }
        iv_match_cover.load640X360Image(matchMainInfo.matchCover,0);
        tv_match_remain_time.setText(String.valueOf(matchMainInfo.remainDays));
        tv_apply_count.setText(String.valueOf(matchMainInfo.haveApplyNum));
        // Distance is converted from metres by changeMetreToKmForMatch.
        tv_sport_mileage.setText(DateTimeUtils.changeMetreToKmForMatch(matchMainInfo.totalDistance));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_btn:
                this.activity.getShareInfo();
                break;
            case R.id.btn_match_status:
                // A group match (type 4) where roleType is above 1 goes straight to mode 2 when
                // manageStatus is 1; otherwise it shows a choice popup. Other group-match users
                // get mode 2, and every other match type gets mode 3.
                if (info != null && info.matchType == 4 && info.roleType > 1) {
                    if (info.manageStatus == 1) {
                        Bundler.onlineMatchApplyActivity(2, activity.matchID).start(activity);
                    } else {
                        showClubApplyPopup();
                    }
                } else if (info.matchType == 4) {
                    Bundler.onlineMatchApplyActivity(2, activity.matchID).start(activity);
                } else {
                    Bundler.onlineMatchApplyActivity(3, activity.matchID).start(activity);
                }
                break;
            case R.id.btn_check_detail:
                // The detail page opens only when a non-empty detail URL is present.
                if (info != null && StringUtils.notEmpty(info.detailUrl)) {
                    UIHelper.startWebBrowser(activity, this.info.detailUrl);
                }

        }
    }

    private void showClubApplyPopup() {
        PopupListDialogWidgetNew pldwn = new PopupListDialogWidgetNew.Builder(activity)
                .addItem(StringHandler.getString(R.string.title_club_apply))
                .addItem(StringHandler.getString(R.string.title_join_apply_club))
                .build();
        pldwn.setTitle(R.string.choose_operation);
        pldwn.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject popupObject) {
                // The popup reports items by index in addItem order: 0 opens mode 1 and 1 opens
                // mode 2.
                switch (popupObject.getWhat()) {
                    case 0:
                        Bundler.onlineMatchApplyActivity(1,activity.matchID)
                                .start(activity);
                        break;
                    case 1:
                        Bundler.onlineMatchApplyActivity(2,activity.matchID)
                                .start(activity);
                        break;
                }
            }
        });
        pldwn.showPopupWindow(android.R.id.content);
    }
    private int getColor(int id){
        return activity.getResources().getColor(id);
    }
}
