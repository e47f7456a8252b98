package com.alrelin.ui.act.manager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alrelin.R;
import com.alrelin.api.chat.WJChatManager;
import com.alrelin.api.chat.protocol.content.ContentAct;
import com.alrelin.api.chat.store.ActNewApplyMsgStore;
import com.alrelin.api.chat.store.ActNewMsgStore;
import com.alrelin.api.chat.store.ActivitySignCollectionFlagMsgStore;
import com.alrelin.api.data.activity.ActBaseInfoInfo;
import com.alrelin.api.data.activity.ActSignFlagMsgInfo;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.http.request.act.ShareStatisticsRequest;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.act.ManagerAddTeamActivity;
import com.alrelin.ui.act.dialog.PopupShareDetailDialog;
import com.alrelin.ui.linkman.ChoosePeopleActivity;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.ui.main.fragment.PopupShareDialog;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.badge.BadgeDotWidget;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.viewpager.PagerSlidingTabStrip;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动管理页面
 */

public class ActInfoManagerActivity extends WJBaseActivity {
    /**
     * Source-only marker for the two page constants. onCreate reads "page" as one of these values,
     * and initPager maps it to a pager index by subtracting PAGE_MESSAGE.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageType{}
    public static final int PAGE_MESSAGE = 4;//消息
    public static final int PAGE_MANAGER = 5;//管理
    /**
     * 0 means no page was requested. initPager then keeps the tab it picked from the new-apply
     * count.
     */
    private int page;//跳转时的默认次级管理页面

    private ViewPager vp;
    private PagerSlidingTabStrip tabs;
    private ArrayList<View> viewList;
    private int activity_id = 0;

    private HashMap newApplyUser = new HashMap<>();
    private HashMap newMsg = new HashMap<>();
    private HashMap newApplyUsers = new HashMap<>();

    private int newApplyCount;

    private ActBaseInfoInfo mActBaseInfo;
    private ActBaseInfoNewPage actBaseInfoPage;
    private ActApplyManagerPage actApplyManagerPage;//报名管理
    private ActTeamApplyManagerPage groupManagerPage;
    private BadgeDotWidget mShareDot;

    private boolean chargeAct;//是否收费活动
    /**
     * chargeAct is true only when howToPay is 2 or 3.
     */
    private int howToPay;//2、3 为收费模式

    /**
     * True only between onCreate and onDestroy, so cleanData clears the stores only while this
     * page is alive.
     */
    private boolean canCleanNewInfo = false;//是不是进入此页面才清理数据

    private ShareInfo shareInfo; //分享信息
    private int lastSelectedItemIndex;
    private int isGroupApply;//是否是小组/队伍报名

    /**
     * Types 36 and 37 reload the new-message badges and type 45 reloads the sign and collect dots.
     * Type 38, which cleanData posts, is not handled here, so clearing does not trigger another
     * refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SysMsgEvent event) {
        switch (event.type) {
            case 36:
            case 37:
                updateNewInfo();
                break;
            case 45:
                updateSignRedDotView();
                break;
        }
    }

    /**
     * Counts are read first, then shown, and the stores are cleared last, so the badges still show
     * what was read before the clear.
     */
    public void updateNewInfo() {
        getNewMsgInfo();
        showNewInfo();
        cleanData();
    }


    /**
     * 清理活动新消息
     * 此处注意前提条件，不要清理了活动消息，活动该页面没关闭，
     * 清理回导致新消息在次级管理页面没消失
     */
    public void cleanData() {
        if (canCleanNewInfo) {
            //清理新通知
            ActNewApplyMsgStore.shareInstance().cleanByActId(activity_id);
            ActNewMsgStore.shareInstance().cleanByActId(activity_id);
            //清理提示消息
            BusProvider.getDefault().post(new SysMsgEvent(38,null));
        }

    }

    /**
     * 是否代发起
     */
    public boolean isProxy() {
        return actBaseInfoPage.isProxy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_manager);
        immersiveActionBar.setDisplayHomeAsUp();
        Intent intent = getIntent();
        if (intent != null) {
            activity_id = intent.getIntExtra("activity_id",0);
            howToPay = intent.getIntExtra("howToPay",0);
            page = intent.getIntExtra("page",0);
            isGroupApply = intent.getIntExtra("isGroupApply",0);
        }
        chargeAct = howToPay == 2 || howToPay == 3;
        if (activity_id == 0) finish();
        setTitleView(R.string.tv_act_info_manager);
        immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the share info from the base-info page, not the shareInfo field. The popup
                // is skipped until the page has one.
                ShareInfo shareInfo = actBaseInfoPage.getShareInfo();
                if (shareInfo == null)return;
                new PopupShareDialog.Builder(ActInfoManagerActivity.this)
                        .id(activity_id)
                        .shareType(0)
                        .shareInfo(shareInfo)
                        .build()
                        .showPopupWindow();
            }
        });

        // Set before the first cleanData so the messages read on open are cleared once they are
        // shown.
        canCleanNewInfo = true;
        // getNewMsgInfo must run before initPager, which uses newApplyCount to choose the first
        // tab. initPager must run before showNewInfo and updateSignRedDotView, which need the tabs
        // and pages.
        getNewMsgInfo();
        initPager();
        showNewInfo();
        cleanData();
        updateSignRedDotView();

        // Registered after the pages exist, because the event handlers call into actBaseInfoPage.
        BusProvider.getDefault().register(this);

        // The share dot appears only until the highlight has been shown. ShareRedDotEvent type 2
        // hides it.
        if (!LocalStore.shareInstance().isShownCollectionHightLight()) {
            mShareDot = new BadgeDotWidget(this, immersiveActionBar.getRightBtn());
            mShareDot.setBadgeMargin(0, 10, 4, 0);
            mShareDot.show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        canCleanNewInfo = false;
        BusProvider.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent.ShareRedDotEvent event) {
        if (event.type == 2) {
            if (mShareDot != null) {
                mShareDot.hide();
            }
        }
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setActBaseInfo(ActBaseInfoInfo actBaseInfo) {
        this.mActBaseInfo = actBaseInfo;
    }

    public void reFreshApplyManagerList() {
        // initPager builds only one of the two pages, chosen by isGroupApply. The null checks skip
        // the one that was not built.
        if(isGroupApply == 0 && actApplyManagerPage != null)
        {
            actApplyManagerPage.refreshList();
        }

        if(isGroupApply == 1 && groupManagerPage != null)
        {
            groupManagerPage.refreshList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This switch is on resultCode, not requestCode.
        switch (resultCode){
            case 2:
                actBaseInfoPage.onResult(requestCode, resultCode, data);
                break;
            case 1:
                reFreshApplyManagerList();
                actBaseInfoPage.onResult(requestCode, resultCode, data);
                break;
            case ManagerAddTeamActivity.RESULT:
                reFreshApplyManagerList();
                break;
            case 393:
                reFreshApplyManagerList();
                break;
            case 1285:
            case 1286:
                actBaseInfoPage.onResult(requestCode, resultCode, data);
                break;
            // When the result carries a different apply mode, the new value is written into this
            // intent so onCreate rebuilds with the other manager page after recreate.
            case 0X0005:
                int isCrossApply = data.getExtras().getInt("isGroupApply");
                if(isCrossApply != isGroupApply)
                {
                    getIntent().putExtra("isGroupApply", isCrossApply);
                    this.recreate();
                }
                else
                {
                    actBaseInfoPage.reFreshList();
                }
                break;
            default:
                break;
        }
        // Checked apart from the switch, so a result can trigger both this refresh and a switch
        // case.
        if (requestCode == 2304) {
            actBaseInfoPage.reFreshList();
            reFreshApplyManagerList();
        }

        // The forward popup opens only for a positive ID, and only after setShareInfo and
        // setActBaseInfo have both been called.
        if (resultCode == RESULT_OK && requestCode == ChoosePeopleActivity.REQUEST_PEOPLE) {//转发
            long id = data.getLongExtra("ID", 0);
            int type = data.getIntExtra("type", 0);
            if (id > 0 && shareInfo != null && mActBaseInfo != null) {
                PopupShareDetailDialog shareDialog = new PopupShareDetailDialog(ActInfoManagerActivity.this, shareInfo);
                shareDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                    @Override
                    public void onEventClick(PopupObject data) {
                        //分享统计
                        ShareStatisticsRequest.statistics(0, 0, activity_id);
                        ContentAct actContent = new ContentAct();
                        actContent.actID = activity_id;
                        actContent.detail = shareInfo.desc;
                        actContent.image = shareInfo.thumb;
                        actContent.title = shareInfo.title;
                        // The title, text and image come from the shareInfo field, but the link
                        // comes from the base info.
                        actContent.url = mActBaseInfo.detailUrl;
                        WJChatManager.shareInstance().sendActivity(actContent, id, type);
                        UIHelper.ToastShareSuccess(ActInfoManagerActivity.this, R.string.forward_success);
                    }
                });
                shareDialog.showPopupWindow();
            }
        }
    }

    private void initPager() {
        vp = (ViewPager) findViewById(R.id.vp_list_view);
        tabs = (PagerSlidingTabStrip) findViewById(R.id.top_taps);
        tabs.setTextColor(0xFF8E8E8E);
        tabs.setShouldExpand(true);

        tabs.setTextSize(UIHelper.dipToPx(this, 16));

        tabs.setLightTextColor(0xFF3ED1A5);
        tabs.setIndicatorTextColor(true);
        // indicator color
        tabs.setIndicatorColor(0xFF3ED1A5);

        tabs.setUnderlineHeight(2);
        tabs.setUnderlineColor(0);

        viewList = new ArrayList<>();
        actBaseInfoPage = new ActBaseInfoNewPage(this, activity_id);
        viewList.add(actBaseInfoPage.getView());
        if(isGroupApply==1) {
            groupManagerPage=new ActTeamApplyManagerPage(this, activity_id,chargeAct, navi);
            viewList.add(groupManagerPage.getView());
        } else {
            actApplyManagerPage = new ActApplyManagerPage(this, activity_id, chargeAct, navi);
            viewList.add(actApplyManagerPage.getView());
        }

        vp.setAdapter(new ViewPagerAdapter(viewList));
        tabs.setViewPager(vp);

        tabs.setOnPageChangeListener(getOnPageChangeListener());

        // Opens on the manager tab (1) when there are new applies, else on the info tab (0).
        int item = newApplyCount > 0 ? 1 : 0;
        lastSelectedItemIndex = item;
        vp.setCurrentItem(item);
        if(page!=0) {
            // A requested page overrides that choice. For example, PAGE_MESSAGE 4 gives index 0
            // and PAGE_MANAGER 5 gives index 1.
            vp.setCurrentItem(page-PAGE_MESSAGE);
        }
    }

    public void getNewMsgInfo() {
        newApplyCount = ActNewApplyMsgStore.shareInstance().getApplyCountByActId(activity_id);
        newApplyUser = ActNewApplyMsgStore.shareInstance().getApplyUsersByActId(activity_id);
        // Counts for all activities. showNewInfo only checks whether this activity_id is a key.
        newMsg = ActNewMsgStore.shareInstance().getNewMsgCountGroupByAct();
        newApplyUsers = ActNewApplyMsgStore.shareInstance().getApplyUsersByActId(activity_id);
    }

    /**
     * Only turns dots on. onPageSelected turns a tab's dot off when that tab is left.
     */
    public void showNewInfo() {
        //管理
        if (newApplyCount > 0) {
            tabs.getRoundDotView(1).setRedDotViewWithText(newApplyCount);
            tabs.getRoundDotView(1).setVisibility(View.VISIBLE);
        }
        //消息
        if (newMsg.size() > 0 && newMsg.containsKey(activity_id)) {
            tabs.getRoundDotView(0).setVisibility(View.VISIBLE);
        }


        //消息列表页面
        actBaseInfoPage.updateNewInfo();

        //参加管理
        reFreshApplyManagerList();
    }

    public void updateSignRedDotView() {
        // Sign data is type 3. Collect data is type 1, or type 2 when there is no type 1.
        ActSignFlagMsgInfo signColectData = ActivitySignCollectionFlagMsgStore.shareInstance().getMsgByActId(activity_id, 3);
        ActSignFlagMsgInfo collectData = ActivitySignCollectionFlagMsgStore.shareInstance().getMsgByActId(activity_id, 1);
        if (collectData == null) {
            collectData = ActivitySignCollectionFlagMsgStore.shareInstance().getMsgByActId(activity_id, 2);
        }
        actBaseInfoPage.setSignCollectInfo(collectData,signColectData);
    }

    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Skips when the tabs or the previous tab's dot are not there yet.
                if (tabs == null || tabs.getRoundDotView(lastSelectedItemIndex) == null){
                    return;
                }
                //隐藏上次选中页的红点
                tabs.getRoundDotView(lastSelectedItemIndex).setVisibility(View.GONE);

                if (position == 1){
                   reFreshApplyManagerList();
                }

                lastSelectedItemIndex = position;
            }
        };
    }

    public void setCurrentItem(int index) {
        vp.setCurrentItem(index);
    }

    public void sharePopup() {
        new PopupShareDialog.Builder(this)
                .id(activity_id)
                .shareType(0)
                .shareInfo(actBaseInfoPage.getShareInfo())
                .build()
                .showPopupWindow();
    }

    private class ViewPagerAdapter extends PagerAdapter {
        /**
         * Two titles, one for each of the two views that initPager always adds, in the same order.
         */
        private final String[] TITLES = {getResources().getString(R.string.act_base_info),
                getResources().getString(R.string.act_signup_manager)};
        public List<View> mListViews;

        public ViewPagerAdapter(List<View> mListViews) {
            super();
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(View view, int position, Object object) {
            ((ViewPager) view).removeView(mListViews.get(position));
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public Object instantiateItem(View view, int position) {
            ((ViewPager) view).addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's object is its own view, so the two are compared by identity.
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

    }


}
