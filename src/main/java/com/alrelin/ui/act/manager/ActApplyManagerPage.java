/*
 * Builds the sign-up management page for one activity as a view that the host screen embeds. It
 * inflates a layout and adds a header and a footer to a pull-to-refresh expandable list. Data is
 * loaded through a single request object that is reused for every load. Pulling down, refreshList
 * or refresh starts a load. The request callbacks track whether a load is running, create the
 * adapter on the first success and update it afterwards, rebuild the header group rows, and switch
 * between the list, the empty view and the error state.
 */
package com.alrelin.ui.act.manager;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.trello.navi.NaviComponent;
import com.alrelin.R;
import com.alrelin.api.data.activity.ActApplyManagerData;
import com.alrelin.api.data.activity.ActApplyManagerExpandableListViewGroupItemsInfo;
import com.alrelin.api.data.activity.ActApplyManagerInfo;
import com.alrelin.api.data.constants.Common;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.act.ActApplyManagerRequest;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.ui.adapter.act.ManagerAdapter;
import com.alrelin.ui.main.WJBaseView;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.dialog.PopupTableMenu;
import com.alrelin.widget.pulltorefresh.PullToRefreshExpandableListView;
import com.alrelin.widget.pulltorefresh.RefreshListener;

import java.util.ArrayList;

/**
 * 报名管理
 */
public class ActApplyManagerPage extends WJBaseView implements View.OnClickListener, ManagerAdapter.OnNeedRefresh {

    private long activityId;
    private boolean chargeAct; //是否收费活动
    private ViewHolder vh;
    private ActApplyManagerData data;
    private ActApplyManagerRequest request;
    private View view;
    private ManagerAdapter adapter;
    /**
     * Set to true in onStart and back to false in both onFailure and onSuccess. While it is true,
     * refreshList does not start another refresh.
     */
    private boolean requestStatus=false;//当前是否有请求状态
    /**
     * Cleared after the first successful load. The default expand and collapse pass therefore runs
     * once, and later reloads keep whatever groups the user has opened or closed.
     */
    private boolean needSetExpandStatus=true;
    MultiStateView multiStateView;
    NaviComponent navi;
    ActInfoManagerActivity activity;

    public ActApplyManagerPage(ActInfoManagerActivity activity, long activityId, boolean chargeAct,NaviComponent navi) {
        super(activity);
        this.activityId = activityId;
        this.chargeAct = chargeAct;
        this.navi = navi;
        this.activity=activity;
        // Inflated without a parent; getView returns this root so the host can attach it.
        view = LayoutInflater.from(getContext()).inflate(R.layout.activity_act_apply_manage, null, false);
        initView();
    }

    private void initView() {
        // The null checks mean the holder and the request are created once. The request carries
        // the activity id and the charge flag, and reports back to this page's onStart, onSuccess
        // and onFailure.
        if (vh == null)
            vh = new ViewHolder();
        if (request == null) {
            request = new ActApplyManagerRequest();
            request.activity_id = activityId;
            request.costAct = chargeAct;
            request.setOnResponseListener(this);
        }
        multiStateView = (MultiStateView)view.findViewById(R.id.multistate);
        vh.elv_Refresh = (PullToRefreshExpandableListView) view.findViewById(R.id.elv_apply_manager);
        vh.tv_SendMsg = (TextView) view.findViewById(R.id.tv_send_msg);
        vh.tv_Expost = (TextView) view.findViewById(R.id.tv_export);
        vh.noDataView = view.findViewById(R.id.include_nodataview);
        vh.noDataView.setOnClickListener(this);
        vh.rl_BottomItem = (RelativeLayout) view.findViewById(R.id.rl_bottom_item);

        vh.tv_SendMsg.setOnClickListener(this);
        vh.tv_Expost.setOnClickListener(this);

        vh.noDataView.setVisibility(View.GONE);
        // getHeaderView fills the holder's header fields, so tv_ApplyCount and ll_ActGroups exist
        // before onSuccess uses them. The adapter is set only on the first successful response.
        vh.elv_Refresh.addHeaderView(getHeaderView());
        vh.elv_Refresh.addFooterView(getFooterView());
        vh.elv_Refresh.setOnRefreshListener(new RefreshListener() {

            @Override
            public void onPullDownToRefresh() {
                reload();
            }

            // Pull-up does nothing; the whole list arrives in one response.
            @Override
            public void onPullUpToRefresh() {

            }
        });
        vh.tv_InviteFriend=view.findViewById(R.id.invite_more_friend);
        vh.tv_InviteFriend.setOnClickListener(this);
        vh.tv_AddApplyOnNoDataView=view.findViewById(R.id.tv_add_signup_person);
        vh.tv_AddApplyOnNoDataView.setOnClickListener(this);
    }

    /**
     * Runs the request directly, without the requestStatus check that refreshList applies.
     */
    private void reload() {
        request.execute();
    }

    @Override
    public void onStart(BaseResponse baseResponse) {
        super.onStart(baseResponse);
        requestStatus=true;
    }

    @Override
    public void onFailure(BaseResponse baseResponse) {
        super.onFailure(baseResponse);
        requestStatus=false;
        vh.elv_Refresh.onRefreshComplete();
        // 1: error state, 0: content state
        multiStateView.setViewState(1);
        // Each failure installs a new click listener on the error view. Tapping it calls
        // refreshList and switches back to the content state right away, before the new response
        // arrives.
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshList();
                multiStateView.setViewState(0);
            }
        });
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        super.onSuccess(baseResponse);
        requestStatus=false;
        // Only status 1 updates the page. Any other status just shows the error message and leaves
        // the previous data and adapter as they were.
        if (baseResponse.getStatus() == 1) {
            data = (ActApplyManagerData) baseResponse.getData();
            // The adapter is built from the first data set; later responses reach it through
            // updateData.
            if (adapter == null) {
                adapter = new ManagerAdapter(getContext(), chargeAct,activityId, navi,data);
                adapter.setOnNeedRefreshListener(this);
                vh.elv_Refresh.setAdapter(adapter);
            }else {
                adapter.updateData(data); }
            vh.tv_ApplyCount.setText(StringHandler.getString(R.string.sure_apply_count, data.sureApplyCount));
            setGroups(data.groupItems);
            adapter.notifyDataSetChanged();
            // A group starts collapsed when its title contains any of the six checked resource
            // strings, and expanded otherwise. The check uses contains, so a longer title that
            // includes one of them also collapses. For example, titles "A" and "A" plus has_refund
            // give expanded, then collapsed.
            if(needSetExpandStatus){
                needSetExpandStatus=false;
                int itemCount=data.groupList.size();
                for (int i = 0; i < itemCount; i++) {
                    ActApplyManagerExpandableListViewGroupItemsInfo manageradapterInfo = data.groupList.get(i);
                    if(manageradapterInfo.title.contains(StringHandler.getString(R.string.cancel_apply))||manageradapterInfo.title.contains(StringHandler.getString(R.string.has_refund))||manageradapterInfo.title.contains(StringHandler.getString(R.string.dai_fu_kuan))||manageradapterInfo.title.contains(StringHandler.getString(R.string.unpaid))||manageradapterInfo.title.contains(StringHandler.getString(R.string.audit_false))||manageradapterInfo.title.contains(StringHandler.getString(R.string.others_cancel))){
                        vh.elv_Refresh.collapseGroup(i);
                    }else{
                        vh.elv_Refresh.expandGroup(i);
                    }
                }
            }



            // The empty view appears and the bottom bar hides only when both groupItems and
            // groupList are empty. If either one has entries, the list and the bottom bar show.
            if (data.groupItems.size() <= 0&&data.groupList.size()<=0) {
                //没有数据，显示暂无数据页面
                vh.noDataView.setVisibility(View.VISIBLE);
                vh.rl_BottomItem.setVisibility(View.GONE);
            } else {
                vh.noDataView.setVisibility(View.GONE);
                vh.rl_BottomItem.setVisibility(View.VISIBLE);
            }
        } else {
            UIHelper.ToastErrorMessage(getContext(), baseResponse.getError_msg());
        }
        // Runs on both branches, so the refresh indicator stops even when the status is not 1.
        vh.elv_Refresh.onRefreshComplete();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_msg:
                // Send and export both do nothing until the first successful load has set data.
                if(data==null)
                {
                    return;
                }
                // The block applies when isProxyActivity is 1 and isProxyActivityClub is not 1.
                // For example, 1 and 0 shows the tip, while 1 and 1 continues to the send screen.
                if(data.isProxyActivity==1&&data.isProxyActivityClub!=1)
                {
                    //代理活动，提示
                    UtilTool.showTipsDialog(activity,"代理活动由主办方发短信");
                    return;
                }
                UIHelper.startSendMsgSelectUserActivity(getContext(), activityId);
                break;
            case R.id.tv_export:
                //导出表格
                if(data==null)
                {
                    return;
                }
                if(data.isProxyActivity==1&&data.isProxyActivityClub!=1)
                {
                    //代理活动，无权限
                    UIHelper.ToastErrorMessage(this.activity,R.string.no_permission);
                    return;
                }
                exportDialog();
                break;
            case R.id.tv_cost_group:
                // Hands the current data over through Common.o before opening the cost group
                // screen. The value written is whatever data holds at that moment.
                Common.o = data;
                UIHelper.startActApplyGroupByCostActivity(getContext(),activityId,chargeAct);
                break;
            case  R.id.invite_more_friend:
                ((ActInfoManagerActivity)getContext()).sharePopup();
                break;
            case R.id.searchLayout:
                UIHelper.startActApplyUserSearchActivity((Activity) getContext(), activityId, chargeAct);
                break;
            // The footer button and the empty-view button open the same edit screen with the same
            // arguments.
            case R.id.tv_add_apply:
                UIHelper.startEditApplyInfoActivity((Activity) getContext(), activityId, 0L,chargeAct,2);
                break;
            case R.id.tv_add_signup_person:
                UIHelper.startEditApplyInfoActivity((Activity) getContext(), activityId, 0L,chargeAct,2);
                break;
        }
    }

    @Override
    public View getView() {
        return view;
    }

    /**
     * Public entry point used by refresh and by the error view. It starts the list's manual
     * refresh instead of executing the request itself.
     */
    public void refreshList() {
        if(!requestStatus)
        vh.elv_Refresh.manualRefresh();
    }

    private View getHeaderView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.act_apply_manager_list_header, null);
        vh.searchLayout = (LinearLayout) view.findViewById(R.id.searchLayout);
        vh.tv_ApplyCount = (TextView) view.findViewById(R.id.tv_apply_count);
        vh.ll_ActGroups = (LinearLayout) view.findViewById(R.id.ll_act_groups);
        vh.tvCostGroup = (TextView) view.findViewById(R.id.tv_cost_group);
        vh.tvCostGroup.setVisibility(chargeAct ? View.VISIBLE : View.GONE);
        vh.tvCostGroup.setOnClickListener(this);
        vh.searchLayout.setOnClickListener(this);
        return view;
    }

    private View getFooterView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.act_apply_manager_list_footer, null);
        vh.tv_AddApply = (TextView) view.findViewById(R.id.tv_add_apply);
        vh.tv_AddApply.setOnClickListener(this);
        return view;
    }

    /**
     * Rebuilds the header group rows from scratch on each call. Existing children are removed,
     * then one row is inflated per entry and added by hand. Each row shows the group name followed
     * by man_count formatted with its count, and opens that group's user screen. An empty list
     * leaves the group area empty.
     */
    private void setGroups(ArrayList<ActApplyManagerInfo> datas) {
        if (vh.ll_ActGroups.getChildCount() > 0) {
            vh.ll_ActGroups.removeAllViews();
        }
        for (final ActApplyManagerInfo info : datas) {
            View contentview = LayoutInflater.from(getContext()).inflate(R.layout.view_apply_manager_group, vh.ll_ActGroups, false);
            TextView tv_Name = (TextView) contentview.findViewById(R.id.tv_name);
            tv_Name.setText(info.groupName + String.format(getContext().getResources().getString(R.string.man_count), info.count));
            contentview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.startGroupUserActivity(getContext(),info.groupId,info.groupName,activityId,chargeAct);
                }
            });
            vh.ll_ActGroups.addView(contentview);
        }
    }

    private void exportDialog() {
        PopupTableMenu popupTableMenu = new PopupTableMenu((Activity) getContext(), 1, 23, activityId);
        popupTableMenu.showPopupWindow();

    }

    /**
     * ManagerAdapter calls this through OnNeedRefresh, which is registered in onSuccess, to ask
     * for a reload.
     */
    @Override
    public void refresh() {
        refreshList();
    }

    /**
     * Caches views from the page layout and from the list header and footer. initView,
     * getHeaderView and getFooterView fill its fields.
     */
    class ViewHolder {
        PullToRefreshExpandableListView elv_Refresh;
        TextView tv_SendMsg;
        TextView tv_Expost;
        TextView tv_ApplyCount;
        TextView tv_AddApply;
        TextView tvCostGroup;
        LinearLayout ll_ActGroups;
        LinearLayout searchLayout;
        RelativeLayout rl_BottomItem;
        TextView tv_AddApplyOnNoDataView;
        TextView tv_InviteFriend;
        View noDataView;
    }
}
