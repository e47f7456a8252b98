package com.alrelin.ui.infomation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.infomation.InfomationInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyItem;
import me.xiaopan.assemblyadapter.AssemblyItemFactory;

/**
 * ListView 视频 条目: cover, title, comment count, tag icons and time. A tap marks the video read
 * and opens its article.
 */
public class InfoVideoItemFactory extends AssemblyItemFactory<InfoVideoItemFactory.InfoVideoItem> {

	@Override
	public boolean isTarget(Object itemData) {
		return itemData instanceof InfomationInfo;
	}

	@Override
	public InfoVideoItem createAssemblyItem(ViewGroup parent) {
		return new InfoVideoItem(R.layout.item_info_video, parent);
	}

	class InfoVideoItem extends AssemblyItem<InfomationInfo> {
		NetImageView cover;
		TextView title;
		TextView comment;
		LinearLayout llTag;
		TextView time;

		public InfoVideoItem(int itemLayoutId, ViewGroup parent) {
			super(itemLayoutId, parent);
		}

		@Override
		protected void onFindViews() {
			cover = (NetImageView) findViewById(R.id.cover);
			title = (TextView) findViewById(R.id.title);
			comment = (TextView) findViewById(R.id.comment);
			llTag = (LinearLayout) findViewById(R.id.ll_tag);
			time = (TextView) findViewById(R.id.time);
		}

		@Override
		protected void onConfigViews(final Context context) {
			getItemView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					InfomationInfo info = getData();
					LocalStore.shareInstance().setInfoIsRead(info.articalId);
					UIHelper.startWatchArticle(context, 0, info.articalId, info.articalUrl, 2);
				}
			});
		}

		@Override
		protected void onSetData(int position, InfomationInfo info) {
			Context context = getItemView().getContext();
			cover.loaderImage(info.cover);
			title.setText(info.title);
			if (info.cmtCount > 0) {
				comment.setVisibility(View.VISIBLE);
				comment.setText(info.cmtCount + context.getResources().getString(R.string.comment));
			} else {
				comment.setVisibility(View.GONE);
			}
			InfoLatestItemFactory.bindTags(context, llTag, info.tags);
			time.setText(DateTimeUtils.smartTime2(info.createTime, true));
		}
	}
}
