/*
 * Fetches one page of an activity's sign-up list and sorts the applicants into groups for an admin
 * screen. The caller sets activity_id, type, start and count before sending. parseResponse then
 * overwrites start, sumApplyCount, freeSmsCount and canSendSms with the server's values and
 * refills the shared groups list. The response data is a TableList whose first list holds group
 * headers and whose second list holds, at the same index, that group's users. Nothing is parsed
 * when the status is not 1.
 */
package com.alrelin.api.http.request.sign;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActSignupGroupInfo;
import com.alrelin.api.data.activity.ActSignupUserInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.ui.WJApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 活动-用户列表
public class ActAllUserRequest extends AsyncHttpRequest {

    public long activity_id;
    public int type;
    public int start;
    public int count;

    public int sumApplyCount;
    public int freeSmsCount;
    public int canSendSms;

    /**
     * Refilled on every successful parse, it holds the groups from the server followed by the
     * locally built group of accepted applicants.
     */
    public ArrayList<ActSignupGroupInfo> groups = new ArrayList<>();

    @Override
    public String getApiVersion() {
        // Asks the base request for API version "20" instead of its default.
        return "20";
    }

    @Override
    public String getRequestURL() {
        // Locale.US keeps the %d values in ASCII digits whatever the device language.
        return String.format(Locale.US, "%s/ba/activity/admin/apply/list_all?_key=%s&activity_id=%d&start=%d&" +
                        "count=%d&type=%d", HOST, WJSession.sharedWJSession().getKey(), activity_id,
                start, count, type);
    }

    @Override
    public void setRequestPostValue(Map<String, String> formData) {}

    @Override
    public void parseResponse(BaseResponse response, JSONObject res) throws JSONException {
        if (response.getStatus() != 1) return;

        TableList userList = new TableList();
        userList.setHasMore(res.optInt("more", 0) == 1);

        // The server's start replaces the caller's, so the next call on this same object asks for
        // the following page.
        start = res.optInt("start", 0);
        sumApplyCount = res.optInt("sumApplyCount", 0);
        freeSmsCount = res.optInt("freeSmsCount");
        canSendSms = res.optInt("canSendSms");

        // A missing applys array is treated as empty through len below.
        JSONArray array = res.optJSONArray("applys");

        // These four groups are named from string resources and filled below from each applicant's
        // payStatus and applyStatus.
        ActSignupGroupInfo allSignupGroup = new ActSignupGroupInfo();
        allSignupGroup.groupName = WJApplication
                .getAppContext().getResources().getString(R.string.pending);

        ActSignupGroupInfo partialPayGroup = new ActSignupGroupInfo();
        partialPayGroup.groupName = WJApplication.getAppContext()
                .getResources().getString(R.string.dai_fu_kuan);

        ActSignupGroupInfo cancelledSignupGroup = new ActSignupGroupInfo();
        cancelledSignupGroup.groupName = WJApplication.getAppContext()
                .getResources().getString(R.string.cancel_apply);

        ActSignupGroupInfo denySingGroup = new ActSignupGroupInfo();
        denySingGroup.groupName = WJApplication.getAppContext()
                .getResources().getString(R.string.title_grouping_members);

        ArrayList<ActSignupUserInfo> allSignupArray = new ArrayList<>();
        ArrayList<ActSignupUserInfo> partialPayArray = new ArrayList<>();
        ArrayList<ActSignupUserInfo> cancelledArray = new ArrayList<>();
        ArrayList<ActSignupUserInfo> deniedArray = new ArrayList<>();
        ArrayList<ActSignupUserInfo> accessedArray = new ArrayList<>();

        int len = array == null ? 0 : array.length();
        for (int i = 0; i < len; i++) {
            JSONObject jsonObject = array.optJSONObject(i);

            int payStatus = jsonObject.optInt("payStatus");
            int status = jsonObject.optInt("applyStatus");
            // && binds tighter than ||, so a row is kept when payStatus is neither 5 nor 6, or
            // when applyStatus is 1 whatever the payment. For example, payStatus 5 with
            // applyStatus 0 is dropped, while payStatus 5 with applyStatus 1 is kept.
            if (payStatus != 6 && payStatus != 5 || status == 1) {
                // payStatus 1 takes precedence over applyStatus, so such a row lands only in the
                // partial-payment list.
                if (payStatus == 1) {
                    partialPayArray.add(new ActSignupUserInfo(jsonObject));
                } else {
                    // applyStatus 1 goes to accessed, 0 to pending, 2 and 4 to cancelled, and 3 to
                    // denied; any other value is left out of every list.
                    switch (array.optJSONObject(i).optInt("applyStatus")) {
                        case 1:
                            accessedArray.add(new ActSignupUserInfo(array.optJSONObject(i)));
                            break;
                        case 0:
                            allSignupArray.add(new ActSignupUserInfo(array.optJSONObject(i)));
                            break;
                        case 2:
                            cancelledArray.add(new ActSignupUserInfo(array.optJSONObject(i)));
                            break;
                        case 3:
                            deniedArray.add(new ActSignupUserInfo(array.optJSONObject(i)));
                            break;
                        case 4:
                            cancelledArray.add(new ActSignupUserInfo(array.optJSONObject(i)));
                            break;
                    }
                }
            }
        }

        // Despite its variable name, this group carries the accepted (applyStatus 1) users under
        // the grouping title, with groupID 0.
        denySingGroup.signupUsers = accessedArray;
        denySingGroup.count = accessedArray.size();
        denySingGroup.groupID = 0L;

        partialPayGroup.signupUsers = partialPayArray;
        partialPayGroup.count = partialPayArray.size();
        partialPayGroup.groupID = 1L;
        allSignupGroup.signupUsers = allSignupArray;
        allSignupGroup.count = allSignupArray.size();
        allSignupGroup.groupID = 2L;
        // Denied applicants are appended after the cancelled ones, so both sit in one group with
        // groupID 3.
        cancelledArray.addAll(deniedArray);
        cancelledSignupGroup.signupUsers = cancelledArray;
        cancelledSignupGroup.count = cancelledArray.size();
        cancelledSignupGroup.groupID = 3L;

        JSONArray groupsArray = res.optJSONArray("groups");

        // Cleared before refilling so that repeated parses on the same object do not pile up
        // groups.
        groups.clear();

        int groupLen = groupsArray == null ? 0 : groupsArray.length();

        for (int i = 0; i < groupLen; i++) {
            ActSignupGroupInfo group = new ActSignupGroupInfo(groupsArray.optJSONObject(i));
            ArrayList<ActSignupUserInfo> userArray = new ArrayList<>();
            // The users are copied into a fresh list, and a server group with no users is dropped
            // rather than shown empty.
            for (ActSignupUserInfo user : group.signupUsers) {
                userArray.add(user);
            }
            if (userArray.size() > 0) {
                group.signupUsers = userArray;
                groups.add(group);
            }
        }

        // The accepted group is added after all server groups, and only when it has at least one
        // user.
        if (denySingGroup.signupUsers.size() > 0) {
            groups.add(denySingGroup);
        }

        ArrayList<ActSignupGroupInfo> groups1 = new ArrayList<>();
        List<List<ActSignupUserInfo>> userDetails = new ArrayList<>();
        for (ActSignupGroupInfo group : groups) {
            groups1.add(group);
            userDetails.add(group.signupUsers);
        }

        // Both lists are filled in the same order, so index i of the first list is the header of
        // the users at index i of the second.
        userList.getArrayList().addAll(groups1);
        userList.getArrayList2().addAll(userDetails);

        response.setData(userList);
    }
}
