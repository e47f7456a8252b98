/*
 * Serializable user row in a check-in list; SignCreateInfo fills it from each group's "users"
 * array.
 */
package com.alrelin.api.data.sign;

import java.io.Serializable;

public class SignUserBean implements Serializable {
    public long userID;
    public String nick;
    public String sex;
    public String mobile;
    public String avatar;
    public String applyText;
}
