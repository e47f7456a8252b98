/*
 * Shows a paged, filterable list of alliance activities that can be joined, in one of two modes
 * chosen by the searchMode extra. Every request reads the shared conditions map, which holds page
 * size, start id, keyword, dropdown filters and the filters parsed from the rules extra. In browse
 * mode initCondition fetches the filter menu and the first page together and shows both at once.
 * In search mode it fetches only the menu and keeps it hidden, and results load when the keyboard
 * search action calls onSearch. Later pages and refreshes go through getPageSourceCompat and
 * loadActs, and each result ends in onPageFinish or onPageError, which set the state view.
 */
package com.alrelin.ui.act.alliance;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kennyc.view.MultiStateView;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.activity.ActOfficialJoinInfo;
import com.alrelin.api.data.sys.UserConfig;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.page.WjBaseRxRecyclerPageActivity;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.databinding.ActivityActAllianceListBinding;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.act.list.adapter.ActItemJoinFactory;
import com.alrelin.utils.CollectionUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.LinearSpaceItemDecoration;
import com.alrelin.widget.dropdown.DropDownMenu;
import com.alrelin.widget.dropdown.MenuItem;
import com.alrelin.widget.dropdown.MenuModel;
import com.alrelin.widget.listeners.SimpleTextWatcher;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import in.workarounds.bundler.Bundler;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;

public class AllianceActsForJoinActivity extends WjBaseRxRecyclerPageActivity<ActOfficialJoinInfo> implements View.OnClickListener {
    /**
     * Key under which the typed search keyword is stored in conditions and sent with each request.
     */
    private static final String KEYWORD = "title";
    private ActivityActAllianceListBinding binding;
    int itemPadding;
    DropDownMenu dropDownMenu;
    PullToRefreshRecyclerView ptrView;
    MultiStateView multistate;
    ImmersiveActionBar immersiveActionBar;
    TextView btnCancel;
    RelativeLayout searchContent;
    EditText searchText;
    View divider;
    /**
     * These three are filled from intent extras by the bundler parser in onCreate, and are
     * package-private so that parser can assign them.
     */
    boolean searchMode;
    String rules;
    String title;
    @Inject
    ActivityApi actApi;
    @Inject
    UserConfig userConfig;
    @Inject
    Gson gson;
    /**
     * Menu data from the last successful load, kept so onSearch can rebuild the menu without
     * another request.
     */
    List<MenuModel> menuModels;
    /**
     * Query parameters shared by every request; listeners, onSearch and loadActs change it in
     * place, so each request sends whatever was last put here.
     */
    Map<String, String> conditions = new HashMap<>();
    /**
     * Filters parsed from rules; stays null when rules is empty or parsing fails, and is reapplied
     * on each new search.
     */
    Map<String, String> preCondition;
    /**
     * Set when a search starts and cleared when a search-mode page finishes.
     */
    boolean reloadAct = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be injected before initEvent, which branches on searchMode, and dependencies
        // before initCondition, which uses gson and actApi.
        Bundler.inject(this);
        WJApplication.from(this).getUserComponent().inject(this);
        binding = ActivityActAllianceListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // initView must run first so that ptrView is non-null when the pager binds to it.
        bindPage(ptrView, new ActItemJoinFactory());
        immersiveActionBar.setDisplayHomeAsUp();
        initEvent();
        initCondition();
    }

    private void initView() {
        divider = binding.divider.divideLine;
        dropDownMenu = binding.dropDownMenu;
        ptrView = binding.ptrView;
        multistate = binding.multistate;
        immersiveActionBar = binding.immersiveActionBar;
        btnCancel = binding.btnCancel;
        searchText = binding.searchText;
        searchContent = binding.searchContent;
        itemPadding = getResources().getDimensionPixelSize(R.dimen.dp5);
    }

    private void initEvent() {
        if (searchMode) {
            immersiveActionBar.setVisibility(View.GONE);
            searchContent.setVisibility(View.VISIBLE);
            searchText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    // Each keystroke updates the keyword, but nothing loads until the search
                    // action fires.
                    conditions.put(KEYWORD, s.toString().trim());
                }
            });
            searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the keyboard search action is consumed; returning false leaves other
                    // actions to their default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        onSearch();
                        return true;
                    }
                    return false;
                }
            });
        } else {
            immersiveActionBar.setTitle("全部活动");
            immersiveActionBar.setDisplayHomeAsUp();
        }
        ptrView.getRecycleView().addItemDecoration(new LinearSpaceItemDecoration(itemPadding));

        dropDownMenu.setListener(new DropDownMenu.OnSelectListener() {
            @Override
            public void onSelect(MenuModel model, MenuItem item) {
                // The item id replaces any earlier choice for the same field; for example fieldKey
                // date with id 3 stores date=3, and the list reloads with it.
                conditions.put(model.fieldKey, String.valueOf(item.id));
                // Leaves the error or empty state so the list is visible while it refreshes.
                if (multistate.getViewState() != MultiStateView.VIEW_STATE_CONTENT)
                    multistate.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                ptrView.manualRefresh();
            }
        });
        View errorView = multistate.getView(MultiStateView.VIEW_STATE_ERROR);
        if (errorView != null)//  点击刷新
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no menu models the menu never loaded, so the whole setup is retried;
                    // otherwise only the list is refreshed.
                    if (CollectionUtils.isEmpty(dropDownMenu.getModels()))
                        initCondition();
                    else {
                        if (multistate.getViewState() != MultiStateView.VIEW_STATE_CONTENT)
                            multistate.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        ptrView.manualRefresh();
                    }
                }
            });


        TextView tvNoData = (TextView) findViewById(R.id.tv_no_data);
        if (tvNoData != null) {
            tvNoData.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvNoData.setText("无符合的活动");
        }
        // Page size is fixed at 10 and set here so it is already in conditions when initCondition
        // issues its first request.
        conditions.put("count", String.valueOf(10));// 每页条数
    }

    private void initCondition() {
        // The preCondition check makes retries from the error view skip reparsing once rules have
        // been parsed.
        if (StringUtils.notEmpty(rules) && preCondition == null) {
            Type condition = new TypeToken<Map<String, String>>() {
            }.getType();
            try {
                preCondition = gson.fromJson(rules, condition);
                if (preCondition.size() > 0) // 缓存起来，reload时候复原初始筛选条件
                    conditions.putAll(preCondition);
            } catch (Exception e) {
                // A malformed rules string is only logged, and the page then loads without the
                // initial filters.
                e.printStackTrace();
            }
        }
        multistate.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // Search mode requests only the menu; results wait for the first search.
        if (searchMode) {
            // loading 条件菜单
            actApi.getActConditions(userConfig.getCityId(), 2).observeOn(AndroidSchedulers.mainThread()).takeUntil(RxNavi.observe(navi, Event.DESTROY)).subscribe(new BaseSubscriber<List<MenuModel>>() {
                @Override
                public void onError(Throwable error) {
                    super.onError(error);
                    multistate.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }

                @Override
                public void onNext(List<MenuModel> menuModels) {
                    super.onNext(menuModels);
                    AllianceActsForJoinActivity.this.menuModels = menuModels;
                    dropDownMenu.updateData(menuModels, preCondition);
                    // The menu and divider stay hidden in search mode until the first search
                    // result arrives in onPageFinish.
                    if (searchMode) {
                        divider.setVisibility(View.GONE);
                        dropDownMenu.setVisibility(View.GONE);
                    }
                    multistate.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    // The keyboard is raised 100 ms later on the main thread, and this is dropped
                    // if the activity is destroyed first.
                    Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).takeUntil(RxNavi.observe(navi, Event.DESTROY)).subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            UIHelper.showInputMethod(searchText);
                        }
                    });
                }
            });
        } else {
            // loading 条件菜单
            Observable<List<MenuModel>> menmus = actApi.getActConditions(userConfig.getCityId(), 2);
            // Zip waits for both the menu and the first page (start id 0), so an error from either
            // shows the error view, and content appears only when both succeed.
            Observable.zip(menmus, loadActs("0"), new Func2<List<MenuModel>, HttpPageResult<List<ActOfficialJoinInfo>>, Pair<List<MenuModel>, HttpPageResult<List<ActOfficialJoinInfo>>>>() {
                @Override
                public Pair<List<MenuModel>, HttpPageResult<List<ActOfficialJoinInfo>>> call(List<MenuModel> menuModels, HttpPageResult<List<ActOfficialJoinInfo>> activitysHttpPageResult) {
                    return new Pair<>(menuModels, activitysHttpPageResult);
                }
            }).observeOn(AndroidSchedulers.mainThread()).takeUntil(RxNavi.observe(navi, Event.DESTROY)).subscribe(new BaseSubscriber<Pair<List<MenuModel>, HttpPageResult<List<ActOfficialJoinInfo>>>>() {
                @Override
                public void onError(Throwable error) {
                    super.onError(error);
                    multistate.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }

                @Override
                public void onNext(Pair<List<MenuModel>, HttpPageResult<List<ActOfficialJoinInfo>>> pair) {
                    super.onNext(pair);
                    multistate.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    // The first page is added to the adapter here because it did not come through
                    // the pager; its start is stored and passed to onPageFinish, which then sets
                    // the empty or content state.
                    getAdapter().addAll(pair.second.data);
                    ptrView.setHasMore(pair.second.more);
                    dropDownMenu.updateData(pair.first, preCondition);
                    start = pair.second.start;
                    onPageFinish(start, pair.second);
                    // 活动日历入口：自动展开日期筛选菜单
                    if ("活动日历".equals(title)) {
                        // With that title, the menu children are scanned and the one tagged with
                        // the date field is clicked once; the scan stops at the first child
                        // without a MenuModel tag.
                        for (int i = 0; i < dropDownMenu.getChildCount(); i++) {
                            View child = dropDownMenu.getChildAt(i);
                            if (child.getTag() == null || !(child.getTag() instanceof MenuModel))
                                return;
                            MenuModel model = (MenuModel) child.getTag();
                            if ("date".equals(model.fieldKey)) {
                                child.performClick();
                                return;
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public Observable<HttpPageResult<List<ActOfficialJoinInfo>>> getPageSourceCompat(String startId) {
        // Every page request from the pager reuses the shared conditions, and results are
        // delivered on the main thread.
        return loadActs(startId).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onPageFinish(String start, HttpPageResult<List<ActOfficialJoinInfo>> result) {
        super.onPageFinish(start, result);
        // Counts every adapter item, not just this page, so an empty later page keeps the content
        // state.
        int viewState = getAdapter().getDataCount() == 0 ? MultiStateView.VIEW_STATE_EMPTY : MultiStateView.VIEW_STATE_CONTENT;
        multistate.setViewState(viewState);
        if (searchMode) {
            UIHelper.hideInputMethod(searchText);
            dropDownMenu.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            reloadAct = false;
        }
    }

    @Override
    public void onPageError(String start, Throwable throwable) {
        super.onPageError(start, throwable);
        String msg = ErrorUtils.getErrorMsg(throwable).second;
        // Falls back to a fixed message when the parsed error text is empty.
        UIHelper.ToastErrorMessage(this, TextUtils.isEmpty(msg) ? "搜索失败" : msg);
        multistate.setViewState(MultiStateView.VIEW_STATE_ERROR);
        if (searchMode) {
            UIHelper.hideInputMethod(searchText);
            // In search mode the menu is hidden again on failure, as it was before any result.
            dropDownMenu.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

    }

    Observable<HttpPageResult<List<ActOfficialJoinInfo>>> loadActs(String startId) {
        // Overwrites the start id in the shared map, so it also stays in place for any later
        // request built from conditions.
        conditions.put("start", startId);
        return actApi.loadAllianceJoinActs(conditions);
    }


    @Override
    public void onClick(View v) {
        // Only the cancel button is handled, and the keyboard is hidden before the activity
        // finishes.
        if (v.getId() == R.id.btn_cancel) {
            UIHelper.hideInputMethod(searchText);
            finish();
        }
    }

    void onSearch() {
        final String key = conditions.get(KEYWORD);
        // An empty or missing keyword shows a toast and makes no request.
        if (StringUtils.isEmpty(key)) {
            UIHelper.ToastErrorMessage(this, "关键字不能为空");
        } else {
            if (searchMode) {
                // A new search drops every menu filter except the initial rules, and keeps start,
                // count and keyword. The menu display is reset to the initial rules.
                String s = conditions.get("start");
                conditions.clear();
                conditions.put("start", s);
                conditions.put("count", String.valueOf(10));
                // For example, start=20, count=10, date=3, title=park with preCondition type=1
                // becomes start=20, count=10, type=1, title=park.
                if (preCondition != null)
                    conditions.putAll(preCondition);
                conditions.put(KEYWORD, key);
                reloadAct = true;
                // Passing preCondition makes the menu show only the initial filters, matching the
                // reset map.
                dropDownMenu.updateData(menuModels, preCondition);
            }
            if (multistate.getViewState() != MultiStateView.VIEW_STATE_CONTENT) {
                multistate.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
            ptrView.manualRefresh();
        }

    }

}
