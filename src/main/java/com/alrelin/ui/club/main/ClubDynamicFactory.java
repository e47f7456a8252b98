/*
 * Binds one sports record per club-dynamic list row: the adapter picks this factory for each
 * ClubDynamicPageSportsInfo item and builds an Item from the list-row layout. Each Item finds its
 * views once in onFindViews, then fills them in onSetData with the avatar, nickname, distance,
 * duration, date, track image and sport icon. The click listener is installed once in
 * onConfigViews and reads the record most recently bound, kept in the info field, so a recycled
 * row always opens the record it currently shows.
 */
package com.alrelin.ui.club.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubDynamicPageSportsInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

/**
 * 俱乐部动态，列表的适配器
 */

public class ClubDynamicFactory extends AssemblyRecyclerItemFactory<ClubDynamicFactory.Item> {

    @Override
    public boolean isTarget(Object data) {
        return data instanceof ClubDynamicPageSportsInfo;
    }

    @Override
    public Item createAssemblyItem(ViewGroup parent) {
        return new Item(R.layout.item_club_dynamic_page_list, parent);
    }

    public static class Item extends AssemblyRecyclerItem<ClubDynamicPageSportsInfo> {
        /**
         * Holds the record from the latest onSetData call; the single click listener reads it, so
         * it must be replaced on every bind.
         */
        ClubDynamicPageSportsInfo info;
        CircleImageView tv_title;  //用户头像
        NetImageView tv_image_type;//运动类型
        TextView  tv_data;        //运动时间，格式：yyyy-mm-dd
        TextView tv_name;         //用户名字
        TextView tv_time;         //运动用时
        TextView tv_distance;     //sumRanges
        NetImageView item_NetImageView;  //地图图片url

        /**
         * Track image size in pixels, computed once per Item in the constructor rather than on
         * every bind.
         */
        int imageWidth = 0;
        int imageHeight = 0;

        public Item(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
            // Width is the full screen width and height is 150dp converted to pixels, so the map
            // image spans the row at a fixed height.
            imageWidth = UIHelper.getScreenPixWidth(WJApplication.getAppContext());
            imageHeight = UIHelper.dipToPx(WJApplication.getAppContext(), 150);
        }

        @Override
        protected void onFindViews() {
            tv_title = (CircleImageView) findViewById(R.id.tv_title);
            tv_image_type = (NetImageView) findViewById(R.id.tv_image_type);
            tv_data = (TextView) findViewById(R.id.tv_date);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_time = (TextView) findViewById(R.id.tv_time);
            tv_distance = (TextView) findViewById(R.id.tv_distance);
            item_NetImageView = (NetImageView) findViewById(R.id.item_NetImageView);
        }

        @Override
        protected void onConfigViews(Context context) {
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Before the first bind, info is null and a click does nothing.
                    if (info == null) return;

                    UIHelper.startSportRecordActivity(context, info.type,
                            info.sportID, info.user);
                }
            });
        }

        @Override
        protected void onSetData(int i, ClubDynamicPageSportsInfo clubDynamicPageSportsInfo) {
            info = clubDynamicPageSportsInfo;
            tv_title.load80X80Image(clubDynamicPageSportsInfo.user.avatar, 0);
            // The record is also stored as the tag on the avatar and name views.
            tv_title.setTag(clubDynamicPageSportsInfo);
            tv_name.setText(clubDynamicPageSportsInfo.user.nick);
            tv_name.setTag(clubDynamicPageSportsInfo);

            // sumRanges is converted to a double before being passed to changeMetreToKm.
            tv_distance.setText(DateTimeUtils.changeMetreToKm(new Double(clubDynamicPageSportsInfo.sumRanges).doubleValue()));
            item_NetImageView.loadCustomImage(clubDynamicPageSportsInfo.trackImg, imageWidth, imageHeight, 10);
            // costTime is divided by 1000 and cast to int before formatting, so 3,725,000 becomes
            // 3725 seconds.
            tv_time.setText(DateTimeUtils.secToTime((int) (clubDynamicPageSportsInfo.costTime / 1000),
                    true));
            tv_data.setText(DateTimeUtils
                    .getTimeYYYYMMDD(clubDynamicPageSportsInfo.createTime));

            // 1：跑步，2：徒步，3：骑行
            switch (clubDynamicPageSportsInfo.type) {
                // Only types 1 to 3 set an icon; for any other type the icon view is left as it
                // was, which in a reused row is whatever the previous record set.
                case 1:
                    tv_image_type.setImageResource(R.drawable.dynamic_running);
                    break;
                case 2:
                    tv_image_type.setImageResource(R.drawable.dynamic_foot);
                    break;
                case 3:
                    tv_image_type.setImageResource(R.drawable.dynamic_ried);
                    break;
            }
        }
    }
}
