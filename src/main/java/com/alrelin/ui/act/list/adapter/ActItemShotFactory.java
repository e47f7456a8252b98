/*
 * Renders ActNewInfo entries with layout type "short" as a compact row with a cover, a title, the
 * club name, a start date and a colored status tag. The status colors and tag backgrounds are
 * resolved once per view holder, in its constructor. onSetData selects among them by actStatus,
 * and a tap opens the detail screen with the item's actId and actUrl.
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
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import java.util.Date;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class ActItemShotFactory extends AssemblyRecyclerItemFactory<ActItemShotFactory.ActItemShotView> {

    @Override
    public boolean isTarget(Object itemData) {
        // Only the exact string "short" matches; the banner, long, more and simple factories test
        // the same field against other values.
        return itemData instanceof ActNewInfo && ((ActNewInfo) itemData).getLayoutType().equals("short");
    }

    @Override
    public ActItemShotView createAssemblyItem(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_act_short, parent, false);
        return new ActItemShotView(view);
    }

    class ActItemShotView extends BaseAssemblyRecyclerItem<ActNewInfo> {

        NetImageView ivCover;
        TextView textTitle, textContent, textTag, textDay;

        int applyColor, tripColor, fullColor;
        Drawable applyDrawable, tripDrawable, fullDrawable;

        public ActItemShotView(View itemView) {
            super(itemView);
            // This layout uses the id ivCover, unlike the join and long rows, which use iv_cover.
            ivCover = itemView.findViewById(R.id.ivCover);
            textTitle = itemView.findViewById(R.id.text_title);
            textContent = itemView.findViewById(R.id.text_content);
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

            // Colors and drawables are read once here, so each bind only picks among cached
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
            textContent.setText(item.clubName);
            // startTime goes to the Date constructor, so it is taken as milliseconds since the
            // epoch; unlike the long row, no weekday is added.
            String dateFormat = DateTimeUtils.formatTime(new Date(item.startTime), "M月d日");
            textDay.setText(dateFormat);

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
