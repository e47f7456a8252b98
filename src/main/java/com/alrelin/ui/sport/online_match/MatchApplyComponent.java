/*
 * Builds the registration and progress header of a match screen inside the host activity's content
 * container, filling it from one MatchMainInfo. updateView clears and re-inflates the layout,
 * binds every view field through initView, sets up the status bar and toolbar, and hands the pager
 * and tab strip to the activity. It then shows one of two panels: a check-in calendar when
 * matchType is 3, or a distance progress panel otherwise. The same instance is the click listener
 * for the share, detail and apply buttons, and it keeps the latest info and the rule-text expand
 * state between calls.
 */
package com.alrelin.ui.sport.online_match;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.DynamicLayout;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.google.android.material.appbar.AppBarLayout;
import com.jaeger.library.StatusBarUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.alrelin.R;
import com.alrelin.api.data.sport.MatchMainInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.sport.MatchClockProgressBar;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 描述：赛事报名展示视图
 */
public class MatchApplyComponent implements View.OnClickListener {

    /**
     * Host activity. Its content container receives the layout, and it supplies setupTab,
     * getShareInfo, the window and resources.
     */
    private final MatchMainActivity activity;

    ImmersiveActionBar actionBar;
    NetImageView iv_match_badge;
    TextView tv_match_name;
    TextView tv_match_content;
    Button btn_check_detail;
    TextView tv_my_club;
    RelativeLayout fl_match_type_clock;
    RelativeLayout fl_match_type_normal;
    ProgressBar pb_match_progress;
    TextView tv_match_progress;
    TextView tv_match_target;
    TextView tv_match_remain_time;
    TextView tv_match_rank;
    TextView tv_match_number;
    TextView tv_sport_mileage;
    MatchClockProgressBar pb_clock_progress;
    HorizontalScrollView hsv_clock_progress;
    TextView tv_clock_remain_time;
    TextView tv_clock_progress;
    TextView tv_clock_rules;
    FrameLayout flMatchMainHeader;
    TextView tvMsgMatchRank;

    SmartTabLayout tabLayout;
    ViewPager viewPager;

    AppBarLayout appBarLayout;
    Toolbar toolBar;
    LinearLayout ll_arrow;
    ImageView iv_rule_shadow, iv_arrow;
    BGABadgeTextView tv_apply_detail;

    private Drawable arrow_down;
    private Drawable arrow_up;

    /**
     * Null until the first updateView call. onClick reads the detail and apply URLs from it and
     * checks it for null first.
     */
    private MatchMainInfo info;

    public MatchApplyComponent(MatchMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call rebuilds the whole view tree, so every view field is rebound and all listeners are
     * attached again to the new views.
     */
    public void updateView(MatchMainInfo info) {
        this.info = info;
        // Old views are removed first so repeated calls do not stack layouts. The inflate call
        // with attachToRoot true then adds the new layout straight into content.
        activity.content.removeAllViews();
        LayoutInflater.from(activity).inflate(R.layout.activity_match_main_apply, activity.content, true);
        // Must run before any view field below is touched, because the fields still point at the
        // views that were just removed.
        initView(activity.content);

        // immersiveStatusBar runs afterwards, and on Lollipop and later it sets the window's
        // status bar colour to transparent.
        StatusBarUtil.setColor(activity, activity.getResources().getColor(R.color.nav_bar_bg), 0);

        actionBar.setDisplayHomeAsUpLight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        // Clicks on the right button reach this class's onClick and are handled by the right_btn
        // case, which requests share info.
        actionBar.setRightBtnIcon(R.drawable.icon_abc_share_white, this);


        immersiveStatusBar();

        activity.setupTab(viewPager, tabLayout, info);

        btn_check_detail.setOnClickListener(this);
        tv_apply_detail.setOnClickListener(this);


        iv_match_badge.loadCustomImage(info.medalCover, 414, 414, 0);
        tv_match_name.setText(info.matchTitle);

        // With a certificate, the label gets a dot badge and 12 dp of right padding. Otherwise the
        // padding is reset to zero and the badge hidden.
        if (info.hasCertificate == 1) {
            tv_apply_detail.setText("奖牌、证书及赛事周边");
            tv_apply_detail.showCirclePointBadge();
            tv_apply_detail.setPadding(0, 0, UIHelper.dipToPx(activity, 12), 0);
        } else {
            tv_apply_detail.setText(R.string.apply_detail);
            tv_apply_detail.hiddenBadge();
            tv_apply_detail.setPadding(0, 0, 0, 0);
        }

        // The rank line above the tabs is only filled when exactly one item exists. For matchType
        // 3 it reads completed challenges over applicants, for example 3/10; for any other type it
        // is made visible with the ranking string.
        if (info.items != null && info.items.size() == 1) {
            if (info.matchType == 3) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("已完成挑战 ")
                        .append(info.completeChanllageCount)
                        .append("/")
                        .append(info.haveApplyNum);
                tvMsgMatchRank.setText(stringBuilder);
            } else {
                tvMsgMatchRank.setVisibility(View.VISIBLE);
                tvMsgMatchRank.setText(R.string.match_ranking);
            }
        }

        // matchType 3 is the check-in kind: the rule text moves into the expandable rules view,
        // and the distance panel is hidden.
        if (info.matchType == 3) {

            tv_match_content.setVisibility(View.GONE);
            fl_match_type_clock.setVisibility(View.VISIBLE);
            fl_match_type_normal.setVisibility(View.GONE);

            // The bar counts check-ins, not distance. For example, signCount 30 and finishTarget
            // 12 fill 12 of 30 steps.
            pb_clock_progress.setMax(info.signCount);
            pb_clock_progress.setProgress(info.finishTarget);

            // One month-day label per sign time, in the same order, for the bar to draw under its
            // steps.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < info.signTime.size(); i++) {
                list.add(DateTimeUtils.getTimeMMdd(info.signTime.get(i)));

            }

            pb_clock_progress.setDateList(list);
            // Emits once after 500 ms on the main thread, giving the freshly inflated bar and
            // scroll view time to be laid out before the bar adjusts the scroll offset.
            Observable.interval(500, TimeUnit.MILLISECONDS)
                    .take(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<Long>() {
                        @Override
                        public void onNext(Long aLong) {
                            pb_clock_progress.offset(hsv_clock_progress);
                        }
                    });

            StringBuilder remainTimeBuilder = new StringBuilder();
            remainTimeBuilder.append("剩余 ")
                    .append(info.remainDays)
                    .append(" 天");
            tv_clock_remain_time.setText(remainTimeBuilder);

            StringBuilder clockProgressBuilder = new StringBuilder();
            // With the same numbers as above, this reads check-in 12/30.
            clockProgressBuilder.append("打卡 ")
                    .append(info.finishTarget)
                    .append("/")
                    .append(info.signCount);
            tv_clock_progress.setText(clockProgressBuilder);

            final String ruleMsg = info.matchRuleIntr;

            // With no rule text, the whole expand arrow row is hidden and the rules view is left
            // untouched.
            if (StringUtils.isEmpty(ruleMsg)) {
                ll_arrow.setVisibility(View.GONE);
            } else {

                // The line count needs the view's real width. If the view is not measured yet, the
                // work waits for the first global layout, and the listener removes itself so it
                // runs only once.
                if (tv_clock_rules.getMeasuredWidth() > 0) {
                    updateRuleTextView(tv_clock_rules, ruleMsg);
                } else {
                    tv_clock_rules.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            tv_clock_rules.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            updateRuleTextView(tv_clock_rules, ruleMsg);
                        }
                    });
                }
            }

        } else {

            // Every non-check-in type shows the rule text in full and uses the distance panel.
            tv_match_content.setVisibility(View.VISIBLE);
            tv_match_content.setText(info.matchRuleIntr);
            fl_match_type_clock.setVisibility(View.GONE);
            fl_match_type_normal.setVisibility(View.VISIBLE);

            // complete is a fraction that is scaled and truncated. For example, 0.456 becomes
            // 45.6, then 45, which sets the bar and the percentage text.
            double percent = info.complete * 100;
            int progress = (int) percent;
            pb_match_progress.setProgress(progress);

            StringBuilder progressBuilder = new StringBuilder();
            progressBuilder.append("已完成 ");
            progressBuilder.append(DateTimeUtils.changeMetreToKmForMatch(info.finishTarget));
            progressBuilder.append("km");
            progressBuilder.append("   ");
            progressBuilder.append(progress);
            progressBuilder.append("%");
            // Only matchType 2 also shows elapsed time, formatted from useTime seconds by
            // secToTime.
            if (info.matchType == 2) {
                progressBuilder.append("   ");
                progressBuilder.append("用时 ");
                progressBuilder.append(DateTimeUtils.secToTime(info.useTime, true));
            }
            tv_match_progress.setText(progressBuilder.toString());

            StringBuilder targetBuilder = new StringBuilder();
            targetBuilder.append("目标 ");
            targetBuilder.append(DateTimeUtils.changeMetreToKmForMatch(info.targetDistance));
            targetBuilder.append("km");
            tv_match_target.setText(targetBuilder.toString());

            tv_match_remain_time.setText(info.remainDays + "");

            // A rank of zero or below is shown as 0.
            if (info.myRank <= 0) {
                tv_match_rank.setText("0");
            } else {
                tv_match_rank.setText(info.myRank + "");
            }

            tv_sport_mileage.setText(DateTimeUtils.changeMetreToKmForMatch(info.totalDistance));
            // The view only holds the suffix and the applicant count, for example "名 / 120". The
            // rank number itself goes in tv_match_rank.
            tv_match_number.setText("名 / " + info.haveApplyNum);
        }
    }

    /**
     * Line count of the full rule text at the view's width. ruleClick is true while the text is
     * expanded.
     */
    private int ruleTextLine;
    private boolean ruleClick = false;

    /**
     * Lays the text out off-screen with the view's own paint, width and a 1.2 line-spacing
     * multiplier to count its full lines. Text longer than one line gets an arrow toggle; shorter
     * text gets neither shadow nor arrow. ruleClick is reset here, so each rebuild starts
     * collapsed.
     */
    private void updateRuleTextView(final TextView textView, final String msg) {
        DynamicLayout dynamicLayout = new DynamicLayout(msg, textView.getPaint(),
                textView.getMeasuredWidth(), Layout.Alignment.ALIGN_NORMAL, 1.2f, 0, false);
        ruleTextLine = dynamicLayout.getLineCount();
        ruleClick = false;

        textView.setText(msg);
        if (ruleTextLine > 1) {
            ll_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ruleClick = !ruleClick;
                    // Expanded shows every counted line; collapsed caps the text at two lines.
                    textView.setMaxLines(ruleClick ? ruleTextLine : 2);
                    if (ruleClick) {
                        iv_rule_shadow.setVisibility(View.GONE);
                        iv_arrow.setImageResource(R.drawable.item_arrow_up);
                        // The up arrow gets 12 dp of top padding while expanded; the padding is
                        // cleared again on collapse.
                        iv_arrow.setPadding(0, UIHelper.dipToPx(activity, 12), 0, 0);
                    } else {
                        iv_rule_shadow.setVisibility(View.VISIBLE);
                        iv_arrow.setImageResource(R.drawable.item_arrow_down);
                        iv_arrow.setPadding(0, 0, 0, 0);
                    }
                }
            });
        } else {
            iv_rule_shadow.setVisibility(View.GONE);
            iv_arrow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

        // Dispatches on view id. The two URL cases open a web page only when info is set and the
        // URL is non-empty, so a missing URL makes the tap do nothing.
        switch (v.getId()) {
            case R.id.right_btn:
                activity.getShareInfo();
                break;
            case R.id.btn_check_detail:
                if (info != null && StringUtils.notEmpty(info.detailUrl)) {
                    UIHelper.startWebBrowser(activity, info.detailUrl);
                }
                break;
            case R.id.tv_apply_detail:
                if (info != null && StringUtils.notEmpty(info.applyUrl)) {
                    UIHelper.startWebBrowser(activity, info.applyUrl);
                }
                break;
        }
    }

    /**
     * Looks up every view field in the freshly inflated tree. It must be called after each
     * inflate, since the old references belong to the removed views.
     */
    private void initView(View view) {
        actionBar = (ImmersiveActionBar) view.findViewById(R.id.immersiveActionBar);
        iv_match_badge = (NetImageView) view.findViewById(R.id.iv_match_badge);
        tv_match_name = (TextView) view.findViewById(R.id.tv_match_name);
        tv_match_content = (TextView) view.findViewById(R.id.tv_match_content);
        btn_check_detail = (Button) view.findViewById(R.id.btn_check_detail);
        tv_my_club = (TextView) view.findViewById(R.id.tv_my_club);
        tv_apply_detail = (BGABadgeTextView) view.findViewById(R.id.tv_apply_detail);
        fl_match_type_normal = (RelativeLayout) view.findViewById(R.id.fl_match_type_normal);

        pb_match_progress = (ProgressBar) view.findViewById(R.id.pb_match_progress);
        tv_match_progress = (TextView) view.findViewById(R.id.tv_match_progress);
        tv_match_target = (TextView) view.findViewById(R.id.tv_match_target);
        tv_match_remain_time = (TextView) view.findViewById(R.id.tv_match_remain_time);
        tv_match_rank = (TextView) view.findViewById(R.id.tv_match_rank);
        tv_match_number = (TextView) view.findViewById(R.id.tv_match_number);
        tv_sport_mileage = (TextView) view.findViewById(R.id.tv_sport_mileage);

        fl_match_type_clock = (RelativeLayout) view.findViewById(R.id.fl_match_type_clock);
        hsv_clock_progress = (HorizontalScrollView) view.findViewById(R.id.hsv_clock_progress);
        pb_clock_progress = (MatchClockProgressBar) view.findViewById(R.id.pb_clock_progress);
        tv_clock_remain_time = (TextView) view.findViewById(R.id.tv_clock_remain_time);
        tv_clock_progress = (TextView) view.findViewById(R.id.tv_clock_progress);
        tv_clock_rules = (TextView) view.findViewById(R.id.tv_clock_rules);
        ll_arrow = (LinearLayout) view.findViewById(R.id.ll_arrow);
        iv_rule_shadow = (ImageView) view.findViewById(R.id.iv_rule_shadow);
        iv_arrow = (ImageView) view.findViewById(R.id.iv_arrow);

        tabLayout = (SmartTabLayout) view.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);

        flMatchMainHeader = (FrameLayout) view.findViewById(R.id.fl_match_main_header);
        tvMsgMatchRank = (TextView) view.findViewById(R.id.tv_msg_match_rank);

        appBarLayout = (AppBarLayout) view.findViewById(R.id.appBar);
        toolBar = (Toolbar) view.findViewById(R.id.toolBar);
    }

    /***********************************************************************
     *                            沉浸式状态栏
     ***********************************************************************/


    private void immersiveStatusBar() {

        // Status bar height in pixels. The action bar and toolbar are pushed down by it, because
        // the content is drawn under the status bar.
        int statusHeight = UIHelper.getStatusHeight(activity);

        // On Lollipop and later, the layout extends under the status bar, the window draws the bar
        // background itself, and that background is transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);

            actionBar.setPadding(0, statusHeight, 0, 0);
            toolBar.setPadding(0, statusHeight, 0, 0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // On KitKat, the translucent-status flag gives the same under-the-bar layout.
            actionBar.setPadding(0, statusHeight, 0, 0);
            toolBar.setPadding(0, statusHeight, 0, 0);
        }

        // The toolbar grows by the status height so its new top padding does not eat its content
        // area. For example, a 168 px toolbar with a 72 px status bar becomes 240 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams params = toolBar.getLayoutParams();
            params.height += statusHeight;
            toolBar.setLayoutParams(params);
        }

        // The collapsible range is the app bar height minus the pinned action bar and whichever of
        // the tab strip and rank line are visible. Alpha is the scrolled distance over that range:
        // range 400 at offset -200 gives 0.5, so the action bar fades in as the header scrolls
        // away.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getMeasuredHeight()
                        - actionBar.getMeasuredHeight()
                        - (tabLayout.getVisibility() == View.VISIBLE ? tabLayout.getMeasuredHeight() : 0)
                        - (tvMsgMatchRank.getVisibility() == View.VISIBLE ? tvMsgMatchRank.getMeasuredHeight() : 0);
                float alpha = (float) ((Math.abs(verticalOffset) * 1.0) / totalScrollRange);

                actionBar.setBackgroundColor(getColorWithAlpha(getColor(R.color.nav_bar_bg), alpha));
            }
        });
    }

    /**
     * 设置背景色透明度
     *
     * @param color 背景色
     * @param alpha 透明度
     */
    private static int getColorWithAlpha(int color, float alpha) {
        // Scales the colour's own alpha rather than replacing it, and keeps the RGB channels. For
        // example, 255 at 0.5 is 127.5, which rounds to 128.
        int a = Math.round(Color.alpha(color) * alpha);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(a, r, g, b);
    }

    private int getColor(int color) {
        return activity.getResources().getColor(color);
    }
}
