/*
 * Lists the activities the user manages as a pull-to-refresh page, with per-activity badges for
 * new applications and new messages. The constructor fills the shared arrayList from cached page
 * 0, binds it through ActAdapter and starts a manual refresh; reload and loadmore run a
 * UserManageActRequest. A successful reply toggles the no-data panel. Once the server reports no
 * further pages, a background task clears stored counts for activities missing from the list and
 * posts a SysMsgEvent. ActAdapter reads counts from ActNewApplyMsgStore and ActNewMsgStore to draw
 * badges, and drops an activity's entries when its row is tapped.
 */
package com.alrelin.ui.act.manager;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.chat.store.ActNewApplyMsgStore;
import com.alrelin.api.chat.store.ActNewMsgStore;
import com.alrelin.api.data.activity.MyManagerActInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.act.UserManageActRequest;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.main.WJBaseTableView;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class MyManagerActPage extends WJBaseTableView {

    private View llPage;
    private MultiStateView multiStateView;

    private UserManageActRequest req = new UserManageActRequest();
    private ActAdapter adapter;
    private View notDataView;


    public MyManagerActPage(Context context, long userId) {
        super(context);
        llPage = LayoutInflater.from(context).inflate(R.layout.activity_mypublishact_pullist, null);
        multiStateView = (MultiStateView)llPage.findViewById(R.id.multistate);
        // Rows cached for page 0 appear before the first network reply. The adapter wraps this
        // same list object.
        arrayList = UserManageActRequest.loadCache(0).getArrayList();
        adapter = new ActAdapter(getContext(), arrayList);
        super.bindPullListViewControl(R.id.lvRefresh, adapter);
        req.setUserId(userId);
        // setExceptProxyAct, the user id and the listener are all set before the manual refresh,
        // so a request fired by that refresh goes out fully configured.
        req.setExceptProxyAct(0);
        req.setOnResponseListener(this);
        listView.manualRefresh();
        showNodataView(View.GONE);
    }

    /**
     * Gives outside code this adapter, whose getNewMsgInfo reloads the badge counts.
     */
    public ActAdapter getAdapter() {
        return adapter;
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

    /**
     * Lets outside code start the same manual refresh that the constructor starts.
     */
    public void refreshList(){
        listView.manualRefresh();
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        // The base handler has already run at this point. A reply whose status is not 1 leaves
        // both the empty panel and the store cleanup untouched.
        if (response.getStatus() != 1) return;
        showNodataView(arrayList.size() > 0 ? View.GONE : View.VISIBLE);
        // Cleanup runs only once the server reports no more pages, so every act is loaded.
        TableList tableList = (TableList) response.getData();
        if (tableList != null && !tableList.getHasMore()) clearNoExistAct();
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

    /**
     * The panel is cached on first use, and its tip is set to not_publish_act only that once.
     */
    private void showNodataView(int visibility){
        if (null == notDataView){
            notDataView = llPage.findViewById(R.id.act_signup_manager_nodata_view);
            TextView tip = (TextView)notDataView.findViewById(R.id.tip);
            tip.setText(R.string.not_publish_act);
        }
        notDataView.setVisibility(visibility);
    }

    /**
     * 已删除的活动
     */
    private void clearNoExistAct(){
        // The cleanup runs on ThreadPool, off the calling thread. It reads arrayList through a
        // local reference, not a copy, so it iterates the list as it stands when the task runs.
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                List list = arrayList;

                HashMap newApply = ActNewApplyMsgStore.shareInstance().getApplyCountGroupByAct();
                HashMap newMsg = ActNewMsgStore.shareInstance().getNewMsgCountGroupByAct();

                // If neither store holds any counts there is nothing to clean, so the list scan is
                // skipped.
                if(newApply.size() == 0 && newMsg.size() == 0) return;

                // Every activity in the list is struck from both maps. The keys that remain belong
                // to activities that have stored counts but are absent from the fully loaded list.
                // Example: apply counts for activities 5 and 9, with only 5 listed, leave key 9,
                // so cleanByActId(9) runs below.
                if(list != null && list.size() > 0){
                    for(int i=0;i<list.size();i++){
                        MyManagerActInfo myManagerActInfo = (MyManagerActInfo)list.get(i);

                        if(newApply.containsKey(myManagerActInfo.activityID)){
                            newApply.remove(myManagerActInfo.activityID);
                        }

                        if(newMsg.containsKey(myManagerActInfo.activityID)){
                            newMsg.remove(myManagerActInfo.activityID);
                        }
                    }
                }

                // If every stored activity is still listed, nothing is cleaned and no event is
                // posted.
                if(newApply.size() == 0 && newMsg.size() == 0) return;

                Set<Integer> keys1 = newApply.keySet();
                for (Integer key : keys1) {
                    ActNewApplyMsgStore.shareInstance().cleanByActId(key);
                }

                Set<Integer> keys2 = newMsg.keySet();
                for (Integer key : keys2) {
                    ActNewMsgStore.shareInstance().cleanByActId(key);
                }

                // Posted once, after both stores are cleaned, and only when at least one activity
                // was cleared.
                BusProvider.getDefault().post(new SysMsgEvent(38, null));
            }
        });

    }



    class ActAdapter extends BaseAdapter {


        private List<Object> items;
        private Context context;
        private LayoutInflater inflater;

        /**
         * Maps keyed by activity id. newApply holds counts shown as a number badge, and newMsg
         * marks activities that get a dot instead. getNewMsgInfo replaces both maps, and row taps
         * remove entries from them.
         */
        private HashMap newApply = new HashMap();
        private HashMap newMsg = new HashMap();
        private int proxyActColor;
        private int allianceActColor;
        private ViewHolder vh;

        class ViewHolder{
            public TextView tv_ActName;
            public TextView tv_status;
            public TextView tv_proxy_activity;
            public TextView tv_ApplyCount;
            public TextView tv_ReadAndShareCount;
            public TextView tv_red_number;
            public TextView tv_red_dot;

            public TextView tv_ApplyMoney;
        }

        public List<Object> getItems() {
            return items;
        }

        public void setItems(List<Object> items) {
            this.items = items;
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


        public ActAdapter(Context context, ArrayList<Object> items) {
            this.items = items;
            this.context = context;
            inflater = LayoutInflater.from(context);
            getNewMsgInfo();


            // The tag colours are resolved once here rather than on every bind.
            proxyActColor = context.getResources().getColor(R.color.color_ff7e56);
            allianceActColor = context.getResources().getColor(R.color.color_4a4a4a);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = inflater.inflate(R.layout.my_manage_act_list_item,
                        parent, false);

                vh.tv_ActName = (TextView) convertView.findViewById(R.id.tv_act_name);
                vh.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
                vh.tv_proxy_activity = (TextView) convertView.findViewById(R.id.tv_proxy_activity);
                vh.tv_ApplyCount = (TextView) convertView.findViewById(R.id.tv_apply_count);
                vh.tv_ReadAndShareCount = (TextView) convertView.findViewById(R.id.tv_read_and_share_count);
                vh.tv_red_number = (TextView) convertView.findViewById(R.id.tv_red_number);
                vh.tv_red_dot = (TextView) convertView.findViewById(R.id.tv_red_dot);

                vh.tv_ApplyMoney = (TextView) convertView.findViewById(R.id.tv_apply_money);

                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            final MyManagerActInfo info = (MyManagerActInfo)items.get(position);
            vh.tv_ActName.setText(info.title);

            // activityStatus 0 shows the applying label on a green background; any other value
            // shows has_end on gray.
            if(info.activityStatus == 0){
                vh.tv_status.setText(R.string.applying);
                vh.tv_status.setBackgroundResource(R.drawable.bg_green);
            }else{
                vh.tv_status.setText(R.string.has_end);
                vh.tv_status.setBackgroundResource(R.drawable.bg_gray);
            }


            // isProxyActivity takes precedence over isLineAct. An activity with both flags set to
            // 1 gets the proxy tag in color_ff7e56, and only otherwise is isLineAct checked for
            // the second tag.
            if(info.isProxyActivity == 1){//代理活动
                vh.tv_proxy_activity.setVisibility(View.VISIBLE);
                vh.tv_proxy_activity.setTextColor(proxyActColor);
                vh.tv_proxy_activity.setBackgroundResource(R.drawable.bg_2radius_ff7e56);
                vh.tv_proxy_activity.setText("代理");
            }else if(info.isLineAct == 1){//厂商活动
                vh.tv_proxy_activity.setVisibility(View.VISIBLE);
                vh.tv_proxy_activity.setText("官方");
                vh.tv_proxy_activity.setTextColor(allianceActColor);
                vh.tv_proxy_activity.setBackgroundResource(R.drawable.bg_2radius_4a4a4a);

            }else{
                vh.tv_proxy_activity.setVisibility(View.GONE);
            }

            // The price shows for howToPay 2 or 3. For example, a ticketCount of 2 picks the
            // string_money_min format, while 1 picks string_money.
            if(info.howToPay ==2 || info.howToPay ==3){
                if(info.ticketCount>1){
                    vh.tv_ApplyMoney.setVisibility(View.VISIBLE);
                    vh.tv_ApplyMoney.setText(getContext().getString(R.string.string_money_min,StringUtils.subZeroAndDot(info.cost)));
                } else {
                    vh.tv_ApplyMoney.setVisibility(View.VISIBLE);
                    vh.tv_ApplyMoney.setText(getContext().getString(R.string.string_money,StringUtils.subZeroAndDot(info.cost)));
                }
            }else{
                vh.tv_ApplyMoney.setVisibility(View.GONE);
            }

            // apply_count is filled with applyCount, and read_count with readCount then
            // shareCount, in that order.
            vh.tv_ApplyCount.setText(String.format(context.getResources().getString(R.string.apply_count), info.applyCount));
            vh.tv_ReadAndShareCount.setText(String.format(context.getResources().getString(R.string.read_count), info.readCount, info.shareCount));
            // Both badges are hidden first so that a recycled row never keeps another activity's
            // badge. A new-application count takes precedence and shows as a number. Only when
            // there is none does a pending message show the dot.
            vh.tv_red_number.setVisibility(View.GONE);
            vh.tv_red_dot.setVisibility(View.GONE);
            if(newApply.get(info.activityID)!=null){
                vh.tv_red_number.setVisibility(View.VISIBLE);
                vh.tv_red_number.setText("" + newApply.get(info.activityID));
            }else{
                if(newMsg.get(info.activityID)!=null){
                    vh.tv_red_dot.setVisibility(View.VISIBLE);
                }
            }

            // holder of this row, not the last bound one
            final ViewHolder holder = vh;
            // A tap hides the row's badges and removes the activity from both maps, so rebinding
            // does not bring the badges back. It then opens the manage screen. The cast requires
            // the adapter's context to be an Activity.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.tv_red_number.setVisibility(View.GONE);
                    holder.tv_red_dot.setVisibility(View.GONE);
                    newApply.remove(info.activityID);
                    newMsg.remove(info.activityID);
                    UIHelper.startActInfoManagerActivity((Activity)context, info.activityID,1,info.howToPay, info.isGroupApply);
                }
            });

            return convertView;
        }

        /**
         * Reloads both count maps from the stores. The constructor calls it, and any later call
         * replaces the maps that the badges are drawn from.
         */
        public void getNewMsgInfo(){
            newApply = ActNewApplyMsgStore.shareInstance().getApplyCountGroupByAct();
            newMsg = ActNewMsgStore.shareInstance().getNewMsgCountGroupByAct();
        }
    }

}
