/*
 * Binds comment rows (avatar, nickname, formatted time, comment text) and routes taps and long
 * presses to the hosting Activity. What a tap does depends on two checks: whether the context is a
 * MomentsDynamicDetailActivity or a PhotoDetailActivity, and whether the comment author's userID
 * equals the session user's id. For any other Activity, the text and row handlers do nothing, but
 * avatar and nickname taps still open screens through UIHelper. Each element of datas is cast to
 * CommentInfo when bound.
 */
package com.alrelin.ui.adapter.moments;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.moments.CommentInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.album.PhotoDetailActivity;
import com.alrelin.ui.moments.MomentsDynamicDetailActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.moments.CommentTextView;

import java.util.ArrayList;
import java.util.List;

public class MomentsDynamicDetailCommentsAdapter extends BaseAdapter {
	static class ViewHolder {
		NetImageView niv_Avatar;
		TextView tv_CommentNick;
		TextView tv_CommentTime;
		CommentTextView tv_CommentContent;
	}

	/**
	 * Shared across getView calls and reassigned on every call, so it only refers to the row
	 * currently being bound.
	 */
	private ViewHolder vh;
	private Activity context;
	private LayoutInflater inflater;
	/**
	 * Public and mutable; callers must call notifyDataSetChanged after changing it, and every
	 * element must be a CommentInfo.
	 */
	public List<Object> datas;

	public MomentsDynamicDetailCommentsAdapter(Activity context)
	{
		this.context = context;
		this.datas = new ArrayList<Object>();
		inflater = LayoutInflater.from(context);
	}

	public MomentsDynamicDetailCommentsAdapter(Activity context, List<Object> datas) {
		this.context = context;
		// Keeps the caller's list reference itself, so later changes to that list appear in this
		// adapter.
		this.datas = datas;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			vh = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_moments_dynamic_detail_comments_list,
					parent, false);
			vh.niv_Avatar = (NetImageView) convertView.findViewById(R.id.niv_avatar);
			vh.tv_CommentNick = (TextView) convertView.findViewById(R.id.tv_comment_nick);
			vh.tv_CommentTime = (TextView) convertView.findViewById(R.id.tv_comment_time);
			vh.tv_CommentContent = (CommentTextView) convertView
					.findViewById(R.id.tv_comment_content);

			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		// A non-CommentInfo element here throws ClassCastException.
		final CommentInfo info = (CommentInfo) getItem(position);

		vh.niv_Avatar.load80X80Image(info.user.avatar, 7);
		// Listeners are set again on every bind because rows are recycled; each new listener
		// captures this position's info and replaces the one from the row's previous item.
		vh.niv_Avatar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				UIHelper.startOtherSpaceWjbaActivity(context, info.user.getUserID());
			}
		});
		vh.tv_CommentNick.setText(info.user.getNick());
		vh.tv_CommentNick.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				UIHelper.startMomentsDynamicListActivity(context, info.user.getUserID());
			}
		});
		vh.tv_CommentTime.setText(DateTimeUtils.timeT5(info.createTime));
		vh.tv_CommentContent.setCommentTextOnDetail(info);
		// Tapping the text on the detail screen passes an own comment to
		// clickMyselfCommentOperation with mode 1; anyone else's comment goes to setComment.
		vh.tv_CommentContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (context instanceof MomentsDynamicDetailActivity) {
					if (info.user.userID == WJSession.sharedWJSession().getUserid()) {
						((MomentsDynamicDetailActivity) context)
								.clickMyselfCommentOperation(info, v, 1);
					} else {
						((MomentsDynamicDetailActivity) context).setComment(info);
					}
				}
			}
		});
		// Long press on the detail screen uses mode 1 for own comments and 2 for others. Returning
		// true consumes the event, so the tap handler does not also fire.
		vh.tv_CommentContent.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (context instanceof MomentsDynamicDetailActivity) {
					if (info.user.userID == WJSession.sharedWJSession().getUserid()) {
						((MomentsDynamicDetailActivity) context)
								.clickMyselfCommentOperation(info, v, 1);
					} else {
						((MomentsDynamicDetailActivity) context)
								.clickMyselfCommentOperation(info, v, 2);
					}
				}
				return true;
			}
		});
		// A row tap repeats the text-tap logic for the detail screen. On PhotoDetailActivity, an
		// own comment opens clickToShowPopupMore and other comments go to setComment.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (context instanceof MomentsDynamicDetailActivity) {
					if (info.user.userID == WJSession.sharedWJSession().getUserid()) {
						((MomentsDynamicDetailActivity) context)
								.clickMyselfCommentOperation(info, v, 1);
					} else {
						((MomentsDynamicDetailActivity) context).setComment(info);
					}
				}
				if (context instanceof PhotoDetailActivity) {
					if (info.user.userID == WJSession.sharedWJSession().getUserid()) {
						((PhotoDetailActivity) context)
								.clickToShowPopupMore(info, v);
					} else {
						((PhotoDetailActivity) context).setComment(info);
					}
				}
			}
		});
		convertView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (context instanceof MomentsDynamicDetailActivity) {
					if (info.user.userID == WJSession.sharedWJSession().getUserid()) {
						((MomentsDynamicDetailActivity) context)
								.clickMyselfCommentOperation(info, v, 1);
					} else {
						((MomentsDynamicDetailActivity) context)
								.clickMyselfCommentOperation(info, v, 2);
					}
				}

				// Unlike the tap handler, a long press here opens the popup whatever the author,
				// so another user's comment also reaches clickToShowPopupMore.
				if (context instanceof PhotoDetailActivity) {
					((PhotoDetailActivity) context)
							.clickToShowPopupMore(info,v);
				}
				return true;
			}
		});
		return convertView;
	}

}
