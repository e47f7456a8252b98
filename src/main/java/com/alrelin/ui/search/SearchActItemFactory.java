package com.alrelin.ui.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ActInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import java.text.DecimalFormat;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

import rx.functions.Func1;

/**
 * An activity found by the search: cover, title (key word marked by highLight), start time, cost
 * and applicants. A tap opens the activity.
 */
public class SearchActItemFactory extends AssemblyRecyclerItemFactory<SearchActItemFactory.Item> {

    private final Func1<String, CharSequence> highLight;

    public SearchActItemFactory(Func1<String, CharSequence> highLight) {
        this.highLight = highLight;
    }

    @Override
    public boolean isTarget(Object data) {
        return data instanceof ActInfo;
    }

    @Override
    public Item createAssemblyItem(ViewGroup parent) {
        return new Item(R.layout.item_search_act, parent);
    }

    class Item extends AssemblyRecyclerItem<ActInfo> {
        NetImageView cover;
        TextView textName;
        TextView textTime;
        TextView textPrice;
        TextView textCount;

        public Item(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
        }

        @Override
        protected void onFindViews() {
            cover = (NetImageView) findViewById(R.id.cover);
            textName = (TextView) findViewById(R.id.text_name);
            textTime = (TextView) findViewById(R.id.text_time);
            textPrice = (TextView) findViewById(R.id.text_price);
            textCount = (TextView) findViewById(R.id.text_count);
        }

        @Override
        protected void onConfigViews(final Context context) {
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActInfo actInfo = getData();
                    UIHelper.startActViewDetail(context, actInfo.activityID, actInfo.detailUrl);
                }
            });
        }

        @Override
        protected void onSetData(int position, ActInfo actInfo) {
            cover.loaderImage(actInfo.cover);
            textName.setText(highLight.call(actInfo.title));
            textTime.setText(DateTimeUtils.timeT5(actInfo.begin));
            textPrice.setText(actInfo.cost > 0 ? "¥" + new DecimalFormat("0.##").format(actInfo.cost) : getItemView().getContext().getString(R.string.free));
            textCount.setText(String.valueOf(actInfo.applyNum));
        }
    }
}
