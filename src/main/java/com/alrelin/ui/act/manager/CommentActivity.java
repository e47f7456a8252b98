/*
 * Shows the comments of one activity in a pull-to-refresh list, 8 per page, with a placeholder
 * when there are none. The inherited base activity fills arrayList from ActCommentListRequest
 * responses, and onSuccess then switches between the list and the placeholder. Tapping a comment
 * written by the logged-in user opens a confirmation popup; confirming sends DeleteCommentRequest,
 * and after the response the list reloads.
 */
package com.alrelin.ui.act.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActCommentInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.act.ActCommentListRequest;
import com.alrelin.api.http.request.act.DeleteCommentRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import java.util.ArrayList;

public class CommentActivity extends WJBaseTableActivity {
	private CommentAdapter adapter;
	/**
	 * 0 stands for a missing intent extra; onCreate closes the screen in that case.
	 */
	private long activityId = 0;
	private ActCommentListRequest req = new ActCommentListRequest();
	/** 空白显示 **/
	private View empty;
	private TextView tvTips;
	private WJProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		progressDialog = new WJProgressDialog(this);
		setContentView(R.layout.activity_navigation_pulllist);
		// 设置标题为普通模式
		immersiveActionBar.setDisplayHomeAsUp();
		setTitleView(R.string.comment);
		Intent i = getIntent();
		if (i != null) {
			activityId = i.getLongExtra("activityId", 0);
		}
		if (activityId == 0) {
			finish();
			// Returning here skips binding the list and sending a request without a valid
			// activity.
			return;
		}

		empty = findViewById(R.id.empty);
		tvTips = (TextView) findViewById(R.id.tv_tips);
		tvTips.setText(R.string.no_comment);

		req.setActivity_id(activityId);
		req.setOnResponseListener(this);
		// The adapter shares the inherited arrayList, so the rows the base class adds appear
		// directly.
		adapter = new CommentAdapter(this, activityId, arrayList);
		super.bindPullListViewControl(R.id.lvRefresh, adapter);
		listView.manualRefresh();

	}

	@Override
	public void reload() {
		req.setStart(0);
		// The page size is set only here; loadmore keeps it and changes only the offset.
		req.setCount(8);
		req.execute();
	}

	@Override
	public void loadmore() {
		// The offset is the number of rows already loaded, e.g. after two pages of 8 the next
		// request starts at 16.
		req.setStart(arrayList.size());
		req.execute();
	}
	@Override
	public void onSuccess(BaseResponse response) {
		// The base class updates arrayList first, so the emptiness check below sees the new data.
		super.onSuccess(response);
		// 列表为空时显示空白提示
		if (arrayList.size() == 0) {
			// The placeholder and the list are shown one at a time, so exactly one of them is
			// visible.
			empty.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.VISIBLE);
			empty.setVisibility(View.GONE);
		}
	}

	@Override
	public void OnItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	}

	public class CommentAdapter extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private ArrayList<Object> arrayList;
		private long activityId;

		public CommentAdapter(Context context, long activityId, ArrayList<Object> arrayList) {
			this.context = context;
			this.inflater = LayoutInflater.from(context);
			this.arrayList = arrayList;
			this.activityId = activityId;
		}

		public int getCount() {
			return arrayList.size();
		}

		public Object getItem(int arg0) {
			return arrayList.get(arg0);
		}

		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder vh;
			if (convertView == null) {
				vh = new ViewHolder();
			} else {
				vh = (ViewHolder) convertView.getTag();
			}

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.act_item_comment_person_view, null);
				vh.iv_avatar = (NetImageView) convertView.findViewById(R.id.iv_avatar);
				vh.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				vh.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
				vh.tv_content = (TextView) convertView.findViewById(R.id.tv_content);

				convertView.setTag(vh);
			}
			final ActCommentInfo info = (ActCommentInfo) arrayList.get(position);
			vh.tv_name.setText(info.nick);
			vh.tv_time.setText(DateTimeUtils.timeT5(info.createTime));
			vh.tv_content.setText(info.content);
			vh.iv_avatar.load160X160Image(info.avatar, 10);

			// A new listener is set on every bind, so a recycled row always acts on the comment it
			// currently shows.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showpopup(info);
				}
			});

			return convertView;
		}

		private void deleteComment(ActCommentInfo info) {
			DeleteCommentRequest req = new DeleteCommentRequest();
			req.setActivity_id(activityId);
			req.setComment_id(info.commentID);
			req.setOnResponseListener(new OnResponseListener.Default(CommentActivity.this) {
				@Override
				public void onFailure(BaseResponse response) {
					super.onFailure(response);
					// Shows the server's error text after the default failure handling.
					UIHelper.ToastErrorMessage(CommentAdapter.this.context, response.getError_msg());
				}

				@Override
				public void onSuccess(BaseResponse response) {
					super.onSuccess(response);
					if (response.getStatus() == 1) {
						UIHelper.ToastGoodMessage(CommentAdapter.this.context, R.string.msg_delete_success);
					} else {
						UIHelper.ToastErrorMessage(CommentAdapter.this.context, response.getError_msg());
					}
					// Reloads after every success response, including a non-1 status, so the list
					// matches the server.
					listView.manualRefresh();
				}
			});
			req.execute(true);
		}

		private void showpopup(final ActCommentInfo info) {
			// 你只能删除自己的评论
			if (info.userID == WJSession.sharedWJSession().getUserid()) {
				// The cast holds because the adapter is built with the activity itself as its
				// context.
				PopupDialogWidget widget = new PopupDialogWidget((Activity) context);

				widget.setMessage(R.string.sure_to_delete);
				widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

					@Override
					public void onEventClick(PopupObject object) {
						deleteComment(info);
					}
				});
				widget.showPopupWindow();
			}
		}

		class ViewHolder {
			public NetImageView iv_avatar;
			public TextView tv_name;
			public TextView tv_time;
			public TextView tv_content;
		}

	}
}
