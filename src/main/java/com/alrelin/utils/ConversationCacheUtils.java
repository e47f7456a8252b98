/*
 * Keeps per-conversation draft text and a per-user list of conversation entries in local storage.
 * Drafts for another user are read and written straight through LocalStore, keyed by that user's
 * id. The map, keyed by the signed-in user's id, is loaded from a JSON string in LocalStore when
 * the instance is built and written back whole after a change. getInstace lazily builds one shared
 * instance.
 */
package com.alrelin.utils;

import com.alrelin.api.utils.LocalStore;
import com.alrelin.utils.klog.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConversationCacheUtils {

    public static ConversationCacheUtils mCacheUtils;
    /**
     * User id to that user's entries; filled only by readCacheChatInfo and changed only in
     * removeChatOtherCache.
     */
    private HashMap<Long, List<OtherChatInfo>> map;
    private boolean chatFlag;

    /**
     * One entry holding the other side's id and its cached text. Equality and hash use only the
     * outer instance and otherUsid, so entries with the same id but different text are equal.
     */
    private class OtherChatInfo {
        /**
         * 会话的另一方的usid
         */
        private long otherUsid;
        /**
         * 会话的缓存内容
         */
        private String value;

        public OtherChatInfo() {
        }

        /**
         * Missing keys become 0 and the empty string, the defaults of optLong and optString.
         */
        public OtherChatInfo(JSONObject jObj) throws JSONException {
            otherUsid = jObj.optLong("otherUsid");
            value = jObj.optString("value");
        }

        public long getOtherUsid() {
            return otherUsid;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + getOuterType().hashCode();
            // Folds the 64-bit id into an int by XORing its high and low halves.
            result = prime * result + (int) (otherUsid ^ (otherUsid >>> 32));
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            OtherChatInfo other = (OtherChatInfo) obj;
            if (!getOuterType().equals(other.getOuterType()))
                return false;
            if (otherUsid != other.otherUsid)
                return false;
            return true;
        }

        /**
         * To get the outer-class object.
         */
        private ConversationCacheUtils getOuterType() {
            return ConversationCacheUtils.this;
        }

        public String toString() {
            StringBuffer sb = new StringBuffer();
            sb.append("otherUsid:").append(otherUsid).append(", ").append("value:").append(value);
            return sb.toString();
        }
    }

    public ConversationCacheUtils() {
        map = new HashMap<Long, List<OtherChatInfo>>();
        readCacheChatInfo();
    }

    /**
     * Built on the first call; later calls reuse the same instance and its loaded map.
     */
    public static ConversationCacheUtils getInstace() {
        if (mCacheUtils == null) {
            mCacheUtils = new ConversationCacheUtils();
        }
        return mCacheUtils;
    }

    /**
     * Writes straight to LocalStore under the other user's id; the map is not updated.
     */
    public void setChatOtherCache(long otherUsid, String value) {
        KLog.d("chat", otherUsid + " save cache: " + value);
        LocalStore.shareInstance().setConversationCopy(otherUsid, value);
    }

    public String getChatOtherCache(long otherUsid) {
        return LocalStore.shareInstance().getConversationCopy(otherUsid);
    }

    /**
     * Always clears the draft that getChatOtherCache reads. The map is edited only while chatFlag
     * is set, which clears it, so each setting of the flag allows one removal there. Only the
     * first matching entry is removed, and the whole map is then written back.
     */
    public void removeChatOtherCache(long otherUsid) {
        LocalStore.shareInstance().setConversationCopy(otherUsid, "");
        if (this.chatFlag) {
            this.chatFlag = false;
            // The map key is the current session user, so only that user's list is searched.
            long usid = LocalStore.shareInstance().getSessionInfo().getUserid();

            if (map.containsKey(usid)) {
                List<OtherChatInfo> infoList = map.get(usid);
                for (int i = 0; i < infoList.size(); i++) {
                    if (otherUsid == infoList.get(i).getOtherUsid()) {
                        // Breaking right after the removal avoids index shifts, and the whole map
                        // is written back at once.
                        infoList.remove(i);
                        writeCachChatInfo();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Expects a JSON array of objects, each with "userID" and a "data" array of objects holding
     * "otherUsid" and "value". Null or empty storage leaves the map empty. A JSONException stops
     * parsing but keeps the users already added.
     */
    private void readCacheChatInfo() {
        map.clear();

        String str = LocalStore.shareInstance().getsChatCache();
        if (str == null || (str != null && str.length() < 1))
            return;

        try {
            JSONArray jayArray = new JSONArray(str);
            JSONObject jObj;
            JSONArray jay;
            for (int i = 0; i < jayArray.length(); i++) {
                jObj = jayArray.optJSONObject(i);
                long usid = jObj.optLong("userID");
                List<OtherChatInfo> infoList = new ArrayList<OtherChatInfo>();

                jay = jObj.optJSONArray("data");
                for (int j = 0; j < jay.length(); j++) {
                    infoList.add(new OtherChatInfo(jay.optJSONObject(j)));
                }
                map.put(usid, infoList);
            }
        } catch (JSONException e) {
            KLog.w(e);
        }

    }

    private void writeCachChatInfo() {
        try {
            JSONArray jsonsArray = new JSONArray();
            JSONObject jObj;
            JSONArray jay;
            JSONObject tObj;

            // Produces the same shape readCacheChatInfo parses, replacing the stored string with
            // the full map each time.
            Iterator<Map.Entry<Long, List<OtherChatInfo>>> iter = map.entrySet().iterator();
            while (iter.hasNext()) {
                jObj = new JSONObject();
                Map.Entry<Long, List<OtherChatInfo>> entry = iter.next();
                jObj.put("userID", entry.getKey());

                jay = new JSONArray();
                List<OtherChatInfo> infoList = entry.getValue();
                for (OtherChatInfo info : infoList) {
                    tObj = new JSONObject();
                    tObj.put("otherUsid", info.getOtherUsid());
                    tObj.put("value", info.getValue());
                    jay.put(tObj);
                }

                jObj.put("data", jay);
                jsonsArray.put(jObj);
            }

            LocalStore.shareInstance().setChatCache(jsonsArray.toString());
        } catch (JSONException e) {
            KLog.w(e);
        }
    }

}
