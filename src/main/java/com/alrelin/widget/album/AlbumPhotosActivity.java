package com.alrelin.widget.album;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.alrelin.R;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.album.async.AlbumFolderInitializeDetailsThread;
import com.alrelin.widget.album.async.AsyncAlbumManager;
import com.alrelin.widget.album.async.SDAlbumsPhotoProvider;
import com.alrelin.widget.album.manager.AlbumCompressUtils;
import com.alrelin.widget.album.manager.AlbumPhotoUtils;
import com.alrelin.widget.album.manager.EncapsSdcardInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * This activity is to set photo folder or a photo list data display by using
 * grid view.
 *
 */
public class AlbumPhotosActivity extends WJBaseActivity {

	// Object variables definition
	private List<EncapsSdcardInfo> list;
	private List<EncapsSdcardInfo> listPhoto;
	private List<EncapsSdcardInfo> listFolder;

	private AlbumPhotosAdapter adapter = null;
	private GridView gvPhotos = null;
	private ProgressDialog mProgress = null;
	private Button btnPreview = null;

	/*
	 * Handler is defined for pictures folder or a The list processing
	 * instruction callback after
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message message) {
			super.handleMessage(message);
			try {
				Bundle bundle = message.getData();
				if (bundle.containsKey("getSDAlbumPhotoPathHandler")) {
					KLog.i("getSDAlbumPhotoPathHandler");
					/*
					 * Get pictures a list of all the names of the folder, set
					 * to AlbumPhotosActivity, when there is a list of that
					 * when subsequent processing
					 */
					closeProgressDialog();
					// The shown list must be set before the adapter is built, because the adapter
					// and listener read it in their constructors.
					setTotalPhotosDetailsList(getAlbumPhotosTotalDataList());
					setFormatAdapter();
				} else if (bundle
						.containsKey("getDisplayCameraFolderHandler")) {
					/*
					 * After the callback, will picture folder to pop up dialog
					 * box display
					 */
					closeProgressDialog();
					// Reached only when the folder list is already loaded.
					new CameraFolderDetailsView(AlbumPhotosActivity.this)
							.showAsDropDown();
				} 
				else if (bundle.containsKey("displayFolderTotalPhotoHandler")) {
					/*
					 * For pictures under folder name to display all the
					 * pictures, and call on the set function adapter
					 */
					KLog.i("displayFolderTotalPhotoHandler");
					closeProgressDialog();
					setFormatAdapter();
				} else if (bundle.containsKey("getCheckedImagesCompressHandler")) {
					KLog.i("getCheckedImagesCompressHandler");
					closeProgressDialog();
					// Ends with RESULT_OK and a fixed extra. Checked paths are read through
					// AlbumPhotosApi.
					Intent intent = new Intent();
					intent.putExtra("newname", "dqcao+newname");
					setResult(RESULT_OK, intent);
					finish();
				}
			} catch (Exception exception) {
				KLog.w(exception);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_photos_view);
		KLog.i("onCreate --> ");
		setTitleView(R.string.title_activity_photo_folder);

		btnPreview = (Button) findViewById(R.id.AlbumPhotosPreviewImageBtn);
		gvPhotos = (GridView) findViewById(R.id.AlbumPhotosGrid);
		// Grid view Item width and height initialization
		AlbumPhotoUtils.initAlbumPhotoUtils(this);
		// Set up right button click listener.
		setTitleRightBtn(R.string.finished, new CheckMorePhotosOverListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		KLog.i("onDestroy --> ");
		AsyncAlbumManager.closeAsyncAblumMananger();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		KLog.i("onKeyDown --> ");
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back clears the selection held by AlbumPhotoUtils before finishing, so the next
			// opening starts with nothing checked.
			AlbumPhotoUtils.resetAlbumPhotoUtils();
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		KLog.i("onPause --> ");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		KLog.i("onRestart --> ");
	}

	@Override
	protected void onResume() {
		super.onResume();
		KLog.i("onResume --> ");

		Bundle bundle = this.getIntent().getExtras();
		String[] mPictureArrays = null;
		// The camera photo count is updated only when the intent has extras. Without extras, the
		// earlier value stays and still lowers the pick cap.
		if (bundle != null) {
			mPictureArrays = bundle.getStringArray("pictureArrays");
			if (mPictureArrays != null) {
				// Number of photos passed in from the camera
				AlbumCompressUtils
						.setCameraPhotoNumber(mPictureArrays.length);
			} else {
				AlbumCompressUtils.setCameraPhotoNumber(0);
			}
		}

		// Photos are loaded only while no data is held, so resuming after the preview screen does
		// not reload.
		if (getAlbumPhotosTotalDataList() == null
				|| getAlbumPhotosTotalDataList().size() <= 0) {
			// Each handler branch closes this dialog when its result arrives.
			initializeProgressDialog();
			// The definition of the asynchronous folder for photos
			SDAlbumsPhotoProvider albumHandler = new SDAlbumsPhotoProvider(
					this, mPictureArrays, false);
			albumHandler.start();
			if (mPictureArrays != null) {
				// Update the screen preview the number
				setPreviewCheckNum(AlbumPhotoUtils.getCheckFilePathListSize());
			} else {
				setPreviewCheckNum(0);
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		KLog.i("onStart --> ");
	}

	@Override
	protected void onStop() {
		super.onStop();
		KLog.i("onStop --> ");
	}

	/*
	 * This function has two functions, one is the first time loaded when the
	 * photo after the completion of adapter one is the switch photo folder
	 */
	public void setFormatAdapter() {
		// A new adapter and listener are built on every call because both capture the list
		// reference current at that moment.
		adapter = new AlbumPhotosAdapter(this);
		gvPhotos.setAdapter(adapter);
		gvPhotos.setOnItemClickListener(new AlbumPhotoGridListener(this)); // Grid
																			// callback
																			// event

		setPreviewCheckNum(AlbumPhotoUtils.getCheckFilePathListSize());
	}

	/*
	 * Photo folder callback switches
	 */
	public void getPhotoPhotoAlbumEnter(View view) {
		// If folders are loaded, the dropdown is shown through the handler. Otherwise they are
		// loaded on a thread behind the progress dialog.
		if (listFolder != null && listFolder.size() > 0) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("getDisplayCameraFolderHandler", true);
			sendMsgHandler(bundle);
		} else {
			initializeProgressDialog();
			AlbumFolderInitializeDetailsThread initDetail = new AlbumFolderInitializeDetailsThread(
					this);
			initDetail.start();
		}
	}

	/*
	 * Check the preview pictures callback
	 */
	public void getPhotosPreviewImageEnter(View view) {
		// Preview does nothing while no photos are listed.
		if (getTotalPhotosDetailsList() == null
				|| getTotalPhotosDetailsList().size() <= 0) {
			return;
		}
		Intent intent = new Intent(this, AlbumPreviewImageActivity.class);
		startActivity(intent);
	}

	public void sendMsgHandler(Bundle bundle) {
		Message message = handler.obtainMessage();
		message.setData(bundle);
		handler.sendMessage(message);
	}

	/*
	 * On the Preview button the number of urgent processing
	 */
	public void setPreviewCheckNum(int checkedSum) {
		btnPreview.setText(getResources()
				.getString(R.string.title_activity_checked_photo)
				+ " " + checkedSum);
	}

	/*
	 * Get the relative equipment Benyao all photo name folder set
	 */
	public List<EncapsSdcardInfo> getAlbumPhotosTotalDataList() {
		return this.list;
	}

	/*
	 * Get all photo data
	 */
	public void setTotalPhotosDetailsList(List<EncapsSdcardInfo> listPhoto) {
		this.listPhoto = listPhoto;
	}

	public List<EncapsSdcardInfo> getTotalPhotosDetailsList() {
		return this.listPhoto;
	}

	/*
	 * Get all photo folder data
	 */
	public void setFoldersDetailsList(List<EncapsSdcardInfo> listFolder) {
		// The old list object itself is emptied, so any other holder of that reference sees it
		// empty.
		if (this.listFolder != null) {
			this.listFolder.clear();
		}
		this.listFolder = listFolder;
	}

	public List<EncapsSdcardInfo> getFoldersDetailsList() {
		// Throws if no folder list has been set yet.
		Iterator<EncapsSdcardInfo> iter = this.listFolder.iterator();
		while (iter.hasNext()) {
			EncapsSdcardInfo info = iter.next();
			KLog.i("FolderName : " + info.getParentName());
		}
		return this.listFolder;
	}

	public void initializeProgressDialog() {
		// The dialog is built once and reused on later calls.
		if (mProgress == null) {
			mProgress = new ProgressDialog(this);
			mProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			mProgress.setMessage(getResources().getString(R.string.msg_loading));
			mProgress
					.setIcon(R.drawable.app_icon);
			mProgress.setIndeterminate(false);
			mProgress.setCancelable(true);
		}
		mProgress.show();
	}

	private void closeProgressDialog() {
		if (mProgress != null) {
			mProgress.dismiss();
		}
	}

	/*
	 * Notify grid Adapter data update
	 */
	public void setNotifyGridAdapter() {
		adapter.notifyDataSetChanged();
	}

	/**
	 * When storeFlag is true, the full list is shown through the handler with no filtering and no
	 * dialog.
	 */
	public synchronized void getFolderPhotosList(final String ParentName,
			boolean storeFlag) {
		KLog.i("ParentName : " + ParentName + " ** " + storeFlag);
		if (storeFlag) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("getSDAlbumPhotoPathHandler", true);
			sendMsgHandler(bundle);
			return;
		}

		initializeProgressDialog();

		new Thread(new Runnable() {
			public void run() {
				List<EncapsSdcardInfo> listinfo = new ArrayList<EncapsSdcardInfo>();
				try {
					// A null ParentName or list throws here. The finally block still sets whatever
					// was collected and posts the message, so the dialog always closes.
					for (EncapsSdcardInfo info : getAlbumPhotosTotalDataList()) {
						if (ParentName.equals(info.getParentName())) {
							KLog.i("添加 Info");
							listinfo.add(info);
						}
					}
				} catch (Exception e) {
					KLog.w(e);
				} finally {
					// 设置 图片集合
					setTotalPhotosDetailsList(listinfo);
					Bundle bundle = new Bundle();
					bundle.putBoolean("displayFolderTotalPhotoHandler", true);
					sendMsgHandler(bundle);
				}
			}
		}).start();
	}
}
