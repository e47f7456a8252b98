/*
 * Three pull directions: from the start, from the end, or both.
 */
package com.alrelin.widget.pulltorefresh;

public enum Mode {

    PULL_FROM_START,

    PULL_FROM_END,

    BOTH;
}
