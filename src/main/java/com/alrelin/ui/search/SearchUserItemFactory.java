package com.alrelin.ui.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

import rx.functions.Func1;

/**
 * A user found by the search: avatar and nick, the key word marked by highLight. A tap opens the
 * user's space.
 */
public class SearchUserItemFactory extends AssemblyRecyclerItemFactory<SearchUserItemFactory.Item> {

    private final Func1<String, CharSequence> highLight;

    public SearchUserItemFactory(Func1<String, CharSequence> highLight) {
        this.highLight = highLight;
    }

    @Override
    public boolean isTarget(Object data) {
        return data instanceof UserInfo;
    }

    @Override
    public Item createAssemblyItem(ViewGroup parent) {
        return new Item(R.layout.item_search_user, parent);
    }

    class Item extends AssemblyRecyclerItem<UserInfo> {
        NetImageView avatar;
        TextView contactName;

        public Item(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
        }

        @Override
        protected void onFindViews() {
            avatar = (NetImageView) findViewById(R.id.avatar);
            contactName = (TextView) findViewById(R.id.contactName);
        }

        @Override
        protected void onConfigViews(final Context context) {
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.startOtherSpaceWjbaActivity(context, getData().userId);
                }
            });
        }

        @Override
        protected void onSetData(int position, UserInfo userInfo) {
            avatar.load160X160Image(userInfo.avatar, 0);
            contactName.setText(highLight.call(userInfo.nick));
        }
    }
}
