/*
 * Serializable option item holding a name, a selection flag set by the constructor, and a reserved
 * flag that defaults to false.
 */
package com.alrelin.api.data.activity;

import java.io.Serializable;

/**
 * 活动选项加入信息管理
 *
 */
public class ActOptionInfo implements Serializable {
    private static final long serialVersionUID = 8102123740358048138L;

    public String itemName;
    public String items;

    public boolean isReserved = false;
    public boolean isSelected = true;

    public ActOptionInfo(String itemName, boolean isSelected) {
        this.itemName = itemName;
        this.isSelected = isSelected;
    }
}
