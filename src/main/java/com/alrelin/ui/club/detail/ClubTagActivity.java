/*
 * Lets the user pick at most three club tags from a server-loaded list and then either return them
 * or save them to the club. onCreate reads the club and any preselected tags from the intent, then
 * requests the tag list. Taps toggle each tag's select flag and keep mTags in step, and the
 * adapter draws from those flags. mTags is the selection that the save button, the back button and
 * the add-tag result all read. Saving either returns a copy of mTags directly or posts a club edit
 * and returns the features from that request.
 */
package com.alrelin.ui.club.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.common.Tag;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.club.ClubEditRequest;
import com.alrelin.api.http.request.userinfo.TagListRequest;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.adapter.WJBaseAdapter;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import java.util.ArrayList;
import java.util.List;

public class ClubTagActivity extends WJBaseActivity implements View.OnClickListener {

	/**
	 * Checked on tap and on the add-tag result: once three tags are chosen, a further choice shows
	 * a toast instead of being added.
	 */
	private static final int CHOICE_COUNT_MAX = 3;

	public static final String EXTRA_TAGS = "tags";

	private ListView listSport;
	private TextView btnAddTag;

	private SportAdapter mSportAdapter;

	private ArrayList<Tag> preSelectTags;
	/**
	 * Selected tags in the order they were picked; these are the same objects whose select flag
	 * the adapter draws.
	 */
	private List<Tag> mTags = new ArrayList<>();

	private ClubEditRequest mEditRequest;
	private ClubInfo clubInfo;
	private int from;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tag_list);
		initTitleView();
		initView();
		initEvents();

		// Without a club there is nothing to edit, so the screen closes before any request is
		// sent.
		clubInfo = (ClubInfo) getIntent().getSerializableExtra("clubInfo");
		if (clubInfo == null) {
			finish();
			return;
		}

		preSelectTags = getIntent().getParcelableArrayListExtra(EXTRA_TAGS);
		// Preselected tags are flagged and counted in mTags at once, so the limit already applies
		// before the list loads.
		if (preSelectTags != null && preSelectTags.size() > 0) {
			for (Tag tag : preSelectTags) {
				tag.select = true;
			}
			mTags.addAll(preSelectTags);
		}
		from = getIntent().getIntExtra("from", 0);

		mTagListRequest.setOnResponseListener(this);
		mTagListRequest.requestType = 1;
		// The request type routes the reply to the list branch of onSuccess.
		mTagListRequest.setRequestType(sREQUEST_LIST);
		mTagListRequest.setSelectTags(preSelectTags);
		mTagListRequest.execute(true);
		addRequest(mTagListRequest);
	}

	private void initView() {
		btnAddTag = (TextView) findViewById(R.id.btn_add_tag);
		listSport = (ListView) findViewById(R.id.list_sport);

		btnAddTag.setHint(R.string.action_add_my_own_tag);

		// Starts with no data; the list response fills it.
		mSportAdapter = new SportAdapter(this, null);
		listSport.setAdapter(mSportAdapter);
	}

	private void initTitleView() {
		immersiveActionBar.setDisplayHomeAsUp(this);
		immersiveActionBar.setTitleBar(R.string.club_major);
		immersiveActionBar.setRightBtn(R.string.save, this);
	}

	private TagListRequest mTagListRequest = new TagListRequest();

	private static final int sREQUEST_TAG = 1;
	/**
	 * These codes let onSuccess tell which request answered.
	 */
	private static final int sREQUEST_LIST = 2;
	private static final int sREQUEST_SAVE = 3;

	private void initEvents() {
		btnAddTag.setOnClickListener(this);
		listSport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Tag info = mSportAdapter.getItem(position);
				// A selected tag is removed from mTags by matching id rather than by reference.
				// Example: with three chosen, tapping a fourth only shows the toast, while tapping
				// a chosen one drops the count to two.
				if (info.select) {
					info.select = false;
					for (Tag tag : mTags) {
						if (tag.id == info.id) {
							// The break right after remove stops the loop before it can continue
							// over the changed list.
							mTags.remove(tag);
							break;
						}
					}
				} else if (mTags.size() >= CHOICE_COUNT_MAX) {
					UIHelper.ToastErrorMessage(ClubTagActivity.this, R.string.msg_club_major_max);
				} else {
					info.select = true;
					mTags.add(info);
				}
				mSportAdapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void onSuccess(BaseResponse response) {
		super.onSuccess(response);
		// Any status other than 1 shows the server message and leaves the screen unchanged.
		if (response.getStatus() != 1) {
			UIHelper.ToastErrorMessage(this, response.getError_msg());
			return;
		}

		switch (response.getRequestType()) {
			case sREQUEST_LIST:
				// The save button is highlighted only after the list has loaded.
				immersiveActionBar.setHighLightRightBtn(R.string.save, this);
				ArrayList<Tag> datas = (ArrayList<Tag>) response.getData();
				mSportAdapter.addDatas(datas);
				mSportAdapter.notifyDataSetChanged();
				break;
			case sREQUEST_SAVE:
				// The save reply returns the features held by the edit request with result code
				// 777, then closes.
				if (mEditRequest.getInfo() == null) {
					return;
				}
				ArrayList<Tag> features = mEditRequest.getInfo().features;
				Intent intent = new Intent();
				intent.putParcelableArrayListExtra("features", features);
				setResult(777, intent);
				finish();
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (Activity.RESULT_OK == resultCode) {
			// Only the first returned tag is used. It is always inserted at the top of the list,
			// but it is flagged and added to mTags only while under the limit; otherwise it shows
			// unselected.
			ArrayList<Tag> tagList = data.getParcelableArrayListExtra(EXTRA_TAGS);
			Tag tag = tagList.get(0);

			if (mTags.size() < CHOICE_COUNT_MAX) {
				tag.select = true;
				mTags.add(tag);
			} else {
				UIHelper.ToastErrorMessage(this, R.string.msg_club_major_max);
			}
			//显示
			List<Tag> tagList1 = mSportAdapter.getDatas();
			tagList1.add(0, tag);
			mSportAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_btn:
				onBackPressed();
				break;

			case R.id.btn_add_tag:
				UIHelper.startClubAddTag(this, 1, 4);
				break;
			case R.id.right_btn:
				// An empty selection cannot be saved.
				if (mTags.size() == 0) {
					UIHelper.ToastErrorMessage(this, R.string.please_select_club_tag);
					return;
				}

				// When from is 1, the selection goes back to the caller with no network call; any
				// other value saves through saveTags.
				if (from == 1) {
					ArrayList<Tag> features = new ArrayList<>(mTags);
					Intent intent = new Intent();
					intent.putParcelableArrayListExtra("features", features);
					setResult(777, intent);
					finish();
				} else {
					saveTags();
				}

				break;
		}
	}

	private void saveTags() {
		// The edit request is created once and reused, and a repeated save cancels the pending
		// post before sending again.
		if (mEditRequest == null) {
			mEditRequest = new ClubEditRequest();
			mEditRequest.setOnResponseListener(this);
			mEditRequest.setRequestType(sREQUEST_SAVE);
			addRequest(mEditRequest);
		} else {
			mEditRequest.cancel();
		}

		// A copy, so later taps do not change the features being posted.
		clubInfo.features = new ArrayList<>(mTags);

		mEditRequest.setInfo(clubInfo);
		mEditRequest.executePost(true);
	}

	@Override
	public void onBackPressed() {
		// With nothing selected, back leaves at once; otherwise a dialog asks first, and its event
		// button closes without saving.
		if (mTags.size() == 0) {
			super.onBackPressed();
			return;
		}
		PopupDialogWidget dialogWidget = new PopupDialogWidget(this);
		dialogWidget.setMessage(R.string.cancel_club_tags);
		dialogWidget.setEventText(R.string.exit);
		dialogWidget.setDoubleEventText(R.string.cancel);
		dialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			@Override
			public void onEventClick(PopupObject SelectObj) {
				finish();
			}
		});
		dialogWidget.showPopupWindow(android.R.id.content);
	}

	class SportAdapter extends WJBaseAdapter<Tag, SportViewHolder> {

		public SportAdapter(Context context, List<Tag> infs) {
			super(context, infs);
		}

		@Override
		protected int getLayoutRes() {
			return R.layout.item_simple_item_select;
		}

		@Override
		protected SportViewHolder initViewHolder(View view) {
			return new SportViewHolder(view);
		}

		@Override
		protected void bindData2View(Tag data, SportViewHolder holder, int position) {
			holder.tvItemName.setText(data.name);
			// Selected tags show the check icon and bold text.
			if (data.select) {
				holder.ivSelectIcon.setVisibility(View.VISIBLE);
				holder.tvItemName.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
			} else {
				holder.ivSelectIcon.setVisibility(View.GONE);
				holder.tvItemName.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
			}
		}
	}

	static class SportViewHolder {
		public final View itemView;
		public final TextView tvItemName;
		public final ImageView ivSelectIcon;

		public SportViewHolder(View view) {
			this.itemView = view;
			tvItemName = (TextView) view.findViewById(R.id.tv_name);
			ivSelectIcon = (ImageView) view.findViewById(R.id.iv_select_icon);
		}
	}
}
