/*
 * Shows the message service rules page from a fixed layout, with a title bar that has the msg_rule
 * title and an up button.
 */
package com.alrelin.ui.act.view;

import android.os.Bundle;

import com.alrelin.R;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public class MsgServiceRegulationsActivity extends WJBaseActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.msg_service_regulations);
		initTitle();
	}
	private void initTitle(){
		// immersiveActionBar is not declared here, so it is a field inherited from WJBaseActivity.
		immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
		immersiveActionBar.setTitle(R.string.msg_rule);
		immersiveActionBar.setDisplayHomeAsUp();
	}
}
