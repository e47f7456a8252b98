/*
 * Recycler item factory for a checkable list of users: each UserInfo row shows an avatar, a level
 * badge, a nickname and a role label next to a checkbox. A tap on the row or its checkbox flips
 * the item's isChecked and asks clickAction whether to accept; a false answer undoes both the flag
 * and the box. The checked state shown on bind comes from the shared selections list, not from
 * isChecked.
 */
package com.alrelin.ui.act.alliance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.base.BaseAssemblyRecyclerItem;
import com.alrelin.utils.LevelUtil;
import com.alrelin.widget.ExCheckBox;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.club.UserLebel;

import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

import rx.functions.Func1;

public class AllianceLeaderItemFactory extends AssemblyRecyclerItemFactory<AllianceLeaderItemFactory.AllianceLeaderItemView> {
    private final List<UserInfo> selections;
    /**
     * Returns whether a toggle is accepted and sees the already flipped isChecked value; a null
     * Boolean result would fail on unboxing.
     */
    private final Func1<UserInfo, Boolean> clickAction;

    public AllianceLeaderItemFactory(List<UserInfo> selections, Func1<UserInfo, Boolean> clickAction) {
        this.selections = selections;
        this.clickAction = clickAction;
    }

    @Override
    public boolean isTarget(Object o) {
        return o instanceof UserInfo;
    }

    @Override
    public AllianceLeaderItemView createAssemblyItem(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new AllianceLeaderItemView(inflater.inflate(R.layout.item_act_alliance_leader, parent, false));
    }

    class AllianceLeaderItemView extends BaseAssemblyRecyclerItem<UserInfo> {
        NetImageView userIcon;
        ImageView lvIcon;
        TextView nick;
        UserLebel userLebel;
        ExCheckBox cb;

        public AllianceLeaderItemView(View itemView) {
            super(itemView);
            userIcon = (NetImageView) itemView.findViewById(R.id.user_icon);
            lvIcon = (ImageView) itemView.findViewById(R.id.lvIcon);
            nick = (TextView) itemView.findViewById(R.id.id_item_text);
            userLebel = (UserLebel) itemView.findViewById(R.id.user_lebel);
            cb = (ExCheckBox) itemView.findViewById(R.id.cb);

            cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips first so the callback can read the new state; for example, an
                    // unchecked user becomes isChecked true before clickAction runs.
                    getData().isChecked = !getData().isChecked;

                    // On rejection both the flag and the box are reverted, so the row returns to
                    // its state before the tap.
                    if (!clickAction.call(getData())) {
                        getData().isChecked = !getData().isChecked;
                        cb.setChecked(!cb.isChecked(), false);
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes row taps through the checkbox so both paths go through the same
                    // accept-or-undo logic.
                    cb.performClick();
                }
            });
        }

        @Override
        protected void onSetData(int position, UserInfo userInfo) {
            super.onSetData(position, userInfo);

            userIcon.load160X160Image(userInfo.avatar, 10);

            int badge = userInfo.badge;
            // Only positive badges map to a level icon; otherwise the drawable is cleared so a
            // recycled row does not keep an earlier user's icon.
            if (badge > 0) {
                lvIcon.setImageResource(LevelUtil.getUserLevelResId(badge));
            } else {
                lvIcon.setImageDrawable(null);
            }

            nick.setText(userInfo.nick);
            userLebel.setLabel(userInfo.roleType);
            // The box reflects membership in selections, decided by UserInfo's equality in
            // contains, rather than the item's own isChecked flag.
            cb.setChecked(selections.contains(userInfo));
        }
    }
}
