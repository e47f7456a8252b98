/*
 * Click listener whose onClick does nothing; it can be extended to add behavior.
 */
package com.alrelin.widget.listeners;

import android.view.View;

public class SimplClickListener implements View.OnClickListener{
	@Override
	public void onClick(View v) {
	}
}
