/*
 * Runs the app's main tabbed screen: a view pager of fragment tabs with custom tab views and
 * unread badges. When Common.CHECKING is set there are four tabs and no message tab; otherwise
 * there are five. The constructor hooks several helper components to navi lifecycle events before
 * creation. Event-bus messages from chat drive logout, club notices, popups and web dialogs.
 * Whether the WJSession key is present decides if chat login, sport tracking, step counting and
 * upload services start. New intents, activity results and scanned QR codes switch tabs or open
 * detail screens, and onResume runs a check on whether a club owner still needs a payee account.
 */
package com.alrelin.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.badgeview.BGABadgeable;

import com.jaeger.library.StatusBarUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.permissionx.guolindev.PermissionX;
import com.trello.navi.Event;
import com.trello.navi.Listener;
import com.alrelin.R;
import com.alrelin.api.chat.ChatObserverUtils;
import com.alrelin.api.chat.MessageNotification;
import com.alrelin.api.chat.WJChatManager;
import com.alrelin.api.chat.store.ChatMsgStore;
import com.alrelin.api.chat.store.ClubNewMsgStore;
import com.alrelin.api.chat.store.ClubNoticeMsgStore;
import com.alrelin.api.chat.store.NewFriendMsgStore;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.club.ClubMsgCountNotifyInfo;
import com.alrelin.api.data.club.ClubNoticeInfo;
import com.alrelin.api.data.club.ClubNotifyInfo;
import com.alrelin.api.data.club.NoticeInfo;
import com.alrelin.api.data.constants.ClubRoleType;
import com.alrelin.api.data.constants.Common;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.club.ClubNoticeStatisticalRequest;
import com.alrelin.api.http.request.userinfo.UserOwnedClubRequest;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.WJBaseRxFragmentActivity;
import com.alrelin.databinding.ActivityNewMainBinding;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.image.seletor.ImageSelectorUtils;
import com.alrelin.service.PopupManager;
import com.alrelin.service.SportRecordUploadService;
import com.alrelin.service.sport.SportTracker;
import com.alrelin.service.sport.step.StepService;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.act.dialog.ClubNoticeDialog;
import com.alrelin.ui.adapter.club.ClubNotifyInfoWrap;
import com.alrelin.ui.club.ClubSelectProvinceCityActivity;
import com.alrelin.ui.main.fragment.MainActTabFragment;
import com.alrelin.ui.main.fragment.MainClubTabFragment;
import com.alrelin.ui.main.fragment.MainDiscoverTabFragment;
import com.alrelin.ui.main.fragment.MainMeTabFragment;
import com.alrelin.ui.main.fragment.MainMsgTabFragment;
import com.alrelin.utils.NumberUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.UpdateUtils;
import com.alrelin.utils.WeatherUtils;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.dialog.MainPermissionDeclareDialog;
import com.alrelin.widget.dialog.SystemNoticeDialog;
import com.alrelin.widget.pay.UnpayManager;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.viewpager.ViewPagerFixed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends WJBaseRxFragmentActivity {

    @Inject
    SystemApi systemApi;

    SmartTabLayout tabLayout;
    ViewPagerFixed viewPager;

    private FragmentPagerItemAdapter adapter;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    private long exitTime;// 返回键退出

    private UpdateUtils updateUtils;// 自动更新
    private WebComponent webComponent;

    private MainActivity mainActivity;
    private ClubNoticeDialog clubNoticeDialog;
    private ActivityNewMainBinding binding;
    private  PopupDialogWidget updateDialog;


    /**
     * Built when the activity is constructed. Its only use here is to delay the unpaid-order check
     * by 1500 ms.
     */
    private Handler mHandler = new Handler();

    private boolean isDownloadingApk = false;
    /**
     * In-memory guard so that onResume sends the owned-club request at most once until
     * checkCreateClub clears it. The stored "check_club_money_account" value guards the same check
     * across launches.
     */
    private boolean hasCheckClubMoneyAccount = false;

    /**
     * Listeners are added in the constructor so they are in place before onCreate fires. Most
     * components get paired CREATE and DESTROY hooks; the web component only listens for
     * ATTACHED_TO_WINDOW.
     */
    public MainActivity() {
        // 注册各个组件的生命周期回调
        SystemComponent systemComponent = new SystemComponent(this);
        navi.addListener(Event.CREATE, systemComponent.onCreate);
        navi.addListener(Event.DESTROY, systemComponent.onDestroy);
        OnlineMatchComponent onlineMatchComponent = new OnlineMatchComponent(this);
        navi.addListener(Event.CREATE, onlineMatchComponent.onCreate);
        navi.addListener(Event.DESTROY, onlineMatchComponent.onDestroy);
        ClearDataComponent clearDataComponent = new ClearDataComponent();
        navi.addListener(Event.CREATE, clearDataComponent.onCreate);
        navi.addListener(Event.DESTROY, clearDataComponent.onDestroy);
        AdsComponent adsComponent = new AdsComponent(this);
        navi.addListener(Event.CREATE, adsComponent.onCreate);
        navi.addListener(Event.DESTROY, adsComponent.onDestroy);
        CheckUpdateComponent checkUpdateComponent = new CheckUpdateComponent(this);
        navi.addListener(Event.CREATE, checkUpdateComponent.onCreate);
        navi.addListener(Event.DESTROY, checkUpdateComponent.onDestroy);
        // Kept in a field because onMessage calls loadWebDialog on it when an ACT_WEB_POPUP_NOTIFY
        // event arrives.
        webComponent = new WebComponent(this);
        navi.addListener(Event.ATTACHED_TO_WINDOW, webComponent.onAttachWindow);
        LocationComponent locationComponent = new LocationComponent();
        navi.addListener(Event.CREATE, locationComponent.onCreate);
        navi.addListener(Event.DESTROY, locationComponent.onDestroy);
        navi.addListener(Event.ATTACHED_TO_WINDOW, new Listener<Void>() {
            @Override
            public void call(Void v) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent.UnReadCountEvent event) {
        // Runs on the main thread because it changes the message tab's badge view.
        updateMsgTabCount(event.count);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SysMsgEvent event) { // 消息事件处理
        // Each case maps one chat system event type to a UI reaction. Types not listed are
        // ignored.
        switch (event.type) {
            case ChatObserverUtils.TRY_FORCE_OFFLINE:
                // Shows the toast before logging out, because userLogout also opens the login
                // screen.
                UIHelper.ToastErrorMessage(this, R.string.msg_account_other_login);
                userLogout();
                break;
            case ChatObserverUtils.CLUB_NOTICE_NOTIFY:
                // Uses the activity currently in front rather than this one, so the notice appears
                // over whatever screen the user is on.
                showClubNotice(AppManager.getAppManager().currentActivity());
                break;
            case ChatObserverUtils.CLUB_NEW_MSG:
                checkCreateClub();
                break;
            case ChatObserverUtils.ACT_SIGN_COLLECTION_INFO_NOTIFY:
            case ChatObserverUtils.RED_PACKET_NOTIFY:
                PopupManager.getInstance().showDialog();
                break;

            case ChatObserverUtils.LOGIN_SUCCEED:
                // After a chat login succeeds, stored club notices and queued popups are shown.
                showClubNotice(AppManager.getAppManager().currentActivity());
                PopupManager.getInstance().showDialog();

                break;
            case ChatObserverUtils.LOGIN_FAILED:
            case ChatObserverUtils.LOGIN_OUT:
                userLogout();
                break;
            case ChatObserverUtils.ACT_WEB_POPUP_NOTIFY:
                webComponent.loadWebDialog();
                break;
        }
    }

    /**
     * Posts the logout event first, so subscribers react before the session is cleared. It then
     * stops step counting, rebuilds the user component with 0 and clears the session key. If the
     * key is empty after that, updateAllTabLoginView returns at once, and the login screen opens
     * last.
     */
    private void userLogout() {
        BusProvider.getDefault().post(new BusEvent.UserLogoutEvent());
        StepService.stopStepService(this);
        WJApplication.from(this).createUserComponent(0);
        WJSession.sharedWJSession().logoutAndClearKey();
        updateAllTabLoginView();
        UIHelper.startLoginActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and tabLayout and viewPager assigned before initMain, which
        // configures both.
        binding = ActivityNewMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        initMain();
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 80, null);
        // Registers on the bus only after the tabs exist, so badge events always find tab views.
        BusProvider.getDefault().register(this);
        // Starts chat and sport services when a key is already stored. With no key, the login
        // screen is opened below instead.
        updateAllTabLoginView();
        if (WJApplication.DEBUG) {
            UIHelper.ToastGoodMessage(this, "您使用的是测试版,发现BUG请及时报告开发人员！");
        }
        if (StringUtils.isEmpty(WJSession.sharedWJSession().getKey())) {
            UIHelper.startLoginActivity(this);
        }
    }

    /**
     * Builds the icon list and the pager items in parallel, and createTabView reads both at the
     * same position, so they must stay in the same order and length. Example: with CHECKING set,
     * both skip the message entry and hold four items; otherwise five.
     */
    private void initMain() {

        final List<Integer> iconRes = new ArrayList<>();
        iconRes.add(R.drawable.selector_main_club);
        if (!Common.CHECKING) {
            iconRes.add(R.drawable.selector_main_msg);
        }
        iconRes.add(R.drawable.selector_main_act);
        iconRes.add(R.drawable.selector_main_discovery);
        iconRes.add(R.drawable.selector_main_me);



        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        if (Common.CHECKING) {
            creator.add(R.string.title_home, MainClubTabFragment.class)
                    .add(R.string.main_tab_label_act, MainActTabFragment.class)
                    .add(R.string.discover, MainDiscoverTabFragment.class)
                    .add(R.string.main_tab_label_me, MainMeTabFragment.class);
        }else {
            creator.add(R.string.title_home, MainClubTabFragment.class)
                    .add(R.string.title_activity_chat, MainMsgTabFragment.class)
                    .add(R.string.main_tab_label_act, MainActTabFragment.class)
                    .add(R.string.discover, MainDiscoverTabFragment.class)
                    .add(R.string.main_tab_label_me, MainMeTabFragment.class);
        }
        FragmentPagerItems pagerItems = creator.create();

        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pagerItems);
        // Setting the limit to the number of tabs keeps every tab fragment alive once created.
        // This lets adapter.getPage in onActivityResult still reach the Me tab fragment.
        viewPager.setOffscreenPageLimit(pagerItems.size());//加载子页面数量
        viewPager.setAdapter(adapter);
        tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position,
                                      PagerAdapter adapter) {
                // The inflated item_main_tab layout holds the title, the icon and the badge view
                // that the update*TabCount methods look up by id.
                View tabIconView = getLayoutInflater().inflate(R.layout.item_main_tab, container, false);
                TextView title = (TextView) tabIconView.findViewById(R.id.title);
                title.setText(pagerItems.get(position).getTitle());
                ImageView icon = (ImageView) tabIconView.findViewById(R.id.icon);
                icon.setImageResource(iconRes.get(position));
                return tabIconView;
            }
        });

        // sticker tabLayout to viewPager
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });

        // Runs last so the permission dialog is shown over the fully built tabs.
        permissionDeclare();

    }



    /**
     * Shows a number when numCounter is above 0, otherwise a dot when pointMaker is above 0,
     * otherwise nothing; a null info also hides the badge. Example: numCounter 0 with pointMaker 2
     * shows a dot.
     */
    public void updateClubTabCount(ClubMsgCountNotifyInfo clubInfo) {
        // 这个TAB是固定的，所以选择的是0，后期如果更改也需要更改
        View tabAt = tabLayout.getTabAt(0);
        if (tabAt == null)  return;
        View badge = tabAt.findViewById(R.id.badge);
        // The instanceof test also rejects null, so a tab view without a badgeable view is left
        // unchanged.
        if (badge == null || !(badge instanceof BGABadgeable))  return;
        BGABadgeable badgeable = (BGABadgeable) badge;
        if (clubInfo == null){
            badgeable.hiddenBadge();
        }else {
            if (clubInfo.numCounter > 0) {
                // 展示多少未读消息
                badgeable.showTextBadge(String.valueOf(clubInfo.numCounter));
            } else if (clubInfo.pointMaker > 0) {
                badgeable.showCirclePointBadge();
            } else {
                badgeable.hiddenBadge();
            }
        }
    }

    public void updateMsgTabCount(int count) {
        // In the four-tab layout position 1 is the activity tab, so the message count is not
        // shown.
        if (Common.CHECKING) return;
        View tabAt = tabLayout.getTabAt(1);
        if (tabAt == null)  return;
        View badge = tabAt.findViewById(R.id.badge);
        if (badge == null || !(badge instanceof BGABadgeable))  return;
        BGABadgeable badgeable = (BGABadgeable) badge;
        if (count > 0) {
            badgeable.showTextBadge(String.valueOf(count));
        } else {
            badgeable.hiddenBadge();
        }
    }

    /**
     * count-2 is the discover tab in both layouts: index 2 with four tabs, index 3 with five. A
     * positive count shows the number, -1 shows only a dot, and 0 or any other negative value
     * hides the badge.
     */
    public void updateDiscoverTabCount(int userCount) {
        View tabAt = tabLayout.getTabAt(adapter.getCount() -2);
        if (tabAt == null)  return;
        View badge = tabAt.findViewById(R.id.badge);
        if (badge == null || !(badge instanceof BGABadgeable))  return;
        BGABadgeable badgeable = (BGABadgeable) badge;
        if (userCount > 0) {
            // 显示未读数量
            badgeable.showTextBadge(String.valueOf(userCount));
        } else if (userCount == -1){
            // -1 只展示红点
            badgeable.showCirclePointBadge();
        } else {
            badgeable.hiddenBadge();
        }
    }

    public void updateMeTabCount() {
        // The last position is always the Me tab.
        View tabAt = tabLayout.getTabAt(adapter.getCount() -1);
        if (tabAt == null)  return;
        View badge = tabAt.findViewById(R.id.badge);
        if (badge == null || !(badge instanceof BGABadgeable))  return;
        BGABadgeable badgeable = (BGABadgeable) badge;

        // The number shown is new-friend unreads, plus 1 for a pending new version, plus the
        // wallet total. Coupons only produce a dot, and only when that number is 0. Example: 2
        // friends, a new version and 3 coupons show "3"; with only 3 coupons a dot appears.
        int count = NewFriendMsgStore.shareInstance().getUnreadCount();
        if (LocalStore.shareInstance().getHasNewVersion()) count++;
        int unreadActCouponCount = LocalStore.shareInstance().getUnreadActCouponCount();
        int unreadMallCouponCount = LocalStore.shareInstance().getUnreadMallCouponCount();

        // 刷新钱包tabitem的角标
        int walletTotalCount = LocalStore.shareInstance().getWalletTotalCount();
        count = count + walletTotalCount;

        int couponCount = unreadActCouponCount + unreadMallCouponCount;
        if (count > 0){
            // 展示多少未读消息
            badgeable.showTextBadge(String.valueOf(count));
        }else if (couponCount > 0){
            badgeable.showCirclePointBadge();
        }else {
            badgeable.hiddenBadge();
        }
    }

    private void LoginSocket() {
        WJChatManager.shareInstance().login();
    }

    public boolean isMsgTab() {
        // Position 1 holds the message tab in the five-tab layout.
        return viewPager.getCurrentItem() == 1;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // The tab may arrive as an int extra or as a string extra. A string is parsed, and -1 is
        // kept if parsing fails.
        int curTab = intent.getIntExtra("curTab", -1);
        if (curTab == -1) {
            String v = intent.getStringExtra("curTab");
            if (v != null) {
                curTab = NumberUtils.parseInt(v, curTab);
            }
        }
        // 1 selects position 1, 2 selects the discover tab, and any other value, including a
        // missing extra, selects the club tab. Example: a string "2" in the five-tab layout moves
        // to index 3.
        if (curTab == 1) {
            viewPager.setCurrentItem(1);
        } else if (curTab == 2) {
            viewPager.setCurrentItem(adapter.getCount() - 2);
        } else {
            viewPager.setCurrentItem(0);
        }
        super.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Taken up front because several branches below refresh the Me tab fragment; it may be
        // null if that page has not been created.
        MainMeTabFragment fragment = (MainMeTabFragment) adapter.getPage(adapter.getCount() - 1);
        // RESULT_OK is handled by request code, and the custom result codes 1 and 10 by result
        // code. The image and city checks below run independently, so one result can pass through
        // more than one branch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4:// 切换到"我"的页面
                    viewPager.setCurrentItem(adapter.getCount() - 1);
                    break;
                case 10:// 扫描二维码
                    // Request 10 returns the scanned text under the "result" extra.
                    String qrcodeContent = data.getExtras().getString("result");
                    handleScanResult(qrcodeContent);
                    break;
            }
        } else if (resultCode == 1) {
            // 1 表示刷新
            if (fragment != null) {
                fragment.updateData();
            }
        } else if (resultCode == 10) {
            // 10 表示刷新登录状态
            updateAllTabLoginView();
        }
        // Only an image-selector request that yields a non-empty picture path updates the Me tab
        // cover.
        if (ImageSelectorUtils.isImagaSelectorResult(requestCode)) {
            String icon = ImageSelectorUtils.parseSinglePictureActivityResult(
                    requestCode, resultCode, data);
            if (StringUtils.notEmpty(icon)) {
                if (fragment != null) {
                    fragment.updateCover(icon);
                }
            }
        }
        // After a city is picked, the flag and city name are stored before the weather refresh.
        // The Me fragment is registered to receive the new weather.
        if (resultCode == ClubSelectProvinceCityActivity.RESULT_CODE) {
            // 选择城市返回
            LocalStore.shareInstance().setLocationNeedUpdate(true);
            String cityName = data.getStringExtra("selected_city_str");
            LocalStore.shareInstance().getStoreOnlyFlag().setLBSCity(cityName);
            WeatherUtils.getInstance().updateWeather();
            if (fragment != null) {
                WeatherUtils.getInstance().registerWeatherListener(fragment);
            }
        }
    }

    /**
     * Resolves an id from the scanned text, then routes on keywords in that text. An id of 0 means
     * the text is unsupported.
     */
    private void handleScanResult(String qrcodeContent) {
        if (StringUtils.isEmpty(qrcodeContent))  return;
        KLog.i("dev", "二维码扫描结果", qrcodeContent);

        // 解析二维码中的id，解析不出则为0
        long id;
        try {
            // First tries the text after the last '/' as a number. Example: ".../123" gives 123.
            id = Long.valueOf(qrcodeContent.substring(qrcodeContent.lastIndexOf('/') + 1));
        }catch (NumberFormatException e){
            id = 0L;
            try {
                // If that fails, the text is read as a URI. qrcode_type=club_detail takes the
                // clubId parameter, and text containing "actdetail" takes the id parameter, which
                // wins if both match. Any parse failure leaves 0.
                Uri uri = Uri.parse(qrcodeContent);
                String val = uri.getQueryParameter("qrcode_type");
                if ("club_detail".equals(val)) {
                    id = Long.parseLong(uri.getQueryParameter("clubId"));
                }
                if (qrcodeContent.contains("actdetail")){
                    id = Long.parseLong(uri.getQueryParameter("id"));
                }
            }catch (Exception e1){
                e1.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
            id = 0L;
        }

        if (id == 0) {
            // 判断不是一个规范的二维码
            showNotSupportQrcodeDialog();
            return;
        }
        // Order matters: "actdetail" also contains "act", so it is tested before the plain "act"
        // case. Club links are excluded when they are activity detail links. A valid id matching
        // no keyword opens nothing.
        if (qrcodeContent.contains("clubId") && !qrcodeContent.contains("actdetail")) {
            UIHelper.startClubDetail(this, id);
        } else if (qrcodeContent.contains("user")) {
            UIHelper.startOtherSpaceWjbaActivity(this, id);
        } else if (qrcodeContent.contains("actdetail")){
            // Activity detail links are opened with "actdetail" rewritten to "actdetail_app".
            // Other activity links are passed on unchanged.
            UIHelper.startActViewDetail(this, (int) id, qrcodeContent.replace("actdetail","actdetail_app"));
        }else if (qrcodeContent.contains("act")) {
            UIHelper.startActViewDetail(this, (int) id, qrcodeContent);
        }
    }

    private void showNotSupportQrcodeDialog(){
        // A reminder with the cancel button hidden; its click listener does nothing more.
        PopupDialogWidget notSupport = new PopupDialogWidget(this);
        notSupport.setTitle(com.alrelin.R.string.remind);
        notSupport.setMessage(com.alrelin.R.string.msg_not_support_qrcode);
        notSupport.setHiddenCancel(true);

        notSupport.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject event) {

            }
        });
        notSupport.showPopupWindow();
    }

    @Override
    protected void onStart() {
        super.onStart();// 清理推送消息
        // Runs every time the screen becomes visible, so pending push notifications are cleared
        // whenever the user returns.
        MessageNotification.shareInstance().cleanNotify();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so no bus event reaches a destroyed activity.
        BusProvider.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second press within 2000 ms sends the task to the background instead of finishing,
            // so the activity stays alive. Example: a press at 10000 with exitTime 0 shows the
            // toast; a press at 11500 is only 1500 ms later and moves the task back. The back key
            // is always consumed.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                UIHelper.ToastGoodMessage(this, R.string.back_again_to_exit);
                exitTime = System.currentTimeMillis();
            } else {
                moveTaskToBack(false);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Does nothing without a session key. Otherwise it starts everything that needs a logged-in
     * user. It is called from onCreate, userLogout and result code 10.
     */
    private void updateAllTabLoginView() {
        if (WJSession.sharedWJSession().getKey().length() == 0) {
            return;
        }
        WJApplication.setMsgRemind(LocalStore.shareInstance().getMsgRemind());
        ChatMsgStore.shareInstance().OpenDataBase(WJApplication.getAppContext());

        // 重新登录聊天
        LoginSocket();
        // 初始化运动
        File path = new File(FileUtils.getRootPath());
        if (!path.exists()) {
            // mkdir creates only the last directory level, and its result is not checked before
            // the tracker is set up.
            path.mkdir();
        }
        SportTracker.init(path, WJSession.sharedWJSession().getNum());
        // 检测未支付约单
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                UnpayManager.getInstance().checkUnpayOrder();
            }
        }, 1500);
        //启动运动计步器
        StepService.startStepService(this);
        //开启运动上传service
        SportRecordUploadService.startService(this);


    }

    /**
     * Shows the most recent stored notice; dismissing it deletes it and calls this method again.
     * Notices are therefore shown one at a time until the store returns null. The guard below
     * prevents two dialogs from overlapping.
     */
    private void showClubNotice(Activity activity) {
        if (activity == null) return;
        if (clubNoticeDialog != null &&clubNoticeDialog.isShowing()) return;

        ClubNoticeInfo notice = ClubNoticeMsgStore.shareInstance().getRecentClubNoticeInfo();
        if(notice == null) return;
        // A system notification is posted each time a notice dialog is opened.
        MessageNotification.shareInstance().notifyNoticeMsg(notice.title, notice.content);

        clubNoticeDialog = ClubNoticeDialog.showActNotice(notice,activity);
        if(clubNoticeDialog == null) return;

        clubNoticeDialog.setCallBack(new ClubNoticeDialog.CallBack() {
            @Override
            public void onDismiss() {
                // The front activity is read again at dismiss time because the user may have
                // changed screens.
                Activity activity = AppManager.getAppManager().currentActivity();
                // Must be cleared before the recursive call, or the isShowing guard could block
                // the next notice.
                clubNoticeDialog = null;
                ClubNoticeMsgStore.shareInstance().deleteReadById(notice._id);
                showClubNotice(activity);
                // The statistics request is sent after the notice is removed locally, using the
                // server-side noticeID rather than the local _id.
                new ClubNoticeStatisticalRequest().setNoticeId(notice.noticeID).execute();
            }

            @Override
            public void onCheck(ClubNoticeInfo info) {
                if (info == null) return;

                // The notice fields are copied into a NoticeInfo that the club detail screen
                // receives, along with clubID cast to int.
                NoticeInfo detailInfo = new NoticeInfo();
                detailInfo.content = info.content;
                detailInfo.noticeId = info.noticeID;
                detailInfo.createTime = info.createTime;
                detailInfo.username = info.username;
                UIHelper.startClubDetail(MainActivity.this, (int) info.clubID, detailInfo);
            }
        });

    }

    /**
     * 检测是否创建了俱乐部，如果创建了，就重置收款账号的检测标记
     */
    private void checkCreateClub() {
        ArrayList<ClubNotifyInfo> dataSource = ClubNewMsgStore.shareInstance().getAllUnRead();
        if(dataSource == null || dataSource.size() == 0)  return;
        for (ClubNotifyInfo info : dataSource) {
            ClubNotifyInfoWrap infoWrap = new ClubNotifyInfoWrap(info);
            // Any unread notification whose wrapped cType is 3 clears both guards, so the next
            // onResume asks the server again.
            if (infoWrap.getcType() == 3) {
                hasCheckClubMoneyAccount = false;
                //只要创建了俱乐部，就把该标记置为false，再次进入主页面的时候判断是否需要弹窗
                LocalStore.shareInstance().setValue("check_club_money_account","");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is set before the request is sent, so resuming again while it is in flight does
        // not send a duplicate.
        if (!hasCheckClubMoneyAccount){
            hasCheckClubMoneyAccount = true;
            //检测是否是群主，如果是的话，并检测是否添加过银行账号或者微信账号
            String value = LocalStore.shareInstance().getValue("check_club_money_account");
            if (StringUtils.isEmpty(value)) {
                UserOwnedClubRequest userOwnedClubRequest = new UserOwnedClubRequest();
                addRequest(userOwnedClubRequest);
                userOwnedClubRequest.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // "checked" is stored before the data is looked at, so the request is not
                        // repeated until checkCreateClub clears the value, whatever the club data
                        // holds.
                        if (response.getStatus() != 1) return;
                        LocalStore.shareInstance().setValue("check_club_money_account","checked");
                        ClubInfo clubInfo = (ClubInfo) response.getData();
                        checkClubMoneyAccount(clubInfo);
                    }
                });
                userOwnedClubRequest.execute();
                KLog.d("请求的URL---"+userOwnedClubRequest.getRequestURL());
            }
        }

        // Called on every resume while logged in, so step counting is restarted after the screen
        // returns.
        if (StringUtils.notEmpty(WJSession.sharedWJSession().getKey())){
            //未登录不开启计步
            StepService.startStepService(this);
        }
    }

    private void checkClubMoneyAccount(ClubInfo clubInfo) {
        if (clubInfo == null) return;
        // The dialog is only for the owner of a real club (clubID not 0) whose payeeType is still
        // 0.
        if (clubInfo.clubID == 0 || clubInfo.payeeType != 0
                || clubInfo.roleType != ClubRoleType.TYPE_MASTER) return;
        // Skips showing a window for an activity that is already finishing, since the response can
        // arrive late.
        if (this.isFinishing()) return;
        SystemNoticeDialog dialog = new SystemNoticeDialog(this);
        dialog.setCallBack(new SystemNoticeDialog.CallBack() {
            @Override
            public void onClickOption() {

                //群主启动选择群帐号
                UIHelper.startSelectClubAccountType(MainActivity.this, 0, clubInfo.clubID, clubInfo.roleType,true);
            }
        });
        dialog.show();
    }

    private void permissionDeclare() {
        // Once "permission_declare" holds any non-empty value, this check is skipped for good.
        String s = LocalStore.shareInstance().getPureValue("permission_declare");
        if (!StringUtils.isEmpty(s)) {
            return;
        }

        boolean phoneStateGranted = PermissionX.isGranted(this, android.Manifest.permission.READ_PHONE_STATE);
        boolean fineLocationGranted = PermissionX.isGranted(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PermissionX.isGranted(this, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }

        // The declaration dialog is shown if either phone-state or fine-location permission is
        // missing.
        if (!phoneStateGranted || !fineLocationGranted) {
            MainPermissionDeclareDialog.createSelf()
                    .show(getSupportFragmentManager(), "");
        }

    }

    public @interface FragmentType {}

}
