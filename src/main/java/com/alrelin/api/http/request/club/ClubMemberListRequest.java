/*
 * Asks the server for a club's members and turns the reply's "members" groups into response data
 * shaped by resultType: a flat list of OrgBean header and user rows, or a flat list of UserInfo.
 * Callers set clubId, flag and resultType before the request runs, because setRequestPostValue and
 * parseResponse read them. When the reply status is 1, parse2UserInfo also appends UserInfo
 * entries to the public members list and refreshes removeLimit from "limitDelNum". When flag is 1
 * and the reply succeeded with a non-empty body, the raw reply text is cached per session user,
 * and the static loadCache later rebuilds a TableList of LinkmanInfo from that cache without a
 * network call.
 */
package com.alrelin.api.http.request.club;

import com.alrelin.R;
import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.api.data.club.OrgBean;
import com.alrelin.api.data.constants.ClubRoleType;
import com.alrelin.api.data.linkman.LinkmanInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 查询俱乐部所有成员信息
 *
 */
public class ClubMemberListRequest extends AsyncHttpRequest {

    /**
     * Result-type selectors; parseResponse only compares against TYPE_ORG_BEAN, so any other
     * value, TYPE_USER_INFO and TYPE_ALL_USER included, is parsed by parseUserInfos.
     */
    public static int TYPE_ORG_BEAN = 0;
    public static int TYPE_USER_INFO = 1;
    public static int TYPE_ALL_USER = 2;

    /**
     * Defaults to the grouped OrgBean shape when the caller never sets a type.
     */
    private int resultType = TYPE_ORG_BEAN;

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    private int clubId;

    public int getClubId() {
        return clubId;
    }

    public void setClubId(int clubId) {
        this.clubId = clubId;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    private int flag;
    /**
     * Starts at 20 but is replaced by "limitDelNum" whenever parse2UserInfo runs; optInt yields 0
     * if the field is missing, so after a successful parse the value is 0 rather than 20 when the
     * server omits it.
     */
    public int removeLimit = 20;

    @Override
    public String getRequestURL() {
        // Only the session key travels in the URL; the club id and paging go in the POST body.
        return String.format(Locale.getDefault(), "%s/ba/club/memeber/list?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }


    @Override
    public String getApiVersion() {
        return "20";
    }

    @Override
    public void setRequestPostValue(Map<String, String> values) {
        values.put("club_id", "" + clubId);
        values.put("flag", "" + flag);
        // start and count are fixed here, so every call asks for the first 20 entries; the server
        // may still return more groups or users than that.
        values.put("start", "0");
        values.put("count", "20");
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jo) throws JSONException {
        // On status 1, response data comes from parseOrgBeans or parseUserInfos, and parse2UserInfo then
        // also appends to members whatever the result type.
        if (jo.optInt("status") == 1) {
            if (resultType == TYPE_ORG_BEAN) {
                parseOrgBeans(response, jo);
            } else {
                parseUserInfos(response, jo);
            }
            parse2UserInfo(response, jo);
        }
        // This check reads the response object's status, not the JSON field read above; the cache
        // key joins the prefix and the session user id, e.g. user 42 gives
        // "ClubMemberListRequest42", the same key loadCache reads.
        if(response.getStatus()==1&&flag==1&& StringUtils.notEmpty(response.getResponseStr())){
            ResponseCache.shareInstance().saveToCache(CLUB_MEMBER_REQUEST+WJSession.sharedWJSession().getUserid(), response.getResponseStr().getBytes());
        }
    }

    /**
     * Each group gets a header row before its users: every group with roleType 2 or more shares
     * one manager header, added only for the first such group, while each group below 2 gets its
     * own member header. For groups with roleType 3, 2, 1 the list is manager header, users of 3,
     * users of 2, member header, users of 1. User rows carry the header id as their parent id and
     * the group's raw roleType.
     */
    private void parseOrgBeans(BaseResponse response, JSONObject jo) throws JSONException {
        List<OrgBean> results = new ArrayList<>();
        JSONArray orgs = jo.getJSONArray("members");
        boolean manager = true;
        for (int i = 0; i < orgs.length(); i++) {
            JSONObject org = orgs.optJSONObject(i);
            int orgid = 0;
            int type = org.optInt("roleType");
            if (org.optInt("roleType") >= 2) {
                orgid = ClubRoleType.TYPE_MANAGER;
                OrgBean tmp = new OrgBean(orgid, 0, StringHandler.getString(R.string.manager_man));
                if (manager) {
                    results.add(tmp);
                    manager = false;
                }

            } else {
                orgid = ClubRoleType.TYPE_MENMBER;
                OrgBean tmp = new OrgBean(orgid, 0, StringHandler.getString(R.string.member));
                results.add(tmp);
            }


            // The header was already added above, so a group with no users still leaves its header
            // in the list.
            JSONArray users = org.optJSONArray("users");
            if (users == null || users.length() == 0) {
                continue;
            }
            for (int j = 0; j < users.length(); j++) {
                JSONObject user = users.optJSONObject(j);
                OrgBean tmp = new OrgBean(user.optInt("userID"), orgid,
                        user.optString("nick"), false,
                        user.optString("avatar"), user.optInt("badge"),
                        user.optString("badgeUrl"), type);
                results.add(tmp);
            }
        }

        response.setData(results);

    }

    /**
     * Flattens the users of every group, in server order, into UserInfo entries tagged with their
     * group's roleType; a group without a "users" array is skipped and an empty array adds
     * nothing.
     */
    private void parseUserInfos(BaseResponse response, JSONObject jo) throws JSONException {
        removeLimit = jo.optInt("limitDelNum");

        List<UserInfo> results = new ArrayList<>();
        JSONArray orgs = jo.getJSONArray("members");

        for (int i = 0; i < orgs.length(); i++) {
            JSONObject org = orgs.optJSONObject(i);
            int type = org.optInt("roleType");
            JSONArray users = org.optJSONArray("users");
            if (users == null) {
                continue;
            }
            for (int j = 0; j < users.length(); j++) {
                JSONObject user = users.optJSONObject(j);
                UserInfo tmp = new UserInfo(user.optInt("userID"), user.optString("nick"),
                        user.optString("avatar"), user.optInt("badge"), user.optString("badgeUrl"));
                tmp.roleType = type;
                results.add(tmp);

            }
        }

        response.setData(results);
    }
    /**
     * Shared by parseResponse when saving and loadCache when reading, so both must build the key
     * the same way.
     */
    public static final String CLUB_MEMBER_REQUEST="ClubMemberListRequest";
    /**
     * 从缓存读取会员并转为联系人列表
     */
    public static TableList loadCache() {
        TableList list = new TableList();
        ArrayList<LinkmanInfo> alist = new ArrayList<>();
        try {
            byte[] data = ResponseCache.shareInstance().loadFromCache(CLUB_MEMBER_REQUEST+WJSession.sharedWJSession().getUserid());

            if (data != null) {
                String content = new String(data);
                JSONTokener jsonTokener = new JSONTokener(content);
                JSONObject jo = (JSONObject) jsonTokener.nextValue();
                if (jo.has("members")) {
                    JSONArray members = jo.optJSONArray("members");
                    if (members != null && members.length() > 0) {
                        int length = members.length();
                        for (int i = 0; i < length; i++) {
                            getLinkManInfo(alist, members.optJSONObject(i));
                        }
                    }
                }
                // Entries are copied in only after all groups are read, so an exception before
                // this point leaves the returned list empty.
                list.getArrayList().addAll(alist);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * parse2UserInfo appends here rather than replacing, and no shown code clears it, so reusing
     * one instance for a second request keeps the earlier entries.
     */
    public ArrayList<UserInfo> members = new ArrayList<>();

    /**
     * 解析返回的用户信息
     */
    private void parse2UserInfo(BaseResponse response, JSONObject jo) throws JSONException {
        // Same walk over the groups as parseUserInfos, but the results go into members instead of
        // the response data, so they are kept whatever resultType chose.
        removeLimit = jo.optInt("limitDelNum");

        List<UserInfo> results = new ArrayList<>();
        JSONArray orgs = jo.getJSONArray("members");

        for (int i = 0; i < orgs.length(); i++) {
            JSONObject org = orgs.optJSONObject(i);
            int type = org.optInt("roleType");
            JSONArray users = org.optJSONArray("users");
            if (users == null) {
                continue;
            }
            for (int j = 0; j < users.length(); j++) {
                JSONObject user = users.optJSONObject(j);
                UserInfo tmp = new UserInfo(user.optInt("userID"), user.optString("nick"),
                        user.optString("avatar"), user.optInt("badge"), user.optString("badgeUrl"));
                tmp.roleType = type;
                results.add(tmp);

            }
        }
        members.addAll(results);
    }

    /**
     * 将指定成员组中的用户以LinkmanInfo的方式加入列表
     */
    private static void getLinkManInfo(List<LinkmanInfo> alist, JSONObject members) {
        if (members == null || !members.has("users")) {
            return;
        }
        JSONArray users = members.optJSONArray("users");
        if (users != null && users.length() > 0) {
            int length = users.length();
            for (int i = 0; i < length; i++) {
                JSONObject jo = users.optJSONObject(i);
                try {
                    alist.add(new LinkmanInfo(jo));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
