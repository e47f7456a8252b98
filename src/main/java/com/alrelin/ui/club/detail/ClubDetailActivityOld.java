package com.alrelin.ui.club.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alrelin.R;
import com.alrelin.api.chat.ChatObserverUtils;
import com.alrelin.api.chat.store.ClubMsgCountStore;
import com.alrelin.api.chat.store.ClubNewAblumMsgStore;
import com.alrelin.api.chat.store.ClubNoteMsgStore;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.album.AlbumInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.club.ClubMsgCountNotifyInfo;
import com.alrelin.api.data.club.ClubNewAblumMsgInfo;
import com.alrelin.api.data.club.NoticeInfo;
import com.alrelin.api.data.constants.ClubRoleType;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.sys.WJUploadInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.club.ClubDetailRequest;
import com.alrelin.api.http.request.club.ClubInviteInfoRequest;
import com.alrelin.api.http.request.club.ClubMemberJoinRequest;
import com.alrelin.api.http.request.club.ClubMemberQuitRequest;
import com.alrelin.api.http.request.club.ClubNoticeRequest;
import com.alrelin.api.http.request.club.ClubSetCoverRequest;
import com.alrelin.api.http.request.upload.UploadImageRequest;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.image.seletor.ImageSelectorUtils;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.ui.main.fragment.InviteClubDialog;
import com.alrelin.utils.LevelUtil;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.BlurNetimageView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.TabPage;
import com.alrelin.widget.draglayout.DragTopLayout;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.BasePopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupClubGuideWidget;
import com.alrelin.widget.popup.dialog.PopupClubNoticeWidget;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidgetNew;
import com.alrelin.widget.titlebar.ImmersiveActionBar;
import com.alrelin.widget.viewpager.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClubDetailActivityOld extends WJBaseActivity implements View.OnClickListener {
    private ViewHolder vh;
    private ClubInfo info;

    private DragTopLayout mDragLayout;

    private int clubId;
    private int hasTip = 0;

    private PagerSlidingTabStrip tabs;
    private ViewPager vp;

    private Activity ctx;
    private LayoutInflater inflater;

    private ArrayList<View> viewList;
    private ClubIndexPage indexPage;
    private ClubActPage actPage;
    private ClubAlbumPage albumPage;
    private ClubTravelPage travelPage;
    private ClubDynamicPage dynamicPage;

    private HashMap<Long, String> checkedActivities;
    private ArrayList<TabPage> tableList;

    private PopupClubNoticeWidget mClubNoticeWidget;
    private PopupClubGuideWidget clubGuidePopup;

    private ClubMsgCountNotifyInfo mNotifyInfo;

    private ClubDetailRequest detailReq = new ClubDetailRequest();
    private ClubMemberQuitRequest quitReq = new ClubMemberQuitRequest();
    private ClubMemberJoinRequest joinReq = new ClubMemberJoinRequest();
    private ClubNoticeRequest noticeReq = new ClubNoticeRequest();
    private ClubInviteInfoRequest mInviteInfoRequest;

    private static final int sRequestDetails = 1, sRequestJoin = 2, sRequestQuit = 3, sRequestNotice = 4,
            sRequestInviteInfo = 6;

    private ShareInfo mShareInfo;

    private boolean msgFromClient = false;

    // 标记是否已经有未读信息了，onPause的时候如果有未读信息就杀不读信息数据
    private boolean hasUnReadInfo;

    private boolean bCleanNoteData = false;
    private boolean bNoteDataInited = false;
    private boolean bHasNewNotice = false;
    private boolean bHasSeemDynamicPage = false;
    private AtomicInteger clearActRedDot = new AtomicInteger(2);
    private AtomicInteger clearAlbumRedDot = new AtomicInteger(3);

    private boolean isUpdateNewAct, isUpdateNewAlbum;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SysMsgEvent sysMsgEvent) {
        switch (sysMsgEvent.type) {
            case 33:
                if (msgFromClient) {
                    msgFromClient = false;
                } else {
                    if (isUpdateNewActRedDot()) {
                        actPage.updateData();
                    }
                }
                break;
            case 34:
                if (msgFromClient) {
                    msgFromClient = false;
                } else {
                    if (isUpdateNewAlbumRedDot()) {
                        albumPage.updateData();
                    }
                }
                break;
            case 40:
                updateNewAct();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_club_detail);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            info = (ClubInfo) extras.getSerializable("info");
            clubId = extras.getInt("clubId");
            mNotifyInfo = (ClubMsgCountNotifyInfo) extras.getSerializable("notifyInfo");
            hasTip = 0;
        }

        if (info == null && clubId == 0) {
            finish();
            return;
        }

        inflater = getLayoutInflater();

        if (null != info) {
            clubId = info.clubID;
        }

        ctx = this;
        checkedActivities = LocalStore.shareInstance().getCheckedActList();


        initView();
        initEvents();

        addRequest(detailReq);
        addRequest(quitReq);
        addRequest(joinReq);
        addRequest(noticeReq);

        detailReq();
        noticeReq();

        BusProvider.getDefault().register(this);

        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        super.onNewIntent(intent);

        bHasNewNotice = intent.hasExtra("NoticeInfo");

        if (bHasNewNotice) {
            final NoticeInfo notice = (NoticeInfo) intent.getSerializableExtra("NoticeInfo");

            if (notice == null) {
                return;
            }

            if (mClubNoticeWidget == null) {
                mClubNoticeWidget = getClubNoticeWidget();
            }
            if (mClubNoticeWidget.isShowPopup()) {
                mClubNoticeWidget.dismiss();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    mClubNoticeWidget.showNotice(notice).show();
                    bHasNewNotice = false;
                }
            }, 400);
        }
    }

    private void detailReq() {
        if (info != null) {
            detailReq(info.clubID);
        } else {
            if (clubId > 0) {
                detailReq(clubId);
            }
        }
    }

    private boolean isUpdateNewActRedDot() { // 更新红点
        if (tabs != null && tabs.getRoundDotView(1) != null) {
            ArrayList<ClubMsgCountNotifyInfo> allMsgNotify = ClubMsgCountStore.shareInstance().getNewMsgClubList();
            if (null != allMsgNotify && allMsgNotify.size() > 0) {
                if (mNotifyInfo != null && hasTip < 2) {
                    hasTip++;
                    if (mNotifyInfo.numCounter > 0) {
                        tabs.getRoundDotView(1).setRedDotViewWithText(mNotifyInfo.numCounter);
                        tabs.getRoundDotView(1).setVisibility(View.VISIBLE);
                        hasUnReadInfo = true;
                        return true;
                    }
                } else {
                    for (ClubMsgCountNotifyInfo item : allMsgNotify) {
                        if (item.clubId == clubId && item.numCounter > 0) {
                            tabs.getRoundDotView(1).setRedDotViewWithText(item.numCounter);
                            tabs.getRoundDotView(1).setVisibility(View.VISIBLE);
                            hasUnReadInfo = true;
                            return true;
                        }
                    }
                }
            } else {
                tabs.getRoundDotView(1).setVisibility(View.GONE);
            }
        }

        return false;
    }

    private boolean isUpdateNewAlbumRedDot() {
        if (tabs != null && tabs.getRoundDotView(2) != null) {
            ArrayList<ClubMsgCountNotifyInfo> allMsgNotify = ClubMsgCountStore.shareInstance().getNewMsgClubList();
            if (null != allMsgNotify && allMsgNotify.size() > 0) {
                if (mNotifyInfo != null && mNotifyInfo.pointMaker == 1 && hasTip < 2) {
                    hasTip++;
                    tabs.getRoundDotView(2).setVisibility(View.VISIBLE);
                    hasUnReadInfo = true;
                    return true;
                }
                final ArrayList<ClubMsgCountNotifyInfo> allMsgNotifyCopy = new ArrayList<>(allMsgNotify);
                for (ClubMsgCountNotifyInfo item : allMsgNotifyCopy) {
                    if (item.clubId == clubId) {
                        if (item.pointMaker == 1) {
                            tabs.getRoundDotView(2).setVisibility(View.VISIBLE);
                            hasUnReadInfo = true;
                            return true;
                        }
                        break;
                    }
                }
            } else {
                tabs.getRoundDotView(2).setVisibility(View.GONE);
            }
        }

        return false;
    }

    private void updateNewAct() {
    }

    private void updateNewAblum() {
        ArrayList<ClubNewAblumMsgInfo> newAblumlist = ClubNewAblumMsgStore.shareInstance().getAllNewAblumList();
        ArrayList<AlbumInfo> list = new ArrayList<>();
        list.addAll(albumPage.getAdapter().getDataList());
        for (Object item : albumPage.getAdapter().getDataList()
                ) {
            for (ClubNewAblumMsgInfo item1 : newAblumlist) {
                if (item1.clubId == clubId && ((AlbumInfo) item).albumID == item1.ablumId) {
                    ((AlbumInfo) item).is_read = item1.isRead;
                }
            }
        }

        albumPage.getAdapter().clear();
        albumPage.getAdapter().addAll(list);
        albumPage.getAdapter().notifyDataSetChanged();

    }


    @Override
    protected void onResume() {
        super.onResume();
        vh.noticeBar.startAutoScroll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (hasUnReadInfo) {
            if (clearActRedDot.get()==0) {
                tabs.getRoundDotView(1).setVisibility(View.GONE);
            }
            if (clearAlbumRedDot.get()==0) {
                tabs.getRoundDotView(2).setVisibility(View.GONE);
            }
        }
        vh.noticeBar.stopAutoScroll();
    }

    private void quitReq() {
        quitReq.setClubId(info.clubID);
        quitReq.setRequestType(sRequestQuit);
        quitReq.setOnResponseListener(this);
        quitReq.executePost(true);
    }

    private void joinReq(String content) {
        joinReq.setClubId(info.clubID);
        joinReq.setInfo(content);
        joinReq.setRequestType(sRequestJoin);
        joinReq.setOnResponseListener(this);
        joinReq.executePost(true);
    }

    private void noticeReq() {
        if (info != null) {
            clubId = info.clubID;
        }
        noticeReq.clubId = clubId;
        noticeReq.flag = 0;
        noticeReq.setRequestType(sRequestNotice);
        noticeReq.setOnResponseListener(this);
        noticeReq.execute();
    }

    private void initEvents() {
        vh.memberCount.setOnClickListener(this);

        vh.noticeBar.setListener(new ClubNoticeView.NoticeSelectListener() {

            @Override
            public void onNoticeSelect(int position, NoticeInfo noticeInfo) {
                clickNotice(position, noticeInfo);
            }
        });

        vh.ll_join_club.setOnClickListener(this);
        vh.clubId.setOnClickListener(this);
        vh.lvIcon.setOnClickListener(this);
        vh.clubBg.setOnClickListener(this);

        vh.btnInvite.setOnClickListener(this);
    }

    private void detailReq(int clubId) {
        detailReq.setClubId(clubId);
        detailReq.setRequestType(sRequestDetails);
        detailReq.setOnResponseListener(this);
        detailReq.executePost(true);
    }

    private void initView() {
        vh = new ViewHolder();

        vh.immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        vh.immersiveActionBar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        vh.immersiveActionBar.getTitleTv().setVisibility(View.INVISIBLE);
        vh.immersiveActionBar.setDisplayHomeAsUp(this);
        mDragLayout = (DragTopLayout) findViewById(R.id.AppWidget);
        mDragLayout.setOverDrag(false);

        int collapseOffset = Build.VERSION.SDK_INT >= 19
                ? UIHelper.dipToPx(this, 50.0f)
                : UIHelper.dipToPx(this, 50.0f);

        mDragLayout.setCollapseOffset(collapseOffset);

        mDragLayout.listener(new DragTopLayout.SimplePanelListener() {
            @Override
            public void onPanelStateChanged(DragTopLayout.PanelState panelState) {
                if (panelState == DragTopLayout.PanelState.COLLAPSED) {
                    vh.immersiveActionBar.setBackgroundColor(getResources().getColor(R.color.white));
                    vh.immersiveActionBar.getTitleTv().setVisibility(View.VISIBLE);
                } else {
                    vh.immersiveActionBar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    vh.immersiveActionBar.getTitleTv().setVisibility(View.INVISIBLE);
                }
            }
        });

        vh.noticeBar = (ClubNoticeView) findViewById(R.id.noticeBar);
        vh.clubTitle = (TextView) findViewById(R.id.text_club_title);
        vh.clubBg = (BlurNetimageView) findViewById(R.id.club_bg);
        vh.clubIcon = (NetImageView) findViewById(R.id.clubIcon);
        vh.lvIcon = (NetImageView) findViewById(R.id.lvIcon);
        vh.slogan = (TextView) findViewById(R.id.slogan);
        vh.memberCount = (TextView) findViewById(R.id.memberCount);
        vh.clubId = (TextView) findViewById(R.id.clubId);
        vh.btnInvite = findViewById(R.id.btnInvite);

        vh.ll_join_club = (LinearLayout) findViewById(R.id.ll_join_club);

        if (Build.VERSION.SDK_INT >= 11) {
            vh.ll_join_club.setAlpha(0.8f);
        }

        if (info == null) {
            return;
        }

        initPager(this);

        vh.immersiveActionBar.setTitle(info.title);
        vh.clubTitle.setText(info.title);
        vh.clubIcon.load160X160Image(info.logo, 20);
        vh.clubBg.load360x180Image(info.getWallPaperCus());
        vh.lvIcon.setImageResource(LevelUtil.getClubLevelResIdWithZero(info.badge));
        vh.clubId.setText("ID " + info.clubNo);
        vh.memberCount.setText("" + info.memberCount);
        vh.slogan.setText(info.slogan);
        updateTitleButtonByRole(info.roleType);
    }

    private void initPager(final Context context) {
        vp = (ViewPager) findViewById(R.id.vp_list_view);
        tabs = (PagerSlidingTabStrip) findViewById(R.id.top_taps);

        tabs.setTextColor(0xFF8E8E8E);
        tabs.setShouldExpand(true);
        tabs.setTextSize(UIHelper.dipToPx(context, 16));
        tabs.setLightTextColor(0xFF3ED1A5);
        tabs.setIndicatorTextColor(true);
        tabs.setIndicatorColor(0xFF3ED1A5);
        tabs.setUnderlineHeight(2);
        tabs.setUnderlineColor(Color.TRANSPARENT);

        viewList = new ArrayList<View>();
        tableList = new ArrayList<>();

        indexPage = new ClubIndexPage(context, info);

        joinReq.setOnResponseListener(this);

        indexPage.setClubMemberJoinRequest(joinReq);

        viewList.add(indexPage.getView());
        tableList.add(indexPage);

        actPage = new ClubActPage(context, info);
        actPage.setUpdateUiListener(new ClubDetailActivity.UpdateUiListener() {
            @Override
            public void updateUi() {
                isUpdateNewAct = true;
                clearActRedDot.decrementAndGet();
                updateNewAct();
                if (!isUpdateNewActRedDot()) {
                    return;
                }
                clearActRedDot.decrementAndGet();
                if (isUpdateNewAct && isUpdateNewAlbum && clubId > 0) {
                    msgFromClient = true;
                }
                if (clearActRedDot.get() <= 0) {
                    ClubMsgCountStore.shareInstance().cleanAct(clubId, false);
                }
            }
        });
        actPage.setDraglayout(mDragLayout);
        viewList.add(actPage.getView());
        tableList.add(actPage);

        albumPage = new ClubAlbumPage(context, info);
        albumPage.setUpdateUiListener(new ClubDetailActivity.UpdateUiListener() {
            @Override
            public void updateUi() {
                isUpdateNewAlbum = true;
                clearAlbumRedDot.decrementAndGet();
                if (!isUpdateNewAlbumRedDot()) {
                    return;
                }
                clearAlbumRedDot.decrementAndGet();
                updateNewAblum();
                if (isUpdateNewAct && isUpdateNewAlbum && clubId > 0) {
                    msgFromClient = true;
                }
                if (clearAlbumRedDot.get() <= 0) {
                    ClubMsgCountStore.shareInstance().cleanAlbum(clubId, false);
                }
            }
        });
        albumPage.setDraglayout(mDragLayout);
        viewList.add(albumPage.getView());
        tableList.add(albumPage);

        travelPage = new ClubTravelPage(context, info);
        travelPage.setUpdateUiListener(new ClubDetailActivity.UpdateUiListener() {
            @Override
            public void updateUi() {
                bNoteDataInited = true;
                if (ClubNoteMsgStore.shareInstance().hasExist(clubId) > 0
                        && tabs.getRoundDotView(3) != null) {
                    tabs.getRoundDotView(3).setVisibility(View.VISIBLE);
                    if (lastSelectedItemIndex == 3) {
                        bCleanNoteData = true;
                    }
                }
            }
        });
        travelPage.setDraglayout(mDragLayout);
        viewList.add(travelPage.getView());
        tableList.add(travelPage);

        dynamicPage = new ClubDynamicPage(context, info);
        dynamicPage.setDraglayout(mDragLayout);
        viewList.add(dynamicPage.getView());
        tableList.add(dynamicPage);

        ViewPagerAdapter adapter = new ViewPagerAdapter(viewList);
        vp.setAdapter(adapter);
        /**
         * 设置ViewPager预加载页面数量
         */
        vp.setOffscreenPageLimit(4);

        tabs.setViewPager(vp);

        tabs.setOnPageChangeListener(getOnPageChangeListener());

        adapter.notifyDataSetChanged();

        vp.setCurrentItem(1);

        checkTabs.put(1, "");
        lastSelectedItemIndex = 1;
    }

    private HashMap<Integer, String> checkTabs = new HashMap<>(4);
    /**
     * 最后一次切换的index
     */
    private int lastSelectedItemIndex;

    public ViewPager.OnPageChangeListener getOnPageChangeListener() {

        return new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (tabs != null && tabs.getRoundDotView(lastSelectedItemIndex) != null) {
                    tabs.getRoundDotView(lastSelectedItemIndex).setVisibility(View.GONE);
                }
                if (!checkTabs.containsKey(position)) {
                    if (position == 1) {
                        clearActRedDot.decrementAndGet();
                    }
                    if (position == 2) {
                        clearAlbumRedDot.decrementAndGet();
                    }
                }
                checkTabs.put(position, "");
                lastSelectedItemIndex = position;
                if (tabs != null && tabs.getRoundDotView(position) != null) {
                    tabs.getRoundDotView(position).setVisibility(View.GONE);
                }

                for (TabPage item : tableList) {
                    item.onStop();
                }

                if (tableList.get(position) != null) {
                    tableList.get(position).onResume();
                }

                if (position == 3 && bNoteDataInited) {
                    bCleanNoteData = true;
                }
                if (position == 4) {
                    bHasSeemDynamicPage = true;
                }

            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnInvite:
                if (null == mShareInfo) {
                    fetchShareInfo();
                } else {
                    shareClub(mShareInfo);
                }
                break;
            case R.id.left_btn:
                finish();
                break;
            case R.id.club_bg:
                if (info == null || info.roleType <= ClubRoleType.TYPE_MENMBER) {
                    return;
                }
                PopupListDialogWidgetNew pldwn = new PopupListDialogWidgetNew.Builder(this)
                        .addItem(getString(R.string.change_act_cover))
                        .build();
                pldwn.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

                    @Override
                    public void onEventClick(PopupObject popupObject) {
                        ImageSelectorUtils.getSinglePictureAndCrop(ClubDetailActivityOld.this, 1500, 1500);
                    }
                });
                pldwn.showPopupWindow(android.R.id.content);
                break;
            case R.id.right_btn:
                if (null == info) {
                    return;
                }

                if (info.roleType > ClubRoleType.TYPE_MENMBER) {
                    UIHelper.startClubManager(this, info);
                } else {
                    UIHelper.startWatchClubProfile(this, info);
                }
                break;
            case R.id.ll_join_club:
                if (info.roleType == ClubRoleType.TYPE_NO_MENMBER) {
                    if (info.needJoinCheck == ClubInfo.TYPE_NEED_CHECK) {
                        showPopupInputDialog();
                        return;
                    }
                    joinReq("");
                }
                break;
            case R.id.clubId:
                if (info != null) {
                    UtilTool.copyClubId(String.valueOf(info.clubNo));
                }
                break;
            case R.id.memberCount:
                if (null == info) {
                    return;
                }

                if (info.roleType > ClubRoleType.TYPE_MENMBER) {
                    UIHelper.startClubMemberStatsActivity(this, info.clubID);
                } else if (info.roleType == ClubRoleType.TYPE_NO_MENMBER) {
                    PopupDialogWidget pdw = new PopupDialogWidget(this);
                    pdw.setTitle(R.string.prompt);
                    pdw.setMessage(R.string.look_club_not_club_member_tips);
                    pdw.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

                        @Override
                        public void onEventClick(PopupObject popupObject) {
                            if (info.needJoinCheck == ClubInfo.TYPE_NEED_CHECK) {
                                showPopupInputDialog();
                                return;
                            }

                            joinReq("");
                        }
                    });
                    pdw.showPopupWindow();
                } else {
                    UIHelper.startClubMemberListActivity(this, info);
                }
                break;
            case R.id.lvIcon:
                if (null == info) {
                    return;
                }
                UIHelper.startWeb4LevelInfo(this, info.badgeUrl);
                break;
        }
    }

    private void clickNotice(int p, NoticeInfo i) {
        if (info == null || info.roleType <= ClubRoleType.TYPE_NO_MENMBER || i == null) {
            return;
        }

        if (i.noticeId == -1) {
            if (info.roleType > ClubRoleType.TYPE_MENMBER) {
                UIHelper.startClubNoticeList(this, info, new ArrayList<NoticeInfo>());
            }
            return;
        }

        if (info.roleType > ClubRoleType.TYPE_MENMBER) {
            UIHelper.startClubNoticeList(this, info, vh.noticeBar.getNoticeInfos());
        } else {
            if (mClubNoticeWidget == null) {
                mClubNoticeWidget = getClubNoticeWidget();
            }
            mClubNoticeWidget.showNotice(i).show();
        }
    }

    public void updateMemberCount(int count) {
        vh.memberCount.setText(":" + count);
        System.out.println("俱乐部人数::::1:" + info.memberCount);
        if (info != null && info.roleType >= ClubRoleType.TYPE_MENMBER) {
            BusProvider.getDefault().post(new BusEvent.ClubEvent(info.clubID, 1));
        }
    }

    @Override
    public void onFailure(BaseResponse r) {
        if (r.getRequestType() == sRequestInviteInfo) {
            UIHelper.ToastErrorMessage(ctx, R.string.error_fetch_club_invite_info);
            return;
        }
        super.onFailure(r);
    }

    @Override
    public void onSuccess(BaseResponse r) {
        super.onSuccess(r);
        if (r.getStatus() != 1) {
            UIHelper.ToastErrorMessage(ctx, r.getError_msg());
            return;
        }

        if (r.getRequestType() == sRequestDetails) {
            ClubInfo id = (ClubInfo) (r.getData());
            if (id == null) {
                return;
            }

            if (info != null) {
                info.title = id.title;
                info.logo = id.logo;
                info.memberCount = id.memberCount;
                info.slogan = id.slogan;
                info.roleType = id.roleType;
                info.description = id.description;
                info.needJoinCheck = id.needJoinCheck;
                indexPage.onMemberChange();

                info.badge = id.badge;
                info.payeeType = id.payeeType;
                info.cityID = id.cityID;
                info.cityName = id.cityName;
                info.province = id.province;
                info.features = id.features;
                info.score = id.score;
                info.payeeType = id.payeeType;
                info.activityCount = id.activityCount; // 活动
                info.joinCount = id.joinCount; // 加入
                info.wallPaperCus = id.wallPaperCus; // 背景图
            } else {
                info = id;
                initPager(this);
            }

            if (!isFinishing() && LocalStore.shareInstance().getClubGuideShow() == 0) {
                checkClubGuard();
            }

            checkMemberStatsTips();
            indexPage.onMemberChange();
            vh.immersiveActionBar.setTitle(info.title);
            vh.clubIcon.load160X160Image(info.logo, 10);
            vh.clubId.setText("ID  "+info.clubNo);
            vh.clubTitle.setText(info.title);
            vh.clubBg.load360x180Image(info.getWallPaperCus());
            vh.memberCount.setText("" + info.memberCount);
            vh.slogan.setText(info.slogan);
            vh.lvIcon.setImageResource(LevelUtil.getClubLevelResIdWithZero(info.badge));

            updateTitleButtonByRole(info.roleType);
        } else if (r.getRequestType() == sRequestJoin || r.getRequestType() == 5) {
            // 申请加入的状态
            if (info.needJoinCheck == ClubInfo.TYPE_NEED_CHECK) {               //申请成功否
                UIHelper.ToastGoodMessage(ctx, "您已成功提交加入申请，请等待管理员审核");
            } else {
                BusProvider.getDefault().post(new BusEvent.ClubEvent(info.clubID, 1));
                UIHelper.ToastGoodMessage(ctx, "加入成功");
                info.roleType = ClubRoleType.TYPE_MENMBER;
                info.memberCount++;
                indexPage.onMemberChange();
                vh.memberCount.setText(":" + info.memberCount);
                updateTitleButtonByRole(info.roleType);
                if (r.getRequestType() == 5) {
                    UIHelper.startGroupChat(this, joinReq.getGroupId());
                }
            }
        } else if (r.getRequestType() == sRequestQuit) {
            BusProvider.getDefault().post(new BusEvent.ClubEvent(info.clubID, 2));
            info.roleType = ClubRoleType.TYPE_NO_MENMBER;
            info.memberCount--;
            indexPage.onMemberChange();
            vh.memberCount.setText(":" + info.memberCount);
            updateTitleButtonByRole(info.roleType);
            ClubNoteMsgStore.shareInstance().removeByClubId(info.clubID);
        } else if (r.getRequestType() == sRequestNotice) {
            TableList list = (TableList) r.getData();
            final ArrayList<NoticeInfo> noticeList = new ArrayList<>();
            for (NoticeInfo n : (ArrayList<NoticeInfo>) (ArrayList) list.getArrayList()) {
                noticeList.add(n);
            }
            if (noticeList.size() == 0) {
                NoticeInfo i = new NoticeInfo();
                i.noticeId = -1;
                i.content = getResourcesData(R.string.msg_club_no_notify);
                noticeList.add(i);
            }
            vh.noticeBar.setupNotice(noticeList);
        } else if (r.getRequestType() == sRequestInviteInfo) {
            mShareInfo = (ShareInfo) r.getData();
            shareClub(mShareInfo);
        }
    }

    private void updateTitleButtonByRole(int roleType) {
        if (roleType > ClubRoleType.TYPE_MENMBER) {
            vh.immersiveActionBar.setRightBtn(R.string.manager, this);
            vh.ll_join_club.setVisibility(View.GONE);
        } else if (roleType == ClubRoleType.TYPE_MENMBER) {
            immersiveActionBar.setRightBtnIcon(R.drawable.club_detail, this);
            vh.ll_join_club.setVisibility(View.GONE);
        } else if (roleType == ClubRoleType.TYPE_NO_MENMBER) {
            vh.ll_join_club.setVisibility(View.VISIBLE);
            immersiveActionBar.setRightBtnIcon(R.drawable.club_detail, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 3841) {
            albumPage.updateData();
        }

        if (requestCode == 242) {
            if (albumPage != null) {
                albumPage.updateDataWithNoManual();
            }
        }


        if (ImageSelectorUtils.isImagaSelectorResult(requestCode)) {
            String path = ImageSelectorUtils.parseSinglePictureActivityResult(requestCode, resultCode, data);
            if (StringUtils.notEmpty(path)) {
                uploadClubCover(path);
            }
            return;
        }

        if (data == null) {
            return;
        }

        Bundle extras = data.getExtras();

        if (extras == null) {
            return;
        }
        boolean isUpdate = extras.getBoolean("update");

        if (!isUpdate) {
            return;
        }

        if (resultCode == 1) { // 消息更新
            noticeReq();
        } else if (resultCode == 2) { // 成员变化
            if (info != null) {
                detailReq(info.clubID);
            } else {
                if (clubId > 0) {
                    detailReq(clubId);
                }
            }
        } else if (resultCode == 3) { // 相册变化
            if (albumPage != null) {
                albumPage.updateData();
            }
        } else if (resultCode == 4) { // 活动报名详情
            if (actPage != null) {
                actPage.updateData();
            }
        }
    }

    /**
     * 俱乐部编辑能力 上传俱乐部封面
     */
    private void uploadClubCover(String imagePath) {
        final UploadImageRequest request = new UploadImageRequest(2);
        addRequest(request);
        request.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
            @Override
            public void onSuccess(BaseResponse response) {
                dialog.dismiss();
                WJUploadInfo uploadInfo = (WJUploadInfo) response.getData();
                if (uploadInfo == null) {
                    return;
                }
                setClubCover(uploadInfo.getUrl());
            }

            @Override
            public void onFailure(BaseResponse response) {
                dialog.dismiss();
                UIHelper.ToastErrorMessage(null, R.string.msg_upload_club_cover_fail);
            }
        });
        request.setFilename(imagePath);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        request.executePost();
        addRequest(request);
    }

    /**
     * 设置Club封面
     */
    private void setClubCover(String url) {
        if (info == null || info.clubID == 0) {
            dialog.dismiss();
            return;
        }

        final ClubSetCoverRequest request = new ClubSetCoverRequest(url, info.clubID);
        addRequest(request);
        request.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
            @Override
            public void onSuccess(BaseResponse response) {
                dialog.dismiss();
                if (response.getStatus() == 1) {
                    info.wallPaperCus = request.wall_paper_cus;
                    vh.clubBg.load360x180Image(info.getWallPaperCus());
                    UIHelper.ToastGoodMessage(null, R.string.msg_set_club_cover_success);
                } else {
                    UIHelper.ToastErrorMessage(null, response.getError_msg());
                }
            }

            @Override
            public void onFailure(BaseResponse response) {
                dialog.dismiss();
                UIHelper.ToastErrorMessage(null, R.string.msg_upload_club_cover_fail);
            }
        });
        dialog.show();
        request.executePost();
        addRequest(request);
    }


    private void showPopupInputDialog() {
        PopupInputDialogWidget wg = new PopupInputDialogWidget(ctx);
        wg.setTitle(R.string.club_check_msg);
        wg.setMessage(R.string.join_club_check_tips);
        wg.setInputText(StringHandler.getString(
                R.string.join_club_default_value, WJSession.sharedWJSession().getNick()));
        wg.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

            @Override
            public void onEventClick(PopupObject popupObject) {
                String intro = popupObject.getValue().toString().trim();
                if (intro == null || StringUtils.isEmpty(intro)) {
                    UIHelper.ToastErrorMessage(ctx, R.string.enter_request_info);
                    return;
                }
                joinReq(intro);
            }
        });
        wg.showPopupWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getDefault().unregister(this);
        if (clearActRedDot.get()<=0) {
            ClubMsgCountStore.shareInstance().cleanAct(clubId, true);
        }
        if (clearAlbumRedDot.get()<=0) {
            ClubMsgCountStore.shareInstance().cleanAlbum(clubId, true);
        }
        if (bCleanNoteData) {
            ClubNoteMsgStore.shareInstance().removeByClubId(clubId);
            BusProvider.getDefault().post(new SysMsgEvent(ChatObserverUtils.CLUB_NEW_NOTE_UPDATE));
        }

        if (mClubNoticeWidget != null) {
            mClubNoticeWidget.dismiss();
        }

        if (clubGuidePopup != null && clubGuidePopup.isShowPopup()) {
            clubGuidePopup.dismiss();
        }

        /**
         * 清空imageLoader的Memory缓存
         */
        if (bHasSeemDynamicPage) {
            ImageLoader.getInstance().clearMemoryCache();
        }
        LocalStore.shareInstance().saveCheckedActList(checkedActivities);
    }

    /**
     * 创建俱乐部通知弹窗
     */
    private PopupClubNoticeWidget getClubNoticeWidget() {
        PopupClubNoticeWidget popup = new PopupClubNoticeWidget(this);
        popup.setOnDismissPopupListener(new BasePopup.OnDismissPoppupListener() {
            @Override
            public void onDismissPopup() {
                checkClubGuard();
            }
        });
        return popup;
    }

    private void checkClubGuard() {
        if (isFinishing()) {
            return;
        }
        if (bHasNewNotice) {
            return;
        }

        if (mClubNoticeWidget != null && mClubNoticeWidget.isShowPopup()) {
            return;
        }

        if (LocalStore.shareInstance().getClubGuideShow() == 1) {
            return;
        }

        if (info == null) {
            return;
        }

        if (clubGuidePopup == null) {
            clubGuidePopup = new PopupClubGuideWidget(this);
        }
        clubGuidePopup.setRoleType(info.roleType);
        clubGuidePopup.setOnDismissPopupListener(new BasePopup.OnDismissPoppupListener() {
            @Override
            public void onDismissPopup() {
                checkMemberStatsTips();
            }
        });
        clubGuidePopup.showPopupWindow();
    }

    private void checkMemberStatsTips() {
        if (isFinishing()) {
            return;
        }
        if (bHasNewNotice) {
            return;
        }
        if (mClubNoticeWidget != null && mClubNoticeWidget.isShowPopup()) {
            return;
        }

        if (clubGuidePopup != null && clubGuidePopup.isShowPopup()) {
            return;
        }

        if (info.roleType < ClubRoleType.TYPE_MASTER || !LocalStore.shareInstance().getClubMemberStatsTipsNeedShow()) {
            return;
        }

        try {
            final View view = getLayoutInflater().inflate(R.layout.dialog_club_member_stats_tips, null);
            final PopupWindow pw = new PopupWindow(view);
            pw.setOutsideTouchable(true);
            pw.setBackgroundDrawable(new BitmapDrawable());
            pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            pw.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            int posX = -getResources().getDimensionPixelSize(R.dimen.dp_0);
            int iPosY = -getResources().getDimensionPixelSize(R.dimen.dp_65);
            if (isFinishing()) {
                return;
            }
            pw.showAsDropDown(vh.memberCount, posX, iPosY);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pw.dismiss();
                }
            });
        } catch (Exception e) {
            KLog.w(e);
        }
    }

    /**
     * Share Club info to user
     */
    private void shareClub(ShareInfo shareInfo) {
        if (null == shareInfo) {
            return;
        }
        InviteClubDialog inviteDialog = new InviteClubDialog(this);
        inviteDialog.setShareData(clubId, shareInfo);
        inviteDialog.setClubInfo(info);
        inviteDialog.showPopupWindow();
    }

    /**
     * fetch the club share info
     */
    private void fetchShareInfo() {
        if (null == mInviteInfoRequest) {
            // create request instance
            mInviteInfoRequest = new ClubInviteInfoRequest();
            mInviteInfoRequest.setRequestType(sRequestInviteInfo);
            mInviteInfoRequest.setOnResponseListener(this);
            mInviteInfoRequest.clubId = clubId;
            addRequest(mInviteInfoRequest);
        }

        mInviteInfoRequest.execute();
    }

    static class ViewHolder {
        public ImmersiveActionBar immersiveActionBar;
        public ClubNoticeView noticeBar;
        public TextView clubTitle;
        public BlurNetimageView clubBg;
        public NetImageView clubIcon;
        public NetImageView lvIcon;
        public TextView slogan;
        public TextView memberCount;
        public TextView clubId;
        public View btnInvite;

        public LinearLayout ll_join_club;
    }

    private class ViewPagerAdapter extends PagerAdapter {
        private final String[] TITLES = {
                getResources().getString(R.string.club_tab_index_label),
                getResources().getString(R.string.club_tab_act_label),
                getResources().getString(R.string.club_tab_album_label),
                getResources().getString(R.string.act_article_title),
                getResources().getString(R.string.dynamic)
        };
        public List<View> mListViews;

        public ViewPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        /**
         * 释放page
         */
        @Override
        public void destroyItem(View container, int position,
                                Object object) {
            ((ViewPager) container).removeView(mListViews.get(position));
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(
                    mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            return v == o;
        }

    }

    public interface UpdateUiListener {
        void updateUi();
    }
}
