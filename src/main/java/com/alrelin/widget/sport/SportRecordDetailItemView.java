/*
 * A fixed-size tile showing an icon, a large value and a small caption, built entirely from
 * constructor arguments. Its size and left margin are fractions of the screen, set as FlowLayout
 * parameters.
 */
package com.alrelin.widget.sport;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.flowlayout.FlowLayout;

/**
 * 运动详情页数据Item
 */
public class SportRecordDetailItemView extends FrameLayout{
	
	private ViewHolder vh;
	private String bigText,smallText;
	private int drawableRes;
	private int width,height;
	
	public SportRecordDetailItemView(Context context,String bigText,String smallText ,int resId) {
		super(context);
		// The fields are set before init because initView reads them.
		this.bigText = bigText;
		this.smallText = smallText;
		this.drawableRes = resId;
		init();
	}
	
	private void init(){
		// The screen size is read only once, at construction.
		width = UIHelper.getScreenPixWidth(getContext());
		height = UIHelper.getScreenPixHeight(getContext());
		inflate(getContext(), R.layout.view_sport_record_detail_item, this);
		// On a 1080 × 1920 screen this gives a 392 × 240 tile with a left margin of 100 px.
		FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams( (int) (width*0.363), (int) (height*0.125));
		lp.setMargins((int)(width*0.09333),0,0,0);
		this.setLayoutParams(lp);
		initView();
	}

	private void initView() {
		if(vh == null) vh = new ViewHolder();
		vh.iv_Ico = (ImageView) findViewById(R.id.iv_ico);
		vh.tv_BigText = (TextView) findViewById(R.id.tv_big_text);
		vh.tv_SmallText = (TextView) findViewById(R.id.tv_small_text);
		vh.tv_BigText.setText(bigText);
		vh.iv_Ico.setImageResource(drawableRes);
		vh.tv_SmallText.setText(smallText);
		UtilTool.setImpactFont(vh.tv_BigText);
	}
	
	class ViewHolder{
		ImageView iv_Ico;
		TextView tv_BigText,tv_SmallText;
	}
}
