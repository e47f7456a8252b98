/*
 * Shows a paged, filterable list of alliance activities for one city. On create it injects
 * dependencies and the cityId extra, seeds a shared conditions map, and then calls initCondition,
 * which fetches the filter menus and the first page together. Later pages come through
 * getPageSourceCompat using the same map. Drop-down selections write their filter into that map
 * and trigger a refresh, and a search icon overlays AllianceSearchFragment. Along this path the
 * MultiStateView switches between the loading, content, error and empty states.
 */
package com.alrelin.ui.act.alliance;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.data.activity.AllianceActInfo;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.page.WjBaseRxRecyclerPageActivity;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.databinding.ActivityActAllianceListBinding;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.act.item.AllianceActsItemFactory;
import com.alrelin.widget.DividerItemDecoration;
import com.alrelin.widget.dropdown.DropDownMenu;
import com.alrelin.widget.dropdown.MenuItem;
import com.alrelin.widget.dropdown.MenuModel;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

import in.workarounds.bundler.Bundler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;

public class AllianceActsForPublishActivity extends WjBaseRxRecyclerPageActivity {
    @Inject
    ActivityApi actApi;

    /**
     * Filled from the launching intent by Bundler.inject; stays 0 when the extra is absent, since
     * the Bundler parser only assigns it when the key exists.
     */
    int cityId;
    /**
     * Request parameters shared by the first load, every page request and the drop-down filters; a
     * key written once stays for later requests, so the last "start" cursor and each chosen filter
     * keep being sent.
     */
    private Map<String, String> conditions = new HashMap<>();
    private ActivityActAllianceListBinding binding;
    /**
     * Held so onDestroy can cancel the combined first load if the screen closes before it
     * finishes.
     */
    private Subscription initSubscription;

    DropDownMenu dropDownMenu;
    PullToRefreshRecyclerView ptrView;
    MultiStateView multistate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection of actApi must come before initCondition below, which calls it.
        WJApplication.from(this).getUserComponent().inject(this);
        // Must run before the conditions are seeded, because startCityId is built from cityId;
        // without it the value sent would be "0".
        Bundler.inject(this);

        binding = ActivityActAllianceListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        dropDownMenu = binding.dropDownMenu;
        ptrView = binding.ptrView;
        multistate = binding.multistate;

        ptrView.addItemDecoration(new DividerItemDecoration.LinearBuilder(this).withDefault().build());

        bindPage(ptrView, new AllianceActsItemFactory());

        immersiveActionBar.setDisplayHomeAsUp();

        initEvent();
        conditions.put("startCityId", String.valueOf(cityId));
        // Page size of 20 items per request.
        conditions.put("count", String.valueOf(20));

        // Starts the first load only after startCityId and count are in the map, so the first page
        // is already filtered by city.
        initCondition();
    }

    private void initEvent() {
        immersiveActionBar.setTitle("选择线路");
        immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllianceSearchFragment fragment = new AllianceSearchFragment();
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.content, fragment)
                        .addToBackStack("search")
                        .commit();
            }
        });

        dropDownMenu.setListener(new DropDownMenu.OnSelectListener() {
            @Override
            public void onSelect(MenuModel bModel, MenuItem item) {
                // Stores the choice under the menu's own field key; for example, a menu with
                // fieldKey "k" and an item with id 3 puts "k" to "3", replacing any earlier choice
                // for that menu.
                conditions.put(bModel.fieldKey, String.valueOf(item.id));
                // Leaves an empty or error state so the refreshed list is visible.
                if (multistate.getViewState() != MultiStateView.VIEW_STATE_CONTENT) {
                    multistate.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
                ptrView.manualRefresh();
            }
        });

        // The error view doubles as a retry button: tapping it reruns the whole combined load,
        // menus included.
        View vMsg = multistate.getView(MultiStateView.VIEW_STATE_ERROR);
        if (vMsg != null) {
            vMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initCondition();
                }
            });
        }

        // Replaces the shared empty-state drawable and text with the alliance-specific message.
        TextView tvNoData = (TextView) multistate.findViewById(R.id.tv_no_data);
        if (tvNoData != null) {
            tvNoData.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvNoData.setText(R.string.act_alliance_empty);
        }
    }

    private void initCondition() {
        multistate.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // zip emits only once both the filter menus and the first page have arrived, so the menu
        // and the list appear together; if either request fails, onError shows the error state and
        // neither result is applied.
        initSubscription = Observable
                .zip(
                        actApi.getActConditions(cityId, 1),
                        actApi.loadAllianceActs(conditions),
                        new Func2<List<MenuModel>, HttpPageResult<List<AllianceActInfo>>, Pair<List<MenuModel>, HttpPageResult<List<AllianceActInfo>>>>() {
                            @Override
                            public Pair<List<MenuModel>, HttpPageResult<List<AllianceActInfo>>> call(List<MenuModel> menuModels, HttpPageResult<List<AllianceActInfo>> listHttpPageResult) {
                                return new Pair<List<MenuModel>, HttpPageResult<List<AllianceActInfo>>>(menuModels, listHttpPageResult);
                            }
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Pair<List<MenuModel>, HttpPageResult<List<AllianceActInfo>>>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        multistate.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }

                    @Override
                    public void onNext(Pair<List<MenuModel>, HttpPageResult<List<AllianceActInfo>>> pair) {
                        super.onNext(pair);

                        multistate.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        getAdapter().addAll(pair.second.data);
                        ptrView.setHasMore(pair.second.more);
                        // Keeps the server's paging cursor so the next page request continues
                        // after this first page.
                        start = pair.second.start;
                        dropDownMenu.updateData(pair.first, null);
                    }
                });
    }

    @Override
    public Observable<HttpPageResult<List<AllianceActInfo>>> getPageSourceCompat(String start) {
        // Writes the requested cursor into the shared map, so the page request carries the same
        // city, count and filters as the first load plus this start value.
        conditions.put("start", start);
        return actApi.loadAllianceActs(conditions)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onPageFinish(String start, HttpPageResult result) {
        // Shows the empty state only when, after a page has finished, the adapter holds no rows at
        // all.
        if (getDatas().size() == 0) {
            multistate.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    protected void onDestroy() {
        // Null only if onCreate never reached initCondition; unsubscribing stops the zip from
        // touching views after the activity is torn down.
        if (initSubscription != null) {
            initSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
