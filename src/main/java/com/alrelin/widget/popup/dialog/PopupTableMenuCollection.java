/*
 * Shows a dropdown of seven collection-category filters and reports the tapped one to a listener.
 * The constructor marks the current filter as selected and binds ItemInfo rows through
 * AssemblyAdapter and CollectionTypeFactory. On a tap it dismisses and passes a type code equal to
 * the list position, except that the last row maps to 7.
 */
package com.alrelin.widget.popup.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alrelin.R;
import com.alrelin.utils.StringHandler;
import com.alrelin.widget.dialog.CollectionTypeFactory;
import com.alrelin.widget.popup.BaseEventPopup;

import me.xiaopan.assemblyadapter.AssemblyAdapter;

/**
 * 
 * 收藏夹顶部帅选列表
 * 
 */
public class PopupTableMenuCollection extends BaseEventPopup {

	private View rlPage;
	private ListView lv;
	private AssemblyAdapter adapter;
	public OnExecutiveListener onExecutiveListener;

	public PopupTableMenuCollection(Activity context, int selectedType) {
		super(context);
		initView(selectedType);
	}

	/**
	 * rlPage must already have been inflated by getView() during super(context), or this lookup
	 * throws.
	 */
	private void initView(int selectedType) {
		lv = (ListView) rlPage.findViewById(R.id.lv);
		ItemInfo[] infos = new ItemInfo[] {
				new ItemInfo(R.string.all), new ItemInfo(R.string.activity),
				new ItemInfo(R.string.tab_title_info),
				new ItemInfo(R.string.act_article_title),
				new ItemInfo(R.string.spot_record),
				new ItemInfo(R.string.sport_ranking),
				new ItemInfo(R.string.match_medal) };
		// Type 7 highlights the last row, index 6; values 0 to 6 highlight their own index, and
		// any other value throws ArrayIndexOutOfBoundsException.
		if (selectedType == 7) {
			infos[6].selected = true;
		} else {
			infos[selectedType].selected = true;// 设置默认选择项
		}
		adapter = new AssemblyAdapter(infos);
		adapter.addItemFactory(new CollectionTypeFactory());
		lv.setAdapter(adapter);
		lv.setDividerHeight(0);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Dismisses even when no listener is set.
				dismiss();
				if (onExecutiveListener != null) {
					int SpecitalValue = position;
					// Example: tapping the seventh row (position 6) reports 7, while position 3
					// reports 3; no row ever reports 6.
					if (position == 6) {
						SpecitalValue = 7;// 确认体育收藏 专属type == 7
					} else {
						SpecitalValue = position;
					}
					onExecutiveListener.OnExecutiveListener(SpecitalValue);
				}
			}
		});
	}

	@Override
	public View getView() {
		rlPage = LayoutInflater.from(getContext()).inflate(
				R.layout.popu_collection, null);
		return rlPage;
	}

	/**
	 * 执行监听
	 */
	public interface OnExecutiveListener {
		public void OnExecutiveListener(int position);
	}

	public void setOnExecutiveListener(OnExecutiveListener onExecutiveListener) {
		this.onExecutiveListener = onExecutiveListener;
	}

	/**
	 * title is resolved once from its resource id at construction; selected marks the row to
	 * highlight.
	 */
	public static class ItemInfo {
		public String title;
		public boolean selected;

		public ItemInfo(int title) {
			this.title = StringHandler.getString(title);
		}
	}
}
