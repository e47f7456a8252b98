/*
 * Shows the queue of photos waiting to be uploaded to albums, with a progress bar on the row being
 * uploaded, and lets the user pause, resume or cancel all uploads. UploadAlbumPhotoUtils holds the
 * queue and the shared uploading status. This screen reads the status in onCreate and writes it
 * back whenever the user changes it. initInterface registers a success listener and a progress
 * listener with UploadAlbumPhotoUtils. Progress arrives as a Handler message and moves whichever
 * bar the adapter last marked, and each success refreshes the title and rows on the UI thread,
 * closing the screen once the queue is empty.
 */
package com.alrelin.ui.album;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.NetOptimize.ChangeNetWorkReceiver;
import com.alrelin.api.data.album.UploadingPhotoInfo;
import com.alrelin.api.http.request.upload.UploadFileBase;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.album.manager.UploadAlbumPhotoListener;
import com.alrelin.widget.album.manager.UploadAlbumPhotoUtils;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;

import java.util.ArrayList;

public class UploadingPhotosActivity extends WJBaseActivity {

	private Context context;
	private ArrayList<UploadingPhotoInfo> items = new ArrayList<UploadingPhotoInfo>();
	private ListView lv_uploading_photo;
	private UploadingPhotosAdapter adapter;
	private UploadAlbumPhotoListener uploadAlbumPhotoListener;
	private Runnable updateUIOnUIThreadRunnable;
	private UploadFileBase.UploadFileProgressListener uploadFileProgressListener;
	// 1 = uploading, 0 = paused
	private int uploadingState = 1;
	private ProgressBar progeressBar;
	/**
	 * The progress percentage travels in msg.what. The Handler is created with the activity, on
	 * its thread, so setProgress runs there even when onProgress is called from another thread.
	 * Returning false lets Handler's own handleMessage run as well.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			// progeressBar is null until getView binds row 0 while uploading, and again after
			// onDestroy, so progress arriving in those windows is dropped.
			if(progeressBar != null){
				KLog.v("ProgressBar-----", "ProgressBar----- " + msg.what);
				progeressBar.setProgress(msg.what);
			}
			return false;
		}
	});
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_comment_navigation_list);
		immersiveActionBar.setDisplayHomeAsUp();
		setTitleText();
		lv_uploading_photo = (ListView) findViewById(R.id.list);
		adapter = new UploadingPhotosAdapter(this);
		lv_uploading_photo.setAdapter(adapter);
		
		immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_thumb, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showMoreChoose();
			}
		});
		
		// Reading the shared status shows a pause set on an earlier visit. getView consults this
		// field, and rows are laid out only after onCreate returns.
		uploadingState = UploadAlbumPhotoUtils.getUploadingStatus();
		initInterface();
	}
	
	@Override
	protected void onDestroy() {
		// The success listener is left alone: the album screen below sets its own in onRestart,
		// which runs before this.
		UploadAlbumPhotoUtils.setOnUploadFileProgressListener(null);
		// Drops queued progress messages so none reach the bar after the views are gone. The
		// progress listener is cleared just before, so no new messages are queued.
		mHandler.removeCallbacksAndMessages(null);
		progeressBar = null;
		super.onDestroy();
	}
	
	private void setTitleText(){
		int size =  UploadAlbumPhotoUtils.getUploadingPhotosSize();
		// With 3 photos queued, the title is the uploading string followed by "(3)". With 0 or
		// fewer, only the string is shown.
		setTitleView(getResourcesData(R.string.uploading) + (size <= 0 ? "" : "(" + size + ")"));
	}
	
	private void showMoreChoose() {
		final PopupListDialogWidget mPopuptListDialogWidget = new PopupListDialogWidget(
                UploadingPhotosActivity.this);
		mPopuptListDialogWidget.setTitle(R.string.remind);
		Resources res = getResources();
		String[] data = new String[2];
		// The first entry is labelled from the current state: pause-all while uploading,
		// upload-all while paused.
		data[0] = res.getString(uploadingState == 1 ? R.string.all_pause : R.string.all_uploading);
		data[1] = res.getString(R.string.all_cancel);
		mPopuptListDialogWidget.setAdapter(data);
		mPopuptListDialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject o) {
            	switch (o.getWhat()) {
				case 0:
					if (uploadingState == 1) {
						uploadingState = 0;
						UploadAlbumPhotoUtils.setUploadingStatus(uploadingState);
					} else {
						// Resuming depends on the network type. A value of 1 resumes at once. A
						// value of 0 opens a confirmation dialog and leaves the state paused until
						// that dialog reports a click. Any other value keeps the queue paused and
						// shows an error toast.
						int type = ChangeNetWorkReceiver.getCurrentModelNetwork(WJApplication.getAppContext());
						if(type == 1){
							uploadingState = 1;
							UploadAlbumPhotoUtils.setUploadingStatus(uploadingState);
						} else if(type == 0){
							isUseMobileNetworkToUploadDlg();
						} else {
							uploadingState = 0;
							UploadAlbumPhotoUtils.setUploadingStatus(uploadingState);
							UIHelper.ToastErrorMessage(context, "网络异常！");
						}
					}
					
					break;
				case 1:
					// Cancel-all empties the queue, then re-fetches the adapter's list and
					// recounts the title. Unlike a success callback, this does not close the
					// screen.
					UploadAlbumPhotoUtils.removeAllUploadingPhoto();
					adapter.updateData();
					setTitleText();
					break;
				}
            	// Runs for both entries, so each row's status text follows the new uploadingState.
            	adapter.notifyDataSetChanged();
            }
        });
		mPopuptListDialogWidget.showPopupWindow();
	}
	
	private void isUseMobileNetworkToUploadDlg() {
		final PopupDialogWidget mQuit = new PopupDialogWidget(this);
        // 提示
        mQuit.setTitle(R.string.remind);
        mQuit.setMessage(R.string.msg_is_use_mobile_newwork_to_upload);
        mQuit.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject o) {
            	// The listener does not look at the PopupObject, so the reported click sets the
            	// state to uploading and redraws the rows.
            	uploadingState = 1;
				UploadAlbumPhotoUtils.setUploadingStatus(uploadingState);
				adapter.notifyDataSetChanged();
            }
        });
        mQuit.showPopupWindow();
    }
	
	private void initInterface(){
		 uploadAlbumPhotoListener = new UploadAlbumPhotoListener() {
			
			@Override
			public void onSuccess() {
				// Upload callbacks may arrive off the main thread, so the view work is handed to
				// runOnUiThread.
				updateUiOnUIThread();
			}
			
			@Override
			public void onFailure() {
			}
		};
		
		updateUIOnUIThreadRunnable = new Runnable() {
			
			@Override
			public void run() {
				setTitleText();
				adapter.notifyDataSetChanged();
				// Once the queue is empty the screen has nothing to show, so it finishes.
				if(UploadAlbumPhotoUtils.getUploadingPhotosSize() <= 0){
					finish();
				}
			}
		};
		
		uploadFileProgressListener = new UploadFileBase.UploadFileProgressListener() {
			
			@Override
			public void onProgress(int progress) {
				// The percentage rides in msg.what, which mHandler's callback passes straight to
				// setProgress.
				mHandler.sendEmptyMessage(progress);
			}
		};
		
		UploadAlbumPhotoUtils.setOnUploadPhotoSuccessListener(uploadAlbumPhotoListener);
		UploadAlbumPhotoUtils.setOnUploadFileProgressListener(uploadFileProgressListener);
	}
	
	private void updateUiOnUIThread(){
		runOnUiThread(updateUIOnUIThreadRunnable);
	}
	
	/**
	 * Adapter over the queue from UploadAlbumPhotoUtils. Its list is fetched in the constructor
	 * and afterwards only through updateData.
	 */
	public class UploadingPhotosAdapter extends BaseAdapter{
		
		private Context context;
		private LayoutInflater inflater;
		private ArrayList<UploadingPhotoInfo> items;
		
		/**
		 * Inside this adapter, this nested class shadows the package-level ViewHolder, so the
		 * casts in getView refer to it.
		 */
		public class ViewHolder {
			public TextView tv_name, tv_count;
			public NetImageView iv_avatar;
			public ProgressBar pb_uploading;
			
		}
		
		public UploadingPhotosAdapter(Context context){
			this.context = context;
			this.inflater = LayoutInflater.from(context);
			updateData();
		}
		
		public void updateData(){
			items = UploadAlbumPhotoUtils.getUplodingPhotos();
		}

		@Override
		public int getCount() {
			// A null queue shows as an empty list.
			return items == null ? 0 : items.size();
		}

		@Override
		public UploadingPhotoInfo getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if(convertView == null){
				holder = new ViewHolder();
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_uploading_photo, null);
				holder.iv_avatar = (NetImageView) convertView.findViewById(R.id.iv_avatar);
				holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
				holder.pb_uploading = (ProgressBar) convertView.findViewById(R.id.pb_uploading);
				convertView.setTag(holder);
			}
			
			UploadingPhotoInfo info = getItem(position);
			holder.pb_uploading.setMax(100);
			// Recycled rows keep their progress bar. If this row's bar was the progress target for
			// another position, it is released before the new decision, so progress cannot move
			// the bar of a waiting row.
			if (progeressBar == holder.pb_uploading) {
				progeressBar = null;
			}
			if (uploadingState == 1) {
				// Only position 0 is treated as the photo in flight, so only its bar receives
				// progress and the other rows read as waiting. When paused, every row shows the
				// paused text and no bar is targeted.
				if(position == 0){
					progeressBar = holder.pb_uploading;
					holder.tv_count.setText(R.string.uploading2);
				} else {
					holder.tv_count.setText(R.string.waiting);
				}
			} else {
				holder.tv_count.setText(R.string.over_pause);
			} 
			holder.iv_avatar.loaderImage("file://" + info.photoPath);
			holder.tv_name.setText(String.format(getResourcesData(R.string.upload_to), info.albumTitle)); 
			
			return convertView;
		}
		
	}

}
