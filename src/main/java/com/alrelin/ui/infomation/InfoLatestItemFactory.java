package com.alrelin.ui.infomation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.infomation.InfomationInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyItem;
import me.xiaopan.assemblyadapter.AssemblyItemFactory;

/**
 * ListView 最新 文章条目: cover, title (grey once read), comment count, tag icons, time and a play
 * mark on articles with a video. A tap marks the article read and opens it.
 */
public class InfoLatestItemFactory extends AssemblyItemFactory<InfoLatestItemFactory.InfoLatestItem> {

	@Override
	public boolean isTarget(Object itemData) {
		// articalId 0 is the "last read" marker, drawn by InfoLatestMoreFactory.
		return itemData instanceof InfomationInfo && ((InfomationInfo) itemData).articalId != 0;
	}

	@Override
	public InfoLatestItem createAssemblyItem(ViewGroup parent) {
		return new InfoLatestItem(R.layout.info_latest_page, parent);
	}

	class InfoLatestItem extends AssemblyItem<InfomationInfo> {
		NetImageView cover;
		TextView title;
		TextView comment;
		LinearLayout llTag;
		TextView time;
		ImageView btnPlay;

		public InfoLatestItem(int itemLayoutId, ViewGroup parent) {
			super(itemLayoutId, parent);
		}

		@Override
		protected void onFindViews() {
			cover = (NetImageView) findViewById(R.id.cover);
			title = (TextView) findViewById(R.id.title);
			comment = (TextView) findViewById(R.id.comment);
			llTag = (LinearLayout) findViewById(R.id.ll_tag);
			time = (TextView) findViewById(R.id.time);
			btnPlay = (ImageView) findViewById(R.id.btn_play);
		}

		@Override
		protected void onConfigViews(final Context context) {
			getItemView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					InfomationInfo info = getData();
					LocalStore.shareInstance().setInfoIsRead(info.articalId);
					title.setTextColor(context.getResources().getColor(R.color.color_a4a4a4));
					UIHelper.startWatchArticle(context, 0, info.articalId, info.articalUrl, 2);
				}
			});
		}

		@Override
		protected void onSetData(int position, InfomationInfo info) {
			Context context = getItemView().getContext();
			cover.load160X160Image(info.cover, 0);
			title.setText(info.title);
			title.setTextColor(context.getResources().getColor(LocalStore.shareInstance().getInfoIsRead(info.articalId)
					? R.color.color_a4a4a4 : R.color.font_title));
			if (info.cmtCount > 0) {
				comment.setVisibility(View.VISIBLE);
				comment.setText(info.cmtCount + context.getResources().getString(R.string.comment));
			} else {
				comment.setVisibility(View.GONE);
			}
			bindTags(context, llTag, info.tags);
			time.setText(DateTimeUtils.smartTime2(info.createTime, true));
			btnPlay.setVisibility(info.hasVideo == 1 ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * One icon per positive tag that has an icon; the row hides when none is drawn.
	 */
	static void bindTags(Context context, LinearLayout llTag, int[] tags) {
		llTag.removeAllViews();
		if (tags != null) {
			for (int tag : tags) {
				int resID = tag > 0 ? UtilTool.getInfoResId(tag) : 0;
				if (resID > 0) {
					ImageView iv = new ImageView(context);
					iv.setImageResource(resID);
					iv.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
					llTag.addView(iv);
				}
			}
		}
		llTag.setVisibility(llTag.getChildCount() > 0 ? View.VISIBLE : View.GONE);
	}
}
