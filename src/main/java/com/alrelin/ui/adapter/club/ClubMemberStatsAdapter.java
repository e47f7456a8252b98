/*
 * Binds member statistics into recycled list rows showing rank, avatar, level badge, nickname,
 * role label and one statistic. Each element of datas is cast to ClubMemberStatsInfo. statsType is
 * set in the constructor or through setBy and chooses which statistic setStatsValue writes.
 * getView stores the row's holder in the shared viewHolder field, and setStatsValue then writes
 * into that same field, so setStatsValue is only correct when called from getView for that row.
 * Rows already drawn keep their statistic after setBy until the list redraws them.
 */
package com.alrelin.ui.adapter.club;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubMemberStatsInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.LevelUtil;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.club.UserLebel;

import java.util.ArrayList;

public class ClubMemberStatsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds the holder of the row most recently bound by getView and is overwritten on every call,
     * so it only refers to the current row while that getView call runs.
     */
    private ViewHolder viewHolder;
    private LayoutInflater inflater;
    /**
     * The caller's list is kept by reference, so the caller's changes appear on the next redraw;
     * every element must be a ClubMemberStatsInfo or the cast in getView fails.
     */
    private ArrayList<Object> datas;

    /**
     * Valid values are 0 to 7; any other value leaves the three statistic views as the recycled
     * row last set them.
     */
    private int statsType;

    public void setBy(int statsType) {
        this.statsType = statsType;
    }

    public ClubMemberStatsAdapter(Context context, ArrayList<Object> datas, int type) {

        this.context = context;
        this.datas = datas;

        this.statsType = type;

        this.inflater = LayoutInflater.from(context);
    }

    class ViewHolder {
        TextView tv_Rank;
        NetImageView niv_Avatar;
        ImageView iv_UserLevel;
        TextView tv_UserName;
        UserLebel userLebel;

        TextView tv_StatsValue;
        TextView tv_LastTime;
        TextView tv_Value;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is no recycled view; its child views are found
        // once and kept in a holder stored as the view's tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.club_member_stats_item, parent, false);

            viewHolder.tv_Rank = (TextView) convertView.findViewById(R.id.tv_rank);

            viewHolder.niv_Avatar = (NetImageView) convertView.findViewById(R.id.niv_avatar);
            viewHolder.iv_UserLevel = (ImageView) convertView.findViewById(R.id.iv_user_level);
            viewHolder.tv_UserName = (TextView) convertView.findViewById(R.id.tv_user_name);
            viewHolder.userLebel = (UserLebel) convertView.findViewById(R.id.user_lebel);

            viewHolder.tv_StatsValue = (TextView) convertView.findViewById(R.id.tv_stats_value);
            viewHolder.tv_LastTime = (TextView) convertView.findViewById(R.id.tv_last_time);
            viewHolder.tv_Value = (TextView) convertView.findViewById(R.id.tv_value);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The final modifier lets the click listener below capture this row's info.
        final ClubMemberStatsInfo info = (ClubMemberStatsInfo) getItem(position);

        // Long names on higher roles get a narrower name and a right-aligned label; for example a
        // seven-character nick with roleType 2 is capped at 150 dp, while the same nick with
        // roleType 1 gets 500 dp. Both branches set width and gravity so a recycled row never
        // keeps the other branch's layout.
        if (info.nick.length() >= 6 && info.roleType >= 2) {
            viewHolder.tv_UserName.setMaxWidth(UIHelper.dipToPx(context, 150));
            viewHolder.userLebel.setGravity(Gravity.RIGHT);
        } else {
            viewHolder.tv_UserName.setMaxWidth(UIHelper.dipToPx(context, 500));
            viewHolder.userLebel.setGravity(Gravity.LEFT);
        }
        viewHolder.tv_Rank.setText(info.rank + "");

        viewHolder.niv_Avatar.load80X80Image(info.avatar, 5);
        viewHolder.iv_UserLevel.setImageResource(LevelUtil.getUserLevelResId(info.badge));
        // A new listener is attached on each bind so the badge click opens the badgeUrl of the row
        // now shown, not that of the row the view was recycled from.
        viewHolder.iv_UserLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startWeb4LevelInfo(context, info.badgeUrl);
            }
        });

        viewHolder.tv_UserName.setText(info.nick);
        viewHolder.userLebel.setLabel(info.roleType);

        setStatsValue(info);

        return convertView;
    }

    /**
     * Each case sets the visibility of tv_LastTime as well as both texts, because a recycled row
     * may still show a last-time line from case 1 or 5.
     */
    private void setStatsValue(ClubMemberStatsInfo item) {
        switch (statsType) {

            case 0:
                viewHolder.tv_LastTime.setVisibility(View.GONE);
                viewHolder.tv_StatsValue.setText(R.string.integal);
                viewHolder.tv_Value.setText(StringHandler.getString(R.string.score, item.clubScore));
                break;
            case 1:
                // Cases 1 and 5 render identically: the application count plus the date of the
                // last application.
                viewHolder.tv_LastTime.setVisibility(View.VISIBLE);

                viewHolder.tv_StatsValue.setText(R.string.notify_apply);
                // A lastApplyAt of zero or below means no application date, so a dash placeholder
                // is shown instead of a formatted date.
                if (item.lastApplyAt > 0) {
                    viewHolder.tv_LastTime.setText(StringHandler.getString(R.string.apply_time_at_last) + " " + DateTimeUtils.getTiemYYYYMMDD(item.lastApplyAt));
                } else {
                    viewHolder.tv_LastTime.setText(" - - ");
                }

                viewHolder.tv_Value.setText(StringHandler.getString(R.string.count_times, item.actApplyCount));
                break;
            case 2:
                viewHolder.tv_LastTime.setVisibility(View.GONE);
                viewHolder.tv_StatsValue.setText(R.string.signup_for_activity);
                viewHolder.tv_Value.setText(StringHandler.getString(R.string.count_times, item.actSignCount));
                break;
            case 3:
                viewHolder.tv_LastTime.setVisibility(View.GONE);
                viewHolder.tv_StatsValue.setText(R.string.upload_photo);
                viewHolder.tv_Value.setText(StringHandler.getString(R.string.zhang, item.photoCount));
                break;
            case 4:
                viewHolder.tv_LastTime.setVisibility(View.GONE);
                viewHolder.tv_StatsValue.setText(R.string.pub_doc_title);
                viewHolder.tv_Value.setText(StringHandler.getString(R.string.pian, item.articleCount));
                break;
            case 5:
                viewHolder.tv_LastTime.setVisibility(View.VISIBLE);

                viewHolder.tv_StatsValue.setText(R.string.notify_apply);
                if (item.lastApplyAt > 0) {
                    viewHolder.tv_LastTime.setText(StringHandler.getString(R.string.apply_time_at_last) + " " + DateTimeUtils.getTiemYYYYMMDD(item.lastApplyAt));
                } else {
                    viewHolder.tv_LastTime.setText(" - - ");
                }

                viewHolder.tv_Value.setText(StringHandler.getString(R.string.count_times, item.actApplyCount));
                break;
            case 6:
                viewHolder.tv_LastTime.setVisibility(View.GONE);
                viewHolder.tv_StatsValue.setText(R.string.cancel_apply);
                viewHolder.tv_Value.setText(StringHandler.getString(R.string.count_times, item.cancelApplyCount));
                break;
            case 7:
                viewHolder.tv_LastTime.setVisibility(View.GONE);
                viewHolder.tv_StatsValue.setText(R.string.sport_times);
                viewHolder.tv_Value.setText(StringHandler.getString(R.string.count_times, item.sportCount));
                break;
        }
    }

}
