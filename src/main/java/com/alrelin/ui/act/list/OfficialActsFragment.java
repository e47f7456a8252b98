/*
 * Builds a city-based list of official activities in a pull-to-refresh recycler with several item
 * layouts, plus a search button and a city picker button. onLazyLoad and pull-down refresh both go
 * through loadActs, which fetches the acts for the current city and flattens them with
 * transformData. The optional banner is fetched separately and kept in bannerAct, so later loads
 * put it back first. Grouped acts are split into tabs: only the first tab's items are shown, the
 * others are parked in tabActs, and the tab factory's callback swaps a group's visible items for
 * the parked list of the chosen tab. A city change event stores manualCity, which then takes the
 * place of the configured city for loading and for the picker, and on attach the holiday list is
 * cached in the global store.
 */
package com.alrelin.ui.act.list;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.trello.navi.Event;
import com.trello.navi.Listener;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.activity.ActNewInfo;
import com.alrelin.api.data.sys.CityInfo;
import com.alrelin.api.data.sys.UserConfig;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.api.rx.converter.ActNewInfoConverter;
import com.alrelin.base.WJBaseRxFragment;
import com.alrelin.base.common.StoreManager;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.databinding.FragmentActOfficialListBinding;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.lib.widget.text.MenuItemText;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.act.list.adapter.ActItemBannerFactory;
import com.alrelin.ui.act.list.adapter.ActItemCategoryFactory;
import com.alrelin.ui.act.list.adapter.ActItemHorizontalFactory;
import com.alrelin.ui.act.list.adapter.ActItemLongFactory;
import com.alrelin.ui.act.list.adapter.ActItemPageFactory;
import com.alrelin.ui.act.list.adapter.ActItemShotFactory;
import com.alrelin.ui.act.list.adapter.ActItemSimpleFactory;
import com.alrelin.ui.act.list.adapter.ActItemTabFactory;
import com.alrelin.ui.act.list.adapter.ActItemTitleFactory;
import com.alrelin.utils.CollectionUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.widget.pulltorefresh.RefreshListener;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Action3;
import rx.functions.Func1;

public class OfficialActsFragment extends WJBaseRxFragment {
    private FragmentActOfficialListBinding binding;

    @Inject
    UserConfig userConfig;
    @Inject
    ActivityApi actApi;
    @Inject
    SystemApi systemApi;
    @Inject
    @Named("global")
    StoreManager globalStore;

    /**
     * Parked acts per tab, keyed by group followed directly by title, e.g. group "g" and title
     * "Week" give "gWeek"; each transformData run clears and refills it, and the tab callback
     * reads it.
     */
    Map<String, List<ActNewInfo>> tabActs = new HashMap<>();
    /**
     * Holds the banner item once loaded; while it is null, each onLazyLoad requests it again.
     */
    ActNewInfo bannerAct = null;
    /**
     * Set only by a city change event; when non-null, its id and name take precedence over
     * userConfig.
     */
    private CityInfo manualCity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills the injected fields that ensureHoliday below and initViews rely on, so it must run
        // before them.
        WJApplication.from(context).getUserComponent().inject(this);

        // Bus registration is inverted against visibility: the fragment registers when stopped and
        // unregisters when started or when its view is destroyed. City change events therefore
        // reach it only while it is in the background, for example while the city list screen is
        // on top; the isRegistered checks skip unregistering when it is not registered.
        navi.addListener(Event.STOP, new Listener<Void>() {
            @Override
            public void call(Void unused) {
                BusProvider.getDefault().register(OfficialActsFragment.this);
            }
        });
        navi.addListener(Event.DESTROY_VIEW, new Listener<Void>() {
            @Override
            public void call(Void unused) {
                if(BusProvider.getDefault().isRegistered(OfficialActsFragment.this)){
                    BusProvider.getDefault().unregister(OfficialActsFragment.this);
                }
            }
        });
        navi.addListener(Event.START, new Listener<Void>() {
            @Override
            public void call(Void unused) {
                if(BusProvider.getDefault().isRegistered(OfficialActsFragment.this)){
                    BusProvider.getDefault().unregister(OfficialActsFragment.this);
                }
            }
        });

        //确保拿到了最新的节假日列表
        ensureHoliday();
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentActOfficialListBinding.inflate(inflater, container, false);
        FrameLayout root = binding.getRoot();
        binding.immersiveActionBar.setTitle(R.string.title_activity_new);

        MenuItemText leftBtn = binding.immersiveActionBar.getLeftBtn();
        leftBtn.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp_15),0,0,0);
        leftBtn.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp5));
        leftBtn.setIcon(R.drawable.icon_text_location)
                .setText(manualCity != null ? manualCity.getName() : userConfig.getCityName());
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the city list with the city id in effect, the manual choice first.
                Bundler.actCityListActivity(manualCity != null ? manualCity.getId() : userConfig.getCityId())
                        .start(getContext());
            }
        });

        binding.immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundler.allianceActsForJoinActivity(true, "")
                        .start(getContext());
            }
        });

        AssemblyRecyclerAdapter adapter = binding.ptrView.getAdapter();
        adapter.addItemFactory(new ActItemBannerFactory());
        adapter.addItemFactory(new ActItemTitleFactory());
        adapter.addItemFactory(new ActItemHorizontalFactory());
        adapter.addItemFactory(new ActItemShotFactory());
        adapter.addItemFactory(new ActItemCategoryFactory());
        adapter.addItemFactory(new ActItemLongFactory());
        adapter.addItemFactory(new ActItemPageFactory());
        adapter.addItemFactory(new ActItemSimpleFactory());
        // Called when a tab is picked, with the adapter position where the chosen tab's items go,
        // the tab's group and its title.
        adapter.addItemFactory(new ActItemTabFactory(new Action3<Integer, String, String>() {
            @Override
            public void call(Integer position, String group, String title) {

                // Removes every visible item of the same group except tab headers and ungrouped
                // items, keeping index aligned with the adapter so each removal is notified at the
                // right place. Example: with [banner, tab, A, B, X] and A and B in group g, A is
                // removed at 2 and index drops to 1; B then sits at index 2 and is removed there
                // too.
                Iterator<Object> iterator = adapter.getDataList().iterator();
                int index = -1;
                while (iterator.hasNext()){
                    index++;
                    Object object = iterator.next();
                    if(object instanceof ActNewInfo){
                        ActNewInfo act = (ActNewInfo) object;
                        if(TextUtils.isEmpty(act.getGroup()) || act.getLayoutType().equals("tab")) {
                            continue;
                        }
                        if(act.getGroup().equals(group)) {
                            iterator.remove();
                            adapter.notifyItemRemoved(index);
                            // the following items moved up by one
                            index--;
                        }
                    }
                }

                // Then inserts the parked list for the chosen tab; if nothing was parked under
                // that key, the group simply stays empty.
                List<ActNewInfo> acts = tabActs.get(group + title);
                if(CollectionUtils.isEmpty(acts)) return;
                adapter.getDataList().addAll(position, acts);
                adapter.notifyItemRangeInserted(position, acts.size());
            }
        }));

        binding.ptrView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Replaces the whole list with the new result, and onEnd finishes the refresh
                // indicator.
                loadActs().subscribe(new BaseSubscriber<List<ActNewInfo>>() {
                    @Override
                    public void onNext(List<ActNewInfo> actInfos) {
                        super.onNext(actInfos);
                        binding.ptrView.getAdapter().setDataList(actInfos);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        binding.ptrView.onRefreshComplete();
                    }
                });
            }

            @Override
            public void onPullUpToRefresh() {

            }
        });

        // error state view
        View view = binding.multistate.getView(1);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the error view retries the full load, including the banner if it is
                    // still missing.
                    onLazyLoad();
                }
            });
        }

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first load as soon as the view exists.
        onLazyLoad();
    }

    /**
     * Stores the picked city, updates the button label and asks the list to refresh, so the next
     * load uses the new id.
     */
    @Subscribe
    public void onEventCityChange(BusEvent.CityChangeEvent event){

        manualCity = new CityInfo();
        manualCity.setId(event.cityId);
        manualCity.setName(event.city);
        binding.immersiveActionBar.getLeftBtn().setText(event.city);

        binding.ptrView.manualRefresh();
    }

    @Override
    protected void onLazyLoad() {
        // loading state
        binding.multistate.setViewState(3);
        // The result goes through setDataList, which replaces whatever is shown, including a
        // banner inserted earlier; transformData puts the banner back at the front whenever
        // bannerAct was already set when the load began.
        loadActs()
                .subscribe(new BaseSubscriber<List<ActNewInfo>>() {
                    @Override
                    public void onNext(List<ActNewInfo> actInfos) {
                        super.onNext(actInfos);
                        binding.ptrView.getAdapter().setDataList(actInfos);
                        // content state
                        binding.multistate.setViewState(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // error state
                        binding.multistate.setViewState(1);
                    }
                });

        // The banner request runs alongside the list load. Null parse results are filtered out, so
        // bannerAct stays null and a later load tries again.
        if(bannerAct == null){
            systemApi.loadSystemContants("DISCOVER_BANNERS")
                    .map(new Func1<JsonObject, ActNewInfo>() {
                        @Override
                        public ActNewInfo call(JsonObject jsonObject) {
                            return ActNewInfoConverter.parseBanner(jsonObject);
                        }
                    })
                    .filter(new Func1<ActNewInfo, Boolean>() {
                        @Override
                        public Boolean call(ActNewInfo actNewInfo) {
                            return actNewInfo != null;
                        }
                    })
                    .takeUntil(RxNavi.observe(navi, Event.DESTROY_VIEW))
                    .subscribe(new BaseSubscriber<ActNewInfo>(){
                        @Override
                        public void onNext(ActNewInfo actNewInfo) {
                            super.onNext(actNewInfo);

                            bannerAct = actNewInfo;

                            AssemblyRecyclerAdapter adapter = binding.ptrView.getAdapter();
                            // Prepends the banner to whatever list is shown at that moment and
                            // notifies only that one insertion.
                            adapter.getDataList().add(0, bannerAct);
                            adapter.notifyItemInserted(0);
                        }
                    });
        }
    }

    /**
     * The city id is read when loadActs is called, so a city change applies from the next load on.
     * flatMap turns each received list into single acts through transformData, and toList gathers
     * them back into one list, delivered on the main thread and dropped once the view is
     * destroyed.
     */
    private Observable<List<ActNewInfo>> loadActs() {

        int updateCid = manualCity != null ? manualCity.getId() : userConfig.getCityId();

        return actApi.loadAllianceActs(updateCid)
                .flatMap(new Func1<List<ActNewInfo>, Observable<ActNewInfo>>() {
                    @Override
                    public Observable<ActNewInfo> call(List<ActNewInfo> actNewInfos) {
                        return transformData(actNewInfos);
                    }
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY_VIEW));
    }

    /**
     * Emits the acts in display order and rebuilds tabActs as a side effect; the work happens on
     * subscription, not when this method is called.
     */
    private Observable<ActNewInfo> transformData(List<ActNewInfo> infos) {
        return Observable.create(new Observable.OnSubscribe<ActNewInfo>() {
            @Override
            public void call(Subscriber<? super ActNewInfo> subscriber) {
                tabActs.clear();
                if(bannerAct != null) {
                    subscriber.onNext(bannerAct);
                }

                // Holds the title of the tab shown within the group being read; an empty value
                // means the next grouped act opens it.
                String tabTitle = "";
                for (ActNewInfo act : infos) {
                    // Ungrouped acts are always shown and never parked.
                    if(StringUtils.isEmpty(act.group)){
                        subscriber.onNext(act);

                    } else {
                        // Example: [tab, A "Today", B "Today", C "Week"] emits tab, A and B, and
                        // parks A and B under group+"Today" and C under group+"Week". Every
                        // grouped act that is not a tab header is parked, whether shown or not, so
                        // the tab callback can restore any tab.
                        if(act.getLayoutType().equals("tab")) {
                            subscriber.onNext(act);
                            // a new tab group starts
                            tabTitle = "";
                        } else if(StringUtils.isEmpty(tabTitle)){
                            tabTitle = act.title;
                            subscriber.onNext(act);
                            addToTabSet(act);

                        } else {
                            if(tabTitle.equals(act.title)){
                                subscriber.onNext(act);
                                addToTabSet(act);
                            } else {
                                addToTabSet(act);
                            }
                        }
                    }

                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Appends the act to the list for its group+title key, creating that list on first use;
     * duplicates are kept.
     */
    private void addToTabSet(ActNewInfo act){
        String key = act.getGroup() + act.getTitle();
        List<ActNewInfo> list = tabActs.get(key);
        if(list == null) {
            list = new ArrayList<>();
            tabActs.put(key, list);
        }
        list.add(act);
    }

    /**
     * Uses the year as a string key in the global store, so a year's holiday map is fetched only
     * if that key is absent at attach time; the fetch is cancelled if the fragment is destroyed
     * first.
     */
    void ensureHoliday() {
        Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);

        if (!globalStore.contain(String.valueOf(year))) {
            systemApi.getHolidayList(year)
                    .doOnNext(new Action1<Map<String, String>>() {
                        @Override
                        public void call(Map<String, String> stringStringMap) {
                            globalStore.saveObject(String.valueOf(year), stringStringMap);
                        }
                    })
                    .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                    .subscribe(new BaseSubscriber<Map<String, String>>());
        }

        // Calendar.MONTH counts from zero, hence the DECEMBER constant. Only in December is the
        // next year's map fetched as well, so year Y checks keys Y and Y+1.
        if(calendar.get(Calendar.MONTH) != Calendar.DECEMBER) return;

        final int nextYear = year + 1;
        if (!globalStore.contain(String.valueOf(nextYear))) {
            systemApi.getHolidayList(nextYear)
                    .doOnNext(new Action1<Map<String, String>>() {
                        @Override
                        public void call(Map<String, String> stringStringMap) {
                            globalStore.saveObject(String.valueOf(nextYear), stringStringMap);
                        }
                    })
                    .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                    .subscribe(new BaseSubscriber<Map<String, String>>());
        }
    }
}
