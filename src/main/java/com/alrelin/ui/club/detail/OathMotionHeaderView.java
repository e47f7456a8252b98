/*
 * A RelativeLayout that inflates its header layout into itself and binds a round avatar, which
 * setData loads from a URL. The avatar's clicks reach onClick, where every id falls through to the
 * default branch.
 */
package com.alrelin.ui.club.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import com.alrelin.R;
import com.alrelin.widget.CircleImageView;

public class OathMotionHeaderView extends RelativeLayout implements OnClickListener{
	
	public Context mContext;
	private CircleImageView image_avatar;
	private RelativeLayout rl_top;
	private View inflate;
	public OathMotionHeaderView(Context context) {
		super(context);
		this.mContext = context;
		initView();
	}
	
	/**
	 * Loads the avatar at 80x80, with 2 passed as the loader's second argument.
	 */
	public void setData(String url){
		image_avatar.load80X80Image(url, 2);
	}
	
	private void initView() {
		inflate = LayoutInflater.from(mContext).inflate(R.layout.item_oath_motion_headerview, this);
		rl_top = (RelativeLayout) inflate.findViewById(R.id.rl_top);
		image_avatar = (CircleImageView) inflate.findViewById(R.id.image_avatar);
		image_avatar.setOnClickListener(this);
	}

	/**
	 * Every id goes to default, so avatar clicks currently have no effect.
	 */
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		default:
			break;
		}
		
	}
	
	
	
}
