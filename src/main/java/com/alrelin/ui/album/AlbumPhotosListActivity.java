/*
 * Shows the photos of one album in a pull-to-refresh list and lets the user select photos and copy
 * them into another album. The status field drives the mode: 0 is browsing, 1 is selecting, and
 * updateUi applies the mode to the adapter, action bar button, pull gesture and move bar. The move
 * bar opens the album screen. onActivityResult handles request code 102 by asking for confirmation
 * in a dialog, then sends an AlbumPhotoCopyRequest built from the adapter's selected photo IDs. A
 * successful copy leaves selection mode and reloads the list.
 */
package com.alrelin.ui.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.alrelin.R;
import com.alrelin.api.data.album.AlbumInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.album.AlbumPhotoCopyRequest;
import com.alrelin.api.http.request.album.AlbumPhotoListRequest;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.popup.BaseDoubleEventPopup;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

public class AlbumPhotosListActivity extends WJBaseTableActivity implements
		MyAlbumPhotosListAdapter.OnSelectedPhothListener {

	/**
	 * The list's paging request, whose responses reach this activity's onSuccess.
	 */
	private AlbumPhotoListRequest req = new AlbumPhotoListRequest();
	private AlbumInfo info = null;
	private MyAlbumPhotosListAdapter adapter;
	private View.OnClickListener titleRightBtnOnClickListener;
	private boolean needToMovePhoto = false;
	/**
	 * 0 while browsing, 1 while selecting. A change takes effect on screen only once updateUi
	 * runs.
	 */
	private int status = 0;

	private LinearLayout ll_move_to;
	private LinearLayout ll_bottom_item;
	private int album_type;
	private WJProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_album_photos_list_new);
		immersiveActionBar.setDisplayHomeAsUp();
		progressDialog = new WJProgressDialog(AlbumPhotosListActivity.this);
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				// The keys "AlbumInfo", "album_type" and "needToMovePhoto" must match the extras
				// put in by the screen that starts this one.
				info = (AlbumInfo) bundle.getSerializable("AlbumInfo");
				album_type = bundle.getInt("album_type");
				needToMovePhoto = bundle.getBoolean("needToMovePhoto");
			}
		}
		// Without an album there is no title or album ID for the request, so the screen closes
		// before any code below reads info.
		if (info == null) {
			finish();
			return;
		}

		setTitleView(info.title);

		req.setAlbum_id(info.albumID);
		// Passes 36 as the request count.
		req.setCount(36);
		req.setOnResponseListener(this);
		ll_move_to = (LinearLayout) findViewById(R.id.layout_move);
		adapter = new MyAlbumPhotosListAdapter(this, arrayList, false,
				album_type);
		adapter.setOnSelectedPhothListener(this);
		super.bindPullListViewControl(R.id.lvRefresh, adapter);
		listView.manualRefresh();

		// initInterFace must run before updateUi, which passes titleRightBtnOnClickListener to the
		// action bar and changes ll_move_to.
		initInterFace();
		updateUi();
	}

	private void initInterFace() {
		titleRightBtnOnClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no photos loaded, the tap is refused and the mode stays as it is.
				if (arrayList.size() <= 0) {
					UIHelper.ToastErrorMessage(AlbumPhotosListActivity.this,
							R.string.no_photo_to_move);
					return;
				}

				// Each tap switches between browsing and selecting.
				if (status == 0) {
					status = 1;
					updateUi();
				} else if (status == 1) {
					status = 0;
					updateUi();
				}

			}
		};
		ll_move_to.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty string of selected IDs means nothing is selected, so the album screen
				// is not opened.
				if (StringUtils.isEmpty(adapter.getSelectedPhotosIdAsString())) {
					UIHelper.ToastErrorMessage(AlbumPhotosListActivity.this,
							R.string.please_select_photo_first);
					return;
				}

				UIHelper.startMyAlbumActivity(AlbumPhotosListActivity.this);
			}
		});

	}

	private void cancelSelecedPhoto() {
		status = 0;
		adapter.setStatus(status);
		updateUi();
	}

	private void updateUi() {
		adapter.setStatus(status);
		// Leaving selection mode clears the adapter's selected IDs. Entering it turns off
		// pull-to-refresh, so the list cannot reload while photos are being chosen.
		if (status == 0) {
			listView.setCanPull(true);
			immersiveActionBar.setRightBtn(R.string.move,
					titleRightBtnOnClickListener);
			ll_move_to.setVisibility(View.GONE);
			adapter.clearSelectPhotosId();
		} else if (status == 1) {
			listView.setCanPull(false);
			immersiveActionBar.setRightBtn(R.string.cancel,
					titleRightBtnOnClickListener);
			ll_move_to.setVisibility(View.VISIBLE);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void OnItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void reload() {
		// A reload restarts paging from "0". loadmore keeps whatever start value the request
		// already holds.
		req.setStart("0");
		req.execute();
	}

	@Override
	public void loadmore() {
		req.execute();
	}

	@Override
	public void onSuccess(BaseResponse response) {
		super.onSuccess(response);
		// After a response with status 1, the adapter's direct-refresh flag is switched off and
		// the rows are redrawn.
		if (response.getStatus() == 1) {
			adapter.setbRefreshUiDirectly(false);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The list reloads for every result that comes back, before the request code is checked.
		listView.manualRefresh();

		switch (requestCode) {
		// album picked for moving the selected photos
		case 102:
			if (data == null) {
				cancelSelecedPhoto();
				break;
			}

			// A missing extra reads as 0 and is handled like no album being picked: selection mode
			// is cancelled.
			long selectedAlbumID = data.getLongExtra("SelectedAlbumID", 0);

			if (selectedAlbumID == 0) {
				cancelSelecedPhoto();
			} else {
				copyPhotoDlg(selectedAlbumID);
			}
			break;

		default:
			break;
		}

	}

	private void copyPhotoDlg(final long selectedAlbumID) {
		PopupDialogWidget pc = new PopupDialogWidget(this);
		pc.setTitle(R.string.remind);
		pc.setMessage(R.string.msg_move_photo_to_my_album);
		// The single-event click confirms the copy; the double-event click cancels selection mode
		// instead.
		pc.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

			@Override
			public void onEventClick(PopupObject aObj) {
				copyPhotoReq(selectedAlbumID);
			}
		});

		pc.setOnDoubleEventClickListener(new BaseDoubleEventPopup.OnDoubleEventClickListener() {

			@Override
			public void onDoubleEventClick(PopupObject aObj) {
				cancelSelecedPhoto();
			}
		});
		pc.showPopupWindow();
	}

	private void copyPhotoReq(long selectedAlbumID) {
		// This local request hides the paging field req, so the copy does not change the list's
		// request object.
		AlbumPhotoCopyRequest req = new AlbumPhotoCopyRequest();
		req.setAlbum_id(selectedAlbumID);
		req.setPhoto_ids(adapter.getSelectedPhotosIdAsString());
		req.setOnResponseListener(new OnResponseListener() {

			@Override
			public void onStart(BaseResponse response) {
				progressDialog.setMsgText(R.string.msg_handling);
				progressDialog.show();
			}

			@Override
			public void onFailure(BaseResponse response) {
				progressDialog.dismiss();
				UIHelper.ToastErrorMessage(AlbumPhotosListActivity.this,
						R.string.move_failed);
			}

			@Override
			public void onSuccess(BaseResponse response) {
				progressDialog.dismiss();
				// Only status 1 counts as success. On a failure toast, selection mode and the
				// chosen photos stay in place so the move can be tried again.
				if (response.getStatus() == 1) {
					UIHelper.ToastGoodMessage(AlbumPhotosListActivity.this,
							R.string.move_success);
					cancelSelecedPhoto();
					listView.manualRefresh();
				} else {
					UIHelper.ToastErrorMessage(AlbumPhotosListActivity.this,
							R.string.move_failed);
				}
			}
		});
		req.execute();

	}

	@Override
	public void onSelected(int photoIDsSize) {
		// In selection mode the title shows the count: 3 selected gives the selete_photos text
		// followed by "(3)", and 0 gives the plain text. In browsing mode the album title is
		// restored.
		if (status == 1) {
			if (photoIDsSize != 0) {
				immersiveActionBar.setTitleBar(getString(R.string.selete_photos)
						+ "(" + photoIDsSize + ")");
			} else {
				immersiveActionBar.setTitleBar(getString(R.string.selete_photos));
			}
		} else {
			immersiveActionBar.setTitleBar(info.title);
		}
	}

}
