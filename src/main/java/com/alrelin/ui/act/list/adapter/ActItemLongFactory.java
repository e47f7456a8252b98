/*
 * Renders ActNewInfo entries with layout type "long" as a row showing a cover, a title, a capped
 * group-chat count, a start date with an optional weekday, and a colored status tag. The view
 * holder resolves the status colors and tag backgrounds once, when it is created. onSetData picks
 * among them by actStatus, and a tap opens the detail screen with the item's actId and actUrl.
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

public class ActItemLongFactory extends AssemblyRecyclerItemFactory<ActItemLongFactory.ActItemLongView> {

    @Override
    public boolean isTarget(Object itemData) {
        return itemData instanceof ActNewInfo && ((ActNewInfo) itemData).getLayoutType().equals("long");
    }

    @Override
    public ActItemLongView createAssemblyItem(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_act_long, parent, false);
        return new ActItemLongView(view);
    }

    class ActItemLongView extends BaseAssemblyRecyclerItem<ActNewInfo> {

        NetImageView ivCover;
        TextView textTitle, textTag, textDesc, textMessage;

        int applyColor, tripColor, fullColor;
        Drawable applyDrawable, tripDrawable, fullDrawable;

        public ActItemLongView(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            textTitle = itemView.findViewById(R.id.text_title);
            textTag = itemView.findViewById(R.id.text_tag);
            textDesc = itemView.findViewById(R.id.text_desc);
            textMessage = itemView.findViewById(R.id.text_message);

            // 1、报名中（绿色）
            //
            // 2、已成行（橙色）
            //
            // 3、已满员 （紫色）
            applyColor = ContextCompat.getColor(itemView.getContext(), R.color.color_3dd1a4);
            tripColor = ContextCompat.getColor(itemView.getContext(), R.color.color_ff7e56);
            fullColor = ContextCompat.getColor(itemView.getContext(), R.color.color_c254ce);

            // Colors and drawables are loaded once per view holder here, not on each bind;
            // onSetData only chooses among these cached values.
            applyDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_2radius_3dd1a5);
            tripDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_2radius_ff7e56);
            fullDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_2radius_c254ce);

            // getData() is read when the row is clicked, so a recycled holder uses the item it was
            // last bound to.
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
            // Counts above 99 collapse to "99+": 150 shows "99+", and 99 shows "99".
            String msg = (item.groupChatCount > 99) ? "99+" : String.valueOf(item.groupChatCount);
            textMessage.setText(msg);

            // startTime is handed to the Date constructor, so it is read as milliseconds since the
            // epoch; a non-empty weekday is appended after " | ".
            String desc = DateTimeUtils.formatTime(new Date(item.startTime), "M月d日");
            if (StringUtils.notEmpty(item.startAtWeekDay)) {
                desc += " | " + item.startAtWeekDay;
            }
            textDesc.setText(desc);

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
            // Text, color and background are all set on every bind, so a recycled holder never
            // keeps the previous item's tag.
            textTag.setText(tag);
            textTag.setTextColor(color);
            textTag.setBackgroundDrawable(drawable);
        }
    }
}
