/*
 * Serializable group header for a check-in list, holding a name and a member total.
 */
package com.alrelin.api.data.sign;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class SignGroupBean implements Serializable {
    public String groupName;
    public int total;
    /**
     * Starts true, so a group shows expanded until this is changed.
     */
    @Expose
    public boolean canExpand = true;
}
