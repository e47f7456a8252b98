/*
 * Lists a user's sport records page by page, or deletes one record when the request type is 3, and
 * turns the flat list into a month-grouped list for display. Each record gets type 2 and is
 * preceded by a type-1 header row whenever its DateTimeUtils.getYYYYMM key differs from the
 * previous record's. lastDay carries that key across pages, so a month split between two pages
 * gets one header. On the first page, records given through setUnUploadRecords are merged and
 * sorted in, and the raw reply is cached for loadCache. Because start is rewritten from each
 * reply, later pages come from calling again on the same instance.
 */
package com.alrelin.api.http.request.sport;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.linkman.UserInfo;
import com.alrelin.api.data.sport.MyHistoryInfo;
import com.alrelin.api.data.sport.RecordInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 我的历史跑步
 */
public class MyHistoryInfoRequest extends AsyncHttpRequest {

    /**
     * Paging cursor sent as start. "0" marks the first page; after each successful parse it holds
     * the reply's cursor, or null when the reply has none.
     */
    public String start = "0";

    public int count = 20;

    /**
     * 最后一条对象的日期
     */
    public String lastDay = "";

    public long userID;

    private long sport_record_id;

    /**
     * When true, records flagged isArgue are dropped from the grouped list.
     */
    private final boolean filterUselessData;

    /**
     * Merged into the first page only, before sorting, so these records fall among the server
     * records by RecordInfo's natural order.
     */
    private List<RecordInfo> mUnUploadRecords;

    public MyHistoryInfoRequest() {
        this.filterUselessData = false;
    }

    public MyHistoryInfoRequest(long userID, boolean filterUselessData) {
        this.userID = userID;
        this.filterUselessData = filterUselessData;
    }

    @Override
    public String getRequestURL() {
        // Type 3 turns this into a delete call for sport_record_id, which must be set first
        // through setSport_record_id.
        if (getRequestType() == 3) {
            return String.format(Locale.US, "%s/ba/sport/record/delete?_key=%s&sport_record_id=%d", HOST, WJSession.sharedWJSession().getKey(), sport_record_id);
        }
        return String.format(Locale.US, "%s/ba/sport/record/list?_key=%s&user_id=%d&start=%s&count=%d", HOST, WJSession.sharedWJSession().getKey(), userID, start, count);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject rootObject)
            throws JSONException {
        if (response.getStatus() != 1) return;

        MyHistoryInfo data = new MyHistoryInfo(rootObject);
        // Captured before start is replaced by the reply's cursor below, so the caching step still
        // knows this was page one.
        boolean firstPage = "0".equals(start);

        // A new first page clears the month carry-over, so the first kept record always gets a
        // header.
        if ("0".equals(start)) {
            lastDay = "";
        }

        if ("0".equals(start) && mUnUploadRecords != null) {
            if (data.records == null) {
                data.records = new ArrayList<>(mUnUploadRecords.size());
            }
            data.records.addAll(mUnUploadRecords);
            // Sorting happens before grouping because parseData adds a header each time the month
            // key changes; unsorted input would give one month several headers.
            Collections.sort(data.records);
        }
        data.records = parseData(data);

        // A reply without start leaves null here; String.format then sends the text "null" as
        // start on the next call.
        start = rootObject.optString("start", null);

        response.setData(data);

        // Only a first list page is cached, so the entry always holds page one. The key is
        // "MyHistoryInfoRequest" plus the viewed user id and session user id, joined without a
        // separator.
        if (getRequestType() != 3 && firstPage && response.getStatus() == 1 && StringUtils.notEmpty(response.getResponseStr())) {
            ResponseCache.shareInstance().saveToCache("MyHistoryInfoRequest" + userID + WJSession.sharedWJSession().getUserid(), response.getResponseStr().getBytes());
        }
    }


    /**
     * On a cache hit, list is merged in only if the cached reply has records. On a miss, a
     * non-empty list alone forms the result, and a UserInfo with the session id and avatar is
     * attached when userID is the session user. Returns null when there is no cache and list is
     * null or empty, or on any exception. lastDay is read and updated here but not reset.
     */
    public MyHistoryInfo loadCache(long userID, List<RecordInfo> list, boolean isOwn) {
        MyHistoryInfo rest = null;
        try {
            byte[] bytes = ResponseCache.shareInstance().loadFromCache("MyHistoryInfoRequest" + userID + WJSession.sharedWJSession().getUserid());

            if (bytes != null) {
                String jsonStr = new String(bytes);
                JSONTokener jtokener = new JSONTokener(jsonStr);
                Object object = jtokener.nextValue();
                JSONObject rootObject = (JSONObject) object;

                rest = new MyHistoryInfo(rootObject);
                if (rest.records != null) {
                    if (list != null) {
                        rest.records.addAll(list);
                        Collections.sort(rest.records);
                    }

                    rest.records = parseData(rest);
                }
            } else {
                if (list != null && list.size() > 0) {
                    rest = new MyHistoryInfo();
                    rest.records = new ArrayList<>(list);
                    Collections.sort(rest.records);
                    rest.records = parseData(rest);
                    if (userID == WJSession.sharedWJSession().getUserid()) {
                        UserInfo userInfo = new UserInfo();
                        userInfo.userID = WJSession.sharedWJSession().getUserid();
                        userInfo.avatar = WJSession.sharedWJSession().getAvatar();
                        rest.userInfo = userInfo;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rest;
    }

    public void setSport_record_id(long sport_record_id) {
        this.sport_record_id = sport_record_id;
    }

    /**
     * 重新整理数据
     */
    private List<RecordInfo> parseData(MyHistoryInfo myHistoryInfo) {
        // Example: records whose month keys are A, A, B, starting with lastDay "", give header(A),
        // r1, r2, header(B), r3. Each header's distance starts from monthDistances for its key, or
        // 0 when absent.
        List<RecordInfo> records = myHistoryInfo.records;
        if (records == null || records.size() == 0) {
            // A null or empty input yields an immutable empty list and leaves lastDay unchanged.
            return Collections.emptyList();
        }
        List<RecordInfo> newRecords = new ArrayList<>();
        RecordInfo recordInfo = null;
        for (int i = 0, size = records.size(); i < size; i++) {
            RecordInfo record = records.get(i);

            // Skipped records do not update lastDay, so they never create a header.
            if (record.isArgue && filterUselessData) {
                continue;
            }

            String ymd = DateTimeUtils.getYYYYMM(record.endTime);
            if (!lastDay.equals(ymd)) {
                recordInfo = new RecordInfo();
                recordInfo.type = 1;
                recordInfo.year = ymd;
                recordInfo.distance = myHistoryInfo.monthDistances.optDouble(recordInfo.year, 0);
                newRecords.add(recordInfo);
            }

            // recordInfo is null only when the first kept record's month equals the lastDay
            // carried in from an earlier call; this call then has no header to add to.
            if (recordInfo != null) {
                // Only records with sportRecordID 0 add their distance to the header, on top of
                // the server's monthly figure.
                if (record.sportRecordID == 0) {
                    recordInfo.distance += record.distance;
                }
            }

            lastDay = ymd;
            record.type = 2;
            newRecords.add(record);
        }
        return newRecords;
    }

    public void setUnUploadRecords(List<RecordInfo> unUploadRecords) {
        mUnUploadRecords = unUploadRecords;
    }
}
