/*
 * Holds a page of club sport entries plus paging state; start begins as "0".
 */
package com.alrelin.api.data.club;

import java.util.List;

public class ClubDynamicListInfo {
    public List<ClubDynamicPageSportsInfo> sports;
    public int sportType;
    public int ranked;

    public int more;
    public String start = "0";

}
