/*
 * Fetches a list of tags and merges a caller's current selection into it. requestType chooses
 * between a club's tag list and the user's tag list for a given type. During parsing, server tags
 * whose id matches a selected tag are flagged as selected. Selected tags the server did not return
 * are spliced in before the first unselected tag, and the whole list is then sorted. setSelectTags
 * must be called before the response is parsed for the merge to happen.
 */
package com.alrelin.api.http.request.userinfo;

import com.google.gson.reflect.TypeToken;
import com.alrelin.api.data.common.Tag;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.utils.HttpUrl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class TagListRequest extends AsyncHttpRequest {

    /**
     * Values for requestType: USER_TAG queries by type, and CLUB_TAG queries by clubId.
     */
    public static final int USER_TAG = 0;
    public static final int CLUB_TAG = 1;
    private int type;
    /**
     * Tags the caller already has chosen; null or empty skips the merge entirely.
     */
    private ArrayList<Tag> selectTags;
    public int requestType = USER_TAG;
    public int clubId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSelectTags(ArrayList<Tag> selectTags) {
        this.selectTags = selectTags;
    }

    @Override
    public String getRequestURL() {
        // In CLUB_TAG mode the type field is ignored and clubId is sent instead.
        if (requestType == CLUB_TAG) {
            return new HttpUrl.Builder()
                    .addPathSegment("/ba/club/attr/list")
                    .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                    .addQueryParameter("club_id", clubId)
                    .build();
        }
        // The user list is filtered by the type field.
        return String.format(Locale.US, "%s/ba/user/attr/list?_key=%s&type=%d", HOST, WJSession.sharedWJSession().getKey(), type);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject root) throws JSONException {
        int status = response.getStatus();
        if (status != 1) {
            return;
        }

        if (root.has("data")) {
            ArrayList<Tag> data = JSON.toArrayList(root.optString("data"), new TypeToken<ArrayList<Tag>>() {
            }.getType());

            // The nested loops compare ids, so the cost is the number of selected tags times the
            // number of server tags.
            if (selectTags != null && selectTags.size() > 0) {
                ArrayList<Tag> outTags = new ArrayList<>();
                // Tags found on the server are marked select=true there. Tags not found keep their
                // own select value and are collected in outTags.
                for (Tag selectTag : selectTags) {
                    boolean find = false;
                    for (Tag tag : data) {
                        if (tag.id == selectTag.id) {
                            find = true;
                            tag.select = true;
                            break;
                        }
                    }
                    if (!find) {
                        outTags.add(selectTag);
                    }
                }

                // insert the selected tags missing from the server list before the first unselected tag
                if (outTags.size() > 0) {
                    // insertAt defaults to the list end, so when every tag is selected the missing
                    // ones are appended. Example: server [A, B] with selections [B, X]: B is
                    // marked, X is missing, A at index 0 is the first unselected tag, and the list
                    // becomes [X, A, B].
                    int insertAt = data.size();
                    for (int i = 0; i < data.size(); i++) {
                        if (!data.get(i).select) {
                            insertAt = i;
                            break;
                        }
                    }
                    data.addAll(insertAt, outTags);
                }
            }

            // Sorting uses Tag's own ordering, so the final positions follow that ordering after
            // the insertion.
            Collections.sort(data);

            response.setData(data);
        }
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
