/*
 * Serializable holder for two banner lists, the extra item entries, an update time and an
 * online-match flag; all three lists start empty rather than null.
 */
package com.alrelin.api.data.ad;

import com.alrelin.api.data.sys.ExtraItemInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class BannerAndDiscoverItemInfo implements Serializable {

    public ArrayList<BannerInfo> msgBannerInfos = new ArrayList<BannerInfo>();
    public ArrayList<BannerInfo> discoverBannerInfos = new ArrayList<BannerInfo>();
    public ArrayList<ExtraItemInfo> extraItemInfos = new ArrayList<ExtraItemInfo>();
    public long updateTime = 0;
    public boolean showOnlineMatch = true;

}
