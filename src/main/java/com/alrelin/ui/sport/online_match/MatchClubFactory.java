/*
 * Supplies club rows for a recycler list assembled with AssemblyAdapter. The factory claims every
 * OnlineMatchEnrollInfo.ApplyClub item and creates an Item from item_match_club for it. Each row
 * shows the logo, title and description; tapping the join label passes the row's club to the
 * callback given to the factory, and tapping elsewhere on the row opens the club detail by clubID.
 */
package com.alrelin.ui.sport.online_match;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

import rx.functions.Action1;

public class MatchClubFactory extends AssemblyRecyclerItemFactory<MatchClubFactory.Item> {

    /**
     * One callback shared by every row this factory creates.
     */
    private Action1<OnlineMatchEnrollInfo.ApplyClub> action1;


    public MatchClubFactory(Action1<OnlineMatchEnrollInfo.ApplyClub> action1) {
        this.action1 = action1;
    }

    @Override
    public boolean isTarget(Object data) {
        return data instanceof OnlineMatchEnrollInfo.ApplyClub;
    }

    @Override
    public Item createAssemblyItem(ViewGroup parent) {
        return new Item(R.layout.item_match_club, parent, action1);
    }


    static class Item extends AssemblyRecyclerItem<OnlineMatchEnrollInfo.ApplyClub> {

        NetImageView nivAvatar;
        TextView tvTitle, tvDesc, tvJoin;

        /**
         * tvJoin is used right after super returns, so the views must already have been found by
         * then.
         */
        public Item(int itemLayoutId, ViewGroup parent, final Action1<OnlineMatchEnrollInfo.ApplyClub> action1) {
            super(itemLayoutId, parent);

            tvJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getData is read at click time, so a recycled row reports the club it is
                    // currently bound to.
                    action1.call(getData());
                }
            });
        }

        @Override
        protected void onFindViews() {
            nivAvatar = (NetImageView) findViewById(R.id.niv_avatar);
            tvTitle = (TextView) findViewById(R.id.tv_title);
            tvDesc = (TextView) findViewById(R.id.tv_desc);
            tvJoin = (TextView) findViewById(R.id.tv_join);
        }

        @Override
        protected void onConfigViews(final Context context) {
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The club id is likewise read at click time from the row's current data.
                    UIHelper.startClubDetail(context, getData().clubID);
                }
            });
        }

        @Override
        protected void onSetData(int position, OnlineMatchEnrollInfo.ApplyClub applyClub) {
            nivAvatar.load160X160Image(applyClub.logo, 5);
            tvTitle.setText(applyClub.title);
            tvDesc.setText(applyClub.desc);
        }
    }

}
