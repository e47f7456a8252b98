/*
 * Builds a fixed lookup table that tells the EventBus library which methods of each listed
 * subscriber class receive which event types, and on which thread. With it, the bus does not have
 * to scan those classes by reflection when they register. A static initializer fills one map,
 * keyed by class, with a SimpleSubscriberInfo for each class through putIndex. After that,
 * getSubscriberInfo only reads the map. The bus asks this index through the SubscriberInfoIndex
 * interface when it is added to a bus builder. Each entry must match a real method by name and
 * single parameter type, or the library fails when it resolves that entry.
 */
package com.alrelin;

import android.location.Location;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Implements the one lookup method EventBus asks an index for. An instance holds no state of its
 * own, so any number of instances read the same static table.
 */
public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Filled once during class initialization and only read afterwards. The JVM's
     * class-initialization rules make the finished map visible to every thread that uses this
     * class, so lookups take no lock.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // A plain HashMap, so a second putIndex for the same class would replace the first entry.
        // For that reason all of a class's handlers sit in one array, and each class appears once
        // below.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // None of these four handlers gives a thread mode, so the library default, POSTING,
        // applies: each runs on whichever thread posts the event, which may be a background
        // thread. All four are named onEvent and differ only by parameter type, which is how the
        // library tells them apart when it looks each one up.
        putIndex(new SimpleSubscriberInfo(com.alrelin.api.chat.tcpclient.SocketService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", com.alrelin.api.NetOptimize.ProxyChangeEvent.class),
            new SubscriberMethodInfo("onEvent", com.alrelin.api.chat.tcpclient.ConnectEvent.class),
            new SubscriberMethodInfo("onEvent", com.alrelin.api.chat.tcpclient.DisConnectEvent.class),
            new SubscriberMethodInfo("onEvent", com.alrelin.api.chat.HeartManager.HeartFailedEvent.class),
        }));

        // ThreadMode.MAIN makes the bus deliver on Android's main thread. If the event is posted
        // from another thread, delivery is queued to the main looper instead of running inline in
        // the post call.
        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.act.insurance.InsuranceListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventInsuranceChange", com.alrelin.events.BusEvent.InsuranceRefreshEvent.class, ThreadMode.MAIN),
        }));

        // One of many entries below that receive SysMsgEvent through a method named onMessage. A
        // single posted SysMsgEvent reaches every registered instance of every such class, not
        // just one.
        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.main.fragment.ContactFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", com.alrelin.events.SysMsgEvent.class, ThreadMode.MAIN),
        }));

        // No entry in this table sets a priority or the sticky flag, so every handler uses the
        // library defaults: priority zero, and no replay of an earlier sticky event at
        // registration.
        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.settings.WebBrowserActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventEditApply", com.alrelin.events.BusEvent.ActApplyEditEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventAlliacePublish", com.alrelin.events.BusEvent.AllianceActPublishEvent.class, ThreadMode.MAIN),
        }));

        // An entry only describes a handler. It takes effect once the service instance itself
        // registers with the bus, and stops when it unregisters.
        putIndex(new SimpleSubscriberInfo(com.alrelin.service.sport.step.StepService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.UserLogoutEvent.class, ThreadMode.MAIN),
        }));

        // Two overloads of onEventMainThread with no thread mode. Despite the name, each runs on
        // the thread that posts its event.
        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.sport.SportHistoryRecordActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.AppealRecordEvent.class),
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.SportUploadEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.store.SportMallWebBrowserActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventPaySuccess", com.alrelin.events.BusEvent.InsuranceOrderPayEvent.class, ThreadMode.MAIN),
        }));

        // This class and ActHotNewFragment both take CityChangeEvent on the posting thread, so one
        // post reaches both when both are registered.
        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.act.list.OfficialActsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCityChange", com.alrelin.events.BusEvent.CityChangeEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.album.MyAlbumPhotosListActivityNew.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAlbumChange", com.alrelin.events.BusEvent.AlbumChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.club.ClubNewMsgListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", com.alrelin.events.SysMsgEvent.class, ThreadMode.MAIN),
        }));

        // The same ApplyRefundEvent also goes to YifuOrderDetailActivity through a method of the
        // same name, so one post can refresh both screens.
        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.pay.payorder.YifuFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("needRefresh", com.alrelin.events.BusEvent.ApplyRefundEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.act.coupon.ActCouponListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("needRefresh", com.alrelin.events.BusEvent.ActCouponCreateSuccess.class, ThreadMode.MAIN),
        }));

        // Receives RecvEvent on the posting thread, while SocketService above takes the connection
        // events. Both are needed for the received data and the connection state to reach their
        // handlers.
        putIndex(new SimpleSubscriberInfo(com.alrelin.api.chat.WJChatManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", com.alrelin.api.chat.tcpclient.RecvEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.doc.ArticlePublishSuccessActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.ShareRedDotEvent.class, ThreadMode.MAIN),
        }));

        // Two of these five handlers, onMatchTips and onMessage, take the same SysMsgEvent. The
        // bus invokes both for every SysMsgEvent posted while this fragment is registered, as two
        // separate calls.
        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.main.fragment.MainDiscoverTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onClubRankUpdate", com.alrelin.events.BusEvent.ClubRankMsgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.api.chat.UIUpdateManager.UpdateUIEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMatchTips", com.alrelin.events.SysMsgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessage", com.alrelin.events.SysMsgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("netWorkChange", com.alrelin.events.BusEvent.NetworkChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.main.fragment.MainClubTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", com.alrelin.events.SysMsgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.ClubEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.moments.MomentsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", com.alrelin.events.SysMsgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.DynamicEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.widget.dialog.ShareRedPacketDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("selectUserEvent", com.alrelin.events.BusEvent.SelectUserEvent.class, ThreadMode.MAIN),
        }));

        // Four onEventMainThread overloads plus onMessage. The library resolves each entry by the
        // pair of name and parameter type. Renaming one overload or changing its parameter
        // therefore breaks that entry's lookup, and the library throws when this class registers.
        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.main.fragment.MainMeTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", com.alrelin.events.SysMsgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.api.chat.UIUpdateManager.UpdateUIEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.StepChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.RefundMsgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.UserEvent.class, ThreadMode.MAIN),
        }));

        // PayResultEvent is listed for eight classes in this table. Each post goes to every
        // registered instance among them, on the main thread.
        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.pay.insurance.MallInsurancePayActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.PayResultEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.main.OnlineMatchComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventOnlineMatch", com.alrelin.events.SysMsgEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.main.WebJsComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.PayResultEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.act.manager.ActManagerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", com.alrelin.events.SysMsgEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.linkman.GroupActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.GroupNameChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.GroupUserChangeEvent.class, ThreadMode.MAIN),
        }));

        // No thread mode, so GPS change handling runs on whatever thread posts the GPSChangeEvent.
        putIndex(new SimpleSubscriberInfo(com.alrelin.service.sport.MapEngine.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventGPSChange", com.alrelin.events.BusEvent.GPSChangeEvent.class),
        }));

        // The application class is listed like any other subscriber. It receives FirstStart only
        // after the application object registers itself.
        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.WJApplication.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.FirstStart.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.sport.TodayStepActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.StepChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.sms.SmsPayActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.PayResultEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.watermark.WaterMarkCameraActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCameraForbidden", com.alrelin.events.BusEvent.CameraForbiddenEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.pay.DrawCashApplyActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.PayAccountEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.club.main.ClubActFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", com.alrelin.events.SysMsgEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.main.MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.UnReadCountEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessage", com.alrelin.events.SysMsgEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.sign.CreateSurveyActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.api.data.sign.QuestionsEventBus.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.act.list.ActHotNewFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCityChange", com.alrelin.events.BusEvent.CityChangeEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.act.manager.ActInfoManagerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", com.alrelin.events.SysMsgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.ShareRedDotEvent.class, ThreadMode.MAIN),
        }));

        // Receives NetworkChangeEvent on the posting thread, while MainDiscoverTabFragment above
        // receives the same event on the main thread. One post therefore runs these two handlers
        // under different thread rules.
        putIndex(new SimpleSubscriberInfo(com.alrelin.service.BackgroundDownloadService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.NetworkChangeEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.pay.MyWalletActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", com.alrelin.events.SysMsgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.RefundMsgEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.club.ClubActDynamicListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", com.alrelin.events.SysMsgEvent.class, ThreadMode.MAIN),
        }));

        // Three handlers for three distinct event types, each looked up by its own name and
        // parameter pair.
        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.act.ActDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.PayResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventEditApply", com.alrelin.events.BusEvent.ActApplyEditEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.ShareRedDotEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.pay.payorder.DaifuOrderDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.PayResultEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.pay.insurance.InsurancePayActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.PayResultEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.sport.online_match.OnlineMatchApplyActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refresh", com.alrelin.events.BusEvent.ClubEvent.class, ThreadMode.MAIN),
        }));

        // The event type is the platform's Location class itself, so any Location posted on the
        // bus reaches onLocationUpdate on the posting thread. No wrapper event separates one
        // source of locations from another.
        putIndex(new SimpleSubscriberInfo(com.alrelin.service.sport.KalmanFilter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLocationUpdate", Location.class),
        }));

        // GroupUserChangeEvent is also taken by GroupActivity, so one post updates both when both
        // are registered.
        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.main.fragment.MainMsgTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", com.alrelin.events.SysMsgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.api.chat.UIUpdateManager.UpdateUIEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.GroupUserChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.space.UserDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.UserEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.chat.ActMsgListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", com.alrelin.events.SysMsgEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.pay.payorder.DaifuFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.PayResultEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.sign.ActSignMessageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", com.alrelin.events.SysMsgEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.moments.PublishMomentsDynamicActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.ShareToWeChatEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.pay.payorder.YifuOrderDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("needRefresh", com.alrelin.events.BusEvent.ApplyRefundEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.club.detail.ClubDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", com.alrelin.events.SysMsgEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.pay.PayRefundActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.PayResultEvent.class, ThreadMode.MAIN),
        }));

        // No thread mode, so constant-change handling runs on the thread that posts
        // ConstantsEvent.
        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.main.SystemComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSystemConstantChange", com.alrelin.events.BusEvent.ConstantsEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.act.insurance.ActInsuranceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.SaveUserInfoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.InsuranceOrderPayEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.sport.SportMainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.StepChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.SportEvent.class, ThreadMode.MAIN),
        }));

        // Unlike the many onMessage entries above, this one takes MatchApplySuccess, so this class
        // receives no SysMsgEvent.
        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.sport.online_match.MatchMainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", com.alrelin.events.BusEvent.MatchApplySuccess.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.chat.ConversationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", com.alrelin.events.SysMsgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.FriendEvent.class, ThreadMode.MAIN),
        }));

        // The method name is shared with the ActApplyEditEvent handlers above, but here it takes
        // NewsOut. The library matches on both name and type, so the two never collide.
        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.main.fragment.BaiduNewsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventEditApply", com.alrelin.events.BusEvent.NewsOut.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.main.WJBaseWebActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("webShare2Wechat", com.alrelin.events.BusEvent.ShareToWeChatEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("webShare2QQ", com.alrelin.events.BusEvent.ShareToQQEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.group.GroupConversationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", com.alrelin.events.SysMsgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.api.chat.UIUpdateManager.UpdateUIEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.events.BusEvent.GroupManagerModeChangeEvent.class, ThreadMode.MAIN),
        }));

        // Subscribes to String itself. Every String posted to the bus, from anywhere in the app,
        // reaches this handler on the main thread while the activity is registered.
        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.login.LoginByCodeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", String.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.sport.online_match.assistant.MatchAssistantActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMatchAssistantEvent", com.alrelin.events.SysMsgEvent.class, ThreadMode.MAIN),
        }));

        // SocketService also receives ProxyChangeEvent, but on the posting thread. One post thus
        // runs that handler inline and queues this one to the main thread.
        putIndex(new SimpleSubscriberInfo(com.alrelin.api.http.manager.HttpManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.alrelin.api.NetOptimize.ProxyChangeEvent.class, ThreadMode.MAIN),
        }));

        // Last entry. Once the initializer ends, the table is complete and is never changed again.
        putIndex(new SimpleSubscriberInfo(com.alrelin.ui.club.main.ClubAlbumFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", com.alrelin.events.SysMsgEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Keys by the class the info reports about itself, so the key always matches the first
     * constructor argument of each entry above. Called only from the static initializer.
     */
    private static void putIndex(SubscriberInfo info) {
        // Replaces any earlier entry with the same class key, as noted for the map.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * The bus may call this for the registering class and then again for its superclasses. Each
     * call is a plain map read and never changes the table.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Exact-class lookup. A subclass of a listed class, including an anonymous one, gets no
        // entry here even though its parent is listed.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            // Null means the class is not listed. The library then finds that class's handlers by
            // its own reflective scan instead of this table.
            return null;
        }
    }
}
