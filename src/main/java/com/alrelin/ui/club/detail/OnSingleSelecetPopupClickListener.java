/*
 * Callback for a single-choice sport picker, with one method per sport type, each given the
 * clicked view.
 */
package com.alrelin.ui.club.detail;

import android.view.View;

/**
 *运动类型选择
 */
public interface OnSingleSelecetPopupClickListener {
	public void onRunningClick(View view);
	public void onWalkClick(View view);
	public void onBikeClick(View view);
}
