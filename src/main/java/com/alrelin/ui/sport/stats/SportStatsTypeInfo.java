/*
 * One selectable sport option; isDefault equal to 1 marks the selected one.
 */
package com.alrelin.ui.sport.stats;

public class SportStatsTypeInfo {
    //1, 跑步 2, 徒步 3, 骑行
    public int type;
    public int isDefault;
    public String value;
}
