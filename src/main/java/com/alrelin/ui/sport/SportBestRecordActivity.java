/*
 * Shows one user's best records for running, walking or cycling, with the other two sports as swap
 * badges, and lets the signed-in owner delete or share them. onCreate reads the user id and sport
 * from the Intent, takes a cached BestRecordInfo as the baseline, wires the views into a
 * ViewHolder and runs BestRecordInfoRequest with this activity as listener. onSuccess stores the
 * result in info, and initView paints every field, comparing each one with the baseline to flag
 * new records. Tapping a badge runs paired ValueAnimators that shrink the badge and the main panel
 * toward the exchange view and back, swapping sportType with that badge's type midway. Deletion
 * goes through a list popup, a confirm dialog and SportBestRangeDeleteRequest, then runs the
 * record request again. Sharing posts SportBestShareRequest and keeps the returned ShareInfo for a
 * later forward from onActivityResult.
 */
package com.alrelin.ui.sport;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.alrelin.R;
import com.alrelin.api.chat.ChatObserverUtils;
import com.alrelin.api.chat.WJChatManager;
import com.alrelin.api.chat.protocol.content.ContentSportTop;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.sport.BestRecordInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.sport.BestRecordInfoRequest;
import com.alrelin.api.http.request.sport.SportBestRangeDeleteRequest;
import com.alrelin.api.http.request.sport.SportBestShareRequest;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.act.dialog.PopupShareDetailDialog;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.ui.main.fragment.PopupShareDialog;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.popup.BaseDoubleEventPopup;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidgetNew;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * Listens both for its own BestRecordInfoRequest, whose results arrive in onSuccess, and for every
 * view registered with setOnClickListener(this); onClick dispatches those views by id.
 */
public class SportBestRecordActivity extends WJBaseActivity implements OnResponseListener, View.OnClickListener {
    public static final int ANIMATION_TIME = 500;
    /**
     * Record request built once in onCreate for userId and kept, so a successful delete can call
     * execute again on the same instance, whose listener is still this activity.
     */
    BestRecordInfoRequest req;
    /**
     * Latest server result; null until the first successful response, which is why initView
     * returns early on null.
     */
    BestRecordInfo info;
    ViewHolder vh;
    /**
     * Baseline for the new-record markers: the cached record for userId or, with no cache, a
     * default with zero totals, the 未完成 placeholder dates and --:--:-- times.
     */
    BestRecordInfo olderInfo;
    /**
     * Sport currently shown in the main panel: 1 running, 2 walking, 3 cycling, going by the case
     * comments in initView; an Intent value of 0 becomes 1. The flip animation swaps it with
     * top1Type or top2Type.
     */
    public int sportType;
    /**
     * Sport on the first badge. When sportType starts in 1..3, the three type fields hold a
     * permutation of 1, 2 and 3, because each swap only exchanges two of them.
     */
    public int top1Type;
    public int top2Type;
    /**
     * User whose records are shown; compared with the session user id to decide whether the share
     * and delete controls appear. It is 0 when the Intent carries no extra.
     */
    private long userId;

    /**
     * Last confirm dialog created, kept only so showDeleteDialog can refuse to open a second one
     * while it is still shown.
     */
    private PopupDialogWidget deleteDialog;
    /**
     * Target of a delete, set by onClick just before the popup: 1 farthest distance, 2 to 6
     * milestone rows one to five, 7 longest time.
     */
    private int scoreType;
    /**
     * Title built by onClick for the record being deleted and read later inside the list popup's
     * callback.
     */
    private String dialogTitle;
    /**
     * True when the shown sport has at least one record. initView recomputes it on every repaint,
     * and checkCanShare and shareBestRecord read it.
     */
    private boolean canShare = false;

    /**
     * Created on the first play and reused afterwards; their evaluators and listeners are attached
     * only once, inside the null checks.
     */
    private ValueAnimator mainAnimator, leftAnimator, rightAnmiator;
    /**
     * Sizes of the first badge, second badge, main panel and exchange view. They are read again
     * from the views on every play, so the scale ratios follow the current layout.
     */
    private int lwidth, lheight, eheight, ewidth, mwidth, mheight, rwidth, rheight;
    /**
     * Start positions of the main panel, exchange view and both badges. The evaluators read these
     * fields instead of their start and end arguments.
     */
    private PointF mPointF, ePointF, lPointF, rPointF;
    /**
     * Keeps the data swap to one per flip, because the animated fraction passes 0.9 on the way out
     * and again on the reversed pass. Cleared when the main animator ends.
     */
    private boolean hassetData;
    /**
     * True while a flip runs; play ignores taps until mainAnimator's end listener clears it.
     */
    private boolean isPlay;
    /**
     * ShareInfo from the last successful share request, reused by onActivityResult to forward it
     * to a chat.
     */
    private ShareInfo shareInfo;

    /**
     * The order of steps matters. sportType is normalised before generateType derives the badge
     * types, and olderInfo is loaded before any response can reach initView. init fills vh before
     * initTitle, initView and the badge listeners read it. Example: sportType 3 gives top1Type
     * generateType(4) = 1 and top2Type generateType(5) = 2.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_record);
        StatusBarUtil.setColor(SportBestRecordActivity.this, getResources().getColor(R.color.nav_bar_bg), 0);
        requestLightIcon();
        vh = new ViewHolder();
        userId = this.getIntent().getLongExtra("userId", 0L);
        sportType = this.getIntent().getIntExtra("sportType", 0);
        req = new BestRecordInfoRequest(userId);
        // A missing extra yields 0, which matches no case in initView's switches, so it is treated
        // as running.
        if (sportType == 0){
            sportType = 1;
        }
        // The badges show the next two sports in the 1→2→3 cycle; for sportType 2, top1Type is 3
        // and top2Type is generateType(4) = 1.
        top1Type = generateType(sportType+1);
        top2Type = generateType(sportType+2);


        // spareOlderInfo also assigns the field itself; the assignment here stores the same object
        // again.
        olderInfo = spareOlderInfo();
        init(vh);
        initRequest();
        initTitle();
        onTopClickEvent();
    }

    /**
     * Tapping the first badge flips it with the main panel through play(true), and the second
     * badge uses play(false); play drops taps while a flip is still running.
     */
    private void onTopClickEvent() {
        vh.rl_top1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(true);
            }
        });
        vh.rl_top2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(false);
            }
        });
    }

    /**
     * The right share icon and the share row show only when the shown user is the session user.
     * checkCanShare then runs while canShare still holds its initial false, so the icon is hidden
     * and the button faded until initView recomputes canShare from real data.
     */
    private void initTitle() {
        immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        immersiveActionBar.setTitleBar(R.string.sport_best_record);
        // The title-bar icon and the bottom share button both end in shareBestRecord, which makes
        // its own canShare check.
        immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_share_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareBestRecord();
            }
        });
        if (userId == WJSession.sharedWJSession().getUserid()) {
            immersiveActionBar.setDisplayHomeAsUpLight();
            immersiveActionBar.setRightBtnVisible(View.VISIBLE);
            vh.rl_share.setVisibility(View.VISIBLE);
            checkCanShare();
        } else {
            immersiveActionBar.setDisplayHomeAsUpLight();
            immersiveActionBar.setRightBtnVisible(View.GONE);
            vh.rl_share.setVisibility(View.GONE);
        }
    }

    /**
     * Registers this activity as the listener, so the response lands in onSuccess, which fills
     * info and calls initView.
     */
    private void initRequest() {
        req.setOnResponseListener(this);
        req.execute();
    }

    /**
     * Repaints the page from info for the current sportType, top1Type and top2Type. It runs after
     * each successful load and from the flip animators once the types are swapped. Each sport
     * branch sets every shared view it uses, so the previous sport's texts, colours, markers and
     * listeners are overwritten. Returns without any change while info is null.
     */
    private void initView() {
        if(info == null) return;
        // Badge background, number and colour depend only on the badge's own type; the default
        // branch leaves a badge untouched for types outside 1 to 3.
        switch (top1Type){
            case 1:
                vh.rl_top1.setBackgroundResource(R.drawable.best_record_bg_run);
                vh.tv_top1.setText("" + info.runDistance);
                vh.tv_top1.setTextColor(getResources().getColor(R.color.color_ffc45d));
                break;
            case 2:
                vh.rl_top1.setBackgroundResource(R.drawable.best_record_bg_walk);
                vh.tv_top1.setText("" + info.hikeDistance);
                vh.tv_top1.setTextColor(getResources().getColor(R.color.color_50D083));
                break;
            case 3:
                vh.rl_top1.setBackgroundResource(R.drawable.best_record_bg_ride);
                vh.tv_top1.setText("" + info.bikeDistance);
                vh.tv_top1.setTextColor(getResources().getColor(R.color.color_00bffd));
                break;
            default:
                break;
        }

        switch (top2Type){
            case 1:
                vh.rl_top2.setBackgroundResource(R.drawable.best_record_bg_run);
                vh.tv_top2.setText("" + info.runDistance);
                vh.tv_top2.setTextColor(getResources().getColor(R.color.color_ffc45d));
                break;
            case 2:
                vh.rl_top2.setBackgroundResource(R.drawable.best_record_bg_walk);
                vh.tv_top2.setText("" + info.hikeDistance);
                vh.tv_top2.setTextColor(getResources().getColor(R.color.color_50D083));
                break;
            case 3:
                vh.rl_top2.setBackgroundResource(R.drawable.best_record_bg_ride);
                vh.tv_top2.setText("" + info.bikeDistance);
                vh.tv_top2.setTextColor(getResources().getColor(R.color.color_00bffd));
                break;
            default:
                break;
        }
        // Reset before the switch, so a sport with no records after a swap does not keep the
        // previous sport's true.
        canShare = false;
        switch (sportType) {
            //跑步
            case 1:
                // Shareable when either total is positive or any milestone date differs from the
                // 未完成 placeholder; for example, a runner with zero distance but a finished 5 km
                // has canShare true.
                if (info.runDistance > 0 || info.runTotalTime > 0 || !info.run3KmCreateDate.equals("未完成") || !info.run5KmCreateDate.equals("未完成") || !info.run10KmCreateDate.equals("未完成") || !info.runHalfCreateDate.equals("未完成") || !info.runFullCreateDate.equals("未完成")) {
                    canShare = true;
                }
                vh.iv_showType.setImageResource(R.drawable.show_best_run);
                vh.tv_distance.setText("" + info.runDistance);
                vh.tv_distance.setTextColor(getResources().getColor(R.color.color_ffc45d));
                // The delete icon and its touch area for distance appear only when there is a
                // distance to delete; checkUserId may hide them again for another user's page.
                if (info.runDistance > 0) {
                    vh.iv_delete_far_distance.setVisibility(View.VISIBLE);
                    vh.view_delete_far_distance.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_delete_far_distance.setVisibility(View.GONE);
                    vh.view_delete_far_distance.setVisibility(View.GONE);
                }
                // Numeric new-record marker: shown when the fresh value beats the baseline. With
                // no cache the baseline is 0.0, so any positive distance shows it.
                if (info.runDistance > olderInfo.runDistance) {
                    vh.iv_record_dis.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_record_dis.setVisibility(View.GONE);
                }
                vh.tv_totalTime.setText("" + info.runTotalTime);
                vh.tv_totalTime.setTextColor(getResources().getColor(R.color.color_ffc45d));
                if (info.runTotalTime > 0) {
                    vh.iv_delete_long_time.setVisibility(View.VISIBLE);
                    vh.view_delete_long_time.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_delete_long_time.setVisibility(View.GONE);
                    vh.view_delete_long_time.setVisibility(View.GONE);
                }
                if (info.runTotalTime > olderInfo.runTotalTime) {
                    vh.iv_record.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_record.setVisibility(View.GONE);
                }
                // Milestone times are compared as strings, so any difference from the baseline
                // text marks the row as new, whichever way the time changed.
                if (!info.run3KmCostTime.equals(olderInfo.run3KmCostTime)) {
                    vh.iv_record1.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_record1.setVisibility(View.GONE);
                }
                // The placeholder date marks an unfinished milestone: the logo is inactive, the
                // delete icon is INVISIBLE so the row keeps its layout, and the row loses its
                // click listener so it cannot open the delete popup.
                if (info.run3KmCreateDate.equals("未完成")) {
                    vh.iv_logo1.setImageResource(R.drawable.record_3km);
                    vh.iv_delete1.setVisibility(View.INVISIBLE);
                    vh.rl_record1.setOnClickListener(null);
                } else {
                    vh.iv_logo1.setImageResource(R.drawable.record_3km_active);
                    vh.iv_delete1.setVisibility(View.VISIBLE);
                    vh.rl_record1.setOnClickListener(this);
                }
                vh.tv_name1.setText("3公里");
                vh.tv_data1.setText(info.run3KmCreateDate);
                vh.tv_time1.setText(info.run3KmCostTime);
                if (!info.run5KmCostTime.equals(olderInfo.run5KmCostTime)) {
                    vh.iv_record2.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_record2.setVisibility(View.GONE);
                }
                if (info.run5KmCreateDate.equals("未完成")) {
                    vh.iv_logo2.setImageResource(R.drawable.record_5km);
                    vh.iv_delete2.setVisibility(View.INVISIBLE);
                    vh.rl_record2.setOnClickListener(null);
                } else {
                    vh.iv_logo2.setImageResource(R.drawable.record_5km_active);
                    vh.iv_delete2.setVisibility(View.VISIBLE);
                    vh.rl_record2.setOnClickListener(this);
                }
                vh.tv_name2.setText("5公里");
                vh.tv_data2.setText(info.run5KmCreateDate);
                vh.tv_time2.setText(info.run5KmCostTime);
                if (!info.run10KmCostTime.equals(olderInfo.run10KmCostTime)) {
                    vh.iv_record3.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_record3.setVisibility(View.GONE);
                }
                if (info.run10KmCreateDate.equals("未完成")) {
                    vh.iv_logo3.setImageResource(R.drawable.record_10km);
                    vh.iv_delete3.setVisibility(View.INVISIBLE);
                    vh.rl_record3.setOnClickListener(null);
                } else {
                    vh.iv_logo3.setImageResource(R.drawable.record_10km_active);
                    vh.iv_delete3.setVisibility(View.VISIBLE);
                    vh.rl_record3.setOnClickListener(this);
                }
                vh.tv_name3.setText("10公里");
                vh.tv_data3.setText(info.run10KmCreateDate);
                vh.tv_time3.setText(info.run10KmCostTime);
                if (!info.runHalfCostTime.equals(olderInfo.runHalfCostTime)) {
                    vh.iv_record4.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_record4.setVisibility(View.GONE);
                }
                if (info.runHalfCreateDate.equals("未完成")) {
                    vh.iv_logo4.setImageResource(R.drawable.record_21km);
                    vh.iv_delete4.setVisibility(View.INVISIBLE);
                    vh.rl_record4.setOnClickListener(null);
                } else {
                    vh.iv_logo4.setImageResource(R.drawable.record_21km_active);
                    vh.iv_delete4.setVisibility(View.VISIBLE);
                    vh.rl_record4.setOnClickListener(this);
                }
                vh.tv_name4.setText("半马");
                vh.tv_data4.setText(info.runHalfCreateDate);
                vh.tv_time4.setText(info.runHalfCostTime);
                if (!info.runFullCostTime.equals(olderInfo.runFullCostTime)) {
                    vh.iv_record5.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_record5.setVisibility(View.GONE);
                }
                if (info.runFullCreateDate.equals("未完成")) {
                    vh.iv_logo5.setImageResource(R.drawable.record_42km);
                    vh.iv_delete5.setVisibility(View.INVISIBLE);
                    vh.rl_record5.setOnClickListener(null);
                } else {
                    vh.iv_logo5.setImageResource(R.drawable.record_42km_active);
                    vh.iv_delete5.setVisibility(View.VISIBLE);
                    vh.rl_record5.setOnClickListener(this);
                }
                // Only running has a fifth milestone. Walking and cycling hide rl_record5, so it
                // must be made visible again here after a flip back to running.
                vh.rl_record5.setVisibility(View.VISIBLE);
                vh.tv_name5.setText("全马");
                vh.tv_data5.setText(info.runFullCreateDate);
                vh.tv_time5.setText(info.runFullCostTime);
                break;
            //步行
            case 2:
                // Walking uses rows one to four for 5, 10, 20 and 50 km, with the same share rule
                // as running.
                if (info.hikeDistance > 0 || info.hikeTotalTime > 0 || !info.hike5KmCreateDate.equals("未完成") || !info.hike10KmCreateDate.equals("未完成") || !info.hike20KmCreateDate.equals("未完成") || !info.hike50KmCreateDate.equals("未完成")) {
                    canShare = true;
                }
                vh.iv_showType.setImageResource(R.drawable.show_best_walk);
                vh.tv_distance.setText("" + info.hikeDistance);
                if (info.hikeDistance > 0) {
                    vh.iv_delete_far_distance.setVisibility(View.VISIBLE);
                    vh.view_delete_far_distance.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_delete_far_distance.setVisibility(View.GONE);
                    vh.view_delete_far_distance.setVisibility(View.GONE);
                }
                if (info.hikeDistance > olderInfo.hikeDistance) {
                    vh.iv_record_dis.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_record_dis.setVisibility(View.GONE);
                }
                vh.tv_distance.setTextColor(getResources().getColor(R.color.color_50D083));
                vh.tv_totalTime.setText("" + info.hikeTotalTime);
                vh.tv_totalTime.setTextColor(getResources().getColor(R.color.color_50D083));
                if (info.hikeTotalTime > 0) {
                    vh.iv_delete_long_time.setVisibility(View.VISIBLE);
                    vh.view_delete_long_time.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_delete_long_time.setVisibility(View.GONE);
                    vh.view_delete_long_time.setVisibility(View.GONE);
                }
                if (info.hikeTotalTime > olderInfo.hikeTotalTime) {
                    vh.iv_record.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_record.setVisibility(View.GONE);
                }
                if (info.hike5KmCreateDate.equals("未完成")) {
                    vh.iv_logo1.setImageResource(R.drawable.record_5km);
                    vh.iv_delete1.setVisibility(View.INVISIBLE);
                    vh.rl_record1.setOnClickListener(null);
                } else {
                    vh.iv_logo1.setImageResource(R.drawable.record_5km_active);
                    vh.iv_delete1.setVisibility(View.VISIBLE);
                    vh.rl_record1.setOnClickListener(this);
                }
                if (!info.hike5KmCostTime.equals(olderInfo.hike5KmCostTime)) {
                    vh.iv_record1.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_record1.setVisibility(View.GONE);
                }
                vh.tv_name1.setText("5公里");
                vh.tv_data1.setText(info.hike5KmCreateDate);
                vh.tv_time1.setText(info.hike5KmCostTime);
                if (!info.hike10KmCostTime.equals(olderInfo.hike10KmCostTime)) {
                    vh.iv_record2.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_record2.setVisibility(View.GONE);
                }
                if (info.hike10KmCreateDate.equals("未完成")) {
                    vh.iv_logo2.setImageResource(R.drawable.record_10km);
                    vh.iv_delete2.setVisibility(View.INVISIBLE);
                    vh.rl_record2.setOnClickListener(null);
                } else {
                    vh.iv_logo2.setImageResource(R.drawable.record_10km_active);
                    vh.iv_delete2.setVisibility(View.VISIBLE);
                    vh.rl_record2.setOnClickListener(this);
                }
                vh.tv_name2.setText("10公里");
                vh.tv_data2.setText(info.hike10KmCreateDate);
                vh.tv_time2.setText(info.hike10KmCostTime);
                if (!info.hike20KmCostTime.equals(olderInfo.hike20KmCostTime)) {
                    vh.iv_record3.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_record3.setVisibility(View.GONE);
                }
                if (info.hike20KmCreateDate.equals("未完成")) {
                    vh.iv_logo3.setImageResource(R.drawable.record_20km);
                    vh.iv_delete3.setVisibility(View.INVISIBLE);
                    vh.rl_record3.setOnClickListener(null);
                } else {
                    vh.iv_logo3.setImageResource(R.drawable.record_20km_active);
                    vh.iv_delete3.setVisibility(View.VISIBLE);
                    vh.rl_record3.setOnClickListener(this);
                }
                vh.tv_name3.setText("20公里");
                vh.tv_data3.setText(info.hike20KmCreateDate);
                vh.tv_time3.setText(info.hike20KmCostTime);
                if (!info.hike50KmCostTime.equals(olderInfo.hike50KmCostTime)) {
                    vh.iv_record4.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_record4.setVisibility(View.GONE);
                }
                if (info.hike50KmCreateDate.equals("未完成")) {
                    vh.iv_logo4.setImageResource(R.drawable.record_50km);
                    vh.iv_delete4.setVisibility(View.INVISIBLE);
                    vh.rl_record4.setOnClickListener(null);
                } else {
                    vh.iv_logo4.setImageResource(R.drawable.record_50km_active);
                    vh.iv_delete4.setVisibility(View.VISIBLE);
                    vh.rl_record4.setOnClickListener(this);
                }
                vh.tv_name4.setText("50公里");
                vh.tv_data4.setText(info.hike50KmCreateDate);
                vh.tv_time4.setText(info.hike50KmCostTime);
                // Walking has four milestones, so the fifth row is hidden; its stale running texts
                // stay set but are not visible.
                vh.rl_record5.setVisibility(View.GONE);
                break;
            //骑行
            case 3:
                // Cycling uses rows one to four for 5, 10, 50 and 100 km; the same row views are
                // reused with cycling values and the blue colour.
                if (info.bikeDistance > 0 || info.bikeTotalTime > 0 || !info.bike5KmCreateDate.equals("未完成") || !info.bike10KmCreateDate.equals("未完成") || !info.bike50KmCreateDate.equals("未完成") || !info.bike100KmCreateDate.equals("未完成")) {
                    canShare = true;
                }
                vh.iv_showType.setImageResource(R.drawable.show_best_ride);
                vh.tv_distance.setText("" + info.bikeDistance);
                if (info.bikeDistance > 0) {
                    vh.iv_delete_far_distance.setVisibility(View.VISIBLE);
                    vh.view_delete_far_distance.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_delete_far_distance.setVisibility(View.GONE);
                    vh.view_delete_far_distance.setVisibility(View.GONE);
                }
                if (info.bikeDistance > olderInfo.bikeDistance) {
                    vh.iv_record_dis.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_record_dis.setVisibility(View.GONE);
                }
                vh.tv_distance.setTextColor(getResources().getColor(R.color.color_00bffd));
                if (info.bikeTotalTime > olderInfo.bikeTotalTime) {
                    vh.iv_record.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_record.setVisibility(View.GONE);
                }
                vh.tv_totalTime.setText("" + info.bikeTotalTime);
                vh.tv_totalTime.setTextColor(getResources().getColor(R.color.color_00bffd));
                if (info.bikeTotalTime > 0) {
                    vh.iv_delete_long_time.setVisibility(View.VISIBLE);
                    vh.view_delete_long_time.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_delete_long_time.setVisibility(View.GONE);
                    vh.view_delete_long_time.setVisibility(View.GONE);
                }
                if (!info.bike5KmCostTime.equals(olderInfo.bike5KmCostTime)) {
                    vh.iv_record1.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_record1.setVisibility(View.GONE);
                }
                if (info.bike5KmCreateDate.equals("未完成")) {
                    vh.iv_logo1.setImageResource(R.drawable.record_5km);
                    vh.iv_delete1.setVisibility(View.INVISIBLE);
                    vh.rl_record1.setOnClickListener(null);
                } else {
                    vh.iv_logo1.setImageResource(R.drawable.record_5km_active);
                    vh.iv_delete1.setVisibility(View.VISIBLE);
                    vh.rl_record1.setOnClickListener(this);
                }
                vh.tv_name1.setText("5公里");
                vh.tv_data1.setText(info.bike5KmCreateDate);
                vh.tv_time1.setText(info.bike5KmCostTime);
                if (!info.bike10KmCostTime.equals(olderInfo.bike10KmCostTime)) {
                    vh.iv_record2.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_record2.setVisibility(View.GONE);
                }
                if (info.bike10KmCreateDate.equals("未完成")) {
                    vh.iv_logo2.setImageResource(R.drawable.record_10km);
                    vh.iv_delete2.setVisibility(View.INVISIBLE);
                    vh.rl_record2.setOnClickListener(null);
                } else {
                    vh.iv_logo2.setImageResource(R.drawable.record_10km_active);
                    vh.iv_delete2.setVisibility(View.VISIBLE);
                    vh.rl_record2.setOnClickListener(this);
                }
                vh.tv_name2.setText("10公里");
                vh.tv_data2.setText(info.bike10KmCreateDate);
                vh.tv_time2.setText(info.bike10KmCostTime);
                if (!info.bike50KmCostTime.equals(olderInfo.bike50KmCostTime)) {
                    vh.iv_record3.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_record3.setVisibility(View.GONE);
                }
                if (info.bike50KmCreateDate.equals("未完成")) {
                    vh.iv_logo3.setImageResource(R.drawable.record_50km);
                    vh.iv_delete3.setVisibility(View.INVISIBLE);
                    vh.rl_record3.setOnClickListener(null);
                } else {
                    vh.iv_logo3.setImageResource(R.drawable.record_50km_active);
                    vh.iv_delete3.setVisibility(View.VISIBLE);
                    vh.rl_record3.setOnClickListener(this);
                }
                vh.tv_name3.setText("50公里");
                vh.tv_data3.setText(info.bike50KmCreateDate);
                vh.tv_time3.setText(info.bike50KmCostTime);
                if (!info.bike100KmCostTime.equals(olderInfo.bike100KmCostTime)) {
                    vh.iv_record4.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_record4.setVisibility(View.GONE);
                }
                if (info.bike100KmCreateDate.equals("未完成")) {
                    vh.iv_logo4.setImageResource(R.drawable.record_100km);
                    vh.iv_delete4.setVisibility(View.INVISIBLE);
                    vh.rl_record4.setOnClickListener(null);
                } else {
                    vh.iv_logo4.setImageResource(R.drawable.record_100km_active);
                    vh.iv_delete4.setVisibility(View.VISIBLE);
                    vh.rl_record4.setOnClickListener(this);
                }
                vh.tv_name4.setText("100公里");
                vh.tv_data4.setText(info.bike100KmCreateDate);
                vh.tv_time4.setText(info.bike100KmCostTime);
                // As for walking, the fifth row is hidden because cycling has only four
                // milestones.
                vh.rl_record5.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        UtilTool.setImpactFont(vh.tv_top1);
        UtilTool.setImpactFont(vh.tv_top2);
        UtilTool.setImpactFont(vh.tv_distance);
        UtilTool.setImpactFont(vh.tv_totalTime);
        // Runs last so that, for another user's page, its hiding of delete controls overrides the
        // visibility chosen above.
        checkUserId();
    }

    /**
     * For another user's records, hides every delete icon and touch area and removes the row
     * listeners that initView may have just set, leaving the page read-only. For the owner it
     * refreshes the share controls from the newly computed canShare.
     */
    private void checkUserId() {
        if (userId != WJSession.sharedWJSession().getUserid()) {
            vh.iv_delete1.setVisibility(View.INVISIBLE);
            vh.iv_delete2.setVisibility(View.INVISIBLE);
            vh.iv_delete3.setVisibility(View.INVISIBLE);
            vh.iv_delete4.setVisibility(View.INVISIBLE);
            vh.iv_delete5.setVisibility(View.INVISIBLE);
            vh.iv_delete_far_distance.setVisibility(View.GONE);
            vh.view_delete_far_distance.setVisibility(View.GONE);
            vh.iv_delete_long_time.setVisibility(View.GONE);
            vh.view_delete_long_time.setVisibility(View.GONE);
            vh.rl_record1.setOnClickListener(null);
            vh.rl_record2.setOnClickListener(null);
            vh.rl_record3.setOnClickListener(null);
            vh.rl_record4.setOnClickListener(null);
            vh.rl_record5.setOnClickListener(null);
        } else {
            checkCanShare();
        }
    }

    /**
     * With nothing to share, the bottom button is only faded to alpha 0.4, not disabled; a tap
     * still reaches shareBestRecord, which shows the no_best_record toast.
     */
    private void checkCanShare() {
        if (canShare) {
            //有可以分享的内容
            immersiveActionBar.setRightBtnVisible(View.VISIBLE);
            vh.btn_share.setAlpha(1);
        } else {
            //没有可以分享的内容
            immersiveActionBar.setRightBtnVisible(View.GONE);
            vh.btn_share.setAlpha((float) 0.4);
        }
    }

    /**
     * Returns the cached BestRecordInfo for userId when loadByCache yields one. Otherwise it
     * builds a baseline in which every distance and total is 0.0, every milestone date is the 未完成
     * placeholder and every time is --:--:--. With this default, any positive total or any
     * recorded time shows a new-record marker in initView. The field is assigned as well as
     * returned.
     */
    public BestRecordInfo spareOlderInfo() {
        olderInfo = BestRecordInfoRequest.loadByCache(userId);
        if (olderInfo != null) {
            return olderInfo;
        }
        olderInfo = new BestRecordInfo();
        olderInfo.hikeDistance = 0.0;
        olderInfo.hikeTotalTime = 0.0;
        olderInfo.hike5KmName = "5公里";
        olderInfo.hike5KmCreateDate = "未完成";
        olderInfo.hike5KmCostTime = "--:--:--";
        olderInfo.hike10KmName = "10公里";
        olderInfo.hike10KmCreateDate = "未完成";
        olderInfo.hike10KmCostTime = "--:--:--";
        olderInfo.hike20KmName = "20公里";
        olderInfo.hike20KmCreateDate = "未完成";
        olderInfo.hike20KmCostTime = "--:--:--";
        olderInfo.hike50KmName = "50公里";
        olderInfo.hike50KmCreateDate = "未完成";
        olderInfo.hike50KmCostTime = "--:--:--";
        olderInfo.runDistance = 0.0;
        olderInfo.runTotalTime = 0.0;
        olderInfo.run3KmName = "3公里";
        olderInfo.run3KmCreateDate = "未完成";
        olderInfo.run3KmCostTime = "--:--:--";
        olderInfo.run5KmName = "5公里";
        olderInfo.run5KmCreateDate = "未完成";
        olderInfo.run5KmCostTime = "--:--:--";
        olderInfo.run10KmName = "10公里";
        olderInfo.run10KmCreateDate = "未完成";
        olderInfo.run10KmCostTime = "--:--:--";
        olderInfo.runHalfName = "半马";
        olderInfo.runHalfCreateDate = "未完成";
        olderInfo.runHalfCostTime = "--:--:--";
        olderInfo.runFullName = "全马";
        olderInfo.runFullCreateDate = "未完成";
        olderInfo.runFullCostTime = "--:--:--";
        olderInfo.bikeDistance = 0.0;
        olderInfo.bikeTotalTime = 0.0;
        olderInfo.bike5KmName = "5公里";
        olderInfo.bike5KmCreateDate = "未完成";
        olderInfo.bike5KmCostTime = "--:--:--";
        olderInfo.bike10KmName = "10公里";
        olderInfo.bike10KmCreateDate = "未完成";
        olderInfo.bike10KmCostTime = "--:--:--";
        olderInfo.bike50KmName = "50公里";
        olderInfo.bike50KmCreateDate = "未完成";
        olderInfo.bike50KmCostTime = "--:--:--";
        olderInfo.bike100KmName = "100公里";
        olderInfo.bike100KmCreateDate = "未完成";
        olderInfo.bike100KmCostTime = "--:--:--";
        return olderInfo;
    }

    /**
     * Status 1 means success: the payload is cast to BestRecordInfo and the whole page repainted.
     * Any other status keeps the previous info and views and shows the server's error message.
     * This also runs after each successful delete, since that path executes req again.
     */
    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        if (response.getStatus() == 1) {
            info = (BestRecordInfo) response.getData();
            initView();
        } else {
            UIHelper.ToastErrorMessage(this, response.getError_msg());
        }
    }


    /**
     * Looks up every view once into the holder. Here only the distance and time delete areas and
     * the share button get this activity as click listener; initView and checkUserId attach or
     * detach the five record rows later, depending on the data and the viewer.
     */
    private void init(ViewHolder vh) {
        vh.exchange = findViewById(R.id.exchange);
        vh.flMain = (FrameLayout) findViewById(R.id.fl_main);
        vh.rl_record_show = (RelativeLayout) findViewById(R.id.rl_record_show);
        vh.rl_top1 = (RelativeLayout) findViewById(R.id.rl_top1);
        vh.rl_top2 = (RelativeLayout) findViewById(R.id.rl_top2);
        vh.tv_top1 = (TextView) findViewById(R.id.tv_top1_record);
        vh.tv_top2 = (TextView) findViewById(R.id.tv_top2_record);
        vh.iv_record_dis = (ImageView) findViewById(R.id.iv_new_record_dis);
        vh.iv_record = (ImageView) findViewById(R.id.iv_new_record);
        vh.tv_distance = (TextView) findViewById(R.id.tv_far_distance);
        vh.tv_totalTime = (TextView) findViewById(R.id.tv_total_time);
        vh.iv_showType = (ImageView) findViewById(R.id.iv_show_sport_type);
        vh.iv_delete_far_distance = (ImageView) findViewById(R.id.iv_delete_far_distance);
        vh.iv_delete_long_time = (ImageView) findViewById(R.id.iv_delete_long_time);
        vh.view_delete_far_distance = findViewById(R.id.view_delete_far_distance);
        vh.view_delete_long_time = findViewById(R.id.view_delete_long_time);
        vh.view_delete_far_distance.setOnClickListener(this);
        vh.view_delete_long_time.setOnClickListener(this);
        vh.rl_record1 = (RelativeLayout) findViewById(R.id.rl_record1);
        vh.rl_record2 = (RelativeLayout) findViewById(R.id.rl_record2);
        vh.rl_record3 = (RelativeLayout) findViewById(R.id.rl_record3);
        vh.rl_record4 = (RelativeLayout) findViewById(R.id.rl_record4);
        vh.rl_record5 = (RelativeLayout) findViewById(R.id.rl_record5);
        vh.tv_name1 = (TextView) findViewById(R.id.tv_name1);
        vh.tv_data1 = (TextView) findViewById(R.id.tv_data1);
        vh.tv_time1 = (TextView) findViewById(R.id.tv_time1);
        vh.iv_logo1 = (ImageView) findViewById(R.id.iv_logo1);
        vh.iv_record1 = (ImageView) findViewById(R.id.iv_new_record1);
        vh.iv_delete1 = (ImageView) findViewById(R.id.iv_delete1);
        vh.tv_name2 = (TextView) findViewById(R.id.tv_name2);
        vh.tv_data2 = (TextView) findViewById(R.id.tv_data2);
        vh.tv_time2 = (TextView) findViewById(R.id.tv_time2);
        vh.iv_logo2 = (ImageView) findViewById(R.id.iv_logo2);
        vh.iv_record2 = (ImageView) findViewById(R.id.iv_new_record2);
        vh.iv_delete2 = (ImageView) findViewById(R.id.iv_delete2);
        vh.tv_name3 = (TextView) findViewById(R.id.tv_name3);
        vh.tv_data3 = (TextView) findViewById(R.id.tv_data3);
        vh.tv_time3 = (TextView) findViewById(R.id.tv_time3);
        vh.iv_logo3 = (ImageView) findViewById(R.id.iv_logo3);
        vh.iv_record3 = (ImageView) findViewById(R.id.iv_new_record3);
        vh.iv_delete3 = (ImageView) findViewById(R.id.iv_delete3);
        vh.tv_name4 = (TextView) findViewById(R.id.tv_name4);
        vh.tv_data4 = (TextView) findViewById(R.id.tv_data4);
        vh.tv_time4 = (TextView) findViewById(R.id.tv_time4);
        vh.iv_logo4 = (ImageView) findViewById(R.id.iv_logo4);
        vh.iv_record4 = (ImageView) findViewById(R.id.iv_new_record4);
        vh.iv_delete4 = (ImageView) findViewById(R.id.iv_delete4);
        vh.tv_name5 = (TextView) findViewById(R.id.tv_name5);
        vh.tv_data5 = (TextView) findViewById(R.id.tv_data5);
        vh.tv_time5 = (TextView) findViewById(R.id.tv_time5);
        vh.iv_logo5 = (ImageView) findViewById(R.id.iv_logo5);
        vh.iv_record5 = (ImageView) findViewById(R.id.iv_new_record5);
        vh.iv_delete5 = (ImageView) findViewById(R.id.iv_delete5);
        vh.rl_share = (RelativeLayout) findViewById(R.id.rl_share);
        vh.btn_share = (Button) findViewById(R.id.btn_share);
        vh.btn_share.setOnClickListener(this);
    }

    /**
     * Holds the view references found in init, so initView and the animators avoid repeated
     * lookups. Rows one to five each have a name, date, time, logo, new-record marker and delete
     * icon, and what each row means changes with sportType.
     */
    static class ViewHolder {
        View exchange;
        FrameLayout flMain;
        //上下记录区
        private RelativeLayout rl_top1;
        private RelativeLayout rl_top2;
        private TextView tv_top1;
        private TextView tv_top2;
        //新纪录标记
        private ImageView iv_record_dis;
        private ImageView iv_record;

        //运动类型 最远距离 最长时间
        private ImageView iv_showType;
        private TextView tv_distance;
        private TextView tv_totalTime;
        private ImageView iv_delete_far_distance;
        private ImageView iv_delete_long_time;
        private View view_delete_far_distance;
        private View view_delete_long_time;


        private RelativeLayout rl_record_show;

        //记录条目区
        private RelativeLayout rl_record1;
        private RelativeLayout rl_record2;
        private RelativeLayout rl_record3;
        private RelativeLayout rl_record4;
        private RelativeLayout rl_record5;

        private TextView tv_name1;
        private TextView tv_data1;
        private TextView tv_time1;
        private ImageView iv_logo1;
        private ImageView iv_record1;
        private ImageView iv_delete1;

        private TextView tv_name2;
        private TextView tv_data2;
        private TextView tv_time2;
        private ImageView iv_logo2;
        private ImageView iv_record2;
        private ImageView iv_delete2;

        private TextView tv_name3;
        private TextView tv_data3;
        private TextView tv_time3;
        private ImageView iv_logo3;
        private ImageView iv_record3;
        private ImageView iv_delete3;

        private TextView tv_name4;
        private TextView tv_data4;
        private TextView tv_time4;
        private ImageView iv_logo4;
        private ImageView iv_record4;
        private ImageView iv_delete4;

        private TextView tv_name5;
        private TextView tv_data5;
        private TextView tv_time5;
        private ImageView iv_logo5;
        private ImageView iv_record5;
        private ImageView iv_delete5;
        //分享按钮
        private RelativeLayout rl_share;
        private Button btn_share;
    }

    /**
     * First step of a delete: a list popup with one item. Item index 0 opens the confirm dialog,
     * using the dialogTitle and scoreType that onClick stored just before, so those fields must be
     * set before this is called.
     */
    private void showDeleteBtn() {
        PopupListDialogWidgetNew pldwn = new PopupListDialogWidgetNew.Builder(this)
                .addItem(getString(R.string.delete_grades))
                .build();
        pldwn.setTitle(R.string.choose_operation);
        pldwn.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

            @Override
            public void onEventClick(PopupObject what) {
                switch (what.getWhat()) {
                    case 0:
                        showDeleteDialog(dialogTitle);
                        break;
                }
            }
        });
        pldwn.showPopupWindow();
    }

    /**
     * Returns early while a previous confirm dialog is still shown, so repeated taps do not stack
     * dialogs. On confirm it sends SportBestRangeDeleteRequest with the sportType and scoreType
     * current at that moment; the cancel button's listener does nothing.
     */
    private void showDeleteDialog(String title) {
        if (deleteDialog != null && deleteDialog.isShowPopup()) return;
        deleteDialog = new PopupDialogWidget(this);
        // delete_record is a format string that takes the title, such as the sport name followed
        // by the row name and the best_record text.
        deleteDialog.setTitle(String.format(getResourcesData(R.string.delete_record), title));
        deleteDialog.setMessage(R.string.msg_popup_delete_record);
        deleteDialog.setEventText(R.string.delete);
        deleteDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

            @Override
            public void onEventClick(PopupObject what) {
                SportBestRangeDeleteRequest request = new SportBestRangeDeleteRequest();
                request.sport_type = sportType;
                request.score_type = scoreType;
                request.setOnResponseListener(new OnResponseListener() {
                    @Override
                    public void onStart(BaseResponse resp) {
                        // dialog is a progress dialog inherited from the base activity; it shows
                        // while the request runs and is dismissed in both outcomes.
                        dialog.setMsgText(R.string.msg_handling);
                        dialog.show();
                    }

                    @Override
                    public void onFailure(BaseResponse resp) {
                        if (dialog.isShowing())
                            dialog.dismiss();
                        UIHelper.ToastErrorMessage(SportBestRecordActivity.this, resp.getError_msg());
                    }

                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (dialog.isShowing())
                            dialog.dismiss();
                        // After a successful delete, runs the page's own record request again so
                        // onSuccess repaints from server data, and posts SPORT_BEST_RECORD_UPDTE
                        // on the event bus for other subscribers.
                        if (resp.getStatus() == 1) {
                            UIHelper.ToastGoodMessage(SportBestRecordActivity.this, R.string.msg_delete_success);
                            req.execute();
                            BusProvider.getDefault().post(new SysMsgEvent(ChatObserverUtils.SPORT_BEST_RECORD_UPDTE));
                        } else {
                            UIHelper.ToastErrorMessage(SportBestRecordActivity.this, resp.getError_msg());
                        }
                    }
                });
                request.execute();
            }
        });
        deleteDialog.setDoubleEventText(R.string.cancel);
        deleteDialog.setOnDoubleEventClickListener(new BaseDoubleEventPopup.OnDoubleEventClickListener() {

            @Override
            public void onDoubleEventClick(PopupObject value) {
            }
        });
        deleteDialog.showPopupWindow();
    }

    /**
     * 翻转
     */
    private void play(boolean leftSide) {
        // Flips a badge with the main panel. Each builder call first re-measures positions and
        // sizes, so the flip follows the current layout. mainAnimator is started in both branches,
        // and its end listener is the only place that clears isPlay and hassetData, so every flip
        // must start it. All three animators run 300 ms per pass with one reversed repeat, 600 ms
        // in total.
        if (isPlay) return;
        ValueAnimator left = leftAnimator();
        ValueAnimator animator = mainAnimator();
        ValueAnimator animator1 = rightAnimator();
        // Set after the animators are built but before they start; the early return above depends
        // on it.
        isPlay = true;
        KLog.e("devlog", "动画时长：" + left.getDuration() + ";" + animator1.getDuration() + ";" + animator.getDuration());
        if (leftSide) {
            left.start();
            animator.start();
        } else {
            animator1.start();
            animator.start();
        }
    }

    /**
     * Prepares the first badge's animation: the badge travels from its own position to the
     * exchange view, fades and shrinks, then plays in reverse back to where it started. Positions
     * and sizes are refreshed on every call, while the animator and its listeners are built only
     * once. The pivot is the top-left corner, so scaling stays anchored to the point that setX and
     * setY move.
     */
    private ValueAnimator leftAnimator() {
        lwidth = vh.rl_top1.getWidth();
        lheight = vh.rl_top1.getHeight();
        ewidth = vh.exchange.getWidth();
        eheight = vh.exchange.getHeight();
        ePointF = new PointF(vh.exchange.getX(), vh.exchange.getY());
        lPointF = new PointF(vh.rl_top1.getX(), vh.rl_top1.getY());
        vh.rl_top1.setPivotX(0);
        vh.rl_top1.setPivotY(0);
        if (leftAnimator == null) {
            leftAnimator = new ValueAnimator();
            leftAnimator.setDuration(300);
            // The single object value only gives the animator its value type; the evaluator
            // ignores start and end and interpolates between lPointF and ePointF. Example:
            // lPointF.x 40 and ePointF.x 400 at fraction 0.5 give x 220.
            leftAnimator.setObjectValues(new PointF(0, 0));
            // REVERSE with a repeat count of 1 plays the path forward and then backward, so the
            // badge ends at its original position, size and opacity.
            leftAnimator.setRepeatMode(ValueAnimator.REVERSE);
            leftAnimator.setRepeatCount(1);
            leftAnimator.setInterpolator(new AccelerateInterpolator());
            leftAnimator.setEvaluator(new TypeEvaluator<PointF>() {
                @Override
                public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
                    PointF pointF = new PointF();
                    pointF.x = (ePointF.x - lPointF.x) * fraction + lPointF.x;
                    pointF.y = (ePointF.y - lPointF.y) * fraction + lPointF.y;
                    return pointF;
                }
            });
            leftAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // On each frame the badge is moved, faded with alpha 1 - fraction and scaled;
                    // the accelerate interpolator makes the motion quicken toward the exchange
                    // view.
                    PointF pointF = (PointF) animation.getAnimatedValue();
                    float leftFraction = animation.getAnimatedFraction();
                    vh.rl_top1.setX(pointF.x);
                    vh.rl_top1.setY(pointF.y);
                    vh.rl_top1.setAlpha(1 - leftFraction);
                    // Scale runs from 1 toward the exchange-to-badge ratio minus 0.8. Example: an
                    // exchange view 100 px wide and a badge 200 px wide give leftX 0.5, so the
                    // scale is 0.85 at fraction 0.5 and 1 + (0.5 - 0.8) = 0.7 at fraction 1.
                    float leftX = (float) ewidth / lwidth;
                    float leftY = (float) eheight / lheight;
                    float xPr = (float) (1 + (leftX - 0.8) * leftFraction);
                    float yPr = (float) (1 + (leftY - 0.8) * leftFraction);
                    vh.rl_top1.setScaleX(xPr);
                    vh.rl_top1.setScaleY(yPr);
                    // Near the turning point, where alpha is about 0.1, the badge type and
                    // sportType are exchanged and initView repaints, so the content changes while
                    // the views are almost invisible. Example: sportType 1 and top1Type 2 become
                    // sportType 2 and top1Type 1.
                    if (leftFraction > 0.90 && !hassetData) {
                        hassetData = true;
                        int temp = top1Type;
                        top1Type = sportType;
                        sportType = temp;
                        initView();
                    }
                }
            });
        }
        return leftAnimator;
    }


    /**
     * Does for the second badge what leftAnimator does for the first, using rPointF, rwidth and
     * rheight, and swaps top2Type with sportType.
     */
    private ValueAnimator rightAnimator() {
        rwidth = vh.rl_top2.getWidth();
        rheight = vh.rl_top2.getHeight();
        ewidth = vh.exchange.getWidth();
        eheight = vh.exchange.getHeight();
        ePointF = new PointF(vh.exchange.getX(), vh.exchange.getY());
        rPointF = new PointF(vh.rl_top2.getX(), vh.rl_top2.getY());
        vh.rl_top2.setPivotX(0);
        vh.rl_top2.setPivotY(0);
        if (rightAnmiator == null) {
            rightAnmiator = new ValueAnimator();
            rightAnmiator.setDuration(300);
            rightAnmiator.setObjectValues(new PointF(0, 0));
            rightAnmiator.setRepeatMode(ValueAnimator.REVERSE);
            rightAnmiator.setRepeatCount(1);
            rightAnmiator.setInterpolator(new AccelerateInterpolator());
            rightAnmiator.setEvaluator(new TypeEvaluator<PointF>() {
                @Override
                public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
                    PointF pointF = new PointF();
                    pointF.x = (ePointF.x - rPointF.x) * fraction + rPointF.x;
                    pointF.y = (ePointF.y - rPointF.y) * fraction + rPointF.y;
                    return pointF;
                }
            });
            rightAnmiator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    PointF pointF = (PointF) animation.getAnimatedValue();
                    float rightFraction = animation.getAnimatedFraction();
                    vh.rl_top2.setX(pointF.x);
                    vh.rl_top2.setY(pointF.y);
                    vh.rl_top2.setAlpha(1 - rightFraction);
                    float rightX = (float) ewidth / rwidth;
                    float rightY = (float) eheight / rheight;
                    float xPr = (float) (1 + (rightX - 0.8) * rightFraction);
                    float yPr = (float) (1 + (rightY - 0.8) * rightFraction);
                    vh.rl_top2.setScaleX(xPr);
                    vh.rl_top2.setScaleY(yPr);
                    // Same once-per-flip swap as for the first badge, guarded by the shared
                    // hassetData flag.
                    if (rightFraction > 0.90 && !hassetData) {
                        hassetData = true;
                        int temp = top2Type;
                        top2Type = sportType;
                        sportType = temp;
                        initView();
                    }
                }
            });
        }
        return rightAnmiator;
    }

    /**
     * Animates the main panel toward the exchange view and back. Unlike the badges, its scale
     * reaches exactly the exchange-to-panel ratio at the turning point: for a panel 1000 px wide
     * and an exchange view 100 px wide, the scale is 1 at the start, 0.55 at fraction 0.5 and 0.1
     * at fraction 1.
     */
    private ValueAnimator mainAnimator() {
        mwidth = vh.flMain.getWidth();
        mheight = vh.flMain.getHeight();
        ewidth = vh.exchange.getWidth();
        eheight = vh.exchange.getHeight();
        ePointF = new PointF(vh.exchange.getX(), vh.exchange.getY());
        mPointF = new PointF(vh.flMain.getX(), vh.flMain.getY());
        vh.flMain.setPivotX(0);
        vh.flMain.setPivotY(0);
        if (mainAnimator == null) {
            mainAnimator = new ValueAnimator();
            mainAnimator.setDuration(300);
            mainAnimator.setObjectValues(new PointF(0, 0));
            mainAnimator.setRepeatMode(ValueAnimator.REVERSE);
            mainAnimator.setRepeatCount(1);
            mainAnimator.setInterpolator(new AccelerateInterpolator());
            mainAnimator.setEvaluator(new TypeEvaluator<PointF>() {
                @Override
                public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
                    PointF pointF = new PointF();
                    pointF.x = (ePointF.x - mPointF.x) * fraction + mPointF.x;
                    pointF.y = (ePointF.y - mPointF.y) * fraction + mPointF.y;
                    return pointF;
                }
            });
            mainAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    PointF pointF = (PointF) animation.getAnimatedValue();
                    float fraction = animation.getAnimatedFraction();
                    vh.flMain.setX(pointF.x);
                    vh.flMain.setY(pointF.y);
                    vh.flMain.setAlpha(1 - fraction);
                    float xPr = ((float) ewidth / mwidth - 1) * fraction + 1;
                    float yPr = ((float) eheight / mheight - 1) * fraction + 1;
                    vh.flMain.setScaleX(xPr);
                    vh.flMain.setScaleY(yPr);
                }
            });
            mainAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Both flags are cleared only here, which re-enables play and the data swap
                    // for the next flip.
                    isPlay = false;
                    hassetData = false;
                }
            });
        }
        return mainAnimator;
    }


    /**
     * Maps a sport type to its display name for delete titles; values other than 1 to 3 return
     * null, which string concatenation in onClick renders as the text null.
     */
    private String getSportName(int type) {
        switch (type) {
            case 1:
                return getString(R.string.run);
            case 2:
                return getString(R.string.foot);
            case 3:
                return getString(R.string.bike);
        }
        return null;
    }

    /**
     * Each delete target stores a readable title and its scoreType before opening the popup; the
     * row titles reuse the name text currently shown in the row. Example: on cycling, tapping row
     * 3 gives scoreType 4 and a title made of the bike name, 50公里 and the best_record text.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_record1:
                dialogTitle = getSportName(sportType) + vh.tv_name1.getText().toString() + getString(R.string.best_record);
                scoreType = 2;
                showDeleteBtn();
                break;
            case R.id.rl_record2:
                dialogTitle = getSportName(sportType) + vh.tv_name2.getText().toString() + getString(R.string.best_record);
                scoreType = 3;
                showDeleteBtn();
                break;
            case R.id.rl_record3:
                dialogTitle = getSportName(sportType) + vh.tv_name3.getText().toString() + getString(R.string.best_record);
                scoreType = 4;
                showDeleteBtn();
                break;
            case R.id.rl_record4:
                dialogTitle = getSportName(sportType) + vh.tv_name4.getText().toString() + getString(R.string.best_record);
                scoreType = 5;
                showDeleteBtn();
                break;
            case R.id.rl_record5:
                dialogTitle = getSportName(sportType) + vh.tv_name5.getText().toString() + getString(R.string.best_record);
                scoreType = 6;
                showDeleteBtn();
                break;
            case R.id.view_delete_far_distance:
                dialogTitle = getSportName(sportType) + "最远距离";
                scoreType = 1;
                showDeleteBtn();
                break;
            case R.id.view_delete_long_time:
                dialogTitle = getSportName(sportType) + "最长时间";
                scoreType = 7;
                showDeleteBtn();
                break;
            case R.id.btn_share:
                shareBestRecord();
                break;
            default:
                break;
        }
    }

    /**
     * Only shows a toast when canShare is false. Otherwise it sends the shown sport's farthest
     * distance and total time with sportType and userId. On status 1 the returned ShareInfo is
     * kept in shareInfo and, when present, shown in a PopupShareDialog for this user.
     */
    private void shareBestRecord() {
        if (!canShare) {
            UIHelper.ToastErrorMessage(this, getString(R.string.no_best_record));
            return;
        }
        SportBestShareRequest request = new SportBestShareRequest();
        // For a sportType outside 1 to 3, no case matches and distance and time stay at the
        // request's defaults.
        switch (sportType) {
            case 1:
                request.distance = info.runDistance;
                request.time = info.runTotalTime;
                break;
            case 2:
                request.distance = info.hikeDistance;
                request.time = info.hikeTotalTime;
                break;
            case 3:
                request.distance = info.bikeDistance;
                request.time = info.bikeTotalTime;
                break;
            default:
                break;
        }
        request.sport_type = sportType;
        request.user_id = userId;
        request.type = 5;
        request.value = userId;
        request.setOnResponseListener(new OnResponseListener() {
            @Override
            public void onStart(BaseResponse resp) {
                dialog.setMsgText(R.string.msg_handling);
                dialog.show();
            }

            @Override
            public void onFailure(BaseResponse resp) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                UIHelper.ToastErrorMessage(SportBestRecordActivity.this, resp.getError_msg());
            }

            @Override
            public void onSuccess(BaseResponse resp) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (resp.getStatus() == 1) {
                    // Stored in the field rather than a local so onActivityResult can forward the
                    // same share after another screen returns.
                    shareInfo = (ShareInfo) resp.getData();

                    if (shareInfo != null) {
                        new PopupShareDialog.Builder(SportBestRecordActivity.this).id(userId).shareInfo(shareInfo).shareType(7).build().showPopupWindow();
                    }
                } else {
                    UIHelper.ToastErrorMessage(SportBestRecordActivity.this, resp.getError_msg());
                }
            }
        });
        request.execute();
    }

    /**
     * Handles request code 291 with RESULT_OK. When the returned ID is positive and a ShareInfo is
     * held from an earlier share, it asks for confirmation in PopupShareDetailDialog. On confirm
     * it sends the share's title, description, thumbnail and app URL as a ContentSportTop chat
     * message to that id and chat type.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 291:
                    // ID and type default to 0 when absent, and an ID of 0 or less skips the
                    // forward.
                    final long id = data.getLongExtra("ID", 0);
                    final int chatType = data.getIntExtra("type", 0);
                    if (id > 0) {
                        if (shareInfo != null) {
                            PopupShareDetailDialog d = new PopupShareDetailDialog(this, shareInfo);
                            d.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                                @Override
                                public void onEventClick(PopupObject what) {
                                    ContentSportTop top = new ContentSportTop();
                                    top.detail = shareInfo.desc;
                                    top.image = shareInfo.thumb;
                                    top.title = shareInfo.title;
                                    top.url = shareInfo.urlApp;
                                    WJChatManager.shareInstance().sendSportTop(top, id, chatType);
                                    UIHelper.ToastShareSuccess(SportBestRecordActivity.this, R.string.forward_success);
                                }

                            });
                            d.showPopupWindow();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Wraps 4 and 5 back to 1 and 2, so sportType + 1 and sportType + 2 stay in 1..3 for sportType
     * 1 to 3. Example: generateType(5) = 2 and generateType(3) = 3.
     */
    private int generateType(int i) {
        if (i <= 3) {
            return i;
        }
        return i - 3;
        }

}
