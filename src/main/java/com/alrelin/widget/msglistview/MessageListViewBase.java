/*
 * Base ListView for the chat list: adds a hidden header with a rotating loading image, starts a
 * load-more cycle when the top is reached and isMoreData is set, and scrolls to the last row after
 * each layout change. A cycle runs LoadProcessTask, which shows the header and clears isMoreData
 * so scroll events cannot start another cycle, waits 800 ms off the UI thread, then sets
 * isMoreData again, hides the header and calls onLoadMoreListener. Scroll events are also passed
 * to an optional OnMessageListOnScrollListener.
 */
package com.alrelin.widget.msglistview;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alrelin.R;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.utils.klog.KLog;

public class MessageListViewBase extends ListView implements AbsListView.OnScrollListener{
	
	private RelativeLayout headView;
	private ImageView		progressView;
	private Animation		rotateAnim;
	private int	headContentHeight	= 0;
	private boolean				isMoreData					= false;
	private OnLoadMoreListener				onLoadMoreListener							= null;
	private OnMessageListOnScrollListener	onMessageListener							= null;
	private LastSelect						lastSelect									= null;

	public MessageListViewBase(Context context) {
		super(context);
		init(context);
	}

	public MessageListViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	
	public void hideHeader() {
		KLog.d("-----nested_scroll_loading----0 hide");
		// A negative top padding equal to the header height pushes the loading image out of view.
		headView.setPadding(0, -1 * headContentHeight, 0, 0);
		progressView.setVisibility(View.GONE);
	}

	public void showHeader() {
		KLog.d("-----nested_scroll_loading----0 show");
		headView.setPadding(0, headContentHeight, 0, 15);
		progressView.setVisibility(View.VISIBLE);
	}

	private void createHeadView(Context mContext) {
		headView = new RelativeLayout(mContext);

		rotateAnim = AnimationUtils.loadAnimation(mContext, R.anim.common_loading);
		progressView = new ImageView(mContext);
		RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		imageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		progressView.setLayoutParams(imageViewParams);
		progressView.setImageResource(R.drawable.common_loading3);
		progressView.startAnimation(rotateAnim);

		headView.addView(progressView);
	}

	private void init(Context context) {
		lastSelect = new LastSelect(this);
		this.setDividerHeight(0);
		createHeadView(context);
		
		headContentHeight = headView.getMeasuredHeight() + 15;//强制加一个偏差，不然看不清白色loading
		hideHeader();
		// Added with isSelectable false, so taps on the header produce no item click.
		this.addHeaderView(headView, null, false);
		this.setOnScrollListener(this);
		this.setAdapter(null);
		this.setSelector(android.R.color.transparent);
	}
	
	/**
	 * Measures a child from a zero parent width spec and either its exact layout height or an
	 * unspecified height, using match-parent width and wrap-content height when it has no layout
	 * params.
	 */
	private void measureView(View child) {
		ViewGroup.LayoutParams lp = child.getLayoutParams();
		if (lp == null) {
			lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
		int lpHeight = lp.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}
	
	public boolean isMoreData() {
		return isMoreData;
	}

	public void setMoreData(boolean isMoreData) {
		this.isMoreData = isMoreData;
	}

	public OnLoadMoreListener getOnLoadMoreListener() {
		return onLoadMoreListener;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
		this.onLoadMoreListener = onLoadMoreListener;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Position 0 is the header row, so this fires when the list is scrolled to its top.
		if(firstVisibleItem==0){
			if (isMoreData) {
				// onPreExecute clears isMoreData, so later scroll events start no new task until
				// onPostExecute sets it back.
				ThreadPool.executeAsyncTask(new LoadProcessTask(), new String[]{""});
			}
		}
		if(onMessageListener!=null)
			onMessageListener.onMessageScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(onMessageListener!=null)
			onMessageListener.onMessageScrollStateChanged(view, scrollState);
	}

	private class LoadProcessTask extends AsyncTask<String, Integer, String> {

		@Override
		protected void onPreExecute() {
			KLog.d("-----nested_scroll_loading---- show");
			showHeader();
			isMoreData = false;
		}

		@Override
		protected String doInBackground(String... params) {
			// A fixed delay that keeps the header visible; no data is loaded in this task.
			SystemClock.sleep(800);
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// Re-enabled unconditionally; since onLoadMore runs after this line, a listener that
			// has no more data can call setMoreData(false) there.
			isMoreData = true;
			KLog.d("-----nested_scroll_loading---- show");
			hideHeader();
			// Called without a null check, so a listener must be set before isMoreData is turned
			// on.
			onLoadMoreListener.onLoadMore();
		}
	}

	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Only layout passes that change the view's bounds re-select the last row.
		if (changed) {
			selectLast();
		}
	}

	public void selectLast() {
		// Earlier posts are not removed, so several may run in turn; each simply selects the last
		// row again.
		postDelayed(lastSelect, 500);
	}

	private static class LastSelect implements Runnable {
		private ListView	listView	= null;

		public LastSelect(ListView listView) {
			this.listView = listView;
		}

		@Override
		public void run() {
			// getCount includes the header, so count - 1 is the last message row; with no messages
			// it selects the header at position 0.
			listView.setSelection(listView.getCount() - 1);
			Log.i("LastSelect onLayout", Integer.toString(listView.getCount() - 1));
		}
	}

	public interface OnMessageListOnScrollListener {
		public void onMessageScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

		public void onMessageScrollStateChanged(AbsListView view, int scrollState);
	}
	
	public void setOnMessageListOnScrollListener(OnMessageListOnScrollListener onMessageListener) {
		this.onMessageListener = onMessageListener;
	}
}
