/*
 * Builds the list rows for SmsActivityInfo items in an AssemblyAdapter-backed RecyclerView.
 * isTarget claims each such item, and createAssemblyItem inflates the row and gives it the click
 * callback passed to the constructor. onFindViews caches the row's views, which onSetData then
 * fills with cover, title, publish time, status badge and applicant count. A tap on a row hands
 * that row's current data to the callback.
 */
package com.alrelin.ui.sms.factory;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.sms.item.SmsActivityInfo;
import com.alrelin.widget.NetImageView;

import java.util.Locale;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

import rx.functions.Action1;

public class SmsActivityListFactory extends AssemblyRecyclerItemFactory<SmsActivityListFactory.Item> {
    public Activity activity;

    private final Action1<SmsActivityInfo> clickAction;

    public SmsActivityListFactory(Activity activity, Action1<SmsActivityInfo> clickAction) {
        this.activity = activity;
        this.clickAction = clickAction;
    }

    @Override
    public boolean isTarget(Object itemData) {
        // Only SmsActivityInfo instances match; any other object, and null, gives false.
        return itemData instanceof SmsActivityInfo;
    }

    @Override
    public Item createAssemblyItem(ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_act_listview, parent, false);
        return new Item(view, clickAction);
    }

    public class Item extends AssemblyRecyclerItem<SmsActivityInfo> {
        NetImageView niv_Cover;
        TextView tv_Title;  //标题
        TextView tv_Time;  //发布时间
        TextView tv_Status;  //活动状态
        TextView tv_ApplyCount;  //报名人数

        TextView tv_msg_rest;  //消息数

        ImageView iv_Select;

        TextView onGoing;

        public Item(View itemView, final Action1<SmsActivityInfo> action) {
            super(itemView);
            // getData() is read at click time, not captured here, so a recycled row reports the
            // item it was last bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    action.call(getData());
                }
            });
        }

        @Override
        protected void onFindViews() {
            niv_Cover = (NetImageView) findViewById(R.id.niv_cover);
            tv_Title = (TextView) findViewById(R.id.tv_title);
            tv_Time = (TextView) findViewById(R.id.tv_time);
            tv_Status = (TextView) findViewById(R.id.tv_status);
            tv_ApplyCount = (TextView) findViewById(R.id.tv_apply_count);
            iv_Select = (ImageView) findViewById(R.id.iv_select);
            onGoing = (TextView) findViewById(R.id.tv_survey_status);
            tv_msg_rest = (TextView) findViewById(R.id.tv_msg_rest);
        }

        @Override
        protected void onConfigViews(Context context) {

        }

        @Override
        protected void onSetData(int i, SmsActivityInfo data) {
            SmsActivityInfo smsActivityInfo;
            smsActivityInfo = data;

            //封面图
            niv_Cover.load80X80Image(smsActivityInfo.cover, 0);

            tv_Title.setText(smsActivityInfo.title);  //标题

            //发布时间
            tv_Time.setText(String.format("%s发布", DateTimeUtils.timeT10((smsActivityInfo.createTime))));

            // Only status 0 counts as open; any other value shows the ended text on gray. Both
            // branches set text and background, so a recycled row never keeps the previous item's
            // badge.
            if (smsActivityInfo.status == 0){
                tv_Status.setText(R.string.applying);
                tv_Status.setBackgroundResource(R.drawable.bg_green);
            }else {
                tv_Status.setText(R.string.has_end);
                tv_Status.setBackgroundResource(R.drawable.bg_gray);
            }

            //报名人数
            tv_ApplyCount.setText(String.format(Locale.getDefault(), "%d报名", smsActivityInfo.applyCount));
        }
    }
}
