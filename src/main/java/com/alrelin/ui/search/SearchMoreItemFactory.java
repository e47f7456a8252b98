package com.alrelin.ui.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;

import in.workarounds.bundler.Bundler;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

/**
 * The "more" row closing the activity or article section: it opens the paged search of that kind
 * for the same key word.
 */
public class SearchMoreItemFactory extends AssemblyRecyclerItemFactory<SearchMoreItemFactory.Item> {

    @Override
    public boolean isTarget(Object data) {
        return data instanceof SearchMoreModel;
    }

    @Override
    public Item createAssemblyItem(ViewGroup parent) {
        return new Item(R.layout.item_search_more, parent);
    }

    static class Item extends AssemblyRecyclerItem<SearchMoreModel> {
        TextView textName;

        public Item(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
        }

        @Override
        protected void onFindViews() {
            textName = (TextView) getItemView();
        }

        @Override
        protected void onConfigViews(final Context context) {
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchMoreModel model = getData();
                    Bundler.moreSearchActivity(model.type, model.keyWord).start(context);
                }
            });
        }

        @Override
        protected void onSetData(int position, SearchMoreModel model) {
            textName.setText(model.text);
        }
    }
}
