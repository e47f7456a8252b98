package com.alrelin.ui.sport.online_match.medal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

import rx.functions.Action2;

/**
 * A medal cell of the grid: picture and title. A tap hands the cell's position and view to the
 * action.
 */
public class MedalFactory extends AssemblyRecyclerItemFactory<MedalFactory.Item> {

    private final Action2<Integer, View> onClick;

    public MedalFactory(Action2<Integer, View> onClick) {
        this.onClick = onClick;
    }

    @Override
    public boolean isTarget(Object data) {
        return data instanceof MedalInfo;
    }

    @Override
    public Item createAssemblyItem(ViewGroup parent) {
        return new Item(R.layout.item_medal, parent);
    }

    class Item extends AssemblyRecyclerItem<MedalInfo> {
        NetImageView nivMedal;
        TextView tvMedalTitle;

        public Item(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
        }

        @Override
        protected void onFindViews() {
            nivMedal = (NetImageView) findViewById(R.id.niv_medal);
            tvMedalTitle = (TextView) findViewById(R.id.tv_medal_title);
        }

        @Override
        protected void onConfigViews(Context context) {
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClick.call(getAdapterPosition(), nivMedal);
                }
            });
        }

        @Override
        protected void onSetData(int position, MedalInfo medalInfo) {
            nivMedal.loaderImage(medalInfo.image);
            tvMedalTitle.setText(medalInfo.title);
        }
    }
}
