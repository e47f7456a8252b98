/*
 * Contract for an object that supplies a single View to display.
 */
package com.alrelin.widget;

import android.view.View;

public interface Page{
	public View getView();
}
