/*
 * Serializable entry for one selectable person, with display fields and an isOnCheck flag that
 * starts unchecked.
 */
package com.alrelin.api.data.activity;

import java.io.Serializable;

public class BaseSelectChildInfo implements Serializable{
    public String gender;
    public String avatar;
    public String nick;
    public String phone;
    public boolean isOnCheck = false;
}
