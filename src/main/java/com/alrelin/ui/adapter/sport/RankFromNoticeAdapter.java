/*
 * Binds RankInfo rows of a ranking list opened from a notice, showing place, avatar, nickname,
 * steps or kilometres and a like toggle. getView fills recycled holders and wires the clicks.
 * Tapping the like area calls likeReq, which sends a SportHistoryLikeRequest built from this
 * adapter's sportType and the club, date type and date range held by the hosting
 * SportRankFromNoticeActivity. On success the RankInfo is updated in place and
 * notifyDataSetChanged makes the rows rebind. The row whose user matches the activity's
 * praiseUserID is shaded, and the first time it is bound the activity is told its position.
 */
package com.alrelin.ui.adapter.sport;

import android.content.Context;
import android.graphics.Color;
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
import com.alrelin.ui.sport.SportRankFromNoticeActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;

import java.util.List;

public class RankFromNoticeAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Items are cast to RankInfo in getView, so every entry must be a RankInfo.
	 */
	private List<Object> datas;
	private LayoutInflater inflater;
	/**
	 * A value of 4 selects step totals, and any other value, including the default 0, shows
	 * distance in kilometres; it is also sent as sport_type in like requests.
	 */
	private int sportType;
	private SportRankFromNoticeActivity mActivity;
	/**
	 * Makes sure setSelect is called only once per adapter instance, on the first bind of the
	 * highlighted row.
	 */
	private boolean isFirst=true;
	public RankFromNoticeAdapter(Context context,List<Object> datas) {
		this.context = context;
		this.datas = datas;
		inflater = LayoutInflater.from(this.context);
		// The context must be a SportRankFromNoticeActivity or this cast throws
		// ClassCastException; the activity's fields feed the highlight and the like requests.
		mActivity = (SportRankFromNoticeActivity)context;
	}
	@Override
	public int getCount() {
		return datas.size();
	}
	public void setSportType(int sportType){
		this.sportType = sportType;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		// A holder is created once per inflated view and stored as its tag, so recycled views skip
		// the findViewById lookups.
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
			vh.ll_like = (LinearLayout)convertView.findViewById(R.id.ll_like);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		final RankInfo info = (RankInfo) getItem(position);
		vh.distance.setTextColor(context.getResources().getColor(R.color.color_3dd1a5));
		vh.gongli.setTextColor(context.getResources().getColor(R.color.color_5fd8b4));
		// Places 1 to 3 get a medal drawable and empty text; for example, ranked 2 shows rank_no2
		// with no number.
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
		// Above 3 the medal is hidden and the number is printed, so ranked 7 shows "7". The else
		// branch restores visibility that a recycled row may have lost.
		if (info.ranked >3) {
			vh.rankingIV.setVisibility(View.GONE);
			vh.ranking.setText(""+info.ranked);
		} else {
			vh.rankingIV.setVisibility(View.VISIBLE);
		}
		
		vh.username.setText(info.nick);
		vh.userLogo.load80X80Image(info.avatar, 5);
		if(sportType==4){
			vh.gongli.setText(R.string.step);
			vh.distance.setText(info.sumSteps+"");
		}else{
			vh.gongli.setText(R.string.kilometre);	
			vh.distance.setText(DateTimeUtils.changeMetreToKm(info.sumRanges));
		}
		vh.likeCount.setText(info.likeCount+"");
		if(info.isLike==1){
			vh.likeIV.setImageResource(R.drawable.sport_like);
		}else{
			vh.likeIV.setImageResource(R.drawable.sport_unlike);
		}
		// A final copy lets the click listener reach the holder of this particular bind.
		final ViewHolder tvh = vh;
		vh.ll_like.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//判断是否是自己
				if(info.userID==WJSession.sharedWJSession().getUserid()){
					// Tapping the like area on your own row opens the praise list, and no request
					// is sent.
					UIHelper.startSportPraiseListActivity(context);
					return;
				}

				//防止点击过快
				tvh.ll_like.setClickable(false);
				// The current state decides the flag: a liked row sends 2, otherwise 1. The area
				// stays unclickable until likeReq's callback re-enables it.
				if(info.isLike==1){
					likeReq(info.userID, 2, info,tvh.ll_like);
				}else{
					likeReq(info.userID, 1, info,tvh.ll_like);
				}
			}
		});
		// The matching row gets a grey background, and all other rows are reset to transparent
		// because views are recycled.
		if(info.userID==mActivity.praiseUserID) {
			convertView.setBackgroundColor(Color.parseColor("#EBEBEB"));
			if(isFirst) {
				mActivity.setSelect(position);
				isFirst=false;
			}
		} else {
			convertView.setBackgroundColor(Color.TRANSPARENT);
		}

		// Tapping anywhere else on the row opens that user's history record.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIHelper.startHistoryRecordActivity(context,info.userID,info.nick);
			}
		});
		return convertView;
	}

	/**
	 * Builds and executes the like request; getView passes flag 1 to like and flag 2 to unlike.
	 */
	private void likeReq(int userID, final int flag, final RankInfo info, final LinearLayout ll_like) {
		SportHistoryLikeRequest req = new SportHistoryLikeRequest();
		req.user_id = userID;
		req.flag = flag;
		req.club_id = mActivity.clubID;
		req.sport_type = sportType;
		req.date_type = mActivity.dateType;
		req.range_date =mActivity.range_date;
		req.setOnResponseListener(new OnResponseListener() {
			@Override
			public void onStart(BaseResponse response) {

			}
			@Override
			public void onSuccess(BaseResponse response) {
				// Only status 1 changes local state. For example, likeCount 5 with flag 1 becomes
				// 6 with isLike 1, and notifyDataSetChanged redraws the icon and count. Any other
				// status shows the server's error message.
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
				// Re-enabled after either branch so the like area can be tapped again.
				ll_like.setClickable(true);
			}

			@Override
			public void onFailure(BaseResponse response) {
				UIHelper.ToastErrorMessage(context,response.getError_msg());
				ll_like.setClickable(true);
			}
		});
		req.execute();
	}

	/**
	 * Static holder caching the views of one item_share_fragment row for reuse.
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
		LinearLayout ll_like;
	}
}
