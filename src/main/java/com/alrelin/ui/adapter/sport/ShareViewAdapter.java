/*
 * Renders RankInfo rows into the item_share_fragment layout with place, avatar, nickname, step or
 * kilometre total and like count. No click handling is attached, so the rows are display-only.
 * getView reuses view holders and shows a medal drawable for places 1 to 3 or a printed number
 * above 3. sportType starts at 0, so totals show as kilometres until setSportType(4) is called.
 * That setter does not redraw, so call it before the list binds or refresh afterwards.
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
import com.alrelin.widget.CircleImageView;

import java.util.List;

public class ShareViewAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Every item is cast to RankInfo in getView.
     */
    private List<Object> datas;
    private int sportType;

    public ShareViewAdapter(Context context,List<Object> datas){
        this.context=context;
        this.datas=datas;
        inflater = LayoutInflater.from(context);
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
        ViewHolder vh = null;
        // The holder is stored as the view tag so recycled rows skip findViewById. The like count
        // and icon are shown, but no clickable like area is looked up.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_share_fragment, parent, false);
            vh = new ViewHolder();
            vh.ranking = (TextView) convertView.findViewById(R.id.tv_rank_ranking);
            vh.userLogo = (CircleImageView) convertView.findViewById(R.id.civ_rank_logo);
            vh.username = (TextView) convertView.findViewById(R.id.tv_rank_nanme);
            vh.distance = (TextView) convertView.findViewById(R.id.tv_rank_distance);
            vh.gongli = (TextView) convertView.findViewById(R.id.tv_rank_km);
            vh.rankingIV = (ImageView) convertView.findViewById(R.id.iv_rank_ranking);
            vh.likeCount = (TextView)convertView.findViewById(R.id.tv_rank_like_count);
            vh.likeIV = (ImageView)convertView.findViewById(R.id.iv_rank_like);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        RankInfo info = (RankInfo) getItem(position);
        vh.distance.setTextColor(context.getResources().getColor(R.color.color_3dd1a5));
        vh.gongli.setTextColor(context.getResources().getColor(R.color.color_5fd8b4));
        // Places 1 to 3 show a medal and no text; for example, ranked 1 uses rank_no1.
        switch (info.ranked) {
            case 1:
                vh.rankingIV.setImageResource(R.drawable.rank_no1);
                vh.ranking.setText("");
                break;
            case 2:
                vh.rankingIV.setImageResource(R.drawable.rank_no2);
                vh.ranking.setText("");
                break;
            case 3:
                vh.rankingIV.setImageResource(R.drawable.rank_no3);
                vh.ranking.setText("");
                break;

        }
        // Above 3 the medal is hidden and the number is shown, so ranked 12 prints "12". The else
        // branch makes the medal visible again on a reused view.
        if (info.ranked >3) {
            vh.rankingIV.setVisibility(View.GONE);
            vh.ranking.setText(""+info.ranked);
        } else {
            vh.rankingIV.setVisibility(View.VISIBLE);
        }
        vh.username.setText(info.nick);
        vh.userLogo.load80X80Image(info.avatar, 5);
        // Type 4 shows the raw step count. Any other value shows the metre total passed through
        // DateTimeUtils.changeMetreToKm, with the kilometre label.
        if(sportType==4){
            vh.gongli.setText(R.string.step);
            vh.distance.setText(info.sumSteps+"");
        }else{
            vh.gongli.setText(R.string.kilometre);
            vh.distance.setText(DateTimeUtils.changeMetreToKm(info.sumRanges));
        }
        vh.likeCount.setText(info.likeCount+"");
        // isLike 1 picks the like icon, and any other value picks the unlike icon.
        if(info.isLike==1){
            vh.likeIV.setImageResource(R.drawable.sport_like);
        }else{
            vh.likeIV.setImageResource(R.drawable.sport_unlike);
        }
        return convertView;
    }

    /**
     * Takes effect on the next getView call; rows already bound keep their unit until they are
     * rebound.
     */
    public void setSportType(int sportType){
        this.sportType=sportType;
    }
    /**
     * Static holder for the views of one item_share_fragment row.
     */
    static class ViewHolder {
        TextView ranking;
        CircleImageView userLogo;
        TextView username;
        TextView distance;
        TextView gongli;
        ImageView rankingIV;
        TextView likeCount;
        ImageView likeIV;
    }
}
