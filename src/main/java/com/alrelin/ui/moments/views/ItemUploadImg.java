/*
 * Binds a moment item announcing photos uploaded to an album: a clickable album title, up to three
 * cover thumbnails in the photo grid and a "more" view. onBindData keeps the album in mAlbum,
 * which the grid tap and the "more" tap then read. The "more" tap picks between the user's own
 * album list and another user's by matching the album ID against IDs held by MomentsActivity.
 */
package com.alrelin.ui.moments.views;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.UserAlbumInfo;
import com.alrelin.api.data.album.AlbumInfo;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.moments.MomentsActivity;
import com.alrelin.utils.MyCustomViewUtil;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.moments.spanclick.PhotoSpanClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传照片到相册
 **/
public class ItemUploadImg extends MultiBaseItem implements AdapterView.OnItemClickListener {
	private TextView detail;
	private View photosMore;
	private UserAlbumInfo mAlbum;

	public ItemUploadImg(View itemView) {
		super(itemView);

		detail = (TextView) itemView.findViewById(R.id.moment_upload_tx);

		// Needed so the clickable span set in onBindData receives taps.
		detail.setMovementMethod(LinkMovementMethod.getInstance());
		
		photosMore = itemView.findViewById(R.id.moment_upload_more);
		photosMore.setOnClickListener(this);

		photosGrid.setOnItemClickListener(this);
		// Column width is fixed once here to the dp_65 dimension, so each bind only changes the
		// grid's data.
		photosGrid.setColumnWidth(WJApplication.getAppContext().getResources().getDimensionPixelOffset(R.dimen.dp_65));
	}

	@Override
	public void onBindData(int viewType, Object itemInfo) {
		super.onBindData(viewType, itemInfo);

		adjustContentPadding(shareContentLayout, true);

		UserAlbumInfo album = mContentInfo.album;
		mAlbum = album;
		if (album == null || album.covers == null) {
			photosGrid.setVisibility(View.GONE);
			photosMore.setVisibility(View.GONE);
			detail.setText("");
		} else {
			if (detail != null) {
				String text = "《" + mAlbum.title + "》";
				// The title is wrapped in 《》 and becomes a clickable span in color 0xff517fae
				// carrying the album ID, followed by the team_circle_upload_tip2 string.
				detail.setText(MyCustomViewUtil.getSpanTextEnd(text, new PhotoSpanClick(mContext, 0xff517fae, mAlbum.albumID, false, mAlbum.title), mContext.getString(R.string.team_circle_upload_tip2)));
			}

			List<String> pictures = null;

			if (mAlbum.covers.size() <= 3) {
				pictures = mAlbum.covers;
			} else {
				// subList returns a view of the first three covers, not a copy.
				pictures = mAlbum.covers.subList(0, 3);
			}

			// Keyed on photoCount rather than the cover count, so an album of 4 photos shows
			// "more" even when covers has three entries.
			if (mAlbum.photoCount >= 4) {
				photosMore.setVisibility(View.VISIBLE);
			} else {
				photosMore.setVisibility(View.GONE);
			}
			bindPhotoGrid(photosGrid, pictures);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
		// Positions index straight into covers, which works because the grid holds the first
		// covers in the same order.
		UIHelper.startPictureViewerActivity(mContext, mAlbum.covers, pos);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == photosMore) {
			checkMorePhotos();
		}
	}

	private void checkMorePhotos() {
		UserAlbumInfo album = mContentInfo.album;
		if (album != null) {
			AlbumInfo albumInfo = new AlbumInfo();
			albumInfo.albumID = mAlbum.albumID;
			albumInfo.title = mAlbum.title;

			ArrayList<Long> myAlbumList = MomentsActivity.getMyAlbumLIst.getMyAlbumId();
			boolean isMyAlbum = false;
			if (myAlbumList != null) {
				for (int i = 0; i < myAlbumList.size(); i++) {
					// Linear scan; the first matching ID marks the album as the user's own.
					if (mAlbum.albumID == myAlbumList.get(i).longValue()) {
						isMyAlbum = true;
						break;
					}
				}
			}

			if (isMyAlbum) {
				UIHelper.startMyAlbumPhotosListActivity(mContext, albumInfo, 1);
			} else {
				UIHelper.startAlbumPhotosListActivity(mContext, albumInfo, 1);
			}
		}
	}
}
