/*
 * Callbacks a screen implements to show progress and toast messages.
 */
package com.alrelin.widget.adapter;

public interface WJBaseView {
    public void showProgressDialog();
    public void hideProgressDialog();
	public void showErrorToast(String errorMessage);
	public void showGoodToast(String msg);
}
