package com.alrelin.ui.club.detail;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.chat.store.ClubNewActMsgStore;
import com.alrelin.api.data.activity.ClubActInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.UserConfig;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.club.ClubDetailTabActListRequest;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.lib.widget.text.ColorButton;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.WJBaseView;
import com.alrelin.utils.CollectionUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.draglayout.DragTopLayout;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.alrelin.widget.pulltorefresh.RefreshListener;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;

import rx.functions.Action1;

/**
 * Club detail tab listing the club's activities, grouped under status headers. Every entry in
 * arrayList is a ClubActInfo, and headers have actID 0.
 */
public class ClubActPage extends WJBaseView {
    private View llPage;
    private DragTopLayout draglayout;
    private PullToRefreshRecyclerView ptrView;
    private LinearLayoutManager layoutManager;

    private ClubDetailTabActListRequest req;

    MultiStateView multiState;
    private View emptyView;

    private boolean canDragout = true;
    private boolean isUpdate = false; // 当前窗口是否已经更新了数据
    private List<Object> arrayList = new ArrayList<>();

    private ClubDetailActivity.UpdateUiListener updateUiListener;
    private ClubInfo clubInfo;


    public ClubActPage(Context context, ClubInfo clubInfo) {
        super(context);
        req = new ClubDetailTabActListRequest();
        this.clubInfo = clubInfo;

        LayoutInflater inflater = LayoutInflater.from(context);
        llPage = inflater.inflate(R.layout.activity_common_pulllist_notitlebar_with_empty_view, null);

        multiState = (MultiStateView) llPage.findViewById(R.id.multistate);
        // View state 1 is the error view and 0 is the content. Tapping the error view returns to
        // content and refreshes.
        View errorView = multiState.getView(1);
        if (errorView != null) {
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    multiState.setViewState(0);
                    ptrView.manualRefresh();
                }
            });
        }
        emptyView = llPage.findViewById(R.id.empty_view);
        TextView tvTip = (TextView) emptyView.findViewById(R.id.tv_tip);
        tvTip.setText("组织俱乐部活动，一起玩更尽兴！");
        ImageView ivPhoto = (ImageView) emptyView.findViewById(R.id.iv_photo);
        ivPhoto.setImageResource(R.drawable.icon_club_activity_empty);

        ColorButton btnCreateArticles = (ColorButton) emptyView.findViewById(R.id.btn_write_article);
        btnCreateArticles.setText("组织活动");
        btnCreateArticles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Alliance clubs go to the alliance activity picker for their city. Other users
                // open the normal publish screen.
                UserConfig userConfig = WJApplication.from(getContext()).getUserComponent().getUserConfig();
                if (userConfig.isAllianceClub()) {
                    Bundler.allianceActsForPublishActivity(userConfig.getCityId()).start(getContext());
                } else {
                    UIHelper.startPublishActActivity(getContext());
                }
            }
        });

        ptrView = (PullToRefreshRecyclerView) llPage.findViewById(R.id.lvRefresh);
        req.setClubId(clubInfo.clubID);
        req.setOnResponseListener(this);

        // Cached data goes through the same grouping and is shown at once, before the network
        // refresh at the end of the constructor.
        TableList tableList = req.loadCache();
        parseActInfo(arrayList, tableList.getArrayList());
        ptrView.getAdapter().setDataList(arrayList);
        layoutManager = new LinearLayoutManager(getContext());
        ptrView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                reload();
            }

            @Override
            public void onPullUpToRefresh() {
                loadmore();
            }
        });
        ptrView.getAdapter().addItemFactory(new ClubActItemCategoryFactory());
        ptrView.getAdapter().addItemFactory(new ClubActItemViewFactory(new Action1<ClubActInfo>() {
            @Override
            public void call(ClubActInfo info) {
                // Clears the unread mark locally first so the row updates at once, then stores the
                // read state and posts event 40.
                if (info.isNewNotRead == 1) {
                    info.isNewNotRead = 0;
                    ptrView.getAdapter().notifyDataSetChanged();
                    ClubNewActMsgStore.shareInstance().makeAsRead(clubInfo.clubID, (int) info.actID);
                    BusProvider.getDefault().post(new SysMsgEvent(40, null));
                }
                UIHelper.startActViewDetail(getContext(), (int) info.actID, info.detailUrl);
            }
        }));
        RecyclerView recyclerView = ptrView.getRecycleView();
        recyclerView.setAdapter(ptrView.getAdapter());
        recyclerView.setLayoutManager(layoutManager);
        final int padding = getContext().getResources().getDimensionPixelSize(R.dimen.dp10);
        final int tagTop = getContext().getResources().getDimensionPixelSize(R.dimen.dp10);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Positions beyond the data list get the default offsets, and the cast below only
                // runs for positions inside it.
                int position = parent.getChildAdapterPosition(view);
                if (position >= arrayList.size()) {
                    super.getItemOffsets(outRect, view, parent, state);
                    return;
                }
                ClubActInfo data = (ClubActInfo) arrayList.get(position);
                // A header gets a top gap only. An activity row gets 10dp above and below.
                if (data.actID == 0) {
                    outRect.top = tagTop;
                } else {
                    outRect.top = padding;
                    outRect.bottom = padding;
                }
            }
        });
        ptrView.manualRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isUpdate)
            ptrView.manualRefresh();

        if (null != draglayout) {
            draglayout.setTouchMode(canDragout);
        }
    }

    public void setUpdateUiListener(ClubDetailActivity.UpdateUiListener updateUiListener) {
        this.updateUiListener = updateUiListener;
    }

    @Override
    public View getView() {
        return llPage;
    }

    /**
     * A pull-down starts again from "0". Load-more sends whatever start value the request
     * currently holds.
     */
    public void reload() {
        req.start = "0";
        req.execute();
    }

    public void loadmore() {
        req.execute();
    }

    /**
     * Pulling is enabled only around the manual refresh, then disabled again, as onSuccess also
     * does.
     */
    public void updateData() {
        ptrView.setCanPull(true);
        ptrView.manualRefresh();
        ptrView.setCanPull(false);

    }

    private static final int START_INDEX = 0;

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        // The error state appears only when there is nothing to show, so a failed load-more keeps
        // the rows already loaded.
        if (arrayList.size() == START_INDEX) {
            multiState.setViewState(1);
        }
        ptrView.onRefreshComplete();
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        // The list is cleared only for a pull-down, so load-more appends. Clearing happens before
        // the status check, so a pull-down with a non-1 status leaves the list empty and shows the
        // error state.
        if (ptrView.getCurrentMode() == Mode.PULL_FROM_START) {
            arrayList.clear();
        }
        ptrView.onRefreshComplete();
        if (response.getStatus() == 1) {
            TableList tableList = (TableList) response.getData();
            // A null table returns before the empty view is updated.
            if (tableList == null)
                return;

            boolean hasMore = tableList.getHasMore();
            ptrView.setHasMore(hasMore);
            parseActInfo(arrayList, tableList.getArrayList());
            multiState.setViewState(0);

            if (updateUiListener != null) {
                // ui回调
                updateUiListener.updateUi();
            }
            ptrView.getAdapter().notifyDataSetChanged();
            ptrView.setCanPull(false);
        } else {
            if (arrayList.size() == START_INDEX) {
                multiState.setViewState(1);
            }
        }
        // The empty view follows the final list size after every successful response.
        emptyView.setVisibility(arrayList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Splits a page by flag into applying (neither 2 nor 3), going (2) and ended (3), then appends
     * the groups in that order. A header is added only when a group differs from the flag of the
     * last shown entry. If the list ends with an ended item and the next page has only flag 3
     * items, they are appended without a second header.
     */
    private void parseActInfo(List<Object> showList, ArrayList<Object> arrayList) {
        if (CollectionUtils.isEmpty(arrayList)) {
            return;
        }
        // -1 matches no group, so on an empty list the first group always gets a header.
        int lastFlag = -1;
        if (showList.size() > 0) {
            lastFlag = ((ClubActInfo) showList.get(showList.size() - 1)).flag;
        }
        List<ClubActInfo> ongoingList = new ArrayList<>();
        List<ClubActInfo> tripList = new ArrayList<>();
        List<ClubActInfo> endList = new ArrayList<>();
        for (int i = START_INDEX; i < arrayList.size(); i++) {
            ClubActInfo item = (ClubActInfo) arrayList.get(i);
            if (item.flag == 2) {
                tripList.add(item);
            } else if (item.flag == 3) {
                endList.add(item);
            } else {
                ongoingList.add(item);
            }
        }
        if (!CollectionUtils.isEmpty(ongoingList)) {
            // Only the applying group is sorted. The other groups keep the order they arrived in.
            Collections.sort(ongoingList);
            //【报名中】标签
            if (lastFlag != 1) {
                ClubActInfo tagInfo = new ClubActInfo();
                tagInfo.flag = 1;
                showList.add(tagInfo);
                lastFlag = 1;
            }
            showList.addAll(ongoingList);
        }
        if (!CollectionUtils.isEmpty(tripList)) {
            //【进行中】标签
            if (lastFlag != 2) {
                ClubActInfo tagInfo = new ClubActInfo();
                tagInfo.flag = 2;
                showList.add(tagInfo);
                lastFlag = 2;
            }
            showList.addAll(tripList);
        }
        if (!CollectionUtils.isEmpty(endList)) {
            //【已结束】标签
            if (lastFlag != 3) {
                ClubActInfo tagInfo = new ClubActInfo();
                tagInfo.flag = 3;
                // lastFlag is not updated here because the ended group is always the last one
                // added.
                showList.add(tagInfo);
            }
            showList.addAll(endList);
        }
    }


    public AssemblyRecyclerAdapter getAdapter() {
        return ptrView.getAdapter();
    }

    public void setDraglayout(DragTopLayout draglayout) {
        this.draglayout = draglayout;
    }
}
