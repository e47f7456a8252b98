/*
 * Single-image original moment. The base binding runs, then the picture view is sized from the
 * first image's dimensions and loaded through Universal Image Loader with a placeholder colour, an
 * error image, memory and disk caching and RGB_565 decoding. Tapping the picture opens the viewer
 * at index 0.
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
 *
 * 描述：原创图片
 */
public class ItemSinglePic extends MultiBaseItem {


	private NetImageView singlePic;
	private DisplayImageOptions displayOptions;
	/**
	 * Reused on every bind as the output buffer for ImageUtils.getImageSize.
	 */
	private int[] imageSize = new int[2];
	public ItemSinglePic(View itemView) {
		super(itemView);
		singlePic = (NetImageView) itemView.findViewById(R.id.moment_share_pic1);
		singlePic.setOnClickListener(this);
		displayOptions = new DisplayImageOptions.Builder()
				// 设置图片Uri为空的时候显示的图片
				.showImageForEmptyUri(R.color.color_aaaa)
				// 设置图片加载过程中显示的图片
				.showImageOnLoading(R.color.color_aaaa)
				// 设置图片加载/解码过程中错误时候显示的图片
				.showImageOnFail(R.drawable.default_error_image)
				// 设置下载的图片是否缓存在内存中
				.cacheInMemory(true)
				// 设置下载的图片是否缓存在SD卡中
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				// 构建完成
				.build();


	}

	@Override
	public void onBindData(int position, Object bean) {
		super.onBindData(position, bean);
		// Used only to decide padding: isOriginal 0 takes the repost text, and other values take
		// the moment's own text.
		String text = mContentInfo.isOriginal == 0 ? mContentInfo.repostText : mContentInfo.text;
		adjustContentPadding(singlePic, StringUtils.isEmpty(text));
		if (actLine != null) {
			actLine.setVisibility(View.GONE);
		}
		if (mContentInfo.images != null && mContentInfo.images.size() > 0) {
			String url = mContentInfo.images.get(0);
			ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) singlePic.getLayoutParams();
			ImageUtils.getImageSize(url, imageSize);
			// A zero first entry gives the fixed 180:260 ratio aligned to the start. Otherwise the
			// ratio comes from the size: {400, 300} yields "H,300:400" with centre crop.
			if (imageSize[0] == 0){
				singlePic.setScaleType(ImageView.ScaleType.FIT_START);
				layoutParams.dimensionRatio = "H,180:260";
			}else {
				singlePic.setScaleType(ImageView.ScaleType.CENTER_CROP);
				layoutParams.dimensionRatio = "H," + imageSize[1] + ":" + imageSize[0];
			}
			// The layout params were changed in place, so a new layout pass is needed for the
			// ratio to apply.
			singlePic.requestLayout();
			ImageLoader.getInstance().displayImage(url, singlePic, displayOptions);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.moment_share_pic1) {
			UIHelper.startPictureViewerActivity(mContext, mContentInfo.images, 0);
		}
	}
}
