/*
 * Builds the rows for individual club activities, meaning ClubActInfo entries with actID above 0.
 * Each holder resolves its views, colors, status backgrounds and price templates once in its
 * constructor. onSetData then fills in the cover, title, time range, sign-up count, price and new
 * marker, plus a travel status badge for line activities. A tap passes the currently bound
 * ClubActInfo to the action given to the factory, and that one action serves every row.
 */
package com.alrelin.ui.club.detail;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alrelin.R;
import com.alrelin.api.data.activity.ClubActInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.base.BaseAssemblyRecyclerItem;
import com.alrelin.utils.StringUtils;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

import rx.functions.Action1;

public class ClubActItemViewFactory extends AssemblyRecyclerItemFactory<ClubActItemViewFactory.ClubActItemView> {
    /**
     * Receives the tapped activity; the same instance is shared by every holder this factory
     * creates.
     */
    private final Action1<ClubActInfo> clickAction;

    public ClubActItemViewFactory(Action1<ClubActInfo> clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public boolean isTarget(Object itemData) {
        return itemData instanceof ClubActInfo && ((ClubActInfo) itemData).actID > 0;
    }

    @Override
    public ClubActItemView createAssemblyItem(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_club_detail_act, parent, false);
        return new ClubActItemView(view);
    }

    class ClubActItemView extends BaseAssemblyRecyclerItem<ClubActInfo> {
        NetImageView ivClubAvatar;
        TextView tvNew, tvTime, textTravelStatus, textApplyCount, tvCost;
        EmojiTextView tvActTitle;
        String priceHolder, minPriceHolder, free;
        int applyColor, tripColor, fullColor;
        Drawable applyDrawable, tripDrawable, fullDrawable;

        public ClubActItemView(View itemView) {
            super(itemView);
            ivClubAvatar = itemView.findViewById(R.id.iv_club_avatar);
            tvNew = itemView.findViewById(R.id.tv_new);
            tvActTitle = itemView.findViewById(R.id.tv_act_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            textTravelStatus = itemView.findViewById(R.id.text_travel_status);
            textApplyCount = itemView.findViewById(R.id.text_apply_count);
            tvCost = itemView.findViewById(R.id.tv_cost);

            applyColor = ContextCompat.getColor(itemView.getContext(), R.color.color_3dd1a4);
            tripColor = ContextCompat.getColor(itemView.getContext(), R.color.color_ff7e56);
            fullColor = ContextCompat.getColor(itemView.getContext(), R.color.color_c254ce);

            applyDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_2radius_3dd1a5);
            tripDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_2radius_ff7e56);
            fullDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_2radius_c254ce);

            minPriceHolder = itemView.getContext().getString(R.string.string_money_min);
            priceHolder = itemView.getContext().getString(R.string.string_money);
            free = itemView.getContext().getString(R.string.free);

            // getData() is read at click time, so a recycled holder reports the item it was bound
            // to most recently, not the one it was created for.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickAction.call(getData());
                }
            });
        }

        @Override
        protected void onSetData(int i, ClubActInfo data) {
            super.onSetData(i, data);
            ivClubAvatar.loaderImage(data.cover);
            tvActTitle.setText(data.title);
            // Renders as "时间 <begin> 至 <end>", with both times formatted by
            // DateTimeUtils.smartTime2 and false as its second argument.
            tvTime.setText("时间 " + DateTimeUtils.smartTime2(data.beginTime, false)
                    + " 至 " + DateTimeUtils.smartTime2(data.endTime, false));

            textApplyCount.setText("报名: " + data.applyCount);

            // A cost of 0 or below hides the price. Otherwise, ticketCount above 1 fills the
            // string_money_min template and anything else fills string_money; for example, cost 50
            // with ticketCount 2 uses string_money_min.
            if (data.cost > 0) {
                tvCost.setVisibility(View.VISIBLE);
                if (data.ticketCount > 1) {
                    tvCost.setText(String.format(minPriceHolder, StringUtils.subZeroAndDot(data.cost)));
                } else {
                    tvCost.setText(String.format(priceHolder, StringUtils.subZeroAndDot(data.cost)));
                }

            } else {
                tvCost.setVisibility(View.GONE);
            }
            // 是否显示新
            tvNew.setVisibility(data.isNewNotRead == 1 ? View.VISIBLE : View.GONE);
            // 旅行活动
            int color = Color.BLACK;
            // Badge defaults are black text, no background and an empty label; only the default
            // branch of the switch below keeps them.
            Drawable drawable = null;
            String text = "";
            // Both hiding paths return early and skip the text, color and background calls at the
            // end, so a hidden badge keeps whatever a previous bind set on it.
            if (data.isLineAct != 1) { // 非旅行活动则不显示
                textTravelStatus.setVisibility(View.GONE);
                return;
            } else {
                // actStatus 0 and 1 hide the badge, while 2 and 3 show it with their own color,
                // background and label. Any other value shows the badge with the defaults above.
                switch (data.actStatus) {
                    case 0:// 未开启
                    case 1:// 未成行
                    {
                        textTravelStatus.setVisibility(View.GONE);
                    }
                    return;
                    case 2:// 已成行
                    {
                        textTravelStatus.setVisibility(View.VISIBLE);
                        color = tripColor;
                        drawable = tripDrawable;
                        text = "已成行";
                    }
                    break;
                    case 3: // 已满员
                    {
                        textTravelStatus.setVisibility(View.VISIBLE);
                        color = fullColor;
                        drawable = fullDrawable;
                        text = "已满员";
                    }
                    break;
                    default:
                    {
                        textTravelStatus.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
            // Reached only when isLineAct is 1 and actStatus is 2, 3 or an unlisted value.
            textTravelStatus.setText(text);
            textTravelStatus.setTextColor(color);
            textTravelStatus.setBackgroundDrawable(drawable);
        }
    }
}
