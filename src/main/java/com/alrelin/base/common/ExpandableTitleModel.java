/*
 * Mutable header row for a group in a list, which starts expanded.
 */
package com.alrelin.base.common;

public class ExpandableTitleModel {

    public boolean expand = true;

    public String title;

    public int count;

    public String group;
}
