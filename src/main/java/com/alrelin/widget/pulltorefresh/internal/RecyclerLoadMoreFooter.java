/*
 * A load-more item factory for the AssemblyRecyclerAdapter. It hands the listener to the library
 * base class and creates an item from the recycler footer layout. That item's three state methods
 * switch the progress view and the tip text between loading, error-retry and end. The whole item
 * view serves as the retry target.
 */
package com.alrelin.widget.pulltorefresh.internal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.widget.R;

import me.xiaopan.assemblyadapter.AssemblyLoadMoreRecyclerItemFactory;
import me.xiaopan.assemblyadapter.OnRecyclerLoadMoreListener;

public class RecyclerLoadMoreFooter extends AssemblyLoadMoreRecyclerItemFactory{

	public RecyclerLoadMoreFooter(OnRecyclerLoadMoreListener onLoadMoreListener) {
		super(onLoadMoreListener);
	}

	@Override
	public AssemblyLoadMoreRecyclerItem createAssemblyItem(ViewGroup parent) {
		// A new item view is inflated from the footer layout under the given parent each time the
		// adapter asks for one.
		return new RecyclerLoadMoreView(R.layout.ptr_recyclerview_more_footer, parent);
	}

	class RecyclerLoadMoreView extends AssemblyLoadMoreRecyclerItem{
		private View contentView;
		private View progressBar;
		private TextView textTips;

		public RecyclerLoadMoreView(int itemLayoutId, ViewGroup parent) {
			super(itemLayoutId, parent);
		}

		@Override
		protected void onFindViews() {
			contentView = findViewById(R.id.content_loading);
			progressBar = findViewById(R.id.ptr_footer_progressBar);
			textTips = (TextView) findViewById(R.id.ptr_footer_tipsTextView);
		}

		@Override
		public View getErrorRetryView() {
			// The whole footer, not a single child, is returned as the view that triggers a retry.
			return getItemView();
		}

		@Override
		public void showLoading() {
			progressBar.setVisibility(View.VISIBLE);
			textTips.setText(R.string.ptr_load);
		}

		@Override
		public void showErrorRetry() {
			progressBar.setVisibility(View.GONE);
			// The error state hides the progress view and shows the ptr_loadmore text.
			textTips.setText(R.string.ptr_loadmore);
		}

		@Override
		public void showEnd() {
			progressBar.setVisibility(View.GONE);
			textTips.setText(R.string.ptr_loadover);
		}
	}
}
