/*
 * Supplies recycler rows for ClubTravelInfo items in an assembly adapter: isTarget selects the
 * data type and createAssemblyItem inflates the row layout. Each Item finds its views once and
 * installs a single click listener. On every bind it stores the data in info, and the listener
 * later reads info to open the article.
 */
package com.alrelin.ui.club.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubTravelInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class ClubTravelFactory extends AssemblyRecyclerItemFactory<ClubTravelFactory.Item> {

    @Override
    public boolean isTarget(Object data) {
        return data instanceof ClubTravelInfo;
    }

    @Override
    public Item createAssemblyItem(ViewGroup parent) {
        return new Item(R.layout.itme_adapter_trave, parent);
    }

    public static class Item extends AssemblyRecyclerItem<ClubTravelInfo> {

        NetImageView icon;
        TextView content;
        TextView userName;
        TextView updateTime;
        CircleImageView ivAvatar;
        ImageView tabFinalists;

        public Item(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
        }

        @Override
        protected void onFindViews() {
            icon = (NetImageView) findViewById(R.id.itme_travel_icon);
            content = (TextView) findViewById(R.id.itme_travel_content);
            userName = (TextView) findViewById(R.id.itme_travel_userName);
            updateTime = (TextView) findViewById(R.id.itme_travel_updateTime);
            ivAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
            tabFinalists = (ImageView) findViewById(R.id.tab_finalists);
        }

        @Override
        protected void onConfigViews(Context context) {
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is installed before any data is bound, so a click before
                    // onSetData finds info null and does nothing.
                    if (info == null) {
                        return;
                    }
                    // The session key is appended to the stored article URL at click time, so the
                    // key current at that moment is used rather than one captured at bind time.
                    String articleUrl = info.articalUrl + "_key=" + WJSession.sharedWJSession().getKey();
                    UIHelper.startWatchArticle(context, 0L, info.articalID, articleUrl, 1);
                }
            });
        }

        ClubTravelInfo info;

        @Override
        protected void onSetData(int i, ClubTravelInfo data) {
            info = data;
            // Categories 2, 3 and 4 each select a tag drawable; any other value sets resource 0,
            // which clears an image left over from a recycled row.
            switch (data.category) {
                case 2:
                    tabFinalists.setImageResource(R.drawable.tab_information);
                    break;
                case 3:
                    tabFinalists.setImageResource(R.drawable.tab_excellent_people);
                    break;
                case 4:
                    tabFinalists.setImageResource(R.drawable.tab_destination);
                    break;
                default:
                    tabFinalists.setImageResource(0);
            }
            icon.load160X160Image(data.cover, 0);
            content.setText(data.title);
            // data.user is dereferenced without a check, so every bound item must carry a user.
            userName.setText(data.user.nick);
            updateTime.setText(data.getFormatTime());
            ivAvatar.load80X80Image(data.user.avatar, 0);
        }
    }
}
