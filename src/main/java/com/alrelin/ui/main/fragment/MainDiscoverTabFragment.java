/*
 * Drives the Discover tab: it builds the entry rows (moments, information, club ranking, online
 * match, sport), a banner carousel and server-supplied extra item rows, and keeps their badges and
 * the main activity's tab badge in step with LocalStore and the message stores. onCreateView binds
 * the views through init, which sends the banner and menu request. onSuccess fills the banners and
 * extra items from the response, and onFailure resends it after 20 seconds while the request
 * allows retries. Event-bus handlers mark the view dirty or push new ranking and highlight state.
 * Becoming visible re-queries the per-item badge counts, and their merged result is saved to
 * LocalStore and rebroadcast as an update event. Lifecycle listeners registered in the constructor
 * feed the SportStatusChecker and attach a user-config listener only between view creation and
 * view destruction.
 */
package com.alrelin.ui.main.fragment;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.permissionx.guolindev.PermissionX;
import com.trello.navi.Event;
import com.trello.navi.Listener;
import com.trello.navi.model.ViewCreated;
import com.alrelin.R;
import com.alrelin.api.chat.ChatObserverUtils;
import com.alrelin.api.chat.UIUpdateManager;
import com.alrelin.api.chat.store.MatchAssistantMsgStore;
import com.alrelin.api.chat.store.MomentsDynamicMsgStore;
import com.alrelin.api.data.ad.BannerAndDiscoverItemInfo;
import com.alrelin.api.data.ad.BannerInfo;
import com.alrelin.api.data.comment.ReadType;
import com.alrelin.api.data.constants.Common;
import com.alrelin.api.data.discover.DiscoverExtraItemMessageInfo;
import com.alrelin.api.data.sys.ExtraItemInfo;
import com.alrelin.api.data.sys.UserConfig;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.ad.BannerAndDiscoverItemRequest;
import com.alrelin.api.http.request.infomation.DiscoverExtraItemMessageRequest;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.databinding.FragmentDiscoverTabBinding;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.chat.BannerView;
import com.alrelin.ui.club.ClubRankMsgInfo;
import com.alrelin.ui.main.MainActivity;
import com.alrelin.ui.sport.online_match.assistant.MatchAssistantInfo;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.discover.ExtraItemView;
import com.alrelin.widget.hightlight.HighLight;
import com.alrelin.widget.listeners.SimpleAnimationListener;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class MainDiscoverTabFragment extends TabPage implements View.OnClickListener {

    /**
     * Root of the inflated binding; init looks up every child view through it, so it must be
     * assigned before init runs.
     */
    private View view;
    /**
     * Blinking animation created in showSportStatus while a sport session runs; the PAUSE listener
     * resets and cancels it.
     */
    AlphaAnimation animation;
    private FragmentDiscoverTabBinding binding;
    /**
     * Red dot on the sport row; showSportHint shows it only for an unread match assistant tip
     * created on the current day.
     */
    TextView tvSportRedDot;

    /**
     * Created once and reused when the view is recreated, but init reassigns every field it uses
     * on each view creation.
     */
    private ViewHolder vh;

    /**
     * Banners from the last successful banner response; initBannerView hides the carousel and its
     * counter when this list is empty.
     */
    private ArrayList<BannerInfo> banners = new ArrayList<>();

    /**
     * Set by onMessage for moments and discover notifications and cleared by the next
     * UpdateUIEvent, so several notifications collapse into one refresh of the moments row and tab
     * badge.
     */
    private boolean isNeedUpdate = false;     //是否需要更新UI
    /**
     * Set in onStop so onResume restarts banner cycling only after a real stop, not on the first
     * resume after creation.
     */
    private boolean onstop = false;

    /**
     * Created on first use and registered with addRequest, then reused for every later query of
     * the item badge counts.
     */
    private DiscoverExtraItemMessageRequest discoverExtraItemMessageRequest;
    private BannerAndDiscoverItemRequest bannerAndDiscoverItemRequest;

    /**
     * Request type tag matched in onSuccess and onFailure; onSuccess switches on it together with
     * DISCOVER_ITEM_MESSAGE, so the two values have to differ.
     */
    private static final int BANNER_REQUEST = 3;

    /**
     * Main-thread handler: message 1 stops banner auto-cycling and shows the highlight built in
     * showLight, whose dismiss listener restarts the cycle.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // showLight assigns highLight in the posted runnable before sending message 1, so it
            // is set when this branch runs.
            if (msg.what == 1) {
                if (vh.banner != null) {
                    vh.banner.setAutoCycle(false);
                }
                highLight.show();
            }
        }
    };

    /**
     * Tracks whether the sport service is running or paused; its CREATE, RESUME and PAUSE
     * listeners are attached to this fragment's lifecycle in the constructor.
     */
    private SportStatusChecker statusChecker = new SportStatusChecker(this);

    /**
     * Match assistant tip loaded by showSportHint; checkTelephonePermission deletes it or marks it
     * read once the sport screen is opened.
     */
    private MatchAssistantInfo matchAssistantInfo;
    /**
     * Registers lifecycle callbacks through navi in the constructor, so they are in place before
     * the first lifecycle event arrives.
     */
    public MainDiscoverTabFragment() {
        super();
        navi.addListener(Event.CREATE, this.statusChecker.CREATE);
        navi.addListener(Event.RESUME, this.statusChecker.RESUME);
        navi.addListener(Event.PAUSE, this.statusChecker.PAUSE);
        // A second PAUSE listener stops the sport blinking animation so it does not keep running
        // while the fragment is paused.
        navi.addListener(Event.PAUSE, new Listener<Void>() {
            @Override
            public void call(Void aVoid) {
                if (animation != null) {
                    animation.reset();
                    animation.cancel();
                }
            }
        });//pause取消动画


        // Rebuilds the banner whenever the user config changes; it acts only once a banner view
        // has been bound.
        final Action1<UserConfig> configChangeListener = new Action1<UserConfig>() {
            @Override
            public void call(UserConfig config) {
                        if (vh.banner != null)
                            initBannerView(vh.banner);
                    }
        };
        // The same listener instance is added on VIEW_CREATED and removed on DESTROY_VIEW, so it
        // is attached only while a view exists and cannot be added twice for one view.
        navi.addListener(Event.VIEW_CREATED, new Listener<ViewCreated>() {
            @Override
            public void call(ViewCreated viewCreated) {
                WJApplication.from(getContext()).getUserComponent().getUserConfig().addConfigChangeListener(configChangeListener);
            }
        });

        navi.addListener(Event.DESTROY_VIEW, new Listener<Void>() {
            @Override
            public void call(Void aVoid) {
                WJApplication.from(getContext()).getUserComponent().getUserConfig().removeConfigChangeListener(configChangeListener);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root itself.
        binding = FragmentDiscoverTabBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        tvSportRedDot = binding.tvSportReddot;
        // init must run before updateUI and the event handlers, because all of them read views
        // from vh.
        init();

        // Each register here is paired with the unregister in onDestroyView, so the Subscribe
        // handlers only see events while a view exists.
        BusProvider.getDefault().register(this);
        updateUI();
        return view;
    }

    /**
     * Binds every row into the ViewHolder, attaches this fragment as the click listener, sizes the
     * banner, sends the banner request and recomputes the main tab badge.
     */
    private void init() {

        if (vh == null)
            vh = new ViewHolder();

        vh.immersiveActionBar = (ImmersiveActionBar) view.findViewById(R.id.immersiveActionBar);
        vh.immersiveActionBar.setTitle(R.string.discover);

        vh.rl_Moments = (RelativeLayout) view.findViewById(R.id.rl_friends);
        vh.rl_Infomation = (RelativeLayout) view.findViewById(R.id.rl_infomation);
        vh.rl_ClubRanking = (RelativeLayout) view.findViewById(R.id.rl_club_ranking);
        vh.rl_OnlineMatch = (RelativeLayout) view.findViewById(R.id.rl_online_match);
        vh.rl_Sport = (RelativeLayout) view.findViewById(R.id.rl_sport);

        vh.rl_Moments.setOnClickListener(this);
        vh.rl_Sport.setOnClickListener(this);
        vh.rl_Infomation.setOnClickListener(this);
        vh.rl_ClubRanking.setOnClickListener(this);
        vh.rl_OnlineMatch.setOnClickListener(this);

        vh.tv_InfomationMsg = (TextView) view.findViewById(R.id.tv_infomation_msg);
        vh.tv_InfomationRedDot = (TextView) view.findViewById(R.id.tv_infomation_reddot);

        vh.niv_DynamicAvatar = (NetImageView) view.findViewById(R.id.niv_dynamic_avatar);
        vh.tv_NewDynamic = (TextView) view.findViewById(R.id.dynamic_reddot_flag);

        vh.ll_ExtraItems = (LinearLayout) view.findViewById(R.id.ll_extra_item);
        vh.ll_ExtraItems1 = (LinearLayout) view.findViewById(R.id.ll_extra_item_1);
        vh.rl_NewDynamic = (RelativeLayout) view.findViewById(R.id.rl_dynamic_avatar);
        vh.tv_MomentsMsg = (TextView) view.findViewById(R.id.tv_my_friends_msg_count);

        vh.tv_OnlineMatchMsg = (TextView) view.findViewById(R.id.tv_online_match_msg);
        vh.tv_OnlineMatchRedDot = (TextView) view.findViewById(R.id.tv_online_match_reddot);

        vh.banner = (BannerView) view.findViewById(R.id.banner);
        vh.countNumTv = (TextView) view.findViewById(R.id.count_num_tv);

        vh.extraItemTopLine = view.findViewById(R.id.extra_item_top_line);

        vh.tv_sport_msg = (TextView) view.findViewById(R.id.tv_sport_msg);
        vh.tv_sport = (TextView) view.findViewById(R.id.tv_sport);

        vh.tv_club_ranking_msg = (TextView) view.findViewById(R.id.tv_club_ranking_msg);
        vh.iv_club_ranking_status = (ImageView) view.findViewById(R.id.iv_club_ranking_status);

        // The locally stored flag sets the initial visibility of the online match row; a
        // successful banner response later overrides it with showOnlineMatch.
        boolean show_match = LocalStore.shareInstance().getMatchEntrance();

        vh.rl_OnlineMatch.setVisibility(show_match ? View.VISIBLE : View.GONE);

        // Banner height is 47% of screen width, truncated to an int: a 1080 px wide screen gives
        // 0.47 × 1080 = 507.6, so the banner is 1080 × 507 px.
        int height = (int) (0.47 * UIHelper.getScreenPixWidth(getActivity()));
        int with = UIHelper.getScreenPixWidth(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(with, height);
        vh.banner.setLayoutParams(params);

        // Sent on every view creation; the response fills both the extra item rows and the banner
        // list.
        sendBannerAndDiscoverItemRequest();


        setMainActivityTabRed();
    }

    /**
     * Reuses one request object; the names string asks for three named sections in a single post,
     * and repeat calls only execute it again.
     */
    private void sendBannerAndDiscoverItemRequest() {
        if (bannerAndDiscoverItemRequest == null) {
            bannerAndDiscoverItemRequest = new BannerAndDiscoverItemRequest();
            bannerAndDiscoverItemRequest.names = "DISCOVER_BANNERS,DISCOVER_MENU,MATCH_STATUS";
            bannerAndDiscoverItemRequest.setRequestType(BANNER_REQUEST);
            bannerAndDiscoverItemRequest.setOnResponseListener(this);
            addRequest(bannerAndDiscoverItemRequest);
        }
        bannerAndDiscoverItemRequest.executePost(false);
    }

    /**
     * Assigned only in the extra item click handler, from the item's url and LocalStore values
     * read at click time.
     */
    private String localShopUrl;
    private String serverShopUrl;
    private boolean useLocalShop;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_friends:
                UIHelper.startMomentsActivity(getActivity());
                break;
            case R.id.rl_infomation:
                // Unread information count passed to the opened screen, computed only while the
                // badge text is visible: infomationCount 12 and infomationCountOld 9 give 3,
                // otherwise 0 is passed.
                int num = 0;
                if (vh.tv_InfomationMsg.getVisibility() == View.VISIBLE) {
                    DiscoverExtraItemMessageInfo info = LocalStore.shareInstance().getDiscoverItemMessage();
                    if (info != null) {
                        num = info.infomationCount - info.infomationCountOld;
                    }
                }
                UIHelper.startInfomationActivity(getActivity(), num);
                // The badge is hidden before LocalStore syncs the stored count, and the posted
                // UPDATE_DISCOVER_NOTIFY lets onMessage mark this view for refresh on the next
                // update event.
                vh.tv_InfomationMsg.setVisibility(View.GONE);
                vh.tv_InfomationRedDot.setVisibility(View.GONE);
                LocalStore.shareInstance().synInfomationCount();
                sendNofity();
                break;
            case R.id.rl_online_match:
                UIHelper.startOfficialMatchActivity(getActivity());
                // Same pattern as the information row: hide the badge, sync the stored match
                // count, then broadcast the change.
                vh.tv_OnlineMatchMsg.setVisibility(View.GONE);
                vh.tv_OnlineMatchRedDot.setVisibility(View.GONE);
                LocalStore.shareInstance().synMatchCount();
                sendNofity();
                break;
            case R.id.rl_club_ranking:
                UIHelper.startClubRankIndexActivity(getActivity());
                break;
            case R.id.rl_sport:

                // Records the click so showSportHint blanks the idle hint for the rest of the day.
                LocalStore.shareInstance().saveIsTheSameDayClickSport();
                // A running session reopens directly; only starting a new session goes through the
                // phone permission check.
                if (statusChecker.isSportServiceRunning()) {
                    UIHelper.startSportingActivity(getActivity(), true);
                } else {
                    checkTelephonePermission();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requests READ_PHONE_STATE through PermissionX with an explanation dialog after a first
     * denial and a settings dialog after a permanent one; only a full grant opens the sport main
     * screen.
     */
    private void checkTelephonePermission() {
        PermissionX.init(MainDiscoverTabFragment.this).permissions(android.Manifest.permission.READ_PHONE_STATE)
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, "超级俱乐部需要您允许电话权限，以便在来电或者通话时自动暂停运动记录并保存运动状态，没有电话权限将无法正常记录运动轨迹！", "允许权限", "暂时不使用此功能"))
                .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "没有电话权限，当你在运动时来电可能导致运动轨迹丢失，需要您手动前往允许电话权限", "立即前往", "暂时不使用此功能"))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {

                        // Compares only the day-of-year fields of two default-zone calendars: a
                        // tip created on day 40 is deleted when opened on day 41, and marked read
                        // if still unread when opened on day 40.
                        if (matchAssistantInfo!=null){
                            Calendar  calendar1 = Calendar.getInstance();
                            Calendar calendar2 = Calendar.getInstance();
                            calendar1.setTimeInMillis(matchAssistantInfo.createTime);
                            calendar2.setTimeInMillis(System.currentTimeMillis());
                            if (calendar1.get(Calendar.DAY_OF_YEAR)
                                    !=calendar2.get(Calendar.DAY_OF_YEAR)){
                                        MatchAssistantMsgStore.shareInstance().deleteByMsgId(matchAssistantInfo.msgid);
                            }else if (matchAssistantInfo.read == ReadType.UNREAD){
                                MatchAssistantMsgStore.shareInstance().makeAsRead(matchAssistantInfo.msgid);
                            }
                        }

                        UIHelper.startSportMainActivity(getActivity());
                    } else {
                        // On denial a tip dialog is shown and the user stays on this page.
                        UIHelper.dialogTips(getActivity(), "没有读取手机状态权限，无法打开运动功能");
                    }
                });
    }


    /**
     * Refreshes the moments avatar, the moments unread count and the club ranking from the stores.
     */
    private void updateUI() {
        String accurl = "";
        int nmsgCnt = 0;

        int keyLen = WJSession.sharedWJSession().getKey().length();
        if (keyLen >= 0) {
            // Reads the dynamic avatar stored for the current user id together with the unread
            // count of moments messages.
            accurl = LocalStore.shareInstance().getMomentsDynamicAvater(WJSession.sharedWJSession().getUserid());
            nmsgCnt = MomentsDynamicMsgStore.shareInstance().getUnreadCount();
        }

        // A non-empty avatar URL shows the avatar block and its new-dynamic flag; an empty one
        // hides both.
        if (StringUtils.notEmpty(accurl)) {
            vh.rl_NewDynamic.setVisibility(View.VISIBLE);
            vh.niv_DynamicAvatar.load80X80Image(accurl, 10);
            vh.tv_NewDynamic.setVisibility(View.VISIBLE);
        } else {
            vh.rl_NewDynamic.setVisibility(View.GONE);
            vh.tv_NewDynamic.setVisibility(View.GONE);
        }

        // The unread count is shown as a plain number with no 99+ cap, and zero or less hides the
        // label.
        if (nmsgCnt > 0) {
            vh.tv_MomentsMsg.setVisibility(View.VISIBLE);
            vh.tv_MomentsMsg.setText(nmsgCnt + "");
        } else {
            vh.tv_MomentsMsg.setVisibility(View.GONE);
        }

        ClubRankMsgInfo info = ClubRankMsgInfo.getRanking();
        updateClubRankMsg(info);
    }

    /**
     * 刷新俱乐部排名
     */
    private void updateClubRankMsg(ClubRankMsgInfo info) {
        // A null ranking leaves the current label and icon untouched.
        if (info == null)
            return;

        // Only ranks 1 to 500 are displayed; 0 or 501 hides both the label and the trend icon.
        if (info.ranking > 500 || info.ranking <= 0) {
            vh.tv_club_ranking_msg.setVisibility(View.INVISIBLE);
            vh.iv_club_ranking_status.setVisibility(View.INVISIBLE);
            return;
        }

        StringBuilder sb = new StringBuilder();
        // Type codes 1, 5, 3 and 2 choose the board name placed before the rank; any other code
        // hides the label and icon.
        switch (info.type) {
            case 1:
                sb.append("跑步榜");
                sb.append(info.ranking);
                sb.append("名");
                break;
            case 5:
                sb.append("活动人气榜");
                sb.append(info.ranking);
                sb.append("名");
                break;
            case 3:
                sb.append("骑行榜");
                sb.append(info.ranking);
                sb.append("名");
                break;
            case 2:
                sb.append("徒步榜");
                sb.append(info.ranking);
                sb.append("名");
                break;
            default:
                vh.tv_club_ranking_msg.setVisibility(View.INVISIBLE);
                vh.iv_club_ranking_status.setVisibility(View.INVISIBLE);
                return;
        }

        vh.tv_club_ranking_msg.setVisibility(View.VISIBLE);
        vh.tv_club_ranking_msg.setText(sb.toString());
        // Compares against the ranking LocalStore returns for this club and type to pick a trend
        // icon.
        int ranking = LocalStore.shareInstance().getMyClubRanking(info.clubID, info.type, 3);
        vh.iv_club_ranking_status.setVisibility(View.VISIBLE);
        // A larger number is a worse place: stored 10 and new 12 shows down, equal values show
        // same, and a stored 0 or a smaller new number shows up.
        if (ranking > 0 && info.ranking > ranking) {
            vh.iv_club_ranking_status.setImageResource(R.drawable.icon_club_rank_down);
        } else if (info.ranking == ranking) {
            vh.iv_club_ranking_status.setImageResource(R.drawable.icon_club_rank_same);
        } else {
            vh.iv_club_ranking_status.setImageResource(R.drawable.icon_club_rank_up);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClubRankUpdate(BusEvent.ClubRankMsgEvent event) {
        // Pushes the event's ranking straight into the row, bypassing the isNeedUpdate flag.
        updateClubRankMsg(event.info);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UIUpdateManager.UpdateUIEvent event) {
        // Refreshes only when onMessage has flagged a relevant notification since the last
        // refresh.
        if (isNeedUpdate) {
            updateUI();
            setMainActivityTabRed();
            isNeedUpdate = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchTips(SysMsgEvent event){
        // Both this handler and onMessage subscribe to SysMsgEvent, so each event reaches both;
        // showLight still returns early unless no last sport time is stored.
        if (event.type == ChatObserverUtils.MATCH_ASSISTANT)
            showLight();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SysMsgEvent event) {
        // These three types only set the flag; the refresh itself waits for the next
        // UpdateUIEvent.
        if (event.type == ChatObserverUtils.MOMENTS_DYNAMIC_NOTIFY
                || event.type == ChatObserverUtils.MOMENTS_HAVE_DYNAMIC_NOTIFY
                || event.type == ChatObserverUtils.UPDATE_DISCOVER_NOTIFY) {
            isNeedUpdate = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netWorkChange(BusEvent.NetworkChangeEvent event) {
        // Resends the banner request after a network change only while the first extra item row is
        // still empty, for example after a failed start.
        if (vh.ll_ExtraItems != null && vh.ll_ExtraItems.getChildCount() == 0) {
            sendBannerAndDiscoverItemRequest();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getDefault().unregister(this);
    }


    /**
     * Shows cached counts first, then queries the server when there is no cache, when returning
     * from another page, or when the cache is more than an hour old or stamped in the future.
     */
    private void sendDiscoverItemMessageRequest(boolean isBackFromOtherPage) {
        if (discoverExtraItemMessageRequest == null) {
            discoverExtraItemMessageRequest = new DiscoverExtraItemMessageRequest();
            discoverExtraItemMessageRequest.setOnResponseListener(this);
            discoverExtraItemMessageRequest.setRequestType(DiscoverExtraItemMessageRequest.DISCOVER_ITEM_MESSAGE);
            addRequest(discoverExtraItemMessageRequest);
        }
        DiscoverExtraItemMessageInfo info = LocalStore.shareInstance().getDiscoverItemMessage();
        // With no cache the request runs and setMessage is skipped until the response arrives.
        if (info == null) {
            discoverExtraItemMessageRequest.execute();
            return;
        } else {
            setMessage(info);
            if (isBackFromOtherPage) {
                discoverExtraItemMessageRequest.execute();
                return;
            }
        }
        // updateTime 10:00 and now 11:30 give 5,400,000 ms, above the 3,600,000 ms limit, so the
        // request runs; a negative difference, as after the clock is set back, also triggers it.
        long current = System.currentTimeMillis();
        long dvalue = current - info.updateTime;
        if (dvalue > 1000 * 60 * 60 || dvalue < 0) {
            KLog.e(dvalue + "发现页面服务器控制的item 角标消息更新");
            discoverExtraItemMessageRequest.execute();
        }
    }

    private HighLight highLight;

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);

        // Only status 1 is handled per request type; any other status shows an error toast
        // whatever the request was.
        if (response.getStatus() == 1) {
            switch (response.getRequestType()) {
                case DiscoverExtraItemMessageRequest.DISCOVER_ITEM_MESSAGE:
                    DiscoverExtraItemMessageInfo info = (DiscoverExtraItemMessageInfo) response.getData();
                    setMessage(info);
                    break;
                case BANNER_REQUEST:
                    BannerAndDiscoverItemInfo bannerAndDiscoverItemInfo = (BannerAndDiscoverItemInfo) response.getData();
                    setBannersAndItems(bannerAndDiscoverItemInfo);
                    // The server's showOnlineMatch overrides the locally stored entrance flag
                    // applied in init.
                    vh.rl_OnlineMatch.setVisibility(bannerAndDiscoverItemInfo.showOnlineMatch ? View.VISIBLE : View.GONE);
                    break;
                default:
                    break;
            }
        } else {
            UIHelper.ToastErrorRequestMessage(getActivity(), response);
        }
    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        // Only banner request failures are retried; failures of the badge count request are
        // ignored here.
        switch (response.getRequestType()) {
            case BANNER_REQUEST:
                // retry() decides whether another attempt is allowed; each accepted retry
                // schedules one resend 20 seconds later on a Timer thread, and the timer cancels
                // itself after firing.
                if (bannerAndDiscoverItemRequest.retry()) {
                    final Timer t = new Timer();
                    t.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            KLog.e("请求商城，奖励中心失败，网络连接超时，延时20秒重试三次");
                            sendBannerAndDiscoverItemRequest();
                            t.cancel();
                        }
                    }, 20 * 1000);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists the call only updates the hint, because every step below needs
        // bound views.
        if (getView() == null) {
            return;
        }

        if (vh != null && vh.banner != null) {
            // The banner cycles only while this tab is visible to the user.
            vh.banner.setAutoCycle(isVisibleToUser);
        }

        if (isVisibleToUser) {
            // Passing true forces a server query on every return to this tab, even with a fresh
            // cache.
            sendDiscoverItemMessageRequest(true);
            showLight();
        } else {
            dismissHighLight();
        }
    }

    /**
     * 第一次进入运动页面 设置红点提示
     */
    private void showLight() {
        // Shows the first-time sport highlight only when no last sport time is stored; the
        // HighLight is built once, 200 ms later, then message 1 pauses the banner and shows it,
        // and dismissal stores a sport time so it is not shown again.
        if (getView() == null) {
            return;
        }
        if (LocalStore.shareInstance().getLastSportTime() != 0) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (highLight == null) {
                    highLight = new HighLight(getActivity())
                            .anchor(getView().findViewById(R.id.scrollView))
                            .addHighLight(vh.rl_Sport, R.layout.it_is_time_to_sport,
                                    false, new HighLight.OnPosCallback() {
                                        @Override
                                        public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                                            // Places the hint layout 70 dp above the top of the
                                            // sport row and 70 dp from the left edge.
                                            marginInfo.topMargin = rectF.top - UIHelper.dipToPx(getActivity(), 70.0F);
                                            marginInfo.leftMargin = UIHelper.dipToPx(getActivity(), 70.0F);
                                        }
                                    })
                            .onDismissListener(new HighLight.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    LocalStore.shareInstance().saveLastSportTime();
                                    if (vh.banner != null) {
                                        vh.banner.startImageCycleAnyWay();
                                    }
                                }
                            });
                }
                handler.sendEmptyMessage(1);
            }
        }, 200);
    }

    /**
     * 第n次进入运动页面 设置红点提示
     */
    public void showSportHint(long lasSportTime) {

        // Hides the dot first; a match assistant tip from the current day takes priority over the
        // idle hint, while an older tip is deleted and the idle hint is computed instead.
        tvSportRedDot.setVisibility(View.GONE);
        matchAssistantInfo = MatchAssistantMsgStore.shareInstance().getSportButtonTips();

        if (matchAssistantInfo != null) {

            Calendar calendar1 = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();
            calendar1.setTimeInMillis(matchAssistantInfo.createTime);
            calendar2.setTimeInMillis(System.currentTimeMillis());
            if (calendar1.get(Calendar.DAY_OF_YEAR)
                    == calendar2.get(Calendar.DAY_OF_YEAR)) {
                vh.tv_sport_msg.setTextColor(ContextCompat.getColor(getActivity(), R.color.ba_green));
                vh.tv_sport_msg.setText(matchAssistantInfo.title);
                tvSportRedDot.setVisibility(( matchAssistantInfo.read == ReadType.UNREAD)? View.VISIBLE:View.GONE);
                 return;
            }else {
                MatchAssistantMsgStore.shareInstance().deleteByMsgId(matchAssistantInfo.msgid);
            }

        }

        long currentTime = System.currentTimeMillis();
        // Within 24 hours the idle hint is blank if sport was clicked the same day; beyond that
        // whole days are shown, so 302,400,000 ms (3.5 days) divided by 86,400,000 prints 3 days.
        long ofValue = currentTime - lasSportTime;

        vh.tv_sport_msg.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_8e8e8e));
        if (ofValue <= 1000 * 60 * 60 * 24) {
            if (LocalStore.shareInstance().getIsTheSameDayClickSport()) {
                vh.tv_sport_msg.setText("");
            } else {
                vh.tv_sport_msg.setText(R.string.time_to_do_some_sport);
                vh.tv_sport_msg.setVisibility(View.VISIBLE);
            }
        } else {
            long day = ofValue / (1000L * 60 * 60 * 24);
            vh.tv_sport_msg.setText("你已经" + day + "天没有运动了");
            vh.tv_sport_msg.setVisibility(View.VISIBLE);
        }
        // Stores the last sport time again after the hint is chosen, so the next call measures
        // from whatever value LocalStore now keeps.
        LocalStore.shareInstance().saveLastSportTime();
    }

    /**
     * 隐藏提示
     */
    private void dismissHighLight() {
        // Nothing to remove until showLight has built the highlight at least once.
        if (highLight == null) {
            return;
        }
        highLight.remove();
    }

    /**
     * Running: tints the sport row, switches to white text and icon and blinks both labels.
     * Stopped: restores the idle colours and shows a hint only if a last sport time is stored.
     * Either way the tab badge is recomputed.
     */
    public void showSportStatus(boolean isSportRunning) {
        vh.tv_sport_msg.setVisibility(View.VISIBLE);
        if (isSportRunning) {
            vh.rl_Sport.setBackgroundColor(getResources().getColor(R.color.camera_folder_title_line));
            vh.tv_sport_msg.setTextColor(getResources().getColor(R.color.white));
            // Chooses between the paused and the running message from the status checker.
            vh.tv_sport_msg.setText(statusChecker.isSportPause() ? R.string.msg_click_resume_sport : R.string.msg_click_resume_sport1);
            vh.tv_sport.setTextColor(getResources().getColor(R.color.white));
        } else {
            vh.rl_Sport.setBackgroundColor(getResources().getColor(R.color.white));
            vh.tv_sport_msg.setText("");
            vh.tv_sport_msg.setTextColor(getResources().getColor(R.color.color_8e8e8e));

            long lastSportTime = LocalStore.shareInstance().getLastSportTime();
            if (lastSportTime != 0) {
                showSportHint(lastSportTime);
            }
        }
        setMainActivityTabRed();

        if (!isSportRunning) {
            return;
        }
        Drawable drawableStart = getResources().getDrawable(R.drawable.ico_sport_white);
        drawableStart.setBounds(0, 0, drawableStart.getMinimumWidth(), drawableStart.getMinimumHeight());
        Drawable drawableEnd = getResources().getDrawable(R.drawable.item_arrow);
        drawableEnd.setBounds(0, 0, drawableEnd.getMinimumWidth(), drawableEnd.getMinimumHeight());
        vh.tv_sport.setCompoundDrawables(drawableStart, null, drawableEnd, null);
        // Fades from full to 20% opacity over one second and reverses forever, a two-second cycle,
        // so it ends only when cancelled, and onAnimationEnd then restores the idle look.
        animation = new AlphaAnimation(1.0F, 0.2F);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Resets the text colour and icons to the idle style and detaches the animation
                // from both views.
                vh.tv_sport.setTextColor(MainDiscoverTabFragment.this.getResources().getColor(R.color.font_title));
                Drawable drawableStart = getResources().getDrawable(R.drawable.ico_sport);
                drawableStart.setBounds(0, 0, drawableStart.getMinimumWidth(), drawableStart.getMinimumHeight());
                Drawable drawableEnd = getResources().getDrawable(R.drawable.item_arrow);
                drawableEnd.setBounds(0, 0, drawableEnd.getMinimumWidth(), drawableEnd.getMinimumHeight());
                vh.tv_sport.setCompoundDrawables(drawableStart, null, drawableEnd, null);
                vh.tv_sport_msg.clearAnimation();
                vh.tv_sport.clearAnimation();
            }
        });
        // Clearing before starting restarts the shared animation on both views together, even when
        // it is already attached.
        vh.tv_sport_msg.clearAnimation();
        vh.tv_sport_msg.startAnimation(animation);
        vh.tv_sport.clearAnimation();
        vh.tv_sport.startAnimation(animation);
    }

    /**
     * Shows the carousel when banners exist, loading each page centre-cropped at the size the
     * banner view supplies, and opens the banner's url with share info on click; otherwise hides
     * the carousel and its counter.
     */
    private void initBannerView(BannerView bv) {
        KLog.d("----------------------------------发现页面banner更新了", WJApplication.from(getContext()).getUserComponent().getUserConfig().isLineCity());

        if (banners != null && banners.size() > 0) {
        bv.setVisibility(View.VISIBLE);
        bv.setTextView(vh.countNumTv);
        bv.loadData(banners, new BannerView.LoadImageCallBack() {
            @Override
            public void loadAndDisplay(BannerInfo info, NetImageView imageView) {

            }

                @Override
                public void loadAndDisplay(BannerInfo info, NetImageView iv, int width, int height) {
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    iv.loadCustomImage(info.image, width, height, 0);
                }
            });

            bv.setOnPageClickListener(new BannerView.OnPageClickListener() {
                @Override
                public void onClick(View view, BannerInfo info) {
                    UIHelper.startWebBrowserWithShareInfo(getActivity(), info.url, info.info, true);
                }
            });
        } else {
            bv.setVisibility(View.GONE);
            vh.countNumTv.setVisibility(View.GONE);
        }
    }

    private void setMessage(DiscoverExtraItemMessageInfo info) {
        // Merges fresh server counts into the stored copy, whose *Old fields stay as read markers,
        // refreshes the badges and extra item marks, saves the copy and broadcasts an update.
        DiscoverExtraItemMessageInfo oldInfo = LocalStore.shareInstance().getDiscoverItemMessage();

        if (info == null) {
            return;
        }

        if (oldInfo == null) {
            oldInfo = new DiscoverExtraItemMessageInfo();
        }
        oldInfo.updateTime = info.updateTime;
        // 资讯红点显示

        oldInfo.infomationCount = info.infomationCount;
        oldInfo.youjiCount = info.youjiCount;

        oldInfo.sportMallNewestId = info.sportMallNewestId;
        oldInfo.sportMallText = info.sportMallText;
        oldInfo.sportMallIco = info.sportMallIco;

        oldInfo.bonusNewestBonusId = info.bonusNewestBonusId;
        oldInfo.bonusNewestId = info.bonusNewestId;
        oldInfo.bonusText = info.bonusText;
        oldInfo.bonusIco = info.bonusIco;

        oldInfo.matchCount = info.matchCount;

        // New information takes priority and travel notes show only when there is none; counts of
        // 100 or more read 99+, so 130 minus 20 shows 99+ and 45 minus 40 shows 5.
        if (oldInfo.infomationCount > oldInfo.infomationCountOld) {
            vh.tv_InfomationMsg.setVisibility(View.VISIBLE);
            vh.tv_InfomationRedDot.setVisibility(View.VISIBLE);
            int count = oldInfo.infomationCount - oldInfo.infomationCountOld;
            String countstr = "99+";
            if (count < 100) {
                countstr = String.valueOf(count);
            }
            vh.tv_InfomationMsg.setText(getString(R.string.new_infomation_msg, countstr));
        } else {
            if (oldInfo.youjiCount > oldInfo.youjiCountOld) {
                vh.tv_InfomationMsg.setVisibility(View.VISIBLE);
                vh.tv_InfomationRedDot.setVisibility(View.VISIBLE);
                int count = oldInfo.youjiCount - oldInfo.youjiCountOld;
                String countstr = "99+";
                if (count < 100) {
                    countstr = String.valueOf(count);
                }
                vh.tv_InfomationMsg.setText(getString(R.string.new_travel_msg, countstr));
            } else {
                vh.tv_InfomationMsg.setVisibility(View.GONE);
                vh.tv_InfomationRedDot.setVisibility(View.GONE);
            }
        }

        // 设置 商城 奖励入口
        int nSubViewNum = vh.ll_ExtraItems.getChildCount();
        int nRow1Num = vh.ll_ExtraItems1.getChildCount();
        // Treats both rows as one index range: with 3 children in the first row and 2 in the
        // second, index 4 reads child 1 of the second row. This loop only turns item marks on and
        // never clears them.
        if (nSubViewNum + nRow1Num > 0) {
            for (int i = 0; i < nSubViewNum + nRow1Num; i++) {
                ExtraItemView v = (ExtraItemView) (i < nSubViewNum ? vh.ll_ExtraItems.getChildAt(i) : vh.ll_ExtraItems1.getChildAt(i - nSubViewNum));
                if (v.info.id.equals("sportMall")) {
                    // Marks an item when the newest id differs from the last one the user saw,
                    // regardless of which is larger.
                    if (oldInfo.sportMallNewestId != oldInfo.sportMallNewestIdOld) {
                        v.setRightVisiable(View.VISIBLE);
                        v.setRightContent(oldInfo.sportMallText, oldInfo.sportMallIco);
                    }
                } else if (v.info.id.equals("rewarkCenter")) {
                    // The reward center is marked when either of its two newest ids has changed
                    // since they were last seen.
                    if (oldInfo.bonusNewestId != oldInfo.bonusNewestIdOld
                            || oldInfo.bonusNewestBonusId != oldInfo.bonusNewestBonusIdOld) {
                        v.setRightVisiable(View.VISIBLE);
                        v.setRightContent(oldInfo.bonusText, oldInfo.bonusIco);
                    }
                }
            }
        }

        // Shows the count of match messages beyond the last seen count; the match row otherwise
        // loses its badge.
        if (oldInfo.matchCount > oldInfo.matchCountOld) {
            vh.tv_OnlineMatchMsg.setVisibility(View.VISIBLE);
            vh.tv_OnlineMatchRedDot.setVisibility(View.VISIBLE);
            int count = info.matchCount - oldInfo.matchCountOld;
            vh.tv_OnlineMatchMsg.setText(getString(R.string.new_match_msg, count));
        } else {
            vh.tv_OnlineMatchMsg.setVisibility(View.GONE);
            vh.tv_OnlineMatchRedDot.setVisibility(View.GONE);
        }

        // Saving the merged copy lets later calls and setMainActivityTabRed read the same counts.
        LocalStore.shareInstance().saveDiscoverItemMessage(oldInfo);

        // 发送通知 修改主菜单角标
        sendNofity();
    }

    private void setBonus(ArrayList<ExtraItemInfo> extraItemInfos) {
        // Nothing is built while Common.CHECKING is set or when the list is null or empty, so
        // existing rows stay as they are.
        if (Common.CHECKING) {
            return;
        }
        if (extraItemInfos == null || extraItemInfos.size() <= 0) {
            return;
        }
        int size = extraItemInfos.size();
        if (size > 0) {
            vh.extraItemTopLine.setVisibility(View.VISIBLE);
            vh.ll_ExtraItems.setVisibility(View.VISIBLE);

            // Both rows are cleared first, so each response rebuilds the extra items instead of
            // appending to them.
            if (vh.ll_ExtraItems.getChildCount() > 0) {
                vh.ll_ExtraItems.removeAllViews();
            }

            if (vh.ll_ExtraItems1.getChildCount() > 0) {
                vh.ll_ExtraItems1.removeAllViews();
            }

            for (int i = 0; i < size; i++) {
                final ExtraItemInfo info = extraItemInfos.get(i);
                final ExtraItemView iv = new ExtraItemView(getActivity(), info);
                // Every item except the last two gets the alternate divider style: with 5 items,
                // indexes 0 to 2.
                if (i < size - 2) {
                    iv.setDivideLineStyle(false);
                }

                // 如果是奖励中心 则单独显示在一行
                if (info.id.equals("rewarkCenter")) {
                    vh.ll_ExtraItems1.setVisibility(View.VISIBLE);
                    vh.ll_ExtraItems1.addView(iv);
                } else {
                    vh.ll_ExtraItems.addView(iv);
                }

                // Opens the page for the item's id; sportMall and rewarkCenter also sync their
                // stored newest ids and broadcast, then the item's mark is hidden.
                iv.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        serverShopUrl = info.url;
                        useLocalShop = (boolean) LocalStore.shareInstance().get("useLocalShop", false);
                        localShopUrl = (String) LocalStore.shareInstance().get("localShopUrl", "");
                        if (info.id.equals("insuranceMall")) {
                            UIHelper.startSportMallWebBrowserActivity(getActivity(), serverShopUrl);
                        } else if (info.id.equals("sportMall")) {
                            UIHelper.startSportMallWebBrowserActivity(getActivity(), serverShopUrl);
                            LocalStore.shareInstance().synSportMallMsg();
                            sendNofity();
                        } else if (info.id.equals("rewarkCenter")) {
                            UIHelper.startSportWebBrowserActivity(getActivity(), info.url, 1);
                            LocalStore.shareInstance().synBonusMsg();
                            sendNofity();
                        }

                        // 隐藏item点击标记
                        iv.setRightVisiable(View.GONE);
                    }
                });
            }

            // A fixed item is appended to the second row after the server items on every rebuild
            // and opens the topic detail page with a fixed topic id.
            ExtraItemInfo info = new ExtraItemInfo("gongNengKeTang", "https://cdn.example/club/img/190418/749d3a4df66f4df4b1304f6f4618b5cc.png",
                    "功能课堂");
            final ExtraItemView iv = new ExtraItemView(getActivity(), info);
            iv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    UIHelper.startInfoTopicsDetailActivity(getActivity(), 123L);

                }
            });
            vh.ll_ExtraItems1.setVisibility(View.VISIBLE);
            vh.ll_ExtraItems1.addView(iv);

        } else {
            vh.extraItemTopLine.setVisibility(View.GONE);
            vh.ll_ExtraItems.setVisibility(View.GONE);
            vh.ll_ExtraItems1.setVisibility(View.GONE);
        }
    }

    private void setBannersAndItems(BannerAndDiscoverItemInfo info) {
        // Extra items are rebuilt at once, while the banner rebuild is posted to the handler and
        // runs after the current message finishes.
        setBonus(info.extraItemInfos);
        banners = info.discoverBannerInfos;

        handler.post(new Runnable() {
            @Override
            public void run() {
                initBannerView(vh.banner);
            }
        });

    }

    /**
     * Broadcasts UPDATE_DISCOVER_NOTIFY; this fragment's own onMessage receives it and flags a
     * refresh.
     */
    private void sendNofity() {
        SysMsgEvent event = new SysMsgEvent(ChatObserverUtils.UPDATE_DISCOVER_NOTIFY);
        BusProvider.getDefault().post(event);
    }

    // return true 说明有一个item show right
    private boolean hasItemShowRight() {
        // Scans both rows with the same combined index as setMessage and returns true if any item
        // shows its mark.
        int nSubViewNum = vh.ll_ExtraItems.getChildCount();
        int nRow1Num = vh.ll_ExtraItems1.getChildCount();
        boolean bShow = false;
        for (int i = 0; i < nSubViewNum + nRow1Num; i++) {
            ExtraItemView v = (ExtraItemView) (i < nSubViewNum ? vh.ll_ExtraItems.getChildAt(i) : vh.ll_ExtraItems1.getChildAt(i - nSubViewNum));
            if (v.getRightVisible()) {
                bShow = true;
            }
        }
        return bShow;
    }

    /**
     * Sets the main tab badge by priority: 0 with an empty session key; a number when a running
     * sport session (counted as 1) plus unread moments is above 0; otherwise -1 for a dot from the
     * avatar, new information, new matches or an item mark; otherwise 0.
     */
    private void setMainActivityTabRed() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null)
            return;
        int keyLen = WJSession.sharedWJSession().getKey().length();
        if (keyLen == 0) {
            activity.updateDiscoverTabCount(0);
            return;
        }

        boolean hasRed = false;

        // 运动
        int tabCount = statusChecker.isSportServiceRunning() ? 1 : 0;

        // A running session with 2 unread moments gives a badge count of 3.
        tabCount += MomentsDynamicMsgStore.shareInstance().getUnreadCount();

        if (tabCount > 0) {
            activity.updateDiscoverTabCount(tabCount);
            hasRed = true;
        }

        if (!hasRed) {
            // The dot checks stop at the first true condition, so updateDiscoverTabCount is called
            // only once per pass.
            DiscoverExtraItemMessageInfo info = LocalStore.shareInstance().getDiscoverItemMessage();
            long uid = WJSession.sharedWJSession().getUserid();
            String accurl = LocalStore.shareInstance().getMomentsDynamicAvater(uid);

            if (StringUtils.notEmpty(accurl)) {
                activity.updateDiscoverTabCount(-1);
                hasRed = true;
            }
            // 资讯
            if (!hasRed) {
                if (info != null && info.infomationHasNew()) {
                    activity.updateDiscoverTabCount(-1);
                    hasRed = true;
                }
            }

            if (!hasRed) {
                if (info != null && info.matchHasNew()) {
                    activity.updateDiscoverTabCount(-1);
                    hasRed = true;
                }
            }

            // item
            if (!hasRed) {
                if (hasItemShowRight()) {
                    activity.updateDiscoverTabCount(-1);
                    hasRed = true;
                }
            }
        }

        if (!hasRed) {
            activity.updateDiscoverTabCount(0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Records the stop and halts banner cycling until onResume.
        onstop = true;
        vh.banner.stopImageCycle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cycle restarts only after a real stop, so the first resume leaves cycling to
        // setUserVisibleHint.
        if (onstop) {
            onstop = false;
            vh.banner.startImageCycle();
        }


    }

    /**
     * Caches the views looked up in init so the handlers and the response code do not search the
     * layout again.
     */
    class ViewHolder {
        NetImageView niv_DynamicAvatar;
        TextView tv_NewDynamic;
        RelativeLayout rl_Moments, rl_Infomation, rl_ClubRanking, rl_OnlineMatch, rl_NewDynamic, rl_Sport;
        TextView tv_InfomationMsg, tv_InfomationRedDot, tv_OnlineMatchRedDot;
        LinearLayout ll_ExtraItems, ll_ExtraItems1;
        TextView tv_MomentsMsg, tv_OnlineMatchMsg, tv_club_ranking_msg;
        BannerView banner;
        TextView countNumTv;
        View extraItemTopLine;

        ImageView iv_club_ranking_status;

        TextView tv_sport;
        TextView tv_sport_msg;
        // immersive action bar
        ImmersiveActionBar immersiveActionBar;
    }
}
