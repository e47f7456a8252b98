/*
 * Shows club notification messages in a list and relays the user's taps to the rest of the app.
 * Each ClubNotifyInfoWrap's cType is used as the row's view type. Type 5 uses its own layout bound
 * through ViewHolder1. Every other type shares one layout bound through ViewHolder, and types 3, 1
 * and 2 are filled by clubVerifyView, clubMemberView and applyJoinView. Taps on the avatar or name
 * open a user page or a club page through iconNameClick. Agree and refuse taps on join requests go
 * to the JoinHandleListener, so the adapter never changes a join status itself.
 */
package com.alrelin.ui.adapter.club;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.Views;
import com.alrelin.widget.NetImageView;

import java.util.List;

public class ClubMsgNotifyItemAdapter extends BaseAdapter implements View.OnClickListener {

	/**
	 * These are the joinStatus values that setStatusView checks. ClubNotifyInfoWrap defaults a
	 * missing joinStatus key to -1, which is STATUS_WAIT.
	 */
	public static final int STATUS_WAIT = -1, STATUS_AUTO_JOIN = 0, STATUS_AGREE = 1, STATUS_REFUSE = 2;

	private Activity context;
	private LayoutInflater inflater;
	private List<ClubNotifyInfoWrap> items;
	private int text_color_hl_red, text_color_normal;
	/**
	 * Both holder fields are overwritten on each getView call, so they only ever point at the row
	 * bound most recently.
	 */
	ViewHolder viewHolder;
	ViewHolder1 viewHolder1;
	private JoinHandleListener mJoinHandleListener;

	public ClubMsgNotifyItemAdapter(Activity context, List<ClubNotifyInfoWrap> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.text_color_hl_red = context.getResources().getColor(R.color.weiju_red);
		this.text_color_normal = context.getResources().getColor(R.color.color_bfbfbf);
		this.items = items;
		// These are the two top margins for the bottom bar: the smaller one sits under userName
		// and the larger one sits under the join message.
		TOP_MARGIN_60 = context.getResources().getDimensionPixelSize(R.dimen.dp_28);
		TOP_MARGIN_70 = context.getResources().getDimensionPixelSize(R.dimen.dp_34);
	}

	public void setJoinHandleListener(JoinHandleListener listener) {
		mJoinHandleListener = listener;
	}

	public interface JoinHandleListener {

		public void handle(boolean agree, ClubNotifyInfoWrap wrap);
	}

	@Override
	public int getViewTypeCount() {
		// ListView requires getItemViewType to return a value from 0 to 5, so every cType reaching
		// this adapter must be in that range.
		return 6;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public ClubNotifyInfoWrap getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// cType is the view type, so ListView only hands back a convertView built for the same
		// cType. That keeps the getTag casts below matched to the right holder class.
		return getItem(position).getcType();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		ClubNotifyInfoWrap wrap = getItem(position);
		if(type ==5) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_apply_club_msg, parent, false);
				viewHolder1 = new ViewHolder1(convertView);
				convertView.setTag(viewHolder1);
			}else{
				viewHolder1 = (ViewHolder1) convertView.getTag();
			}
			viewHolder1.tvTitle.setText(wrap.club.title);
			viewHolder1.tvTime.setText(DateTimeUtils.timeT5(wrap.createtime));
			viewHolder1.nivIco.load160X160Image(wrap.user.avatar,10);
			viewHolder1.tvMsg.setText(wrap.user.nick);
			viewHolder1.tvDesc.setText(wrap.desc);
			viewHolder1.tvStatus.setText(wrap.pannelText);
			// For pannelColor, 0 is gray, 1 is red and 2 is dark. Any other value keeps whatever
			// color the reused TextView had before.
			switch (wrap.pannelColor){
				case 0:
					viewHolder1.tvStatus.setTextColor(context.getResources().getColor(R.color.color_8e8e8e));
					break;
				case 1:
					viewHolder1.tvStatus.setTextColor(context.getResources().getColor(R.color.color_e53b38));
					break;
				case 2:
					viewHolder1.tvStatus.setTextColor(context.getResources().getColor(R.color.color_1a1a1a));
					break;
			}
		}
		else {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.listitem_club_msg_check, parent, false);
				viewHolder = new ViewHolder(convertView);
				convertView.setTag(viewHolder);
			} else
				viewHolder = (ViewHolder) convertView.getTag();

			// Types other than 3, 1 and 2 that reach this branch get the shared layout without any
			// per-type binding.
			switch (type) {
				case 3:
					clubVerifyView(wrap, viewHolder);
					break;
				case 1:
					clubMemberView(context, wrap, viewHolder);
					break;
				case 2:
					applyJoinView(wrap, viewHolder);
					break;
			}
			// The wrap is tagged onto the name and the avatar so that onClick can find the row's
			// item when these recycled views are reused for another position.
			viewHolder.userName.setTag(wrap);
			viewHolder.userName.setOnClickListener(this);
			viewHolder.icon.setTag(wrap);
			viewHolder.icon.setOnClickListener(this);
		}

		return convertView;
	}

	private int TOP_MARGIN_60 = 0, TOP_MARGIN_70 = 0;

	/**
	 * 成员加入俱乐部
	 *
	 * @param wrap
	 * @param holder
	 */
	private void clubMemberView(Context context, ClubNotifyInfoWrap wrap, ViewHolder holder) {
		// A member-joined row shows the user's round avatar and nick, with the club title as the
		// label.
		holder.time.setText(DateTimeUtils.timeT5(wrap.getCreatetime()));
		if (wrap.getClub() != null)
			holder.label.setText(wrap.getClub().title);
		if (wrap.getUser() != null) {
			holder.icon.load160X160ImageRound(wrap.getUser().avatar);
			holder.userName.setText(wrap.getUser().nick);
		}
		holder.message.setVisibility(View.GONE);
		holder.symbol.setVisibility(View.GONE);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.bottomBar.getLayoutParams();
		// The BELOW rule is set again on every bind because a reused row may still point at
		// message from applyJoinView. addRule overwrites just that one rule.
		lp.addRule(RelativeLayout.BELOW, R.id.userName);
		lp.topMargin = TOP_MARGIN_60;
		holder.bottomBar.setLayoutParams(lp);
		// INVISIBLE keeps the button group's space in the layout while the handled text shows
		// pannelText, in red only when pannelColor is 1.
		holder.btn_group.setVisibility(View.INVISIBLE);
		holder.handled.setVisibility(View.VISIBLE);
		holder.handled.setText(wrap.getPannelText());
		holder.handled.setTextColor(wrap.getPannelColor() == 1 ? text_color_hl_red : text_color_normal);
	}

	/**
	 * 俱乐部通知
	 *
	 * @param wrap
	 * @param holder
	 */
	private void clubVerifyView(ClubNotifyInfoWrap wrap, ViewHolder holder) {
		// For a verify row the icon and name show the club's logo and title instead of a user, and
		// the label is the fixed club_verify string.
		holder.label.setText(R.string.club_verify);
		holder.time.setText(DateTimeUtils.timeT5(wrap.getCreatetime()));
		if (wrap.getClub() != null) {
			holder.icon.load160X160Image(wrap.getClub().logo, 10);
			holder.userName.setText(wrap.getClub().title);
		}
		holder.message.setVisibility(View.GONE);
		holder.symbol.setVisibility(View.GONE);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.bottomBar.getLayoutParams();
		lp.addRule(RelativeLayout.BELOW, R.id.userName);
		lp.topMargin = TOP_MARGIN_60;
		holder.bottomBar.setLayoutParams(lp);
		holder.btn_group.setVisibility(View.INVISIBLE);
		holder.handled.setVisibility(View.VISIBLE);
		holder.handled.setText(wrap.getPannelText());
		holder.handled.setTextColor(wrap.getPannelColor() == 1 ? text_color_hl_red : text_color_normal);
	}

	/**
	 * 申请加入俱乐部
	 *
	 * @param wrap
	 * @param holder
	 */
	private void applyJoinView(final ClubNotifyInfoWrap wrap, ViewHolder holder) {
		// Unlike the other binders, this one reads getUser() without a null check, so a type-2
		// item needs a user object.
		holder.userName.setText(wrap.getUser().nick);
		// An empty joinInfo hides both the message and the symbol. For example, joinInfo "" gives
		// GONE, so the bar sits below userName with TOP_MARGIN_60. Non-empty text gives VISIBLE,
		// so the bar sits below message with TOP_MARGIN_70.
		int visibility = TextUtils.isEmpty(wrap.getJoinInfo()) ? View.GONE : View.VISIBLE;
		holder.message.setVisibility(visibility);
		holder.symbol.setVisibility(visibility);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.bottomBar.getLayoutParams();
		if (visibility == View.VISIBLE) {
			lp.addRule(RelativeLayout.BELOW, R.id.message);
			lp.topMargin = TOP_MARGIN_70;
			holder.bottomBar.setLayoutParams(lp);
		} else {
			lp.addRule(RelativeLayout.BELOW, R.id.userName);
			lp.topMargin = TOP_MARGIN_60;
			holder.bottomBar.setLayoutParams(lp);
		}
		holder.message.setText(wrap.getJoinInfo());
		holder.time.setText(DateTimeUtils.timeT5(wrap.getCreatetime()));
		holder.icon.load160X160Image(wrap.getUser().avatar, 10);
		// setStatusView decides whether this row shows the agree/refuse buttons or the
		// finished-status text.
		setStatusView(wrap.getJoinStatus(), holder);

		// The buttons carry the wrap so that onClick can pass this row's item to the
		// JoinHandleListener.
		holder.agree.setTag(wrap);
		holder.agree.setOnClickListener(this);
		holder.refuse.setTag(wrap);
		holder.refuse.setOnClickListener(this);
	}

	/**
	 * Only STATUS_WAIT shows the buttons, and the three handled statuses show the text. For
	 * example, joinStatus 1 hides the buttons and shows through_over. A value outside -1 to 2
	 * hides both.
	 */
	private void setStatusView(int joinStatus, ViewHolder holder) {
		holder.btn_group.setVisibility(joinStatus == ClubMsgNotifyItemAdapter.STATUS_WAIT ? View.VISIBLE : View.INVISIBLE);
		holder.handled.setVisibility((joinStatus == ClubMsgNotifyItemAdapter.STATUS_AUTO_JOIN || joinStatus == ClubMsgNotifyItemAdapter.STATUS_AGREE || joinStatus == ClubMsgNotifyItemAdapter.STATUS_REFUSE) ? View.VISIBLE : View.INVISIBLE);
		if (joinStatus == ClubMsgNotifyItemAdapter.STATUS_AGREE)
			holder.handled.setText(R.string.through_over);
		else if (joinStatus == ClubMsgNotifyItemAdapter.STATUS_REFUSE)
			holder.handled.setText(R.string.refuse_over);
		else if (joinStatus == ClubMsgNotifyItemAdapter.STATUS_AUTO_JOIN)
			holder.handled.setText(R.string.auto_through_over);
	}

	/**
	 * This holder caches the views of the shared layout used by every type except 5.
	 */
	static class ViewHolder {

		public NetImageView icon;
		public ImageView symbol;
		public TextView label, time, userName, message, handled;
		public View agree, refuse;
		public View btn_group;
		public ViewGroup bottomBar;

		public ViewHolder(View convertView) {
			icon = (NetImageView) Views.findViewById(convertView, R.id.userIcon);
			symbol = (ImageView) Views.findViewById(convertView, R.id.symbol);
			label = (TextView) Views.findViewById(convertView, R.id.tv_label);
			time = (TextView) Views.findViewById(convertView, R.id.tv_request_time);
			userName = (TextView) Views.findViewById(convertView, R.id.userName);
			message = (TextView) Views.findViewById(convertView, R.id.message);
			btn_group = Views.findViewById(convertView, R.id.btn_group);
			agree = Views.findViewById(convertView, R.id.btn_agree);
			refuse = Views.findViewById(convertView, R.id.btn_refuse);
			handled = (TextView) Views.findViewById(convertView, R.id.tv_accepted);
			bottomBar = (ViewGroup) Views.findViewById(convertView, R.id.ll_bottom_item);
		}
	}
	/**
	 * This holder caches the views of the type-5 layout.
	 */
	static class ViewHolder1 {

		public TextView tvTitle;
		public TextView tvTime;
		public TextView tvMsg;
		public NetImageView nivIco;
		public TextView tvDesc;
		public TextView tvStatus;
		public ViewHolder1(View view) {
			tvTitle = (TextView) view.findViewById(R.id.tv_title);
			tvTime = (TextView) view.findViewById(R.id.tv_time);
			tvMsg = (TextView) view.findViewById(R.id.tv_msg);
			tvDesc = (TextView) view.findViewById(R.id.tv_desc);
			tvStatus = (TextView) view.findViewById(R.id.tv_status);
			nivIco =( NetImageView)view.findViewById(R.id.niv_ico);
		}
	}
	@Override
	public void onClick(View view) {
		// Each of the four views registered with this listener carries its row's wrap as a tag.
		switch (view.getId()) {
			case R.id.userIcon:
			case R.id.userName:
				iconNameClick((ClubNotifyInfoWrap) view.getTag());
				break;
			case R.id.btn_refuse: {
				ClubNotifyInfoWrap item = (ClubNotifyInfoWrap) view.getTag();
				// With no listener set, agree and refuse taps do nothing.
				if (mJoinHandleListener != null) {
					mJoinHandleListener.handle(false, item);
				}
				break;
			}
			case R.id.btn_agree: {
				ClubNotifyInfoWrap item = (ClubNotifyInfoWrap) view.getTag();
				if (mJoinHandleListener != null) {
					mJoinHandleListener.handle(true, item);
				}
				break;
			}
		}
	}

	protected void iconNameClick(ClubNotifyInfoWrap item) {
		if (item == null) return;
		// A user with a non-zero userId takes priority over the club. For example, a row with no
		// user and clubID 12 opens that club's detail page, and a row with neither does nothing.
		if (item.getUser() != null && item.getUser().userId != 0) {
			long userId = item.getUser().userId;
			UIHelper.startOtherSpaceWjbaActivity(context, userId);
		} else if (item.getClub() != null && item.getClub().clubID > 0) {
			ClubInfo value = item.getClub();
			UIHelper.startClubDetail(context, value.clubID);
		}
	}
}
