package com.alrelin.widget.moments.spanclick;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alrelin.R;
import com.alrelin.api.data.album.AlbumInfo;
import com.alrelin.ui.album.MyAlbumActivity;
import com.alrelin.ui.moments.MomentsActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

import java.util.ArrayList;

/**
 * Album link in a moment. It opens the user's own album screen when the album ID is in the current
 * user's album list, and the general album screen otherwise.
 */
public class PhotoSpanClick extends ClickableSpan{
	private Context mContext;
	private int color;
	private long albumId;
	private long userID;
	private boolean isShare;
	private String albumTitle;

	/**
	 * @param context 上下文
	 * @param color 颜色
	 */
	public PhotoSpanClick(Context context,int color) {
		this.mContext = context;
		this.color = color;
	}
	
	/**
	 * @param context 上下文
	 * @param color 颜色
	 * @param albumId 相册编号
	 * @param isShare 是否是动态分享
	 */
	public PhotoSpanClick(Context context,int color,long albumId,boolean isShare) {
		this.mContext = context;
		this.color = color;
		this.albumId = albumId;
		this.isShare = isShare;
	}
	
	/**
	 * @param context 上下文
	 * @param color 颜色
	 * @param albumId 相册编号
	 * @param userID 用户编号
	 * @param isShare 是否是动态分享
	 */
	public PhotoSpanClick(Context context,int color, long albumId,long userID, boolean isShare) {
		this(context, color, albumId, isShare);
		this.userID = userID;
	}

	/**
	 * @param context 上下文
	 * @param color 颜色
	 * @param albumId 相册编号
	 * @param isShare 是否是动态分享
	 * @param albumTitle 相册名称
	 */
	public PhotoSpanClick(Context context,int color,long albumId,boolean isShare,String albumTitle) {
		// Only this constructor substitutes a default title for an empty one; the others leave
		// albumTitle null.
		this(context, color, albumId, isShare);
		if(StringUtils.isEmpty(albumTitle)){
			this.albumTitle = context.getString(R.string.club_tab_album_label);
		}else {
			this.albumTitle = albumTitle;
		}
	}
	
	@Override
	public void onClick(View view) {
		checkAlbum();
	}
	
	
	/**
	 * 更新每个span非点击状态下的绘画状态，
	 穿件实例的时候 传什么颜色就显示什么颜色
	 */
	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(color);
		ds.setUnderlineText(false);
	}
	
	
	private void checkAlbum(){
		// ID 0 means the moment has no album, so the click is ignored.
		if(albumId == 0){
			//没有相册Id
			return;
		}
		
		AlbumInfo albumInfo = new AlbumInfo();
		albumInfo.albumID = albumId;
		albumInfo.title = albumTitle;
		
		boolean isMyAlbum = false;
		ArrayList<Long> myAlbums = MomentsActivity.getMyAlbumLIst.getMyAlbumId();
		// A null list counts as "not my album".
		if(myAlbums != null){
			for (int i = 0; i < myAlbums.size(); i++) {
				// The Long from the list is unboxed, so this compares values, not references.
				if(albumId == myAlbums.get(i)){
					isMyAlbum = true;
					break;
				}
			}
		}
		
		if(isMyAlbum){
			UIHelper.startMyAlbumPhotosListActivity(mContext,albumInfo, MyAlbumActivity.ALBUM_TYPE_USER);
		}else {
			UIHelper.startAlbumPhotosListActivity(mContext, albumInfo, MyAlbumActivity.ALBUM_TYPE_USER);
		}
	}

}
