/*
 * Abstract list adapter that builds the body of a single-choice dialog. getBodyView creates a
 * ListView bound to this adapter and styled with background and divider resources supplied by the
 * subclass. A tapped row is checked if it is Checkable, its position goes to the subclass's
 * onItemClick, and then the dialog given through setDialog is dismissed if it is showing.
 * selectDefault scrolls to getSelected and needs getBodyView to have run first.
 */
package com.alrelin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.ListView;

/**
 * <p>
 * 这个类是单选对话框的适配器
 * </p>
 */
public abstract class SingleChoiceDialogAdapter extends BaseAdapter implements DialogAdapter {

	private Dialog dialog;
	private ListView lvDialog;

	@Override
	public ListView getBodyView(Context context) {

		lvDialog = new ListView(context);
		// A cache color hint of 0 is transparent, so the list does not paint a solid color over
		// the custom background while scrolling.
		lvDialog.setCacheColorHint(0);
		lvDialog.setBackgroundResource(getBackground());
		lvDialog.setDivider(context.getResources().getDrawable(getDivider()));
		lvDialog.setAdapter(this);
		
		AdapterView.OnItemClickListener oicListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(view instanceof Checkable) {
					((Checkable) view).setChecked(true);
				}
				
				// The subclass hook runs before dismissal, so it still sees the dialog open; with
				// no dialog set, the list simply stays visible.
				SingleChoiceDialogAdapter.this.onItemClick(view, position);
				
				if((dialog != null) && (dialog.isShowing())) {
					dialog.dismiss();
				}
			}
		};
		
		lvDialog.setOnItemClickListener(oicListener);
		
		return lvDialog;
	}

	/**
	 * 设置对话框
	 * 
	 * @param dialog
	 *            对话框
	 */
	public void setDialog(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public long getItemId(int paramInt) {
		// The row id is the position itself, so row 3 has id 3.
		return paramInt;
	}

	/**
	 * 背景，这个方法会在创建对话框时调用
	 * 
	 * @return 背景
	 */
	public abstract int getBackground();

	/**
	 * 设置ListView的分隔线
	 * 
	 * @return 分隔线
	 */
	public abstract int getDivider();

	/**
	 * 选中项目发生了改变
	 * 
	 * @param view
	 * @param position
	 */
	public abstract void onItemClick(View view, int position);

	public void selectDefault() {
		// Throws NullPointerException if called before getBodyView, because lvDialog is only
		// assigned there.
		lvDialog.setSelection(getSelected());
	}

	/**
	 * 获取缺省选中项
	 * 
	 * @return 选中项
	 */
	public abstract int getSelected();
}
