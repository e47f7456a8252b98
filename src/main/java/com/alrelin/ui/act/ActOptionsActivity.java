/*
 * Edits one activity option: a title plus, optionally, a list of sub-items kept as rows in
 * itemLayout. When the launch intent has extras the screen enters edit mode and prefills from the
 * serialized "info" object; otherwise it starts empty with the sub-item section collapsed. The
 * finish button validates the inputs through getItemData, packs the resulting ActOptionInfo under
 * "data" and returns it. The result code is 108 for an edit and 107 for a new option. Each row
 * removes itself through the removeItem callback.
 */
package com.alrelin.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActOptionInfo;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.act.ActOptionRender;

/**
 * 活动类别的添加
 */
public class ActOptionsActivity extends WJBaseActivity implements View.OnClickListener, ActOptionRender.AddItemListener {
	/**
	 * Mirrors whether the sub-item section is expanded; getItemData collects sub-items only while
	 * this is true.
	 */
	private boolean isRequreItem = true;
	private ViewHolder holder;
	private ActOptionInfo editInfo;
	/**
	 * Set by any non-null extras bundle; it decides both the prefill and the returned result code.
	 */
	private boolean isEdit = false;
	private int itemHeight;

	protected void onCreate(Bundle savedIntanceState) {
		super.onCreate(savedIntanceState);
		setContentView(R.layout.activity_act_add_item_main);
		Bundle bundle=getIntent().getExtras();
		if(null!=bundle)
		{
			editInfo=(ActOptionInfo) bundle.getSerializable("info");
			isEdit=true;
		}
		itemHeight=getResources().getDimensionPixelSize(R.dimen.dp_40);
		initTitleView();//初始化bartitle
		initView();
		initEvents();
	}
	private void initEvents()
	{
		holder.addIcon.setOnClickListener(this);
		holder.hxIconLayout.setOnClickListener(this);
	}

	private void initView()
	{
		holder = new ViewHolder();
		holder.addIcon = (ImageView) findViewById(R.id.addIcon);
		holder.addItemText=(EditText) findViewById(R.id.addItemLabel);
		holder.itemLayout = (LinearLayout) findViewById(R.id.itemsLayout);
		holder.itemTitle = (EditText) findViewById(R.id.itemTitle);
		holder.hxLayout = (LinearLayout) findViewById(R.id.hxLayout);
		holder.hxIconLayout = (RelativeLayout) findViewById(R.id.hxIconLayout);
		holder.hxIcon = (ImageView) findViewById(R.id.hxIcon);
		holder.itemLayout.removeAllViews();
		if(isEdit)
 		{
 			createEditView();
 		}else
 		{
 			updateHxStatus(false);
 		}

	}

	private void createEditView()
	{
		holder.itemTitle.setText(editInfo.itemName);
		if(null==editInfo.items||"".equals(editInfo.items.trim()))
		{
			updateHxStatus(false);
		}else
		{
			// Splits the stored comma-joined list and skips empty pieces, so "a,,b" produces rows
			// a and b; only the whole string is trimmed, not each piece.
			String[] items=editInfo.items.trim().split(",");
			if(items.length>0)
			{
				updateHxStatus(true);
				for(int i=0;i<items.length;i++)
				{
					if(items[i].toString().length()>0)
						appendItem(items[i]);
				}
			}
		}
	}
	//初始化标题
	private void initTitleView() {
		// Both title bar buttons report to onClick, where they arrive as left_btn and right_btn.
		immersiveActionBar.setDisplayHomeAsUp(this);
		immersiveActionBar.setRightBtn(R.string.finished, this);
 		setTitleView(R.string.add_act_item_title);
 	}

	@Override
	public void onClick(View v) {
		int vId=v.getId();
		switch (vId)
		{
			case R.id.addIcon:
				String title=holder.addItemText.getText().toString();
				//添加子活动
				appendItem(holder.addItemText.getText().toString());
				// Clears the field so getItemData, which also appends leftover input, does not add
				// the same text a second time.
				holder.addItemText.setText("");
				break;
			case R.id.hxIconLayout://切换状态
				// Toggles the section from its current visibility, keeping isRequreItem in step
				// with it.
				if(holder.hxLayout.getVisibility()==View.GONE)
				{
					updateHxStatus(true);
				}		
				else
				{
					updateHxStatus(false);
				}
				break;
			case R.id.right_btn://完成事件
				completeHanlder();
				break;
			case R.id.left_btn://返回事件
				finish();
				break;
		}
	}
	
	private void updateHxStatus(boolean flag)
	{
		if(flag)
		{
			holder.hxLayout.setVisibility(View.VISIBLE);
			holder.hxIcon.setImageResource(R.drawable.ba_item_v_arrow);
			isRequreItem=true;	
		}else
		{
			holder.hxLayout.setVisibility(View.GONE);
			holder.hxIcon.setImageResource(R.drawable.item_arrow);
			isRequreItem=false;					
		}
	}

	public void completeHanlder()
	{
 		Intent intent=new Intent();
		ActOptionInfo info=getItemData();
		// Validation failed and getItemData already showed a toast; the activity stays open with
		// no result set.
		if(null==info)
			return;
		Bundle bundle=new Bundle();
		bundle.putSerializable("data", info);
 		intent.putExtras(bundle);
		// The result code tells the caller whether to replace the edited option (108) or add a new
		// one (107).
		if(isEdit)
			setResult(108, intent);
		else
 			setResult(107, intent);
 		// Hides the keyboard before closing.
 		UIHelper.hideInputMethod(findViewById(R.id.AppWidget));
		finish();
	}

	/**
	 * 添加子活动
	 * @param title
	 */
	@SuppressWarnings("deprecation")
	private void appendItem(String title)
	{
		ActOptionRender itemRender=new ActOptionRender(this);
		itemRender.setText(title);
 		LinearLayout.LayoutParams itemParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, getResources().getDimensionPixelSize(R.dimen.publish_act_item_height));
  		itemRender.setLayoutParams(itemParams);
  		// Lets the row ask this activity to remove it through removeItem.
  		itemRender.setAddItemListener(this);
		holder.itemLayout.addView(itemRender);
	}
	
	/**
	 * 获取输入数据
	 * @return
	 */
	private ActOptionInfo getItemData()
	{
		String itemName="";
		String items="";
		ActOptionInfo info;
		itemName = holder.itemTitle.getText().toString().trim();
		// The title is trimmed first, so whitespace-only input is rejected too.
		if (itemName == null || itemName.length() == 0) {
			UIHelper.ToastErrorMessage(this,
					R.string.add_act_input_title_tip);
			return null;
		}
		info=new ActOptionInfo(itemName, true);
		if(isRequreItem)
		{
			// Joins every row's trimmed text with commas, and any blank row aborts the whole save;
			// for example rows "A" and "B" give "A,B".
			int cc=holder.itemLayout.getChildCount();
			for(int i=0;i<cc;i++)
			{
				ActOptionRender render=(ActOptionRender) holder.itemLayout.getChildAt(i);
				EditText et=(EditText) render.findViewById(R.id.itemLabel);
				String itemtitle=et.getText().toString().trim();
				if(itemtitle.length()==0)
				{
					UIHelper.ToastErrorMessage(this, R.string.add_act_input_title_tip);
					return null;
				}
				items+=itemtitle;
				if(i<cc-1)
				{
 					items+=",";
				}
			}

			// Text still in the add field counts as a last item and is not trimmed: with rows A
			// and B and pending C the result is "A,B,C".
			if(!StringUtils.isEmpty(holder.addItemText.getText().toString()))
			{
				if(items.length()>0)
					items+=",";
				items+=holder.addItemText.getText().toString();
			}
		}
		// When the section is collapsed, items stays empty even if rows exist.
		info.items=items;
 		return info;
	}

	class ViewHolder
	{
		public ImageView addIcon;//添加的加号
		public EditText addItemText;//需要添加的活动名称
		public LinearLayout itemLayout;
		public EditText itemTitle;//活动类别名称
		public LinearLayout hxLayout;//后续活动子布局的内容
 		public RelativeLayout hxIconLayout;//后续活动的布局
		public ImageView hxIcon;//后续活动子布局旁边的向上、向下因子

	}

	@Override
	public void removeItem(ActOptionRender view) {
		holder.itemLayout.removeView(view);
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Hides the keyboard again in case the activity closed without going through
		// completeHanlder.
		UIHelper.hideInputMethod(findViewById(R.id.AppWidget));
	}
}
