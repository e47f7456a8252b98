/*
 * Shows the teams signed up for one activity on a manager page, with group rows, counts and
 * actions for each entry. A single ActTeamApplyManagerRequest, built once in initView and answered
 * by this page's onStart/onFailure/onSuccess, loads the data. Pull-to-refresh, refreshList,
 * refresh() and the adapter's OnNeedRefresh callback all lead to onRefresh, which runs that same
 * request again. Header and footer views are inflated in initView and kept in the ViewHolder, so
 * initView must run before any response handler touches them. One onClick handles every button,
 * and sending messages or exporting is refused for proxy activities not run by the club.
 */
package com.alrelin.ui.act.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrelin.ui.act.SelectUserActivity;
import com.kennyc.view.MultiStateView;
import com.trello.navi.NaviComponent;
import com.alrelin.R;
import com.alrelin.api.data.activity.TeamApplyInfo;
import com.alrelin.api.data.activity.TeamApplyManagerInfo;
import com.alrelin.api.data.constants.Common;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.activity.ActTeamApplyManagerRequest;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.ui.act.adapter.TeamManagerAdapter;
import com.alrelin.ui.main.WJBaseView;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.dialog.PopupTableMenu;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class ActTeamApplyManagerPage extends WJBaseView implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, TeamManagerAdapter.OnNeedRefresh {

    private View view;
    private ViewHolder vh;
    private ActTeamApplyManagerRequest request;
    private TeamApplyManagerInfo info;
    private TeamManagerAdapter adapter;
    ActInfoManagerActivity activity;
    NaviComponent navi;
    private boolean chargeAct;
    private long activityId;
    private MultiStateView stateView;
    /**
     * Caches views from the main layout and from the list header and footer, so the response
     * handlers do not look them up again.
     */
    class ViewHolder {
        LinearLayout searchLayout;
        ListView lv;
        TextView tvCostGroup;
        SwipeRefreshLayout srl;
        TextView tv_SendMsg;
        TextView tv_Expost;
        TextView tv_InviteFriend;
        TextView tv_ApplyCount;
        TextView tv_AddApply;
        TextView tv_AddApplyOnNoDataView;
        View noDataView;
        RelativeLayout rl_BottomItem;
        LinearLayout ll_ActGroups;
    }

    /**
     * Fields are assigned before inflating and initView, because the header reads chargeAct and
     * the request copies chargeAct and activityId.
     */
    public ActTeamApplyManagerPage(ActInfoManagerActivity activity, long activityId, boolean chargeAct, NaviComponent navi) {
        super(activity);
        this.activityId = activityId;
        this.chargeAct = chargeAct;
        this.activity = activity;
        this.navi = navi;

        view = LayoutInflater.from(getContext()).inflate(R.layout.activity_act_group_apply_manager, null, false);
        initView();
    }


    private void initView() {
        if(vh == null) {
            vh = new ViewHolder();
        }

        stateView = (MultiStateView)view.findViewById(R.id.multistate);
        vh.srl = (SwipeRefreshLayout)view.findViewById(R.id.srl);
        vh.lv = (ListView)view.findViewById(R.id.lv);
        // Header and footer are attached here, before onSuccess sets any adapter. getHeaderView
        // also fills vh.tv_ApplyCount and vh.ll_ActGroups, which onSuccess writes to later.
        vh.lv.addHeaderView(getHeaderView());
        vh.lv.addFooterView(getFooterView());

        vh.tv_SendMsg = (TextView)view.findViewById(R.id.tv_send_msg);
        vh.tv_Expost = (TextView)view.findViewById(R.id.tv_export);

        vh.noDataView = view.findViewById(R.id.include_nodataview);
        vh.noDataView.setOnClickListener(this);
        vh.rl_BottomItem = (RelativeLayout)view.findViewById(R.id.rl_bottom_item);

        vh.tv_SendMsg.setOnClickListener(this);
        vh.tv_Expost.setOnClickListener(this);
        vh.noDataView.setVisibility(View.GONE);

        vh.tv_InviteFriend = (TextView)view.findViewById(R.id.invite_more_friend);
        vh.tv_InviteFriend.setOnClickListener(this);

        vh.tv_AddApplyOnNoDataView = (TextView)view.findViewById(R.id.tv_add_signup_person);
        vh.tv_AddApplyOnNoDataView.setText(R.string.add_team);
        vh.tv_AddApplyOnNoDataView.setOnClickListener(this);

        vh.srl.setColorSchemeColors(getContext().getResources().getIntArray(R.array.gradient_color));
        vh.srl.setOnRefreshListener(this);

        // The request is built only once and reports back to this page, so later runs of initView
        // keep the same request and listener.
        if(request == null) {
            request = new ActTeamApplyManagerRequest();
            request.chargeAct = chargeAct;
            request.actId = activityId;
            request.setOnResponseListener(this);
            // Posting waits until the layout's message queue runs the task before the spinner is
            // shown.
            vh.srl.post(new Runnable() {
                @Override
                public void run() {
                    vh.srl.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Every refresh path runs this one request object again with the activity id and charge
        // flag set in initView.
        request.execute();
    }

    /**
     * The spinner is turned on by hand here, because calling onRefresh directly does not show the
     * swipe indicator.
     */
    public void refreshList() {
        vh.srl.setRefreshing(true);
        onRefresh();
    }

    @Override
    public View getView() {
        return view;
    }


    @Override
    public void onStart(BaseResponse response) {
        super.onStart(response);
    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        vh.srl.setRefreshing(false);
        // 1 = error state, 0 = content state
        stateView.setViewState(1);
        // Tapping the error view starts a new load and switches back to the content state at once;
        // a new failure sets the error state again.
        stateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshList();
                stateView.setViewState(0);
            }
        });
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        // Only status 1 counts as success. Any other status shows the server error as a toast and
        // just stops the spinner at the end.
        if(response.getStatus() == 1) {
            info = (TeamApplyManagerInfo)response.getData();

            // The page counts as empty only when both lists are null or empty. For example, zero
            // nodes but one normal group still shows the list with that group row. This early
            // return stops the spinner itself because the final line is never reached.
            if((info.nodes == null || info.nodes.size() <= 0) && (info.normalGroup == null || info.normalGroup.size() <= 0)) {
                vh.noDataView.setVisibility(View.VISIBLE);
                vh.rl_BottomItem.setVisibility(View.GONE);
                vh.srl.setRefreshing(false);
                return;
            } else {
                vh.noDataView.setVisibility(View.GONE);
                vh.rl_BottomItem.setVisibility(View.VISIBLE);
            }
            // The adapter is created on the first non-empty response. Later responses pass the new
            // nodes through the adapter's notifyDataSetChanged overload and update the payee flag.
            if(adapter == null) {
                // The cast needs this page to be hosted by an ActInfoManagerActivity.
                adapter = new TeamManagerAdapter((ActInfoManagerActivity)getContext(), chargeAct, activityId, info.nodes, navi);
                adapter.setIsPayeeAccount(info.isPayeeAccount);
                adapter.setOnNeedRefresh(ActTeamApplyManagerPage.this);
                vh.lv.setAdapter(adapter);
                // The divider is an opaque light grey line, 0.5dp tall after conversion to pixels.
                vh.lv.setDivider(new ColorDrawable(0xfff1f1f1));
                vh.lv.setDividerHeight(UIHelper.dipToPx(getContext(), 0.5f));
            } else {
                adapter.setIsPayeeAccount(info.isPayeeAccount);
                adapter.notifyDataSetChanged(info.nodes);
            }
            setGroups(info.normalGroup);
            // The header count text is filled with the confirmed group count and the confirmed
            // apply count, in that order.
            vh.tv_ApplyCount.setText(StringHandler.getString(R.string.group_apply_count, info.sureGroupCount, info.sureApplyCount));
        } else {
            UIHelper.ToastErrorRequestMessage(getContext(), response);
        }
        vh.srl.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.tv_send_msg:
                // Sending messages and exporting do nothing until a response has loaded. They are
                // blocked when isProxyActivity is 1 and isProxyActivityClub is not 1.
                if (info == null){
                    return;
                }
                if (info.isProxyActivity == 1 && info.isProxyActivityClub !=1){
                    UtilTool.showTipsDialog(activity,"代理活动由主办方发短信");
                    return;
                }
                UIHelper.startSelectUserActivity((Activity)getContext(), SelectUserActivity.SEND_MESSAGE, 0 ,activityId);
                break;
            case R.id.tv_export:
                if (info == null){
                    return;
                }
                if (info.isProxyActivity == 1 && info.isProxyActivityClub !=1){
                    UIHelper.ToastErrorMessage(activity,R.string.no_permission);
                    return;
                }
                exportDialog();
                break;
            case R.id.tv_cost_group:
                // The latest response is handed to the cost-group screen through the shared static
                // Common.o before that screen starts.
                Common.o = info;
                UIHelper.startActTeamApplyGroupByCostActivity(getContext(), activityId, chargeAct);
                break;
            case R.id.tv_add_apply:
            // The footer button and the no-data view's button open the same add-team screen.
            case R.id.tv_add_signup_person:
                UIHelper.startManagerAddTeamActivity((Activity)getContext(), activityId);
                break;
            case R.id.invite_more_friend:
                ((ActInfoManagerActivity)getContext()).sharePopup();
                break;
            case R.id.searchLayout:
                UIHelper.startActApplyUserSearchActivity((Activity)getContext(), activityId, chargeAct);
                break;
        }
    }
    private View getHeaderView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.act_apply_manager_list_header, null);
        vh.searchLayout = (LinearLayout)v.findViewById(R.id.searchLayout);
        vh.tv_ApplyCount = (TextView)v.findViewById(R.id.tv_apply_count);
        vh.ll_ActGroups = (LinearLayout)v.findViewById(R.id.ll_act_groups);
        vh.tvCostGroup = (TextView)v.findViewById(R.id.tv_cost_group);
        // The cost-group entry is shown only for charged activities.
        vh.tvCostGroup.setVisibility(chargeAct ? View.VISIBLE : View.GONE);
        vh.tvCostGroup.setOnClickListener(this);

        vh.searchLayout.setOnClickListener(this);
        return v;
    }
    private View getFooterView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.act_apply_manager_list_footer, null);
        vh.tv_AddApply = (TextView)v.findViewById(R.id.tv_add_apply);
        vh.tv_AddApply.setText(R.string.add_team);
        vh.tv_AddApply.setOnClickListener(this);
        return v;
    }

    private void setGroups(ArrayList<TeamApplyInfo> list) {
        // Old rows are removed first so that repeated refreshes do not stack duplicate groups. A
        // null list then leaves the container empty.
        if(vh.ll_ActGroups.getChildCount() > 0) {
            vh.ll_ActGroups.removeAllViews();
        }
        if(list == null) {
            return;
        }

        for(final TeamApplyInfo info : list) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.view_group_apply_manager_group, vh.ll_ActGroups, false);

            TextView tvName = (TextView)v.findViewById(R.id.tv_group_name);
            TextView tvCode = (TextView)v.findViewById(R.id.tv_group_code);
            // Each row shows the group name followed by the formatted member count, and the group
            // number on a separate line.
            tvName.setText(info.groupName + String.format(getContext().getResources().getString(R.string.man_count), info.count));
            tvCode.setText(info.groupNum);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The team list for this group is opened for a result with request code 0,
                    // carrying the group's id, name, number, count and the charge flag.
                    Intent intent = Bundler.applyTeamApplyListActivity(activityId, info.groupId,
                            info.groupName, info.groupNum, chargeAct, info.count).intent(getContext());
                    ((Activity)getContext()).startActivityForResult(intent, 0);
                }
            });
            vh.ll_ActGroups.addView(v);
        }
    }

    private void exportDialog() {
        // Shows the export popup menu for this activity.
        PopupTableMenu selectPop = new PopupTableMenu((Activity)getContext(), 1, 23, activityId);
        selectPop.showPopupWindow();
    }

    @Override
    public void refresh() {
        refreshList();
    }
}
