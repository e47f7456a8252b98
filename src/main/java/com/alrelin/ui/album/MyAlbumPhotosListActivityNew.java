/*
 * Shows one album's photos in a pull-to-refresh list and lets the user upload photos, move or copy
 * them, delete photos, rename or delete the album, or create a club album, each gated by album
 * type and by server-reported privileges. onCreate reads the AlbumInfo, album_type and club info
 * from the intent extras, prepares the paged photo request and triggers the first refresh. The
 * shared onSuccess callback stores the AlbumPrivilegeInfo from that response and redraws the
 * header, action bar and empty view. Two fields drive the screen: status (0 browsing, 1 selecting)
 * and manageState (1 move/copy bar, 2 delete bar). Upload progress arrives through a listener
 * registered with UploadAlbumPhotoUtils, and album-change events only set a flag; both are acted
 * on in updateTv_uploading_tip.
 */
package com.alrelin.ui.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alrelin.R;
import com.alrelin.api.NetOptimize.ChangeNetWorkReceiver;
import com.alrelin.api.data.album.AlbumInfo;
import com.alrelin.api.data.album.AlbumPrivilegeInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.constants.ClubRoleType;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.album.AlbumCreateRequest;
import com.alrelin.api.http.request.album.AlbumDeleteRequest;
import com.alrelin.api.http.request.album.AlbumEditRequest;
import com.alrelin.api.http.request.album.AlbumPhotoCopyRequest;
import com.alrelin.api.http.request.album.AlbumPhotoDeleteRequest;
import com.alrelin.api.http.request.album.AlbumPhotoListRequest;
import com.alrelin.api.http.request.album.AlbumPhotoMoveRequest;
import com.alrelin.api.http.request.album.AlbumToGetActRequest;
import com.alrelin.api.http.request.club.ClubDetailRequest;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.image.seletor.ImageSelectorUtils;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.album.manager.UploadAlbumPhotoListener;
import com.alrelin.widget.album.manager.UploadAlbumPhotoUtils;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.popup.BaseDoubleEventPopup;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidgetNew;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paging comes from the base class (arrayList, listView, reload/loadmore, onSuccess), and the
 * adapter reports the number of selected photos back through onSelected.
 */
public class MyAlbumPhotosListActivityNew extends WJBaseTableActivity implements MyAlbumPhotosListAdapter.OnSelectedPhothListener {

	private static final String TAG = "MyAlbumPhotosListActivityNew";
	/**
	 * Menu item ids for showMoreChoose; the popup returns them through PopupObject.getWhat() and
	 * the click switch dispatches on them, so they must stay distinct from each other.
	 */
	private final static int CREATE_ALBUM = 16;
	private final static int MODIFY_ALBUM_NAME		 = 17;
	private final static int MOVE_PHOTO				 = 18;
	private final static int DELETE_PHOTOS			 = 19;
	private final static int DELETE_ALBUM			 = 20;
	private final static int MANAGE_MORE_PHOTOS		 = 21;
	/**
	 * Tag set on the club detail request so the shared onSuccess can tell its response apart from
	 * the photo list response.
	 */
	private static final int REQ_CLUB_FROM_WEB = 240;
	
	private Context context;
	private View headerView;
	private MyAlbumPhotosListAdapter adapter;
	private Button btn_uploading_photo;
	private TextView tv_uploading_tip;

	/**
	 * One paged request reused by every reload and loadmore; after it succeeds, its privilege info
	 * and clubId are read back from it.
	 */
	private AlbumPhotoListRequest req = new AlbumPhotoListRequest();
	private View.OnClickListener titleRightBtnOnClickListener;
	
	private LinearLayout ll_move_to;
	private LinearLayout ll_delete;
	
	private TextView tv_move_to ;
	private TextView tv_delete_phtot;
	
	/**
	 * 0 means normal browsing and 1 means photo selection mode; the value is mirrored into the
	 * adapter with setStatus.
	 */
	private int status = 0;
	/**
	 * 1 shows the move/copy bar and 2 shows the delete bar; it is only consulted while status is
	 * 1.
	 */
	private int manageState = 0;
	
	private WJProgressDialog progressDialog;
	
	/**
	 * Chooses between the manager and move labels on the right button; the adapter receives the
	 * value held at construction time in onCreate, which is still false then.
	 */
	private boolean isManager = false;
	
	/**
	 * Starts as a default instance in onCreate and is replaced by the privilege info of each
	 * successful photo-list response; its 0/1 flags gate the upload button, the selection bars and
	 * the menu items.
	 */
	private AlbumPrivilegeInfo albumPrivilegeInfo;

	private ClubInfo mClubInfo;
	
	private int album_type;
	
	private Bundle bundle;
	private AlbumInfo info = null;
	private ClubDetailRequest mClubDetailRequest;

	/**
	 * Set by the album change event and consumed once in updateTv_uploading_tip, which refreshes
	 * the list and then clears it.
	 */
	private boolean albumChange = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_my_album_photos_list_new);
		immersiveActionBar.setDisplayHomeAsUp();

		Intent intent = this.getIntent();
		if (intent != null) {
			bundle = intent.getExtras();
			if (bundle != null) {
				info = (AlbumInfo) bundle.getSerializable("AlbumInfo");
				album_type = bundle.getInt("album_type");
				mClubInfo = (ClubInfo) bundle.getSerializable("clubinfo");
			}
		}

		// Every later step reads info.albumID or info.title; returning after finish keeps them
		// from running with a null album.
		if (info == null) {
			finish();
			return;
		}

		// Must run before the first refresh, because onSuccess for a web club album uses
		// mClubDetailRequest.
		initAlbumFromWeb();

		setTitleView(info.title);

		// req needs the album id, page size and listener before manualRefresh below, because a
		// refresh executes req.
		initReq();

		albumPrivilegeInfo = new AlbumPrivilegeInfo();
		
		listView = (PullToRefreshListView) findViewById(R.id.lvRefresh);
		headerView = this.getHeaderView();
		listView.addHeaderView(headerView);
		
		// isManager is still false here; later changes only affect the right button and the menu.
		adapter = new MyAlbumPhotosListAdapter(this, arrayList,isManager,album_type);
		adapter.setOnSelectedPhothListener(this);
		
		super.bindPullListViewControl(R.id.lvRefresh, adapter);

		// Starts the first page load; its result is handled in onSuccess.
		listView.manualRefresh();

		
		// initUi ends with updateUi, which needs the adapter, the listener created by
		// initInterface and the upload button inflated by getHeaderView, so these three must
		// already exist.
		initInterface();
		initUi();

		// Registration is undone in onDestroy; the subscriber below is called on the main thread.
		BusProvider.getDefault().register(this);
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventAlbumChange(BusEvent.AlbumChangeEvent event) {
		albumChange = true;
	}
	
	/**
	 * For club and activity albums only, turns canManager > 0 into isManager and sets the right
	 * button label to match; other album types and a null privilege object leave everything
	 * unchanged. onSuccess calls it after updateUi, so its label wins over the one updateUi chose.
	 */
	private void checkNpe(){
		if(album_type == MyAlbumActivity.ALBUM_TYPE_CLUB
				|| album_type == MyAlbumActivity.ALBUM_TYPE_ACT){
			if( albumPrivilegeInfo == null ) return;
			
			if(albumPrivilegeInfo.canManager > 0){
				isManager = true;
				immersiveActionBar.setRightBtn(R.string.manager,titleRightBtnOnClickListener);
			}else{
				isManager = false;
				immersiveActionBar.setRightBtn(R.string.move,titleRightBtnOnClickListener);
			}
		}
	}
	
	/**
	 * Only web club albums get a club detail request; it is executed later from onSuccess once the
	 * photo list reports a non-zero clubId, and for every other type mClubDetailRequest stays
	 * null.
	 */
	private void initAlbumFromWeb(){
		if(album_type == MyAlbumActivity.ALBUM_TYPE_CLUB_FROM_WEB){
			mClubDetailRequest = new ClubDetailRequest();
			mClubDetailRequest.setRequestType(REQ_CLUB_FROM_WEB);
			mClubDetailRequest.setOnResponseListener(this);
		}
	}
	
	private void initReq(){
		req.setAlbum_id(info.albumID);
		// Each page asks for 36 photos.
		req.setCount(36);
		req.setOnResponseListener(this);
	}
	
	private UploadAlbumPhotoUtils.NetworkModelListener networkModelListener;
	/**
	 * Builds the listener for mobile-network and network-error cases during upload; each toast is
	 * posted through runOnUiThread, so it runs on the UI thread whatever thread calls the
	 * listener.
	 */
	private UploadAlbumPhotoUtils.NetworkModelListener getNetworkModelListener(){
		return new UploadAlbumPhotoUtils.NetworkModelListener() {
			
			@Override
			public void onMobileNetwork() {
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						UIHelper.ToastErrorMessage(context, R.string.mobile_traffic_data_stop_upload);
					}
				});
				
			}
			
			@Override
			public void onErrorNetwork() {
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						UIHelper.ToastErrorMessage(context, R.string.network_exception);
						
					}
				});
				
			}
		};
	}
	
	/**
	 * Leaves selection mode: status 0 goes to the adapter, and updateUi restores pull-to-refresh,
	 * the right button and the upload button and clears the selected ids.
	 */
	private void cancelSelecedPhoto(){
		status = 0;
		adapter.setStatus(status);
		updateUi();
	}
	
	private void initInterface() {
		
		// Right button handler. With an empty list on a non-user album where canDeleteAlbum,
		// canDeletePhoto and canEditAlbumName are all 0, it only toasts that there is nothing to
		// move. Otherwise, with no photos or while browsing it opens the menu, and while selecting
		// it acts as cancel. A null privilege object makes every branch do nothing.
		titleRightBtnOnClickListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(arrayList.size() <= 0){
					
					if(album_type != MyAlbumActivity.ALBUM_TYPE_USER){
						if( albumPrivilegeInfo != null 
							&& albumPrivilegeInfo.canDeleteAlbum == 0
							&& albumPrivilegeInfo.canDeletePhoto == 0
							&& albumPrivilegeInfo.canEditAlbumName == 0){
							UIHelper.ToastErrorMessage(context, R.string.no_photo_to_move);
							return;
						}else{
							if( albumPrivilegeInfo == null ) return;
							showMoreChoose();
						}
					}else{
						if( albumPrivilegeInfo == null ) return;
						showMoreChoose();
					}

				}else{
					if(status == 0){
						if( albumPrivilegeInfo == null ) return;
						showMoreChoose();
					}else{
						if( albumPrivilegeInfo == null ) return;
						cancelSelecedPhoto();
					}
				}
			}
		};
		
		
		// A finished upload refreshes the uploading tip on the UI thread; failures get no handling
		// here.
		uploadAlbumPhotoListener = new UploadAlbumPhotoListener() {
			
			@Override
			public void onSuccess() {
				updateUiOnUIThread();
				
			}
			
			@Override
			public void onFailure() {
				
			}
		};
		
		updateUIOnUIThreadRunnable = new Runnable() {
			
			@Override
			public void run() {
				updateTv_uploading_tip();
			}
		};
		
		// The listener is registered with the upload utility, and onRestart registers it again
		// when the screen comes back.
		UploadAlbumPhotoUtils.setOnUploadPhotoSuccessListener(uploadAlbumPhotoListener);
		networkModelListener = getNetworkModelListener();
	}
	
	private UploadAlbumPhotoListener uploadAlbumPhotoListener;
	private Runnable updateUIOnUIThreadRunnable;
	/**
	 * Hides the tip for non-user albums whose privileges forbid upload. Otherwise it shows the
	 * pending upload count through the format string, or, when nothing is pending, sets result
	 * 3841, hides the tip and refreshes unless an album change is waiting. Example: size 0 with
	 * albumChange true skips the first refresh, and the block at the end refreshes once and clears
	 * the flag, so the list never reloads twice. The early return leaves albumChange set.
	 */
	private void updateTv_uploading_tip(){
		
		if(album_type != MyAlbumActivity.ALBUM_TYPE_USER
				&& albumPrivilegeInfo != null 
				&& albumPrivilegeInfo.canUploadPhoto == 0){
			tv_uploading_tip.setVisibility(View.GONE);
			return;
		}else{
			int size = UploadAlbumPhotoUtils.getUploadingPhotosSize();
			if(size > 0){
				tv_uploading_tip.setVisibility(View.VISIBLE);
				tv_uploading_tip.setText(String.format(this.getResourcesData(R.string.uploading_phone_count),size));
			}else{
				setResult(3841);
				tv_uploading_tip.setVisibility(View.GONE);
				if(!albumChange) {
					listView.manualRefresh();
				}
			}
		}

		// Also runs while uploads are still pending, so an album change refreshes the list even
		// with a count above zero.
		if(albumChange){
			listView.manualRefresh();
			albumChange = false;
		}
	}
	
	/**
	 * Posts the tip update through runOnUiThread so the view work runs on the UI thread.
	 */
	private void updateUiOnUIThread(){
		runOnUiThread(updateUIOnUIThreadRunnable);
	}
	
	//显示上传图片的按钮
	private void showUploadingphotoButton(int visibility){
		
		if(visibility == View.GONE){
			btn_uploading_photo.setVisibility(visibility);
		}else{

			if(albumPrivilegeInfo != null){
				if(albumPrivilegeInfo.canUploadPhoto == 1){
					btn_uploading_photo.setVisibility(visibility);
					btn_uploading_photo.setEnabled(true);
					btn_uploading_photo.setBackgroundResource(R.drawable.bg_green_corner_5);
				}else if(albumPrivilegeInfo.canUploadPhoto != 1){
					btn_uploading_photo.setVisibility(visibility);
					btn_uploading_photo.setBackgroundResource(R.drawable.bg_gray_corner_5);
					if(album_type == MyAlbumActivity.ALBUM_TYPE_CLUB){
						btn_uploading_photo.setEnabled(false);
					}else{
						btn_uploading_photo.setEnabled(true);
					}
				}
			}
			
		
		}
		
	}
	
	/**
	 * Redraws the controls for the current status and always ends by notifying the adapter so the
	 * items reflect selection mode.
	 */
	private void updateUi(){
		
		if(status == 0){
			// Browsing: user albums always get the manager label, and other albums get manager or
			// move according to isManager. Both bars are hidden, the upload button comes back and
			// the selection is cleared.
			listView.setCanPull(true);
			if(album_type != MyAlbumActivity.ALBUM_TYPE_USER){
				if(isManager){
					immersiveActionBar.setRightBtn(R.string.manager,titleRightBtnOnClickListener);
				}else{
					immersiveActionBar.setRightBtn(R.string.move,titleRightBtnOnClickListener);
				}
			}else{
				immersiveActionBar.setRightBtn(R.string.manager,titleRightBtnOnClickListener);
			}
			
			ll_delete.setVisibility(View.GONE);
			ll_move_to.setVisibility(View.GONE);
			showUploadingphotoButton(View.VISIBLE);
			adapter.clearSelectPhotosId();
		}else if(status == 1){
			// Selecting: pull-to-refresh is blocked, the right button becomes cancel and the
			// upload button is hidden.
			listView.setCanPull(false);
			immersiveActionBar.setRightBtn(R.string.cancel,titleRightBtnOnClickListener);
			// When neither deleting nor copying is allowed, both bars stay hidden even in
			// selection mode.
			if(albumPrivilegeInfo.canDeletePhoto == 0
					&& albumPrivilegeInfo.canCopyToMyAlbum == 0){
				ll_delete.setVisibility(View.GONE);
				ll_move_to.setVisibility(View.GONE);
			}else{
				// The move bar needs canCopyToMyAlbum 1; non-user albums label it as copying into
				// the user's own album, and user albums label it as moving to another album.
				if(manageState == 1){
					if(albumPrivilegeInfo.canCopyToMyAlbum == 1){
						ll_move_to.setVisibility(View.VISIBLE);
						ll_delete.setVisibility(View.GONE);
						if(album_type != MyAlbumActivity.ALBUM_TYPE_USER){
							tv_move_to.setText(R.string.move_to_my_album);
						}else{
							tv_move_to.setText(R.string.move_to_other_album);//移动到其他相册里面
						}
					}
				}else if(manageState == 2){
					// The delete bar appears only when canDeletePhoto is 1; otherwise the bars
					// keep their previous visibility.
					if(albumPrivilegeInfo.canDeletePhoto == 1){
						ll_delete.setVisibility(View.VISIBLE);
						ll_move_to.setVisibility(View.GONE);
					}
				}
			}
			
			showUploadingphotoButton(View.GONE);
		}
		
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Binds the move and delete bars and the shared progress dialog; both bars refuse to act until
	 * at least one photo is selected.
	 */
	private void initUi(){
		
		ll_move_to = (LinearLayout) findViewById(R.id.layout_move);
		ll_delete = (LinearLayout) findViewById(R.id.layout_delete);
		
		tv_move_to = (TextView) findViewById(R.id.tv_move_photo);
		tv_delete_phtot = (TextView) findViewById(R.id.tv_delete_photo);

		progressDialog  = new WJProgressDialog(context);
		ll_move_to.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The string holds the selected photo ids; an empty string means nothing is
				// selected yet.
				String albumID = adapter.getSelectedPhotosIdAsString();
				if(StringUtils.isEmpty(albumID)){
					UIHelper.ToastErrorMessage(context, R.string.please_select_photo_first);
				}else{
					// Opens the album list; onActivityResult handles request code 102 and reads
					// the SelectedAlbumID extra to choose the destination.
					UIHelper.startMyAlbumActivity((Activity)context);
				}
				
			}
		});
		
		ll_delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String albumID = adapter.getSelectedPhotosIdAsString();
				if(StringUtils.isEmpty(albumID)){
					UIHelper.ToastErrorMessage(context, R.string.please_select_photo_first);
				}else {
					deletePhotoDlg();
				}
			}
		});
		// First draw runs with status 0, before any privilege info has arrived from the server.
		updateUi();
		
	}
	
	/**
	 * Confirmation before copying the selected photos into selectedAlbumID; the second button
	 * leaves selection mode instead of copying.
	 */
	private void copyPhotoDlg(final long selectedAlbumID){
		PopupDialogWidget widget = new PopupDialogWidget(this);
		widget.setTitle(R.string.remind);
		widget.setMessage(R.string.msg_move_photo_to_my_album);
		widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			
			@Override
			public void onEventClick(PopupObject object) {
				copyPhotoReq(selectedAlbumID);
			}
		});
		
		widget.setOnDoubleEventClickListener(new BaseDoubleEventPopup.OnDoubleEventClickListener() {
			
			@Override
			public void onDoubleEventClick(PopupObject object) {
				cancelSelecedPhoto();
			}

		});
		
		widget.showPopupWindow();
	}
	
	/**
	 * Copies the selected photo ids into albumID. Status 1 toasts success, leaves selection mode
	 * and reloads; any other status toasts failure and keeps the selection. The progress dialog
	 * shown in onStart is dismissed on every outcome.
	 */
	private void copyPhotoReq(long albumID){
		AlbumPhotoCopyRequest req = new AlbumPhotoCopyRequest();
		req.setAlbum_id(albumID);
		req.setPhoto_ids(adapter.getSelectedPhotosIdAsString());
		req.setOnResponseListener(new OnResponseListener() {
			
			@Override
			public void onStart(BaseResponse response) {
				progressDialog.setMsgText(R.string.msg_handling);
				progressDialog.show();
				
			}
			
			@Override
			public void onSuccess(BaseResponse response) {
				progressDialog.dismiss();
				if(response.getStatus() == 1){
					UIHelper.ToastGoodMessage(context, R.string.move_success);
					cancelSelecedPhoto();
					listView.manualRefresh();
				}else{
					UIHelper.ToastErrorMessage(context, R.string.move_failed);
				}
			}
			
			@Override
			public void onFailure(BaseResponse response) {
				progressDialog.dismiss();
				UIHelper.ToastErrorMessage(context, R.string.move_failed);
			}
		});
		req.execute();
	}
	
	/**
	 * Same confirm/cancel flow as copyPhotoDlg, but it leads to a move; onActivityResult uses it
	 * for user albums.
	 */
	private void movePhotoDlg(final long selectedAlbumID){
		PopupDialogWidget widget = new PopupDialogWidget(this);
		widget.setTitle(R.string.remind);
		widget.setMessage(R.string.msg_move_photo);
		widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			
			@Override
			public void onEventClick(PopupObject object) {
				movePhotoReq(selectedAlbumID);
			}
		});
		
		widget.setOnDoubleEventClickListener(new BaseDoubleEventPopup.OnDoubleEventClickListener() {
			
			@Override
			public void onDoubleEventClick(PopupObject object) {
				cancelSelecedPhoto();
			}

		});
		
		widget.showPopupWindow();
	}
	
	/**
	 * Moves the selected photos into albumID with the same status handling as the copy request:
	 * status 1 resets selection and reloads, anything else only toasts.
	 */
	private void movePhotoReq(long albumID){
		AlbumPhotoMoveRequest req = new AlbumPhotoMoveRequest();
		req.setPhoto_ids(adapter.getSelectedPhotosIdAsString());
		req.setAlbum_id(albumID);
		req.setOnResponseListener(new OnResponseListener() {
			
			@Override
			public void onStart(BaseResponse response) {
				progressDialog.setMsgText(R.string.msg_handling);
				progressDialog.show();
			}
			
			@Override
			public void onSuccess(BaseResponse response) {
				progressDialog.dismiss();
				if(response.getStatus() == 1){
					UIHelper.ToastGoodMessage(context, R.string.move_success);
					
					cancelSelecedPhoto();
					listView.manualRefresh();
					
				}else{
					UIHelper.ToastErrorMessage(context, R.string.move_failed);
				}
			}
			
			@Override
			public void onFailure(BaseResponse response) {
				progressDialog.dismiss();
				UIHelper.ToastErrorMessage(context, R.string.move_failed);
				
			}
		});
		req.execute();
	}
	
	/**
	 * 删除照片时请求
	 */
	private void deletePhotoDlg(){
		PopupDialogWidget widget = new PopupDialogWidget(this);
		widget.setTitle(R.string.remind);
		widget.setMessage(R.string.msg_delete_photo);
		widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			
			@Override
			public void onEventClick(PopupObject object) {
				deletePhotoReq();
			}
		});
		
		widget.showPopupWindow();
	}
	
	/**
	 * Deletes every selected photo; success also sets result 3841 before leaving selection mode
	 * and reloading.
	 */
	private void deletePhotoReq(){
		AlbumPhotoDeleteRequest req = new AlbumPhotoDeleteRequest();
		req.setPhoto_ids(adapter.getSelectedPhotosIdAsString());
		req.setOnResponseListener(new OnResponseListener() {
			
			@Override
			public void onStart(BaseResponse response) {
				progressDialog.setMsgText(R.string.msg_handling);
				progressDialog.show();
			}
			
			@Override
			public void onSuccess(BaseResponse response) {
				progressDialog.dismiss();
				if(response.getStatus() == 1){
					setResult(3841);
					UIHelper.ToastGoodMessage(context, R.string.msg_delete_success);
					cancelSelecedPhoto();
					listView.manualRefresh();
				}else{
					UIHelper.ToastErrorMessage(context, R.string.msg_delete_failed);
				}
				
			}
			
			@Override
			public void onFailure(BaseResponse response) {
				progressDialog.dismiss();
				UIHelper.ToastErrorMessage(context, R.string.msg_delete_failed);
			}
		});
		req.execute();
	}
	
	
	/**
	 * 删除相册
	 */
	private void deleteAlbumDlg(){
		PopupDialogWidget widget = new PopupDialogWidget(this);
		widget.setTitle(R.string.remind);
		widget.setMessage(R.string.msg_delete_album);
		widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			
			@Override
			public void onEventClick(PopupObject object) {
				deleteAlbumReq();
			}
		});
		
		widget.showPopupWindow();
	}
	
	/**
	 * Deletes the current album by info.albumID; on status 1 it sets result 3841 and closes the
	 * screen, since there is nothing left to show, while failure keeps the screen open.
	 */
	private void deleteAlbumReq(){
		AlbumDeleteRequest req = new AlbumDeleteRequest();
		req.setAlbum_id(info.albumID);
		req.setOnResponseListener(new OnResponseListener() {

			@Override
			public void onStart(BaseResponse response) {
				progressDialog.setMsgText(R.string.msg_handling);
				progressDialog.show();
			}

			@Override
			public void onSuccess(BaseResponse response) {
				progressDialog.dismiss();
				if(response.getStatus() == 1){
					UIHelper.ToastGoodMessage(context, R.string.msg_delete_success);
					setResult(3841);
					finish();
				}else{
					UIHelper.ToastErrorMessage(context, R.string.msg_delete_failed);
				}
			}

			@Override
			public void onFailure(BaseResponse response) {
				progressDialog.dismiss();
				UIHelper.ToastErrorMessage(context, R.string.msg_delete_failed);
				
			}
		});
		req.execute();
	}
	
	
	
	/**
	 * 上传照片
	 */
	private void updaloadPhoto(List<String> resultList){
		
		for (String path : resultList) {
			UploadAlbumPhotoUtils.addUploadingPhoto(info.albumID, info.title,path);
		}
		
		// When an upload run is already active, the network check is skipped and the new paths
		// join it.
		if(UploadAlbumPhotoUtils.isUploading()){
			UploadAlbumPhotoUtils.excuteUploadPhotos();
		}else{
			int networkModel = ChangeNetWorkReceiver.getCurrentModelNetwork(WJApplication.getAppContext());
			if(networkModel == 1){//wifi网络
				UploadAlbumPhotoUtils.excuteUploadPhotos();
			}else if(networkModel == 0){//移动网络
				isUseMobileNetworkToUploadDlg();
			}else{//网络异常
				UploadAlbumPhotoUtils.setUploadingStatus(0);
				UIHelper.ToastErrorMessage(context, R.string.network_exception);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (ImageSelectorUtils.isImagaSelectorResult(requestCode)) {
			List<String> resultList = ImageSelectorUtils
					.parseActivityResult(requestCode, resultCode, data);
			if (resultList == null || resultList.size() == 0) {
				return;
			}
			updaloadPhoto(resultList);
		}
		
		
		if(requestCode == 102){
			if(data == null){
				cancelSelecedPhoto();
				return;
			}else{
				// getLongExtra defaults to 0, so a missing extra and an explicit 0 both cancel the
				// selection.
				long selectedAlbumID 		= 0; 
				selectedAlbumID = data.getLongExtra("SelectedAlbumID", 0);
								
				if(selectedAlbumID == 0){
					cancelSelecedPhoto();
					return;
				}
				
				// User albums move photos into the chosen album; activity, club and web club
				// albums copy them; any other type ignores the result.
				switch (album_type) {
				case MyAlbumActivity.ALBUM_TYPE_USER:
					movePhotoDlg(selectedAlbumID);
					break;
				case MyAlbumActivity.ALBUM_TYPE_ACT:
				case MyAlbumActivity.ALBUM_TYPE_CLUB:
				case MyAlbumActivity.ALBUM_TYPE_CLUB_FROM_WEB:
					copyPhotoDlg(selectedAlbumID);
					break;
				default:
					break;
				}
				
			}
			
			
		}
	}

	/**
	 * Only the confirm button starts the upload over mobile data; dismissing the dialog leaves the
	 * upload unstarted.
	 */
	private void isUseMobileNetworkToUploadDlg(){
		PopupDialogWidget widget = new PopupDialogWidget(this);
		widget.setTitle(R.string.remind);
		widget.setMessage(R.string.msg_is_use_mobile_newwork_to_upload);
		widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			
			@Override
			public void onEventClick(PopupObject object) {
				//上传图片
				UploadAlbumPhotoUtils.excuteUploadPhotos();
				
			}
		});
		widget.showPopupWindow();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		UploadAlbumPhotoUtils.setOnUploadPhotoSuccessListener(uploadAlbumPhotoListener);
		updateTv_uploading_tip();
		updateDataView();
	}
	
	/**
	 * The empty view appears only when no photos are loaded and none are uploading. Example: 0
	 * photos with 2 uploads pending keeps the list and header visible, so the uploading tip stays
	 * reachable.
	 */
	private void updateDataView(){
		if(arrayList.size() <= 0
				&& UploadAlbumPhotoUtils.getUploadingPhotosSize() <= 0){
			getNotDataView(View.VISIBLE);
			listView.setVisibility(View.GONE);
			headerView.setVisibility(View.GONE);
		}else{
			getNotDataView(View.GONE);
			listView.setVisibility(View.VISIBLE);
			headerView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void reload() {
		req.setStart("0");
		req.execute();
	}

	@Override
	public void loadmore() {
		req.execute();
		
	}

	/**
	 * Tapping a list row does nothing here; the adapter handles photo selection through
	 * onSelected.
	 */
	@Override
	public void OnItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}
	
	
	@Override
	public void onSuccess(BaseResponse response) {
		super.onSuccess(response);
		if(response.getStatus() == 1){
			if(response.getRequestType() != REQ_CLUB_FROM_WEB){
				// The privilege info is taken from req rather than from the response, so it
				// reflects the latest photo-list page.
				albumPrivilegeInfo = req.getAlbumPrivilegeInfo();
				//查询是否在俱乐部里面
				if(album_type == MyAlbumActivity.ALBUM_TYPE_CLUB_FROM_WEB){
					// The club id is set even when it is 0, but the request is only sent for a
					// non-zero id.
					mClubDetailRequest.setClubId(req.clubId);
					if(req.clubId != 0){
						mClubDetailRequest.executePost();
					}
				}
				// Order matters: updateUi picks a right button label and checkNpe then overrides
				// it for club and activity albums using the new privileges.
				updateDataView();
				updateUi();
				checkNpe();
				updateNodataView();
			}else{
				mClubInfo = (ClubInfo)response.getData();
				// Any role above the plain member role counts as a manager and gets the manager
				// label; other roles get the move label.
				if(mClubInfo.roleType > ClubRoleType.TYPE_MENMBER){
					isManager = true ;
					immersiveActionBar.setRightBtn(R.string.manager,titleRightBtnOnClickListener);
				}else {
					isManager = false;
					immersiveActionBar.setRightBtn(R.string.move,titleRightBtnOnClickListener);
				}
			}
		}	
	}

	// 每个相册权限不一样
	private void updateNodataView() {
		final Button button = (Button)findViewById(R.id.btn_todo);
		if(album_type == MyAlbumActivity.ALBUM_TYPE_USER
				|| (albumPrivilegeInfo != null 
				&& albumPrivilegeInfo.canUploadPhoto == 1)) {
			button.setVisibility(View.VISIBLE);
			button.setEnabled(true);
			button.setBackgroundResource(R.drawable.bg_green_corner_5);
		} else {
			button.setVisibility(View.VISIBLE);
			button.setBackgroundResource(R.drawable.bg_gray_corner_5);
			if(albumPrivilegeInfo == null || albumPrivilegeInfo.isMember==1) {
				button.setEnabled(true);
			} else {
				if(album_type == MyAlbumActivity.ALBUM_TYPE_CLUB){
					button.setEnabled(false);
				}else {
					button.setEnabled(true);
				}
			}
		}
	}
	
	/**
	 * Builds the options menu from album type, isDefault, photo count, privileges and isManager,
	 * then dispatches the chosen item id in the click handler.
	 */
	private void showMoreChoose(){
		PopupListDialogWidgetNew.Builder builder	= new PopupListDialogWidgetNew.Builder(this);
		Resources resources  = this.getResources();
		
		if( album_type == MyAlbumActivity.ALBUM_TYPE_USER ){

			if(info.isDefault == 1)
			{	
				// A null arrayList skips both tests and reaches the final else, which offers only
				// renaming.
				if( arrayList != null && arrayList.size() <= 0 ){
					builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(MODIFY_ALBUM_NAME, 	resources.getString(R.string.modify_album_name)));
				}else if( arrayList != null && arrayList.size() > 0 ){
					builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(MODIFY_ALBUM_NAME, 	resources.getString(R.string.modify_album_name)));
					builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(MOVE_PHOTO, 		resources.getString(R.string.move_to_other_album)));
					builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(DELETE_PHOTOS, 		resources.getString(R.string.batch_delete_photos)));					
				}else{
					builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(MODIFY_ALBUM_NAME, 	resources.getString(R.string.modify_album_name)));
				}
				
			}else if(info.isDefault == 2){
				
				// Either branch adds the same two items, so for isDefault 2 the menu is always
				// move and batch delete.
				if( albumPrivilegeInfo.canDeletePhoto == 1 && arrayList != null && arrayList.size() > 0 ){
					builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(MOVE_PHOTO, 		resources.getString(R.string.move_to_other_album)));
					builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(DELETE_PHOTOS, 		resources.getString(R.string.batch_delete_photos)));
				}else{
					builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(MOVE_PHOTO, 		resources.getString(R.string.move_to_other_album)));
					builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(DELETE_PHOTOS, 		resources.getString(R.string.batch_delete_photos)));
				}
				
			}else{
				// With no photos the menu comes only from the privilege flags; null privileges
				// offer rename and delete album.
				if( arrayList.size() <= 0 ){
					if( albumPrivilegeInfo != null ){
						if( albumPrivilegeInfo.canEditAlbumName == 1 ) 	builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(MODIFY_ALBUM_NAME, 	resources.getString(R.string.modify_album_name)));
						
						// Both items use MOVE_PHOTO; the label says move to another album when
						// deletion is allowed and move to my album when it is not.
						if( albumPrivilegeInfo.canCopyToMyAlbum == 1 && albumPrivilegeInfo.canDeletePhoto == 1)	builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(MOVE_PHOTO, 		resources.getString(R.string.move_to_other_album)));
						if( albumPrivilegeInfo.canCopyToMyAlbum == 1 && albumPrivilegeInfo.canDeletePhoto == 0)	builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(MOVE_PHOTO, 		resources.getString(R.string.move_to_my_album)));
						
						if( albumPrivilegeInfo.canDeletePhoto == 1 )	builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(DELETE_PHOTOS, 		resources.getString(R.string.batch_delete_photos)));
						if( albumPrivilegeInfo.canDeleteAlbum == 1 )	builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(DELETE_ALBUM, 		resources.getString(R.string.delete_album)));
					}else{
						builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(MODIFY_ALBUM_NAME, 	resources.getString(R.string.modify_album_name)));
						builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(DELETE_ALBUM, 		resources.getString(R.string.delete_album)));
					}
				}else{
					if(albumPrivilegeInfo != null && albumPrivilegeInfo.canDeleteAlbum == 0){
						builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(MODIFY_ALBUM_NAME, 	resources.getString(R.string.modify_album_name)));
						builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(MOVE_PHOTO, 		resources.getString(R.string.move_to_other_album)));
						builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(DELETE_PHOTOS, 		resources.getString(R.string.batch_delete_photos)));
					} else {
						builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(MODIFY_ALBUM_NAME, 	resources.getString(R.string.modify_album_name)));
						builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(MOVE_PHOTO, 		resources.getString(R.string.move_to_other_album)));
						builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(DELETE_PHOTOS, 		resources.getString(R.string.batch_delete_photos)));
						builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(DELETE_ALBUM, 		resources.getString(R.string.delete_album)));
					}
				}
			}
			
			
		}else{
			
			// Non-user albums that forbid album deletion get only the move item when renaming is
			// also forbidden, and get rename plus manage more when it is allowed.
			if( albumPrivilegeInfo != null && albumPrivilegeInfo.canDeleteAlbum == 0 ){
					if(albumPrivilegeInfo.canEditAlbumName == 0){
						builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(MOVE_PHOTO, 		resources.getString(R.string.move_to_my_album)));
					}else{
						builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(MODIFY_ALBUM_NAME, 	resources.getString(R.string.modify_album_name)));
						builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(MANAGE_MORE_PHOTOS,	resources.getString(R.string.manage_more_photos)));
					}
				}else{
					// Null privileges also land in the else branch below, which offers creating,
					// renaming and deleting albums.
					if(albumPrivilegeInfo != null && albumPrivilegeInfo.canEditAlbumName == 0){
						if(arrayList.size() <= 0){
							builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(MOVE_PHOTO, 		resources.getString(R.string.move_to_my_album)));
						}else{
							builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(MANAGE_MORE_PHOTOS,	resources.getString(R.string.manage_more_photos)));
							builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(DELETE_ALBUM, 		resources.getString(R.string.delete_album)));
						}
					}else{
						// With no photos there is nothing to move, so only album-level actions are
						// offered.
						if(arrayList.size() <= 0){
							builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(CREATE_ALBUM, 		resources.getString(R.string.new_album)));
							builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(MODIFY_ALBUM_NAME, 	resources.getString(R.string.modify_album_name)));
							builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(DELETE_ALBUM, 		resources.getString(R.string.delete_album)));
						}else{
							// Managers get every action; everyone else can only copy photos into
							// their own album.
							if(isManager){
								builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(CREATE_ALBUM, 		resources.getString(R.string.new_album)));
								builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(MODIFY_ALBUM_NAME, 	resources.getString(R.string.modify_album_name)));
								builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(MOVE_PHOTO, 		resources.getString(R.string.move_to_my_album)));
								builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(DELETE_PHOTOS, 		resources.getString(R.string.batch_delete_photos)));
								builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(DELETE_ALBUM, 		resources.getString(R.string.delete_album)));
							}else{
								//管理 有图片的情况下
								builder.addItem(new PopupListDialogWidgetNew.ListDialogClickItem(MOVE_PHOTO, 		resources.getString(R.string.move_to_my_album)));
							}
						}
						
					}
				}
		}
		
		
		PopupListDialogWidgetNew popup = builder.build();
		popup.setTitle(R.string.remind);
		popup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			
			@Override
			public void onEventClick(PopupObject object) {
				// Move and batch delete need at least one photo; they enter selection mode with
				// manageState 1 or 2, and updateUi shows the matching bar. Other choices open
				// dialogs and leave status as it was.
				switch (object.getWhat()) {
				case CREATE_ALBUM:
					showPopupInputDialog();
					break;
				case MODIFY_ALBUM_NAME:
					modifyAlbumTitleDlg();
					// Opens the soft keyboard for the rename input.
					UIHelper.showInputMethod(context);
					break;
				case MOVE_PHOTO:
					if(arrayList.size() <= 0){	//没有可以移动的图片
						UIHelper.ToastErrorMessage(MyAlbumPhotosListActivityNew.this, 
								MyAlbumPhotosListActivityNew.this.getResources().getString(R.string.no_photo_to_move));
					}else{
						status = 1;
						manageState = 1;
						updateUi();
					}
					break;
				case DELETE_PHOTOS:
					if(arrayList.size() <= 0){	//没有可以删除的图片
						UIHelper.ToastErrorMessage(MyAlbumPhotosListActivityNew.this, 
								MyAlbumPhotosListActivityNew.this.getResources().getString(R.string.no_photo_to_delete));
					}else{
						status = 1;
						manageState = 2;
						updateUi();
					}
					break;
				case DELETE_ALBUM:
					deleteAlbumDlg();
					break;
				default:
					break;
				}
				
				// Runs for every choice, so the adapter always ends up with the current status.
				adapter.setStatus(status);
				
			}
		});
		popup.showPopupWindow();
	}
	
	/**
	 * Starts from the current title with a 15-character input limit; the text is trimmed and
	 * checked again, so a blank name or one over 15 characters is rejected with a toast and no
	 * request is sent.
	 */
	private void modifyAlbumTitleDlg(){
		PopupInputDialogWidget widget = new PopupInputDialogWidget(this,15);
		widget.setTitle(R.string.modify_album_name);
		widget.setInputText(info.title);
		widget.requestFocus();
		widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			
			@Override
			public void onEventClick(PopupObject object) {
				String title = object.getValue().toString();
				title = title.trim();
				if(StringUtils.isEmpty(title)){
					UIHelper.ToastErrorMessage(context, R.string.album_name_can_not_null);
					return;
				}else if( title.length() > 15 ){
					UIHelper.ToastErrorMessage(context, R.string.msg_input_word_max_length);
					return;
				}else{
					modifyAlbumTitleReq(title);
				}
			}
		});
		widget.showPopupWindow();
	}
	
	/**
	 * Renames the album by info.albumID. On status 1 it updates both the action bar title and
	 * info.title, so later dialogs start from the new name, and sets result 3841; any failure
	 * shows the server's error message. No progress dialog is shown.
	 */
	private void modifyAlbumTitleReq(final String title){
		AlbumEditRequest req = new AlbumEditRequest();
		req.setAlbum_id(info.albumID);
		req.setTitle(title);
		req.setOnResponseListener(new OnResponseListener() {

			@Override
			public void onStart(BaseResponse response) {
				
			}

			@Override
			public void onSuccess(BaseResponse response) {
				if(response.getStatus() == 1){
					MyAlbumPhotosListActivityNew.this.setTitleView(title);
					MyAlbumPhotosListActivityNew.this.info.title = title;
					setResult(3841);
				}else{
					UIHelper.ToastErrorMessage(context, response.getError_msg());
				}
				
			}

			@Override
			public void onFailure(BaseResponse response) {
				UIHelper.ToastErrorMessage(context, response.getError_msg());
			}
		});
		req.executePost();
	}
	
	/**
	 * Inflates the list header that holds the upload button and the uploading tip; their views are
	 * kept in fields for updateUi and updateTv_uploading_tip.
	 */
	private View getHeaderView(){
		View view = LayoutInflater.from(context).inflate(R.layout.item_my_album_photo_list_header, null);
		btn_uploading_photo = (Button) view.findViewById(R.id.btn_uploading_photo);
		tv_uploading_tip = (TextView) view.findViewById(R.id.tv_uploading_tip);

		btn_uploading_photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// User albums or canUploadPhoto 1 open the photo source menu. canUploadPhoto 0
				// only shows a pending-review toast, and only for activity albums where isMember
				// is 1. The final else covers null privileges or any other canUploadPhoto value
				// and shows the join prompt.
				if(album_type == MyAlbumActivity.ALBUM_TYPE_USER){
					showPhotoMenu();
				}else if(albumPrivilegeInfo != null && albumPrivilegeInfo.canUploadPhoto == 1){
					showPhotoMenu();
				}else if(albumPrivilegeInfo != null && albumPrivilegeInfo.canUploadPhoto == 0) {
					//报名审核中
					if(album_type == MyAlbumActivity.ALBUM_TYPE_ACT && albumPrivilegeInfo.isMember == 1) {
						UIHelper.ToastErrorMessage(MyAlbumPhotosListActivityNew.this, "报名正在审核，通过后可以上传照片");
					}
				} else {
					showWhetherJoinAct();
				}		
				
			}
		});
		
		// Tapping the tip opens the list of photos still uploading.
		tv_uploading_tip.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				UIHelper.startUploadingPhotosActivity(context);
				
			}
		});
		return view;
	}	
	
	/**
	 * Prompts the user to sign up for the activity. Confirming asks the server for the activity
	 * linked to this album; on status 1 a non-null (Integer, String) pair opens its detail page,
	 * any other status toasts that there is no activity, and a request failure toasts a network
	 * error.
	 */
	private void showWhetherJoinAct(){
		PopupDialogWidget widget = new PopupDialogWidget(this);
		widget.setTitle("");
		widget.setMessage("请先报名参加活动");
		widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			
			@Override
			public void onEventClick(PopupObject object) {
				AlbumToGetActRequest request = new AlbumToGetActRequest();
				request.setAlbumId(info.albumID);
				request.setOnResponseListener(new OnResponseListener() {
					@Override
					public void onStart(BaseResponse response) {
						
					}

					@Override
					public void onSuccess(BaseResponse response) {
						if(response.getStatus() == 1){
							Pair<Integer,String> mPair = (Pair<Integer,String>)response.getData();
							if(mPair != null){
								UIHelper.startActViewDetail(context,mPair.first,mPair.second);
							}
						}else{
							UIHelper.ToastErrorMessage(MyAlbumPhotosListActivityNew.this, R.string.no_activity);
						}
					}

					@Override
					public void onFailure(BaseResponse response) {
						UIHelper.ToastErrorMessage(MyAlbumPhotosListActivityNew.this, "网络异常");
					}
				});
				request.execute(true);
			}
		});
		widget.showPopupWindow();
	}	
	
	private View notDataView;
	/**
	 * Looks up and styles the empty view and its button only on the first call, using the
	 * privileges known at that moment; later calls only change visibility. updateNodataView keeps
	 * the button current after each load.
	 */
	private void getNotDataView(int visibility){
		if(notDataView == null){
			notDataView = findViewById(R.id.no_data_view);
			final TextView tv_tip_text = (TextView) findViewById(R.id.tv_tip_text);
			Button btn_todo = (Button)findViewById(R.id.btn_todo);
			if(album_type == MyAlbumActivity.ALBUM_TYPE_USER){
				btn_todo.setVisibility(View.VISIBLE);
				btn_todo.setBackgroundResource(R.drawable.bg_green_corner_5);
				btn_todo.setEnabled(true);
			} else {
				if(albumPrivilegeInfo != null && albumPrivilegeInfo.canUploadPhoto == 1) {
					btn_todo.setVisibility(View.VISIBLE);
					btn_todo.setBackgroundResource(R.drawable.bg_green_corner_5);
					btn_todo.setEnabled(true);
				} else {
					btn_todo.setVisibility(View.VISIBLE);
					btn_todo.setBackgroundResource(R.drawable.bg_gray_corner_5);
					if(albumPrivilegeInfo == null || albumPrivilegeInfo.isMember==1) {
						btn_todo.setEnabled(true);
					} else {
						if(album_type == MyAlbumActivity.ALBUM_TYPE_CLUB){
							btn_todo.setEnabled(false);
						}else {
							btn_todo.setEnabled(true);
						}
						
					}
				}
			}

			// Same decision as the header upload button: allowed users pick photos, activity
			// members pending review get a toast, and missing privileges lead to the join prompt.
			btn_todo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(album_type == MyAlbumActivity.ALBUM_TYPE_USER){
						showPhotoMenu();
					}else if(albumPrivilegeInfo != null && albumPrivilegeInfo.canUploadPhoto == 1){
						showPhotoMenu();
					}else if(albumPrivilegeInfo != null && albumPrivilegeInfo.canUploadPhoto == 0) {
						//报名审核中
						if(album_type == MyAlbumActivity.ALBUM_TYPE_ACT && albumPrivilegeInfo.isMember == 1) {
							
							UIHelper.ToastErrorMessage(MyAlbumPhotosListActivityNew.this, "报名正在审核，通过后可以上传照片");
						}
					} else {
						showWhetherJoinAct();
					}
				}
				
				
			});
		}
		notDataView.setVisibility(visibility);
	}
	

	
	/**
	 * Offers two sources: index 0 opens the camera, and any other index opens the gallery picker
	 * with 99 as its argument. The returned paths are parsed in onActivityResult through
	 * ImageSelectorUtils.
	 */
	private void showPhotoMenu(){
		PopupListDialogWidget widget = new PopupListDialogWidget((Activity)context);
		widget.setTitle(R.string.selete_photos);
		String[] menu = {
						
						context.getResources().getString(R.string.now_filming),
						context.getResources().getString(R.string.selete_album_pictures),
				
				};
		
		widget.setAdapter(menu);
		widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			
			@Override
			public void onEventClick(PopupObject object) {
				if(object.getWhat() == 0){	//直接拍摄
					ImageSelectorUtils.getCameraPicture((Activity)context);
				}else{//相册中选择
					ImageSelectorUtils.getGalleryPicture((Activity)context,99);
				}
			}
		});
		widget.showPopupWindow(R.id.AppWidget);
	}
	
	/**
	 * Asks for a new album name with the same trim-and-15-character check as renaming; only a
	 * valid name reaches createAlbum.
	 */
	private void showPopupInputDialog(){
		
		PopupInputDialogWidget widget = new PopupInputDialogWidget((Activity)context,15);
		widget.setTitle(R.string.new_album);
		widget.setMessage(R.string.please_input_album_name);
		widget.requestFocus();
		widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			
			@Override
			public void onEventClick(PopupObject object) {
				String albumName = object.getValue().toString();
				albumName = albumName.trim();
				if(albumName == null || StringUtils.isEmpty(albumName)){
					UIHelper.ToastErrorMessage(context, R.string.msg_input_content);
					return;
				}else if(albumName.length() > 15){
					UIHelper.ToastErrorMessage(context, R.string.msg_input_word_max_length);
					return;
				}
				else{
					createAlbum(albumName);
				}
			}
		});
		widget.showPopupWindow();
	}
	
	/**
	 * Creates an album of type 3 whose reference id is the club's id, so it depends on mClubInfo
	 * from the intent or the club detail response. The progress dialog shown in onStart is
	 * dismissed on every outcome, and success reloads the list.
	 */
	private void createAlbum(String albumName){
		AlbumCreateRequest request = new AlbumCreateRequest();
		request.setAlbum_type(3L);
		request.setRef_id(mClubInfo.clubID);
		request.setTitle(albumName);
		request.setOnResponseListener(new OnResponseListener() {

			@Override
			public void onStart(BaseResponse response) {
				progressDialog.show();
			}

			@Override
			public void onSuccess(BaseResponse response) {
				if(response.getStatus() == 1){
					UIHelper.ToastGoodMessage(context, R.string.album_create_success);
					if(progressDialog.isShowing()){
						progressDialog.dismiss();
					}
					listView.manualRefresh();
				}else{
					UIHelper.ToastErrorMessage(context, response.getError_msg());
					if(progressDialog.isShowing()){
						progressDialog.dismiss();
					}
				}
			}

			@Override
			public void onFailure(BaseResponse response) {
				UIHelper.ToastErrorMessage(context, response.getError_msg());
				if(progressDialog.isShowing()){
					progressDialog.dismiss();
				}
			}
		});
		request.executePost();
	}

	@Override
	public void onSelected(int count) {
		if(status == 1){
			if(count != 0){
				immersiveActionBar.setTitleBar(getString(R.string.selete_photos)+"("+count+")");
			}else{
				immersiveActionBar.setTitleBar(getString(R.string.selete_photos));
			}
		}else{
			
			immersiveActionBar.setTitleBar(info.title);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		BusProvider.getDefault().unregister(this);
		if(adapter!=null && adapter.getCount()>=3){
			ImageLoader.getInstance().clearMemoryCache();
		}
	}
}
