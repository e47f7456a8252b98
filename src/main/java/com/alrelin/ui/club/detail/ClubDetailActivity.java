/*
 * Shows one club's detail screen: a collapsing header with the club's title, logo, cover, level,
 * member count and slogan, a scrolling notice bar, and a five-tab pager of index, activity, album,
 * travel-note and dynamic pages. onCreate takes the club from the intent, either as a ClubInfo or
 * as a bare id, and then requests details and notices. This activity is the listener for those
 * requests, and onSuccess tells the responses apart by request type to update info and the views.
 * Red badges on the activity, album and travel tabs are driven by shared message stores, bus
 * messages, page load callbacks and first visits to each tab, and the stores are cleaned up in
 * onDestroy. Popups are chained so that a pushed notice, the club guide and the member-stats tip
 * appear one after another.
 */
package com.alrelin.ui.club.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.badgeview.BGABadgeable;

import com.google.android.material.appbar.AppBarLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.trello.navi.Event;
import com.alrelin.R;
import com.alrelin.api.chat.ChatObserverUtils;
import com.alrelin.api.chat.store.ClubMsgCountStore;
import com.alrelin.api.chat.store.ClubNewAblumMsgStore;
import com.alrelin.api.chat.store.ClubNewActMsgStore;
import com.alrelin.api.chat.store.ClubNoteMsgStore;
import com.alrelin.api.data.activity.ClubActInfo;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.album.AlbumInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.club.ClubMsgCountNotifyInfo;
import com.alrelin.api.data.club.ClubNewAblumMsgInfo;
import com.alrelin.api.data.club.ClubNewActMsgInfo;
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
import com.alrelin.lib.widget.text.MenuItemText;
import com.alrelin.ui.main.ShareComponent;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.ui.main.WJBaseView;
import com.alrelin.ui.main.fragment.InviteClubDialog;
import com.alrelin.ui.main.fragment.PopupShareDialog;
import com.alrelin.utils.LevelUtil;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.BlurNetimageView;
import com.alrelin.widget.MedalTextView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.adapter.SimplePagerAdapter;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.BasePopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupClubGuideWidget;
import com.alrelin.widget.popup.dialog.PopupClubNoticeWidget;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidgetNew;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 俱乐部详情
 */
public class ClubDetailActivity extends WJBaseActivity implements View.OnClickListener {
    /**
     * Request-type codes set on each request so that onSuccess and onFailure, which this activity
     * receives for all of them, can tell the responses apart; onSuccess also handles an undeclared
     * type 5 together with sRequestJoin.
     */
    private static final int sRequestDetails = 1;
    private static final int sRequestQuit = 3;
    private static final int sRequestJoin = 2;
    private static final int sRequestNotice = 4;
    private static final int sRequestInviteInfo = 6;
    /**
     * Holds the header views looked up once in initView, so that onSuccess and the click handlers
     * can update them later without further lookups.
     */
    static class ViewHolder {
		ImmersiveActionBar immersiveActionBar;
		MedalTextView clubTitle;
		BlurNetimageView clubBg;
		NetImageView clubIcon;//俱乐部头像
		NetImageView lvIcon;
		TextView slogan;

    	TextView memberCount;//成员数量
    	TextView clubId;
    	ClubNoticeView noticeBar;
    	View btnInvite;
    	View ll_join_club;
	}
	ViewHolder vh;


	/**
	 * These four requests are reused for every call: onCreate registers them with addRequest, and
	 * the helper methods reset their parameters and listener before each execute.
	 */
	ClubDetailRequest detailReq = new ClubDetailRequest();
	ClubMemberQuitRequest quitReq = new ClubMemberQuitRequest();
	ClubMemberJoinRequest joinReq = new ClubMemberJoinRequest();
	ClubNoticeRequest noticeReq = new ClubNoticeRequest();
	
	/**
	 * Created lazily by fetchShareInfo; mShareInfo caches its result, so later invite taps open
	 * the dialog without another request.
	 */
	ClubInviteInfoRequest mInviteInfoRequest;
	private ShareInfo mShareInfo;
	private ShareComponent shareComponent;

    /**
     * The club being shown. It is null until the detail response arrives when the screen was
     * opened with only clubId; once it exists, onSuccess copies fresh fields into it instead of
     * replacing it.
     */
    private ClubInfo info;
    private int clubId;
    private Activity ctx;
    /**
     * Counts how many times the notify info from the intent has been used for a badge.
     * isUpdateNewActRedDot and isUpdateNewAlbumRedDot share this counter, and after two uses both
     * fall back to the message-count store.
     */
    private int hasTip = 0;
    /**
     * Ids of activities that were in the new-activity store at the last updateNewAct. The set is
     * loaded from LocalStore here and saved back in onDestroy; updateNewAct uses the previous set
     * so that an activity is marked new only once.
     */
    private HashMap<Long, String> checkedActivities;

    /**
     * Unread counts passed in the launch intent; the badge methods use them for their first two
     * checks before they consult the store.
     */
    ClubMsgCountNotifyInfo mNotifyInfo;

    /**
     * Handles system messages on the main thread: types 33 and 34 reload the activity or album
     * page, but only when the matching badge method shows something, and type 40 re-marks unread
     * activities. While msgFromClient is set, one type 33 or 34 message is skipped and the flag is
     * cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SysMsgEvent event) {
        switch (event.type) {
            case 33:
                if (msgFromClient) {
                    msgFromClient = false;
                    return;
                }
                if (!isUpdateNewActRedDot()) {
                    return;
                }
                actPage.updateData();
                break;
            case 34:
                if (msgFromClient) {
                    msgFromClient = false;
                    return;
                }
                if (!isUpdateNewAlbumRedDot()) {
                    return;
                }
                albumPage.updateData();
                break;
			case 40:
				updateNewAct();
				break;
        }
    }

    /**
     * Set by the activity and album load callbacks once both pages have reported a load; the next
     * type 33 or 34 message clears it instead of reloading.
     */
    private boolean msgFromClient = false;
    /**
     * bCleanNoteData is set when the travel tab is viewed after its data has loaded, or when the
     * data loads while the tab is viewed; onDestroy then removes this club's note messages.
     * bNoteDataInited becomes true on the first travel load callback.
     */
    boolean bCleanNoteData = false;
    boolean bNoteDataInited = false;
    /**
     * True while a notice from an intent is waiting for its delayed popup; checkClubGuard and
     * checkMemberStatsTips do nothing during that time.
     */
    private boolean bHasNewNotice = false;
    /**
     * Set once the dynamic tab (position 4) has been selected; onDestroy then clears the image
     * loader's memory cache.
     */
    private boolean bHasSeemDynamicPage = false;
    /**
     * Set whenever a badge method shows a count or a dot; onPause hides badges only when this is
     * true.
     */
    private boolean hasUnReadInfo;

    /**
     * Callback that the activity, album and travel pages use to report that their data has loaded;
     * it drives the badge and store updates in initPager.
     */
    public interface UpdateUiListener {
        void updateUi();
    }
    /**
     * Countdown of events before the activity badge and its stored count are cleared. The act
     * page's load callback decrements it once, again when a count badge is shown, and the first
     * selection of tab 1 once more. Starting at 2, a load (1) followed by a shown badge (0) lets
     * the callback clean the act count, and onPause then hides the badge at exactly 0.
     */
    private AtomicInteger clearActRedDot = new AtomicInteger(2);
    /**
     * Same countdown for the album badge, starting at 3. The album load callback always takes two
     * and the first selection of tab 2 takes the third. The callback cleans the stored album count
     * when it sees 0 or less, and onPause hides the badge at exactly 0.
     */
    private AtomicInteger clearAlbumRedDot = new AtomicInteger(3);

    /**
     * Needs either a serialized ClubInfo under "info" or a non-zero "clubId" extra; otherwise the
     * activity finishes at once. When info is given, its clubID overrides the extra.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_club_detail_new);
		
		
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            info = (ClubInfo) bundle.getSerializable("info");
            clubId = bundle.getInt("clubId");
            mNotifyInfo = (ClubMsgCountNotifyInfo) bundle.getSerializable("notifyInfo");
            hasTip = 0;
        }

        if (info == null && clubId == 0) {
            finish();
            return;
        }
        if (info != null)
            clubId = info.clubID;

        ctx = this;

        checkedActivities = LocalStore.shareInstance().getCheckedActList();

		// initView must run before the requests are sent, because onSuccess writes into vh;
		// initEvents then wires the header clicks.
		initView();
		initEvents();

		addRequest(detailReq);
		addRequest(quitReq);
		addRequest(joinReq);
        addRequest(noticeReq);
        detailReq();
        noticeReq();
        // Registers onMessage on the bus; onDestroy unregisters it.
        BusProvider.getDefault().register(this);

        // Passes the launch intent through onNewIntent, so that a NoticeInfo extra on first launch
        // is shown the same way as one delivered to a running screen.
        onNewIntent(getIntent());
    }

    /**
     * Shows a NoticeInfo extra as a popup. It dismisses any notice already shown and waits 400 ms
     * before showing the new one; bHasNewNotice holds off the guide and the stats tip in the
     * meantime and is cleared once the popup is shown.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (intent == null)
            return;
        super.onNewIntent(intent);

        bHasNewNotice = intent.hasExtra("NoticeInfo");
        if (bHasNewNotice) {
            final NoticeInfo notice = (NoticeInfo) intent.getSerializableExtra("NoticeInfo");
            if (notice == null)
                return;

            if (mClubNoticeWidget == null) {
                mClubNoticeWidget = getClubNoticeWidget();
            }
            if (mClubNoticeWidget.isShowPopup()) {
                mClubNoticeWidget.dismiss();
            }

            // 400毫秒之后再显示
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The activity may have finished during the delay, and then nothing is shown.
                    if (isFinishing()) {
                        return;
                    }

                    mClubNoticeWidget.showNotice(notice).show();
                    bHasNewNotice = false;
                }
            }, 400);
        }
    }

    /**
     * Uses the id from info when the club object exists, otherwise the intent id if it is
     * positive; with neither, nothing is requested.
     */
    private void detailReq() {
        if (info != null) {
            detailReq(info.clubID);
        } else if (clubId > 0) {
            detailReq(clubId);
        }
    }

    /**
     * 是否更新新动态显示小红点
     */
    private boolean isUpdateNewActRedDot() {
        // Decides whether the activity tab badge shows an unread count. An empty store list hides
        // the badge. For the first two checks the intent's notify info is used, so numCounter 5
        // shows "5"; after that, the store entry for this clubId with a positive count is shown.
        // It returns true only when a count was shown.
        if (actBadge == null) {
            return false;
        }

        ArrayList<ClubMsgCountNotifyInfo> list = ClubMsgCountStore.shareInstance().getNewMsgClubList();
        if (list == null || list.size() <= 0) {
            actBadge.hiddenBadge();
            return false;
        }

        // hasTip is incremented even when numCounter is 0, so that case still uses up one of the
        // two tries.
        if (mNotifyInfo != null && hasTip < 2) {
            hasTip++; // 只提示两次
            // 进入俱乐部通知角标
            if (mNotifyInfo.numCounter > 0) {
                actBadge.showTextBadge(String.valueOf(mNotifyInfo.numCounter));
                hasUnReadInfo = true;
            } else {
                return false;
            }
        } else {
            boolean result = false;
            for (ClubMsgCountNotifyInfo info : list) {
                if (info.clubId == clubId && info.numCounter > 0) {
                    actBadge.showTextBadge(String.valueOf(info.numCounter));
                    hasUnReadInfo = true;
                    return true;
                }
            }
            return result;
        }
        return true;
    }

    /**
     * Re-marks the loaded activities against the new-activity store. Every item's image and
     * isNewNotRead are reset first. For this club's store entries the image and read flag are then
     * copied, and isNewNotRead is set only if the entry is unread and its id was not in
     * checkedActivities before this call. For example, activity 7, unread and absent from the old
     * set, becomes new; on the next call 7 is in the set, so it is not flagged again. Items with
     * flag 3 are marked read in the store instead.
     */
    private void updateNewAct() {
        if (actPage == null) {
            return;
        }
        ArrayList<ClubNewActMsgInfo> newActList = ClubNewActMsgStore.shareInstance().getAllNewActList();
        List<ClubActInfo> actList = actPage.getAdapter().getDataList();
        ArrayList<ClubActInfo> list = new ArrayList<>(actList.size());

        // Snapshot of the previous set, taken before checkedActivities is rebuilt from the store
        // entries of every club below.
        HashMap<Long, String> map = new HashMap<>(checkedActivities);
        checkedActivities.clear();
        for (ClubNewActMsgInfo newInfo : newActList) {
            checkedActivities.put(newInfo.activityId,"");//把消息列表里的所有活动保存到本地
        }

        for (ClubActInfo info : actList) {
            info.image = "";
            info.isNewNotRead = 0;
            list.add(info);
            for (ClubNewActMsgInfo newInfo : newActList) {
                if (newInfo.clubId == clubId && info.actID == newInfo.activityId) {//分析哪些是未读过的（含更新内容的）
                    if (info.flag != 3) {
                        info.image = newInfo.image;
                        info.is_read = newInfo.isRead;
                        if (info.is_read == 0 && !map.containsKey(info.actID)) {
                            info.isNewNotRead = 1;
                        }
                    } else {
                        ClubNewActMsgStore.shareInstance().makeAsRead(clubId, (int) info.actID);
                    }
                }

            }
        }

        Collections.sort(list);
        // The rows were changed in place, so notifying the adapter redraws them.
        actPage.getAdapter().notifyDataSetChanged();

    }

    /**
     * 是否更新新相册显示小红点
     */
    private boolean isUpdateNewAlbumRedDot() {
        // Album counterpart of isUpdateNewActRedDot, showing a dot instead of a count. The dot
        // shows when pointMaker is 1 on the intent's notify info during the first two checks, or
        // on this club's store entry after that. The store list is iterated over a copy, and the
        // search stops at the first entry for this club even if its pointMaker is not 1.
        if (albumBadge == null) {
            return false;
        }

        ArrayList<ClubMsgCountNotifyInfo> mList = ClubMsgCountStore.shareInstance().getNewMsgClubList();
        if (mList == null || mList.size() <= 0) {
            albumBadge.hiddenBadge();
            return false;
        }

        if (mNotifyInfo != null && mNotifyInfo.pointMaker == 1 && hasTip < 2) {
            hasTip++; // 只提示两次
            // 进入俱乐部通知角标
            albumBadge.showCirclePointBadge();
            hasUnReadInfo = true;
        } else {
            boolean result = false;

            for (ClubMsgCountNotifyInfo info : new ArrayList<>(mList)) {
                if (info.clubId == clubId) {
                    if (info.pointMaker == 1) {
                        albumBadge.showCirclePointBadge();
                        hasUnReadInfo = true;
                        return true;
                    }
                    break;
                }
            }
            return result;
        }
        return true;
    }

    /**
     * Copies read flags from this club's album messages in the store onto the loaded albums. It
     * then refills the adapter from a copied list, so clearing the adapter does not lose the
     * items.
     */
    private void updateNewAblum() {
        ArrayList<ClubNewAblumMsgInfo> latestList = ClubNewAblumMsgStore.shareInstance().getAllNewAblumList();

        ArrayList<AlbumInfo> list = new ArrayList<>();
        list.addAll(albumPage.getAdapter().getDataList());
        for (AlbumInfo info : list) {
            for (ClubNewAblumMsgInfo newInfo : latestList) {
                if (newInfo.clubId == clubId && info.albumID == newInfo.ablumId) {
                    info.is_read = newInfo.isRead;
                }
            }
        }

        albumPage.getAdapter().clear();
        albumPage.getAdapter().addAll(list);
        albumPage.getAdapter().notifyDataSetChanged();
    }

    /**
     * The notice bar scrolls only while the screen is in the foreground; onPause stops it.
     */
    @Override
    protected void onResume() {
        super.onResume();
		vh.noticeBar.startAutoScroll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A badge is hidden here only if some badge was shown and its countdown has reached
        // exactly zero.
        if (hasUnReadInfo) {
            if (clearActRedDot.get() == 0) {
                actBadge.hiddenBadge();
            }
            if (clearAlbumRedDot.get() == 0) {
                albumBadge.hiddenBadge();
            }
        }
		vh.noticeBar.stopAutoScroll();
    }

    /**
     * Quits the club in info; the result arrives in onSuccess as sRequestQuit.
     */
    private void quitReq() {
        quitReq.setClubId(info.clubID);
        quitReq.setRequestType(sRequestQuit);
        quitReq.setOnResponseListener(this);
        quitReq.executePost(true);
    }

    /**
     * Sends a join request with the applicant's message, which is empty when the club needs no
     * check; how onSuccess handles the response depends on info.needJoinCheck.
     */
    private void joinReq(String memo) {
        joinReq.setClubId(info.clubID);
        joinReq.setInfo(memo);
        joinReq.setRequestType(sRequestJoin);
        joinReq.setOnResponseListener(this);
        joinReq.executePost(true);
    }

    /**
     * Fetches the notice list for the notice bar, first syncing clubId from info when info exists;
     * flag is always sent as 0 here.
     */
    private void noticeReq() {
    	if(info != null){
    		clubId = info.clubID;
    	}
		noticeReq.clubId = clubId;
		noticeReq.flag = 0;
        noticeReq.setRequestType(sRequestNotice);
        noticeReq.setOnResponseListener(this);
        noticeReq.execute();
    }

	/**
	 * The action bar's back and right buttons are wired in initView and updateTitleButtonByRole;
	 * the views here are the header views that onClick also handles.
	 */
	private void initEvents() {
		vh.memberCount.setOnClickListener(this);

		// Notice taps go to clickNotice together with the tapped notice.
		vh.noticeBar.setListener(new ClubNoticeView.NoticeSelectListener() {
			@Override
			public void onNoticeSelect(int index, NoticeInfo info) {

				clickNotice(index, info);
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

	/**
	 * Looks up the header views. If the club object is not known yet it stops there, and the pager
	 * and header text are filled in when the detail response arrives.
	 */
	private void initView() {
		vh = new ViewHolder();
		vh.immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
		vh.immersiveActionBar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		vh.immersiveActionBar.setDisplayHomeAsUp(this);
		// The title starts transparent and fades in as the app bar collapses; see the offset
		// listener in initPager.
		vh.immersiveActionBar.getTitleTv().setAlpha(0.0f);
		vh.noticeBar = (ClubNoticeView) findViewById(R.id.noticeBar);
		vh.clubTitle = (MedalTextView) findViewById(R.id.text_club_title);
		vh.clubBg = (BlurNetimageView) findViewById(R.id.club_bg);
		vh.clubIcon = (NetImageView) findViewById(R.id.clubIcon);
		vh.lvIcon = (NetImageView) findViewById(R.id.lvIcon);
		vh.slogan = (TextView) findViewById(R.id.slogan);

		vh.memberCount = (TextView) findViewById(R.id.memberCount);
		vh.clubId = (TextView) findViewById(R.id.clubId);
		vh.btnInvite = findViewById(R.id.btnInvite);

		vh.ll_join_club = findViewById(R.id.ll_join_club);
		if (info == null) {
			return;
		}

        initPager(this);
		vh.immersiveActionBar.setTitle(info.title);
		vh.clubTitle.setText(info.title, info.markUrl);
		vh.clubIcon.load160X160Image(info.logo, 20);
		vh.clubBg.load360x180Image(info.getWallPaperCus());

        vh.lvIcon.setImageResource(LevelUtil.getClubLevelResIdWithZero(info.badge));
		vh.clubId.setText("ID:" + info.clubNo);
		vh.memberCount.setText("成员:" + info.memberCount);
		vh.slogan.setText(info.slogan);
		updateTitleButtonByRole(info.roleType);
	}

    /**
     * The five pages and their tab badges, in the same order as the tabs: 0 index, 1 activities, 2
     * albums, 3 travel notes, 4 dynamic.
     */
    private ViewPager vp;
    private ClubIndexPage indexPage;
    private ClubActPage actPage;
    private ClubAlbumPage albumPage;
    private ClubTravelPage travelPage;
    private ClubDynamicPage dynamicPage;
    private BGABadgeable actBadge;
    private BGABadgeable dynamicBadge;
    private BGABadgeable indexBadge;
    private BGABadgeable travelBadge;
    private BGABadgeable albumBadge;

    //确保小红点消除能有数据核实
    private boolean isUpdateNewAct = false;
    /**
     * Each flag becomes true once its page has reported a load; onDestroy cleans the stored counts
     * only for the pages that did.
     */
    private boolean isUpdateNewAlbum = false;

    /**
     * The currently selected tab. It is used to hide the previous tab's badge and to check whether
     * the travel tab is on screen when its data arrives.
     */
    private int lastSelectedItemIndex;

    /**
     * Used as a set of tab positions already visited, so the red-dot countdowns count each tab
     * only once.
     */
    private HashMap<Integer, String> checkTabs = new HashMap<>(4);

    /**
     * Builds the five pages around info and places their views in the pager and the tab strip. It
     * also hooks up the load callbacks, badge capture, header fading and page switching. It needs
     * a non-null info, and is called from initView or from the first detail response.
     */
    private void initPager(Context context) {
        vp = (ViewPager) findViewById(R.id.viewPager);
        indexPage = new ClubIndexPage(context, info);
        // The index page shares joinReq, so its join responses also come back to this activity's
        // onSuccess.
        joinReq.setOnResponseListener(this);
        indexPage.setClubMemberJoinRequest(joinReq);
        actPage = new ClubActPage(context, info);
        actPage.setUpdateUiListener(new UpdateUiListener() {
            @Override
            public void updateUi() {//updateNewAct方法中处理后续的显示的各项变化
                // The callback first counts the load and reapplies unread marks, and continues
                // only when a count badge is shown.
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
                    //清理发布活动的消息数量
                    ClubMsgCountStore.shareInstance().cleanAct(clubId, false);
                }
            }
        });
        albumPage = new ClubAlbumPage(context, info);
        albumPage.setUpdateUiListener(new UpdateUiListener() {
            @Override
            public void updateUi() {
                isUpdateNewAlbum = true;

                clearAlbumRedDot.decrementAndGet();
                // The result is ignored: both decrements happen whether or not a dot was shown.
                isUpdateNewAlbumRedDot();
                clearAlbumRedDot.decrementAndGet();
                updateNewAblum();

                if (isUpdateNewAct && isUpdateNewAlbum && clubId > 0) {
                    msgFromClient = true;
                }
                if (clearAlbumRedDot.get() <= 0) {
                    //清理发布相册的消息数量
                    ClubMsgCountStore.shareInstance().cleanAlbum(clubId, false);
                }
            }
        });
        travelPage = new ClubTravelPage(context, info);
        travelPage.setUpdateUiListener(new UpdateUiListener() {
            @Override
            public void updateUi() {
                bNoteDataInited = true;
                // A dot shows when the note store has entries for this club; if tab 3 is already
                // selected, the notes count as seen.
                if (ClubNoteMsgStore.shareInstance().hasExist(clubId) > 0) {
                    if (travelBadge != null) {
                        travelBadge.showCirclePointBadge();
                        if (lastSelectedItemIndex == 3) {
                            bCleanNoteData = true;
                        }
                    }
                }
            }
        });
        dynamicPage = new ClubDynamicPage(context, info);

        final SmartTabLayout tabLayout = (SmartTabLayout) findViewById(R.id.smartTab);
        // The titles, views and pages lists must stay in the same order, because the adapter, the
        // tab provider and the page listener index them by position.
        final List<String> titles = Arrays.asList(
                getString(R.string.club_tab_index_label),
                getString(R.string.club_tab_act_label),
                getString(R.string.club_tab_album_label),
                getString(R.string.act_article_title),
                getString(R.string.dynamic));
        List<View> views = Arrays.asList(
                indexPage.getView(),
                actPage.getView(),
                albumPage.getView(),
                travelPage.getView(),
                dynamicPage.getView());
        final List<WJBaseView> pages = Arrays.asList(
                indexPage,
                actPage,
                albumPage,
                travelPage,
                dynamicPage);
        SimplePagerAdapter adapter = new SimplePagerAdapter(views, titles);
        vp.setAdapter(adapter);
        tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, final int position, final PagerAdapter adapter) {
                View tab = getLayoutInflater().inflate(R.layout.tab_item, container, false);
                TextView title = (TextView) tab.findViewById(R.id.title);
                title.setText(titles.get(position));

                // Each tab's badge view is kept by position so that getBadge and the badge methods
                // can reach it later; the fields stay null until the tab strip creates the tabs.
                BGABadgeable badge = (BGABadgeable) tab.findViewById(R.id.badgeView);
                switch (position) {
                    case 0:
                        indexBadge = badge;
                        break;
                    case 1:
                        actBadge = badge;
                        break;
                    case 2:
                        albumBadge = badge;
                        break;
                    case 3:
                        travelBadge = badge;
                        break;
                    case 4:
                        dynamicBadge = badge;
                        break;
                }
                return tab;
            }
        });

        tabLayout.setViewPager(vp);

        AppBarLayout appBar = (AppBarLayout) findViewById(R.id.appBar);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Alpha is the collapsed fraction of the header. For example, an app bar of 600
                // px, an action bar of 150 and a visible tab strip of 100 give a maximum offset of
                // 350, so an offset of -175 yields 0.5 for both the bar background and the title.
                int maxOffset = appBarLayout.getMeasuredHeight()
                        - immersiveActionBar.getMeasuredHeight()
                        - (tabLayout.getVisibility() == View.VISIBLE ? tabLayout.getMeasuredHeight() : 0);
                float alpha = (float) ((Math.abs(verticalOffset) + 0.0) / maxOffset);
                immersiveActionBar.setBackgroundColor(getColorWithAlpha(
                        ContextCompat.getColor(ClubDetailActivity.this, R.color.primary), alpha));
                immersiveActionBar.getTitleTv().setAlpha(alpha);
            }
        });

        vp.addOnPageChangeListener(getOnPageChangeListener(pages));
        // The screen opens on the activity tab; marking that tab as visited here keeps later
        // reselections from counting it again.
        vp.setCurrentItem(1);
        checkTabs.put(1, "");
        lastSelectedItemIndex = 1;

    }

    /**
     * Page switch handler: it hides the badges of the previous and the new tab, calls onStop on
     * every page and then onResume on the selected one, and records first visits for the
     * countdowns and for the travel and dynamic flags.
     */
    public ViewPager.OnPageChangeListener getOnPageChangeListener(final List<WJBaseView> pages) {
        return new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 隐藏上一个badge
                BGABadgeable lastbadge = getBadge(lastSelectedItemIndex);
                if (lastbadge != null) {
                    lastbadge.hiddenBadge();
                }

                // 隐藏当前badge
                lastSelectedItemIndex = position;
                BGABadgeable badge = getBadge(position);
                if (badge != null) {
                    badge.hiddenBadge();
                }

                // pause
                for (WJBaseView page : pages) {
                    page.onStop();
                }

                pages.get(position).onResume();

                // 每个标签只在第一次选中时计数
                if (!checkTabs.containsKey(position)) {
                    if (position == 1) {
                        clearActRedDot.decrementAndGet();
                    }

                    if (position == 2) {
                        clearAlbumRedDot.decrementAndGet();
                    }
                }
                checkTabs.put(position, "");
                // Travel notes count as seen here only once their data has loaded; before that,
                // the load callback sets the flag instead if this tab is still selected.
                if (position == 3 && bNoteDataInited) {
                    bCleanNoteData = true;
                }

                if (position == 4)
                    bHasSeemDynamicPage = true;
            }
        };
    }

    /**
     * Maps a tab position to its badge; positions outside 0 to 4 give null.
     */
    private BGABadgeable getBadge(int position) {
        switch (position) {
            case 0:
                return indexBadge;
            case 1:
                return actBadge;
            case 2:
                return albumBadge;
            case 3:
                return travelBadge;
            case 4:
                return dynamicBadge;
            default:
                return null;
        }
    }

	/**
	 * Routes header and action-bar taps. Role checks treat larger roleType values as higher roles,
	 * so anything above TYPE_MENMBER counts as a manager.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_btn:
			finish();
			break;
        case R.id.right_btn:
            if (info == null)
                return;
            // Managers open club management, and everyone else opens the club profile.
            if (info.roleType > ClubRoleType.TYPE_MENMBER) {
				UIHelper.startClubManager(this, info);
			} else {
                UIHelper.startWatchClubProfile(this, info);
            }
            break;
        case R.id.ll_join_club:
            // Joining is offered only to non-members: clubs that need a check ask for an
            // application message first, and the others are joined with an empty one.
            if (info.roleType == ClubRoleType.TYPE_NO_MENMBER) {
            	if(info.needJoinCheck == ClubInfo.TYPE_NEED_CHECK){
            		showPopupInputDialog();
            	}else{
            		joinReq("");
            	}
            }
			break;
		case R.id.memberCount:
            if (info == null)
                return;
            // Managers see member stats, non-members are asked to join first, and members open the
            // member list.
            if (info.roleType > ClubRoleType.TYPE_MENMBER) {
                UIHelper.startClubMemberStatsActivity(this, info.clubID);
            } else if (info.roleType == ClubRoleType.TYPE_NO_MENMBER) {
                PopupDialogWidget mWidget = new PopupDialogWidget(this);
                mWidget.setTitle(R.string.prompt);
                mWidget.setMessage(R.string.look_club_not_club_member_tips);
                mWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                    @Override
                    public void onEventClick(PopupObject obj) {
                        if (info.needJoinCheck == ClubInfo.TYPE_NEED_CHECK) //需要验证
                            showPopupInputDialog();
                        else
                            joinReq("");
                    }

                });
                mWidget.showPopupWindow();

            } else {
                UIHelper.startClubMemberListActivity(this, info);
            }
            break;

        case R.id.clubId:
            if (info != null) {
                UtilTool.copyClubId(String.valueOf(info.clubNo));
            }
            break;
			
		case R.id.lvIcon:
            if (info == null)
                return;
			UIHelper.startWeb4LevelInfo(this, info.badgeUrl);
			break;
        case R.id.btnInvite:
            // The first tap fetches invite info and the response opens the dialog; later taps
            // reuse the cached mShareInfo.
            if (mShareInfo == null)
                fetchShareInfo();
            else
                shareClub(mShareInfo);
            break;
        case R.id.club_bg:
            // Only roles above member may change the cover; the picked and cropped image comes
            // back through onActivityResult and is uploaded there.
            if (info == null || info.roleType <= ClubRoleType.TYPE_MENMBER) {
                return;
            }

            PopupListDialogWidgetNew pldwn = new PopupListDialogWidgetNew.Builder(this)
                    .addItem(getString(R.string.change_act_cover))
                    .build();
            pldwn.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                @Override
                public void onEventClick(PopupObject obj) {
                    ImageSelectorUtils.getSinglePictureAndCrop(ClubDetailActivity.this, 1500, 1500);
                }
            });
            pldwn.showPopupWindow(android.R.id.content);
            break;
        // Opens the share sheet for the club's share info.
        case R.id.btn_search:
            showShareActDialog();
            break;
		default:
			break;
		}
	}

    /**
     * Non-members are ignored. A notice with id -1 is the placeholder added when the club has no
     * notices: for managers it opens an empty notice list, and for members it does nothing. Real
     * notices open the full list for managers and a popup for members.
     */
    private void clickNotice(int index, NoticeInfo info) {
        if (info == null || this.info == null ||
                this.info.roleType <= ClubRoleType.TYPE_NO_MENMBER) {
            return;
        }

        if (info.noticeId == -1) {
            if (this.info.roleType > ClubRoleType.TYPE_MENMBER)
                UIHelper.startClubNoticeList(this, this.info, new ArrayList<NoticeInfo>());
        } else {
            if (this.info.roleType > ClubRoleType.TYPE_MENMBER)
                UIHelper.startClubNoticeList(this, this.info, vh.noticeBar.getNoticeInfos());
            else {
                if (mClubNoticeWidget == null) {
                    mClubNoticeWidget = getClubNoticeWidget();
                }
                mClubNoticeWidget.showNotice(info).show();
            }
        }
    }

    /**
     * Sets the header count to the given value. For members or higher it also posts the same club
     * event code 1 that a successful join posts.
     */
    public void updateMemberCount(int count) {
        vh.memberCount.setText("成员:" + count);

        if (info != null)
		    System.out.println("俱乐部人数::::1:" + info.memberCount);

        if (info != null && info.roleType >= ClubRoleType.TYPE_MENMBER) {
            BusProvider.getDefault().post(new BusEvent.ClubEvent(info.clubID, 1));
        }
    }

    /**
     * Invite-info failures get their own toast; every other failure goes to the base activity's
     * handling.
     */
    @Override
    public void onFailure(BaseResponse resp) {
        if (resp.getRequestType() == sRequestInviteInfo) {
            UIHelper.ToastErrorMessage(this, R.string.error_fetch_club_invite_info);
        } else
            super.onFailure(resp);

    }

	/**
	 * Shared response handler for this activity's requests. Any status other than 1 shows the
	 * server message and stops; otherwise the request type picks the branch.
	 */
	@Override
	public void onSuccess(BaseResponse resp) {

        super.onSuccess(resp);
		if(resp.getStatus() != 1){
            UIHelper.ToastErrorMessage(this, resp.getError_msg());
			return;
		}
		
		if (resp.getRequestType() == sRequestDetails) {
			ClubInfo mInfo = (ClubInfo)resp.getData();
			if (mInfo == null) {
				return;
			}
            // The fields are copied into the existing info, which is the object the pages were
            // created with, instead of replacing it.
            if (info != null) {
                info.title = mInfo.title;
                info.logo = mInfo.logo;
                info.memberCount = mInfo.memberCount;
                info.slogan = mInfo.slogan;
                info.roleType = mInfo.roleType;
                info.description = mInfo.description;
                info.needJoinCheck = mInfo.needJoinCheck;
                indexPage.onMemberChange();
                info.badge = mInfo.badge;
                info.payeeType = mInfo.payeeType;
                info.cityID = mInfo.cityID;
                info.cityName = mInfo.cityName;
                info.province = mInfo.province;
                info.features = mInfo.features;
                info.score = mInfo.score;
                info.payeeType = mInfo.payeeType;
                info.activityCount = mInfo.activityCount;
                info.joinCount = mInfo.joinCount;
                info.wallPaperCus = mInfo.wallPaperCus;
                info.shareInfo = mInfo.shareInfo;
                info.markUrl = mInfo.markUrl;
            }
            else {
                // The screen was opened with only an id: the response becomes info, and the pager
                // is built now because initView skipped it.
                info = mInfo;

                initPager(this);
            }

            // The guide is checked only while the stored guide flag is 0; checkClubGuard also
            // gives way to a notice that is pending or showing.
            if (!isFinishing() && LocalStore.shareInstance().getClubGuideShow() == 0) {
				checkClubGuard();
			}

			checkMemberStatsTips();
			indexPage.onMemberChange();
			vh.immersiveActionBar.setTitle(info.title);
			vh.clubIcon.load160X160Image(info.logo, 10);
			vh.clubId.setText("ID:" + info.clubNo);
			vh.clubTitle.setText(info.title, info.markUrl);
			vh.clubBg.load360x180Image(info.getWallPaperCus());
			vh.memberCount.setText("成员:" + info.memberCount);
			vh.slogan.setText(info.slogan);
			vh.lvIcon.setImageResource(LevelUtil.getClubLevelResIdWithZero(info.badge));

			updateTitleButtonByRole(info.roleType);
		} else if (resp.getRequestType() == sRequestJoin || resp.getRequestType() == 5) {
			// Clubs that need a check only get a pending message, and the role stays unchanged.
			// Otherwise the role becomes member, the count goes up by one and the join bar is
			// hidden. Type 5 is treated as a join and additionally opens the group chat for
			// joinReq's group id.
			if (info.needJoinCheck == ClubInfo.TYPE_NEED_CHECK) {
				UIHelper.ToastGoodMessage(ClubDetailActivity.this, "您已成功提交加入申请，请等待管理员审核");
			} else {
				BusProvider.getDefault().post(new BusEvent.ClubEvent(info.clubID, 1));
				UIHelper.ToastGoodMessage(ClubDetailActivity.this, "加入成功");
				info.roleType = ClubRoleType.TYPE_MENMBER;
				info.memberCount++;
                indexPage.onMemberChange();
				vh.memberCount.setText("成员:" + info.memberCount);
				updateTitleButtonByRole(info.roleType);

                // 加入并获取群聊后进入群聊
                if (resp.getRequestType() == 5) {
                    UIHelper.startGroupChat(this, joinReq.getGroupId());
                }
			}
        } else if (resp.getRequestType() == sRequestQuit) {
            // Quitting sets the role to non-member, lowers the count and removes this club's
            // stored note messages.
            BusProvider.getDefault().post(new BusEvent.ClubEvent(info.clubID, 2));
            info.roleType = ClubRoleType.TYPE_NO_MENMBER;
            info.memberCount--;
            indexPage.onMemberChange();
            vh.memberCount.setText("成员:" + info.memberCount);
            updateTitleButtonByRole(info.roleType);

            ClubNoteMsgStore.shareInstance().removeByClubId(info.clubID);
        } else if (resp.getRequestType() == sRequestNotice) {
			TableList mDatas = (TableList) resp.getData();
			ArrayList<NoticeInfo> infos = new ArrayList<>();
			for(NoticeInfo mcom : (ArrayList<NoticeInfo>) (ArrayList) mDatas.getArrayList()){
				infos.add(mcom);
			}
            // An empty list is replaced by one placeholder with noticeId -1 that carries the
            // no-notice text; clickNotice recognises this id.
            if (infos.size() == 0) {
                NoticeInfo info = new NoticeInfo();
                info.noticeId = -1;
                info.content = getResourcesData(R.string.msg_club_no_notify);
                infos.add(info);
            }

            vh.noticeBar.setupNotice(infos);
        } else if (resp.getRequestType() == sRequestInviteInfo) {
            ShareInfo shareInfo = (ShareInfo) resp.getData();

            // The response is shown at once and cached, so later invite taps skip the request.
            shareClub(shareInfo);
            mShareInfo = shareInfo;
        }
	}
	
	/**
	 * Managers get a text manager button; members and non-members get the detail icon, and only
	 * non-members see the join bar. The share button is set up for every role.
	 */
	private void updateTitleButtonByRole(int roleType) {
        if (roleType > ClubRoleType.TYPE_MENMBER) {
            vh.immersiveActionBar.setRightBtn(R.string.manager,this);
            vh.ll_join_club.setVisibility(View.GONE);
        } else if (roleType == ClubRoleType.TYPE_MENMBER) {
            immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_detail, this);
            vh.ll_join_club.setVisibility(View.GONE);
        } else if (roleType == ClubRoleType.TYPE_NO_MENMBER) {
            vh.ll_join_club.setVisibility(View.VISIBLE);
            immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_detail, this);
        }

        // The action bar's search button is shown with a share icon and this activity as its click
        // listener.
        MenuItemText searchBtn = immersiveActionBar.getSearchBtn();
        searchBtn.setVisibility(View.VISIBLE);
        searchBtn.setIcon(R.drawable.icon_abc_share);
        searchBtn.setOnClickListener(this);
    }

    /**
     * Handles three cases in order: an album reload for request 242 with result 3841, a picked
     * cover image (which ends the method), and results whose extras hold update=true. In the last
     * case resultCode chooses what to reload: 1 notices, 2 club details, 3 albums, 4 activities.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 242 && resultCode == 3841) {
            //更新图片不需要手动刷新标志
            if(albumPage != null){
                albumPage.updateDataWithNoManual();
            }
        }
        if (ImageSelectorUtils.isImagaSelectorResult(requestCode)) {
            String picPath = ImageSelectorUtils.parseSinglePictureActivityResult(requestCode, resultCode, data);

            if (StringUtils.notEmpty(picPath))
                uploadClubCover(picPath);

            return;
        }
        /** 传 true 用来通知更新数据 */
        if (data == null)
            return;

        Bundle bundle = data.getExtras();
        if (bundle == null)
            return;

        if (bundle.getBoolean("update")) {
            switch (resultCode) {
                case 1:
                    noticeReq();
                    break;
                case 2:
                    // 更新ClubInfo
                    if (info != null) {
                        detailReq(info.clubID);
                    } else if (clubId > 0) {
                        detailReq(clubId);
                    }
                    break;
                case 3:
                    if (albumPage != null)
                        albumPage.updateData();
                    break;
                case 4:
                    if (actPage != null)
                        actPage.updateData();
                    break;
            }
        }
    }

    /**
     * Uploads the chosen image while a non-cancelable progress dialog is shown. On success the
     * dialog is closed and the returned URL is passed to setClubCover, which shows the dialog
     * again while the cover is saved; on failure the dialog is closed and an error toast is shown.
     */
    private void uploadClubCover(String path) {
        final UploadImageRequest request = new UploadImageRequest(2);
        addRequest(request);

        request.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
            @Override
            public void onSuccess(BaseResponse response) {
                dialog.dismiss();

                WJUploadInfo wjUploadInfo = (WJUploadInfo) response.getData();
                // With no upload info the dialog is already closed and the cover stays as it was.
                if (wjUploadInfo == null) {
                    return;
                }

                setClubCover(wjUploadInfo.getUrl());
            }

            @Override
            public void onFailure(BaseResponse response) {
                dialog.dismiss();

                UIHelper.ToastErrorMessage(null, R.string.msg_upload_club_cover_fail);
            }
        });
        request.setFilename(path);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        request.executePost();
        addRequest(request);
    }

    /**
     * Saves the uploaded URL as the club cover; without a club id it only closes the dialog. On
     * status 1 the request's wall_paper_cus becomes info.wallPaperCus and the header background
     * reloads; any other status shows the server message.
     */
    private void setClubCover(String url) {
    	
    	if(info==null||info.clubID==0){
    		dialog.dismiss();
    		return;
    	}
    	
        final ClubSetCoverRequest request = new ClubSetCoverRequest(url, info.clubID);
        addRequest(request);

        request.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
            @Override
            public void onFailure(BaseResponse response) {
                dialog.dismiss();

                UIHelper.ToastErrorMessage(null, R.string.msg_upload_club_cover_fail);
            }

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
        });
        dialog.show();
        request.executePost();
        addRequest(request);
    }

    /**
     * Asks for an application message, prefilled with a default text that includes the user's
     * nickname. A non-blank trimmed entry is sent with joinReq, and a blank one only shows a
     * prompt.
     */
    private void showPopupInputDialog() {
    	PopupInputDialogWidget inputPopup = new PopupInputDialogWidget(ctx);
    	inputPopup.setTitle(R.string.club_check_msg);
    	inputPopup.setMessage(R.string.join_club_check_tips);
        inputPopup.setInputText(StringHandler.getString(R.string.join_club_default_value, WJSession.sharedWJSession().getNick()));
    	inputPopup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
    		@Override
    		public void onEventClick(PopupObject obj) {
				String s = obj.getValue().toString().trim();
    			if (s != null && !StringUtils.isEmpty(s.trim())) {
    				joinReq(s.trim());
    			} else {
    				UIHelper.ToastErrorMessage(ctx, R.string.enter_request_info);
    			}
    		}
    	});
    	inputPopup.showPopupWindow();
    }

    /**
     * Clears the stored activity and album counts only for the pages that reported a load. It
     * removes this club's note messages and posts CLUB_NEW_NOTE_UPDATE when notes were seen,
     * closes any open popups, and saves checkedActivities so the next visit knows which activities
     * were already marked.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getDefault().unregister(this);
        if (isUpdateNewAct)
            ClubMsgCountStore.shareInstance().cleanAct(clubId, true);
        if (isUpdateNewAlbum)
            ClubMsgCountStore.shareInstance().cleanAlbum(clubId, true);

        if (bCleanNoteData) {
            // 如果点击了游记
            ClubNoteMsgStore.shareInstance().removeByClubId(clubId);
            BusProvider.getDefault().post(new SysMsgEvent(ChatObserverUtils.CLUB_NEW_NOTE_UPDATE));
        }

        if (mClubNoticeWidget != null) {
            mClubNoticeWidget.dismiss();
        }

        if (clubGuidePopup != null && clubGuidePopup.isShowPopup())
            clubGuidePopup.dismiss();

        if (memberStatsPopup != null && memberStatsPopup.isShowing())
            memberStatsPopup.dismiss();

        // Frees the image loader's memory cache if the dynamic tab was opened.
        if (bHasSeemDynamicPage) {
            ImageLoader.getInstance().clearMemoryCache();
        }
        LocalStore.shareInstance().saveCheckedActList(checkedActivities);
    }

    private PopupClubNoticeWidget mClubNoticeWidget;

    /**
     * Each notice popup runs checkClubGuard when it is dismissed, so the guide follows a notice
     * instead of overlapping it.
     */
    private PopupClubNoticeWidget getClubNoticeWidget() {
        PopupClubNoticeWidget mClubNoticeWidget = new PopupClubNoticeWidget(this);
        mClubNoticeWidget.setOnDismissPopupListener(new BasePopup.OnDismissPoppupListener() {
            @Override
            public void onDismissPopup() {
                checkClubGuard();
            }
        });
        return mClubNoticeWidget;
    }

    private PopupClubGuideWidget clubGuidePopup;

    private PopupWindow memberStatsPopup;

    /**
     * Shows the club guide only when the screen is not finishing, no notice is pending or showing,
     * the stored guide flag is not 1 and the club is known. Dismissing the guide in turn calls
     * checkMemberStatsTips, which completes the notice, guide and tip chain.
     */
    private void checkClubGuard() {
        if (isFinishing())
            return;

        if (bHasNewNotice) //有新推送
            return;

        if (mClubNoticeWidget != null && mClubNoticeWidget.isShowPopup()) //提醒窗口显示中
            return;

        if (LocalStore.shareInstance().getClubGuideShow() == 1)
            return;

        if (info == null)
            return;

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

    /**
     * Shows the member-stats tip below the member count for TYPE_MASTER and above when the store
     * says it is needed, but only if no notice or guide is pending or showing. A tap on the tip or
     * outside it closes it, and errors while building it are logged rather than thrown.
     */
    private void checkMemberStatsTips() {
        if (isFinishing())
            return;

        if (bHasNewNotice) //有新推送
            return;

        if (mClubNoticeWidget != null && mClubNoticeWidget.isShowPopup()) //提醒窗口显示中
            return;

        if (clubGuidePopup != null && clubGuidePopup.isShowPopup()) //有引导界面显示中
            return;

        if (info.roleType >= ClubRoleType.TYPE_MASTER &&
                LocalStore.shareInstance().getClubMemberStatsTipsNeedShow()) {

            try {
                // inflate the layout of the popup window
                View popupView = getLayoutInflater().inflate(R.layout.dialog_club_member_stats_tips, null);


                final PopupWindow statsPopup = new PopupWindow(popupView);
                memberStatsPopup = statsPopup;
                statsPopup.setOutsideTouchable(true);
                // With a background drawable set and outside touch enabled, a touch outside the
                // popup dismisses it.
                statsPopup.setBackgroundDrawable(new BitmapDrawable());
                statsPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                statsPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

                // Both dimension offsets are negated, which moves the popup left and up from the
                // member count's lower edge by those sizes.
                int offsetX = -getResources().getDimensionPixelSize(R.dimen.dp_0);
                int offsetY = -getResources().getDimensionPixelSize(R.dimen.dp_65);
                // The screen may start finishing while the popup is being prepared, and then the
                // popup is not shown.
                if (isFinishing())
                    return;

                statsPopup.showAsDropDown(vh.memberCount, offsetX, offsetY);

                popupView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        statsPopup.dismiss();
                    }
                });
            } catch (Exception e) {
                KLog.w(e);
            }
        }
    }

    /**
     * Opens the invite dialog with the club id, the share info and the current club object; null
     * share info does nothing.
     */
    private void shareClub(ShareInfo info) {
        if (info == null) {
            return;
        }

        InviteClubDialog dialog = new InviteClubDialog(this);
        dialog.setShareData(clubId, info);
        dialog.setClubInfo(this.info);
        dialog.showPopupWindow();
    }

    /**
     * The request is built once, with the clubId known at that moment, and is executed again on
     * later calls; onSuccess and onFailure handle its response as sRequestInviteInfo.
     */
    private void fetchShareInfo() {
        if (mInviteInfoRequest == null) {
            mInviteInfoRequest = new ClubInviteInfoRequest();
            mInviteInfoRequest.setRequestType(sRequestInviteInfo);
            mInviteInfoRequest.setOnResponseListener(this);

            mInviteInfoRequest.clubId = clubId;
            addRequest(mInviteInfoRequest);
        }

        mInviteInfoRequest.execute();
    }

    /**
     * Scales the color's alpha by ratio and keeps its RGB values. For example, an opaque color
     * (alpha 255) with ratio 0.5 gives round(127.5) = 128.
     */
    private static int getColorWithAlpha(int color, float ratio) {
        int alpha = Math.round(Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(alpha, r, g, b);
    }

    /**
     * Opens the share sheet with eight share targets for the club's shareInfo from the detail
     * response; nothing happens before that response arrives.
     */
    private void showShareActDialog() {
        if (info == null || info.shareInfo == null) {
            return;
        }

        List<PopupShareDialog.ShareItemRes> list = Arrays.asList(
                PopupShareDialog.SHARE_WX_FRIEND,
                PopupShareDialog.SHARE_WX,
                PopupShareDialog.SHARE_MOMENTS,
                PopupShareDialog.SHARE_FRIEND,
                PopupShareDialog.SHARE_QQ_FRIEND,
                PopupShareDialog.SHARE_QQ_ZONE,
                PopupShareDialog.SHARE_SMS,
                PopupShareDialog.SHARE_LINK);
        PopupShareDialog.Builder builder = new PopupShareDialog.Builder(this);

        PopupShareDialog sharePopup = builder
                .shareType(10)
                .shareInfo(info.shareInfo)
                .shareItems(list)
                .build();
        sharePopup.showPopupWindow(android.R.id.content);

        // Keeps the share component matched to the shareInfo just shown.
        ensureShareComponent(info.shareInfo);
    }


    /**
     * Keeps one ShareComponent whose activity-result listener is registered with navi. When the
     * share info object differs, compared by reference, the old listener is removed and a new
     * component is built by calling this method again.
     */
    protected void ensureShareComponent(ShareInfo shareInfo) {
        if (shareComponent == null) {
            shareComponent = createShareComponent(shareInfo);
            navi.addListener(Event.ACTIVITY_RESULT, shareComponent.onActivityResult);
        } else if (shareComponent.shareInfo != shareInfo) {
            navi.removeListener(shareComponent.onActivityResult);
            shareComponent = null;
            ensureShareComponent(shareInfo);
        }
    }


    /**
     * Builds the component for the given share info; ensureShareComponent calls it whenever a new
     * component is needed.
     */
    protected ShareComponent createShareComponent(ShareInfo shareInfo) {
        return new ShareComponent(this, shareInfo, 0);
    }

}
