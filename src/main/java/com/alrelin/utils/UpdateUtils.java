package com.alrelin.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sys.VersionInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.VersionCheckRequest;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.download.DownAppNotifiManager;
import com.alrelin.widget.popup.BaseDoubleEventPopup;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.BasePopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 判断版本，并自动弹出更新对话框
 */
public class UpdateUtils {

	private VersionCheckRequest request;
	private OnUpdateListener onUpdateListener;
	private VersionInfo verInfo;
	private boolean showMain = true;

	private static boolean downloading = false;
	private static boolean autoChecked;

	/**
	 * 自动检查版本更新
	 * @param context 上下文
	 */
    public void autoCheckUpdate(Context context) {
    	checkUpdate(context, true);
    }

	/**
	 * 下载
	 * @param url url
	 * @param context 上下文
	 * @return String
	 */
	private String downloadApk(final String url, final Context context, final ProgressDialog dialog) {
        InputStream inStream = null;
        FileOutputStream fos = null;
        String filename = "";

        try {
        	if (FileUtils.CheckSDExist()){
        		filename = FileUtils.getFileCachePath()+ "SuperClub.apk";
        		fos = new FileOutputStream(filename);
        	}else{
        		filename = context.getFilesDir().getPath() + File.separator + "SuperClub.apk";
        		fos = context.openFileOutput("SuperClub.apk", Context.MODE_WORLD_READABLE);
        	}
            URL context2 = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) context2.openConnection();
            conn.setConnectTimeout(5000);
            dialog.setMax(conn.getContentLength());
            inStream = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(inStream);
            byte[] buffer = new byte[1024];
            int len = 0;
            int value = 0;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                value += len;
                dialog.setProgress(value);
            }
            fos.close();
            bis.close();
            inStream.close();
        } catch (Exception e)  {
        	filename = null;
        } finally {
        	if(fos != null) {
        		try {
        			fos.close();
				} catch (IOException e) {}
        	}
        }

        dialog.dismiss();
        return filename;
    }

    /**
     * 检查
     * @param context 上下文
     * @param auto 是否自动检查标识
     */
	public void checkUpdate(final Context context, final boolean auto) {
		autoChecked = auto;
		if(downloading){
			UIHelper.ToastMessage(context, R.string.msg_runing_example);
			return;
		}
		request = new VersionCheckRequest();
		request.setAutoCheck(auto);
		request.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
			@Override
			public void onSuccess(BaseResponse response) {
				if (response.getStatus() == 1) {
					verInfo = (VersionInfo) response.getData();
					handleVersionInfo(verInfo, context);
					if(auto){
						LocalStore.shareInstance().saveNewVersionInfo(verInfo);
					}
					if(verInfo.getUpdateType() == 1){//可推荐更新时，设置有新版本
						LocalStore.shareInstance().setHasNewVersion(true);
					}
					if(verInfo.getUpdateType() == 0){//不用更新时，去掉新版本标志
						LocalStore.shareInstance().setHasNewVersion(false);
					}
				} else {
					if(auto){
						return;
					}
					UIHelper.ToastMessage(context, R.string.msg_not_new_version);
				}
			}

			@Override
			public void onFailure(BaseResponse response) {
				Log.i(getClass().getSimpleName(), context.getResources().getString(R.string.msg_error));
			}
		});

		request.execute();
	}

	private void handleVersionInfo(final VersionInfo verInfo, final Context context){
		if(onUpdateListener==null){
			return;
		}
		showMain = true;
		PopupDialogWidget popupDalog = new PopupDialogWidget((Activity)context);//弹出对话框
		popupDalog.getView().setOnClickListener(null);
		TextView tvContent = Views.findViewById(popupDalog.getView(), R.id.tv_message);
		if (tvContent != null) {
			tvContent.setGravity(Gravity.LEFT);
		}
		popupDalog.setTitle(R.string.update_new_version);
		popupDalog.setMessage(verInfo.getMessage());
		popupDalog.setEventText(R.string.immed_update);
		popupDalog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			
			@Override
			public void onEventClick(PopupObject object) {
				showMain = false;
				DownAppNotifiManager.shareInstance(context).downloadApp(verInfo.getAddress(), new DownAppNotifiManager.OnUpdateProgressListener() {
					
					@Override
					public void onProgress(int value) {
						if(onUpdateListener != null){
							KLog.d("---value--1-"+value);
							onUpdateListener.updateProgress(value, 100);
						}
					}
				});
				if(onUpdateListener!=null){
					onUpdateListener.updateProgress(0, 100);
				}
			}
		});
		
		switch (verInfo.getUpdateType()) {
		case 1:	   //建议更新
			if(onUpdateListener!=null){
				onUpdateListener.showWelcome();	
			}
			popupDalog.setDoubleEventText(R.string.late_said);
			popupDalog.setOnDoubleEventClickListener(new BaseDoubleEventPopup.OnDoubleEventClickListener() {
				
				@Override
				public void onDoubleEventClick(PopupObject object) {
					showMain = true;
				}
			});
			break;
		case 2:	  //强制更新
			if(onUpdateListener!=null){
				onUpdateListener.showWelcome();	
			}
			popupDalog.setDoubleEventText(R.string.exit);
			popupDalog.setOnDoubleEventClickListener(new BaseDoubleEventPopup.OnDoubleEventClickListener() {
				
				@Override
				public void onDoubleEventClick(PopupObject object) {
					showMain = false;
					System.exit(0);
				}
			});
			break;
		case 0:	  //不用更新
			if(!autoChecked){
				UIHelper.ToastGoodMessage(context, R.string.msg_not_new_version);
			}
			return;
		default:
			return;
		}
		popupDalog.setOnDismissPopupListener(new BasePopup.OnDismissPoppupListener() {
			@Override
			public void onDismissPopup() {
				if (showMain) {
					if(onUpdateListener!=null){
						onUpdateListener.showMainActivity();
					}
				}
			}
		});
	
		if(onUpdateListener != null){
			popupDalog.showPopupWindow();
		}
	}

	public void setOnUpdateListener(final OnUpdateListener listener) {
		onUpdateListener = listener;
	}
	
	public static interface OnUpdateListener{
		public void updateProgress(int value, int max);
		public void showWelcome();
		public void showMainActivity();
	}

}
