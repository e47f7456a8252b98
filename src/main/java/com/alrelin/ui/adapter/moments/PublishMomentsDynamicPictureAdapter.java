/*
 * Backs the photo grid on the publish-moment screen. Each cell is a square sized to fit three
 * across, and each MicroPublishPhotoInfo's type chooses how its image is loaded: 0 for a local
 * file, 3 for a remote path, 2 for the add-picture placeholder. Unless fromWeb is set, a local
 * photo can be viewed or long-pressed for deletion, and the placeholder opens the gallery picker.
 * Deletion calls setArrayListFooter before notifying, so the placeholder is restored.
 */
package com.alrelin.ui.adapter.moments;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.alrelin.R;
import com.alrelin.api.data.activitydynamic.MicroPublishPhotoInfo;
import com.alrelin.image.seletor.ImageSelectorUtils;
import com.alrelin.ui.moments.PublishMomentsDynamicActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import java.util.ArrayList;

public class PublishMomentsDynamicPictureAdapter extends BaseAdapter {
	private ArrayList<Object> arrayList;
	private Activity context;
	private int length;
	private LayoutInflater inflater;
	/**
	 * When true, cells are display-only: no click or long-click handlers are attached.
	 */
	public boolean fromWeb;

	public PublishMomentsDynamicPictureAdapter(Activity context,
			ArrayList<Object> datas) {
		this.context = context;
		this.arrayList = datas;
		int width = UIHelper.getScreenPixWidth(context);
		int dividerWidth = UIHelper.dipToPx(context, 36.0F);
		// Cell side is the screen width minus 36dp of spacing, split three ways. For example, a
		// 1080px screen with 36dp at 3x density (108px) gives 324px.
		this.length = (width - dividerWidth) / 3;
		inflater = LayoutInflater.from(context);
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
	public View getView(final int position, View view, ViewGroup viewGroup) {
		// A new cell is inflated on every call and the recycled view is ignored, so listeners
		// never carry over from another position.
		View convertView = inflater.inflate(
				R.layout.item_publish_moments_dynamic_photo, viewGroup, false);
		convertView.setLayoutParams(new AbsListView.LayoutParams(length,
				length));

		NetImageView image = (NetImageView) convertView
				.findViewById(R.id.image);
		final MicroPublishPhotoInfo info = (MicroPublishPhotoInfo) getItem(position);

		switch (info.type) {
		case 0:
			String uri = "file://" + info.path;
			image.loaderImageFromAblum(uri);
			break;
		case 3:
			image.load160X160Image(info.path, 0);
			break;
		case 2:
			image.setImageResource(R.drawable.moments_publish_dynamic_add_picture);
			break;
		}

		if (info.type
				== 0 && !fromWeb) {
			convertView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					promptDeletePhoto(position);
					return true;
				}
			});
		} else {
			convertView.setOnLongClickListener(null);
		}

		if (!fromWeb) {
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					switch (info.type) {
					case 0:
						UIHelper.startPictureViewerActivity(context,
								getArrays(), position, true);
						break;
					case 2:
						// Rejects the pick when more than nine items exist, except when there are
						// exactly ten items and the ninth has type 1.
						if (arrayList.size() > 9
								&& (arrayList.size() != 10 || ((MicroPublishPhotoInfo) arrayList.get(8)).type != 1)) {
							UIHelper.ToastMessage(context,
									R.string.msg_max_photos);
							return;
						}

						// The count includes the placeholder, so photos plus picks stay at nine.
						// With three photos and the placeholder, 10 - 4 = 6 more may be picked.
						int maxNum = 10 - getCount();
						ImageSelectorUtils.getGalleryPicture(context, maxNum);

						break;
					}
				}
			});
		}
		return convertView;
	}

	private String[] getArrays() {
		// Requires the context to be a PublishMomentsDynamicActivity, which turns the list into
		// the array passed to the picture viewer.
		return ((PublishMomentsDynamicActivity) context)
				.getArrays(arrayList);
	}

	// 删除已选照片
	private void promptDeletePhoto(final int position) {
		PopupDialogWidget dialog = new PopupDialogWidget(context);
		dialog.setTitle(R.string.prompt);
		dialog.setMessage(R.string.msg_delete_photo);
		dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			@Override
			public void onEventClick(PopupObject eventObj) {
				arrayList.remove(position);
				setArrayListFooter();
				notifyDataSetChanged();
			}
		});
		dialog.showPopupWindow();
	}

	/**
	 * 重新放置“添加图片”占位项，不足9项时追加到末尾
	 */
	public void setArrayListFooter() {
		// Relies on MicroPublishPhotoInfo equality to find an existing placeholder. A new one is
		// appended only when fewer than nine items remain; for example, deleting one of nine
		// photos leaves eight, and the placeholder returns.
		MicroPublishPhotoInfo footer = new MicroPublishPhotoInfo(null, 2);
		if (arrayList.contains(footer))
			arrayList.remove(footer);
		if (arrayList.size() < 9)
			arrayList.add(footer);
	}
}
