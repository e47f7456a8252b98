/*
 * Plain holder for one drawn tick: a line from tickStart to tickEnd and its label text drawn at
 * textPoint.
 */
package com.alrelin.ui.sport.record;

import android.graphics.Point;

public class TickInfo {
    public Point tickStart;
    public Point tickEnd;
    public Point textPoint;
    public String text;

    public TickInfo(Point tickStart, Point tickEnd, Point textPoint, String text) {
        this.tickStart = tickStart;
        this.tickEnd = tickEnd;
        this.textPoint = textPoint;
        this.text = text;
    }
}
