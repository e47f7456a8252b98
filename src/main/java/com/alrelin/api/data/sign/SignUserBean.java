package com.alrelin.api.data.sign;

/**
 * Filled by SignCreateInfo; missing string keys become empty strings.
 */
public class SignUserBean {
    public long userID;
    public String nick;
    public String sex;
    public String mobile;
    public String avatar;
    public String applyText;
}
