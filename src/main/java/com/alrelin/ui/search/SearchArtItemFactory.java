package com.alrelin.ui.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ArticleInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

import rx.functions.Func1;

/**
 * A travel note (article) found by the search: cover, title and intro (key word marked by
 * highLight), author and time. A tap opens the article's page.
 */
public class SearchArtItemFactory extends AssemblyRecyclerItemFactory<SearchArtItemFactory.Item> {

    private final Func1<String, CharSequence> highLight;

    public SearchArtItemFactory(Func1<String, CharSequence> highLight) {
        this.highLight = highLight;
    }

    @Override
    public boolean isTarget(Object data) {
        return data instanceof ArticleInfo;
    }

    @Override
    public Item createAssemblyItem(ViewGroup parent) {
        return new Item(R.layout.item_search_art, parent);
    }

    class Item extends AssemblyRecyclerItem<ArticleInfo> {
        NetImageView cover;
        TextView textName;
        TextView textDesc;
        TextView textMsg;

        public Item(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
        }

        @Override
        protected void onFindViews() {
            cover = (NetImageView) findViewById(R.id.cover);
            textName = (TextView) findViewById(R.id.text_name);
            textDesc = (TextView) findViewById(R.id.text_desc);
            textMsg = (TextView) findViewById(R.id.text_msg);
        }

        @Override
        protected void onConfigViews(final Context context) {
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.startWebBrowser(context, getData().detailUrl);
                }
            });
        }

        @Override
        protected void onSetData(int position, ArticleInfo articleInfo) {
            cover.loaderImage(articleInfo.cover);
            textName.setText(highLight.call(articleInfo.title));
            textDesc.setText(highLight.call(articleInfo.intro));
            textMsg.setText(articleInfo.username + "  " + DateTimeUtils.timeT5(articleInfo.time));
        }
    }
}
