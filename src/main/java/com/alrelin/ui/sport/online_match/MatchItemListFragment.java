/*
 * Shows the paged entries for one item of a match in a pull-to-refresh list wrapped in a
 * multi-state view. initViews reads the arguments written by createBundle and wires the retry tap.
 * onLazyLoad then picks a row factory by match type and starts the first refresh. The base page
 * class asks getPageSourceCompat for each offset and reports back through onPageFinish and
 * onPageError, which switch the multi-state view only for the first page. matchApi is assigned in
 * onLazyLoad, so any page request depends on that having run first.
 */
package com.alrelin.ui.sport.online_match;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kennyc.view.MultiStateView;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.sport.MatchItemInfo;
import com.alrelin.api.rx.MatchApi;
import com.alrelin.base.Api;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.page.WJBaseRxRecyclerPageFragment;
import com.alrelin.databinding.FragmentMatchItemListBinding;
import com.alrelin.ui.sport.item.EnduranceMatchFactory;
import com.alrelin.ui.sport.item.GroupMatchFactory;
import com.alrelin.ui.sport.item.MileageMatchFactory;
import com.alrelin.ui.sport.item.SpeedMatchFactory;
import com.alrelin.utils.StringUtils;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MatchItemListFragment extends WJBaseRxRecyclerPageFragment<MatchItemInfo> {
    private FragmentMatchItemListBinding binding;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Copied from the arguments by initData. They stay 0 when the fragment has no arguments
     * bundle.
     */
    long matchItemID;
    int matchType;
    long matchID;
    long clubID;

    /**
     * The keys here must match the ones initData reads. matchID and clubID are only handed to
     * GroupMatchFactory (type 4); MatchMainActivity passes 0 for both on other match types.
     */
    public static Bundle createBundle(long matchItemID, int matchType, long matchID, long clubID) {
        Bundle bundle = new Bundle();
        bundle.putLong("matchItemID", matchItemID);
        bundle.putInt("matchType", matchType);
        bundle.putLong("matchID", matchID);
        bundle.putLong("clubID", clubID);
        return bundle;
    }

    private void initData() {
        Bundle bundle = getArguments();
        // With no arguments every field stays 0, so onLazyLoad falls through to the default
        // mileage factory.
        if (bundle == null) {
            return;
        }

        matchItemID = bundle.getLong("matchItemID");
        matchType = bundle.getInt("matchType");
        matchID = bundle.getLong("matchID");
        clubID = bundle.getLong("clubID");
    }

    MatchApi matchApi;
    MultiStateView multiState;
    PullToRefreshRecyclerView rv;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initData();
        binding = FragmentMatchItemListBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
            multiState = binding.multistate;
            rv = binding.rvRefresh;
        View errorView = multiState.getErrorView();
        if (errorView != null) {
            // Retry from the error state: the view shows loading, then a refresh reloads the first
            // page.
            errorView.findViewById(R.id.tv_error_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    multiState.showLoadingView();
                    rv.onRefresh();
                }
            });
        }
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));

        return view;
    }

    @Override
    protected void onLazyLoad() {
        // Created here, before rv.onRefresh below, because the refresh leads to
        // getPageSourceCompat, which dereferences matchApi.
        matchApi = Api.getInstance().create(MatchApi.class);
        // Type 1 uses the mileage factory, 2 speed, 3 endurance and 4 group (with the match and
        // club IDs). Any other value, such as 0 or 5, falls back to the mileage factory.
        switch (matchType) {
            case 1:
                bindPage(rv, new MileageMatchFactory());
                break;
            case 2:
                bindPage(rv, new SpeedMatchFactory());
                break;
            case 3:
                bindPage(rv, new EnduranceMatchFactory());
                break;
            case 4:
                bindPage(rv, new GroupMatchFactory(matchID, clubID));
                break;
            default:
                bindPage(rv, new MileageMatchFactory());
                break;
        }
        rv.onRefresh();
    }

    @Override
    protected Observable<HttpPageResult<List<MatchItemInfo>>> getPageSourceCompat(String offset) {
        // takeUntil ends the request stream when the fragment is destroyed. observeOn delivers
        // results on the main thread, where the page callbacks touch views.
        return matchApi.getMatchItemList(matchItemID, matchType, offset).takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected void onPageError(String offset, Throwable e) {
        super.onPageError(offset, e);
        // Only a first-page failure (offset "0" or empty) replaces the list with the error view; a
        // failed later page leaves the rows already shown.
        if ("0".equals(offset) || StringUtils.isEmpty(offset)) {
            multiState.showErrorView();
        }
    }

    @Override
    protected void onPageFinish(String offset, HttpPageResult<List<MatchItemInfo>> result) {
        // Uses the adapter's row count rather than the page result, so the empty view appears only
        // when the first load leaves no rows at all.
        boolean hasData = getAdapter().getDataCount() > 0;
        if ("0".equals(offset) || StringUtils.isEmpty(offset)) {
            if (hasData) {
                multiState.showContentView();
            } else {
                multiState.showEmptyView();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
