/*
 * Shows insurance rows (name, ID, phone) as a paged table inside a vertical scroll view that wraps
 * a horizontal scroll view. setDataList splits the list into pages of loadNums rows in mPages.
 * renderView then fills the table for curPage: a header, the data rows, and a footer whose
 * previous and next buttons reach prePage and nextPage through onClick. Rows inflated on the first
 * render are kept in recycleViews and filled again with new data when the page changes.
 * onInterceptTouchEvent leaves mostly horizontal drags to the inner horizontal scroll view.
 */
package com.alrelin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.widget.InsuranceInfo;
import com.alrelin.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class InsuranceFormWidget extends ScrollView implements View.OnClickListener{
	private int curPage = 0;
	private TextView nextPage, prePage;
	/**
	 * Rows per page, 100 unless setLoadNums changes it.
	 */
	private int loadNums = 100;// 预留、预设
	private int pages;
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	/**
	 * Inflated once and added again above row 0 on every render, after content.removeAllViews has
	 * detached it.
	 */
	View headerView;
	private LinearLayout content;
	private View interView;
	private HorizontalScrollView mHorizontalScrollView;
	/**
	 * Row views stored by their position on a page. recycleViews2 is only a scratch copy used by
	 * setLoadNums.
	 */
	private List<View> recycleViews;
	private List<View> recycleViews2;
	/**
	 * Drag distances summed since the last ACTION_DOWN, compared to decide which scroll view takes
	 * the gesture.
	 */
	private float xDistance, yDistance, lastX, lastY;
	private List<InsuranceInfo> mBeanList;
	private List<List<InsuranceInfo>> mPages;

	public InsuranceFormWidget(Context context) {
		this(context, null);
	}

	public InsuranceFormWidget(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public InsuranceFormWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		mLayoutInflater = LayoutInflater.from(context);
		headerView = mLayoutInflater.inflate(R.layout.item_table_row_header, null);
		interView = mLayoutInflater.inflate(R.layout.item_insurance_table, null);
		content = (LinearLayout) interView.findViewById(R.id.insurance_table);
		mHorizontalScrollView = (HorizontalScrollView) interView.findViewById(R.id.scroll);
		recycleViews = new ArrayList<View>(loadNums);
		recycleViews2 = new ArrayList<View>();
		mPages = new ArrayList<List<InsuranceInfo>>();
		setFadingEdgeLength(0);
	}

	/**
	 * list must not be null, since its size is read. The page goes back to 0 and both containers
	 * are emptied before the pages are rebuilt.
	 */
	public void setDataList(List<InsuranceInfo> list) {
		mBeanList = list;
		curPage = 0;
		removeAllViews();
		content.removeAllViews();
		calculatePagesNum();
		renderView(true);
	}

	/**
	 * 计算页数
	 */
	private void calculatePagesNum() {
        // When the size is not a multiple of loadNums, the result is size/loadNums + 1. For
        // example, 250 rows at 100 per page gives 250/100 = 2 and ceil(2.5) = 3, so 3 pages. An
        // empty list gives one empty page, as renderView reads page 0.
        if (mBeanList.size() % loadNums == 0) {
            pages = Math.max(mBeanList.size() / loadNums, 1);
        }else{
            pages = (Math.ceil((mBeanList.size()/ loadNums)+0.5))>
                    mBeanList.size()/loadNums?(int)(Math.ceil((mBeanList.size()/ loadNums)+0.5)):1;
        }
		mPages.clear();
		int firstMark = 0;
		int firstMark2 = 0;
		// With 250 rows at 100 per page: page 0 takes items 0–99, page 1 takes 100–199, and page 2
		// takes 200–249, because the k < size check drops 250–299.
		for (int i = 0; i < pages; i++) {
			List<InsuranceInfo> list = new ArrayList<InsuranceInfo>();
			int tmpMark = firstMark;
			for (int k = firstMark; k < firstMark + loadNums; k++, tmpMark++) {
				if (k < mBeanList.size()) {
					list.add(mBeanList.get(k));
				}
			}
			// This branch is reached only when the window runs past the end of the list. For 250
			// rows that happens on page 2, and firstMark becomes 150.
			if (firstMark + loadNums > mBeanList.size()) {
				firstMark2 = mBeanList.size() - loadNums;
			} else if (tmpMark == firstMark + loadNums) {
				firstMark2 = tmpMark;
			}
			firstMark = firstMark2;
			// mPages was cleared above, so it holds only the pages of the current list.
			mPages.add(list);
		}
	}

	/**
	 * 绘制表格
	 */
	private void renderView(boolean firstInit) {
		// interView is added on every render; setDataList, prePage and nextPage call removeAllViews first.
		addView(interView);

		// Fresh rows are inflated and stored at index i. The header is added just before row 0, so
		// an empty page shows only the footer.
		if (firstInit) {
			List<InsuranceInfo> tableString = mPages.get(curPage);
			for (int i = 0; i < tableString.size(); i++) {
				View contentRow = mLayoutInflater.inflate(R.layout.item_insurance_table_row, null);
				TextView nameView = (TextView) contentRow.findViewById(R.id.insurance_name);
				TextView idView = (TextView) contentRow.findViewById(R.id.insurance_id);
				TextView phoneView = (TextView) contentRow.findViewById(R.id.insurance_phone);
				nameView.setText(tableString.get(i).name);
				idView.setText(tableString.get(i).ID);
				phoneView.setText(tableString.get(i).phone);
				if (i == 0) {
					content.addView(headerView);
				}
				content.addView(contentRow);
				// add(i, ...) inserts rather than replaces, so rows stored by an earlier
				// setDataList call move further down the list.
				recycleViews.add(i, contentRow);
				curPage = 0;
			}
		} else {
			// Scrolls back to the top-left, so a new page opens at its first row and first column.
			this.scrollTo(0, 0);
			mHorizontalScrollView.scrollTo(0, 0);
			List<InsuranceInfo> tableString = mPages.get(curPage);
			content.removeAllViews();
			content.startLayoutAnimation();
			for (int i = 0; i < tableString.size(); i++) {
				// Reuses the row view at the same index on each page and writes this page's values
				// into it. This needs at least i+1 stored rows; the first render stores up to
				// loadNums, and no page holds more.
				View contentRow = recycleViews.get(i);
				if (contentRow == null) {
					View contentRow2 = mLayoutInflater.inflate(R.layout.item_insurance_table_row, null);
					TextView nameView = (TextView) contentRow2
							.findViewById(R.id.insurance_name);
					TextView idView = (TextView) contentRow2.findViewById(R.id.insurance_id);
					TextView phoneView = (TextView) contentRow2
							.findViewById(R.id.insurance_phone);
					nameView.setText(tableString.get(i).name);
					idView.setText(tableString.get(i).ID);
					phoneView.setText(tableString.get(i).phone);
					recycleViews.add(i, contentRow2);
				}
				TextView nameView2 = (TextView) contentRow.findViewById(R.id.insurance_name);
				TextView idView2 = (TextView) contentRow.findViewById(R.id.insurance_id);
				TextView phoneView2 = (TextView) contentRow.findViewById(R.id.insurance_phone);
				nameView2.setText(tableString.get(i).name);
				idView2.setText(tableString.get(i).ID);
				phoneView2.setText(tableString.get(i).phone);
				if (i == 0) {
					content.addView(headerView);
				}
				content.addView(contentRow);
			}
		}
		// 页尾
		View footer = mLayoutInflater.inflate(R.layout.item_insurance_footer, null);
		prePage = (TextView) footer.findViewById(R.id.pre_page);
		prePage.setOnClickListener(this);
		nextPage = (TextView) footer.findViewById(R.id.next_page);
		nextPage.setOnClickListener(this);
		content.addView(footer);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// DOWN resets the distances. On MOVE the absolute deltas are added up, and once the
		// horizontal total exceeds the vertical one this view declines to intercept. For example,
		// moves of (10,3) then (8,4) give x=18 and y=7, so the horizontal child keeps the gesture.
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				xDistance = yDistance = 0f;
				lastX = ev.getX();
				lastY = ev.getY();
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				final float curX = ev.getX();
				final float curY = ev.getY();

				xDistance += Math.abs(curX - lastX);
				yDistance += Math.abs(curY - lastY);
				lastX = curX;
				lastY = curY;

				if (xDistance > yDistance) {
					return false;
				}
			}
		}

		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * The page is decremented before the check. From page 2 it renders page 1; from page 0 it
	 * reaches -1, is set back to 0 and shows the first-page toast.
	 */
	private void prePage() {
		curPage--;
		if (curPage >= 0) {
			if (curPage == 0 && pages == 1) {
				UIHelper.ToastMessage(mContext, R.string.is_first_page);
			} else {
				removeAllViews();
				renderView(false);
			}
		} else {
			curPage = 0;
			UIHelper.ToastMessage(mContext, R.string.is_first_page);
		}
	}

	/**
	 * From the last page curPage goes past pages, and the else branch puts it back.
	 */
	private void nextPage() {
		curPage++;
		if (curPage < pages) {
			removeAllViews();
			renderView(false);
		} else if (curPage >= pages) {
			// Keeps curPage on the last index, so the next prePage goes back one page.
			curPage = pages - 1;
            UIHelper.ToastMessage(mContext, R.string.is_last_page);
        }
	}

	public int getLoadNums() {
		return loadNums;
	}

	/**
	 * 需要在加载数据之前调用，否则，重新加载刷新表格
	 */
	public void setLoadNums(int loadNums) {
		// The current row views are copied through recycleViews2 into a new list sized for the new
		// count. The new page size takes effect at the next setDataList.
		this.loadNums = loadNums;
		if (recycleViews2 != null) {
			recycleViews2.clear();
			recycleViews2.addAll(recycleViews);
		}
		recycleViews = new ArrayList<View>(loadNums);
		recycleViews.addAll(recycleViews2);
	}

	@Override
	public void onClick(View v) {
		// Only the two footer buttons are bound to this listener.
		switch (v.getId()) {
			case R.id.pre_page:
				prePage();
				break;
			case R.id.next_page:
				nextPage();
				break;
			default:
				break;
		}
	}
}
