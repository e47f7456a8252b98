/*
 * Displays the user's clubs in a list, one listitem_club_1 row each. For every row getView looks
 * up the club's unread counters in ClubMsgCountStore and falls back to ClubNoteMsgStore when those
 * counters are empty. From the result it picks one indicator by priority: a numeric count, a
 * new-activity picture, a red dot, or the user's level icon. The adapter itself handles taps on
 * the club badge and on that picture, opening a web page from the URL kept in the view's tag; taps
 * on the whole row go to the OnItemCliker with the club and the resolved counters. setItems copies
 * the given list and refreshes, and setClubListSimpleMode decides whether the last row draws its
 * divider.
 */
package com.alrelin.ui.adapter.club;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.chat.store.ClubMsgCountStore;
import com.alrelin.api.chat.store.ClubNoteMsgStore;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.club.ClubMsgCountNotifyInfo;
import com.alrelin.api.data.common.Tag;
import com.alrelin.utils.LevelUtil;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.MedalTextView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.UnderLineRelativeLayout;
import com.alrelin.widget.flowlayout.SingleLineTagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 俱乐部列表适配器
 * 
 */
public class ClubMainListItemAdapter extends BaseAdapter implements View.OnClickListener {

	/**
	 * When true, the last row omits its bottom divider line.
	 */
	private boolean clubListSimpleMode = false;
	/**
	 * Owned by the adapter: setItems copies into it rather than keeping the caller's list, so
	 * getItems returns this internal list.
	 */
	private List<Object> items = new ArrayList<Object>();
	private LayoutInflater inflater;
	private Context context;

	private OnItemCliker onItemClicker;
	
	static class ViewHolder {
		// view holder
		public UnderLineRelativeLayout itemRootView;
		public NetImageView logo;
		public MedalTextView clubName;
		public ImageView badgeView;
		public TextView slogan;
		public ViewGroup indicatorContainer;
		public TextView tvNewsCount;// 最新消息数层
		public View redDot;
		public View containerNewActDynamic;// 最新活动
		public NetImageView ivNewActDynamic;
		public View picRedDot;
		public SingleLineTagFlowLayout clubMajor;
	}

	public ClubMainListItemAdapter(Context c) {
		inflater = LayoutInflater.from(c);
		context = c;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public ClubInfo getItem(int i) {
		// Entries are cast to ClubInfo, so setItems must only be given ClubInfo objects.
		return (ClubInfo) items.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder vh;
		if (view == null) {
			view = inflater.inflate(R.layout.listitem_club_1, viewGroup, false);
			vh = new ViewHolder();
			vh.itemRootView = view.findViewById(R.id.club_item_root);
			vh.logo = view.findViewById(R.id.logo);
			vh.clubName = view.findViewById(R.id.clubName);
			vh.slogan = view.findViewById(R.id.slogan);
			vh.indicatorContainer = view.findViewById(R.id.indicator_container);
			vh.tvNewsCount = view.findViewById(R.id.msg_unread_count);
			vh.redDot = view.findViewById(R.id.reddot);
			vh.badgeView = view.findViewById(R.id.badgeView);
			vh.containerNewActDynamic = view.findViewById(R.id.container_new_act_dymaic);
			vh.ivNewActDynamic = view.findViewById(R.id.iv_new_actDymanic);
			vh.picRedDot = view.findViewById(R.id.pic_red_dot);
			vh.clubMajor = view.findViewById(R.id.club_major);
			view.setTag(vh);
		} else {
			vh = (ViewHolder) view.getTag();
		}

		final ClubInfo info = this.getItem(i);

		ClubMsgCountNotifyInfo msgCountInfo = ClubMsgCountStore.shareInstance().findByClubId(info.clubID);
		// 若次缓存没有发圈通知或者活动通知则去发布广播 的通知缓存中获取发圈点点
		if (msgCountInfo == null || ((msgCountInfo.numCounter == 0) && (msgCountInfo.pointMaker == 0))) {
			// Reached when the first store has no entry or both its numCounter and pointMaker are
			// zero; a positive note count then replaces it with a fresh object carrying only
			// notePoint, so the row can still show a red dot. For example, numCounter 0,
			// pointMaker 0 and a note count of 2 give notePoint 2.
			int count = ClubNoteMsgStore.shareInstance().hasExist(info.clubID);
			if (count > 0) {
				msgCountInfo = new ClubMsgCountNotifyInfo();
				msgCountInfo.notePoint = count;
			}
		}

		vh.logo.load160X160Image(info.logo, 10);

		vh.clubName.setText(info.title, info.markUrl);

		// A positive resource id means the club's badge level has an icon; otherwise the badge is
		// hidden.
		int id = LevelUtil.getClubLevelResId(info.badge);
		if(id>0 ){
			vh.badgeView.setVisibility(View.VISIBLE);
			vh.badgeView.setImageResource(id);
		}else{
			vh.badgeView.setVisibility(View.GONE);
		}
		vh.badgeView.setOnClickListener(this);
		vh.badgeView.setTag(info.badgeUrl);

		// Copied into a final local so the anonymous listener captures the value resolved above,
		// including any fallback object.
		final ClubMsgCountNotifyInfo allUnReadInfo = msgCountInfo;
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onItemClicker != null) {
					onItemClicker.onItemClick(info, allUnReadInfo);
				}
			}
		});

		ArrayList<Tag> featuresList = info.features;
		vh.clubMajor.setTags(featuresList);

		// These resets clear state left by a recycled row, so the branches below only switch on
		// what this club needs; the null tag keeps a tap on the picture from opening a previous
		// club's level URL.
		vh.indicatorContainer.setVisibility(View.GONE);
		vh.slogan.setVisibility(View.GONE);
		vh.containerNewActDynamic.setVisibility(View.GONE);

		vh.ivNewActDynamic.setOnClickListener(this);
		vh.ivNewActDynamic.setTag(null);

	// The branches form a priority chain and only the first match is shown; numCounter 4 together
	// with an image shows just the count 4, with the red dot hidden.
	if (msgCountInfo != null) {
			if (msgCountInfo.numCounter > 0) {
				vh.indicatorContainer.setVisibility(View.VISIBLE);
				vh.tvNewsCount.setVisibility(View.VISIBLE);
				vh.tvNewsCount.setText(String.valueOf(msgCountInfo.numCounter));
				vh.redDot.setVisibility(View.INVISIBLE);
	
			}
			else if (StringUtils.notEmpty(msgCountInfo.image)) {
				// Reached only with numCounter at zero; the picture keeps the null tag set above,
				// so tapping it opens nothing.
				vh.containerNewActDynamic.setVisibility(View.VISIBLE);
				vh.picRedDot.setVisibility(View.VISIBLE);
				vh.ivNewActDynamic.load160X160Image(msgCountInfo.image, 5);
			}
			else if (msgCountInfo.pointMaker > 0 || msgCountInfo.notePoint > 0) {
				vh.indicatorContainer.setVisibility(View.VISIBLE);
				vh.tvNewsCount.setVisibility(View.INVISIBLE);
				vh.redDot.setVisibility(View.VISIBLE);
			}
			else if (info.userBadge >= 100 && LevelUtil.getUserLevelResId(info.userBadge) > 0) {
				// The level icon needs a userBadge of 100 or more that maps to a resource; its tag
				// holds userBadgeUrl, which onClick opens.
				vh.containerNewActDynamic.setVisibility(View.VISIBLE);
				vh.picRedDot.setVisibility(View.INVISIBLE);
				vh.ivNewActDynamic.setImageResource(LevelUtil.getUserLevelResId(info.userBadge));
				vh.ivNewActDynamic.setTag(info.userBadgeUrl);
			}

			// The slogan prefers the new-activity count, so numCounter 4 formats count_of_new_act
			// with 4; otherwise a positive validActCount is shown, and with neither the slogan
			// stays hidden.
			if (msgCountInfo.numCounter > 0) {
				vh.slogan.setVisibility(View.VISIBLE);
				vh.slogan.setText(context.getString(R.string.count_of_new_act, msgCountInfo.numCounter));
			} else {
				if (info.validActCount > 0) {
					vh.slogan.setVisibility(View.VISIBLE);
					vh.slogan.setText(context.getString(R.string.label_active_activity, info.validActCount));
				} else {
					vh.slogan.setVisibility(View.GONE);
				}
			}
		} else {
			//未查询到最新消息情况

			if (info.validActCount > 0) {
				vh.slogan.setVisibility(View.VISIBLE);
				vh.slogan.setText(context.getString(R.string.label_active_activity, info.validActCount));
			} else {
				vh.slogan.setVisibility(View.GONE);
			}
		
			// Without any counters the level icon is the only indicator that can appear.
			if (info.userBadge >= 100 && LevelUtil.getUserLevelResId(info.userBadge) > 0) {
				vh.containerNewActDynamic.setVisibility(View.VISIBLE);
				vh.picRedDot.setVisibility(View.INVISIBLE);
				vh.ivNewActDynamic.setImageResource(LevelUtil.getUserLevelResId(info.userBadge));
				vh.ivNewActDynamic.setTag(info.userBadgeUrl);
			}
		}

		// Every row but the last draws its divider; the last draws it only outside simple mode, so
		// with 5 clubs in simple mode row 4 has no line.
		if (i != (getCount() - 1)) {
			vh.itemRootView.setDrawLine(true);
		} else {
			if (clubListSimpleMode == false) {
				vh.itemRootView.setDrawLine(true);
			} else {
				vh.itemRootView.setDrawLine(false);
			}
		}
		return view;
	}

	public List<Object> getItems() {
		return items;
	}

	/**
	 * A null or empty argument leaves the adapter empty; either way the list is told to redraw.
	 */
	public void setItems(List<Object> clubs) {
		this.items.clear();
		if(clubs!=null && clubs.size()>0){
			this.items.addAll(clubs);
		}
		this.notifyDataSetChanged();
	}
	

	public void setClubListSimpleMode(boolean clubListSimpleMode) {
		this.clubListSimpleMode = clubListSimpleMode;
	}

	public OnItemCliker getOnItemClicker() {
		return onItemClicker;
	}

	public void setOnItemClicker(OnItemCliker onItemClicker) {
		this.onItemClicker = onItemClicker;
	}

	/**
	 * Shared by every row's badge and picture: the view id picks the target and the tag set in
	 * getView supplies the URL. Only the picture checks that its URL is non-empty before opening
	 * it.
	 */
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.badgeView){
			String url = (String)v.getTag();
			UIHelper.startWeb4LevelInfo(context,url);
		}else if(v.getId() == R.id.iv_new_actDymanic){
			String url = (String)v.getTag();
			if(StringUtils.notEmpty(url))
				UIHelper.startWebBrowser(context,url);
		}
	}

	/**
	 * Receives the tapped club and its counters, which are null when neither store had anything
	 * for that club.
	 */
	public interface OnItemCliker {

		public void onItemClick(ClubInfo clubInfo, ClubMsgCountNotifyInfo msgCount);
	}
}
