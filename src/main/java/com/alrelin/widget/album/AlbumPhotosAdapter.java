/*
 * Supplies grid cells for the photo list read from getTotalPhotosDetailsList, one cell per entry.
 * Each cell is inflated once, sized square to AlbumPhotoUtils.getGridItemLength(), and its views
 * kept in a ViewHolder tag for reuse. Whether a cell looks checked comes from AlbumPhotoUtils'
 * checked-path list, not the item's own flag, so a redraw after the click listener edits that list
 * shows the change.
 */
package com.alrelin.widget.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.album.manager.AlbumPhotoUtils;
import com.alrelin.widget.album.manager.EncapsSdcardInfo;

import java.util.List;

/**
 * 
 * This adapter is used to display a database table containing a collection of
 * photo data object, hence, all data processing to rely on data object
 * dependent folder in which a folder in a single picture data.
 *
 */
public class AlbumPhotosAdapter extends BaseAdapter {

	/*
	 * Object variables definition
	 */
	private List<EncapsSdcardInfo> list;
	private LayoutInflater inflater = null;
	/**
	 * Reassigned on every getView call, so it only describes the cell being bound in the current
	 * call.
	 */
	private ViewHolder vh = null;

	/*
	 * Constructor
	 */
	public AlbumPhotosAdapter(AlbumPhotosActivity context) {
	}

	public AlbumPhotosAdapter(AlbumPhotosWJBaActivity context) {
		this.list = context.getTotalPhotosDetailsList();
		this.inflater = context.getLayoutInflater();
	}

	/*
	 * General get and set function
	 */
	public List<EncapsSdcardInfo> getDatasList() {
		return this.list;
	}

	public int getCount() {
		return list.size();
	}

	/**
	 * Returns the position itself rather than the photo; callers needing the data use
	 * getDatasList.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = inflater.inflate(
					R.layout.adapter_album_photo_item_view, parent, false);
			vh.iv = (NetImageView) convertView
					.findViewById(R.id.AdapterAlbumPhotoImage);
			vh.iv_selected = (ImageView) convertView
					.findViewById(R.id.iv_selected);
			// The highlight view gets the same square size as the image so it covers the whole
			// cell.
			vh.tv = convertView.findViewById(R.id.AdapterAblumPhotoLightBg);
			vh.tv
					.setLayoutParams(new RelativeLayout.LayoutParams(
							AlbumPhotoUtils.getGridItemLength(), AlbumPhotoUtils
									.getGridItemLength()));
			vh.iv
					.setLayoutParams(new RelativeLayout.LayoutParams(
							AlbumPhotoUtils.getGridItemLength(), AlbumPhotoUtils
									.getGridItemLength()));
			convertView.setTag(vh);
		} else { // 缓存
			vh = (ViewHolder) convertView.getTag();
		}
		// Out-of-range positions return the cell without rebinding, so a reused cell keeps its
		// previous content.
		if (list.size() == 0 || position >= list.size()) {
			return convertView;
		} else {
			EncapsSdcardInfo info = list.get(position);

			// A non-negative index means the path is checked, which shows the overlay and the
			// selected icon.
			if (AlbumPhotoUtils.indexOf(info.getFilePath()) >= 0) {
				vh.tv.setVisibility(View.VISIBLE);
				vh.iv_selected.setImageResource(R.drawable.club_photo_selected);
			} else {
				vh.tv.setVisibility(View.GONE);
				vh.iv_selected.setImageResource(R.drawable.club_photo_unselected);
			}
			// The image is reloaded from the file path on each bind, replacing whatever a reused
			// cell showed.
			vh.iv.loaderImageFromAblum(info.getFilePath());
		}
		return convertView;
	}

	static class ViewHolder {
		public NetImageView iv;
		public View tv;
		public ImageView iv_selected;
	}

}
