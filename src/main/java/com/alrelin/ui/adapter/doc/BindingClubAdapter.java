/*
 * Shows the clubs a user belongs to, each with a checkbox, and keeps at most one row visibly
 * checked as the club chosen for a card. getView sets each row's initial check from the card's
 * current club id. If the card has no club, it falls back to the club last chosen, which is read
 * from LocalStore when the adapter is built. choseView remembers the row view that was checked,
 * and updateUi moves the check from that view to a newly tapped one. A caller must therefore pass
 * updateUi a view made by getView, whose tag holds the ViewHolder.
 */
package com.alrelin.ui.adapter.doc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.user.UserClubInfo;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.utils.LevelUtil;

import java.util.ArrayList;

public class BindingClubAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<UserClubInfo> data = new ArrayList<UserClubInfo>();
    /**
     * A value of -1 means the card has no club yet, which makes getView fall back to
     * lastChoseClubId.
     */
    private long clubId = -1; // 名片当前的群id
    /**
     * Read once when the adapter is created, so a stored choice that changes later only shows in a
     * new adapter.
     */
    long lastChoseClubId = LocalStore.shareInstance().getLastChoseClub(); // 用户上一次选择的群id
    /**
     * Points at the row view last checked, whether getView or updateUi checked it.
     */
    private View choseView = null; // 用户选择的view

    public BindingClubAdapter(Context context, ArrayList data, long clubId) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
        this.clubId = clubId;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        final UserClubInfo info = data.get(position);

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.binding_club_item, null);
            holder.tv_club_title = (TextView) view.findViewById(R.id.tv_binding_club_title);
            holder.iv_club_user_badge = (ImageView) view.findViewById(R.id.iv_binding_club_user_badge);
            holder.tv_club_user_badge = (TextView) view.findViewById(R.id.tv_binding_club_user_badge);
            holder.tv_club_title_lonely = (TextView) view.findViewById(R.id.tv_binding_club_title_lonely);
            holder.cb_club_chose = (CheckBox) view.findViewById(R.id.cb_binding_club);
            holder.rl_binding_club = (RelativeLayout) view.findViewById(R.id.rl_binding_club);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // A club id of 0 stands for a row without a real club: the club details layout is hidden
        // and only the standalone title shows, and its text is not set here.
        if (data.get(position).getClubID() != 0) {
            holder.rl_binding_club.setVisibility(View.VISIBLE);
            holder.tv_club_title_lonely.setVisibility(View.INVISIBLE);
            holder.tv_club_title.setText(info.getTitle());
            holder.iv_club_user_badge.setImageResource(LevelUtil.getUserLevelResId(info.getUserBadge()));
            holder.tv_club_user_badge.setText(LevelUtil.getUserLevelLabelResId(info.getUserBadge()));

        } else {
            holder.rl_binding_club.setVisibility(View.INVISIBLE);
            holder.tv_club_title_lonely.setVisibility(View.VISIBLE);
        }

        // 判断该名片绑定了哪个群,则选中该群
        if (clubId != -1) {
            if (clubId == info.getClubID()) {
                holder.cb_club_chose.setChecked(true);
                choseView = view;
            } else {
                holder.cb_club_chose.setChecked(false);
            }

            // 如果没有绑定任何群，则选择上一次用户选择的群
        } else if (lastChoseClubId != -1) {
            if (data.get(position).getClubID() == lastChoseClubId) {
                holder.cb_club_chose.setChecked(true);
                choseView = view;
            } else {
                holder.cb_club_chose.setChecked(false);
            }
        } else {
            // With neither id set, every row is shown unchecked.
            holder.cb_club_chose.setChecked(false);
        }

        return view;
    }

    /**
     * Unchecks the previously recorded row, if there is one, before checking the given view, so
     * that one box stays checked. The tag lookups assume both views came from getView.
     */
    public void updateUi(View view) {

        if (choseView != null) {
            ViewHolder holder = (ViewHolder) choseView.getTag();
            holder.cb_club_chose.setChecked(false);
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.cb_club_chose.setChecked(true);

        choseView = view;
    }

    class ViewHolder {
        TextView tv_club_title;
        ImageView iv_club_user_badge;
        TextView tv_club_user_badge;
        TextView tv_club_title_lonely;
        CheckBox cb_club_chose;
        RelativeLayout rl_binding_club;
    }
}
