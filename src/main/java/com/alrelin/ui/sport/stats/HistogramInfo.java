/*
 * Holds a Rect together with the StatsHistogramInfo it belongs to, in package-visible fields.
 */
package com.alrelin.ui.sport.stats;

import android.graphics.Rect;

public class HistogramInfo {
    Rect rect;

    StatsHistogramInfo info;
}
