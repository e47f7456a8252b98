/*
 * Shows a user's photos in a grid with an add-photo tile at the end, and lets the user view,
 * reorder or delete them. setPhotos takes the list, builds the adapter over that same list and
 * attaches it to the GridView, so setPhotos must run before addPhoto or refreshPhotos. The list is
 * shared state: addPhoto and the long-press dialog change it in place, refreshPhotos adds the add
 * tile again when it is missing, and getPhotos returns the edited list, still holding the add tile
 * if one is present. Taps open the picture viewer, long presses open a choose-operation dialog,
 * and a tap on the add tile goes to the caller's listener.
 */
package com.alrelin.ui.space;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.alrelin.R;
import com.alrelin.api.utils.ImageUtils;
import com.alrelin.ui.adapter.WJArrayAdapter;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.picviwer.PictureViewerActivity;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 增加照片显示逻辑
 *
 */
public class PhotoWall {
	public static List<Unit> photoList;
	
	/**
	 * Id that marks the add-photo tile; real photos are told apart from it only by this id.
	 */
	public static final long ADD_PHOTO_DEFAULT = -1;
	/**
	 * Callback to the caller for a tap on the add tile; the wall never adds a photo by itself.
	 */
	public interface OnAddPhotoClickListener{
		public void onAddPhotoClick();
	}
	private List<Unit> photos;
	private WJArrayAdapter<Unit> photosAdapter;
	private Activity context;
	/**
	 * Value passed to showPopupWindow when the long-press dialog opens; it is set in setPhotos.
	 */
	private int resources;
	private GridView photoContainer;
	private OnAddPhotoClickListener addPhotoClickListener;
	
	
	/**
	 * Keeps references only; nothing is shown until setPhotos is called.
	 */
	public PhotoWall(Activity context, GridView photoContainer, OnAddPhotoClickListener addPhotoClickListener) {
		this.context = context;
		this.photoContainer = photoContainer;
		this.addPhotoClickListener = addPhotoClickListener;
	}
	
	public void setPhotos(List<Unit> photos, int resources) {
		this.photos = photos;
		this.resources = resources;
		initPhotos();
		refreshPhotos();
	}
	
	/**
	 * Puts the new photo in the last slot, which is expected to be the add tile, then lets
	 * refreshPhotos add a new tile. Example: [A, B, +] becomes [A, B, C], then [A, B, C, +].
	 */
	public void addPhoto(Unit unit) {
		int index = photos.size() > 0? (photos.size() - 1) : 0;
		photos.set(index, unit);
		refreshPhotos();
	}
	
	public void refreshPhotos() {
		// Adds a tile only for a non-empty list of under 8 entries whose last entry is not already
		// a tile. So 7 real photos get a tile (8 entries), 8 real photos get none, and an empty
		// list stays empty.
		if(!photos.isEmpty() && photos.size() < 8 && photos.get(photos.size() - 1).getId() != ADD_PHOTO_DEFAULT) {
			Unit unit = new Unit();
			unit.setId(ADD_PHOTO_DEFAULT);
			photos.add(unit);
		}
		photosAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 获取输出图片
	 * @return
	 */
	public List<Unit> getPhotos() {
		return photos;
	}
	
	/**
	 * Builds the viewer's path array from the entries that have a URL or a local path; the add
	 * tile has neither, so it is skipped. Because the tile is always last, the tapped view's
	 * position tag still lines up with the same photo in this array.
	 */
	private void onClickPhoto(View v) {
		List<String> imgPath = new ArrayList<String>();
		for(Unit p : photos) {
			if(p.getUrl() != null) {
				imgPath.add(p.getUrl());
			} else if(p.getLocalPath() != null) {
				imgPath.add(p.getLocalPath());
			}
		}
		Intent intent = new Intent(context, PictureViewerActivity.class);
		intent.putExtra("urlArray", imgPath.toArray(new String[0]));
		intent.putExtra("index", (Integer)v.getTag());
		context.startActivity(intent);
	}
	
	/**
	 * The view tag is the adapter position set in getView; the dialog item index 0 moves the photo
	 * to the front, and 1 deletes it.
	 */
	private void onLongClickPhoto(View v) {
		final int index = (Integer) v.getTag();
		final PopupListDialogWidget dialog = new PopupListDialogWidget(context);
		dialog.setTitle(R.string.choose_operation);
		dialog.setAdapter(new String[] {
				getResourcesData(R.string.set_head), 
				getResourcesData(R.string.delete_image)
		});
		
		dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			@Override
			public void onEventClick(PopupObject popupObject) {
				switch (popupObject.getWhat()) {
				// Swaps the chosen photo with the first entry, so it becomes the first photo the
				// adapter shows.
				case 0:
					Unit start = photos.get(index);
					Unit end = photos.get(0);
					photos.set(0, start);
					photos.set(index, end);
					break;
				case 1:
					// The size counts the add tile, so a size of 2 means one real photo plus the
					// tile; deleting is refused so one photo always remains.
					if(photos.size() <= 2) {
						UIHelper.ToastErrorMessage(context, R.string.msg_must_one_image);
						dialog.dismiss();
						return;
					}
					photos.remove(index);
					// With 8 real photos there is no tile, so after a delete leaves 7,
					// refreshPhotos adds the tile back.
					refreshPhotos();
					break;
				}
				photosAdapter.notifyDataSetChanged();
			}
		});
		dialog.showPopupWindow(resources);
	}
	
	private void initPhotos() {
		// The adapter wraps the shared photos list, so changes made elsewhere appear after
		// notifyDataSetChanged.
		photosAdapter = new WJArrayAdapter<Unit>(context, R.layout.user_include_photos_item, 0, photos) {
			public View getView(int position, View convertView, ViewGroup parent) {
				ViewGroup group = (ViewGroup) super.getView(position, convertView, parent);
				Unit unit = getItem(position);
				NetImageView niv = (NetImageView) group.findViewById(R.id.avatar_imageview);
				niv.setDefaultRes(R.drawable.default_avatar);
				// The position tag is what onClickPhoto and onLongClickPhoto read to find the
				// photo.
				niv.setTag(position);
				
				// Recycled views may still hold a previous photo, so the tile clears the image and
				// resets both listeners, including removing the long-press handler.
				if(unit.getId() == ADD_PHOTO_DEFAULT) {
					niv.clearImage();
					niv.setImageResource(R.drawable.add_photos_icon);
					niv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							addPhotoClickListener.onAddPhotoClick();
						}
					});
					niv.setOnLongClickListener(null);
					return group;
				}
				// A remote URL is loaded through the view's own loader. A local file is decoded,
				// scaled to 160x160 and given rounded corners here, and a missing file leaves the
				// view unchanged.
				if(unit.getUrl() != null) {
					niv.setRoundPx(5.0F);
					niv.load160X160ImageRound(unit.getUrl());
				} else if(unit.getLocalPath() != null) {
					File pic = new File(unit.getLocalPath());
					if (pic.exists()) {
						Bitmap bitmap = BitmapFactory.decodeFile(pic.getAbsolutePath());
						Bitmap scalePhoto = Bitmap.createScaledBitmap(bitmap, 160, 160, true);
						// createScaledBitmap can return the same bitmap, so the source is freed
						// only when a new one was made.
						if (scalePhoto != bitmap) {
							bitmap.recycle();
						}
						bitmap = scalePhoto;
						bitmap = ImageUtils.getRoundedCornerBitmap(bitmap, 5F);
						scalePhoto.recycle();
						niv.setImageBitmap(bitmap);
					}
				}
				niv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onClickPhoto(v);
					}
				});
				niv.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						onLongClickPhoto(v);
						return true;
					}
				});
				return group;
			}
		};
		photoContainer.setAdapter(photosAdapter);
	}
	
	private String getResourcesData(int resId) {
		return context.getResources().getString(resId);
	}
	
	/**
	 * Entry in the photo list: either a real photo with a URL or a local path, or the add tile
	 * marked by ADD_PHOTO_DEFAULT.
	 */
	public static class Unit {
		private long id;
		private String fid;
		private String url;
		private String localPath;
		public long getId() {
			return id;
		}
		public void setId(long id) {
			this.id = id;
		}
		public String getFid() {
			return fid;
		}
		public void setFid(String fid) {
			this.fid = fid;
		}
		public String getUrl() {
			return url;
		}
		public void setUrl(String url) {
			this.url = url;
		}
		public String getLocalPath() {
			return localPath;
		}
		public void setLocalPath(String localPath) {
			this.localPath = localPath;
		}
	}
}
