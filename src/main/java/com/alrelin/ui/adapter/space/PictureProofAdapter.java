/*
 * Shows picked photos in a grid of square cells, followed by an add-picture cell while fewer than
 * nine items fill the list. Tapping a local photo opens the viewer, and tapping the add cell opens
 * the gallery picker. Long-pressing a photo asks to delete it; setArrayListFooter then re-adds the
 * add cell and the grid refreshes. getArrays collects the local photo paths, both for the viewer
 * and for counting how many more can be picked. The list belongs to the caller and is changed in
 * place.
 */
package com.alrelin.ui.adapter.space;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.alrelin.R;
import com.alrelin.api.data.activitydynamic.MicroPublishPhotoInfo;
import com.alrelin.image.seletor.ImageSelectorUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import java.util.ArrayList;

public class PictureProofAdapter extends BaseAdapter {
	private Activity context;
	private ArrayList<MicroPublishPhotoInfo> arrayList;
	private LayoutInflater inflater;
	private int length;
	public PictureProofAdapter(Activity context, ArrayList<MicroPublishPhotoInfo> arrayList) {
		this.context = context;
		this.arrayList = arrayList;
		// Each cell's side is a quarter of the screen width after 48dp of margins; for example, a
		// 1080 px width with 144 px from dipToPx gives (1080-144)/4 = 234 px.
		length = (UIHelper.getScreenPixWidth(context) - UIHelper.dipToPx(context, 48f)) / 4;
		this.inflater=LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is ignored and a fresh row is inflated each time, so no image or listener
		// from another position carries over.
		convertView = inflater.inflate(R.layout.picture_proof_item, parent, false);
		convertView.setLayoutParams(new AbsListView.LayoutParams(length, length));
		NetImageView imageView = (NetImageView) convertView.findViewById(R.id.image);
		final MicroPublishPhotoInfo photoInfo = (MicroPublishPhotoInfo) getItem(position);
		// type 0: local photo, type 2: "add picture" footer
		switch (photoInfo.type) {
		case 0:
			imageView.loaderImageFromAblum("file://" + photoInfo.path);
			break;

		case 2:
			imageView.setImageResource(R.drawable.moments_publish_dynamic_add_picture);
			break;

		default:
			break;
		}


		// Only local photos (type 0) can be deleted; any long-click listener on other rows is
		// cleared.
		if(photoInfo.type == 0) {
			convertView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					promptDeletePhoto(position);
					return true;
				}
			});
		}else {
			convertView.setOnLongClickListener(null);
		}
		
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switch (photoInfo.type) {
				case 0:
					UIHelper.startPictureViewerActivity(context, getArrays(), position, true);
					break;
					
				case 2:
					// The toast shows when more than nine items exist, except when there are
					// exactly ten and the item at index 8 has type 1.
					if (arrayList.size() > 9
							&& (arrayList.size() != 10 || arrayList.get(8).type != 1)) {
						UIHelper.ToastMessage(context, R.string.msg_max_photos);
					} else {
						// Free slots are nine minus the local photos, so 3 photos leave 6;
						// getArrays is non-null here because a tapped footer means the list is not
						// empty.
						int maxNums = 9 - getArrays().length;
						ImageSelectorUtils.getGalleryPicture(context, maxNums);
					}
					break;

				default:
					break;
				}
				
			}
		});
		
		return convertView;
	}
	
	/**
	 * Returns null for a null or empty list, an empty array when no item has type 0, and otherwise
	 * the type-0 paths in list order.
	 */
	public String[] getArrays() {
		if(arrayList == null || arrayList.size() == 0 ) {
			return null;
		}else {
			// The paths are joined with commas here and split again at the end.
			StringBuffer sb = new StringBuffer();
			for(int i=0; i < arrayList.size(); i++) {
				MicroPublishPhotoInfo info = arrayList.get(i);
				if(info.type == 0) {
					if (StringUtils.isEmpty(sb.toString())) {
						sb.append(info.path);
					} else {
						sb.append(",");
						sb.append(info.path);
					}
				}
			}
			if(StringUtils.isEmpty(sb.toString())) {
				return new String[0];
			}else
				return sb.toString().split(",");
		}
	}
	
	private void promptDeletePhoto(final int position) {
	    PopupDialogWidget popupDialogWidget = new PopupDialogWidget(context);
		popupDialogWidget.setTitle(R.string.prompt);
		popupDialogWidget.setMessage(R.string.msg_delete_photo);
		popupDialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			@Override
			public void onEventClick(PopupObject clickObject) {
				// Uses the position captured when the row was bound; the list changes in place
				// before the footer is recomputed.
				arrayList.remove(position);
				setArrayListFooter();
				notifyDataSetChanged();
			}
		});
		popupDialogWidget.showPopupWindow();
	}
	
	/**
	 * Removes an item equal to a new footer (as judged by MicroPublishPhotoInfo.equals), then
	 * appends a footer only if fewer than nine items remain; 8 photos become 9 items, while 9
	 * photos get no footer.
	 */
	public void setArrayListFooter() {
		MicroPublishPhotoInfo microPublishPhotoInfo = new MicroPublishPhotoInfo(null, 2);
		if(arrayList.contains(microPublishPhotoInfo)) {
			arrayList.remove(microPublishPhotoInfo);
		}
		if(arrayList.size() < 9) {
			arrayList.add(microPublishPhotoInfo);
		}
	}

}
