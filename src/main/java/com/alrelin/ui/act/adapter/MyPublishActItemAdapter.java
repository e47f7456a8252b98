/*
 * Lists the activities a user manages or has published, with per-row status, counts and
 * new-message badges. Rows come from a caller-supplied list of MyManagerActInfo and are split into
 * two view types by the delete flag. The type passed to the constructor picks the click behaviour:
 * 0 shows badges and clears them on tap, while 1 opens either the detail page or the sign-up
 * messages. Badge counts are read from ActNewApplyMsgStore and ActNewMsgStore into maps keyed by
 * activityID, once at construction and again whenever getNewMsgInfo is called.
 */
package com.alrelin.ui.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.chat.store.ActNewApplyMsgStore;
import com.alrelin.api.chat.store.ActNewMsgStore;
import com.alrelin.api.data.activity.MyManagerActInfo;
import com.alrelin.utils.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyPublishActItemAdapter extends BaseAdapter {
    private List<Object> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * This holds the holder of the row most recently bound and is reassigned on every getView, so
     * click handlers must capture the holder passed to them rather than read this field later.
     */
    private ViewHolder vh;
    private HashMap newApply = new HashMap();
    private HashMap newMsg = new HashMap();
    private int type;//管理活动0  发布活动1

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    public MyPublishActItemAdapter(Context context, ArrayList<Object> items, int type) {
        this.type = type;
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
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {

        return 2;
    }


    /**
     * Deleted activities (delete == 1) are type 0 and all others are type 1. ListView only
     * recycles a view into a row of the same type, so the delete label set at inflation stays
     * correct.
     */
    @Override
    public int getItemViewType(int position) {
        MyManagerActInfo myPublish = (MyManagerActInfo) items.get(position);
        if (myPublish.delete == 1) {
            return 0;
        }
        return 1;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // This local shadows the type field: the inner switches below act on the row's view type,
        // while switch (this.type) uses the screen mode.
        int type = getItemViewType(position);

        if (view == null) {
            vh = new ViewHolder();
            view = inflater.inflate(R.layout.act_item_publish_view, viewGroup, false);

            vh.tv_act_content = (TextView) view.findViewById(R.id.tv_act_content);
            vh.tv_status = (TextView) view.findViewById(R.id.tv_status);
            vh.tv_signup_num = (TextView) view.findViewById(R.id.tv_signup_num);
            vh.tv_read_share_num = (TextView) view.findViewById(R.id.tv_read_share_num);
            vh.tv_red_number = (TextView) view.findViewById(R.id.tv_red_number);
            vh.tv_red_dot = (TextView) view.findViewById(R.id.tv_red_dot);
            vh.iv_delete_label = (ImageView) view.findViewById(R.id.iv_delete_label);

            view.setTag(vh);
            switch (type) {
                case 0:
                    vh.iv_delete_label.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    vh.iv_delete_label.setVisibility(View.INVISIBLE);
                    break;
            }

        } else {
            vh = (ViewHolder) view.getTag();
        }

        MyManagerActInfo myPublish = (MyManagerActInfo) items.get(position);
        vh.tv_act_content.setText(myPublish.title);
        // Status precedence: auditing needs applyStatus 0 and not deleted; otherwise
        // activityStatus 0 means applying, and anything else shows ended. For example, a deleted
        // row with applyStatus 0 and activityStatus 0 shows applying.
        if (myPublish.applyStatus == 0 && myPublish.delete == 0) {
            vh.tv_status.setText(R.string.auditing);
            vh.tv_status.setBackgroundResource(R.drawable.bg_ff845e_corner_2);
        } else if (myPublish.activityStatus == 0) {
            vh.tv_status.setText(R.string.applying);
            vh.tv_status.setBackgroundResource(R.drawable.bg_green);
        } else {
            vh.tv_status.setText(R.string.has_end);
            vh.tv_status.setBackgroundResource(R.drawable.bg_gray);
        }
        // apply_count and read_count are format strings, and read_count takes the read count first
        // and the share count second.
        vh.tv_signup_num.setText(String.format(context.getResources().getString(R.string.apply_count), myPublish.applyCount));
        vh.tv_read_share_num.setText(String.format(context.getResources().getString(R.string.read_count), myPublish.readCount, myPublish.shareCount));
        switch (this.type) {
            case 0://管理活动  设置监听器 增加红点提示
                // Both badges are hidden first so a recycled row does not keep another activity's
                // badge, and a pending new-apply count takes priority over the plain red dot.
                vh.tv_red_number.setVisibility(View.GONE);
                vh.tv_red_dot.setVisibility(View.GONE);
                if (newApply.get(myPublish.activityID) != null) {
                    vh.tv_red_number.setVisibility(View.VISIBLE);
                    vh.tv_red_number.setText(newApply.get(myPublish.activityID) + "");
                } else if (newMsg.get(myPublish.activityID) != null) {
                    vh.tv_red_dot.setVisibility(View.VISIBLE);
                }
                // Deleted rows have their click listener cleared so a recycled view doesn't keep a
                // previous row's handler; live rows get one that clears their badges.
                switch (type) {
                    case 0:
                        //删除的活动
                        view.setOnClickListener(null);
                        break;
                    case 1:
                        setItemOnClickListener(view, vh, myPublish);
                        break;
                }
                break;
            case 1://发布活动  设置监听器
                switch (type) {
                    case 0:
                        view.setOnClickListener(null);
                        break;
                    // Only rows shown as auditing (applyStatus 0, not deleted) open the detail page with
                    // detailUrl. All others open the sign-up message screen for the activityID.
                    case 1:
                        //非删除的活动
                        if (myPublish.applyStatus == 0 && myPublish.delete == 0) {
                            //审核中的活动   点击跳入活动详情
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UIHelper.startActViewDetail(context, null, myPublish.activityID, myPublish.detailUrl);
                                }
                            });
                        } else {
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {//非审核中的活动
                                    UIHelper.startActSignMessageActivity(context, myPublish.activityID);
                                }
                            });
                        }
                        break;
                }
                break;
        }
        return view;
    }

    /**
     * On tap, hides the number badge and drops the activity from both maps, so later binds show no
     * badge for it until getNewMsgInfo reloads the stores. It doesn't refresh the list, so the red
     * dot stays until the row is rebound.
     */
    public void setItemOnClickListener(View view, final ViewHolder vh, final MyManagerActInfo myPublish) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vh.tv_red_number.setVisibility(View.GONE);
                newApply.remove(myPublish.activityID);
                newMsg.remove(myPublish.activityID);
            }
        });
    }

    static class ViewHolder {
        public TextView tv_status;// 活动状态
        public TextView tv_act_content;// 活动描述
        public TextView tv_signup_num;// 报名人数
        public TextView tv_read_share_num;// 阅读 分享 数量
        public TextView tv_red_number;// 红点提示 新报名数
        public TextView tv_red_dot;// 红点
        public ImageView iv_delete_label;// 已删除

    }

    //获取新消息提示
    public void getNewMsgInfo() {
        // Replaces both maps wholesale; the caller must call notifyDataSetChanged for visible rows
        // to show the new counts.
        newApply = ActNewApplyMsgStore.shareInstance().getApplyCountGroupByAct();
        newMsg = ActNewMsgStore.shareInstance().getNewMsgCountGroupByAct();

    }
}
