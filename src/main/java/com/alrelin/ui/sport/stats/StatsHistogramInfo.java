/*
 * One histogram bar: distinct sets its height, and index picks its slot or axis label in
 * StatsView.
 */
package com.alrelin.ui.sport.stats;

public class StatsHistogramInfo {
    public double distinct;
    public String desc;
    public int index;

    public StatsHistogramInfo(double distinct, String desc, int index) {
        this.distinct = distinct;
        this.desc = desc;
        this.index = index;
    }
}
