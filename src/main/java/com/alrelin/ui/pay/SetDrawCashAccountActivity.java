/*
 * Lets the user pick or set up a cash-withdrawal account from lists passed in the launching
 * Intent, and delete bound accounts. onCreate reads the bound and unbound lists, checkMode picks a
 * mode, and a switch (repeated in reFreshObjectList) flattens them into mObjectList, where Integer
 * markers act as section headers before each group. AccountAdapter renders that flat list and
 * records each row's position in its holder so the shared click and long-click listeners can find
 * the item. Tapping a bound account returns it as the result, and tapping an unbound one opens an
 * input screen whose result is forwarded. Long-pressing a bound account leads through two popups
 * to a delete request, after which the list is rebuilt.
 */
package com.alrelin.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.cache.ImageLoaderCache;
import com.alrelin.api.data.pay.BindListInfo;
import com.alrelin.api.data.pay.UnbindListInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.pay.DrawCashAccountDeleteRequest;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidgetNew;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SetDrawCashAccountActivity extends WJBaseActivity {

	/**
	 * The mode decides the shape of mObjectList: with bound accounts it gets two header markers,
	 * and without them it holds only the unbound entries.
	 */
	private final int MODE_BINDED = 1;
	private final int MODE_UNBINDED = 0;
	private int curMode = MODE_UNBINDED;

	private ListView mListView;
	private List<UnbindListInfo> mUnbindEntities;
	private List<BindListInfo> mBindEntities;
	private List<Object> mObjectList;//如果绑定账号存在，有标题栏和账号栏
	private AccountAdapter mAdapter;

	private String personName;
	private PopupListDialogWidgetNew mListDialogWidgetNew;//长按删除
	@Override

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_pay_account);
		// Both lists arrive as parcelable array lists; the bound one may be null, which checkMode
		// treats as having none.
		mBindEntities = getIntent().getParcelableArrayListExtra("bindentity");
		mUnbindEntities = getIntent().getParcelableArrayListExtra("unbindentity");
		personName = getIntent().getStringExtra("real_name");

		// Without the unbound list nothing else is set up: the list view gets no adapter and the
		// delete popup is never built.
		if(mUnbindEntities == null){
			return;
		}
		mListView = (ListView) findViewById(R.id.account_list);

		initTitle();
		checkMode();
		mObjectList = new ArrayList<>();
		// Example: 2 bound and 3 unbound accounts give [1, B0, B1, 1, U0, U1, U2], so bound
		// account i sits at position i + 1; with no bound accounts the list is just the unbound
		// entries.
		switch (curMode) {
			case MODE_UNBINDED:
				mObjectList.addAll(mUnbindEntities);
				break;
			case MODE_BINDED:
				// The Integer's value is never read; the adapter only checks that the item is an
				// Integer and uses its position to pick the header text.
				mObjectList.add(MODE_BINDED);
				for(BindListInfo info : mBindEntities){
					mObjectList.add(info);
				}
				mObjectList.add(MODE_BINDED);
				for(UnbindListInfo info : mUnbindEntities){
					mObjectList.add(info);
				}
				break;

			default:
				break;
		}

		// A single-item menu shown on long-press; showDeletePopup attaches a new listener to it
		// each time.
		mListDialogWidgetNew = new PopupListDialogWidgetNew.Builder(this).addItem(getString(R.string.delete)).build();
		mAdapter = new AccountAdapter();
		mListView.setAdapter(mAdapter);
		
	}
	
	private void initTitle(){

		setTitle(R.string.activity_set_pay_account_title);
		immersiveActionBar.setDisplayHomeAsUp();

	}

	/**
	 * A null or empty bound list means unbinded mode, and any bound entry means binded mode; the
	 * header layout built in onCreate and reFreshObjectList depends on this.
	 */
	private void checkMode(){
		if(mBindEntities == null||mBindEntities.size() <= 0){
			curMode = MODE_UNBINDED;
			return;
		}

		if(mBindEntities.size() > 0){
			curMode = MODE_BINDED;
		}

	}

	private void showDeletePopup(final int position){

		// The listener is replaced on every long-press so the captured position is that of the row
		// just pressed.
		mListDialogWidgetNew.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			@Override
			public void onEventClick(PopupObject obj) {

				if(obj.getWhat() == 0){
					showSureToDelete(position);
				}

			}
		});
		mListDialogWidgetNew.showPopupWindow();

	}

	/**
	 * A null argument closes the screen with no result set; otherwise the chosen bound account
	 * goes back under the extra selectedBindEntity with result code 101, cast to Serializable for
	 * putExtra.
	 */
	private void actionfinish(BindListInfo bindListInfo){

		if(bindListInfo == null){
			finish();
		}else{
			Intent intent = new Intent();
			intent.putExtra("selectedBindEntity", (Serializable) bindListInfo);
			setResult(101, intent);
			finish();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 120 with result 110 is handled: its data is passed up unchanged with
		// result code 111, and this screen closes too.
		if(requestCode == 120 && resultCode == 110){
			setResult(111, data);
			finish();
		}

	}

	private void showSureToDelete(final int position){

		final PopupDialogWidget dialogWidget = new PopupDialogWidget(this);
		dialogWidget.setTitle(R.string.remind);
		dialogWidget.setMessage(R.string.sure_to_del_account);
		dialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			@Override
			public void onEventClick(PopupObject obj) {

					deleteAccountReq(position);

			}
		});
		dialogWidget.showPopupWindow();

	}

	private void deleteAccountReq(final int position){

		// Only bound accounts are deleted; a header marker or unbound entry at that position makes
		// this a no-op. The request carries the account's accountID.
		if(mObjectList.get(position) instanceof BindListInfo){
			BindListInfo info = (BindListInfo) mObjectList.get(position);
			DrawCashAccountDeleteRequest request = new DrawCashAccountDeleteRequest(info.accountID);
			request.setOnResponseListener(new OnResponseListener(){
				@Override
				public void onStart(BaseResponse response) {

				}
				@Override
				public void onSuccess(BaseResponse response) {
						// Status 1 is the only success; any other status, like onFailure, shows
						// the response's error message and leaves the lists untouched.
						if(response.getStatus() == 1){
							UIHelper.ToastGoodMessage(SetDrawCashAccountActivity.this, R.string.msg_delete_success);
							BindListInfo tmpInfo = (BindListInfo) mObjectList.remove(position);
							// position - 1 maps the list position to the index in mBindEntities,
							// because a header marker occupies position 0. For example, deleting
							// position 2 in [1, B0, B1, 1, U0] removes mBindEntities index 1,
							// which is B1. The same index is posted on the bus.
							BusProvider.getDefault().post(new BusEvent.PayAccountEvent(position-1));
							mBindEntities.remove(position - 1);
							// Rebuilding from mBindEntities re-derives the mode, so removing the
							// last bound account drops both headers and leaves only unbound
							// entries.
							reFreshObjectList();
							mAdapter.notifyDataSetChanged();
						}else{
							UIHelper.ToastErrorMessage(SetDrawCashAccountActivity.this, response.getError_msg());
						}
				}

				@Override
				public void onFailure(BaseResponse response) {
					UIHelper.ToastErrorMessage(SetDrawCashAccountActivity.this, response.getError_msg());
				}
			});
			request.execute(true);
		}

	}

	/**
	 * Clears and refills mObjectList in place, creating it only when null. The adapter reads
	 * mObjectList on each call, so it sees the new contents after notifyDataSetChanged.
	 */
	private void reFreshObjectList(){

		if(mObjectList == null){
			mObjectList = new ArrayList<>();
		}else{
			mObjectList.clear();
		}

		checkMode();
		switch (curMode) {
			case MODE_UNBINDED:
				mObjectList.addAll(mUnbindEntities);
				break;
			case MODE_BINDED:
				mObjectList.add(MODE_BINDED);
				for(BindListInfo info : mBindEntities){
					mObjectList.add(info);
				}
				mObjectList.add(MODE_BINDED);
				for(UnbindListInfo info : mUnbindEntities){
					mObjectList.add(info);
				}
				break;

			default:
				break;
		}

	}

	/**
	 * Renders mObjectList with two view types, so a recycled header view is never reused for an
	 * account row or the reverse.
	 */
	class AccountAdapter extends BaseAdapter{

		int TYPE_TITLE = 0;
		int TYPE_CONTENT = 1;

		@Override
		public int getItemViewType(int position) {

			// Integers are the header markers added in binded mode; everything else is an account
			// entry.
			if(getItem(position) instanceof Integer){
				return TYPE_TITLE;
			}else{
				return TYPE_CONTENT;
			}

		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getCount() {
			return mObjectList.size();
		}

		@Override
		public Object getItem(int position) {
			return mObjectList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			int type = getItemViewType(position);
			if(type == TYPE_TITLE){
				TitleViewHolder holder;
				if(convertView == null){
					holder = new TitleViewHolder();
					convertView = LayoutInflater.from(SetDrawCashAccountActivity.this).inflate(R.layout.item_account_title, parent, false);
					holder.title = (TextView) convertView.findViewById(R.id.account_title);
					convertView.setTag(holder);
				}else{
					holder = (TitleViewHolder) convertView.getTag();
				}

				// The first header is always at position 0, above the bound accounts; the only
				// other header precedes the unbound accounts.
				if(position == 0){
					holder.title.setText(R.string.account_title_has_setted);
				}else{
					holder.title.setText(R.string.account_title_select_other);
				}

			}else if(type == TYPE_CONTENT){
				ItemViewHolder holder;
				if(convertView == null){
					holder = new ItemViewHolder();
					convertView = LayoutInflater.from(SetDrawCashAccountActivity.this).inflate(R.layout.item_account_bank, parent, false);
					holder.mIcon = (CircleImageView) convertView.findViewById(R.id.bank_icon);
					holder.mBankName = (TextView) convertView.findViewById(R.id.bank_name);
					holder.mAccountNum = (TextView) convertView.findViewById(R.id.bank_account);
					convertView.setTag(holder);
				}else{
					holder = (ItemViewHolder) convertView.getTag();
				}
				// Listeners are cleared first because a recycled row may still carry a bound
				// account's long-click listener. Only bound rows get it back, so unbound rows
				// cannot be long-pressed for deletion.
				convertView.setOnClickListener(null);
				convertView.setOnLongClickListener(null);
				if(getItem(position) instanceof BindListInfo){
					BindListInfo info = (BindListInfo) getItem(position);
					ImageLoaderCache.getInstance().loaderImage(holder.mIcon, info.accountSmallPic);
					holder.mBankName.setText(info.accountName);
					holder.mAccountNum.setText(info.accountNo);
					holder.type = info.type;
					convertView.setOnLongClickListener(onItemLongClickListener);
				}

				if(getItem(position) instanceof UnbindListInfo){
					UnbindListInfo info = (UnbindListInfo) getItem(position);
					ImageLoaderCache.getInstance().loaderImage(holder.mIcon, info.accountSmallPic);
					holder.mBankName.setText(info.accountName);
					// Unbound entries have no account number, so the text is blanked rather than
					// left showing a recycled row's value.
					holder.mAccountNum.setText("");
					holder.type = info.type;
				}

				// Stored so the shared listeners, which receive only the view, can map it back to
				// its mObjectList entry.
				holder.position = position;
				convertView.setOnClickListener(onItemClickListener);
			}

			return convertView;
		}

		private View.OnLongClickListener onItemLongClickListener = new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {

				/** 账号 */
				if(v.getTag() instanceof ItemViewHolder){
					final int position = ((ItemViewHolder) v.getTag()).position;
					showDeletePopup(position);
				}
				// Returning true consumes the long press, so the click listener does not also
				// fire.
				return true;

			}
		};

		private View.OnClickListener onItemClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(v.getTag() instanceof ItemViewHolder){

					/** 账号 */
					final int position = ((ItemViewHolder) v.getTag()).position;
					// A bound account is returned directly; an unbound one opens an input screen
					// chosen by its type, and other type values do nothing.
					if(mObjectList.get(position) instanceof BindListInfo){
						actionfinish((BindListInfo) mObjectList.get(position));
					}else if(mObjectList.get(position) instanceof UnbindListInfo){
						switch (((UnbindListInfo) mObjectList.get(position)).type) {
							case 0://支付宝
								UIHelper.startInputAliAccountActivity(SetDrawCashAccountActivity.this, personName, (UnbindListInfo) mObjectList.get(position));
								break;
							case 1://银行卡
								UIHelper.startInputBankAccountActivity(SetDrawCashAccountActivity.this, personName,(UnbindListInfo) mObjectList.get(position));
								break;
							default:
								break;
						}
					}

				}
			}
		};

		/**
		 * position is rewritten on every getView call, so it always matches the row the view
		 * currently shows.
		 */
		class ItemViewHolder{
			public CircleImageView mIcon;
			public TextView mBankName;
			public TextView mAccountNum;
			public int position;
			public int type;
		}
		
		class TitleViewHolder{
			public TextView title;
		}

	}

}
