/*
 * Callback receiving the clicked cell's view and its year, month and day.
 */
package com.alrelin.widget.calendar.listener;

import android.view.View;

public interface OnDateClickedListener {
    /**
     * 选择的年月日
     */
    void onDateClicked(View itemView, int year, int month,
                       int dayOfMonth);
}
