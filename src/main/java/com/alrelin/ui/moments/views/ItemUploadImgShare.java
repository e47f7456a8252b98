/*
 * Binds a repost of an album upload: one cover thumbnail, a title line with the original poster's
 * nick as a clickable span, and a copy of the album's covers in cover. The copy is cleared and
 * refilled on every bind so that onItemClick opens the picture viewer on the current item's
 * covers. Tapping the title opens the album through checkAlbum before the base click handling
 * runs.
 */
package com.alrelin.ui.moments.views;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.UserAlbumInfo;
import com.alrelin.api.data.sys.WJUserBaseInfo;
import com.alrelin.ui.adapter.moments.GridPhotosAdapter;
import com.alrelin.utils.MyCustomViewUtil;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.moments.spanclick.CommonSpanTextClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 转发上传到相册的照片
 **/
public class ItemUploadImgShare extends MultiBaseItem implements View.OnClickListener, AdapterView.OnItemClickListener {
	private NetImageView photo;
	private TextView title;

	private GridPhotosAdapter mAdapter;
	/**
	 * Emptied at the start of each bind; stays empty when the album has no covers.
	 */
	private List<String> cover;

	private UserAlbumInfo mAlbum;

	public ItemUploadImgShare(View itemView) {
		super(itemView);

		photo = (NetImageView) itemView.findViewById(R.id.moment_share_pic1);

		title = (TextView) itemView.findViewById(R.id.moment_upload_tx);

		title.setMovementMethod(LinkMovementMethod.getInstance());

		cover = new ArrayList<String>();
	}

	@Override
	public void onBindData(int viewType, Object itemInfo) {
		super.onBindData(viewType, itemInfo);

		adjustContentPadding(shareContentLayout, StringUtils.isEmpty(mContentInfo.repostText));
		cover.clear();

		UserAlbumInfo album = mContentInfo.album;
		mAlbum = album;

		// A missing album, null covers or an empty cover list all show default_image and clear the
		// title.
		if (album == null || album.covers == null || album.covers.size() == 0) {
			photo.setImageResource(R.drawable.default_image);
			title.setText("");
		} else {
			// Only the first cover is shown, through load160X160Image.
			photo.load160X160Image(mAlbum.covers.get(0), 0);
			cover.addAll(mAlbum.covers);

			WJUserBaseInfo originUser = mContentInfo.repostedUser;

			// The title is only rebuilt when the reposting source user is known, and is cleared
			// otherwise. The nick becomes a clickable span.
			if (title != null && originUser != null) {
				String text = mContext.getString(R.string.team_circle_upload_tip, mAlbum.title);
				title.setText(MyCustomViewUtil.getSpanText(originUser.getNick(), new CommonSpanTextClick(mContext, originUser.userID, originUser.getNick(),0xff517fae), text));
			} else if (title != null) {
				title.setText("");
			}
			// The click listener is attached only when the album has covers.
			title.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		// The switch runs before super.onClick, whereas the other items call the base handler
		// first.
		switch(v.getId()) {
			case R.id.moment_upload_tx:
				checkAlbum(bean.contentType.contentInfo.album);
				break;
			default:
				break;
		}
		super.onClick(v);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
		UIHelper.startPictureViewerActivity(mContext, cover, pos);
	}
}
