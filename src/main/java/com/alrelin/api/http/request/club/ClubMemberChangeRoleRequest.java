package com.alrelin.api.http.request.club;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改成员角色的请求类 (角色见 ClubRoleType, 设为普通会员即取消授权)
 */
public class ClubMemberChangeRoleRequest extends AsyncHttpRequest {

    /**
     * Posted as user_ids exactly as given, so the caller builds the id string.
     */
    private String userIds;
    private int clubId;
    private int roleType;

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public void setClubId(int clubId) {
        this.clubId = clubId;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(), "%s/ba/club/member/role/change?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jo) throws JSONException {
    }

    @Override
    public void setRequestPostValue(Map<String, String> values) {
        values.put("club_id", clubId + "");
        values.put("user_ids", userIds);
        values.put("role_type", roleType + "");
    }
}
