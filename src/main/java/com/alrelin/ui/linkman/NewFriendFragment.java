/*
 * Shows the new-friend messages held in NewFriendMsgStore and lets the user act on each one.
 * initViews copies the store's recent contacts into arrayList, and the inner adapter holds that
 * same list, so every refresh clears and refills it and then notifies the adapter. Rows with
 * optType 1 get an active button that either opens an input dialog to send an application (type 1)
 * or posts an acceptance (type 2). On success the store status is updated, the list reloaded and
 * the activity result set. Long-pressing a row whose optType is not 1 offers deletion.
 */
package com.alrelin.ui.linkman;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.chat.store.NewFriendMsgBean;
import com.alrelin.api.chat.store.NewFriendMsgStore;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.user.AddFriendApplyRequest;
import com.alrelin.api.http.request.user.CheckFriendApplyRequest;
import com.alrelin.base.WJBaseRxFragment;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 新的朋友界面
 */
public class NewFriendFragment extends WJBaseRxFragment {


	private ListView listView;
	private FollowAdapter adapter;
	/**
	 * Shared by reference with FollowAdapter; getView casts every element to NewFriendMsgBean.
	 */
	private ArrayList<Object> arrayList = new ArrayList<Object>();
	private WJProgressDialog progressDlg;
	/**
	 * Maps the user id of each in-flight acceptance to its optRef; created lazily on first use,
	 * and the progress dialog is dismissed only once it is empty.
	 */
	private HashMap<Long, String> postingRequest;


	@Override
	protected void onLazyLoad() {


	}

	@Override
	protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_new_friend, container, false);

		listView = (ListView) view.findViewById(R.id.list);

		// Filled before the adapter is built so the first layout already shows stored messages.
		arrayList.addAll(NewFriendMsgStore.shareInstance().getRecentContacts());
		adapter = new FollowAdapter(getContext(), arrayList);
		listView.setAdapter(adapter);
		// The adapter's request methods call progressDlg, so they rely on initViews having run
		// first.
		progressDlg = new WJProgressDialog(getActivity());
		return view;
	}



	public class FollowAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private Context context;
		protected ArrayList<Object> arrayList;

		public FollowAdapter(Context context, ArrayList<Object> arrayList) {
			this.context = context;
			this.inflater = LayoutInflater.from(context);
			this.arrayList = arrayList;

		}

		@Override
		public int getCount() {
			return arrayList.size();

		}

		@Override
		public Object getItem(int position) {
			return arrayList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id is just the position, so it does not stay with a message across reloads or
			// deletions.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.linkman_item_new_friend, null);
				holder.iv_avatar = (NetImageView) convertView.findViewById(R.id.iv_avatar);
				holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				holder.tv_apply_info = (TextView) convertView.findViewById(R.id.tv_apply_info);
				holder.tv_from_info = (TextView) convertView.findViewById(R.id.tv_from_info);
				holder.tv_agree = (TextView) convertView.findViewById(R.id.tv_agree);
				// The layout's original button style is kept so a recycled row greyed out by
				// optType 2 can be restored when it later binds an optType 1 message.
				holder.agreeBackground = holder.tv_agree.getBackground();
				holder.agreeTextColors = holder.tv_agree.getTextColors();
				holder.tv_agreed = (TextView) convertView.findViewById(R.id.tv_agreed);
				convertView.setTag(holder);
			}
			final NewFriendMsgBean info = (NewFriendMsgBean) arrayList.get(position);
			holder.iv_avatar.load160X160Image(info.getAvater(), 10);
			// Listeners are rebound on every call because a recycled row may now show a different
			// message.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					UIHelper.startOtherSpaceWjbaActivity(context, info.getUserId());
				}
			});
			convertView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (info.getOptType() != 1) {
						onDeleteNewFriend(info);
						return true;
					}
					// Rows still awaiting action are not consumed, so they cannot be deleted by
					// long press.
					return false;
				}
			});

			holder.tv_name.setText(info.getNick());
			holder.tv_apply_info.setText(info.getMsg_1());
			holder.tv_from_info.setText(info.getMsg_2());
			if (info.getOptType() == 1) {
				holder.tv_agree.setVisibility(View.VISIBLE);
				holder.tv_agree.setBackgroundDrawable(holder.agreeBackground);
				holder.tv_agree.setTextColor(holder.agreeTextColors);
				holder.tv_agree.setText(info.getOptText());
				holder.tv_agree.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// optType is read again at click time, so the button does nothing once the
						// message is in state 0 or 2; a type other than 1 or 2 also does nothing.
						if (info.getOptType() != 2 && info.getOptType() != 0) {
							if (info.type == 1) {
								addFriendDialog(info);
							} else if (info.type == 2) {
								contactFriendPassReq(info.getUserId(), info.getOptRef());
							}
						}
					}
				});
				holder.tv_agreed.setVisibility(View.GONE);
			} else if (info.getOptType() == 0) {
				// Clears the listener a recycled optType 1 row may have left on the hidden button.
				holder.tv_agree.setOnClickListener(null);
				holder.tv_agree.setVisibility(View.GONE);

				holder.tv_agreed.setText(info.getOptText());
				holder.tv_agreed.setVisibility(View.VISIBLE);

			} else if (info.getOptType() == 2) {

				holder.tv_agree.setOnClickListener(null);
				holder.tv_agree.setVisibility(View.VISIBLE);
				holder.tv_agreed.setVisibility(View.GONE);
				holder.tv_agree.setText(info.getOptText());
				// This grey style replaces the one captured in the holder, which is why the
				// optType 1 branch restores it.
				holder.tv_agree.setBackgroundResource(R.drawable.bg_1radius_e5e5e5_fill_f7f7f7);
				holder.tv_agree.setTextColor(getResources().getColor(R.color.color_8e8e8e));
			}
			return convertView;
		}


		/**
		 * Sends an acceptance for one user, guarding against duplicates: if that user already has
		 * a request in flight, it only reshows the dialog and returns. The map entry is removed on
		 * both outcomes, and the dialog closes only when no request remains. With two users
		 * pending, the first reply keeps the dialog up until the second arrives.
		 */
		private void contactFriendPassReq(final long userID, String optRef) {
			if (postingRequest == null)
				postingRequest = new HashMap<>(3);

			if (postingRequest.containsKey(userID)) {
				progressDlg.show();
				return;
			}
			postingRequest.put(userID, optRef);
			CheckFriendApplyRequest request = new CheckFriendApplyRequest();
			// The id goes as a decimal string, so 42 becomes "42".
			request.userIds = userID + "";
			request.action = 1;
			request.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
				@Override
				public void onFailure(BaseResponse response) {
					UIHelper.ToastErrorMessage(context, response.getError_msg());
					postingRequest.remove(userID);
					if (postingRequest.size() == 0)
						progressDlg.dismiss();
				}

				@Override
				public void onSuccess(BaseResponse response) {
					postingRequest.remove(userID);
					if (postingRequest.size() == 0)
						progressDlg.dismiss();
					if (response.getStatus() == 1) {
						// The store is updated before the reload so the refilled list reflects the
						// new status.
						NewFriendMsgStore.shareInstance().updateMsgStatus(0, userID);
						arrayList.clear();
						arrayList.addAll(NewFriendMsgStore.shareInstance().getRecentContacts());
						FollowAdapter.this.notifyDataSetChanged();
						if (getActivity() != null) {
							// The result code is set only while the fragment is still attached to
							// an activity.
							getActivity().setResult(2305);
						}
					} else {
						UIHelper.ToastErrorMessage(context, response.getError_msg());
					}
				}
			});
			progressDlg.show();
			request.execute();
		}

		/**
		 * Asks for an application text in an input dialog and sends whatever value the dialog
		 * reports when its send event fires.
		 */
		private void addFriendDialog(final NewFriendMsgBean info) {

			PopupInputDialogWidget inputDlgWidget = new PopupInputDialogWidget(getActivity(), 30);
			inputDlgWidget.setTitle(R.string.add_friend_title);
			inputDlgWidget.setMessage(R.string.add_friend_tips);
			inputDlgWidget.setEventText(R.string.send);
			inputDlgWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
				@Override
				public void onEventClick(PopupObject po) {
					addFriendRequest(info.getUserId(), po.getValue());
				}
			});
			inputDlgWidget.showPopupWindow();
		}

		/**
		 * Posts a friend application with the given text. There is no duplicate guard here; the
		 * progress dialog opens in onStart and is closed on both outcomes if still showing. On
		 * status 1 the store entry is set to 2 and the list reloaded, as in contactFriendPassReq.
		 */
		private void addFriendRequest(final long userId, String applyText) {

			AddFriendApplyRequest request = new AddFriendApplyRequest();
			request.userIds = userId + "";
			request.applyText = applyText;
			request.setOnResponseListener(new OnResponseListener() {

				@Override
				public void onStart(BaseResponse response) {
					progressDlg.show();
				}

				@Override
				public void onFailure(BaseResponse response) {
					if (progressDlg.isShowing()) {
						progressDlg.dismiss();
					}
					UIHelper.ToastErrorRequestMessage(getContext(), response);

				}

				@Override
				public void onSuccess(BaseResponse response) {
					if (response.getStatus() == 1) {
						NewFriendMsgStore.shareInstance().updateMsgStatus(2, userId);
						arrayList.clear();
						arrayList.addAll(NewFriendMsgStore.shareInstance().getRecentContacts());
						FollowAdapter.this.notifyDataSetChanged();
						if (getActivity() != null) {
							getActivity().setResult(2305);
						}
						UIHelper.ToastGoodMessage(getContext(), R.string.add_friend_request_send_success);
					} else {
						UIHelper.ToastErrorRequestMessage(getContext(), response);
					}
					if (progressDlg.isShowing()) {
						progressDlg.dismiss();
					}
				}
			});
			request.executePost();

		}

		/**
		 * Caches the row's views together with the button's original background and text colors.
		 */
		public class ViewHolder {
			public NetImageView iv_avatar;
			public TextView tv_name;
			public TextView tv_apply_info;
			public TextView tv_from_info;
			public TextView tv_agree;
			public TextView tv_agreed;
			public Drawable agreeBackground;
			public ColorStateList agreeTextColors;
		}
	}

	/**
	 * Confirms first; on confirmation the message is removed from the store by user id, then from
	 * the list, then the adapter is notified.
	 */
	public void onDeleteNewFriend(final NewFriendMsgBean info) {
		PopupDialogWidget popupDialogWidget = new PopupDialogWidget(getActivity());
		popupDialogWidget.setMessage(R.string.action_delete_moment_msg);
		popupDialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			@Override
			public void onEventClick(PopupObject po) {
				NewFriendMsgStore.shareInstance().removeByUserId(info.getUserId());
				removeItem(info);
				adapter.notifyDataSetChanged();
			}
		});
		popupDialogWidget.showPopupWindow();
	}

	/**
	 * Does not notify the adapter, so callers must do so. ArrayList.remove(Object) drops only the
	 * first element equal to msgBean, and a null bean is ignored.
	 */
	public void removeItem(NewFriendMsgBean msgBean) {
		if (msgBean == null) {
			return;
		}
		arrayList.remove(msgBean);
	}

}
