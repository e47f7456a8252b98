/*
 * Builds the "tap to load more" row used in the latest-information list. Any InfomationInfo with
 * articalId 0 is treated as a marker rather than an article. The row shows the marker's readTime
 * through format_info_latest_time. Tapping anywhere on it runs the clickAction supplied by the
 * owning page.
 */
package com.alrelin.ui.infomation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.infomation.InfomationInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.base.BaseAssemblyItem;

import me.xiaopan.assemblyadapter.AssemblyItemFactory;

import rx.functions.Action0;

/**
 * ListView 最新 点击加载更多
 */

public class InfoLatestMoreFactory extends AssemblyItemFactory<InfoLatestMoreFactory.InfoLatestMoreView> {

	/**
	 * Callback run on each tap of the row; the owner decides what a tap does.
	 */
	private final Action0 clickAction;

	public InfoLatestMoreFactory(Action0 clickAction) {
		this.clickAction = clickAction;
	}

	@Override
	public boolean isTarget(Object itemData) {
		// articalId 0 is the marker rule; InfoLatestPage creates such entries with only readTime
		// set.
		return itemData instanceof InfomationInfo && ((InfomationInfo) itemData).articalId == 0;
	}

	@Override
	public InfoLatestMoreView createAssemblyItem(ViewGroup parent) {
		return new InfoLatestMoreView(R.layout.item_info_latest_more, parent);
	}

	class InfoLatestMoreView extends BaseAssemblyItem<InfomationInfo> {

		private final TextView textView;

		public InfoLatestMoreView(int itemLayoutId, ViewGroup parent) {
			super(itemLayoutId, parent);

			textView = (TextView) getItemView().findViewById(R.id.text);

			getItemView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					clickAction.call();
				}
			});

		}

		@Override
		protected void onSetData(int position, InfomationInfo del) {
			super.onSetData(position, del);
			// readTime holds the time the marker was created, so the text tells the user when that
			// batch of updates arrived.
			textView.setText(formatString(R.string.format_info_latest_time, DateTimeUtils.timeT5(del.readTime)));
		}
	}
}
