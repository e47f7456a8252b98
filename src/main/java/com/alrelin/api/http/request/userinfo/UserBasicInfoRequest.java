/*
 * Fetches basic profiles for a set of user ids within a group. For each id it sends the cached
 * timestamp and friendship value, so the server can tell what the client already holds. A
 * process-wide map keyed "group_user" sits in front of per-user files in ResponseCache. Parsing
 * refreshes both layers, and delCache and loadCache are static so other code can drop or read
 * entries without making a request.
 */
package com.alrelin.api.http.request.userinfo;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.sys.WJUserBaseInfo;
import com.alrelin.api.data.sys.WJUserBaseInfos;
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

public class UserBasicInfoRequest extends AsyncHttpRequest {

    /**
     * Shared across all instances and threads, hence the synchronized wrapper. Keys look like
     * "0_9" for group 0, user 9.
     */
    private static Map<String, WJUserBaseInfo> baseInfoMap = Collections.synchronizedMap(new HashMap<String, WJUserBaseInfo>());

    /**
     * A HashSet, so ids are unique and their order in the params string is not defined.
     */
    private Set<Long> userIDs = new HashSet<Long>();

    public long groupId = 0;
    public long clubId;
    /**
     * When true every id is sent as uncached, forcing full data back even if a cached copy exists.
     */
    public boolean forceReq = false;

    public int flag;

    /**
     * Replaces the whole set, so ids added earlier through setUserID are dropped; later setUserID
     * calls add to the set passed in here.
     */
    public void setUserIDs(Set<Long> userIDs) {
        this.userIDs = userIDs;
    }

    public void setUserID(long userID) {
        this.userIDs.add(userID);
    }

    @Override
    public String getRequestURL() {

        List<String> friendParams = new ArrayList<String>();
        // Building the URL calls loadCache, which may read files from disk for ids not already in
        // memory.
        for (Long userID : userIDs) {
            StringBuilder param = new StringBuilder();
            param.append(userID);

            WJUserBaseInfo cacheInfo = loadCache(groupId, userID);
            // Example: user 7 uncached gives "7,0,0"; user 9 cached with ts 1500 and friendship 2
            // gives "9,1500,2".
            if (cacheInfo == null || forceReq) {
                //没缓存
                param.append(',');
                param.append(0);
                param.append(',');
                param.append(0);
            } else {
                //有缓存
                param.append(',');
                param.append(cacheInfo.getTs());
                param.append(',');
                param.append(cacheInfo.getFriendship());
            }

            friendParams.add(param.toString());
        }

        // Entries are joined with ';' and no leading separator, for example "7,0,0;9,1500,2"; an
        // empty set yields an empty params value.
        StringBuilder paramStr = new StringBuilder();
        if (!friendParams.isEmpty()) {
            paramStr.append(friendParams.get(0));
        }
        for (int i = 1; i < friendParams.size(); i++) {
            paramStr.append(';');
            paramStr.append(friendParams.get(i));
        }
        return String.format(Locale.getDefault(), "%s/ba/user/basic/info?_key=%s&params=%s&group_id=%s&club_id=%s&flag=%s", HOST, WJSession.sharedWJSession().getKey(), paramStr.toString(), String.valueOf(groupId), String.valueOf(clubId), String.valueOf(flag));
    }

    private static String getCacheFileName(long groupID, long userID) {
        // The file name puts the user id before the group id, so group 3, user 9 becomes
        // "basic_userinfo_9_3.dat".
        return String.format(Locale.getDefault(), "basic_userinfo_%d_%d.dat", userID, groupID);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject root) throws JSONException {

        // Users are taken from the body whatever the status is, so the memory map is updated even
        // on non-1 replies.
        WJUserBaseInfos users = new WJUserBaseInfos(root);

        for (WJUserBaseInfo user : users.getUsers()) {
            // The old entry is removed from both memory and disk before the fresh copy goes in. On
            // a non-1 status the file stays deleted and only memory holds the user.
            delCache(groupId, user.getUserID());
            baseInfoMap.put(groupId + "_" + user.getUserID(), user);
            if (response.getStatus() == 1) {
                String userStr = JSON.toJsonString(user);
                ResponseCache.shareInstance().saveToCache(getCacheFileName(groupId, user.getUserID()), userStr.getBytes());
            }
        }
    }

    /**
     * Removes both layers for one user; nothing else in the map is touched.
     */
    public static void delCache(long groupID, long userID) {
        baseInfoMap.remove(groupID + "_" + userID);
        ResponseCache.shareInstance().delCache(getCacheFileName(groupID, userID));
    }

    /**
     * Clears only the memory map; the disk files remain and are reloaded by loadCache on demand.
     */
    public static void clear() {
        if (baseInfoMap != null && baseInfoMap.size() > 0) {
            baseInfoMap.clear();
        }
    }

    public static WJUserBaseInfo loadCache(long groupID, long userID) {

        // Once the map holds more than 500 entries it is emptied completely, which bounds memory;
        // later lookups fall back to disk.
        if (baseInfoMap.size() > 500) {
            baseInfoMap.clear();
        }

        // Memory is checked first; the disk file is read only on a miss.
        WJUserBaseInfo baseUser = baseInfoMap.get(groupID + "_" + userID);
        if (baseUser == null) {

            try {
                // Whatever toObjectNoExp returns is stored in the map. Any exception is printed,
                // and null is returned when nothing was loaded.
                byte[] data = ResponseCache.shareInstance().loadFromCache(getCacheFileName(groupID, userID));
                if (data != null) {

                    String dataStr = new String(data);
                    baseUser = JSON.toObjectNoExp(dataStr, WJUserBaseInfo.class);

                    baseInfoMap.put(groupID + "_" + userID, baseUser);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return baseUser;
    }
}
