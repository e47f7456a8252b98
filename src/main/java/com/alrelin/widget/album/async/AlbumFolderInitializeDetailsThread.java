/*
 * Builds the folder list for the album screen on a background thread. It walks the activity's full
 * photo list and keeps one entry per parent folder, after a leading "all photos" entry. It then
 * hands the list back through setFoldersDetailsList and signals the activity with a bundle flag.
 * The list field is rebuilt on each run and is filled only by checkedFolderDetails.
 */
package com.alrelin.widget.album.async;

import android.os.Bundle;
import android.util.Log;

import com.alrelin.R;
import com.alrelin.widget.album.AlbumPhotosActivity;
import com.alrelin.widget.album.AlbumPhotosWJBaActivity;
import com.alrelin.widget.album.manager.EncapsSdcardInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 初始化文件夹的线程
 * 
 */
public class AlbumFolderInitializeDetailsThread extends Thread {

	private String TAG = this.getClass().getSimpleName();

	private AlbumPhotosWJBaActivity context;

	private List<EncapsSdcardInfo> list;

	public AlbumFolderInitializeDetailsThread(AlbumPhotosActivity context) {
	}

	public AlbumFolderInitializeDetailsThread(AlbumPhotosWJBaActivity context) {
		this.context = context;
	}

	@Override
	public void run() {
		super.run();
		Bundle bundle = new Bundle();
		try {
			list = new ArrayList<EncapsSdcardInfo>();
			for (EncapsSdcardInfo info : context.getAlbumPhotosTotalDataList()) {
				checkedFolderDetails(info);
			}
			context.setFoldersDetailsList(list);
			bundle.putBoolean("getDisplayCameraFolderHandler", true);
			// Reached only if the whole walk succeeded; any exception is logged and no message is
			// sent.
			context.sendMsgHandler(bundle);
		} catch (Exception e) {
			Log.w(TAG, e);
		}
	}

	private void checkedFolderDetails(EncapsSdcardInfo info) {
		// The first item seeds the list twice: a copy renamed to the all-photos string with flag
		// true, then the item itself with flag false. For photos in folders A, A, B the result is
		// all-photos, A's first photo, B's first photo.
		if (list.size() == 0) {
			// 第一项为“全部图片”，其后是该图片所在的文件夹
			EncapsSdcardInfo sdcardInfo = new EncapsSdcardInfo();
			sdcardInfo.setFilePath(info.getFilePath());
			sdcardInfo.setParentName(context.getResources().getString(R.string.all_photos));
			sdcardInfo.setFileName(info.getFileName());
			sdcardInfo.setFileModel(info.getFileModel());
			sdcardInfo.setOptions(info.isOptions());

			sdcardInfo.setFlag(true);
			list.add(sdcardInfo);

			info.setFlag(false);
			list.add(info);
			return;
		}

		String parentName = info.getParentName();

		// 如果有重复项跳过
		for (int i = 0; i < list.size(); i++) {
			// Matching is by parent name, so the first photo met in each folder stands for it.
			if (parentName.equals(list.get(i).getParentName())) {
				return;
			}
		}

		info.setFlag(false);
		list.add(info);

	}

	private String getParentName(String path) {
		return new File(path).getParentFile().getName();
	}

}
