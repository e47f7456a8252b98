/*
 * Presents a ViewPager with one page, a four-column GridView of chat options. The options come
 * from UtilTool.getOptionsList for the type fixed in the constructor and the group info passed to
 * setInfo, which rebuilds the list and the grid's GridAdapter each time; the constructor calls it
 * with null so the grid has content at once. Grid cells are MediaItem layouts, an icon above a
 * label, reused through the view tag. A tap on a cell goes to the listener from
 * setOnItemClickListener and then hides the whole pager.
 */
package com.alrelin.ui.chat;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alrelin.R;
import com.alrelin.api.data.group.WJGroupBaseInfo;
import com.alrelin.api.data.sys.ChatOptionInfo;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends PagerAdapter implements AdapterView.OnItemClickListener {
	private ViewPager pager;
	private GridView grid;
	private int type;
	private WJGroupBaseInfo info;
	/**
	 * Replaced, not cleared, by each setInfo, so a reference taken earlier keeps the old list.
	 */
	public ArrayList<ChatOptionInfo> options = new ArrayList<ChatOptionInfo>();

	/**
	 * Receives grid taps; while null, a tap only hides the pager.
	 */
	private AdapterView.OnItemClickListener l;
	private BaseAdapter gridAdapter;
	
	public MediaAdapter(ViewPager pager, final int type) {
		this.type = type;
		this.pager = pager;
		// The grid is built once here and returned by every instantiateItem call.
		grid = new GridView(pager.getContext());
		grid.setNumColumns(4);
		
		// margin is the value UIHelper.dipToPx gives for 5; it pads the grid on all sides, and
		// MediaItem sizes its cells from the same value.
		int margin = UIHelper.dipToPx(pager.getContext(), 5);
		grid.setSelector(R.drawable.transparent);
		grid.setPadding(margin, margin, margin, margin);
		grid.setVerticalScrollBarEnabled(false);
		grid.setVerticalFadingEdgeEnabled(false);
		
		// Fills options and attaches the adapter and click handler before the pager asks for its
		// page.
		setInfo(null);
	}
	
	public ChatOptionInfo getItem(int position){
		// Positions from onItemClick index this list, the same object the current GridAdapter
		// shows.
		return options.get(position);
	}
	
	
	static class MediaItem {
		private LinearLayout view;
		private ImageView imageView;
		private TextView textView;

		public MediaItem(Context context) {
			view = new LinearLayout(context);
			view.setOrientation(LinearLayout.VERTICAL);
			view.setGravity(Gravity.CENTER);
			int margin = UIHelper.dipToPx(context, 5);
			// The four columns share the screen width less ten margins: with a width of 1080 and a
			// margin of 15, each cell is (1080 - 150) / 4 = 232 wide and 232 + 30 = 262 tall.
			int width = (UIHelper.getScreenPixWidth(context) - margin*10)/4;
			view.setLayoutParams(new AbsListView.LayoutParams(width, width+margin*2));
			
			imageView = new ImageView(context);
			imageView.setPadding(margin, margin*3, margin, margin);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			view.addView(imageView);

			textView = new TextView(context);
			textView.setGravity(Gravity.CENTER);
			textView.setTextSize(13);
			textView.setTextColor(context.getResources().getColor(R.color.font_desc));
			textView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					margin*3*2 + margin));
			view.addView(textView);
		}

		public LinearLayout getView() {
			return view;
		}

		public ImageView getImageView() {
			return imageView;
		}

		public TextView getTextView() {
			return textView;
		}
	}

	public WJGroupBaseInfo getInfo() {
		return info;
	}

	public void setInfo(WJGroupBaseInfo info) {
		this.info = info;
		options = UtilTool.getOptionsList(type, info);
		// A new GridAdapter over the new list replaces the old one instead of updating it in
		// place.
		gridAdapter = new GridAdapter(options);
		grid.setAdapter(gridAdapter);
		grid.setOnItemClickListener(this);
		gridAdapter.notifyDataSetChanged();
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
		this.l = l;
	}
	
	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The grid itself is the page key, which isViewFromObject matches by identity.
		container.addView(grid);
		return grid;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (l != null) {
			l.onItemClick(parent, view, position, id);
		}
		// Runs after the forwarded call, so every tap on a cell closes the pager even when no
		// listener is set.
		pager.setVisibility(View.GONE);
	}
	
	static class GridAdapter extends BaseAdapter{
		private List<ChatOptionInfo> options;
		
		public GridAdapter(List<ChatOptionInfo> options){
			this.options = options;
		}
		
		@Override
		public int getCount() {
			return options != null ? options.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			// No item objects come from here; MediaAdapter.getItem reads the option for a
			// position.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A MediaItem is built only when the grid offers no view to recycle, and is stored in
			// the tag so later calls rebind the same icon and label views.
			if (convertView == null) {
				MediaAdapter.MediaItem item = new MediaAdapter.MediaItem(parent.getContext());
				convertView = item.getView();
				convertView.setTag(item);
			}
			MediaAdapter.MediaItem menuItem = (MediaAdapter.MediaItem) convertView.getTag();
			ChatOptionInfo op = options.get(position);
			menuItem.getImageView().setImageResource(op.getIcon());
			menuItem.getTextView().setText(op.getLabel());
			return convertView;
		}

	}

}
