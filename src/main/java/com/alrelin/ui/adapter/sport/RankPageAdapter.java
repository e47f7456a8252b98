/*
 * Binds RankInfo rows for the in-club ranking screen, with place, avatar, nickname, step or
 * distance total and a like toggle. The hosting RankingInClubActivity supplies the club ID and
 * date range for like requests. sportType and dateType are pushed in through the constructor and
 * setters. getView fills cached holders and wires row and like clicks. likeReq sends a
 * SportHistoryLikeRequest whose success updates the RankInfo and calls notifyDataSetChanged, so
 * the list redraws from the updated objects; step rankings (sportType 4) get no row click.
 */
package com.alrelin.ui.adapter.sport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sport.RankInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.sport.SportHistoryLikeRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.sport.RankingInClubActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;

import java.util.ArrayList;

public class RankPageAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is shared with the caller, and every item is cast to RankInfo.
     */
    private ArrayList<Object> datas;
    private LayoutInflater layoutInflater;
    private int sportType;
    /**
     * Used only as date_type in like requests; it stays 0 until setDataType is called.
     */
    private int dateType;
    private RankingInClubActivity mActivity;

    public RankPageAdapter(Context context, ArrayList<Object> datas, int sportType) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
        this.sportType = sportType;
        // The context must be a RankingInClubActivity or this cast fails.
        mActivity = (RankingInClubActivity)context;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }
    /**
     * Stores the date type for later like requests and does not trigger a redraw.
     */
    public void setDataType(int dateType) {
        this.dateType = dateType;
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
        viewHolder vh = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_rank_day, parent, false);
            vh = new viewHolder();
            vh.ranking = (TextView) convertView.findViewById(R.id.tv_rank_ranking);
            vh.userLogo = (CircleImageView) convertView.findViewById(R.id.civ_rank_logo);
            vh.username = (TextView) convertView.findViewById(R.id.tv_rank_nanme);
            vh.distance = (TextView) convertView.findViewById(R.id.tv_rank_distances);
            vh.gongli = (TextView) convertView.findViewById(R.id.tv_rank_km);
            vh.rankingIV = (ImageView) convertView.findViewById(R.id.iv_rank_ranking);
            vh.ll_like = (LinearLayout)convertView.findViewById(R.id.ll_like);
            vh.likeIv = (ImageView)convertView.findViewById(R.id.iv_rank_like);
            vh.likeCountTv = (TextView)convertView.findViewById(R.id.tv_rank_like_count);
            convertView.setTag(vh);
        } else {
            vh = (viewHolder) convertView.getTag();
        }
        final RankInfo info = (RankInfo) getItem(position);
        // The number is written first and cleared below for places 1 to 3. setImageResource(0)
        // clears any medal a recycled view still shows, so rows from place 4 on show only the
        // number.
        vh.ranking.setText("" + info.ranked);
        vh.rankingIV.setImageResource(0);
        vh.userLogo.load80X80Image(info.avatar, 5);
        vh.username.setText(info.nick);
        vh.distance.setTextColor(context.getResources().getColor(R.color.color_3dd1a5));
        vh.gongli.setTextColor(context.getResources().getColor(R.color.color_5fd8b4));
        // Type 4 shows steps and types 1 to 3 show kilometres. Zero or negative totals print "0"
        // with the matching unit label; for example, sumSteps 0 shows "0" with the step label.
        if (sportType == 4) {
            if (info.sumSteps > 0) {
                vh.gongli.setText(R.string.step);
                vh.distance.setText("" + info.sumSteps);
            } else {
                vh.distance.setText("0");
                vh.gongli.setText(R.string.step);
            }
        } else if (sportType == 1 || sportType == 2 || sportType == 3) {
            if (info.sumRanges > 0) {
                vh.gongli.setText(R.string.kilometre);
                vh.distance.setText(DateTimeUtils.changeMetreToKm(info.sumRanges));
            } else {
                vh.distance.setText("0");
                vh.gongli.setText(R.string.kilometre);
            }
        }
        // Places 1 to 3 replace the number with a medal; for example, ranked 3 shows rank_no3 with
        // empty text.
        switch (info.ranked) {
            case 1:
                vh.ranking.setText("");
                vh.rankingIV.setImageResource(R.drawable.rank_no1);
                break;
            case 2:
                vh.ranking.setText("");
                vh.rankingIV.setImageResource(R.drawable.rank_no2);
                break;
            case 3:
                vh.ranking.setText("");
                vh.rankingIV.setImageResource(R.drawable.rank_no3);
                break;

        }

        // The listener is cleared explicitly because convertView may still carry one from an
        // earlier bind made under another sport type.
        if(sportType==4){
            convertView.setOnClickListener(null);
        }else{
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.startHistoryRecordActivity(context,info.userID,info.nick);
                }
            });
        }
        vh.likeCountTv.setText("" + info.likeCount);
        if(info.isLike==1){
            vh.likeIv.setImageResource(R.drawable.sport_like);
        }else{
            vh.likeIv.setImageResource(R.drawable.sport_unlike);
        }
        // A final reference lets the click listener disable, and later re-enable, this row's like
        // area.
        final viewHolder cachedHolder = vh;
        vh.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否是自己
                if(info.userID==WJSession.sharedWJSession().getUserid()){
                    // Tapping the like area on your own row opens the praise list instead of
                    // sending a like.
                    UIHelper.startSportPraiseListActivity(context);
                    return;
                }
                //防止点击过快
                cachedHolder.ll_like.setClickable(false);
                // A liked row sends flag 2 and an unliked one sends flag 1. The like area stays
                // disabled until the response arrives.
                if(info.isLike==1){
                    likeReq(info.userID, 2, info,cachedHolder.ll_like);
                }else{
                    likeReq(info.userID, 1, info,cachedHolder.ll_like);
                }
            }
        });
        return convertView;
    }

    /**
     * The request uses this adapter's sportType and dateType plus the activity's clubID and
     * range_date, so the setters must have run before a tap for it to target the displayed
     * ranking.
     */
    private void likeReq(int userID, final int flag, final RankInfo info, final LinearLayout ll_like) {
        SportHistoryLikeRequest req = new SportHistoryLikeRequest();
        req.user_id = userID;
        req.flag = flag;
        req.club_id = mActivity.clubID;
        req.sport_type = sportType;
        req.date_type = dateType;
        req.range_date =mActivity.range_date;
        req.setOnResponseListener(new OnResponseListener() {
            @Override
            public void onStart(BaseResponse response) {

            }
            @Override
            public void onSuccess(BaseResponse response) {
                // Status 1 applies the change locally: isLike 1 with likeCount 3 and flag 2
                // becomes likeCount 2 with isLike 0, and then the list rebinds. Any other status
                // shows the error message as a toast.
                if(response.getStatus()== 1){
                    if(flag==1){
                        info.likeCount++;
                        info.isLike=1;
                    }else{
                        info.likeCount--;
                        info.isLike=0;
                    }
                    notifyDataSetChanged();
                }else{
                    UIHelper.ToastErrorMessage(context,response.getError_msg());
                }
                // Runs after either branch, so every success callback re-enables the like area.
                ll_like.setClickable(true);
            }

            @Override
            public void onFailure(BaseResponse response) {
                // Failure callbacks also show a toast and re-enable the like area.
                UIHelper.ToastErrorMessage(context,response.getError_msg());
                ll_like.setClickable(true);
            }
        });
        req.execute();
    }

    /**
     * Non-static inner holder caching the item_rank_day views of one recycled row.
     */
    class viewHolder {
        TextView ranking;
        CircleImageView userLogo;
        TextView username;
        TextView distance;
        TextView gongli;
        ImageView rankingIV;
        TextView likeCountTv;
        ImageView likeIv;
        LinearLayout ll_like;
    }
}
