/*
 * Binds ActOfficialJoinInfo entries into the join row layout. isTarget accepts any item of that
 * type. The view holder caches its views and three price text templates once when it is created.
 * onSetData then fills the cover, title, day count, description and a price line, and a tap opens
 * the detail screen with id 0 and the item's lineUrl.
 */
package com.alrelin.ui.act.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActOfficialJoinInfo;
import com.alrelin.base.BaseAssemblyRecyclerItem;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class ActItemJoinFactory extends AssemblyRecyclerItemFactory<ActItemJoinFactory.ActItemJoinView> {

    @Override
    public boolean isTarget(Object itemData) {
        return itemData instanceof ActOfficialJoinInfo;
    }

    @Override
    public ActItemJoinView createAssemblyItem(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_act_join, parent, false);
        return new ActItemJoinView(view);
    }

    class ActItemJoinView extends BaseAssemblyRecyclerItem<ActOfficialJoinInfo> {

        NetImageView ivCover;
        TextView textTitle, textTag, textDesc, textPrice;

        String free, minPriceHolder, priceHolder;

        public ActItemJoinView(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            textTitle = itemView.findViewById(R.id.text_title);
            textPrice = itemView.findViewById(R.id.text_price);
            textTag = itemView.findViewById(R.id.text_tag);
            textDesc = itemView.findViewById(R.id.text_desc);

            minPriceHolder = itemView.getContext().getString(R.string.string_money_min);
            priceHolder = itemView.getContext().getString(R.string.string_money);
            free = itemView.getContext().getString(R.string.free);

            // getData() is read at click time, so a recycled holder opens the item it was last
            // bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UIHelper.startActViewDetail(itemView.getContext(), 0, getData().lineUrl);
                }
            });
        }

        @Override
        protected void onSetData(int position, ActOfficialJoinInfo item) {
            super.onSetData(position, item);
            ivCover.loaderImage(item.cover);
            textTitle.setText(item.title);
            textTag.setText(item.days + "天");
            textDesc.setText(item.getDesc());

            // cost is kept in hundredths, and the double cast keeps the fraction: cost 1250 gives
            // 12.5, where integer division would give 12. More than one ticket always uses the
            // minimum-price template, whatever the cost, so ticketCount 3 with cost 0 still shows
            // a formatted price. The free text appears only for at most one ticket with cost 0 or
            // below.
            if (item.ticketCount > 1) {
                String price = getItemView().getResources().getString(R.string.float_two, (double) item.cost / 100);
                textPrice.setText(String.format(minPriceHolder, price));
            } else if (item.cost > 0) {
                String price = getItemView().getResources().getString(R.string.float_two, (double) item.cost / 100);
                textPrice.setText(String.format(priceHolder, price));
            } else {
                textPrice.setText(free);
            }
        }
    }
}
