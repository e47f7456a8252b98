/*
 * Requests basic info for a set of groups and keeps a two-level cache of the results. Each group
 * ID is sent with the ts of its cached copy, or 0 when there is none. Parsed groups go into a
 * static in-memory map that all instances share, and each is also written to its own cache file.
 * loadCache checks the map first and then the file, and removeCache clears both levels. Because
 * the URL reads the cache, what parseResponse or removeCache stored earlier decides the timestamps
 * sent.
 */
package com.alrelin.api.http.request;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.group.WJGroupBaseInfo;
import com.alrelin.api.data.group.WJGroupBaseInfos;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群组基本信息
 */

public class GroupBasicInfoRequest extends AsyncHttpRequest{


    /**
     * Shared across instances and threads. synchronizedMap guards single calls only, and loadCache
     * empties the whole map once it holds more than 500 entries.
     */
    private static Map<Long, WJGroupBaseInfo> baseInfoMap = Collections.synchronizedMap(new HashMap<Long, WJGroupBaseInfo>());

    private Set<Long> groupIDs = new HashSet<Long>();

    /**
     * Replaces the set, so a later setGroupID adds to the caller's set object.
     */
    public void setGroupIDs(Set<Long> groupIDs) {
        this.groupIDs = groupIDs;
    }

    public void setGroupID(long groupID) {
        this.groupIDs.add(groupID);
    }

    @Override
    public String getApiVersion() {
        return "20";
    }

    @Override
    public String getRequestURL() {


        List<String> params = new ArrayList<String>();

        // Each ID becomes "id,ts", and the pairs are joined with commas. For example, IDs 7
        // (cached ts 123) and 9 (uncached) give "7,123,9,0" or "9,0,7,123", since HashSet order is
        // unspecified.
        for (Long id : groupIDs) {

            StringBuilder builder = new StringBuilder();

            builder.append(id);

            // May read the cache file and fill the in-memory map as a side effect of building the
            // URL.
            WJGroupBaseInfo baseInfo = loadCache(id);

            if (baseInfo != null) {
                builder.append(',');
                builder.append(baseInfo.ts);
            } else {
                builder.append(',');
                builder.append("" + 0);
            }

            params.add(builder.toString());
        }

        StringBuilder stringBuilder = new StringBuilder();

        // An empty ID set leaves params empty, so the query ends with "params=".
        if (!params.isEmpty()) {
            stringBuilder.append(params.get(0));
        }

        for (int x = 1; x < params.size(); x++) {

            stringBuilder.append(',');
            stringBuilder.append(params.get(x));
        }



            return String.format(Locale.getDefault(), "%s/ba/group/basic/info?_key=%s&params=%s",
                    HOST, WJSession.sharedWJSession().getKey(), stringBuilder.toString());

    }

    /**
     * One file per group, for example id 42 gives "basic_groupinfo_42.dat".
     */
    private static String getCacheFileName(long id) {
        return String.format(Locale.getDefault(), "basic_groupinfo_%d.dat", id);
    }

    @Override
    public void parseResponse(BaseResponse pResponse, JSONObject resp) throws JSONException {

        if (pResponse.getStatus() == 1) {

            WJGroupBaseInfos baseInfos = new WJGroupBaseInfos(resp);

            for (WJGroupBaseInfo info : baseInfos.getGroups()) {
                baseInfoMap.put(info.GID, info);
                if (pResponse.getStatus() == 1) {
                    // Persisted so that loadCache can restore the entry after the map is cleared
                    // or the process restarts.
                    String json = JSON.toJsonString(info);
                    ResponseCache.shareInstance().saveToCache(getCacheFileName(info.GID), json.getBytes());
                }
            }

        }

    }

    public static WJGroupBaseInfo loadCache(long id) {

        // The whole map is dropped at once rather than evicted entry by entry. Later lookups
        // reload from the files.
        if (baseInfoMap.size() > 500) {
            baseInfoMap.clear();
        }
        WJGroupBaseInfo baseInfo = baseInfoMap.get(id);

        if (baseInfo == null) {

            // Read or parse failures are printed, and the method returns null, as if nothing were
            // cached.
            try {
                byte[] data = ResponseCache.shareInstance().loadFromCache(getCacheFileName(id));
                if (data != null) {
                    baseInfo = JSON.toObjectNoExp(new String(data), WJGroupBaseInfo.class);
                    baseInfoMap.put(id, baseInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return baseInfo;
    }

    /**
     * After this, loadCache returns null for the id and the next request sends ts 0 for it.
     */
    public static void removeCache(long id) {
        baseInfoMap.remove(id);
        ResponseCache.shareInstance().delCache(getCacheFileName(id));
    }
}
