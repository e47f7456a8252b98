/*
 * Serializable entry for one selectable group, holding its name, a selected count and an isOnCheck
 * flag that starts unchecked.
 */
package com.alrelin.api.data.activity;

import java.io.Serializable;

public class BaseSelectGroupInfo implements Serializable{
    public int selectCount;
    public String groupName;
    public boolean isOnCheck = false;
}
