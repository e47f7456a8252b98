/*
 * Holds one club's details, built either from a JSON object or from a title and ID alone. The JSON
 * constructor copies top-level keys with opt* calls and reads cityID, cityName and province from a
 * nested city object. The private fields are then exposed through plain getters and setters, while
 * processingSurveyID is a public field with no accessors. The two constructors leave different
 * defaults, so callers cannot assume the string fields are non-null.
 */
package com.alrelin.api.data.user;

import org.json.JSONException;
import org.json.JSONObject;

public class UserClubInfo {

    private long clubID;
    private long clubNo;
    private String description;
    private int joinUnCheckNum;
    private String logo;
    private int memberCount;
    private int needJoinCheck;
    private int roleType;
    private String slogan;
    private int status;
    private String title;
    private int userBadge;
    private int validActCount;
    private int cityID;
    private String cityName;
    private String province;
    private String userBadgeUrl;
    private int badge;
    private String badgeUrl;

    /**
     * Public, with no getter or setter. Only the JSON constructor sets it, so it stays 0 for
     * objects made with the title-and-ID constructor.
     */
    public long processingSurveyID;

    public UserClubInfo(JSONObject json) throws JSONException {
        // A null object returns at once with every field at its Java default: IDs and counts are 0
        // and strings are null.
        if (json == null) {
            return;
        }
        this.clubID = json.optLong("clubID");
        this.clubNo = json.optLong("clubNo");
        this.description = json.optString("description");
        this.joinUnCheckNum = json.optInt("joinUnCheckNum");
        this.logo = json.optString("logo");
        this.memberCount = json.optInt("memberCount");
        this.needJoinCheck = json.optInt("needJoinCheck");
        this.roleType = json.optInt("roleType");
        this.slogan = json.optString("slogan");
        this.status = json.optInt("status");
        this.title = json.optString("title");
        this.userBadge = json.optInt("userBadge");
        this.userBadgeUrl = json.optString("userBadgeUrl");
        // badge and badgeUrl are read as keys separate from userBadge and userBadgeUrl; nothing
        // here derives one pair from the other.
        this.badge = json.optInt("badge");
        this.badgeUrl = json.optString("badgeUrl");
        this.validActCount = json.optInt("validActCount");

        // City data sits in a nested object. When city is absent or not an object, optJSONObject
        // gives null, cityID stays 0, and cityName and province stay null. For
        // {"city":{"cityID":5}}, cityID becomes 5, and cityName and province become optString's
        // empty default.
        JSONObject jsonObj = json.optJSONObject("city");
        if (jsonObj != null) {
            this.cityID = jsonObj.optInt("cityID");
            this.cityName = jsonObj.optString("cityName");
            this.province = jsonObj.optString("province");
        }
        this.processingSurveyID = json.optLong("processingSurveyID");
    }

    /**
     * Sets only title and clubID; every other field keeps its Java default. Strings such as logo
     * and description are therefore null here, whereas the JSON constructor fills them through
     * optString.
     */
    public UserClubInfo(String title, long clubID) {
        this.title = title;
        this.clubID = clubID;
    }

    /**
     * Returns 0 when the JSON had no city object, when the JSON object was null, or when the
     * title-and-ID constructor was used.
     */
    public int getCityID() {
        return cityID;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public long getClubID() {
        return clubID;
    }

    public void setClubID(long clubID) {
        this.clubID = clubID;
    }

    public long getClubNo() {
        return clubNo;
    }

    public void setClubNo(long clubNo) {
        this.clubNo = clubNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getJoinUnCheckNum() {
        return joinUnCheckNum;
    }

    public void setJoinUnCheckNum(int joinUnCheckNum) {
        this.joinUnCheckNum = joinUnCheckNum;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getNeedJoinCheck() {
        return needJoinCheck;
    }

    public void setNeedJoinCheck(int needJoinCheck) {
        this.needJoinCheck = needJoinCheck;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUserBadge() {
        return userBadge;
    }

    public void setUserBadge(int userBadge) {
        this.userBadge = userBadge;
    }

    public int getValidActCount() {
        return validActCount;
    }

    public void setValidActCount(int validActCount) {
        this.validActCount = validActCount;
    }

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public void setBadgeUrl(String badgeUrl) {
        this.badgeUrl = badgeUrl;
    }

    public String getUserBadgeUrl() {
        return userBadgeUrl;
    }

    public void setUserBadgeUrl(String userBadgeUrl) {
        this.userBadgeUrl = userBadgeUrl;
    }

    public int getBadge() {
        return badge;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }
}
