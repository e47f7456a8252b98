/*
 * Base class for a page inside MainTabHost. It holds the context and the host reference, which
 * stays null until setMainPage is called. It also keeps a visibility flag that onResume sets and
 * onStop clears, and that setVisible can overwrite at any time.
 */
package com.alrelin.widget;

import android.content.Context;

import com.alrelin.api.http.OnResponseListener;
import com.alrelin.ui.main.MainTabHost;

public abstract class TabPage implements Page, OnResponseListener {

	private Context context;
	private boolean visible;
	private MainTabHost mainTabHost;

	public TabPage(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void onResume() {
		visible = true;
	}

	public void onStop() {
		visible = false;
	}

	/**
	 * This does nothing, so subclasses that hold resources must override it to release them.
	 */
	public void OnDestory() {

	}

	/**
	 * @return the visible
	 */
	public boolean isVisible() {
		return visible;
	}

	/**
	 * @param visible
	 *            the visible to set
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * 获得主页页面
	 */
	public MainTabHost getMainPage() {
		return mainTabHost;
	}

	/**
	 * 设置主页
	 *
	 * @param mainPage
	 *            主页引用
	 */
	public void setMainPage(MainTabHost mainPage) {
		this.mainTabHost = mainPage;
	}

}
