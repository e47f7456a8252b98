/*
 * Single-item popup whose only entry shows a toast and dismisses. It reports nothing to any
 * listener. It opens by unfolding downward from its top edge.
 */
package com.alrelin.widget.popup.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;

public class PopupMomentNoInterest extends BaseEventPopup implements View.OnClickListener{

	private View rlPage;
	private Context mContext;
	private TextView noInterest;
	
	public PopupMomentNoInterest(Activity context) {
		super(context, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		mContext = context.getApplicationContext();
		// Relies on getView() having set rlPage during the super constructor.
		noInterest = (TextView) rlPage.findViewById(R.id.popup_moment_no_interest);
		noInterest.setOnClickListener(this);
	}
	
	@Override
	public Animation loadAnim() {
		// Scales height from 0 to 1 about the horizontal centre and top edge, while the width
		// stays full.
		return this.getScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
	}
	
	@Override
	public View getStartAnimViewGroup() {
		return rlPage.findViewById(R.id.popup_moment_parent);
	}

	@Override
	public View getView() {
		rlPage = LayoutInflater.from(getContext()).inflate(
				R.layout.popup_moment_no_interest, null);
		return rlPage;
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.popup_moment_no_interest:
			UIHelper.ToastMessage(WJApplication.getAppContext(), "不感兴趣");
			dismiss();
			break;

			default:break;
		}
	}
}
