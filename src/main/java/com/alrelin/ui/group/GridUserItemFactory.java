/*
 * Supplies grid cells for UserInfo items to an assembly-style RecyclerView adapter; isTarget
 * claims every UserInfo. Each cell shows an avatar and a nickname, opens that user's space when
 * the avatar is tapped, and can show a checkbox. A checkbox change is written back into the bound
 * UserInfo.isChecked and passed to the callback, so selection lives in the data objects and
 * survives view recycling.
 */
package com.alrelin.ui.group;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.base.BaseAssemblyRecyclerItem;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.ExCheckBox;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

import rx.functions.Action2;

public class GridUserItemFactory extends AssemblyRecyclerItemFactory<GridUserItemFactory.GridUserItemView> {

    /**
     * Fixed for the factory, so every cell it creates gets the same checkbox visibility.
     */
    private final boolean showCheck;

    /**
     * Called with the bound user and the new state on each checkbox change that reaches the
     * listener; it is called without a null check, so it must be non-null.
     */
    private final Action2<UserInfo,Boolean> checkCallBack;

    public GridUserItemFactory(boolean showCheck, Action2<UserInfo,Boolean> checkCallBack) {
        this.showCheck = showCheck;
        this.checkCallBack = checkCallBack;
    }

    @Override
    public boolean isTarget(Object o) {
        return o instanceof UserInfo;
    }


    @Override
    public GridUserItemView createAssemblyItem(ViewGroup viewGroup) {
        return new GridUserItemView(R.layout.adapter_item_group_users_grid, viewGroup);
    }

    class GridUserItemView extends BaseAssemblyRecyclerItem<UserInfo> {


        NetImageView ivAvatar;
        TextView nick;
        ExCheckBox cb;

        public GridUserItemView(int itemLayoutId, ViewGroup parent) {
            // cb is assigned only in onFindViews, so the line below relies on the base constructor
            // having already called it.
            super(itemLayoutId, parent);

            cb.setVisibility(showCheck ? View.VISIBLE : View.GONE);

            if (showCheck) {
            }
        }

        @Override
        protected void onFindViews() {
            ivAvatar = (NetImageView) findViewById(R.id.iv_avatar);
            nick = (TextView) findViewById(R.id.nick);
            cb = (ExCheckBox) findViewById(R.id.cb);

            // getData() is read at click time, so the tap opens whichever user the recycled cell
            // holds now.
            ivAvatar.setOnClickListener(view -> UIHelper.startOtherSpaceWjbaActivity(getItemView().getContext(),getData().userId));

            cb.setOnCheckedChangeListener(
                    (v,isChecked)-> {
                        // Storing the state in the model means a rebind restores it through
                        // onSetData instead of losing it with the view.
                        getData().isChecked =isChecked;
                        checkCallBack.call(getData(),isChecked);
                    });
        }


        @Override
        protected void onSetData(int i, UserInfo userInfo) {
            super.onSetData(i, userInfo);
            nick.setText(userInfo.nick);
            ivAvatar.load160X160ImageRound(userInfo.avatar);
            // Restores the checkbox from the model on every bind, so a recycled cell does not keep
            // the previous user's state.
            cb.setChecked(userInfo.isChecked,false);
        }
    }
}
