/*
 * Downloads a face-pack zip on a background thread, saves it under a per-user folder, unzips it
 * beside itself and records the pack as downloaded. setZipURL derives the save path from the URL,
 * so a URL must be set, directly or through the DownTaskInfo constructor, before download() does
 * anything. The worker thread writes the shared progress field and signals mHandler, which moves a
 * progress bar or updates DownloadQueue and broadcasts the percentage. After unzipping, a runnable
 * posted to the same handler updates the holder's views, calls the OnItemFaceAdd listener and
 * broadcasts 100.
 */
package com.alrelin.widget.download;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.FacePackUtil;
import com.alrelin.utils.Zip;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.emoInput.FaceListAdapter;
import com.alrelin.widget.emoInput.MyFaceListAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 下载并解压表情包
 */
public class Downloader {
	private static final int DOWN_UPDATE = 1; // 正在下载
	private static final int DOWN_OVER = 2; // 下载结束
	public interface OnItemFaceAdd{
		void onItemAdd(String packagaId);
		void updateProgress(int progress);
		void updateComplete();
		void unZipComplete();
	}
	
	
	/**
	 * Static final, so it is computed once when the class loads, from the session user at that
	 * moment.
	 */
	public static final String FACE_ROOT_PATH = FileUtils.getFaceAssetPath() + WJSession.sharedWJSession().getUserid() + File.separator;
	private Context mContext;
	private DownTaskInfo taskInfo;
	private FaceListAdapter.ViewHolder faceListHolder;
	private MyFaceListAdapter.ViewHolder myFaceListHolder;
	private ProgressBar proBar;
	private String zipURL;
	private String saveFileName;
	private String packageId;
	private OnItemFaceAdd onItemFaceAdd = null;
	/**
	 * Written by the download thread and read by the handler; DOWN_UPDATE messages carry no value,
	 * so the handler shows the latest percentage.
	 */
	private int progress;
	private Intent intent = new Intent("com.example.servicedemo.RECEIVER");    
    private boolean interceptFlag = false;
    
    
    public String getPackageId() {
		return packageId;
	}
	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}
	public void setMyFaceListHolder(MyFaceListAdapter.ViewHolder myFaceListHolder) {
		this.myFaceListHolder = myFaceListHolder;
	}
	public Downloader(Context context){
		mContext = context;
	}
	/**
	 * Copies the task's URL, holder, bar and package id; mParent wins over mParent1 when both are
	 * set.
	 */
	public Downloader(DownTaskInfo value){
		taskInfo = value;
		setZipURL(value.zipUrl);
		if(value.faceListHolder != null){
			setFaceListHolder(value.faceListHolder);
		}
		setPackageId(value.getPackageId());
		setProBar(value.proBar);
		if(value.mParent != null){
			setOnItemFaceAdd(value.mParent);
		}else if(value.mParent1 != null){
			setOnItemFaceAdd(value.mParent1);
		}
		
	}
	
	/**
	 * 更新进度条
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// The no-argument Handler binds to the looper of the thread that built this
			// Downloader, so this code and posted runnables run there.
			switch (msg.what) {
			case DOWN_UPDATE:
				// The bar is set directly only when both a bar and a my-face holder exist;
				// otherwise the percentage goes to DownloadQueue by package id, and it is
				// broadcast either way.
				if(getProBar()!=null && myFaceListHolder!=null){
					getProBar().setProgress(progress);
				}else{
					DownloadQueue.update(packageId,progress);
				}
				WJApplication.downService.sendBroadCast(progress, packageId);
				break;
			case DOWN_OVER:
				break;
			}
		}
    };
    
    /**
     * A null URL means setZipURL was never called, so no save path exists either.
     */
    public void download(){
    	if(getZipURL()!=null){
    		ThreadPool.execute(mdownZipRunnable);
    	}
    }

	/**
	 * 下载zip包的线程
	 */
	private Runnable mdownZipRunnable = new Runnable(){
		public void run() {
			HttpURLConnection conn = null;
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				URL url = new URL(getZipURL());
				conn = (HttpURLConnection)url.openConnection();
				conn.connect();
				int length = conn.getContentLength();
				is = conn.getInputStream();
				//文件夹不存在，则建立文件夹
				File fileDir = new File(FACE_ROOT_PATH);
				if (!fileDir.exists()){
					fileDir.mkdirs();
				}		
				//文件存在，则删除
				File file = new File(saveFileName);
				if(file.exists()){
					file.delete();
				}
				//先将路径下文件建立
				file = new File(saveFileName);
				fos = new FileOutputStream(file);
				int count = 0;
				byte buf[] = new byte[1024];
				int old =-1;
				// With length 2048, the first 1024-byte read gives count 1024 and progress 50; a
				// message is sent only when the percentage rises, so at most about a hundred are
				// sent.
				do{   		
					int numread = is.read(buf);
					count += numread;
					//计算进度条位置
					progress = (int) (((float)count/length) * 100);
					//更新进度
					if(progress>old){
						KLog.d("正在下载......."+progress);
						old = progress;
						mHandler.sendEmptyMessage(DOWN_UPDATE);
					}
					// The check comes after the progress update, so a final read of -1 still
					// signals once more before the loop exits without writing.
					if(numread <= 0){	
						//下载完成
						break;
					}
					//写入文件
					fos.write(buf,0,numread);
				}while(!interceptFlag);//interceptFlag 置位时停止下载
				// Streams are closed before unZip so the whole zip is on disk; the finally block
				// closes them again through UtilTool.close.
				fos.close();
				is.close();
				unZip();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}catch(IOException e){
				e.printStackTrace();
			}finally{
				UtilTool.close(fos);
				UtilTool.close(is);
				if(conn != null){
					conn.disconnect();
				}
			}
		}
	};
	private void unZip(){
		//先解压，解压成功更新本地下载文件标识，更新UI
		String dir = saveFileName.substring(0, saveFileName.lastIndexOf(File.separator))+java.io.File.separator;
		try{
			Zip.UnZipFolder(saveFileName, dir);
			// The pack is marked downloaded and added only after UnZipFolder returns without
			// throwing.
			LocalStore.shareInstance().setPackageIsDown(packageId, 1);
			FacePackUtil.addPack(packageId);
			// Takes the name between the last separator and the last dot, so "pack.zip" is stored
			// as directory "pack".
			String path = saveFileName.substring(saveFileName.lastIndexOf(File.separator) + 1,
					saveFileName.lastIndexOf("."));
			LocalStore.shareInstance().setPackageDir(packageId, path);
			// unZip runs on the worker thread, so view changes and callbacks are posted to the
			// handler's thread.
			mHandler.post(new Runnable(){ //用post方法去更新界面
				public void run() {
					if(myFaceListHolder!=null){
						myFaceListHolder.pro.setVisibility(View.GONE);
						myFaceListHolder.delBtn.setVisibility(View.VISIBLE);
					}
					getOnItemFaceAdd().onItemAdd(packageId);
					onItemFaceAdd.unZipComplete();
					WJApplication.downService.sendBroadCast(100, packageId);
				}
			});
	
		}catch(Exception e){
			Log.v("TAG", "解压出错");
			e.printStackTrace();
		}
	}
	public FaceListAdapter.ViewHolder getFaceListHolder() {
		return faceListHolder;
	}

	public void setFaceListHolder(FaceListAdapter.ViewHolder faceListHolder) {
		this.faceListHolder = faceListHolder;
	}

	public ProgressBar getProBar() {
		return proBar;
	}

	public void setProBar(ProgressBar proBar) {
		this.proBar = proBar;
	}

	public String getZipURL() {
		return zipURL;
	}

	public void setZipURL(String zipURL) {
		this.zipURL = zipURL;
		if(zipURL!=null &&zipURL.length()>0){
			// For a URL ending "/files/pack.zip" the save file is FACE_ROOT_PATH + "pack.zip"; a
			// null or empty URL leaves the previous save name in place.
			saveFileName = FACE_ROOT_PATH+zipURL.substring(zipURL.lastIndexOf("/")+1,zipURL.length());
		}
		
	}
	public OnItemFaceAdd getOnItemFaceAdd() {
		return onItemFaceAdd;
	}
	public void setOnItemFaceAdd(OnItemFaceAdd onItemFaceAdd) {
		this.onItemFaceAdd = onItemFaceAdd;
	}
	
}
