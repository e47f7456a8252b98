/*
 * Shows a list of photo strings as grid cells, loading each into a NetImageView at the 160x160
 * size. Data enters only through refreshListData, which replaces the whole list and tells the
 * attached view to redraw. getView reuses recycled cells through a ViewHolder kept in the view's
 * tag.
 */
package com.alrelin.ui.adapter.moments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alrelin.R;
import com.alrelin.ui.WJApplication;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;
import java.util.List;

public class GridPhotosAdapter extends BaseAdapter {

	/**
	 * Owned by the adapter; refreshListData copies elements in, so the caller's list is never
	 * held.
	 */
	private List<String> mMultiTestBeanList = new ArrayList<String>();
	class ViewHolder {
		public NetImageView pics;
	}
	private LayoutInflater inflater;

	public GridPhotosAdapter() {
		inflater = LayoutInflater.from(WJApplication.getAppContext());
	}
	@Override
	public int getCount() {
		return mMultiTestBeanList.size();
	}

	@Override
	public String getItem(int position) {
		return mMultiTestBeanList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A null convertView means no recycled cell is available: inflate one and cache its image
		// view in the tag; otherwise reuse the cached holder.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_moment_photos, parent,
					false);
			holder.pics = (NetImageView) convertView
					.findViewById(R.id.item_moment_photo);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String photo = mMultiTestBeanList.get(position);
		holder.pics.load160X160Image(photo, 0);

		return convertView;
	}

	public void refreshListData(List<String> mMultiBeans) {
		// Clearing first means null or empty input leaves the adapter empty, and
		// notifyDataSetChanged still runs so the view drops old cells.
		mMultiTestBeanList.clear();

		if (mMultiBeans != null && mMultiBeans.size() != 0) {
			mMultiTestBeanList.addAll(mMultiBeans);
		}
		notifyDataSetChanged();
	}
}
