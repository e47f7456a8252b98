/*
 * Shows the current user's applied-for activities as a pull-to-refresh page, with a no-data panel
 * and an error state with tap-to-retry. The constructor seeds the shared arrayList from the
 * request's cache, wraps that list in ActAdapter and binds it, then sets up the
 * UserApplyActRequest and starts a manual refresh. reload and loadmore run the request. onSuccess
 * and onFailure first let the base class handle the reply, then switch between the list, the empty
 * panel and the error state. ActAdapter draws each activity row and sends a tap to a different
 * screen depending on the activity's delete and apply status.
 */
package com.alrelin.ui.act.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.chat.store.ActNewApplyMsgStore;
import com.alrelin.api.chat.store.ActNewMsgStore;
import com.alrelin.api.data.activity.MyManagerActInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.act.UserApplyActRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.main.WJBaseTableView;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyApplyActPage extends WJBaseTableView {

    private View llPage;
    private MultiStateView multiStateView;

    /**
     * One request object serves the page for its whole life. reload resets its start and count,
     * while loadmore runs it again with whatever paging state it already holds.
     */
    private UserApplyActRequest req = new UserApplyActRequest();
    private ActAdapter adapter;
    private View notDataView;


    public MyApplyActPage(Context context, long userId) {
        super(context);
        llPage = LayoutInflater.from(context).inflate(R.layout.activity_mypublishact_pullist, null);
        multiStateView = (MultiStateView)llPage.findViewById(R.id.multistate);
        // Starting from cached results lets rows show before the network answers. The adapter
        // below wraps this same list object, not a copy.
        arrayList = req.loadCache().getArrayList();
        adapter = new ActAdapter(getContext(), arrayList);
        super.bindPullListViewControl(R.id.lvRefresh, adapter);
        // The user id and the listener are set before the manual refresh below, so a request fired
        // by that refresh goes out complete and reports back to this page.
        req.setUserId(userId);
        req.setOnResponseListener(this);

        // Half a dp is converted to pixels for the current screen density, so the divider stays a
        // hairline on any device.
        listView.setDividerHeight(UIHelper.dipToPx(getContext(), 0.5F));
        listView.manualRefresh();
        showNodataView(View.GONE);
    }

    @Override
    public View getView() {
        return llPage;
    }

    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void reload() {
        req.setStart("0");
        req.setCount(30);
        req.execute();
    }

    @Override
    public void loadmore() {
        req.execute();
    }


    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);

        if(arrayList == null || arrayList.size() <= 0) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    listView.manualRefresh();
                }
            });
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        // This check runs after the base handler, so the size reflects what it did with the reply.
        // An empty list shows the no-data panel.
        showNodataView(arrayList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The panel is looked up and its tip text is set only on the first call; later calls just
     * apply the given visibility to the cached view.
     */
    private void showNodataView(int visibility){
        if (null == notDataView){
            notDataView = llPage.findViewById(R.id.act_signup_manager_nodata_view);
            TextView tip = (TextView)notDataView.findViewById(R.id.tip);
            tip.setText(R.string.not_apply_act);
        }
        notDataView.setVisibility(visibility);
    }

    class ActAdapter extends BaseAdapter {


        private List<Object> items;
        private Context context;
        private LayoutInflater inflater;


        private HashMap newApply = new HashMap();
        private HashMap newMsg = new HashMap();
        /**
         * This single holder field is shared across getView calls and points at the holder of the
         * row currently being bound.
         */
        private ViewHolder vh;

        class ViewHolder{
            public TextView tv_ActName;
            public ImageView iv_ActStatus;
            public TextView tv_Status;
            public TextView tv_ActTime;
            public TextView tv_ApplyMoney1;
            public TextView tv_ApplyMoney2;
        }

        public List<Object> getItems() {
            return items;
        }

        public void setItems(List<Object> items) {
            this.items = items;
        }


        public ActAdapter(Context context, ArrayList<Object> items) {
            this.items = items;
            this.context = context;
            inflater = LayoutInflater.from(context);
            getNewMsgInfo();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = inflater.inflate(R.layout.my_apply_act_list_item,
                        parent, false);

                vh.tv_ActName = (TextView) convertView.findViewById(R.id.tv_act_name);
                vh.iv_ActStatus = (ImageView) convertView.findViewById(R.id.iv_act_status);
                vh.tv_Status = (TextView) convertView.findViewById(R.id.tv_status);
                vh.tv_ActTime = (TextView) convertView.findViewById(R.id.tv_act_time);
                vh.tv_ApplyMoney1 = (TextView) convertView.findViewById(R.id.tv_apply_money1);
                vh.tv_ApplyMoney2 = (TextView) convertView.findViewById(R.id.tv_apply_money2);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            final MyManagerActInfo info = (MyManagerActInfo)items.get(position);
            vh.tv_ActName.setText(info.title);



            // The status text shows only for an activity that is not deleted and has applyStatus
            // 0. A deleted activity hides it whatever its applyStatus.
            if(info.applyStatus == 0 && info.delete ==0){
                vh.tv_Status.setVisibility(View.VISIBLE);
            }else{
                vh.tv_Status.setVisibility(View.GONE);
            }

            // A nonzero delete flag shows the status image instead. Every branch sets visibility
            // explicitly, because a recycled row keeps the state of the item it showed before.
            if(info.delete ==0){
                vh.iv_ActStatus.setVisibility(View.GONE);
            }else{
                vh.iv_ActStatus.setVisibility(View.VISIBLE);
            }

            // Both labels use the same begin-end range formatted by DateTimeUtils.timeT8. Only the
            // prefix changes: act_time for activityStatus 0 and has_end otherwise.
            if (info.activityStatus == 0) {
                vh.tv_ActTime.setText(StringHandler.getString(R.string.act_time)+":"+ DateTimeUtils.timeT8(info.begin)+"-"+DateTimeUtils.timeT8(info.end));
            } else {
                vh.tv_ActTime.setText(StringHandler.getString(R.string.has_end)+":"+ DateTimeUtils.timeT8(info.begin)+"-"+DateTimeUtils.timeT8(info.end));
            }

            // Prices show only for howToPay 2 or 3. An open activity uses tv_ApplyMoney1 and any
            // other status uses tv_ApplyMoney2, so exactly one of the two is visible. For example,
            // ticketCount 3 picks the string_money_min format, while ticketCount 1 picks
            // string_money.
            if (info.howToPay == 2 || info.howToPay == 3) {
                if (info.activityStatus == 0) { // 报名中
                    vh.tv_ApplyMoney1.setVisibility(View.VISIBLE);
                    vh.tv_ApplyMoney2.setVisibility(View.GONE);
                    if (info.ticketCount > 1) {
                        vh.tv_ApplyMoney1.setText(StringHandler.getString(R.string.string_money_min, StringUtils.subZeroAndDot(info.cost)));
                    } else {
                        vh.tv_ApplyMoney1.setText(StringHandler.getString(R.string.string_money, StringUtils.subZeroAndDot(info.cost)));
                    }
                } else {
                    vh.tv_ApplyMoney1.setVisibility(View.GONE);
                    vh.tv_ApplyMoney2.setVisibility(View.VISIBLE);
                    if (info.ticketCount > 1) {
                        vh.tv_ApplyMoney2.setText(StringHandler.getString(R.string.string_money_min, StringUtils.subZeroAndDot(info.cost)));
                    } else {
                        vh.tv_ApplyMoney2.setText(StringHandler.getString(R.string.string_money, StringUtils.subZeroAndDot(info.cost)));
                    }
                }
            } else {
                vh.tv_ApplyMoney1.setVisibility(View.GONE);
                vh.tv_ApplyMoney2.setVisibility(View.GONE);
            }


            // A new listener is set on every bind so that a recycled row opens the item it now
            // shows. A live activity with applyStatus 0 opens the detail page with its detailUrl.
            // Other live activities open the sign message screen.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(info.delete ==0){
                        if(info.applyStatus == 0){
                            UIHelper.startActViewDetail(context, null, info.activityID,info.detailUrl);

                        }else{
                            UIHelper.startActSignMessageActivity(context,info.activityID);
                        }
                    }else{
                        //不能查看被删除的活动
                        UIHelper.ToastErrorMessage(context, R.string.act_has_be_delete);
                    }

                }
            });

            return convertView;
        }

        /**
         * Takes a snapshot of the per-activity counts in the two stores. It runs from the
         * constructor, so later changes in the stores are not seen unless it is called again.
         */
        public void getNewMsgInfo(){
            newApply = ActNewApplyMsgStore.shareInstance().getApplyCountGroupByAct();
            newMsg = ActNewMsgStore.shareInstance().getNewMsgCountGroupByAct();
        }
    }

}
