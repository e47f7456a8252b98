package com.alrelin.ui.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

import rx.functions.Func1;

/**
 * A club found by the search: logo, name and slogan, the key word marked by highLight. A tap
 * opens the club.
 */
public class SearchClubItemFactory extends AssemblyRecyclerItemFactory<SearchClubItemFactory.Item> {

    private final Func1<String, CharSequence> highLight;

    public SearchClubItemFactory(Func1<String, CharSequence> highLight) {
        this.highLight = highLight;
    }

    @Override
    public boolean isTarget(Object data) {
        return data instanceof ClubInfo;
    }

    @Override
    public Item createAssemblyItem(ViewGroup parent) {
        return new Item(R.layout.item_search_club, parent);
    }

    class Item extends AssemblyRecyclerItem<ClubInfo> {
        NetImageView avatar;
        TextView textName;
        TextView textDesc;

        public Item(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
        }

        @Override
        protected void onFindViews() {
            avatar = (NetImageView) findViewById(R.id.avatar);
            textName = (TextView) findViewById(R.id.text_name);
            textDesc = (TextView) findViewById(R.id.text_desc);
        }

        @Override
        protected void onConfigViews(final Context context) {
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.startClubDetail(context, getData());
                }
            });
        }

        @Override
        protected void onSetData(int position, ClubInfo clubInfo) {
            avatar.load160X160Image(clubInfo.logo, 5);
            textName.setText(highLight.call(clubInfo.title));
            textDesc.setText(highLight.call(clubInfo.slogan));
        }
    }
}
