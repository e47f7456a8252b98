/*
 * Full-screen popup listing album folders taken from the owning activity. Choosing a folder makes
 * it the only flagged entry, asks the activity to load that folder's photos, updates the
 * activity's folder button text, and closes the popup. When shown, the content slides up from
 * below by its own height once it has been laid out. While the list flings, AlbumPhotoUtils'
 * scroll mode makes rows show a placeholder folder icon instead of loading thumbnails; when
 * scrolling stops, the adapter redraws so the thumbnails load.
 */
package com.alrelin.widget.album;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.widget.album.async.AsyncAlbumManager;
import com.alrelin.widget.album.manager.AlbumPhotoUtils;
import com.alrelin.widget.album.manager.EncapsSdcardInfo;

import java.util.List;

public class CameraFolderDetailsView {
	private AlbumPhotosWJBaActivity context;
	private PopupWindow popup;
	private ListView lv;
	private CameraFolderDetailsAdapter adapter;
	private List<EncapsSdcardInfo> list;
	private View view;
	private View animaView;
	private Button btnNormal;
	
	
	/**
	 * Sets no fields; only the AlbumPhotosWJBaActivity constructor builds the popup and its list.
	 */
	public CameraFolderDetailsView(AlbumPhotosActivity activity){
	}
	
	/**
	 * 传递图片相册对象并初始化界面基础数据结构
	 */
	public CameraFolderDetailsView(AlbumPhotosWJBaActivity context) {
		this.context = context;
		// The adapter and item listener read this list and set the flag on its entries.
		list = context.getFoldersDetailsList();
		view = LayoutInflater.from(context).inflate(R.layout.popup_camera_folder_details_view ,null);
		view.setFocusableInTouchMode(true);
		animaView = view.findViewById(R.id.anima_layout);
		
		btnNormal = (Button) view.findViewById(R.id.PopupCameraFolderNormalBtn);
		btnNormal.setOnClickListener(new ClosePopupWindowListener());
		
		lv = (ListView) view.findViewById(R.id.PopupCameraFolderDetailsList);
		lv.setOnScrollListener(new FolderDetailsListScrollListener());
		adapter = new CameraFolderDetailsAdapter();
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new CameraFolderDetailsListItemListener());
		
		popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// A background drawable together with outside-touchable lets the popup be dismissed by
		// touches outside it.
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
	}
	
	/**
	 * Slides from h pixels below its resting place up to 0 over 300 ms, and fill-after holds the
	 * final position. With h = 600, the view starts 600 px lower.
	 */
	private Animation getAnima(int h) {
		Animation anima = new TranslateAnimation(0, 0, h, 0);
		anima.setInterpolator(new AccelerateDecelerateInterpolator());
		anima.setDuration(300);
		anima.setFillAfter(true);
		return anima;
	}
	 
	
	/**
	 * 显示弹出选择层方式
	 */
	public void showAsDropDown() {
		try{
			// The popup is shown over the activity's AppWidget view with right gravity.
			popup.showAtLocation((View) context.findViewById(R.id.AppWidget), Gravity.RIGHT, 0, 0);
	
			animaView.clearAnimation();
	        // The height is only known after layout, so the slide starts from a one-time global
	        // layout callback instead of right after showing.
	        animaView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					animaView.startAnimation(getAnima(animaView.getHeight()));
					// removeOnGlobalLayoutListener exists from API 16 on; older platforms use the
					// earlier method name. Removing the listener keeps the animation to one run
					// per layout.
					if(Build.VERSION.SDK_INT >= 16){
						animaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);  
					}else{
						animaView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
				}
			});
		}catch(Exception e){
		}
	}
	
	/**
	 * 释放窗体
	 */
	public void dismiss(){
		try{
			popup.dismiss();
		}catch(Exception e){
			
		}
	}
	
	/**
	 * 检查视图是否在显示
	 */
	public boolean showPopupView() {
		// Reports whether the popup is currently on screen.
		return popup.isShowing();
	}
	
	/**
	 * 相册文件列表视图适配器
	 */
	private class CameraFolderDetailsAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public CameraFolderDetailsAdapter() {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return list.size();
		}

		/**
		 * Returns the boxed index itself, not the folder object, and null for indexes past the
		 * end.
		 */
		@Override
		public Object getItem(int index) {
			if (index >= getCount()) {
				return null;
			}
			return index;
		}

		@Override
		public long getItemId(int index) {
			return index;
		}

		@Override
		public View getView(int index, View convertView, ViewGroup parent) {
			ViewHolder holder;
			View view = convertView;
			// Rows are recycled: a new row is inflated and its views cached in a ViewHolder tag
			// only when no convertView is supplied.
			if (view == null) {
				holder = new ViewHolder();
				view = inflater.inflate(R.layout.adapter_camera_folder_details_list_item_view, parent, false);
				holder.ivImage = (ImageView) view.findViewById(R.id.AdapterPopupCameraFolderDetailsListImage);
				holder.ivRight = (ImageView) view.findViewById(R.id.AdapterPopupCameraFolderDetailsRevertImage);
				holder.tvName = (TextView) view.findViewById(R.id.AdapterPopupCameraFolderDetailsListText);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			EncapsSdcardInfo info = list.get(index);
			holder.tvName.setText(info.getParentName());
			// The check mark appears only on the flagged folder; clearing the bitmap matters
			// because recycled rows may still hold it.
			if (info.isFlag()) {
				holder.ivRight.setImageResource(R.drawable.ico_checked);
			} else {
				holder.ivRight.setImageBitmap(null);
			}
			// During a fling a fixed icon is shown instead of starting thumbnail loads; the idle
			// scroll state redraws the rows to load them.
			if(AlbumPhotoUtils.isScrollModelType()){
				holder.ivImage.setImageResource(R.drawable.camera_photo_normal_folder);
			}else{
				AsyncAlbumManager.getAlbumPhotosLoaderExecutor(holder.ivImage, info.getFilePath());
			}
			return view;
		}

		private class ViewHolder {
			public ImageView ivImage;
			public ImageView ivRight;
			public TextView tvName;
		}
	}
	
	/**
	 * 相册文件夹层用户选择监听器
	 */
	private class CameraFolderDetailsListItemListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Ensures that only the tapped entry is flagged. A flag that is already set on the
			// tapped entry is left alone, and every other flag is cleared.
			for (int i = 0; i < list.size(); i++) {
				EncapsSdcardInfo info = list.get(i);
				if (i == position && !info.isFlag()) {
					info.setFlag(true);
					list.set(i, info);
				} else {
					if (i != position && info.isFlag()) {
						info.setFlag(false);
						list.set(i, info);
					}
				}
			}
			adapter.notifyDataSetChanged();
			// Position 0 is passed true and every other position false, together with the folder's
			// parent name.
			if(position == 0){
				context.getFolderPhotosList(list.get(position).getParentName(), true);
			}else{
				context.getFolderPhotosList(list.get(position).getParentName(), false);
			}
			context.updateAlbumPhotoFolderBtnText(list.get(position).getParentName());
			// The popup closes after the activity has been told to reload and relabel.
			dismiss();
		}
	}
	
	/**
	 * 文件夹监听滑行监听器
	 */
	private class FolderDetailsListScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			switch (scrollState) {
			// A fling switches to placeholder mode; the idle state switches it off and redraws so
			// the visible rows load thumbnails. A touch scroll switches it off without redrawing.
			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
				AlbumPhotoUtils.setScrollModelType(true);
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				AlbumPhotoUtils.setScrollModelType(false);
				adapter.notifyDataSetChanged();
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				AlbumPhotoUtils.setScrollModelType(false);
				break;
			default:
				break;

			}
		}
	}
	
	/**
	 * 关闭层面
	 */
	private class ClosePopupWindowListener implements View.OnClickListener{
		@Override
		public void onClick(View arg0) {
			dismiss();
		}
	}
}
