/*
 * Lists clubs with each club's top user for the ranking overview, binding RankingInfo items into
 * item_ranking_list rows. getView shows the club logo and title and the user's place when it is
 * positive. It then shows either the winner's nickname and avatar or a placeholder text when nick
 * is null. Tapping a row opens the in-club ranking for that club, passing the current sportMode
 * and a last argument chosen by fromStep.
 */
package com.alrelin.ui.adapter.sport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sport.RankingInfo;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;

public class RankingAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private ArrayList<Object> datas;
	private int sportMode;
	/**
	 * Chooses the last argument of startRankingInClubActivity: 2 when true, 0 otherwise.
	 */
	private boolean fromStep = false;

	public RankingAdapter(Context context, ArrayList<Object> datas,
						  int sportMode, boolean fromStep) {
		this.context = context;
		this.datas = datas;
		inflater = LayoutInflater.from(context);
		this.sportMode = sportMode;
		this.fromStep = fromStep;
	}

	public void setSportMode(int sportMode) {
		this.sportMode = sportMode;
	}

	@Override
	public int getCount() {
		// A null list gives an empty list view instead of a NullPointerException.
		return (datas != null ? datas.size() : 0);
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
		AdapterViewHolder vh = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_ranking_list, parent,
					false);
			vh = new AdapterViewHolder();
			vh.clubLogo = (NetImageView) convertView
					.findViewById(R.id.iv_club_logo);
			vh.clubTitle = (TextView) convertView
					.findViewById(R.id.tv_club_title);
			vh.userLogo = (CircleImageView) convertView
					.findViewById(R.id.iv_user_logo);
			vh.username = (TextView) convertView
					.findViewById(R.id.tv_user_name);
			vh.getWin = (TextView) convertView
					.findViewById(R.id.tv_get_winner);
			vh.userNo = (TextView) convertView
					.findViewById(R.id.tv_user_no);
			vh.userMingci = (TextView) convertView
					.findViewById(R.id.tv_user_mingci);
			convertView.setTag(vh);
		} else {
			vh = (AdapterViewHolder) convertView.getTag();
		}
		final RankingInfo info = (RankingInfo) getItem(position);
		// The same fixed colour is applied to the name and the caption on every bind.
		vh.username.setTextColor(0xffc7ad94);
		vh.getWin.setTextColor(0xffc7ad94);
		// Zero or negative places blank both the number and its label. For example, ranked 0 shows
		// nothing, while ranked 2 shows "2" with the No string.
		if(info.ranked<=0){
			vh.userNo.setText("");
			vh.userMingci.setText("");
		}else{
			vh.userNo.setText(info.ranked+"");
			vh.userMingci.setText(R.string.No);
		}
		vh.clubTitle.setText(info.title);
		// A null nick means there is no user to show, so the name is blanked, a placeholder
		// caption is shown and the avatar is hidden. The else branch restores visibility on
		// recycled views.
		if (info.nick == null) {
			vh.username.setText("");
			vh.getWin.setText(R.string.too_lazy_to_sport);
			vh.userLogo.setVisibility(View.GONE);
		} else {
			vh.username.setText(info.nick);
			vh.getWin.setText(R.string.getTodayWinner);
			vh.userLogo.load80X80Image(info.avatar, 0);
			vh.userLogo.setVisibility(View.VISIBLE);
		}
		vh.clubLogo.load80X80Image(info.logo, 5);

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// sportMode is read when the row is tapped, so setSportMode also affects rows that
				// are already bound.
				if(fromStep) {
					UIHelper.startRankingInClubActivity(context, info.clubID, sportMode, 2);
				} else {
					UIHelper.startRankingInClubActivity(context, info.clubID, sportMode, 0);
				}
			}
		});
		return convertView;
	}

}
