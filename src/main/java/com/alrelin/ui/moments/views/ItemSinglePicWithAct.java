/*
 * Binds a moment item that shows only the first image of its content, reading mContentInfo after
 * super.onBindData has run. The image view is sized from the dimensions ImageUtils writes into a
 * reused two-slot array. The image is then loaded through Universal Image Loader with fixed
 * display options, and tapping it opens the picture viewer on the full image list at index 0.
 */
package com.alrelin.ui.moments.views;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alrelin.R;
import com.alrelin.api.utils.ImageUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

/**
 * 俱乐部活动短评分享中单个图片分享
 **/
public class ItemSinglePicWithAct extends MultiBaseItem {
	private NetImageView singlePic;
	/**
	 * Reused on every bind as the output buffer for ImageUtils.getImageSize; a zero in slot 0
	 * selects the fallback ratio.
	 */
	private int[] imageSize = new int[2];

	private DisplayImageOptions displayOptions;

	public ItemSinglePicWithAct(View itemView) {
		super(itemView);

		singlePic = (NetImageView) itemView.findViewById(R.id.moment_share_pic1);

		singlePic.setOnClickListener(this);

		// Shows a plain color while loading or for an empty URI, and an error drawable on failure;
		// caches in memory and on disk, and decodes as RGB_565, two bytes per pixel with no alpha.
		displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.color.color_aaaa).showImageOnLoading(R.color.color_aaaa)
				.showImageOnFail(R.drawable.default_error_image).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public void onBindData(int viewType, Object itemInfo) {
		super.onBindData(viewType, itemInfo);
		
		if (actLine != null) {
			actLine.setVisibility(View.GONE);
		}

		String content = mContentInfo.text;
		adjustContentPadding(singlePic, StringUtils.isEmpty(content));

		if (mContentInfo.images != null && mContentInfo.images.size() > 0) {
			String pic = mContentInfo.images.get(0);

			ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) singlePic.getLayoutParams();
			ImageUtils.getImageSize(pic, imageSize);
			if (imageSize[0] == 0) {
				singlePic.setScaleType(ImageView.ScaleType.FIT_START);
				// Fallback when no size is known: a fixed 180:260 ratio with FIT_START, so the
				// whole picture is scaled to fit and aligned to the start corner.
				params.dimensionRatio="H,"+180+":"+260;
			} else {
				singlePic.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// The ratio is built as slot 1 to slot 0; for example a size array of {400, 300}
				// gives "H,300:400", and CENTER_CROP fills that box.
				params.dimensionRatio="H,"+imageSize[1]+":"+imageSize[0];
			}
			// Re-lays out the view so the new ratio applies to this bind.
			singlePic.requestLayout();
			ImageLoader.getInstance().displayImage(pic, singlePic, displayOptions );
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()) {
			case R.id.moment_share_pic1:
				UIHelper.startPictureViewerActivity(mContext, mContentInfo.images, 0);
				break;
			default:
				break;
		}
	}
}
