/*
 * Runs the club tab of the main screen: a pull-to-refresh list of the user's clubs below a header
 * of shortcut buttons with badges, a rotating banner and two optional ad images. The constructor
 * wires lifecycle work through navi listeners, so bus registration, subscription cleanup, banner
 * rotation and the visibility signal follow view-creation, resume, pause and destroy events.
 * Cached clubs are bound first, then the list refreshes, and a pull-down asks the presenter to
 * load clubs again. bindData2ClubList chooses the compact or full list and the manager-only
 * buttons. Bus messages, clicks and badge clears push into the public BehaviorSubjects.
 */
package com.alrelin.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.trello.navi.Event;
import com.trello.navi.Listener;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.chat.ChatObserverUtils;
import com.alrelin.api.data.activity.ActNewCountInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.club.ClubMsgCountNotifyInfo;
import com.alrelin.api.data.club.ClubRedDotInfo;
import com.alrelin.api.data.constants.ClubRoleType;
import com.alrelin.api.data.sys.UserConfig;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.act.ActNewCountRequest;
import com.alrelin.api.http.request.club.ClubRedDotClearRequest;
import com.alrelin.api.rx.ClubApi;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.Api;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.adapter.club.ClubMainListItemAdapter;
import com.alrelin.ui.main.MainActivity;
import com.alrelin.utils.AndroidUtils;
import com.alrelin.utils.CopyDocUtil;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.MainClubItemLayout;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.RedDotTextView;
import com.alrelin.widget.WJImageSwitcher;
import com.alrelin.widget.draglayout.AttachUtil;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.pulltorefresh.RefreshListener;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

public class MainClubTabFragment extends TabPage implements View.OnClickListener {
    /**
     * Request-type tags set on outgoing requests so onSuccess can tell responses apart; only the
     * first tag is routed there.
     */
    public static final int sREQUEST_ACT_NEW_COUNT = 2;
    public static final int sREQUEST_CLEAR_SIGN_COLLECTION_RED_DOT = 4;
    private static final String TAG = "MainClubTabFragment";
    /**
     * 当收藏或者为管理的俱乐部大于5个显示页脚. 并且只显示前五.(不显示没有活动、新相册、没有点到人、没有数据收集的俱乐部)
     */
    public static final int SIMPLE_MODE_COUNT = 5;

    @Inject
    UserConfig userConfig;
    private ClubTabViewHolder mViewHolder;
    private MainClubTabPresenter presenter;
    private ActNewCountRequest mActNewCountRequest = new ActNewCountRequest();
    public ActNewCountInfo mActNewCountInfo;
    private ClubRedDotClearRequest mRedDotClearRequest;
    public ClubRedDotInfo mSignCollectRedDotInfo;
    private ClubMainListItemAdapter mClubListAdapter;
    /**
     * The full, unfiltered club list from the last bind; the compact list is taken from it, and
     * the remaining-clubs click shows it whole. Binding casts every element to ClubInfo, so it
     * must hold ClubInfo objects only.
     */
    public List<Object> mClubInfos = new ArrayList<>();
    //标识在没有展开更多的情况下,当加入或创建的俱乐部大于5个时只显示前五个. 要使这个工作需要标识当时是否是页面显示.
    //默认为是, true标识列表有显示更多,false标识没有显示更多.
    private boolean clubListSimpleMode = true;
    /**
     * Holds the cached-club load; it is cleared on DESTROY_VIEW, so a result that arrives after
     * the view is gone is dropped.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    //标识是否是俱乐部管理员, 因为涉及到保险按钮的显示.默认为否.
    private boolean isClubManager = false;
    /**
     * ID of the first club in the list whose role is at least TYPE_MASTER, or 0 when there is
     * none; the data-report button does nothing while it is 0.
     */
    private int clubId = 0;

    /**
     * Change signals that start at true, so a new subscriber gets a value at once because
     * BehaviorSubject replays its latest item. This class only pushes into them: subjectDynamic
     * for new club content, subjectManager for activity-management updates, subjectRedDot whenever
     * a badge may change, subjectSign for sign and collection status, and subjectView with true on
     * resume and false on pause.
     */
    public final BehaviorSubject<Boolean> subjectManager = BehaviorSubject.create(true);
    public final BehaviorSubject<Boolean> subjectDynamic = BehaviorSubject.create(true);
    public final BehaviorSubject<Boolean> subjectRedDot = BehaviorSubject.create(true);
    public final BehaviorSubject<Boolean> subjectSign = BehaviorSubject.create(true);
    public final BehaviorSubject<Boolean> subjectView = BehaviorSubject.create(true);
    public final ClubApi clubApi = Api.getInstance().create(ClubApi.class);
    /**
     * The two ad slots, filled by initTopAds from locally stored icon and link values.
     */
    NetImageView iv_ad_0;
    NetImageView iv_ad_1;

    //MARK: 广播和消息

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(final SysMsgEvent event) {
        // Club content messages (new activity, album, dynamics, notes) push subjectDynamic and
        // subjectRedDot. Activity apply and message updates push subjectManager and subjectRedDot.
        // The sign and collection update pushes only subjectSign. Any other type is ignored.
        switch (event.type) {
            case ChatObserverUtils.CLUB_NEW_ACT_UPDATE:
                KLog.d(TAG, "收到俱乐部新活动");
                subjectDynamic.onNext(true);
                subjectRedDot.onNext(true);
                break;
            case ChatObserverUtils.CLUB_NEW_ALBUM_UPDATE:
                KLog.d(TAG, "收到新相册");
                subjectDynamic.onNext(true);
                subjectRedDot.onNext(true);
                break;
            case ChatObserverUtils.CLUB_NEW_ACT_DYNAMIC_UPDATE:
                KLog.d(TAG, "收到俱乐部新动态");
                subjectDynamic.onNext(true);
                subjectRedDot.onNext(true);
                break;
            case ChatObserverUtils.ACT_NEW_APPLY_UPDATE:
            case ChatObserverUtils.ACT_NEW_MSG_UPDATE:
            case ChatObserverUtils.CLEAN_ACT_NEW_MSG_APPLY:
                KLog.d(TAG, "管理活动动态");
                subjectManager.onNext(true);
                subjectRedDot.onNext(true);
                break;
            case ChatObserverUtils.CLUB_ACT_NEW_DYNAMIC_UPDATE:
                KLog.d(TAG, "收到新活动动态");
                subjectDynamic.onNext(true);
                subjectRedDot.onNext(true);
                break;
            case ChatObserverUtils.CLUB_NEW_NOTE_UPDATE:
                KLog.d("收到俱乐部游记消息");
                subjectDynamic.onNext(true);
                subjectRedDot.onNext(true);
                break;
            case ChatObserverUtils.MAIN_CLUB_RED_DOT_UPDATE:
                KLog.d(TAG, "收到活动点名和信息收集状态：：： MAIN_CLUB_RED_DOT_UPDATE");
                subjectSign.onNext(true);
                break;

            default:
                break;
        }
    }

    /**
     * The presenter is built with this fragment before any listener is added, so its RESUME,
     * PAUSE, VIEW_CREATED and DESTROY_VIEW listeners can be registered at the end, next to the
     * fragment's own.
     */
    public MainClubTabFragment() {
        presenter = new MainClubTabPresenter(this);

        navi.addListener(Event.CREATE_VIEW, new Listener<Bundle>() {
            @Override
            public void call(Bundle savedInstanceState) {
                // Registered on view creation and unregistered on view destruction, so the bus
                // handlers that touch mViewHolder only run while the views exist.
                BusProvider.getDefault().register(MainClubTabFragment.this);
            }
        });

        navi.addListener(Event.DESTROY_VIEW, new Listener<Void>() {
            @Override
            public void call(Void aVoid) {
                BusProvider.getDefault().unregister(MainClubTabFragment.this);
                // Cancels the cached-club load if it is still running.
                subscriptions.clear();
            }
        });


        navi.addListener(Event.RESUME, new Listener<Void>() {
            @Override
            public void call(Void aVoid) {
                // Runs on every resume, so the publish button's copy marker and the visibility
                // signal match the state when the tab comes back.
                updateCopyFlags();
                subjectView.onNext(true);

                //轮播开始！！！
                Observable.interval(5, 5, TimeUnit.SECONDS)
                        .takeUntil(RxNavi.observe(navi, Event.PAUSE))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                // Runs on the main thread. The timer first fires 5 seconds after
                                // resume and then every 5 seconds. takeUntil ends it at the next
                                // PAUSE, so each resume starts exactly one timer and timers don't
                                // stack across cycles; that is also why it isn't kept in
                                // subscriptions.
                                mViewHolder.bannerImageSwitcher.next();
                            }
                        });
            }
        });

        navi.addListener(Event.RESUME,presenter.RESUME);

        navi.addListener(Event.PAUSE, new Listener<Void>() {
            @Override
            public void call(Void aVoid) {
                subjectView.onNext(false);
            }
        });

        navi.addListener(Event.PAUSE,presenter.PAUSE);

        navi.addListener(Event.VIEW_CREATED,presenter.VIEW_CREATE);

        navi.addListener(Event.DESTROY_VIEW,presenter.VIEW_DESTROY);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills userConfig from the user component; onAttach runs before onCreateView, so
        // injection is done before any view code.
        WJApplication.from(context).getUserComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_club_tab, container, false);

        iv_ad_0 = (NetImageView) view.findViewById(R.id.iv_ad_0);
        iv_ad_1 = (NetImageView) view.findViewById(R.id.iv_ad_1);

        // The holder's constructor finds only the root-level views; headerView must be set before
        // initHeaderView, which looks up the buttons inside it.
        mViewHolder = new ClubTabViewHolder(view);
        mViewHolder.headerView = inflater.inflate(R.layout.include_club_main_header, null);
        mViewHolder.initHeaderView();
        // The footer must exist before initView, which adds it to the list and finds the find-more
        // and remaining-clubs views that initEvent then wires.
        mViewHolder.footerView = inflater.inflate(R.layout.club_list_footer1, null);

        initView();

        initEvent();

        // Cached clubs are shown first; once that stream ends, the list is asked to refresh. The
        // subscription is added to subscriptions so that DESTROY_VIEW cancels it.
        Subscription subscription = presenter.loadCacheClubs()
                .compose(RxSchedulers.<List>io())
                .subscribe(new BaseSubscriber<List>() {
                    @Override
                    public void onNext(List clubInfos) {
                        super.onNext(clubInfos);
                        bindData2ClubList(clubInfos, true);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        mViewHolder.clubListView.manualRefresh();
                    }
                });

        subscriptions.add(subscription);

        // Makes this fragment the listener and tags the request, so its response reaches onSuccess
        // with a type it can route.
        mActNewCountRequest.setOnResponseListener(this);
        mActNewCountRequest.setRequestType(sREQUEST_ACT_NEW_COUNT);
        addRequest(mActNewCountRequest);

        //顶部广告栏
        initTopAds();

        return mViewHolder.getView();
    }

    /**
     * Each ad slot is shown only when its stored icon is non-empty and is hidden otherwise. The
     * click handler reads the stored link again at click time and opens it only if it is
     * non-empty, so tapping an image with no link does nothing.
     */
    private void initTopAds() {

        String icon0 = LocalStore.shareInstance().getAdIcon0();
        if (StringUtils.notEmpty(icon0)) {
            //需要显示广告位
            iv_ad_0.setVisibility(View.VISIBLE);
            iv_ad_0.loaderImage(icon0, 5);

            iv_ad_0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.notEmpty(LocalStore.shareInstance().getAdUrl0())) {
                        UIHelper.startWebBrowserWithNewTask(getActivity(), LocalStore.shareInstance().getAdUrl0(), true);
                    }
                }
            });

        } else {
            iv_ad_0.setVisibility(View.GONE);
        }

        String icon1 = LocalStore.shareInstance().getAdIcon1();
        if (StringUtils.notEmpty(icon1)) {
            //需要显示广告位
            iv_ad_1.setVisibility(View.VISIBLE);
            iv_ad_1.loaderImage(icon1, 5);

            iv_ad_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.notEmpty(LocalStore.shareInstance().getAdUrl1())) {
                        UIHelper.startWebBrowserWithNewTask(getActivity(), LocalStore.shareInstance().getAdUrl1(), true);
                    }
                }
            });

        } else {
            iv_ad_1.setVisibility(View.GONE);
        }

    }
    /**
     * Adds the footer and header to the list and fetches the footer's child views, which initEvent
     * needs next.
     */
    private void initView() {
        mViewHolder.immersiveActionBar.setTitle(R.string.app_name);
        mViewHolder.clubListView.addFooterView(mViewHolder.footerView);

        mViewHolder.findMoreView = (TextView) mViewHolder.footerView.findViewById(R.id.moreLayout);
        mViewHolder.leftClubView = (TextView) mViewHolder.footerView.findViewById(R.id.leftClub);
        mViewHolder.leftClubViewDivider = mViewHolder.footerView.findViewById(R.id.divide_line);

        mViewHolder.clubListView.addHeaderView(mViewHolder.headerView);
        mClubListAdapter = new ClubMainListItemAdapter(getActivity());


        mViewHolder.clubListView.setAdapter(mClubListAdapter);
    }

    /**
     * Every header button, both footer texts, the empty-state link and the banner share onClick
     * below. initView must run first, because findMoreView and leftClubView are assigned there.
     */
    private void initEvent() {
        mViewHolder.searchLayout.setOnClickListener(this);
        mViewHolder.btnPublish.setOnClickListener(this);
        mViewHolder.btnManage.setOnClickListener(this);
        mViewHolder.btnSms.setOnClickListener(this);
        mViewHolder.btnSurvey.setOnClickListener(this);
        mViewHolder.btnSign.setOnClickListener(this);
        mViewHolder.btnTicket.setOnClickListener(this);
        mViewHolder.btnActInsur.setOnClickListener(this);
        mViewHolder.btnDataReport.setOnClickListener(this);
        mViewHolder.findMoreView.setOnClickListener(this);
        mViewHolder.leftClubView.setOnClickListener(this);
        mViewHolder.noDataView.findViewById(R.id.viewMore).setOnClickListener(this);
        mViewHolder.banner.setOnClickListener(this);

        mViewHolder.clubListView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                presenter.loadClubs();
            }

            @Override
            public void onPullUpToRefresh() {

            }
        });


        mViewHolder.clubListView.setOnPullRefreshListScrollListener(new PullToRefreshListView.onPullRefreshListScrollListener() {


            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // This runs only when scrolling stops. The title bar gets its underline when the
                // first visible row isn't the top one; at the top row, the underline depends on
                // AttachUtil reporting that the list is not attached. For example, first visible
                // position 3 gives true without consulting AttachUtil.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    boolean under = mViewHolder.clubListView.asListView().getFirstVisiblePosition() != 0;
                    under = under ? under : !AttachUtil.isAdapterViewAttach(view);
                    mViewHolder.immersiveActionBar.setUnderLine(under);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        // Item taps open the club detail with the club and the message-count info supplied by the
        // adapter.
        mClubListAdapter.setOnItemClicker(new ClubMainListItemAdapter.OnItemCliker() {
            @Override
            public void onItemClick(ClubInfo clubInfo, ClubMsgCountNotifyInfo info) {
                UIHelper.startClubDetail(getActivity(), clubInfo, info);
            }
        });
    }


    /**
     * Replaces mClubInfos with objs (null binds as an empty list). While clubListSimpleMode is
     * true, it shows the compact list; otherwise it shows the whole list.
     */
    public void bindData2ClubList(List<Object> objs, boolean reset) {
        mClubInfos.clear();
        if (objs != null) {
            mClubInfos.addAll(objs);
        }
        if (clubListSimpleMode) {
            // The compact list is always a leading run of the full list and never longer, so equal
            // sizes mean nothing was dropped, and the adapter's simple-mode flag is true only when
            // clubs were left out.
            List<Object> simpleModeData = getSimpleModeData(mClubInfos);
            //认为如果集合大小相同, 那么内容就是相等的.
            mClubListAdapter.setClubListSimpleMode(simpleModeData.size() != mClubInfos.size());
            mClubListAdapter.setItems(simpleModeData);
            if (simpleModeData.size() < mClubInfos.size()) {
                mViewHolder.leftClubView.setVisibility(View.VISIBLE);
                mViewHolder.leftClubViewDivider.setVisibility(View.VISIBLE);
                // Example: 12 clubs with 8 in the compact list shows a remaining count of 4.
                mViewHolder.leftClubView.setText(getString(R.string.msg_left_club_count, mClubInfos.size() - simpleModeData.size()));
            } else {
                mViewHolder.leftClubView.setVisibility(View.GONE);
                mViewHolder.leftClubViewDivider.setVisibility(View.GONE);
            }
        } else {
            clubListSimpleMode = false;
            mClubListAdapter.setClubListSimpleMode(false);
            mViewHolder.leftClubView.setVisibility(View.GONE);
            mViewHolder.leftClubViewDivider.setVisibility(View.GONE);
            mClubListAdapter.setItems(mClubInfos);
        }
        mClubListAdapter.notifyDataSetChanged();

        // Counts adapter items, so an empty list shows the empty-state view and hides the
        // find-more link.
        if( mClubListAdapter.getCount()>0){
            mViewHolder.noDataView.setVisibility(View.GONE);
            mViewHolder.findMoreView.setVisibility(View.VISIBLE);
        }else{
            mViewHolder.noDataView.setVisibility(View.VISIBLE);
            mViewHolder.findMoreView.setVisibility(View.GONE);
        }



        // The scan stops at the first club whose roleType is at least TYPE_MASTER. isClubManager
        // and clubId are reset first, so a list with no such club leaves them false and 0.
        int itemManagerTypeMax = ClubRoleType.TYPE_NO_MENMBER;
        isClubManager = false;
        clubId = 0;
        //每次只需要迭代一次,判断是否俱乐部是管理员.
        for (ClubInfo info : (List<ClubInfo>) (List) mClubInfos) {
            if (info.roleType >= ClubRoleType.TYPE_MASTER) {
                itemManagerTypeMax = info.roleType;
                isClubManager = true;
                clubId = info.clubID;
                break;
            }
        }
        // When no managed club was found, the find-more link also offers to create one.
        if (itemManagerTypeMax == ClubRoleType.TYPE_NO_MENMBER) {
            mViewHolder.findMoreView.setText(R.string.action_find_more_or_create);
        } else {
            mViewHolder.findMoreView.setText(R.string.action_find_more);
        }

        //查看保险是否显示
        if (this.isClubManager && StringUtils.notEmpty(LocalStore.shareInstance().getStatUrl())) {
            // Reached only with a managed club and a non-empty stored stat URL. The header grows
            // to 4 columns for the two extra buttons and falls back to 3 otherwise.
            mViewHolder.btnActInsur.setVisibility(View.VISIBLE);
            mViewHolder.btnDataReport.setVisibility(View.VISIBLE);
            mViewHolder.headerItemLayout.setColumn(4);
        } else {
            mViewHolder.btnActInsur.setVisibility(View.GONE);
            mViewHolder.btnDataReport.setVisibility(View.GONE);
            mViewHolder.headerItemLayout.setColumn(3);
        }
    }

    /**
     * Stops the list's refresh indicator once a club fetch has finished.
     */
    public void onFinishFetchClubs() {
        mViewHolder.clubListView.onRefreshComplete();
    }


    /**
     * 获取简版列表数据,前5个(第一个为会长时6个), 之后追加有新消息的俱乐部, 最多10个.
     *
     * @param fullList 全部数据
     * @return 截取到的部分数据.
     */

    public static List<Object> getSimpleModeData(List<Object> fullList) {
        // The base count is SIMPLE_MODE_COUNT, or one more when the first club's roleType is
        // exactly TYPE_MASTER, capped at the list size. After that, following clubs are appended
        // while any of validActCount, numCounter, pointMaker or notePoint is positive, up to 10
        // items. Example: 12 clubs, the first is master, indexes 6 and 7 have counters and index 8
        // has none, so 8 items are returned. Null or empty input returns an immutable empty list.
        int dataCount;
        if (fullList == null || fullList.size() == 0) {
            return Collections.emptyList();
        } else {
            ClubInfo firstClubInfo = (ClubInfo) fullList.get(0);
            if (firstClubInfo.roleType == ClubRoleType.TYPE_MASTER) {
                dataCount = SIMPLE_MODE_COUNT + 1;
            } else {
                dataCount = SIMPLE_MODE_COUNT;
            }
            final ArrayList<Object> simpleList;
            final int size = fullList.size();
            // With 3 clubs and a non-master first club, all 3 are returned and the append loop is
            // skipped.
            dataCount = size > dataCount ? dataCount : size;
            simpleList = new ArrayList<>(dataCount);
            simpleList.addAll(fullList.subList(0, dataCount));
            if (dataCount < size) {
                //追加后面有新消息的俱乐部, 遇到没有新消息的就停止.
                for (int i = dataCount; i < size && simpleList.size() < 10; i++) {
                    // The first club with no positive counter ends the append, so a later club
                    // with news after a quiet one is not pulled in.
                    ClubInfo info = (ClubInfo) fullList.get(i);
                    if (!(info.validActCount > 0 || info.numCounter > 0 || info.pointMaker > 0 || info.notePoint > 0)) {
                        break;
                    }
                    simpleList.add(info);
                }
            }
            return simpleList;
        }
    }


    @Override
    public void onSuccess(BaseResponse response) {
        // Responses whose status isn't 1 stop after the base handling. Only the new-activity count
        // type is routed; other tags, such as the red-dot clear request, fall through.
        super.onSuccess(response);

        if (response.getStatus() != 1) {
            return;
        }

        switch (response.getRequestType()) {

            case sREQUEST_ACT_NEW_COUNT:
                onGetActNewCount(response);
                break;

        }
    }

    /**
     * Stores the sign and collection badge info, signals subjectRedDot and redraws the three
     * badges from it.
     */
    public void onGetSignCollectionRedDot(ClubRedDotInfo info) {
        mSignCollectRedDotInfo = info;
        subjectRedDot.onNext(true);
        updateSignCollectionFlag();
    }

    private void updateSignCollectionFlag() {
        // Clearing first means stale badges disappear even when the info is null and the method
        // returns early.
        mViewHolder.btnSurvey.clearVisible();
        mViewHolder.btnSign.clearVisible();
        mViewHolder.btnTicket.clearVisible();
        if (mSignCollectRedDotInfo == null) {
            return;
        }

        // The ticket badge always shows a count. Sign and survey show a count when it is positive;
        // otherwise they show a status label and dot only while that item is ongoing.
        mViewHolder.btnTicket.setCount(mSignCollectRedDotInfo.ticket);
        if (mSignCollectRedDotInfo.signCount > 0) {
            mViewHolder.btnSign.setCount(mSignCollectRedDotInfo.signCount);
        } else {
            mViewHolder.btnSign.setStatusVisible(mSignCollectRedDotInfo.isSignOnGoging());
            mViewHolder.btnSign.setDotVisible(mSignCollectRedDotInfo.isSignOnGoging());
        }

        if (mSignCollectRedDotInfo.surveyCount > 0) {
            mViewHolder.btnSurvey.setCount(mSignCollectRedDotInfo.surveyCount);
        } else {
            mViewHolder.btnSurvey.setStatusVisible(mSignCollectRedDotInfo.isSurveyOnGoging());
            mViewHolder.btnSurvey.setDotVisible(mSignCollectRedDotInfo.isSurveyOnGoging());
        }
    }

    private void onGetActNewCount(BaseResponse response) {
    }

    @Override
    public void onClick(View v) {
        // Without a session key, every click is ignored.
        if (StringUtils.isEmpty(WJSession.sharedWJSession().getKey())) {
            return;
        }
        if (v == mViewHolder.btnManage) {
            UIHelper.startActManagerActivity(getActivity());
        } else if (v == mViewHolder.btnPublish) {

            // The stored isProxyClub value (default 0) picks the flow: above 0 opens the add-type
            // chooser with 1; otherwise the publish screen opens directly.
            int isProxyClub = (Integer) LocalStore.shareInstance().get("isProxyClub", 0);
            System.out.println("~~~~~~isProxyClub~~~~~~~"+isProxyClub);
            if (isProxyClub > 0) {
                //提示选择活动或俱乐部
                Bundler.selectAddTypeActivity(1).start(getContext());
            } else {
                UIHelper.startPublishActActivity(getActivity());
            }


        } else if (v == mViewHolder.btnSms) {
            Bundler.smsIndexActivity().start(getActivity());
        } else if (v == mViewHolder.btnSurvey) {
            // Survey, sign and ticket share one pattern: open the screen, then, if a badge is
            // pending, zero it locally, redraw, ask the server to clear that type and signal
            // subjectRedDot. Ticket checks isTicketOnGoing instead of a count.
            UIHelper.startSurveyActivity(getActivity(), -1);
            if (mSignCollectRedDotInfo != null && mSignCollectRedDotInfo.surveyCount > 0) {
                mSignCollectRedDotInfo.surveyCount = 0;
                updateSignCollectionFlag();
                getClearRedDotRequest().setType("survey").execute();
                subjectRedDot.onNext(true);
            }
        } else if (v == mViewHolder.btnSign) {
            UIHelper.startActSignFromIndexActivity(getActivity());
            if (mSignCollectRedDotInfo != null && mSignCollectRedDotInfo.signCount > 0) {
                mSignCollectRedDotInfo.signCount = 0;
                updateSignCollectionFlag();
                getClearRedDotRequest().setType("sign").execute();
                subjectRedDot.onNext(true);
            }
        } else if (v == mViewHolder.btnTicket) {
            UIHelper.startActIndexTicketActivity(getActivity());
            if (mSignCollectRedDotInfo != null && mSignCollectRedDotInfo.isTicketOnGoing()) {
                mSignCollectRedDotInfo.ticket = 0;
                updateSignCollectionFlag();
                getClearRedDotRequest().setType("ticket").execute();
                subjectRedDot.onNext(true);
            }
        } else if (v == mViewHolder.findMoreView) {
            UIHelper.startClubMain(getActivity());
        } else if (v == mViewHolder.searchLayout) {
            UIHelper.startMainSearch(getActivity());
        } else if (v.getId() == R.id.noDataView || v.getId() == R.id.viewMore) {
            UIHelper.startClubMain(getActivity());
        } else if (mViewHolder.banner == v) {
            // Picks one of two hot-activity screens with roughly equal odds on each click. The
            // new-count badge is zeroed and hidden only if a count was pending, but the timestamp
            // is stored on every banner click.
            if (Math.random() > 0.5) {
                UIHelper.startActHotActivity(getActivity());
            } else {
                UIHelper.startActHotOldActivity(getActivity());
            }
            if (mActNewCountInfo != null && mActNewCountInfo.count > 0) {
                mActNewCountInfo.count = 0;
                mViewHolder.bannerTxtNewCount.setVisibility(View.GONE);
                subjectRedDot.onNext(true);
            }
            LocalStore.shareInstance().setActNewCountTimeStamp(System.currentTimeMillis());
        } else if (v == mViewHolder.leftClubView) {
            // Expanding lasts for this fragment instance: no code sets clubListSimpleMode back to
            // true, so later binds also show the full list.
            clubListSimpleMode = false;
            mClubListAdapter.setClubListSimpleMode(false);
            mViewHolder.leftClubView.setVisibility(View.GONE);
            mViewHolder.leftClubViewDivider.setVisibility(View.GONE);
            mClubListAdapter.setItems(mClubInfos);
            mClubListAdapter.notifyDataSetChanged();
        } else if (v == mViewHolder.btnActInsur) {
            UIHelper.startSelectActInsurActivity(getActivity(), 5, 0, 5);
        } else if (v == mViewHolder.btnDataReport && clubId > 0) {
            // Reached only when clubId is above 0; with no managed club, the click matches no
            // branch and nothing happens.
            Bundler.selectAddTypeActivity(2).start(getContext());
        }

    }

    /**
     * Sets the publish button's status marker: off with no session key, left unchanged for
     * alliance accounts, and otherwise on when CopyDocUtil.pasteActivity() returns an activity.
     */
    private void updateCopyFlags() {
        boolean hasPasteAct = false;
        //复制活动
        String key = WJSession.sharedWJSession().getKey();
        if (key.length() == 0) {
            mViewHolder.btnPublish.setStatusVisible(false);
        } else {
            //联盟账号不显示复制活动的提示
            boolean isMemberAlliance = WJApplication.from(getContext()).getUserComponent().getUserConfig().isAllianceClub();
            if (!isMemberAlliance) {
                hasPasteAct = CopyDocUtil.pasteActivity() != null;
                mViewHolder.btnPublish.setStatusVisible(hasPasteAct);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent.ClubEvent event) {
        // Club event types 1 and 2 trigger a list refresh; other types are ignored.
        if (event.type == 1 || event.type == 2) {
            mViewHolder.clubListView.manualRefresh();
        }
    }


    /**
     * Forwards the club message counts to the hosting MainActivity; does nothing when the fragment
     * is detached or hosted by another activity.
     */
    public void showHomeMsgCount(ClubMsgCountNotifyInfo info) {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).updateClubTabCount(info);
        }
    }


    /**
     * Creates the clear request once, tags it and registers it with addRequest. Later calls reuse
     * the same object, and callers change only its type before execute.
     */
    private ClubRedDotClearRequest getClearRedDotRequest() {
        if (mRedDotClearRequest == null) {
            mRedDotClearRequest = new ClubRedDotClearRequest();
            mRedDotClearRequest.setOnResponseListener(this);
            mRedDotClearRequest.setRequestType(sREQUEST_CLEAR_SIGN_COLLECTION_RED_DOT);
            addRequest(mRedDotClearRequest);
        }
        return mRedDotClearRequest;
    }


    /**
     * first is a count shown as a number; second matters only when first isn't positive, and then
     * shows a plain dot. Example: (3, 5) shows 3, (0, 2) shows a dot, and null or (0, 0) clears
     * the badge.
     */
    public void updateManageStatus(Pair<Integer, Integer> res) {
        if (res == null) {
            mViewHolder.btnManage.clearVisible();
        } else {
            if (res.first > 0) {
                mViewHolder.btnManage.setCount(res.first);
            } else if (res.second > 0) {
                mViewHolder.btnManage.setDotVisible(true);
            } else {
                mViewHolder.btnManage.clearVisible();
            }
        }
    }

    /**
     * Holds the tab's views. The constructor binds the root views and forces the action bar and
     * fake status bar visible. initHeaderView needs headerView set first, and the fragment's
     * initView fills in the footer views.
     */
    static class ClubTabViewHolder {
        private View rootView;

        public View rlActionBar;
        public View fakeStatusBar;
        public View searchLayout;
        public MainClubItemLayout headerItemLayout;
        public RedDotTextView btnPublish;
        public RedDotTextView btnManage;
        public RedDotTextView btnSms;
        public RedDotTextView btnSurvey;
        public RedDotTextView btnSign;
        public RedDotTextView btnTicket;
        public RedDotTextView btnActInsur;
        public RedDotTextView btnDataReport;
        public View banner;
        public TextView bannerTxtNewCount;
        public WJImageSwitcher bannerImageSwitcher;
        public View noDataView;//没有俱乐部时显示的布局
        public View headerView;
        public View footerView;    //列表底部的整个布局
        public TextView findMoreView; //底部的显示更多的"查看全部"
        public TextView leftClubView; //底部的获取剩余俱乐部
        public View leftClubViewDivider; //底部的俱乐部显示个数的分隔符
        public ImmersiveActionBar immersiveActionBar;//标题栏
        public View textMyClubs;//我的俱乐部
        public final PullToRefreshListView clubListView;


        public ClubTabViewHolder(View view) {
            rootView = view;
            immersiveActionBar = (ImmersiveActionBar) rootView.findViewById(R.id.immersiveActionBar);
            clubListView = (PullToRefreshListView) rootView.findViewById(R.id.clubListView);
            rlActionBar = view.findViewById(R.id.rl_action_bar);
            fakeStatusBar = view.findViewById(R.id.fake_status_bar);
            AndroidUtils.getDeviceMemery();
            rlActionBar.setVisibility(View.VISIBLE);
            fakeStatusBar.setVisibility(View.VISIBLE);
        }

        public void initHeaderView() {
            searchLayout = headerView.findViewById(R.id.searchLayout);
            searchLayout.setVisibility(View.VISIBLE);
            headerItemLayout = (MainClubItemLayout) headerView.findViewById(R.id.main_item_layout);
            btnPublish = (RedDotTextView) headerView.findViewById(R.id.btn_publish);
            btnManage = (RedDotTextView) headerView.findViewById(R.id.btn_manage);
            btnSms = (RedDotTextView) headerView.findViewById(R.id.btn_sms);
            btnSurvey = (RedDotTextView) headerView.findViewById(R.id.btn_survey);
            btnSign = (RedDotTextView) headerView.findViewById(R.id.btn_sign);
            btnTicket = (RedDotTextView) headerView.findViewById(R.id.btn_ticket);
            btnActInsur = (RedDotTextView) headerView.findViewById(R.id.btn_act_bx);
            btnDataReport = (RedDotTextView) headerView.findViewById(R.id.btn_data_report);
            banner = headerView.findViewById(R.id.banner);
            bannerTxtNewCount = (TextView) headerView.findViewById(R.id.tv_act_new_count);
            bannerImageSwitcher = (WJImageSwitcher) headerView.findViewById(R.id.bannerSwitcher);
            // Hidden until bindData2ClubList finds the adapter empty.
            noDataView = headerView.findViewById(R.id.noDataView);
            noDataView.setVisibility(View.GONE);
            textMyClubs = headerView.findViewById(R.id.text_my_clubs);
        }

        public View getView() {
            return rootView;
        }
    }
}
