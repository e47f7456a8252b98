/*
 * Plain Dialog that tells the user an order has expired, using the activity name from the given
 * DaifuInfo. The cancel icon only closes it; the done button opens the order detail screen for
 * info.unPayId and then closes it. The constructor calls init, so the window, content view and
 * view holder are ready as soon as the dialog is built.
 */
package com.alrelin.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.pay.DaifuInfo;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.UIHelper;

public class OrderOutOfDateTipsDialog extends Dialog implements View.OnClickListener {
	private Activity activity;
	private DaifuInfo info;
	private ViewHolder vh;

	public OrderOutOfDateTipsDialog(Activity activity, DaifuInfo info) {
		super(activity);
		this.activity=activity;
		this.info=info;
		init();
	}

	private void init() {
		vh=new ViewHolder();
		// requestFeature has to run before setContentView, or Android throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_order_out_of_date_tips);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// The back key does not close the dialog, leaving the two buttons as the only exits.
		setCancelable(false);
		vh.tvTips= (TextView) findViewById(R.id.tv_tips);
		vh.tvTitle= (TextView) findViewById(R.id.tv_title);
		vh.tvDone= (TextView) findViewById(R.id.tv_done);
		vh.ivCancel= (ImageView) findViewById(R.id.iv_cancel);

		vh.tvDone.setOnClickListener(this);
		vh.ivCancel.setOnClickListener(this);

		setUi();
	}
	public void setUi(){
		// info must be non-null; its actName is formatted into the tip string resource.
		vh.tvTips.setText(StringHandler.getString(R.string.act_order_out_of_date_tips,info.actName));
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.iv_cancel:
				dismiss();
				break;
			case R.id.tv_done:
				// Opens the detail screen for the unpaid order before closing this dialog.
				UIHelper.startDaifuOrderDetailActivity(activity,info.unPayId,1);
				dismiss();
				break;
		}
	}

	/**
	 * Caches the views found once in init; tvTitle is looked up but never changed here.
	 */
	class ViewHolder{
		TextView tvTitle;
		TextView tvTips;
		TextView tvDone;
		ImageView ivCancel;
	}
}
