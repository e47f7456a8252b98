/*
 * Loads one page of a given user's moments feed, caches the raw first page per user, and turns the
 * dynamics into list items. Each item gets a view type and a day-header flag. getRequestURL uses
 * uid and start, and parseResponse then replaces start with the server's next cursor, so the next
 * call fetches the following page. The network path and loadFromCache both go through parseJson,
 * and both carry mLastShowDay across calls, so one instance should serve consecutive pages in
 * order.
 */
package com.alrelin.api.http.request.moments;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.moments.ContentInfo;
import com.alrelin.api.data.moments.PersonDynamics;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.JSON;
import com.alrelin.ui.adapter.moments.MomentsDynamicListAdapter;
import com.alrelin.ui.moments.views.MultiBaseBean;
import com.alrelin.utils.HttpUrl;
import com.alrelin.utils.StringUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MomentsPersonListRequest extends AsyncHttpRequest {
    public long uid;
    /**
     * Paging cursor; "0" marks the first page, which is the only one cached. parseResponse
     * overwrites it with the value the server returns.
     */
    public String start;
    /**
     * Date string of the last item that passed the deleted-original filter. It persists across
     * pages, so a day header appears only when the date changes, even at a page boundary. It
     * starts empty, so the first such item gets a header whenever its date string is non-empty.
     */
    private String mLastShowDay = "";


    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setStart(String start) {
        this.start = start;
    }

    @Override
    public String getRequestURL() {
        String url = new HttpUrl.Builder()
                .addPathSegment("/ba/quan/dynamic/personal/list")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .addQueryParameter("target_user_id", uid)
                .addQueryParameter("start", start)
                .build();
        return url;
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsons) throws JSONException {
        int status;
        status = jsons.optInt("status");
        // Any status other than 1 leaves the response without data and start unchanged.
        if (status != 1) {
            return;
        }

        if (StringUtils.notEmpty(response.getResponseStr())) {
            // This check uses the cursor sent with this request, because start is only overwritten
            // a few lines below.
            if ("0".equals(start)) {
                ResponseCache.shareInstance().saveToCache("MomentPersonList_" + uid, response.getResponseStr().getBytes());
            }
        }

        TableList tl = new TableList();
        // Keeps the server's next-page cursor for the following call.
        start = jsons.optString("start");
        // Any nonzero "more" value means another page exists; only 0 ends paging.
        tl.setHasMore(jsons.getInt("more") == 0 ? false : true);
        parseJson(response.getResponseStr(), tl);
        response.setData(tl);

    }

    private void parseJson(String jsonStr, TableList tl) {
        PersonDynamics list = JSON.toObject(jsonStr, PersonDynamics.class);
        if (list.dynamics != null && list.dynamics.size() > 0) {
            ArrayList<Object> arr = tl.getArrayList();
            for (MultiBaseBean bean : list.dynamics) {
                // Original items whose ctype is -1 are dropped before date tracking, so they
                // neither get a header nor move mLastShowDay.
                if (bean.contentType != null && bean.contentType.contentInfo != null
                        && bean.contentType.contentInfo.isOriginal == 1 && bean.contentType.ctype == -1) {
                    // deleted original dynamics are skipped
                } else {
                    String timeStr = DateTimeUtils.timeT1(bean.createTime);
                    // The header is shown when the day differs from the previous tracked item, or
                    // when the page holds a single dynamic. For example, days A, A, B give headers
                    // on the first and third items.
                    if (!mLastShowDay.equals(timeStr)||list.dynamics.size()==1) {
                        bean.showTimeTag = true;
                    }
                    // This is updated before the type check, so an item later rejected by
                    // generateViewType still counts as the previous day.
                    mLastShowDay = timeStr;
                    if (generateViewType(bean)) {
                        arr.add(bean);
                    }
                }
            }
        }
        // The whole parsed object is attached as extra data, even when no item survived filtering.
        tl.putExtData("dynamics", list);
    }

    /**
     * Rebuilds a TableList from the cached first page for this uid without a network call. A
     * missing entry or any exception yields an empty list. Because it runs parseJson, it also
     * advances mLastShowDay.
     */
    public TableList loadFromCache(long uid) {
        TableList tl = new TableList();
        try {
            byte[] data = ResponseCache.shareInstance().loadFromCache("MomentPersonList_" + uid);
            if (data != null) {
                parseJson(new String(data), tl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tl;
    }

    /**
     * Stores an adapter ViewType ordinal in info.mType from the server's ctype and returns whether
     * the item can be shown. Null parts or an unknown ctype return false. For ctype 1, a non-empty
     * titlePage wins; otherwise a non-original item with images becomes a forward item, and
     * anything else is plain text. Ctypes 4 and 5 share the album type.
     */
    public static boolean generateViewType(MultiBaseBean contentType) {
        if (contentType == null || contentType.contentType == null || contentType.contentType.contentInfo == null) {
            return false;
        }
        int ctype = contentType.contentType.ctype;
        ContentInfo info = contentType.contentType.contentInfo;
        switch (ctype) {
            case 1:
                if (StringUtils.notEmpty(contentType.titlePage)) {
                    info.mType = MomentsDynamicListAdapter.ViewType.RICH_MOMENTS.ordinal();
                } else if (info.images != null && info.images.size() > 0 && info.isOriginal == 0) {
                    info.mType = MomentsDynamicListAdapter.ViewType.RICH_MOMENTS_FORWARD.ordinal();
                } else {
                    info.mType = MomentsDynamicListAdapter.ViewType.SIMPLE_TEXT.ordinal();
                }
                break;
            case 2:
                info.mType = MomentsDynamicListAdapter.ViewType.ARTICLE.ordinal();
                break;
            case 3:
                info.mType = MomentsDynamicListAdapter.ViewType.ACTIVITY.ordinal();
                break;
            case 7:
                info.mType = MomentsDynamicListAdapter.ViewType.RED_PACKET.ordinal();
                break;
            case 5:
            case 4:
                info.mType = MomentsDynamicListAdapter.ViewType.ALBUM.ordinal();
                break;
            case 10:
                info.mType = MomentsDynamicListAdapter.ViewType.URL_SHARE.ordinal();
                break;
            case -1:
                info.mType = MomentsDynamicListAdapter.ViewType.DELETE.ordinal();
                break;
            default:
                return false;
        }
        return true;
    }
}
