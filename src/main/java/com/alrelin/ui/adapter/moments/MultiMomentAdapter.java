/*
 * Drives a moments feed made of many row layouts. Each item is a MultiBaseBean whose
 * contentType.contentInfo.mType picks the view type, and getDelegates maps each MomentType ordinal
 * to a layout and an item-view class for the base adapter. When a row is bound, its bean is stored
 * in the row view's tag and this adapter becomes the row's click listener. onClick then recovers
 * the bean and either shows the empty-moment popup or opens the detail screen. The enum's constant
 * order is the contract between mType values and delegates.
 */
package com.alrelin.ui.adapter.moments;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

import com.alrelin.R;
import com.alrelin.ui.moments.MomentsActivity;
import com.alrelin.ui.moments.views.ItemActivity;
import com.alrelin.ui.moments.views.ItemActivityShare;
import com.alrelin.ui.moments.views.ItemArticle;
import com.alrelin.ui.moments.views.ItemArticleShare;
import com.alrelin.ui.moments.views.ItemMomentEmpty;
import com.alrelin.ui.moments.views.ItemOnlyChar;
import com.alrelin.ui.moments.views.ItemOnlyCharShare;
import com.alrelin.ui.moments.views.ItemRedPacket;
import com.alrelin.ui.moments.views.ItemRedPacketShare;
import com.alrelin.ui.moments.views.ItemShareDelete;
import com.alrelin.ui.moments.views.ItemShowFourPics;
import com.alrelin.ui.moments.views.ItemShowNightPics;
import com.alrelin.ui.moments.views.ItemShowSixPics;
import com.alrelin.ui.moments.views.ItemShowThreePics;
import com.alrelin.ui.moments.views.ItemSinglePic;
import com.alrelin.ui.moments.views.ItemSinglePicShare;
import com.alrelin.ui.moments.views.ItemSinglePicWithAct;
import com.alrelin.ui.moments.views.ItemSinglePicWithActShare;
import com.alrelin.ui.moments.views.ItemThreePics;
import com.alrelin.ui.moments.views.ItemThreePicsShare;
import com.alrelin.ui.moments.views.ItemThreePicsWithAct;
import com.alrelin.ui.moments.views.ItemThreePicsWithActShare;
import com.alrelin.ui.moments.views.ItemUploadImg;
import com.alrelin.ui.moments.views.ItemUploadImgShare;
import com.alrelin.ui.moments.views.ItemUrlShare;
import com.alrelin.ui.moments.views.MultiBaseBean;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.adapter.multiPart.ItemViewDelegate;
import com.alrelin.widget.adapter.multiPart.WJMultiPartAdapter;

import java.util.List;

public class MultiMomentAdapter extends WJMultiPartAdapter implements
		View.OnClickListener {

	/**
	 * Only the three-argument constructor sets this; with the two-argument one it stays null, and
	 * every row reports view type 0.
	 */
	private List<Object> mTList;

	public MultiMomentAdapter(Activity ctx, SparseArray delegates) {
		super(ctx, delegates);
	}

	public MultiMomentAdapter(Activity ctx, SparseArray delegates,
			List<Object> list) {
		super(ctx, delegates, list);
		this.mTList = list;
	}

	@Override
	public int getItemViewType(int position) {

		if (mTList != null && mTList.size() > 0) {
			try {
				// mType is used directly as the view type, so it must be a MomentType ordinal. Any
				// failure here, such as a null link in the chain, falls back to 0, which is
				// ONLY_CHAR.
				return ((MultiBaseBean) mTList.get(position)).contentType.contentInfo.mType;
			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}

		} else {
			return 0;
		}

	}


	/**
	 * Ordinals are compared with mType and key the delegates, so inserting or reordering constants
	 * shifts every mapping. For example, mType 21 is MOMENT_EMPTY and 24 is URL_SHARE.
	 */
	public enum MomentType {
		ONLY_CHAR, ONLY_CHAR_SHARE, THREE_PICS, THREE_PICS_SHARE, SINGLE_PIC, SINGLE_PIC_SHARE, ACTIVITY, ACTIVITY_SHARE, ARTICLE, ARTICLE_SHARE,
		THREE_PICS_WITH_ACT, THREE_PICS_WITH_ACT_SHARE, SINGLE_PIC_WITH_ACT, SINGLE_PIC_WITH_ACT_SHARE, UPLOAD_PHOTOS, UPLOAD_PHOTOS_SHARE,
		SHOW_PICS_THREE, SHOW_PICS_FOUR, SHOW_PICS_SIX, SHOW_PICS_NIGHT,
		SHARE_DELETE, MOMENT_EMPTY, RED_PACKET, RED_PACKET_SHARE, URL_SHARE,
	}

	@Override
	protected void getViewFromDelegate(int position, ItemViewDelegate delegate) {
		// The base binding runs first; setting this adapter as listener afterwards replaces any
		// click listener already set on the delegate's itemView.
		super.getViewFromDelegate(position, delegate);
		MultiBaseBean bean = (MultiBaseBean) getItem(position);
		// The bean is stored under the R.id.AppWidget key because onClick reads it back from the
		// same key on the clicked view.
		delegate.itemView.setTag(R.id.AppWidget, bean);
		delegate.itemView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Views not bound through getViewFromDelegate carry no bean and are ignored.
		MultiBaseBean bean = (MultiBaseBean) v.getTag(R.id.AppWidget);
		if (bean == null) {
			return;
		}
		// A failure while reading mType is swallowed, so the click falls through to the detail
		// screen. The popup opens only when the host is a MomentsActivity.
		try {
			// 点击空动态
			if (bean.contentType.contentInfo.mType == MomentType.MOMENT_EMPTY
					.ordinal()
					&& mContext instanceof MomentsActivity) {
				((MomentsActivity) mContext).showPopup();
				return;
			}
		} catch (Exception e) {}
		UIHelper.startMomentsDynamicDetailActivity(mContext, bean);
	}


	@Override
	public int getViewTypeCount() {
		// 25 constants plus one gives 26 view types, so the list accepts types 0 through 25.
		return MomentType.values().length+1;
	}
	
	/**
	 * Builds a SparseArray of the kind the constructors take. Several types reuse one layout with
	 * different item classes; for example, activity_moment_threepics serves THREE_PICS,
	 * THREE_PICS_WITH_ACT and all four SHOW_PICS types.
	 */
	public static SparseArray getDelegates() {
		Builder builder = new Builder();
		builder.append(MomentType.ONLY_CHAR.ordinal(),
				R.layout.activity_moment_onlychar, ItemOnlyChar.class);
		builder.append(MomentType.ONLY_CHAR_SHARE.ordinal(),
				R.layout.activity_moment_share_onlychar,
				ItemOnlyCharShare.class);
		builder.append(MomentType.THREE_PICS.ordinal(),
				R.layout.activity_moment_threepics, ItemThreePics.class);
		builder.append(MomentType.THREE_PICS_SHARE.ordinal(),
				R.layout.activity_moment_share_threepics,
				ItemThreePicsShare.class);
		builder.append(MomentType.SINGLE_PIC.ordinal(),
				R.layout.activity_moment_singlepic, ItemSinglePic.class);
		builder.append(MomentType.SINGLE_PIC_SHARE.ordinal(),
				R.layout.activity_moment_share_singlepic,
				ItemSinglePicShare.class);
		builder.append(MomentType.ACTIVITY.ordinal(),
				R.layout.activity_moment_activity, ItemActivity.class);
		builder.append(MomentType.ACTIVITY_SHARE.ordinal(),
				R.layout.activity_moment_share_activity,
				ItemActivityShare.class);
		builder.append(MomentType.ARTICLE.ordinal(),
				R.layout.activity_moment_article, ItemArticle.class);
		builder.append(MomentType.ARTICLE_SHARE.ordinal(),
				R.layout.activity_moment_share_article, ItemArticleShare.class);

		builder.append(MomentType.THREE_PICS_WITH_ACT.ordinal(),
				R.layout.activity_moment_threepics, ItemThreePicsWithAct.class);
		builder.append(MomentType.THREE_PICS_WITH_ACT_SHARE.ordinal(),
				R.layout.activity_moment_share_threepics,
				ItemThreePicsWithActShare.class);
		builder.append(MomentType.SINGLE_PIC_WITH_ACT.ordinal(),
				R.layout.activity_moment_singlepic, ItemSinglePicWithAct.class);
		builder.append(MomentType.SINGLE_PIC_WITH_ACT_SHARE.ordinal(),
				R.layout.activity_moment_share_singlepic,
				ItemSinglePicWithActShare.class);

		builder.append(MomentType.UPLOAD_PHOTOS.ordinal(),
				R.layout.activity_moment_upload, ItemUploadImg.class);
		builder.append(MomentType.UPLOAD_PHOTOS_SHARE.ordinal(),
				R.layout.activity_moment_share_upload, ItemUploadImgShare.class);

		builder.append(MomentType.SHOW_PICS_THREE.ordinal(),
				R.layout.activity_moment_threepics, ItemShowThreePics.class);
		builder.append(MomentType.SHOW_PICS_FOUR.ordinal(),
				R.layout.activity_moment_threepics, ItemShowFourPics.class);
		builder.append(MomentType.SHOW_PICS_SIX.ordinal(),
				R.layout.activity_moment_threepics, ItemShowSixPics.class);
		builder.append(MomentType.SHOW_PICS_NIGHT.ordinal(),
				R.layout.activity_moment_threepics, ItemShowNightPics.class);
		builder.append(MomentType.SHARE_DELETE.ordinal(),
				R.layout.activity_moment_share_delete, ItemShareDelete.class);
		builder.append(MomentType.MOMENT_EMPTY.ordinal(),
				R.layout.activity_moment_empty, ItemMomentEmpty.class);
		builder.append(MomentType.RED_PACKET.ordinal(),
				R.layout.activity_moment_red_packet, ItemRedPacket.class);
		builder.append(MomentType.RED_PACKET_SHARE.ordinal(),
				R.layout.activity_moment_red_packet_share, ItemRedPacketShare.class);
		builder.append(MomentType.URL_SHARE.ordinal(),
				R.layout.activity_moment_share_url, ItemUrlShare.class);
		return builder.build();
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	
}
