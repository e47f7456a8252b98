/*
 * One menu: fieldKey chooses calendar or grid, options fill the grid.
 */
package com.alrelin.widget.dropdown;

import java.util.List;

public class MenuModel {
    public String fieldKey;
    public String fieldName;
    public List<MenuItem> options;
}
