/*
 * Shows a club's activity records in a pull-to-refresh list inside a multi-state view, loading
 * them through one ClubDynamicPageRequest whose replies arrive in onSuccess and onFailure. The
 * constructor builds the views, registers the item factories, binds arrayList to the adapter and
 * starts a refresh at once; onResume starts another until a reply succeeds. A pull from the top
 * calls reload, which sets the request's start to "0" first; a pull from the bottom calls
 * loadmore, which sends the request as it stands. After a successful refresh the list holds a
 * header entry followed by the returned rows, and checkEmptyStatue switches between the list and
 * the no-data panel.
 */
package com.alrelin.ui.club.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.data.club.ClubDynamicPageSportsInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.linkman.UserInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.club.ClubDynamicPageRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.lib.widget.text.ColorButton;
import com.alrelin.ui.club.detail.adapter.ClubDynamicHeaderViewFactory;
import com.alrelin.ui.club.detail.adapter.ClubDynamicItemViewFactory;
import com.alrelin.ui.main.WJBaseView;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.DividerItemDecoration;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.draglayout.DragTopLayout;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.alrelin.widget.pulltorefresh.RefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ClubDynamicPage extends WJBaseView implements View.OnClickListener{

    private Context context;
    private ClubDynamicPageRequest dynamicPageRequest;
    /**
     * Handed to the adapter through setDataList and afterwards only changed in place, each change
     * followed by notifyDataSetChanged.
     */
    private List<Object> arrayList;
    private PullToRefreshRecyclerView listView;
    private ClubInfo clubInfo;
    private View llPage;
    MultiStateView multiState;
    private ClubDynamicPageHeaderView headerView;
    private DragTopLayout draglayout;
    /**
     * Applied to the drag layout's touch mode on every resume.
     */
    private boolean canDragout = true;
    /**
     * Set by the first reply with status 1; until then each resume starts a refresh. Nothing here
     * resets it, so once set, resumes no longer refresh.
     */
    private boolean isUpdate = false;

    public ClubDynamicPage(Context context, ClubInfo clubInfo) {
        super(context);
        this.dynamicPageRequest = new ClubDynamicPageRequest();
        this.arrayList = new ArrayList<>();
        // Inflated without a parent; getView returns this root for the host to attach.
        this.llPage = LayoutInflater.from(getContext()).inflate(R.layout.club_item_club_dynamic_no_data, null);
        this.multiState = llPage.findViewById(R.id.multistate);
        // State 1 is the one that onFailure and a failed onSuccess switch to when the list is
        // empty; if that state has a view, tapping it retries.
        View btnView = this.multiState.getView(1);
        if (btnView != null) {
            btnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 重试
                    multiState.setViewState(0);
                    listView.manualRefresh();
                }
            });
        }
        listView = llPage.findViewById(R.id.lvRefresh);
        // Both factories are registered before the data list is set, so the adapter can render the
        // header entry and the record entries.
        listView.getAdapter().addItemFactory(new ClubDynamicHeaderViewFactory());
        listView.getAdapter().addItemFactory(new ClubDynamicItemViewFactory());
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(new DividerItemDecoration.LinearBuilder(getContext()).withDefault().build());
        listView.getAdapter().setDataList(arrayList);
        // Pulling down restarts paging through reload; pulling up continues from the request's
        // current start through loadmore.
        listView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                reload();
            }

            @Override
            public void onPullUpToRefresh() {
                loadmore();
            }

        });

        // The no-data panel and its create button come from the page layout; checkEmptyStatue
        // decides whether the panel is shown.
        emptyHolder = new ClubDynamicPageViewHolder();
        emptyHolder.btn_create = (ColorButton) llPage.findViewById(R.id.btn_create);
        emptyHolder.rl_manager_no_data_view = llPage.findViewById(R.id.rl_manager_no_data_view);
        emptyHolder.btn_create.setOnClickListener(this);
        // The page itself receives the request's replies in onSuccess and onFailure.
        dynamicPageRequest.setOnResponseListener(this);
        this.clubInfo = clubInfo;
        // With a club, the request is limited to that club's id and pulling is switched off
        // through setCanPull(false).
        if (clubInfo != null) {
            dynamicPageRequest.clubId = clubInfo.clubID;
            listView.setCanPull(false);
        }
        // The first load starts as soon as the page is built.
        this.listView.manualRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!isUpdate) {
            this.listView.manualRefresh();
        }
        // draglayout exists only after setDraglayout has been called; until then this step is
        // skipped.
        if (draglayout != null) {
            draglayout.setTouchMode(canDragout);
        }
    }

    @Override
    public void OnDestory() {
        // Removes this page as the request's response listener.
        this.dynamicPageRequest.setOnResponseListener(null);
    }

    @Override
    public void onFailure(BaseResponse res) {
        super.onFailure(res);
        // The error state is shown only when nothing is on screen; rows that are already loaded
        // stay visible.
        if(arrayList.size()==0)
            multiState.setViewState(1);

    }

    @Override
    public void onSuccess(BaseResponse res) {
        boolean isResh = false;
        // The list's current mode tells whether this reply answers a pull from the top (a refresh)
        // or a load of more rows.
        if (listView.getCurrentMode() == Mode.PULL_FROM_START) {
            isResh = true;
        }
        if (isResh) {
            // A refresh replaces the contents, so the old rows are dropped and the adapter is
            // notified before the new rows are added.
            arrayList.clear();
            listView.getAdapter().notifyDataSetChanged();
        }
        // The refresh indicator is finished for every reply, before the status is checked.
        listView.onRefreshComplete();
        if (res.getStatus() == 1) {
            isUpdate = true;
            TableList response = (TableList) res.getData();
            // With no data the method returns here, so neither the state view nor the empty check
            // is updated.
            if (response == null) return;
            boolean hasMore = response.getHasMore();
            if (isResh) {
                // Only a refresh adds the header entry. It is built from the request's ranked and
                // sportType values and the club id, or 0 when there is no club. Loading more
                // appends rows after it; for example, a refresh that returns 3 records leaves 4
                // entries.
                ClubDynamicPageSportsInfo info = new ClubDynamicPageSportsInfo();
                info.rank = dynamicPageRequest.ranked;
                info.clubId = clubInfo!=null?clubInfo.clubID:0;
                info.type = dynamicPageRequest.sportType;
                arrayList.add(info);
            }
            arrayList.addAll(response.getArrayList());
            // hasMore from the reply decides whether the list offers another pull-up load.
            listView.setHasMore(hasMore);
            // State 0 brings the list back after an earlier error state.
            multiState.setViewState(0);
            listView.getAdapter().notifyDataSetChanged();
            checkEmptyStatue();
        } else {//错误操作
            if(arrayList.size()==0)
                multiState.setViewState(1);
        }
    }


    private ClubDynamicPageViewHolder emptyHolder;

    static class ClubDynamicPageViewHolder {
        private ColorButton btn_create;
        private View rl_manager_no_data_view;
    }

    private void checkEmptyStatue() {
        // The header entry is always present, so a size of 1 means no records. For example, header
        // only gives 1 and the empty view shows; header plus one record gives 2 and the empty
        // view hides.
        if (arrayList.size() > 1){
            // With at least one record, loading more is allowed and the no-data panel is hidden.
            listView.getAdapter().setDisableLoadMore(false);
            emptyHolder.rl_manager_no_data_view.setVisibility(View.GONE);
            return;
        }
        // With only the header, or an empty list, loading more is switched off and the no-data
        // panel is shown. The create button gets a new listener here, which replaces the page's
        // own; both open the sport main screen.
        listView.getAdapter().setDisableLoadMore(true);
        emptyHolder.rl_manager_no_data_view.setVisibility(View.VISIBLE);
        emptyHolder.btn_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startSportMainActivity(getContext());
            }
        });
    }

    public void reload() {
        // Resetting start to "0" makes the next request fetch from the first page.
        dynamicPageRequest.start="0";
        dynamicPageRequest.execute();
    }

    public void loadmore() {
        // Sends the request with its current start value, so the paging position depends on the
        // request's own state.
        dynamicPageRequest.execute();
    }

    public void setClubInfo(ClubInfo clubInfo) {
    }

    @Override
    public View getView() {
        return llPage;
    }

    @Override
    public void onClick(View v) {
        // Only the create button on the no-data panel is handled here.
        if (v.getId() == R.id.btn_create) {
            UIHelper.startSportMainActivity(getContext());
        }
    }

    public void setDraglayout(DragTopLayout draglayout) {
        this.draglayout = draglayout;
    }

    /**
     * Binds ClubDynamicPageSportsInfo records to rows of item_club_dynamic_page_list for an
     * AdapterView; tapping a row's avatar or name opens that user's space.
     */
    private class ClubDynamicItemAdapter extends BaseAdapter implements View.OnClickListener {

        private Context mContext;
        private LayoutInflater inflater;
        private ArrayList<Object> items;
        private int imageWidth = 0;
        private int imageHeight = 0;
        public ClubDynamicItemAdapter(Context context,ArrayList<Object> items) {
            super();
            // Track images are sized to the full screen width and 150 dp high, both converted to
            // pixels once here.
            this.imageWidth = UIHelper.getScreenPixWidth(context);
            this.imageHeight = UIHelper.dipToPx(context,150f);
            this.mContext = context;
            this.items = items;
            inflater = LayoutInflater.from(context);
        }

        public List<Object> getItems() {
            return items;
        }

        public void setItems(ArrayList<Object> items) {
            // Copies into the existing list rather than replacing it, so the adapter keeps reading
            // the list it was given in the constructor.
            this.items.clear();
            this.items.addAll(items);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled view carries its holder as a tag; a new view gets a fresh holder, which
            // is filled below.
            if (convertView != null)
                viewHolder = (ViewHolder) convertView.getTag();
            else
                viewHolder = new ViewHolder();

            View currentView = convertView;
            if (currentView == null) {
                currentView = inflater.inflate(R.layout.item_club_dynamic_page_list, parent, false);
                viewHolder.tv_title = (CircleImageView) currentView.findViewById(R.id.tv_title);
                viewHolder.tv_image_type = (NetImageView) currentView.findViewById(R.id.tv_image_type);
                viewHolder.tv_data = currentView.findViewById(R.id.tv_date);
                viewHolder.tv_name = currentView.findViewById(R.id.tv_name);
                viewHolder.tv_time = currentView.findViewById(R.id.tv_time);
                viewHolder.tv_distance = currentView.findViewById(R.id.tv_distance);
                viewHolder.item_NetImageView = (NetImageView) currentView.findViewById(R.id.item_NetImageView);
                currentView.setTag(viewHolder);
            }
            // Every item is cast to ClubDynamicPageSportsInfo and its user is read, so each entry
            // has to be such a record with a non-null user.
            ClubDynamicPageSportsInfo sportDataInfo = (ClubDynamicPageSportsInfo) getItem(position);
            viewHolder.tv_title.load80X80Image(sportDataInfo.user.avatar,0);
            viewHolder.tv_title.setOnClickListener(this);
            // The record is set as the tag on both the avatar and the name, so onClick can tell
            // which user was tapped.
            viewHolder.tv_title.setTag(sportDataInfo);
            viewHolder.tv_name.setText(sportDataInfo.user.nick);
            viewHolder.tv_name.setOnClickListener(this);
            viewHolder.tv_name.setTag(sportDataInfo);
            String distance = DateTimeUtils.changeMetreToKm(new Double(sportDataInfo.sumRanges).doubleValue());
            viewHolder.tv_distance.setText(distance);
            viewHolder.item_NetImageView.loadCustomImage(sportDataInfo.trackImg,imageWidth,imageHeight,10);
            // costTime is divided by 1000 before formatting; for example, 3,723,000 becomes 3723.
            String costTime = DateTimeUtils.secToTime((int)(sportDataInfo.costTime/1000L),true);
            viewHolder.tv_time.setText(costTime);
            String dateTimeYYYYMMDD = DateTimeUtils.getTimeYYYYMMDD(sportDataInfo.createTime);
            viewHolder.tv_data.setText(dateTimeYYYYMMDD);
            // Types 1, 2 and 3 each set an icon; for any other value the type image is left
            // unchanged.
            switch (sportDataInfo.type) {
                case 1:
                    viewHolder.tv_image_type.setImageResource(R.drawable.dynamic_running);
                    break;
                case 2:
                    viewHolder.tv_image_type.setImageResource(R.drawable.dynamic_foot);
                    break;
                case 3:
                    viewHolder.tv_image_type.setImageResource(R.drawable.dynamic_ried);
                    break;
            }
            return currentView;
        }

        @Override
        public void onClick(View v) {
            Object obj = v.getTag();
            // A missing tag, a tag of another type or a record without a user is ignored.
            if (obj == null) return;
            if (obj instanceof ClubDynamicPageSportsInfo) {
                ClubDynamicPageSportsInfo info = (ClubDynamicPageSportsInfo) obj;
                UserInfo userInfo = info.user;
                if (userInfo == null) return;
                UIHelper.startOtherSpaceWjbaActivity(mContext, userInfo.userID);
            }
        }

        class ViewHolder {
            private CircleImageView tv_title;
            private NetImageView tv_image_type;
            private TextView tv_data;
            private TextView tv_distance;
            private TextView tv_time;
            private TextView tv_name;
            private NetImageView item_NetImageView;
        }
    }
}
