/*
 * Lists city-wide clubs fetched with request type 1 in a pull-to-refresh list. It switches to a
 * no-data panel when a response leaves the list empty, and to a no-location panel when
 * setLocatingErrorUi reports a locating error. Loading shows cached rows first and then calls
 * manualRefresh; reload resets start to 0, while loadmore keeps it. The create button and a
 * clickable span in the no-location text both report to a childViewOnClickListener, which must be
 * set before either is tapped. Scroll callbacks keep an optional DragTopLayout's touch mode and
 * panel state in step with the list.
 */
package com.alrelin.ui.club.discovery;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.club.ClubRecommandListRequest;
import com.alrelin.ui.adapter.club.ClubMoreListItemAdapter;
import com.alrelin.ui.main.WJBaseTableView;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.draglayout.AttachUtil;
import com.alrelin.widget.draglayout.DragTopLayout;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

public class ClubCityWidePage extends WJBaseTableView implements View.OnClickListener, ClubMoreListItemAdapter.OnItemCliker {
    private View llPage;
    /**
     * Public, so code outside the page can read or change the request's fields directly.
     */
    public ClubRecommandListRequest req = new ClubRecommandListRequest();
    private Context context;
    private ClubMoreListItemAdapter adapter;
    private ViewHolder vh;
    /**
     * Receives the clicks from btn_create and from the no-location span. It stays null until
     * setChildViewClickListener is called, and either click before then throws
     * NullPointerException.
     */
    private childViewOnClickListener callBack;
    private DragTopLayout draglayout;
    /**
     * Last result of AttachUtil.isAdapterViewAttach, reapplied in onResume; it starts true.
     */
    private boolean canDragout = true;

    public ClubCityWidePage(Context context) {
        super(context);
        this.context = context;
        initView();
        // initView must come before initEvent, which uses vh, adapter and listView.
        initEvent();

        req.type = 1;
        TableList tableList = req.loadCache();
        // Cached rows are shown before the refresh; whether the no-data panel appears is decided
        // later, in onSuccess.
        if (null != tableList && tableList.getArrayList().size() > 0) {
            arrayList.addAll(tableList.getArrayList());
            adapter.notifyDataSetChanged();
        }
        listView.manualRefresh();
    }

    private void initEvent() {
        req.setOnResponseListener(this);
        listView.setOnPullRefreshListScrollListener(new PullToRefreshListView.onPullRefreshListScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // When scrolling stops at the last row while this page is visible, an
                        // expanded top panel is collapsed.
                        if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                            if (draglayout != null && ClubCityWidePage.this.isVisible() && draglayout.getPanelState() == DragTopLayout.PanelState.EXPANDED) {
                                draglayout.toggleTopView();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only the visible page records canDragout and pushes it to the drag layout.
                if (ClubCityWidePage.this.isVisible()) {
                    canDragout = AttachUtil.isAdapterViewAttach(view);
                    if (draglayout != null) {
                        draglayout.setTouchMode(canDragout);//滚动是否到顶
                    }
                }
            }
        });

        adapter.setOnItemClicker(this);
        vh.btn_create.setOnClickListener(this);
    }

    private void initView() {
        llPage = LayoutInflater.from(context).inflate(R.layout.layout_no_city_wide_club, null);
        listView = (PullToRefreshListView) (llPage.findViewById(R.id.lvRefresh));

        vh =new ViewHolder();
        vh.rl_no_data_view = (RelativeLayout)(llPage.findViewById(R.id.rl_no_data_view));
        vh.btn_create = (Button)(llPage.findViewById(R.id.btn_create));
        vh.rl_no_location_view = (RelativeLayout)llPage.findViewById(R.id.rl_no_location_view);
        vh.tv_no_location = (TextView)llPage.findViewById(R.id.tv_club_no_location);
        // The span covers characters 10 to 15 of the layout's text. That text must be at least 15
        // characters long, or setSpan throws IndexOutOfBoundsException.
        CharSequence text = vh.tv_no_location.getText();
        SpannableString builder = new SpannableString(text);
        noLocationClickSpan clickableSpan = new noLocationClickSpan();
        builder.setSpan(clickableSpan,10,15,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        vh.tv_no_location.setText(builder);
        // LinkMovementMethod is what lets the span receive taps.
        vh.tv_no_location.setMovementMethod(LinkMovementMethod.getInstance());

        adapter = new ClubMoreListItemAdapter(getContext(), arrayList);
        super.bindPullListViewControl(R.id.lvRefresh, adapter);
        listView.setCanPull(true);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // super handles the response first, so arrayList already reflects it when emptiness is
        // checked.
        super.onSuccess(response);
        boolean isNoData = arrayList.size() == 0;
        setNoDateUi(isNoData);
    }

    /**
     * Switches only between the list and the no-data panel; the no-location panel is left as it
     * is.
     */
    private void setNoDateUi(boolean show) {
        if (show){
            listView.setVisibility(View.GONE);
            vh.rl_no_data_view.setVisibility(View.VISIBLE);
        }else {
            listView.setVisibility(View.VISIBLE);
            vh.rl_no_data_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_create:
                // Passes the button itself, so the receiver can tell this click apart from the
                // span's tv_no_location.
                callBack.childViewClick(vh.btn_create);
                break;
        }
    }


    @Override
    public void reload() {
        req.start = 0;
        req.executePost();
    }

    @Override
    public void loadmore() {
        req.executePost();
    }

    @Override
    public View getView() {
        return llPage;
    }

    /**
     * Row taps arrive through onItemClick(ClubInfo) from the adapter, so this callback does
     * nothing.
     */
    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    public void setDraglayout(DragTopLayout draglayout) {
        this.draglayout = draglayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (draglayout != null) {
            draglayout.setTouchMode(canDragout);
            draglayout.setListView(listView.asListView());
        }
    }

    @Override
    public void onItemClick(ClubInfo info) {
        UIHelper.startClubDetail((Activity)context, info);
    }

    /**
     * true shows only the no-location panel. false shows the list and hides both panels, even when
     * the list is empty.
     */
    public void setLocatingErrorUi(boolean isError){
        if (isError) {
            listView.setVisibility(View.GONE);
            vh.rl_no_data_view.setVisibility(View.GONE);
            vh.rl_no_location_view.setVisibility(View.VISIBLE);
        }else {
            listView.setVisibility(View.VISIBLE);
            vh.rl_no_data_view.setVisibility(View.GONE);
            vh.rl_no_location_view.setVisibility(View.GONE);
        }
    }

    public void setChildViewClickListener(childViewOnClickListener callBack){
        this.callBack = callBack;
    }

    public void refresh(){
        listView.manualRefresh();
    }

    class ViewHolder{
        RelativeLayout rl_no_data_view;
        Button btn_create;
        TextView tv_no_location;
        RelativeLayout rl_no_location_view;
    }

    public interface childViewOnClickListener{
        void childViewClick(View view);
    }

    /**
     * Link inside the no-location text: a tap reports tv_no_location to callBack, and the link is
     * drawn in color_517fae without an underline.
     */
    private class noLocationClickSpan extends ClickableSpan{
        @Override
        public void onClick(View widget) {
            callBack.childViewClick(vh.tv_no_location);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Resolves the color through the page's own context resources each time the span is
            // drawn.
            ds.setColor(getContext().getResources().getColor(R.color.color_517fae));
            ds.setUnderlineText(false);
        }
    }
}
