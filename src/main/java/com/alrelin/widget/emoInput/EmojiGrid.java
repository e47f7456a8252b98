/*
 * Splits the tag list from FaceManager into pages of 21 and builds one seven-column GridView per
 * page, each backed by an EmojiAdapter that reads the shared list from that page's start offset.
 * The constructor does all the building up front and fixes the page count. Callers then ask for
 * the page count, fetch each page's view by index and attach one click listener to every page.
 */
package com.alrelin.widget.emoInput;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.alrelin.utils.UIHelper;

import java.util.List;

public class EmojiGrid {
	private FaceManager faceManager = FaceManager.getInstance();
	private List<String> tagList = faceManager.getTags();
	public static final int PAGE_SIZE = 21;
	private int pageCount;
	private GridView[] grids;
	private EmojiAdapter[] adapters;

	public EmojiGrid(Context context) {
		int count = tagList == null ? 0 : tagList.size();
		// Rounds up, so 42 tags give 2 pages and 43 give 3. A null or empty list gives 0 pages and
		// empty arrays.
		pageCount = count / PAGE_SIZE;
		if (count % PAGE_SIZE > 0) {
			pageCount++;
		}

		grids = new GridView[pageCount];
		adapters = new EmojiAdapter[pageCount];

		for (int i = 0; i < pageCount; i++) {
			grids[i] = new GridView(context);
			grids[i].setNumColumns(7);
			int padding = UIHelper.dipToPx(context, 10);
			grids[i].setPadding(padding, padding, padding, padding);
			grids[i].setVerticalScrollBarEnabled(false);
			grids[i].setVerticalFadingEdgeEnabled(false);

			adapters[i] = new EmojiAdapter(faceManager);
			adapters[i].setData(PAGE_SIZE * i, tagList);
			grids[i].setAdapter(adapters[i]);
			// Stores the page index on the grid. A click listener receives positions relative to
			// the page, and with this tag it can recover the list index as page * PAGE_SIZE +
			// position.
			grids[i].setTag(i);
		}
	}

	public int getPageCount() {
		return pageCount;
	}

	/**
	 * page must be in 0 to getPageCount() - 1, otherwise the array access throws.
	 */
	public View getView(int page) {
		return grids[page];
	}

	/**
	 * One listener is shared by all pages; with zero pages this does nothing.
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		for (GridView grid : grids) {
			grid.setOnItemClickListener(listener);
		}
	}

	/**
	 * Shows at most PAGE_SIZE tags of the shared list, starting at startIndex; the positions it
	 * hands out are relative to that start.
	 */
	private static class EmojiAdapter extends BaseAdapter {

		private FaceManager faceManager;
		private int startIndex;

		private List<String> data;

		EmojiAdapter(FaceManager faceManager) {
			this.faceManager = faceManager;
		}

		public void setData(int startIndex, List<String> data) {
			this.startIndex = startIndex;
			this.data = data;
		}

		@Override
		public int getCount() {
			int count = data == null ? 0 : data.size();
			if (count <= 0)
				return 0;
			// For 50 tags, page 2 starts at 42 and shows 8 cells, while pages 0 and 1 are capped
			// at 21.
			int rest = count - startIndex;

			if (rest <= 0)
				return 0;
			return rest > PAGE_SIZE ? PAGE_SIZE : rest;
		}

		@Override
		public String getItem(int position) {
			return data.get(position + startIndex);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView;
			// Only newly created views get padding and the square size; recycled views keep theirs
			// and just get a new image.
			if (convertView == null) {
				imageView = new ImageView(parent.getContext());
				int padding = UIHelper.dipToPx(parent.getContext(), 6);
				imageView.setPadding(padding, padding, padding, padding);
				imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				int screenWidth = UIHelper
						.getScreenPixWidth(parent.getContext());
				// Cells are square. For example, a 1080px screen with the grid's 10dp = 30px side
				// padding gives (1080 - 60) / 7 = 145px.
				int gridPadding = UIHelper.dipToPx(parent.getContext(), 10);
				int width = (screenWidth - gridPadding * 2) / 7;
				imageView.setLayoutParams(new AbsListView.LayoutParams(width,
						width));
			} else {
				imageView = (ImageView) convertView;
			}
			String tag = getItem(position);
			int resId = faceManager.tagToResId(tag);
			imageView.setImageResource(resId);
			return imageView;
		}
	}
}
