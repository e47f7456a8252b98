/*
 * Adapter item factory for AssemblyAdapter that renders PopupTableMenuCollection.ItemInfo entries
 * as collection-type rows. isTarget claims only ItemInfo data. Each Item inflates
 * item_collect_type and finds its title and check views once, then updates them for every bound
 * entry.
 */
package com.alrelin.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.widget.popup.dialog.PopupTableMenuCollection;

import me.xiaopan.assemblyadapter.AssemblyItem;
import me.xiaopan.assemblyadapter.AssemblyItemFactory;

/**
 * 收藏类型
 */

public class CollectionTypeFactory extends AssemblyItemFactory<CollectionTypeFactory.Item> {

    @Override
    public boolean isTarget(Object itemData) {
        return itemData instanceof PopupTableMenuCollection.ItemInfo;
    }

    @Override
    public Item createAssemblyItem(ViewGroup parent) {
        return new Item(R.layout.item_collect_type, parent);
    }

    public static class Item extends AssemblyItem<PopupTableMenuCollection.ItemInfo>{

        TextView tvTitle;
        ImageView ivSelect;

        public Item(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
        }

        @Override
        protected void onFindViews() {
            tvTitle = (TextView) findViewById(R.id.tv_title);
            ivSelect = (ImageView) findViewById(R.id.iv_select);
        }

        @Override
        protected void onConfigViews(Context context) {

        }

        @Override
        protected void onSetData(int i, PopupTableMenuCollection.ItemInfo itemInfo) {
            tvTitle.setText(itemInfo.title);
            // Selected rows get the first colour and a visible check icon; unselected rows get the
            // second colour, and the icon is hidden with GONE so it takes no space.
            tvTitle.setTextColor(itemInfo.selected ? 0xff3dd1a5 : 0xff232426);
            ivSelect.setVisibility(itemInfo.selected ? View.VISIBLE : View.GONE);
        }
    }
}
