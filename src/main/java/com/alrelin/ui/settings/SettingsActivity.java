/*
 * Builds the settings screen: it binds the rows, wires their clicks to other screens or dialogs,
 * and shows the app version, a new-version tag and the current cache size. Clearing the cache goes
 * through a confirm dialog, then a background task that deletes cache files behind a progress
 * dialog, then a fresh size read when the task ends. isExecTasking keeps a second clear from
 * starting while one runs. Logout posts a system event with code 20 and closes the screen. A
 * WebView built only in code is used to clear the web cache and is destroyed after a delay in
 * onDestroy.
 */
package com.alrelin.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.UpdateUtils;
import com.alrelin.utils.Version;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

public class SettingsActivity extends WJBaseActivity implements View.OnClickListener {

	ViewHolder vh;
	/**
	 * One updater is reused for each manual check; its listener is cleared in onDestroy.
	 */
	UpdateUtils updateUtil = new UpdateUtils();
	Context context ;
	private AsyncTask task;
	private WJProgressDialog progressDialog;
	
	private boolean isExecTasking=false;//清除缓存执行中，通过这个变量控制
	private int clickCount=0;//连击计数
	private long lastClickTime=0;//最后一次点击的时间
	/**
	 * Written by the background size task and read on the main thread in onPostExecute.
	 */
	private String cacheSize;
    /**
     * Never attached to the layout; kept only so clearCache and destroy can be called on it.
     */
    private WebView webView;
	private AsyncTask getcleadsize;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		context=this;	
		// initView must run first, because setTopLogo and initEvents read the views it stores in
		// vh.
		initView();
		initTitleView();
		setTopLogo();			
		initEvents();
	}

	private void initTitleView() {
		immersiveActionBar.setDisplayHomeAsUp();
		immersiveActionBar.setTitleBar(R.string.action_settings);
	}

	private void initEvents() {
		vh.mNotificationSetting.setOnClickListener(this);
		vh.mClearCache.setOnClickListener(this);
		vh.mFeedback.setOnClickListener(this);
		vh.mAboutSuperClub.setOnClickListener(this);
		vh.mLogout.setOnClickListener(this);
		vh.checkUpdate.setOnClickListener(this);
		vh.tv_MomentsSetting.setOnClickListener(this);
		vh.service_setting.setOnClickListener(this);
		vh.tvDestory.setOnClickListener(this);
		
		//彩蛋，用于进入调试界面
		vh.rlIcoAndNameAndVersion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// In non-debug builds the tap does nothing.
				if (WJApplication.DEBUG){
					Intent i=new Intent(SettingsActivity.this,DeveloperActivity.class);
					startActivity(i);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.notification_setting:
			UIHelper.startNotifySettingActivity(this);
			break;
		case R.id.clear_cache:
			// While a clear is running the click is ignored, so no second dialog or task can
			// start.
			if(!isExecTasking) {//当前没有在清除，执行清除操作
			    cleanCacheDlg();
			}
			break;
		case R.id.feedback:
			UIHelper.startFeedbackActivity(this);
			break;
		case R.id.logout:
			exitDlg();
			break;
		case R.id.about_super_club:
			UIHelper.startAboutActivity(this);
			break;
		case R.id.check_update:
			// The listener is replaced on each click, and its callbacks are empty, so this screen
			// reacts to no progress or navigation from the updater.
			updateUtil.setOnUpdateListener(new UpdateUtils.OnUpdateListener() {
				@Override
				public void updateProgress(int progress, int maxsize) {

				}
				@Override
				public void showMainActivity() {
				}
				@Override
				public void showWelcome() {
				}
			});
			updateUtil.checkUpdate(SettingsActivity.this, false);// 手动检测版本更新
			break;
		case R.id.moments_setting:
			UIHelper.startMomentsSettingActivity(this);
			break;
		case R.id.service_setting:
			UIHelper.startServiceActivity(this);
			break;
		case R.id.destory:
			UIHelper.startDestoryActivity(this);
			break;
		default:
			break;
		}
	}
	
	private void exitDlg(){
		PopupDialogWidget popupWidget = new PopupDialogWidget(this);
		popupWidget.setTitle(R.string.remind);
		popupWidget.setMessage(R.string.msg_whether_exit);
		popupWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			
			@Override
			public void onEventClick(PopupObject popupObject) {
				// Posts a SysMsgEvent with code 20 on the shared bus for its subscribers, then
				// closes this screen.
				BusProvider.getDefault().post(new SysMsgEvent(20));
		    	finish();
			}
		});
		popupWidget.showPopupWindow();
	}
	
	public void getCacheSize(){
    	// Reads the size off the main thread and shows it in onPostExecute. If reading throws,
    	// cacheSize keeps its earlier value, so the label shows the old size, or nothing if no
    	// size was read yet.
    	getcleadsize = new AsyncTask<Integer, Integer, Integer>()
        {

			@Override
			protected Integer doInBackground(Integer... params) {
				try {
					cacheSize = FileUtils.getCacheSize();
				} catch (Exception e) {
				}
				
				return null;
			}
        	@Override
			protected void onPostExecute(Integer result) {
				super.onPostExecute(result);
				
				vh.tv_cacheSize.setText(cacheSize);
			}
			
        };
        ThreadPool.executeAsyncTask(getcleadsize, new Integer[]{2});
	}
	
	private void cleanCacheDlg() {
		PopupDialogWidget popupWidget = new PopupDialogWidget(this);
		popupWidget.setTitle(R.string.clean_cache);
		popupWidget.setEventText(R.string.confirmation);
		popupWidget.setMessage(R.string.clean_cache_tip);
		popupWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			
			@Override
			public void onEventClick(PopupObject popupObject) {	
				// A new task is made for each confirmation; the field keeps the latest one so
				// onDestroy can cancel it.
				task = new AsyncTask<Integer, Integer, Integer>(){
					@Override
					protected void onPreExecute() {
						super.onPreExecute();
						progressDialog.setMsgText(getResourcesData(R.string.settings_cleaning_up));
						progressDialog.show();
						// The flag is set on the main thread before the background work starts, so
						// clear_cache clicks are ignored from here until onPostExecute.
						isExecTasking=true;
					}	
					@Override
					protected Integer doInBackground(Integer... params) {
						FileUtils.clearAllCache(context);
						return null;
					}
					@Override
					protected void onPostExecute(Integer result) {
						super.onPostExecute(result);
						isExecTasking=false;
						UIHelper.ToastMessage(SettingsActivity.this, R.string.clean_cache_succ);
						progressDialog.dismiss();
						// Re-reads the size once the files are gone, so the label shows the new
						// value.
						getCacheSize();
					}
					
				};
				ThreadPool.executeAsyncTask(task, new Integer[]{1});
				try {
					// Runs on the main thread right after the task is handed off, without waiting
					// for the file clear; errors are only logged.
					webView.clearCache(true);
				} catch (Exception e) {
					KLog.e(e);
				}
				
			}
		});
		popupWidget.showPopupWindow();
	}
	
	private void initView(){
		// Created with this activity as context but not added to any layout.
		webView = new WebView(this);
		vh = new ViewHolder();
		vh.tvAppVersion = (TextView) findViewById(R.id.app_version);
		vh.rlIcoAndNameAndVersion = (RelativeLayout) findViewById(R.id.ico_and_name_and_version);
		vh.mNotificationSetting = (TextView) findViewById(R.id.notification_setting);
		vh.mClearCache = (TextView) findViewById(R.id.clear_cache);
		vh.mFeedback = (TextView) findViewById(R.id.feedback);
		vh.mAboutSuperClub = (TextView) findViewById(R.id.about_super_club);
		vh.mLogout = (TextView) findViewById(R.id.logout);
		vh.checkUpdate = (TextView) findViewById(R.id.check_update);
		vh.tv_MomentsSetting = (TextView) findViewById(R.id.moments_setting);
		vh.tv_VersionTag = (TextView) findViewById(R.id.tv_VersionTag);
		vh.tv_cacheSize = (TextView) findViewById(R.id.tv_cacheSize);
		vh.service_setting = (TextView)findViewById(R.id.service_setting);
		vh.tvDestory = (TextView)findViewById(R.id.destory);
		// The server settings row shows only in debug builds, so ServiceActivity can be opened
		// from here only there.
		if(WJApplication.DEBUG){
			vh.service_setting.setVisibility(View.VISIBLE);
		}else{
			vh.service_setting.setVisibility(View.GONE);
		}
		vh.tvAppVersion.setText("v " + Version.getVersionString(this));
		Boolean hasNewVersion = LocalStore.shareInstance().getHasNewVersion();// 检查是否有版本更新
		// Made here, before any clear can start, because onPreExecute, onPostExecute and onDestroy
		// all use it.
		progressDialog = new WJProgressDialog(this);
		if (hasNewVersion) {
			vh.tv_VersionTag.setVisibility(View.VISIBLE);
		}else {
			vh.tv_VersionTag.setVisibility(View.GONE);
		}
		// The first size read starts while the screen is still being set up; the label is filled
		// when that task finishes.
		getCacheSize();
	}

	private void setTopLogo() {
		int  screenWidth = UIHelper.getScreenPixWidth(this);
		// Keeps the header at a 640:304 ratio to screen width using integer math, e.g. 1080 px
		// wide gives 1080*304/640 = 513 px.
		int height=screenWidth*304/640;
		vh.rlIcoAndNameAndVersion.getLayoutParams().height=height;
	}

	@Override
	protected void onDestroy() {		
		super.onDestroy();
		// Only an unfinished clear task is cancelled, and its progress dialog is dismissed with
		// it; a finished task has already dismissed it.
		if(task!=null && task.getStatus()!= AsyncTask.Status.FINISHED){
			task.cancel(true);
			progressDialog.dismiss();
		}
		// Drops the anonymous listener, which refers to this activity, so the updater no longer
		// holds it.
		updateUtil.setOnUpdateListener(null);

		if (null != webView) {// 延迟到缩放控件超时之后再销毁webView
			// The delay is the system zoom-controls timeout plus 200 ms; any error from destroy is
			// ignored.
			new Handler().postDelayed(new Runnable()
			{
				public void run()
				{
					try {
						webView.destroy();
					} catch (Exception e) {
					}
				}
			}, ViewConfiguration.getZoomControlsTimeout() + 200l);

		}


	}

	class ViewHolder {
		TextView tvAppVersion;
		RelativeLayout rlIcoAndNameAndVersion;
		TextView mNotificationSetting;
		TextView mClearCache;
		TextView mFeedback;
		TextView mAboutSuperClub;
		TextView mLogout;
		TextView checkUpdate;
		TextView tv_MomentsSetting, tv_VersionTag, tv_cacheSize,service_setting, tvDestory;
	}
}
