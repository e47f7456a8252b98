/*
 * Persists app settings, per-user flags, counters and JSON snapshots of model objects in Android
 * SharedPreferences through one eagerly created singleton. Most accessors go through put/get,
 * which pick the typed SharedPreferences call from the runtime type of the value or default, and
 * write to the "config" file. putOp/getOp do the same on the "optimize" file, and a few methods go
 * straight to the "update" or "app" files. Per-user entries get the session's user id appended by
 * getUserKey, or in some places prefixed, so the same accessor sees different data after the
 * session's user changes. Objects are turned into JSON text with JSON or Gson and parsed back on
 * read, with fallbacks when a parse yields null.
 */
package com.alrelin.api.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrelin.api.chat.store.RefundMsgStore;
import com.alrelin.api.data.activity.ActivityInfo;
import com.alrelin.api.data.activity.CityModel;
import com.alrelin.api.data.activity.RichTextContentInfo;
import com.alrelin.api.data.club.MyArticleInfo;
import com.alrelin.api.data.discover.DiscoverExtraItemMessageInfo;
import com.alrelin.api.data.me.MeInfo;
import com.alrelin.api.data.sign.SurveyQuestionInfo;
import com.alrelin.api.data.sport.WeatherInfo;
import com.alrelin.api.data.sys.VersionInfo;
import com.alrelin.api.data.sys.WJMsgRemind;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.sys.WJSysBannerInfo;
import com.alrelin.sport.SportSettingInfo;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LocalStore {
    /**
     * Created when the class is first loaded, so WJApplication.getAppContext() must already return
     * a context by then; the same instance serves every caller.
     */
    private static LocalStore instance = new LocalStore();
    /**
     * Application context used to open each preferences file on demand; no preferences object is
     * cached in this class.
     */
    private Context context;

    private LocalStore() {
        context = WJApplication.getAppContext();
    }

    /**
     * Returns the single eager instance; there is no lazy creation or locking.
     */
    public static LocalStore shareInstance() {
        return instance;
    }

    /**
     * Main store behind put/get/remove; most keys in this class live here.
     */
    private SharedPreferences getConfigPreferences() {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * Holds only the pending update description and the downloaded package path.
     */
    private SharedPreferences getUpdatePreferences() {
        return context.getSharedPreferences("update", Context.MODE_PRIVATE);
    }

    /**
     * Backing file for putOp/getOp/removeOp, separate from the config file, so a key here never
     * collides with the same key in config.
     */
    private SharedPreferences getOptimizePreferences() {
        return context.getSharedPreferences("optimize", Context.MODE_PRIVATE);
    }

    public void setAccount(String account) {
        put("account", account);
    }

    public void delAccount() {
        remove("account");
    }

    public String getAccount() {
        return (String) get("account", "");
    }

    public void setPackageIsDown(String packagename, int isdown) {
        // The key puts the user id before the package name, e.g. user 42 and package "abc" give
        // "42_abc"; getUserKey appends the id instead, so all three isdown methods must keep
        // building the key this way.
        put(WJSession.sharedWJSession().getUserid() + "_" + packagename, isdown);
    }

    public int getPackageIsDown(String packagename) {
        // Defaults to 0 when the current user never stored a flag for this package.
        return (int) get(WJSession.sharedWJSession().getUserid()+ "_" +packagename, 0);
    }

    public void delPackageIsDown(String packagename) {
        remove(WJSession.sharedWJSession().getUserid()+ "_" +packagename);
    }

    public void setPackageDir(String packagename, String sDir) {
        // Key is the package name plus "_DIR" with the user id appended, e.g. "abc_DIR42".
        put(getUserKey(packagename + "_DIR"), sDir);
    }

    public String getPackageDir(String packagename) {
        return (String) get(getUserKey(packagename + "_DIR"), "");
    }

    public void delPackageDir(String packagename) {
        remove(getUserKey(packagename + "_DIR"));
    }

    public void setPackageList(String infoJson) {
        put(getUserKey("PACKAGE_LIST"), infoJson);
    }

    public String getPackageList() {
        return (String) get(getUserKey("PACKAGE_LIST"), "");
    }

    public void delPackageList() {
        remove(getUserKey("PACKAGE_LIST"));
    }

    public void setThirdpartyType(int thirdpartyType) {
        put("thirdparty_type", thirdpartyType);
    }

    public void delThirdpartyType() {
        remove("thirdparty_type");
    }

    public int getThirdpartyType() {
        // Returns 3 when no type has been stored.
        return (int) get("thirdparty_type", 3);
    }

    public void setThirdpartyID(String thirdpartyID) {
        put("thirdparty_id", thirdpartyID);
    }

    public void delThirdpartyID() {
        remove("thirdparty_id");
    }

    public String getThirdpartyID() {
        return (String) get("thirdparty_id", "");
    }

    public void setThirdpartyToken(String thirdpartyToken) {
        put("thirdparty_token", thirdpartyToken);
    }

    public void delThirdpartyToken() {
        remove("thirdparty_token");
    }

    public String getThirdpartyToken() {
        return (String) get("thirdparty_token", "");
    }

    public void setSessionInfo(WJSession.SessionInfo sessionInfo) {
        // Debug and release builds write to different keys in the same file, so flipping
        // WJApplication.DEBUG hides the other build's session instead of reading it.
        String sessionJson = JSON.toJsonString(sessionInfo);
        if (WJApplication.DEBUG) {
            put("session_debug", sessionJson);
        } else {
            put("session", sessionJson);
        }

    }

    public void delSessionInfo() {
        // Must build the same key as setSessionInfo and getSessionInfo, or the stored session
        // would survive deletion.
        String key = "session";
        if (WJApplication.DEBUG) {
            key = key + "_debug";
        }
        remove(key);
    }

    public WJSession.SessionInfo getSessionInfo() {
        String key = "session";
        if (WJApplication.DEBUG) {
            key = key + "_debug";
        }
        String sessionJson = (String) get(key, "");
        return JSON.toObjectNoExp(sessionJson, WJSession.SessionInfo.class);
    }

    public String getDeviceUUID() {
        // Uses its own "app" file rather than config, so removing config keys never changes the
        // device id.
        SharedPreferences share = context
                .getSharedPreferences("app", Context.MODE_PRIVATE);
        String device_UUID = share.getString("DeviceUUID", null);
        // The first call generates a random UUID and persists it; later calls return the stored
        // one, so the id stays stable across launches while the app's data is kept.
        if (device_UUID == null) {
            SharedPreferences.Editor editor = share.edit();
            device_UUID = UUID.randomUUID().toString();
            editor.putString("DeviceUUID", device_UUID);
            // apply() updates the in-memory map at once, so a second call right after this sees
            // the same id even before the disk write ends.
            editor.apply();
        }
        return device_UUID;
    }

    public void setLocation(LocationUtils.Point p) {
        // A null point is ignored, leaving any earlier location in place.
        if (p == null) {
            return;
        }
        String pJson = JSON.toJsonString(p);
        put("Location", pJson);
    }

    public LocationUtils.Point getLocation() {
        String pJson = (String) get("Location", "");
        LocationUtils.Point p = null;
        if (pJson != null) {
            p = JSON.toObjectNoExp(pJson, LocationUtils.Point.class);
        }
        // Falls back to (0, 0) when parsing yields nothing, so callers always get a non-null
        // point.
        if (p == null)
            p = new LocationUtils.Point(0, 0);
        return p;
    }

    public void setLastLocation(Pair<Double, Double> last) {
        if (last == null) {
            return;
        }
        String pJson = JSON.toJsonString(last);
        put("LastLocation", pJson);
    }

    public Pair<Double, Double> getLastLocation() {
        String pJson = (String) get("LastLocation", "");
        Pair<Double, Double> pair = null;
        if (pJson != null) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic Pair<Double, Double> type for
            // Gson, which a plain Pair.class would lose.
            pair = gson.fromJson(pJson, new TypeToken<Pair<Double, Double>>() {
            }.getType());
        }
        if (pair == null) {
            // Same (0, 0) fallback as getLocation.
            pair = Pair.create(0.0d, 0.0d);
        }
        return pair;
    }

    public void saveMeInfo(MeInfo info) {
        if (info == null) {
            return;
        }
        String meinfoJson = JSON.toJsonString(info);
        // Key is "meInfo_" followed by the user id, so each account keeps its own profile
        // snapshot.
        put(getUserKey("meInfo_"), meinfoJson);
    }

    public MeInfo getMeInfo() {
        // Uses "{}" as the default so the parser gets an empty JSON object when no profile has
        // been saved for this user.
        String meinfoJson = (String) get(getUserKey("meInfo_"), "{}");
        return JSON.toObject(meinfoJson, MeInfo.class);
    }

    public void setInfoIsRead(long infoid) {
        // One boolean key per item id and user; only true is ever written here, so this class
        // offers no way to mark an item unread again.
        put(getUserKey("info_read_" + infoid), true);
    }

    public boolean getInfoIsRead(long infoid) {
        return (boolean) get(getUserKey("info_read_" + infoid), false);
    }

    public void setActivityCopy(long activityID, ActivityInfo info) {
        if (info == null) {
            return;
        }
        String infoJson = JSON.toJsonString(info);
        // Draft copies are keyed by id alone, not by user, e.g. activity 7 uses "7_activity_copy".
        put(activityID + "_activity_copy", infoJson);
    }

    public void removeActivityCopy(long activityID) {
        remove(activityID + "_activity_copy");
    }

    public ActivityInfo getActivityCopy(long activityID) {
        String infoJson = (String) get(activityID + "_activity_copy", "");
        ActivityInfo info = null;
        if (infoJson != null) {
            info = JSON.toObjectNoExp(infoJson, ActivityInfo.class);
        }
        return info;
    }

    public void setArticleCopy(long articleID, MyArticleInfo info) {
        if (info == null) {
            return;
        }
        String infoJson = JSON.toJsonString(info);
        put(articleID + "_article_copy", infoJson);
    }

    public void removeArticleCopy(long articleID) {
        remove(articleID + "_article_copy");
    }

    public MyArticleInfo getArticleCopy(long articleID) {
        String infoJson = (String) get(articleID + "_article_copy", "");
        MyArticleInfo info = null;
        if (infoJson != null) {
            info = JSON.toObjectNoExp(infoJson, MyArticleInfo.class);
            // tempContent holds the rich-text body as a JSON array string; it is turned into
            // RichTextContentInfo objects and placed in richContents.
            if (info != null && StringUtils.notEmpty(info.tempContent)) {
                List<RichTextContentInfo> richList = new ArrayList<RichTextContentInfo>();
                JSONTokener tokener = new JSONTokener(info.tempContent);
                try {
                    // nextValue reads the first JSON value; each array element is cast to
                    // JSONObject and wrapped in a RichTextContentInfo.
                    JSONArray array = (JSONArray) tokener.nextValue();
                    if (array != null && array.length() > 0) {
                        int size = array.length();
                        for (int i = 0; i < size; i++) {
                            JSONObject object = (JSONObject) array.get(i);
                            RichTextContentInfo richItem = new RichTextContentInfo(object);
                            richList.add(richItem);
                        }
                    }
                } catch (JSONException e) {
                    // On a JSONException the items parsed before the failure are kept and still
                    // assigned below.
                    e.printStackTrace();
                }
                // richContents is replaced by a fresh list on every read, even when the array was
                // empty.
                info.richContents = richList;
            }
        }
        return info;
    }

    public void setSurveyQuestionCopy(long surveyID, SurveyQuestionInfo info) {
        if (info == null) {
            return;
        }
        String infoJson = JSON.toJsonString(info);
        // Same id-only key scheme as the activity and article copies, e.g. survey 3 uses
        // "3_survey_question_copy".
        put(surveyID + "_survey_question_copy", infoJson);
    }

    public void removeSurveyQuestionCopy(long surveyID) {
        remove(surveyID + "_survey_question_copy");
    }

    public SurveyQuestionInfo getSurveyQuestionCopy(long surveyID) {
        String infoJson = (String) get(surveyID + "_survey_question_copy", "");
        if (infoJson != null) {
            return JSON.toObjectNoExp(infoJson, SurveyQuestionInfo.class);
        } else {
            return null;
        }
    }

    public void saveVersion() {
        // Writes the same literal that getVersion returns, so comparing
        // getVersionFromSharedPreferences with getVersion shows whether saveVersion has run for
        // this build's version.
        put("version", "3.6.1");
    }

    public String getVersionFromSharedPreferences() {
        // Returns "" until saveVersion has been called once.
        return (String) get("version", "");
    }

    public void saveSportSettingInfo(SportSettingInfo info) {
        String sinfoJson = JSON.toJsonString(info);
        put("SportSettingInfo", sinfoJson);
    }

    public SportSettingInfo getSportSettingInfo() {
        String key = "SportSettingInfo";
        // Reads the config file directly under the same key saveSportSettingInfo writes through
        // put.
        String sInfoJson = getConfigPreferences().getString(key, "");
        SportSettingInfo info = JSON.toObjectNoExp(sInfoJson,
                SportSettingInfo.class);
        // A missing or unparsable entry becomes a new SportSettingInfo with that class's own
        // defaults.
        if (info == null)
            info = new SportSettingInfo();
        // A stored rate of exactly 0.5 is read back as 1.0; other rates pass through unchanged.
        if (info.voiceRate == 0.5f)
            info.voiceRate = 1.0f;
        return info;
    }

    public void saveWeather(WeatherInfo info) {
        String json = JSON.toJsonString(info);
        put("weather", json);
    }

    public WeatherInfo getWeather() {
        String weatherJson = (String) get("weather", "weather");
        return JSON.toObjectNoExp(weatherJson, WeatherInfo.class);
    }

    public void setActCostSet() {
        // Only false is ever written; the getter defaults to true, so it reports true until this
        // has run once for the current user.
        put(getUserKey("actCost_set"), false);
    }

    public boolean getActCostSet() {
        return (boolean) get(getUserKey("actCost_set"), true);
    }

    public void setOnlinePaySet() {
        // Same one-way pattern as setActCostSet: true until the first call, false after it.
        put(getUserKey("onlinePay_set"), false);
    }

    public boolean getOnlinePaySet() {
        return (boolean) get(getUserKey("onlinePay_set"), true);
    }

    public void setSportKill(boolean isKill) {
        put(getUserKey("sport_is_killed"), isKill);
    }

    public boolean getSportKill() {
        return (boolean) get(getUserKey("sport_is_killed"), false);
    }

    public void setActLocationCity(String city) {
        put(getUserKey("ActLocationCity"), city);
    }

    public String getActLocationCity() {
        return (String) get(getUserKey("ActLocationCity"), "");
    }

    public void setActRequestCity(String city) {
        put(getUserKey("ActRequestCity"), city);
    }

    public String getActRequestCity() {
        return (String) get(getUserKey("ActRequestCity"), "");
    }

    public void setActRecommendListAction(int action) {
        put(getUserKey("ActRecommendListAction"), action);
    }

    public int getActRecommendListAction() {
        return (int) get(getUserKey("ActRecommendListAction"), 0);
    }

    public void setPayRate(int payRate) {
        // The key has no user id, so every account on the device shares one rate.
        put("pay_rate_", payRate);
    }

    public int getPayRate() {
        return (int) get("pay_rate_", 0);
    }

    public void setPayRateTip(String tip) {
        put("pay_rate_tip", tip);
    }

    public String getPayRateTip() {
        return (String) get("pay_rate_tip", "");
    }

    public void setStatUrl(String url) {
        put("stat_url", url);
    }

    public String getStatUrl() {
        return (String) get("stat_url", "");
    }

    /**
     * Two fixed ad slots, 0 and 1, each keep an icon and a url under device-wide keys.
     */
    public void setAdIcon0(String adIcon) {
        put("ad_icon_0", adIcon);
    }

    public String getAdIcon0() {
        return (String) get("ad_icon_0", "");
    }

    public void setAdUrl0(String adUrl) {
        put("ad_url_0", adUrl);
    }

    public String getAdUrl0() {
        return (String) get("ad_url_0", "");
    }

    public void setAdIcon1(String adIcon) {
        put("ad_icon_1", adIcon);
    }

    public String getAdIcon1() {
        return (String) get("ad_icon_1", "");
    }

    public void setAdUrl1(String adUrl) {
        put("ad_url_1", adUrl);
    }

    public String getAdUrl1() {
        return (String) get("ad_url_1", "");
    }

    public void setActCityHistoryList(CityModel cityModel) {
        // Loads the saved history, newest first, then rebuilds it with the new city at the front.
        List<CityModel> list = LocalStore.shareInstance().getActCityHistoryList();
        for (int i = 0; i < list.size(); i++) {
            // Drops every entry whose name contains the new name, e.g. adding "Lin" also removes
            // "Linwood"; i-- keeps the index on the element that slid into the removed slot.
            if (list.get(i).name.contains(cityModel.name)) {
                list.remove(i);
                i--;
            }
        }
        // Caps the list at six: with six entries the sixth is dropped, then the new city brings it
        // back to six.
        if (list.size() >= 6) {
            list.remove(5);
        }
        list.add(0, cityModel);
        Gson gson = new Gson();
        String key = getUserKey("ActCityHistoryList");
        // Written through the editor with Gson rather than through put, so the list is stored as a
        // JSON array string.
        getConfigPreferences().edit().putString(key, gson.toJson(list)).apply();
    }

    public List<CityModel> getActCityHistoryList() {
        String key = getUserKey("ActCityHistoryList");
        String city = getConfigPreferences().getString(key, "");
        List<CityModel> list = new ArrayList<CityModel>();
        // With no stored history an empty mutable list is returned, so callers can add to it.
        if (StringUtils.isEmpty(city)) {
            return list;
        }
        Gson gson = new Gson();
        // Gson builds an ArrayList<CityModel> from the stored array; the TypeToken keeps the
        // element type.
        list = gson.fromJson(city, new TypeToken<ArrayList<CityModel>>() {
        }.getType());
        return list;
    }

    public void setMyClubRanking(long club_id, int rank_type, int getcat_type, int ranking) {
        // One int per club, rank type, category type and user, e.g. club 9 with types 1 and 2 for
        // user 42 gives "MyClubRanking_9_1_242".
        put(getUserKey("MyClubRanking_" + club_id + "_" + rank_type + "_" + getcat_type), ranking);
    }

    public int getMyClubRanking(long club_id, int rank_type, int getcat_type) {
        return (int) get(getUserKey("MyClubRanking_" + club_id + "_" + rank_type + "_" + getcat_type), 0);
    }

    public void setSportMainPrompt(boolean needShow) {
        put(getUserKey("sport_main_prompt"), needShow);
    }

    public boolean getSportMainPrompt() {
        return (boolean) get(getUserKey("sport_main_prompt"), true);
    }

    public void saveLastSportTime() {
        // Stored as milliseconds since the epoch; 0 means it was never saved.
        put(getUserKey("LastSportTime_"), System.currentTimeMillis());
    }

    public long getLastSportTime() {
        return (long) get(getUserKey("LastSportTime_"), 0L);
    }

    public void saveIsTheSameDayClickSport() {
        // Only the day of month, 1 to 31, is stored, not the full date.
        put(getUserKey("isTheSameDayClickSport"), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    public boolean getIsTheSameDayClickSport() {
        // The default 0 never equals a real day of month, so this is false until
        // saveIsTheSameDayClickSport has run.
        int lastDay = (int) get(getUserKey("isTheSameDayClickSport"), 0);
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        return lastDay == currentDay;
    }

    public void saveSportModes(int[] modes) {
        // Joins the first three entries with commas, e.g. {2, 1, 3} becomes "2,1,3"; the array
        // needs at least three entries.
        String sportModes = modes[0] + "," + modes[1] + "," + modes[2];
        put("sportModes", sportModes);
    }

    public int[] getSportModes() {
        String sportModes = getConfigPreferences().getString("sportModes", "");
        String[] modes = StringUtils.String2StringArray(sportModes);
        // Stored text that does not split into exactly three parts, including nothing stored,
        // yields the default order {2, 1, 3}.
        if (modes == null || modes.length != 3) {
            return new int[]{2, 1, 3};
        }
        return new int[]{Integer.valueOf(modes[0]), Integer.valueOf(modes[1]), Integer.valueOf(modes[2])};
    }

    /**
     * 只在第一次调用时返回true，之后返回false。
     */
    public boolean getIsShowPermissionDialog() {
        // The flag starts true and is flipped to false on the first read, so only the caller that
        // gets true sees the dialog offered.
        boolean isShow = getConfigPreferences().getBoolean("IsShowPermissionDialog", true);
        if (isShow) {
            SharedPreferences.Editor editor = getConfigPreferences().edit();
            editor.putBoolean("IsShowPermissionDialog", false);
            editor.apply();
        }
        return isShow;
    }

    /**
     * 只在第二次调用时返回true，其他返回false。
     */
    public boolean getMainSportGuideDialog() {
        int showCount = getConfigPreferences().getInt("SportGuideDialog", 0);
        // Trace: stored 0 becomes 1 and returns false, 1 becomes 2 and returns true; after that it
        // reads 2, computes 3 and saves nothing, so every later call returns false.
        if (++showCount <= 2) {
            SharedPreferences.Editor editor = getConfigPreferences().edit();
            editor.putInt("SportGuideDialog", showCount);
            editor.apply();
        }

        return showCount == 2;
    }

    public void saveDiscoverItemMessage(DiscoverExtraItemMessageInfo itemInfo) {
        if (itemInfo == null) {
            return;
        }
        String infoJson = JSON.toJsonString(itemInfo);
        // Per-user key; the syn methods below read this one object, change it and write it back.
        put(getUserKey("DiscoverExtraItemMessageInfo"), infoJson);
    }

    public DiscoverExtraItemMessageInfo getDiscoverItemMessage() {
        String infoJson = (String) get(getUserKey("DiscoverExtraItemMessageInfo"), "");
        return JSON
                .toObjectNoExp(infoJson, DiscoverExtraItemMessageInfo.class);
    }

    /**
     * 将当前资讯和游记数量记为旧值
     */
    public void synInfomationCount() {
        // Does nothing when no message info has been saved yet.
        DiscoverExtraItemMessageInfo itemInfo = getDiscoverItemMessage();
        if (itemInfo == null) {
            return;
        }
        // After this, each Old field equals its current field until a new snapshot is saved.
        itemInfo.youjiCountOld = itemInfo.youjiCount;
        itemInfo.infomationCountOld = itemInfo.infomationCount;
        saveDiscoverItemMessage(itemInfo);
    }

    public void synMatchCount() {
        DiscoverExtraItemMessageInfo itemInfo = getDiscoverItemMessage();
        if (itemInfo == null) {
            return;
        }
        itemInfo.matchCountOld = itemInfo.matchCount;
        // Same read, copy, save cycle for the match count alone.
        saveDiscoverItemMessage(itemInfo);
    }

    /**
     * 比赛入口是否显示
     */
    public void setMatchEntrance(boolean isShow) {
        String key = getUserKey("match_entrance");
        put(key, isShow);
    }

    public boolean getMatchEntrance() {
        String key = getUserKey("match_entrance");
        // Read straight from the config file; defaults to false, so the entrance stays off until
        // true is stored for this user.
        return getConfigPreferences().getBoolean(key, false);
    }

    /**
     * 将当前体育商城消息记为旧值
     */
    public void synSportMallMsg() {
        DiscoverExtraItemMessageInfo itemInfo = getDiscoverItemMessage();
        if (itemInfo == null) {
            return;
        }

        // Same cycle as synInfomationCount, for the three mall fields.
        itemInfo.sportMallNewestIdOld = itemInfo.sportMallNewestId;
        itemInfo.sportMallTextOld = itemInfo.sportMallText;
        itemInfo.sportMallIcoOld = itemInfo.sportMallIco;

        saveDiscoverItemMessage(itemInfo);
    }

    /**
     * 将当前福利社消息记为旧值
     */
    public void synBonusMsg() {
        DiscoverExtraItemMessageInfo itemInfo = getDiscoverItemMessage();
        if (itemInfo == null) {
            return;
        }

        // Same cycle for the four bonus fields.
        itemInfo.bonusNewestBonusIdOld = itemInfo.bonusNewestBonusId;
        itemInfo.bonusNewestIdOld = itemInfo.bonusNewestId;
        itemInfo.bonusTextOld = itemInfo.bonusText;
        itemInfo.bonusIcoOld = itemInfo.bonusIco;

        saveDiscoverItemMessage(itemInfo);
    }

    public void setLocationNeedUpdate(boolean value) {
        put("LocationNeedUpdate", value);
    }

    public boolean getLocationNeedUpdate() {
        // Reports true until false has been stored.
        return (boolean) get("LocationNeedUpdate", true);
    }

    /**
     * 获取是否显示运动的引导，只在第一次调用时返回true
     */
    public boolean getSportGuideNeedShow() {
        // Same show-once pattern as getIsShowPermissionDialog, under its own key "SportGuide".
        boolean isShown = getConfigPreferences().getBoolean("SportGuide",
                true);
        if (isShown) {
            SharedPreferences.Editor editor = getConfigPreferences().edit();
            editor.putBoolean("SportGuide", false);
            editor.apply();
        }
        return isShown;
    }

    public void setMsgRemind(WJMsgRemind remind) {
        String infoJson = JSON.toJsonString(remind);
        // Key puts the user id after "MsgRemind_", e.g. "MsgRemind_42".
        put("MsgRemind_" + WJSession.sharedWJSession().getUserid(), infoJson);
    }

    public WJMsgRemind getMsgRemind() {
        String infoJson = (String) get("MsgRemind_" + WJSession.sharedWJSession().getUserid(), "");
        WJMsgRemind remind = null;
        if (infoJson != null) {
            remind = JSON.toObjectNoExp(infoJson, WJMsgRemind.class);
        }
        return remind;
    }

    public void setAdOpen(WJSysBannerInfo sysBannerInfo) {
        String infoJson = JSON.toJsonString(sysBannerInfo);
        // Device-wide key: one opening banner is kept regardless of user.
        put("AdOpen", infoJson);
    }

    public WJSysBannerInfo getAdOpen() {
        String infoJson = (String) get("AdOpen", "");
        WJSysBannerInfo remind = null;
        if (infoJson != null) {
            remind = JSON.toObjectNoExp(infoJson, WJSysBannerInfo.class);
        }
        return remind;
    }

    public void setNotDisturbDate(String s) {
        // The string is JSON-encoded, so it is stored wrapped in double quotes.
        String infoJson = JSON.toJsonString(s);
        put("disturb", infoJson);
    }

    public String getNotDisturbDate() {
        // Strips every double quote to undo that encoding, e.g. a stored "\"off\"" reads back as
        // off; with nothing stored the result is "off".
        return getConfigPreferences().getString("disturb", "off").replace("\"", "");
    }

    public void setMarketID(String marketID) {
        // Kept in the optimize file, so it must be read with getmarketID, not with get.
        putOp("marketID", marketID);
    }

    public String getmarketID() {
        return (String) getOp("marketID", "");
    }

    public void setChatCache(String chatCache) {
        putOp(getUserKey("ChatCache"), chatCache);
    }

    public String getsChatCache() {
        return (String) getOp(getUserKey("ChatCache"), "");
    }

    public void setGroupNeverDisturb(long groupId, boolean neverDisturb) {
        // Locale.US keeps the digits ASCII whatever the device locale, e.g. user 42 and group 7
        // give "42:group:notify:7".
        putOp(String.format(Locale.US, "%d:group:notify:%d", WJSession.sharedWJSession().getUserid(), groupId),
                neverDisturb);
    }

    public boolean getGroupNeverDisturb(long groupId) {
        return (boolean) getOp(String.format(Locale.US, "%d:group:notify:%d", WJSession.sharedWJSession().getUserid(), groupId), false);
    }

    public void setSoftInputHeight(int keyboardHeight) {
        putOp("soft_input_height", keyboardHeight);
    }

    public int getSoftInputHeight() {
        // With nothing stored, the fallback is 250 dp converted to pixels for this device's
        // density.
        return (int) getOp("soft_input_height", UIHelper.dipToPx(context, 250.0F));
    }

    public void setNotifiSet(long id, int notifiSet) {
        // 1 is the value the getter treats as enabled; any other int turns the setting off.
        putOp(String.format("NotifiSet:%s", id), notifiSet);
    }

    public boolean getNotifiSet(long id) {
        // Only a stored 1 counts as on; any other int reads as off, and a missing entry reads as
        // on.
        return ((int) getOp(String.format("NotifiSet:%s", id), 1)) == 1;
    }

    public void setSportNotifiSet(long id, int notifiSet) {
        putOp(String.format("SportNotifiSet:%s", id), notifiSet);
    }

    public boolean getSportNotifiSet(long id) {
        return ((int) getOp(String.format("SportNotifiSet:%s", id), 1)) == 1;
    }

    public void setNotifiSound(long id, boolean isOpen) {
        // Kept in config, unlike setNotifiSet which uses the optimize file; sound and vibration
        // both default to on.
        put(String.format(Locale.US, "NotifiSound:%d", id), isOpen);
    }

    public boolean getNotifiSound(long id) {
        return (boolean) get(String.format(Locale.US, "NotifiSound:%d", id), true);
    }

    public void setNotifiVibrator(long id, boolean isOpen) {
        put(String.format(Locale.US, "NotifiVibrator:%d", id), isOpen);
    }

    public boolean getNotifiVibrator(long id) {
        return (boolean) get(String.format(Locale.US, "NotifiVibrator:%d", id), true);
    }

    public void setShareType(String shareType) {
        putOp("ShareType", shareType);
    }

    public String getShareType() {
        return (String) getOp("ShareType", "");
    }

    public LocationUtils.StoreOnlyFlag getStoreOnlyFlag() {
        // Hands back LocationUtils.StoreOnlyFlag's own instance; nothing is read from preferences
        // here.
        return LocationUtils.StoreOnlyFlag.getInstance();
    }

    public void setAccountWarnReq(long id, String warn) {
        putOp(id + "_account_warn", warn);
    }

    public String getAccountWarnReq(long id) {
        return (String) getOp(id + "_account_warn", "");
    }

    public String getGroupTop(long groupid, long userId) {
        // Key joins group and user, e.g. group 5 and user 42 give "5_42_group_top".
        return (String) getOp(groupid + "_" + userId + "_group_top", "");
    }

    public void setGroupTop(long groupid, long userId, String top) {
        putOp(groupid + "_" + userId + "_group_top", top);
    }

    public void setAccountBindReq(long id, String bind) {
        putOp(id + "_account_bind", bind);
    }

    public String getAccountBindReq(long id) {
        return (String) getOp(id + "_account_bind", "");
    }

    public void setUploadContactAddressbook(boolean isSmsbookUpload) {
        putOp(getUserKey("UploadContactAddressbook"), isSmsbookUpload);
    }

    public boolean getUploadContactAddressbook() {
        return (boolean) getOp(getUserKey("UploadContactAddressbook"), false);
    }

    public void setAtUserFlag(long id, long groupid, int flag) {
        // Key joins id and group, e.g. "3_8_ref"; defaults to 0.
        putOp(id + "_" + groupid + "_ref", flag);
    }

    public int getAtUserFlag(long id, long groupid) {
        return (int) getOp(id + "_" + groupid + "_ref", 0);
    }

    public void setHasNewVersion(boolean has) {
        put("versiontag", has);
    }

    public boolean getHasNewVersion() {
        return (boolean) get("versiontag", false);
    }

    public void saveNewVersionInfo(VersionInfo info) {
        // Saved in the update file under "version", separate from the config "version" key that
        // saveVersion writes, so neither overwrites the other.
        getUpdatePreferences().edit().putString("version", JSON.toJsonString(info)).apply();
    }

    public VersionInfo getNewVersionInfo() {
        String info = getUpdatePreferences().getString("version", "{}");
        VersionInfo object = JSON.toObjectNoExp(info, VersionInfo.class);
        // When nothing can be parsed the caller still gets an empty VersionInfo rather than null.
        if (object == null) {
            object = new VersionInfo();
        }
        return object;
    }

    public String getDownloadedApk() {
        return getUpdatePreferences().getString("downloaded_apk", "");
    }

    public void saveDownloadedApk(String path) {
        getUpdatePreferences().edit().putString("downloaded_apk", path).apply();
    }

    public void setServiceIp(String ip) {
        put("ip", ip);
    }

    public void setServicePort(String port) {
        put("port", port);
    }

    public String getServiceIp() {
        return (String) get("ip", "");
    }

    public String getServicePort() {
        return (String) get("port", "");
    }

    public boolean isShownManageModeTip() {
        // getUserKey("") returns the bare user id, e.g. "42", as the key, so any other
        // getUserKey("") caller would share this entry.
        return (boolean) get(getUserKey(""), false);
    }

    public void setShownManageModeTip(boolean shown) {
        put(getUserKey(""), shown);
    }

    /**
     * 活动新增数量提醒的时间戳，首次读取时默认为5天前
     */
    public long getActNewCountTimeStamp() {
        // Existence is checked with contains rather than through a default so the first read can
        // persist its value.
        if (!getConfigPreferences().contains(getUserKey("_hot_act_timestamp"))) {
            // 432000000 ms is 5 × 24 × 3600 × 1000, five days; storing it means later reads return
            // that same instant instead of a moving five-days-ago.
            long time = System.currentTimeMillis() - 432000000L;
            setActNewCountTimeStamp(time);
            return time;
        } else {
            // The default here goes unused because the key was just found to exist.
            return (long) get(getUserKey("_hot_act_timestamp"), System.currentTimeMillis());
        }
    }

    public void setActNewCountTimeStamp(long time) {
        put(getUserKey("_hot_act_timestamp"), time);
    }

    public void setAutoCreatGroup(long groupId, boolean notify) {
        putOp(String.format("auto_create_group_:%s", groupId), notify);
    }

    public boolean getAutoCreatGroup(long groupId) {
        // Defaults to true when nothing is stored for the group.
        return (boolean) getOp(String.format("auto_create_group_:%s", groupId), true);
    }

    public void setUserSpaceCover(long userId, String cover) {
        putOp("cover_" + userId, cover);
    }

    public String getUserSpaceCover(long userId) {
        return (String) getOp("cover_" + userId, "");
    }

    public void setNewFace(long userId, String face) {
        putOp("new_face_", face);
    }

    public String getNewFace(long userId) {
        return (String) getOp("new_face_", "");
    }

    public void setMomentsDynamicAvater(long userId, String avater) {
        putOp("moments_dyn_" + userId, avater);
    }

    public String getMomentsDynamicAvater(long userId) {
        return (String) getOp("moments_dyn_" + userId, "");
    }

    public long getLastCleanCacheTime() {
        // 0 means caches have never been cleaned.
        return (long) getOp("cache_time_", 0L);
    }

    public void setLastCleanCacheTime() {
        putOp("cache_time_", System.currentTimeMillis());
    }

    public void setLastTimeVisitInfo(long time, int itemType) {
        put(getUserKey("visit_info_" + itemType), time);
    }

    public long getLastTimeVisitInfo(int itemType) {
        return (long) get(getUserKey("visit_info_" + itemType), 0L);
    }

    public void setLastChoseClub(long id) {
        put(getUserKey("club_id"), id);
    }

    public long getLastChoseClub() {
        return (long) get(getUserKey("club_id"), 0L);
    }

    public void setSwitchBgTime(long time) {
        put(getUserKey("bg_time"), time);
    }

    public long getSwitchBgTime() {
        return (long) get(getUserKey("bg_time"), 0L);
    }

    public void setShownCollectionHightLight(boolean shown) {
        put(getUserKey("collection_high_light"), shown);
    }

    public boolean isShownCollectionHightLight() {
        return (boolean) get(getUserKey("collection_high_light"), false);
    }

    public String getValue(String key) {
        // Generic per-user string slot: the caller's key gets the user id appended.
        return (String) get(getUserKey(key), "");
    }

    public void setValue(String key, String value) {
        put(getUserKey(key), value);
    }

    public String getPureValue(String key) {
        // Same file, but the caller's key is used unchanged, so the same name reaches a different
        // entry than getValue does.
        return getConfigPreferences().getString(key, "");
    }

    public void setPureValue(String key, String value) {
        getConfigPreferences().edit().putString(key, value).apply();
    }

    public void setLastSelectPayAccountCode(int code) {
        put(getUserKey("lastSelectedAccount"), code);
    }

    public int getLastSelectPayAccountCode() {
        return (int) get(getUserKey("lastSelectedAccount"), 0);
    }

    public int getWalletTotalCount() {
        // Sum of the unpaid and unread order counters plus RefundMsgStore.getCount().
        return getPayOrderTotalCount() + RefundMsgStore.getCount();
    }

    public void setPayOrderTotalCount(int count) {
        put(getUserKey("payOrderTotalCount"), count);
    }

    public int getPayOrderTotalCount() {
        // Computed from the two counters on every call rather than read from one stored total.
        return getUnPayOrderCount() + getUnReadPayOrderCount();
    }

    public void setUnReadPayOrderCount(int count) {
        put(getUserKey("UnReadPayOrderCount"), count);
    }

    public int getUnReadPayOrderCount() {
        return (int) get(getUserKey("UnReadPayOrderCount"), 0);
    }

    public void setUnPayOrderCount(int count) {
        put(getUserKey("UnPayOrderCount"), count);
    }

    public int getUnPayOrderCount() {
        return (int) get(getUserKey("UnPayOrderCount"), 0);
    }

    public void setCouponCount(int count) {
        put(getUserKey("CouponCount"), count);
    }

    public int getCouponCount() {
        return (int) get(getUserKey("CouponCount"), 0);
    }

    public void setUnreadMallCouponCount(int count) {
        put(getUserKey("unreadMallCouponCount"), count);
    }

    public int getUnreadMallCouponCount() {
        return (int) get(getUserKey("unreadMallCouponCount"), 0);
    }

    public void setUnreadActCouponCount(int count) {
        put(getUserKey("unreadActCouponCount"), count);
    }

    public int getUnreadActCouponCount() {
        return (int) get(getUserKey("unreadActCouponCount"), 0);
    }

    public void setClubGuideShow(int show) {
        put(getUserKey("has_show_club_guide"), show);
    }

    public int getClubGuideShow() {
        return (int) get(getUserKey("has_show_club_guide"), 0);
    }

    public void setConversationCopy(long conversationId, String copy) {
        // Per conversation and user, e.g. conversation 12 and user 42 give "chat_copy_12_42".
        put(getUserKey("chat_copy_" + conversationId + "_"), copy);
    }

    public String getConversationCopy(long conversationId) {
        return (String) get(getUserKey("chat_copy_" + conversationId + "_"), "");
    }

    public void setClubTopSportType(long clubId, int type) {
        put(getUserKey("club_sport_type_" + clubId), type);
    }

    public int getClubTopSportType(long clubId) {
        return (int) get(getUserKey("club_sport_type_" + clubId), 0);
    }

    public void setTopicsColumnCount(long action_type, int count) {
        put(getUserKey("column_Count" + action_type), count);
    }

    public int getTopicsColumnCount(long action_type) {
        return (int) get(getUserKey("column_Count" + action_type), 0);
    }

    public String getUserKey(String key) {
        // Appends the user id, e.g. "club_id" for user 42 becomes "club_id42"; an empty or null
        // key yields just "42". The id is read at call time, so entries written under one user are
        // not seen under another.
        if (StringUtils.notEmpty(key)) {
            return key + WJSession.sharedWJSession().getUserid();
        } else {
            return WJSession.sharedWJSession().getUserid() + "";
        }
    }

    public boolean getClubMemberStatsTipsNeedShow() {
        // Reads, then always writes false, so only the first call on a device returns true.
        boolean isShown = (boolean) get("ClubMemberStatsTipsNeedShow", true);
        put("ClubMemberStatsTipsNeedShow", false);
        return isShown;
    }

    public void put(String key, Object o) {
        // Each call opens its own editor, and putByEditor applies it, so callers have nothing left
        // to apply.
        SharedPreferences.Editor editor = getConfigPreferences().edit();
        putByEditor(editor, key, o);
    }

    public Object get(String key, Object o) {
        SharedPreferences sp = getConfigPreferences();
        // The default's type decides which typed getter runs, so it must match the type the key
        // was written with; a mismatch makes SharedPreferences throw ClassCastException, e.g. a
        // key written as a long needs 0L, not 0.
        return getBySp(sp, key, o);
    }

    public void putClazz(String key, Object value) {
        // Null values are ignored, so putClazz cannot clear an entry; remove(key, true) does that.
        if (value == null) {
            return;
        }
        // Stored as JSON text under the wrapped key, so it is read back only through getClazz with
        // the same key.
        String classValueJson = JSON.toJsonString(value);
        SharedPreferences.Editor editor = getConfigPreferences().edit();
        putByEditor(editor, wrapKey(key), classValueJson);
    }

    public <T> T getClazz(String key, Class<T> clazz) {
        // Must wrap the key as putClazz does; any exception from JSON.toObject is logged and
        // turned into a null result.
        String classValueJson = (String) get(wrapKey(key), "");
        try {
            return JSON.toObject(classValueJson, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private String wrapKey(String key) {
        // Appends "_" and the session's key, e.g. "draft" becomes "draft_" plus that key;
        // getUserKey instead appends the user id without a separator.
        return key + "_" + WJSession.sharedWJSession().getKey();
    }

    public void remove(String key, boolean isUserKey) {
        // With isUserKey true this removes an entry written by putClazz; otherwise the key is used
        // as given.
        remove(isUserKey ? wrapKey(key) : key);
    }

    public void putByEditor(SharedPreferences.Editor editor, String key, Object o) {
        // A null editor is ignored without writing.
        if (editor == null) {
            return;
        }
        // The runtime type picks the typed setter; anything not String, Integer, Boolean, Float or
        // Long is stored as its toString() text and must be read back as a String.
        if (o instanceof String) {
            editor.putString(key, (String) o);
        } else if (o instanceof Integer) {
            editor.putInt(key, (Integer) o);
        } else if (o instanceof Boolean) {
            editor.putBoolean(key, (Boolean) o);
        } else if (o instanceof Float) {
            editor.putFloat(key, (Float) o);
        } else if (o instanceof Long) {
            editor.putLong(key, (Long) o);
        } else {
            editor.putString(key, o.toString());
        }
        // apply() updates memory at once and writes to disk in the background.
        editor.apply();
    }

    public Object getBySp(SharedPreferences shared, String key, Object o) {
        Object value = null;
        // Returns null when the default is not one of the five handled types, since value stays
        // null.
        if (o instanceof String) {
            value = shared.getString(key, (String) o);
        } else if (o instanceof Integer) {
            value = shared.getInt(key, (Integer) o);
        } else if (o instanceof Boolean) {
            value = shared.getBoolean(key, (Boolean) o);
        } else if (o instanceof Float) {
            value = shared.getFloat(key, (Float) o);
        } else if (o instanceof Long)
            value = shared.getLong(key, (Long) o);
        return value;
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = getConfigPreferences().edit();
        editor.remove(key);
        editor.apply();
    }

    public void putOp(String key, Object o) {
        // Same typed dispatch as put, on the optimize file.
        SharedPreferences.Editor editor = getOptimizePreferences().edit();
        putByEditor(editor, key, o);
    }

    public Object getOp(String key, Object o) {
        SharedPreferences sp = getOptimizePreferences();
        return getBySp(sp, key, o);
    }

    public void removeOp(String key) {
        SharedPreferences.Editor editor = getOptimizePreferences().edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * 按当前用户保存已勾选的活动
     */
    public void saveCheckedActList(HashMap<Long, String> map) {
        if (map == null) return;

        Gson gson = new Gson();
        // Key puts the user id first, e.g. "42_checkAct", unlike getUserKey.
        String key = WJSession.sharedWJSession().getUserid() + "_checkAct";
        getConfigPreferences().edit().putString(key, gson.toJson(map)).apply();
    }

    public HashMap<Long, String> getCheckedActList() {
        String key = WJSession.sharedWJSession().getUserid() + "_checkAct";
        // The "{}" default makes Gson return an empty map when nothing is saved.
        String map = getConfigPreferences().getString(key, "{}");

        // Gson turns the JSON object's keys back into Long through the TypeToken's HashMap<Long,
        // String> type.
        return new Gson().fromJson(map, new TypeToken<HashMap<Long, String>>() {
        }.getType());
    }

    /**
     * 返回版本号
     */
    public String getVersion() {
        // Hard-coded; this is the same literal that saveVersion persists.
        return "3.6.1";
    }

}
