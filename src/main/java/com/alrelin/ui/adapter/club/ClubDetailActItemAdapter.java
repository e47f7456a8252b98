/*
 * Shows a club's activities as rows of club_item_club_detail_act. The adapter keeps the list it
 * was given, so the caller and setItems work on one shared list. getView casts each entry to
 * ClubActInfo and fills the cover, title, begin-end time, applicant count, a status label with row
 * background, a red dot, the price and an unread marker. Child views are found once per inflated
 * row and kept in a ViewHolder set as the row's tag.
 */
package com.alrelin.ui.adapter.club;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ClubActInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;
import java.util.List;

/*
 * 俱乐部细节页面，活动的Adapter
 */
public class ClubDetailActItemAdapter extends BaseAdapter {

	private LayoutInflater				inflater;
	/**
	 * Typed as Object, but getView casts every entry to ClubActInfo, so only ClubActInfo objects
	 * may be placed here.
	 */
	private List<Object>				items;
	private Context						context;

	class ViewHolder {
		NetImageView	iv_club_avatar;

		EmojiTextView	tv_act_title;
		TextView		tv_time;
		TextView		tv_member;
		TextView		tv_dynamic_count;
		View			redDot;
		TextView		itmeClubApplying;	//报名中

		RelativeLayout	rlItmeClubDetailAct;
		TextView		tv_Cost;

		View			actNew;

	}

	public List<Object> getItems() {
		return items;
	}

	/**
	 * Replaces the contents in place, keeping the list instance the caller passed to the
	 * constructor; it does not call notifyDataSetChanged, so the caller must do that before the
	 * rows refresh.
	 */
	public void setItems(ArrayList<ClubActInfo> acts) {
		this.items.clear();
		this.items.addAll(acts);
	}

	public ClubDetailActItemAdapter(Context context, ArrayList<Object> items) {
		this.items = items;
		inflater = LayoutInflater.from(context);
		this.context = context;

	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The holder is filled only when a row is inflated; a recycled row already carries its
		// filled holder as its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.club_item_club_detail_act, null);
			holder.iv_club_avatar = (NetImageView) convertView.findViewById(R.id.iv_club_avatar);

			holder.tv_act_title = (EmojiTextView) convertView.findViewById(R.id.tv_act_title);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_member = (TextView) convertView.findViewById(R.id.tv_member);

			holder.tv_dynamic_count = (TextView) convertView.findViewById(R.id.tv_dynamic_count);
			holder.redDot = convertView.findViewById(R.id.reddot);
			holder.itmeClubApplying = (TextView) convertView.findViewById(R.id.itme_club_applying);

			holder.rlItmeClubDetailAct = (RelativeLayout) convertView.findViewById(R.id.rl_itmeClubDetail_act);
			holder.tv_Cost = (TextView) convertView.findViewById(R.id.tv_cost);

			holder.actNew = convertView.findViewById(R.id.tv_new);

			convertView.setTag(holder);
		}

		ClubActInfo act = (ClubActInfo) this.items.get(position);
		holder.iv_club_avatar.setRoundPx(10);
		holder.iv_club_avatar.load160X160Image(act.cover, 10);

		holder.tv_act_title.setText(act.title);

		// Both ends go through the same formatter and are joined by a dash, so start text A and
		// end text B display as A-B.
		String timeStrStart = DateTimeUtils.timeT8(act.beginTime);
		String timeStrEnd = DateTimeUtils.timeT8(act.endTime);
		String timeStr = timeStrStart + "-" + timeStrEnd;
		holder.tv_time.setText(timeStr);

		// Concatenation turns the count into a String; passing the bare int to setText would make
		// TextView treat it as a string resource id.
		holder.tv_member.setText(act.applyCount + "");

		// Flag 1 shows the applying label on the highlighted background, 2 keeps that background
		// without the label, and 3 uses white with no label; other values change neither.
		switch (act.flag) {

			case 1:
				holder.itmeClubApplying.setVisibility(View.VISIBLE);
				convertView.setBackgroundColor(context.getResources().getColor(R.color.color_f0fbff));
				break;
			case 2:
				holder.itmeClubApplying.setVisibility(View.GONE);
				convertView.setBackgroundColor(context.getResources().getColor(R.color.color_f0fbff));
				break;
			case 3:
				holder.itmeClubApplying.setVisibility(View.GONE);
				convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
				break;

		}

		// The red dot appears whenever the activity has a non-empty image.
		if (StringUtils.notEmpty(act.image)) {
			holder.redDot.setVisibility(View.VISIBLE);
		} else {
			holder.redDot.setVisibility(View.GONE);
		}
		// Price is shown only when howToPay is 2 or more; a ticketCount above 1 picks
		// string_money_min, so ticketCount 3 uses that format, while ticketCount 1 uses
		// string_money.
		if (act.howToPay >= 2) {
			if (act.ticketCount > 1) {
				holder.tv_Cost.setVisibility(View.VISIBLE);
				holder.tv_Cost.setText(context.getString(R.string.string_money_min, StringUtils.subZeroAndDot(act.cost)));
			} else {
				holder.tv_Cost.setVisibility(View.VISIBLE);
				holder.tv_Cost.setText(context.getString(R.string.string_money, StringUtils.subZeroAndDot(act.cost)));
			}
		} else {
			holder.tv_Cost.setVisibility(View.GONE);
		}

		// An is_read of 0 shows the new marker; any other value hides it.
		holder.actNew.setVisibility(act.is_read == 0 ? View.VISIBLE : View.GONE);
		return convertView;
	}

}
