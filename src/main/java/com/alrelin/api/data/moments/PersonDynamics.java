/*
 * Holds one person's moments page: profile header fields and the list of their moment items.
 */
package com.alrelin.api.data.moments;

import com.alrelin.ui.moments.views.MultiBaseBean;

import java.util.List;

public class PersonDynamics {
    //形象照
    public String wallPaperCus;
    public String avatar;
    public String nick;
    public String signature;
    //成就徽章
    public String medal;
    public List<MultiBaseBean> dynamics;
}
