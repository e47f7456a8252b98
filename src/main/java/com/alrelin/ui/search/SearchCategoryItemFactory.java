package com.alrelin.ui.search;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

/**
 * The title of a section of search results, given as a String ("联系人", "俱乐部", "活动", "游记").
 */
public class SearchCategoryItemFactory extends AssemblyRecyclerItemFactory<SearchCategoryItemFactory.Item> {

    @Override
    public boolean isTarget(Object data) {
        return data instanceof String;
    }

    @Override
    public Item createAssemblyItem(ViewGroup parent) {
        return new Item(R.layout.item_search_category, parent);
    }

    static class Item extends AssemblyRecyclerItem<String> {
        TextView textTitle;

        public Item(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
        }

        @Override
        protected void onFindViews() {
            textTitle = (TextView) getItemView();
        }

        @Override
        protected void onConfigViews(Context context) {
        }

        @Override
        protected void onSetData(int position, String title) {
            textTitle.setText(title);
        }
    }
}
