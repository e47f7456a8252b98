/*
 * Builds a user's profile-page model from one JSON response: identity data and tag lists from the
 * nested userDetail object; wallpaper, badge pictures, counters and relation flags from the top
 * level. Profession, sport and footprint lists are kept as Tag objects and exposed as comma-joined
 * id strings. Their getters rebuild that string from the current list on every call. Absent
 * sections leave their fields at Java defaults, and the lists stay null rather than empty.
 */
package com.alrelin.api.data.me;

import android.text.TextUtils;

import com.alrelin.api.data.common.Tag;
import com.alrelin.api.utils.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用展示  标签关系
 */
public class MeInfo implements Serializable, Comparator<MeInfo> {
    private static final long serialVersionUID = 1L;
    public MeInfo info;
    public String nickName;
    public int gender;
    public int isGenderSelected;
    public String avatar;
    public int age;
    public long userID;//用户ID
    public long num;//用户号码
    public String signature;
    public long birthday;
    public String wallPaperCus;
    //用户佩戴的最新的徽章图片
    public String newFace;
    //成就徽章(我的个人勋章)
    public String medal;

    //动态图片信息
    public List<String> momentImages;
    //动态蒙版
    public boolean hasDynamic;

    //俱乐部徽章的勋章信息
    public List<String> medalPics;
    public boolean hasMedal;

    /**
     * Null unless the response held a non-empty professions array or setProfessionTags was called.
     */
    private ArrayList<Tag> professionTags;

    public int homeTownCityId;
    public String homeTownCityName;
    public String homeTownProvince;
    public int liveCityId;
    public String liveCityName;
    public String liveCityProvince;

    private ArrayList<Tag> sportTags;

    private ArrayList<Tag> footPrintTags;

    public int actCount;
    public int albumCount;
    public int clubCount;

    public int completionRate;
    public int isFollow;

    public int articalCount;

    public long ts;
    public int isFriend;
    public int isBlack;

    public int mostSportType;//最擅长运动的类型
    public int sportType;
    public String bestRange;
    public String bestTime;

    /**
     * Acts only as a cache for the last getter result; getProfessionString overwrites it on every
     * call.
     */
    private String professionString;

    /**
     * Rebuilds the string from professionTags each time, so the result follows any list change
     * made through setProfessionTags.
     */
    public String getProfessionString() {
        professionString = getTagString(professionTags);
        return professionString;
    }

    /**
     * A value stored here is replaced on the next getProfessionString call, which recomputes it
     * from the tag list.
     */
    public void setProfessionString(String professionString) {
        this.professionString = professionString;
    }


    private String sportString;

    /**
     * Recomputed from sportTags on every call, overwriting whatever setSportString stored.
     */
    public String getSportString() {
        sportString = getTagString(sportTags);
        return sportString;
    }

    public void setSportString(String sportString) {
        this.sportString = sportString;
    }


    private String footPrintsString;

    /**
     * Recomputed from footPrintTags on every call, overwriting whatever setFootPrintsString
     * stored.
     */
    public String getFootPrintsString() {
        footPrintsString = getTagString(footPrintTags);
        return footPrintsString;
    }

    public void setFootPrintsString(String footPrintsString) {
        this.footPrintsString = footPrintsString;
    }

    public MeInfo() {
    }

    /**
     * A null object returns at once and leaves every field at its default; otherwise userDetail is
     * dereferenced directly, so the response must contain it.
     */
    public MeInfo(JSONObject jObject) throws JSONException {
        super();
        if (jObject == null)
            return;
//        个人形象信息
        JSONObject userDetailObject = jObject.optJSONObject("userDetail");
        // optString and optInt without defaults give an empty string or 0 for any missing key.
        this.signature = userDetailObject.optString("signature");
        this.nickName = userDetailObject.optString("nick");
        this.gender = userDetailObject.optInt("gender");
        this.avatar = userDetailObject.optString("avatar");
        this.age = userDetailObject.optInt("age");
        this.userID = userDetailObject.optLong("userID");
        this.num = userDetailObject.optLong("num");
        this.birthday = userDetailObject.optLong("birthday");
        // wallPaperCus and newFace are taken from the top-level object, while medal and the other
        // identity fields come from userDetail.
        this.wallPaperCus = jObject.optString("wallPaperCus");
        this.newFace = jObject.optString("newFace");
        this.medal = userDetailObject.optString("medal");
        JSONArray quanDynamicPics = jObject.optJSONArray("quanDynamicPics");
        // A missing or empty array leaves momentImages null rather than an empty list, so readers
        // must check for null.
        if (quanDynamicPics != null && quanDynamicPics.length() > 0) {
            momentImages = new ArrayList<>();
            for (int i = 0; i < quanDynamicPics.length(); i++) {
                String image = quanDynamicPics.optString(i);
                momentImages.add(image);
            }
        }
        // Only the integer 1 sets the flag; 0, any other value or a missing key all give false.
        this.hasDynamic = jObject.optInt("hasDynamic") == 1;
        //俱乐部勋章信息
        JSONArray medalPicsArray = jObject.optJSONArray("medalPics");
        if (medalPicsArray != null && medalPicsArray.length() > 0) {
            medalPics = new ArrayList<>();
            for (int i = 0; i < medalPicsArray.length(); i++) {
                String images = medalPicsArray.optString(i);
                medalPics.add(images);
            }
        }
        // Same rule as hasDynamic: true only when hasMedal equals 1.
        this.hasMedal = jObject.optInt("hasMedal") == 1;
        //我的职业
        JSONArray professionsArray = userDetailObject.optJSONArray("professions");
        if (professionsArray != null && professionsArray.length() > 0) {
            // Presized to the array length, since exactly one Tag is added per element.
            professionTags = new ArrayList<Tag>(professionsArray.length());
            for (int i = 0; i < professionsArray.length(); i++) {
                JSONObject object = professionsArray.optJSONObject(i);
                // Each element is turned back into JSON text and passed through JSON.toObject to
                // produce a Tag.
                Tag tag = JSON.toObject(object.toString(), Tag.class);
                professionTags.add(tag);
            }
        }
        JSONObject homeTownObject = userDetailObject.optJSONObject("homeTown");
        // Without a homeTown object the id stays 0 and the name fields stay null.
        if (homeTownObject != null) {
            this.homeTownCityId = homeTownObject.optInt("cityID");
            this.homeTownCityName = homeTownObject.optString("cityName");
            this.homeTownProvince = homeTownObject.optString("province");
        }
        JSONObject liveCityObject = userDetailObject.optJSONObject("liveCity");
        if (liveCityObject != null) {
            this.liveCityId = liveCityObject.optInt("cityID");
            this.liveCityName = liveCityObject.optString("cityName");
            this.liveCityProvince = liveCityObject.optString("province");
        }
        JSONArray sportsArray = userDetailObject.optJSONArray("sports");
        if (sportsArray != null && sportsArray.length() > 0) {
            sportTags = new ArrayList<Tag>(sportsArray.length());
            for (int i = 0; i < sportsArray.length(); i++) {
                JSONObject object = sportsArray.optJSONObject(i);
                Tag tag = JSON.toObject(object.toString(), Tag.class);
                sportTags.add(tag);
            }
        }
        JSONArray footPrintsArray = userDetailObject.optJSONArray("footprints");
        if (footPrintsArray != null && footPrintsArray.length() > 0) {
            footPrintTags = new ArrayList<Tag>(footPrintsArray.length());
            for (int i = 0; i < footPrintsArray.length(); i++) {
                JSONObject object = footPrintsArray.optJSONObject(i);
                Tag tag = JSON.toObject(object.toString(), Tag.class);
                footPrintTags.add(tag);
            }
        }

        //活动等统计信息
        JSONObject abstractObject = jObject.optJSONObject("abstractInfo");
        // Counters stay 0 when abstractInfo is absent; a present object with missing keys also
        // gives 0.
        if (abstractObject != null) {
            this.actCount = abstractObject.optInt("actCount");
            this.albumCount = abstractObject.optInt("albumCount");
            this.clubCount = abstractObject.optInt("clubCount");
        }

        // Relation and count fields are read from the top level, defaulting to 0 when a key is
        // missing.
        this.completionRate = jObject.optInt("completionRate");
        this.isFollow = jObject.optInt("isFollow");
        this.articalCount = jObject.optInt("articalCount");
        this.ts = jObject.optLong("ts");
        this.isFriend = jObject.optInt("isFriend");
        this.isBlack = jObject.optInt("isBlack");

        //用户运动类型
        this.mostSportType = jObject.optInt("");

        JSONObject bestRecordObject = jObject.optJSONObject("bestRecord");
        // Without a bestRecord object, sportType stays 0 and bestRange and bestTime stay null.
        if (bestRecordObject != null) {
            this.sportType = bestRecordObject.optInt("sportType");
            this.bestRange = bestRecordObject.optString("bestRange");
            this.bestTime = bestRecordObject.optString("bestTime");
        }
    }


    public ArrayList<Tag> getProfessionTags() {
        return professionTags;
    }

    public void setProfessionTags(ArrayList<Tag> professionTags) {
        this.professionTags = professionTags;
    }

    public ArrayList<Tag> getSportTags() {
        return sportTags;
    }

    public void setSportTags(ArrayList<Tag> sportTags) {
        this.sportTags = sportTags;
    }

    public ArrayList<Tag> getFootPrintTags() {
        return footPrintTags;
    }

    public void setFootPrintTags(ArrayList<Tag> footPrintTags) {
        this.footPrintTags = footPrintTags;
    }


    /**
     * Joins the ids of the given tags with commas. For example, tags with ids 3 and 7 give "3,7".
     * A null or empty list gives an empty string.
     */
    private String getTagString(ArrayList<Tag> tags) {
        String tagString = "";
        if (tags != null && tags.size() > 0) {
            List<String> tagStringList = new ArrayList<>(tags.size());
            for (Tag tag : tags) {
                tagStringList.add(String.valueOf(tag.id));
            }
            // Join places the separator only between items, so a single tag with id 5 gives "5"
            // with no trailing comma.
            tagString = TextUtils.join(",", tagStringList);
        }
        return tagString;
    }


    /**
     * Reports every pair as equal, so it imposes no order when used to sort.
     */
    @Override
    public int compare(MeInfo o1, MeInfo o2) {
        return 0;
    }

}
