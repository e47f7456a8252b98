/*
 * Renders ActNewInfo entries with layout type "simple" as a row with a cover, a title, day text, a
 * capped group-chat count and a colored status tag. The view holder caches its views, status
 * colors and tag backgrounds in its constructor. onSetData fills the texts and picks the tag style
 * by actStatus, and a tap opens the detail screen with the item's actId and actUrl.
 */
package com.alrelin.ui.act.list.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActNewInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.base.BaseAssemblyRecyclerItem;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import java.util.Date;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class ActItemSimpleFactory extends AssemblyRecyclerItemFactory<ActItemSimpleFactory.ActItemSimpleView> {

    @Override
    public boolean isTarget(Object itemData) {
        // Only the exact string "simple" matches; the banner, long, more and short factories test
        // the same field against other values.
        return itemData instanceof ActNewInfo && ((ActNewInfo) itemData).getLayoutType().equals("simple");
    }

    @Override
    public ActItemSimpleView createAssemblyItem(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_act_simple, parent, false);
        return new ActItemSimpleView(view);
    }

    class ActItemSimpleView extends BaseAssemblyRecyclerItem<ActNewInfo> {

        NetImageView ivCover;
        TextView textTitle, textTag, textMessage, textDay;

        int applyColor, tripColor, fullColor;
        Drawable applyDrawable, tripDrawable, fullDrawable;

        public ActItemSimpleView(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.ivCover);
            textTitle = itemView.findViewById(R.id.text_title);
            textMessage = itemView.findViewById(R.id.text_message);
            textTag = itemView.findViewById(R.id.text_tag);
            textDay = itemView.findViewById(R.id.text_day);

            // 1、报名中（绿色）
            //
            // 2、已成行（橙色）
            //
            // 3、已满员 （紫色）
            applyColor = ContextCompat.getColor(itemView.getContext(), R.color.color_3dd1a4);
            tripColor = ContextCompat.getColor(itemView.getContext(), R.color.color_ff7e56);
            fullColor = ContextCompat.getColor(itemView.getContext(), R.color.color_c254ce);

            // Colors and drawables are read once here, so each bind only chooses among cached
            // values.
            applyDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_2radius_3dd1a5);
            tripDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_2radius_ff7e56);
            fullDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_2radius_c254ce);

            // getData() is read when the row is clicked, so a recycled holder opens the item it
            // was last bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UIHelper.startActViewDetail(itemView.getContext(), getData().actId, getData().actUrl);
                }
            });
        }

        @Override
        protected void onSetData(int position, ActNewInfo item) {
            super.onSetData(position, item);
            ivCover.loaderImage(item.actCover);
            textTitle.setText(item.actTitle);

            // weekly departures show the weekday instead of a date
            if (StringUtils.notEmpty(item.title) &&
                    item.title.contains("周出发") &&
                    StringUtils.notEmpty(item.startAtWeekDay)) {
                // This branch runs only when title, a different field from the actTitle shown
                // above, contains 周出发 and a weekday string is present. An empty weekday falls back
                // to the date even for such titles.
                textDay.setText(item.startAtWeekDay);
            } else {
                // startTime is passed to the Date constructor, so it is treated as milliseconds
                // since the epoch.
                String dateFormat = DateTimeUtils.formatTime(new Date(item.startTime), "M月d日");
                textDay.setText(dateFormat);
            }

            // Counts above 99 collapse to "99+": 150 shows "99+", and 99 shows "99".
            String msg = (item.groupChatCount > 99) ? "99+" : String.valueOf(item.groupChatCount);
            textMessage.setText(msg);

            int color;
            String tag;
            Drawable drawable;
            // Statuses 2 and 3 get their own label, color and background. Status 1 and every other
            // value, including 0 or unknown codes, fall through to the 报名中 style.
            switch (item.actStatus) {
                case 2:
                    color = tripColor;
                    tag = "已成行";
                    drawable = tripDrawable;
                    break;
                case 3:
                    color = fullColor;
                    tag = "已满员";
                    drawable = fullDrawable;
                    break;
                case 1:
                default:
                    color = applyColor;
                    tag = "报名中";
                    drawable = applyDrawable;
                    break;
            }
            textTag.setText(tag);
            textTag.setTextColor(color);
            textTag.setBackgroundDrawable(drawable);
        }

    }
}
