/*
 * Option holder: title is displayed, id carries the selected value.
 */
package com.alrelin.widget.dropdown;

public class MenuItem {
    public String id;
    public String title;
}
