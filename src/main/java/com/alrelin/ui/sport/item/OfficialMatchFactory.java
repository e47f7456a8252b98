/*
 * Supplies list rows for OfficialMatchInfo entries. isTarget selects the entries,
 * createAssemblyItem inflates the row, onFindViews binds the views and sizes the cover once, and
 * onSetData fills each row. The cover area spans the full screen width at a fixed aspect. Each row
 * shows a new-match marker, the title, a view count, a group-match label and a day/hour/minute
 * countdown whose target and style depend on beginStatus.
 */
package com.alrelin.ui.sport.item;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sport.OfficialMatchInfo;
import com.alrelin.base.BaseAssemblyItem;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyItemFactory;

/**
 * 官方赛事列表item
 */
public class OfficialMatchFactory extends AssemblyItemFactory<OfficialMatchFactory.OfficialMatchItem> {
    /**
     * Used in onFindViews to read the screen width; the inner item reaches it through the
     * enclosing factory.
     */
    private Context context;

    public OfficialMatchFactory(Context context) {
        this.context = context;
    }

    @Override
    public boolean isTarget(Object itemData) {
        return itemData instanceof OfficialMatchInfo;
    }

    @Override
    public OfficialMatchItem createAssemblyItem(ViewGroup parent) {
        return new OfficialMatchItem(R.layout.layout_item_official_match, parent);
    }

    public class OfficialMatchItem extends BaseAssemblyItem<OfficialMatchInfo> {
        private RelativeLayout flMatchCover;
        private NetImageView ivMatchCover;
        private ImageView ivMatchNew;
        private TextView tvMatchName;
        private TextView tvMsgGroupMatch;
        private TextView tvMatchHot;
        private LinearLayout llMatchTime;
        private TextView tvMsgMatchTime;
        private TextView tvMatchTimeDay;
        private TextView tvMatchTimeHours;
        private TextView tvMatchTimeMinutes;

        /**
         * Cover size in pixels, worked out once per row holder in onFindViews.
         */
        private int width;
        private int height;

        public OfficialMatchItem(int layoutId, ViewGroup parent) {
            super(layoutId, parent);
        }

        @Override
        protected void onFindViews() {
            super.onFindViews();

            flMatchCover = (RelativeLayout) findViewById(R.id.fl_match_cover);
            ivMatchCover = (NetImageView) findViewById(R.id.iv_match_cover);
            ivMatchNew = (ImageView) findViewById(R.id.iv_match_new);
            tvMatchName = (TextView) findViewById(R.id.tv_match_name);
            tvMsgGroupMatch = (TextView) findViewById(R.id.tv_msg_group_match);
            tvMatchHot = (TextView) findViewById(R.id.tv_match_hot);
            llMatchTime = (LinearLayout) findViewById(R.id.ll_match_time);
            tvMsgMatchTime = (TextView) findViewById(R.id.tv_msg_match_time);
            tvMatchTimeDay = (TextView) findViewById(R.id.tv_match_time_day);
            tvMatchTimeHours = (TextView) findViewById(R.id.tv_match_time_hours);
            tvMatchTimeMinutes = (TextView) findViewById(R.id.tv_match_time_minutes);

            // The height is 0.56 of the screen width, truncated, e.g. a 1080-pixel-wide screen
            // gives a 1080 by 604 cover.
            width = UIHelper.getScreenPixWidth(context);
            height = (int) (UIHelper.getScreenPixWidth(context) * 0.56);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            flMatchCover.setLayoutParams(layoutParams);

            // The image's existing params object gets the same size so the picture matches its
            // container.
            ViewGroup.LayoutParams layoutParams1 = ivMatchCover.getLayoutParams();
            layoutParams1.width = width;
            layoutParams1.height = height;
        }

        @Override
        protected void onSetData(int position, OfficialMatchInfo itemData) {
            // The image is requested at 750 by 418, close to the container's 0.56 ratio.
            ivMatchCover.loadCustomImage(itemData.matchCover, 750, 418, 0);

            // Both visibility branches run on every bind, so a reused row never keeps the previous
            // entry's marker; the group-match label below follows the same rule.
            if (itemData.isNew == 1) {
                ivMatchNew.setVisibility(View.VISIBLE);
            } else {
                ivMatchNew.setVisibility(View.GONE);
            }

            tvMatchName.setText(itemData.matchTitle);

            tvMatchHot.setText("人气 " + itemData.viewCount);

            // Only matchType 4 shows the group-match label.
            if (itemData.matchType == 4) {
                tvMsgGroupMatch.setVisibility(View.VISIBLE);
            } else {
                tvMsgGroupMatch.setVisibility(View.GONE);
            }

            // beginStatus 0 counts down to beginTime with white text, 1 counts down to endTime
            // with grey text on another background, and any other value hides the countdown row.
            if (itemData.beginStatus == 0) {
                llMatchTime.setVisibility(View.VISIBLE);
                tvMsgMatchTime.setText("距离报名开始还有");

                // Backgrounds and text colors are set in each branch because both countdown styles
                // share the same three views.
                tvMatchTimeDay.setBackgroundResource(R.drawable.bg_2radius_ff7e56_fill);
                tvMatchTimeHours.setBackgroundResource(R.drawable.bg_2radius_ff7e56_fill);
                tvMatchTimeMinutes.setBackgroundResource(R.drawable.bg_2radius_ff7e56_fill);

                tvMatchTimeDay.setTextColor(Color.parseColor("#ffffff"));
                tvMatchTimeHours.setTextColor(Color.parseColor("#ffffff"));
                tvMatchTimeMinutes.setTextColor(Color.parseColor("#ffffff"));

                // The millisecond gap becomes whole seconds, then minutes, and hours and days are
                // split off by division and remainder. For example, 93,780,000 ms gives 93,780 s,
                // then 1,563 min, then 26 h, so the row shows 1 day, 2 hours and 3 minutes.
                int min = (int) ((itemData.beginTime - itemData.nowDate) / 1000);

                min = min / 60;
                int hour = min / 60;
                int day = hour / 24;
                hour = hour % 24;
                min = min % 60;

                tvMatchTimeDay.setText(day + "");
                tvMatchTimeHours.setText(hour + "");
                tvMatchTimeMinutes.setText(min + "");
            } else if (itemData.beginStatus == 1) {
                llMatchTime.setVisibility(View.VISIBLE);
                tvMsgMatchTime.setText("距离赛事结束还有");

                tvMatchTimeDay.setBackgroundResource(R.drawable.bg_2radius_565961_fill);
                tvMatchTimeHours.setBackgroundResource(R.drawable.bg_2radius_565961_fill);
                tvMatchTimeMinutes.setBackgroundResource(R.drawable.bg_2radius_565961_fill);

                tvMatchTimeDay.setTextColor(Color.parseColor("#b6b6b6"));
                tvMatchTimeHours.setTextColor(Color.parseColor("#b6b6b6"));
                tvMatchTimeMinutes.setTextColor(Color.parseColor("#b6b6b6"));

                // The same split as above, measured from nowDate to endTime.
                int min = (int) ((itemData.endTime - itemData.nowDate) / 1000);

                min = min / 60;
                int hour = min / 60;
                int day = hour / 24;
                hour = hour % 24;
                min = min % 60;

                tvMatchTimeDay.setText(day + "");
                tvMatchTimeHours.setText(hour + "");
                tvMatchTimeMinutes.setText(min + "");
            } else {
                llMatchTime.setVisibility(View.GONE);
                tvMsgMatchTime.setText("赛事已结束");
            }
        }
    }
}
