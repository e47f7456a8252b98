/*
 * Stores the refund count in LocalStore under a key tied to the current session's user id, so each
 * user has a separate count. getCount() returns 0 when nothing has been stored.
 */
package com.alrelin.api.chat.store;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.utils.LocalStore;

import org.json.JSONObject;

/**
 * 退款消息缓存类
 */
public class RefundMsgStore {

    public static void save(JSONObject payload) {
        // The count comes from content.count and is 0 when that key is missing.
        JSONObject content = payload.optJSONObject("content");
        int count = content.optInt("count");
        save(count);
    }

    public static void save(int refundStatus) {
        LocalStore.shareInstance().put("refund_count_" + WJSession.sharedWJSession().getUserid(), refundStatus);
    }

    public static int getCount() {
        return (Integer) LocalStore.shareInstance().get("refund_count_" + WJSession.sharedWJSession().getUserid(), 0);
    }
}
