package com.alrelin.widget.adapter;

/**
 * 界面控制器基类
 * 
 * @param <V> 控制器绑定的视图
 */
public class WJBaseController<V extends WJBaseView> {
	private V view;
	
	/**
	 * 框架回调，非业务内容，请勿调用
	 */
	public void onCreate(V view) {
		// Null is rejected, so getView() returns null only before onCreate or after onDestory.
		if(view == null) {
			throw new NullPointerException("view is null");
		}
		
		this.view = view;
	}
	
	/**
	 * 框架回调，非业务内容，请勿调用
	 */
	public void onDestory() {
		this.view = null;
	}

	/**
	 * 取得当前控制器持有的视图引用
	 * 
	 * @return 视图引用
	 */
	public V getView() {
		return view;
	}
}
