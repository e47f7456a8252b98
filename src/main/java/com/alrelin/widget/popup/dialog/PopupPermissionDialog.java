/*
 * Shows a popup listing permission entries, each either still to be enabled (status 0) or already
 * handled. The constructor looks up the list and the cancel icon in rlPage, which only getView
 * assigns, so getView must have run within super(context). setAdapter fills the list through the
 * inner PermissionAdapter. Tapping a status-0 row dismisses the popup, then hands the entry to the
 * OnItemClick callback or, with none set, calls the entry's gotoSetting. The cancel icon only
 * dismisses.
 */
package com.alrelin.widget.popup.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.widget.PermissionWarnInfo;
import com.alrelin.api.utils.ImageUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;

import java.util.ArrayList;

public class PopupPermissionDialog extends BaseEventPopup implements
		View.OnClickListener {

	private View rlPage;
	private ListView lv_Permission;
	private ImageView iv_Cancel;
	private PermissionAdapter adapter;
	private OnItemClick onItemClick;

	public PopupPermissionDialog(Activity context) {
		super(context);
		lv_Permission = (ListView) rlPage.findViewById(R.id.lv_permission);
		lv_Permission.setDivider(new ColorDrawable(Color.WHITE));
		// Rows are separated by 10 dp of white, converted to pixels for this device.
		lv_Permission.setDividerHeight(UIHelper.dipToPx(getContext(), 10));
		iv_Cancel = (ImageView) rlPage.findViewById(R.id.iv_cancel);
		iv_Cancel.setOnClickListener(this);
	}

	@Override
	public void findTitleByID() {
		tvTitle = (TextView) rlPage.findViewById(R.id.tv_title);
	}

	@Override
	public void findMessageByID() {
		tvMessage = (TextView) rlPage.findViewById(R.id.tv_msg);
	}

	@Override
	public View getView() {
		rlPage = LayoutInflater.from(getContext()).inflate(
				R.layout.dialog_popup_permission, null);
		return rlPage;
	}

	@Override
	public View getStartAnimViewGroup() {
		return rlPage.findViewById(R.id.popup_parent_layout);
	}

	public void setAdapter(ArrayList<PermissionWarnInfo> datas) {
		// Null or empty input returns early, leaving any adapter set earlier in place.
		if (datas == null || datas.size() == 0) {
			return;
		}
		adapter = new PermissionAdapter(datas);
		lv_Permission.setAdapter(adapter);

	}

	private class PermissionAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private ArrayList<PermissionWarnInfo> datas;
		/**
		 * Holder of the row currently being bound; it is reassigned on every getView call, so it
		 * is valid only within that call.
		 */
		private AdapterViewHolder avh;

		public PermissionAdapter(ArrayList<PermissionWarnInfo> datas) {
			this.datas = datas;
			inflater = LayoutInflater.from(getContext());
		}

		@Override
		public int getCount() {
			return datas.size();
		}

		@Override
		public Object getItem(int position) {
			return datas.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			// A null view means there is no recycled row to reuse. In that case a row is inflated
			// and its two text views are cached in a holder stored as its tag; otherwise the
			// existing tag is reused.
			if (view == null) {
				avh = new AdapterViewHolder();
				view = inflater.inflate(R.layout.item_permission, null);
				avh.tv_Permission = (TextView) view.findViewById(R.id.tv_permission);
				avh.tv_PermissionIsOpen = (TextView) view
						.findViewById(R.id.tv_permission_isopen);
				view.setTag(avh);
			} else {
				avh = (AdapterViewHolder) view.getTag();
			}

			final PermissionWarnInfo info = (PermissionWarnInfo) getItem(position);
			// Status 0 shows the name with an 18 dp location icon in the actionable text view; any
			// other status shows it in the other view. Both visibilities are set each time because
			// a recycled row may carry the previous row's state.
			if (info.status == 0) {
				avh.tv_PermissionIsOpen.setVisibility(View.GONE);
				avh.tv_Permission.setVisibility(View.VISIBLE);
				avh.tv_Permission.setText(info.permissionName);
				
				int drawableSize = UIHelper.dipToPx(getContext(),18);
				Drawable drawable = ImageUtils.getDrawable(getContext(), R.drawable.ico_permission_location);
				// setCompoundDrawables draws with the bounds as given, so they are set first to
				// size the icon to 18 by 18 dp.
				drawable.setBounds(0, 0, drawableSize, drawableSize);
				avh.tv_Permission.setCompoundDrawables(drawable, null, null, null);
				
			} else {
				avh.tv_PermissionIsOpen.setVisibility(View.VISIBLE);
				avh.tv_Permission.setVisibility(View.GONE);
				avh.tv_PermissionIsOpen.setText(info.permissionName);
			}
			if (info.status == 0) {
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Dismisses before acting, so the callback or settings screen starts with
						// the popup already closing.
						PopupPermissionDialog.this.dismiss();
						if (onItemClick != null) {
							onItemClick.itemClick(info, position);
						} else {
							info.gotoSetting(getContext());
						}
					}
				});
			} else {
				// Clears a listener that a recycled status-0 row may still hold, so rows with any
				// other status are not clickable.
				view.setOnClickListener(null);
			}
			return view;
		}

		private class AdapterViewHolder {
			TextView tv_Permission, tv_PermissionIsOpen;
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_cancel) {
			this.dismiss();
		}
	}
	
	public void setOnItemClick(OnItemClick onItemClick){
		this.onItemClick = onItemClick;
		
	}
	
	
	public interface OnItemClick{
		public void itemClick(PermissionWarnInfo info,int position);
	}
	
}
