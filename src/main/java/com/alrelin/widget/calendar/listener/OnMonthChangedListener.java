/*
 * Callback receiving a Date whenever the shown month changes by swiping.
 */
package com.alrelin.widget.calendar.listener;

import com.alrelin.widget.calendar.entity.Date;

public interface OnMonthChangedListener {
    /**
     * 滑动月份时的监听
     */
    void onMonthChanged(Date date);
}
