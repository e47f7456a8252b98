package com.alrelin.api.data.sign;

import com.google.gson.annotations.Expose;

public class SignGroupBean {
    public String groupName;
    public int total;
    /**
     * Starts true; the parser in SignCreateInfo never sets it.
     */
    @Expose
    public boolean canExpand = true;
}
