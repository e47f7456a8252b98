/*
 * Fills rows of a ranking list from RankInfo items, showing each user's rank, avatar, nickname and
 * a total whose meaning depends on sportType. getView reuses recycled rows through a view holder,
 * so the fields it sets are set again on each bind. setSportType only stores the new type, so rows
 * show the new kind of total only after the list is redrawn. Tapping a row opens a history screen
 * for that user, except when sportType is 4.
 */
package com.alrelin.ui.adapter.sport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sport.RankInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;

import java.util.ArrayList;

public class SportHistoryAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Items are cast to RankInfo in getView, so every element must be a RankInfo.
     */
    private ArrayList<Object> datas;
    private int sportType;
    public SportHistoryAdapter(Context context, ArrayList<Object> datas, int sportType) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
        this.sportType = sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(
                    R.layout.item_rank_history, parent,
                    false);
            holder = new viewHolder();
            holder.ranking = (TextView) convertView.findViewById(R.id.tv_rank_ranking);
            holder.userLogo = (CircleImageView) convertView.findViewById(R.id.civ_rank_logo);
            holder.username = (TextView) convertView.findViewById(R.id.tv_rank_nanme);
            holder.distance = (TextView) convertView.findViewById(R.id.tv_rank_distances);
            holder.gongli = (TextView) convertView.findViewById(R.id.tv_rank_km);
            holder.rankingIV = (ImageView) convertView.findViewById(R.id.iv_rank_ranking);
            convertView.setTag(holder);

        } else {
            holder = (viewHolder) convertView.getTag();
        }


         final RankInfo info = (RankInfo) getItem(position);
        holder.ranking.setText(info.ranked + "");
        // This clears any medal image a recycled row kept from an earlier top-three item, so ranks
        // above three show only the number set just above.
        holder.rankingIV.setImageResource(0);
        holder.userLogo.load80X80Image(info.avatar, 5);
        holder.username.setText(info.nick);
        holder.distance.setTextColor(context.getResources().getColor(R.color.color_3dd1a5));
        holder.gongli.setTextColor(context.getResources().getColor(R.color.color_5fd8b4));
        // Type 4 shows the step total with the step label. Types 1 to 3 show the distance total,
        // formatted by DateTimeUtils.changeMetreToKm, with the kilometre label. A total of zero or
        // less is shown as "0" with the same label.
        if(sportType == 4){
            if(info.sumSteps>0){
                holder.gongli.setText(R.string.step);
                holder.distance.setText(info.sumSteps + "");
            }else{
                holder.distance.setText("0");
                holder.gongli.setText(R.string.step);
            }
        }else if(sportType == 1 || sportType == 2 || sportType == 3){
            if(info.sumRanges>0){
                holder.gongli.setText(R.string.kilometre);
                holder.distance.setText(DateTimeUtils.changeMetreToKm(info.sumRanges));
            }else{
                holder.distance.setText("0");
                holder.gongli.setText(R.string.kilometre);
            }
        }
        // Ranks 1 to 3 swap the number for a medal. Rank 2 clears the text and shows rank_no2,
        // while rank 7 keeps the text "7" and no image.
        switch (info.ranked){
            case 1:
                holder.ranking.setText("");
                holder.rankingIV.setImageResource(R.drawable.rank_no1);
                break;
            case 2:
                holder.ranking.setText("");
                holder.rankingIV.setImageResource(R.drawable.rank_no2);
                break;
            case 3:
                holder.ranking.setText("");
                holder.rankingIV.setImageResource(R.drawable.rank_no3);
                break;
        }

        // The listener is cleared for type 4 because a recycled row could still hold the listener
        // set when it was bound under another type.
        if(sportType == 4){
            convertView.setOnClickListener(null);
        }else {
            // The listener captures info, so a tap opens the records of the user bound to the row
            // at that moment.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.startHistoryRecordActivity(context, info.userID, info.nick);
                }
            });
        }


        return convertView;
    }
    /**
     * Holds the row's child views so findViewById runs only when a row is first inflated.
     */
    class viewHolder {
        TextView ranking;
        CircleImageView userLogo;
        TextView username;
        TextView distance;
        TextView gongli;
        ImageView rankingIV;
    }
}
