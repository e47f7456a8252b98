/*
 * User club and city configuration that takes updates from server JSON and tells registered
 * listeners. updateConfig compares the new values with the stored ones, applies them and calls
 * notifyChange only when something counted as changed. Listeners are kept in a transient list, so
 * they are not saved with the object and must be added again after it is restored.
 */
package com.alrelin.api.data.sys;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * "modify_date", "mortgage": 0, "clubId":1, "roleType":0, "cityId":222, "isAllianceClub":1
 */
public class UserConfig {

    public static final String KEY = "user_config_2";

    // 是否加盟俱乐部
    private int isAllianceClub = 0;
    // 俱乐部id
    private int clubId;
    // 身份 0 普通人 1 俱乐部管理员
    private int roleType;

    //所在地
    private int cityId;
    //城市名称
    private String cityName;
    private boolean lineCity;  //标识当前的城市是否是未开线的城市。(未开线的城市不显示活动，教练等信息)

    /**
     * Created lazily on the first add, so it is null until then.
     */
    private transient List<Action1<UserConfig>> configChangeListeners;//变更的监听

    public boolean isAllianceClub() {
        return isAllianceClub == 1;
    }

    public int getIsAllianceClub() {
        return isAllianceClub;
    }

    /**
     * Also sets lineCity: 1 makes it true and any other value makes it false.
     */
    public void setAllianceClub(int allianceClub) {
        isAllianceClub = allianceClub;
        setLineCity(isAllianceClub == 1);
    }

    public int getClubId() {
        return clubId;
    }

    public void setClubId(int clubId) {
        this.clubId = clubId;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public boolean isLineCity() {
        return lineCity;
    }

    public void setLineCity(boolean lineCity) {
        this.lineCity = lineCity;
    }

    /**
     * Listeners run in the order they were added. The list is copied once, so a listener added
     * during this pass is not called.
     */
    public void notifyChange() {
        if (configChangeListeners != null) {
            final List<Action1<UserConfig>> snapshot = new ArrayList<>(configChangeListeners);
            final int len = snapshot.size();
            for (int i = 0; i < len; i++) {
                snapshot.get(i).call(this);
            }
        }
    }

    /**
     * The same listener may be added more than once and is then called once per entry.
     */
    public void addConfigChangeListener(Action1<UserConfig> listener) {
        if (configChangeListeners == null) {
            configChangeListeners = new ArrayList<>();
        }
        configChangeListeners.add(listener);
    }

    /**
     * Removes only the first entry equal to the listener; a listener that is not present is
     * ignored.
     */
    public void removeConfigChangeListener(Action1<UserConfig> listener) {
        if (configChangeListeners != null) {
            final int index = configChangeListeners.indexOf(listener);
            if (index >= 0) {
                configChangeListeners.remove(index);
            }
        }
    }

    /**
     * Requires isAllianceClub, roleType, clubId and cityId in configObj and isAlliance and cityID
     * in allianceCityObj; cityName is optional in both and becomes "" when absent or null. Returns
     * whether the role, club, alliance flag, lineCity or city id changed.
     */
    public boolean updateConfig(JsonObject configObj,JsonObject allianceCityObj) {
        boolean changed = false;
        // 是否加盟俱乐部
        int allianceClub = configObj.getAsJsonPrimitive("isAllianceClub").getAsInt();

        int vRoleType = configObj.getAsJsonPrimitive("roleType").getAsInt();
        int vCLubId = configObj.getAsJsonPrimitive("clubId").getAsInt();

        int vCityId = 0;
        String vCityName = "";
        boolean lineCity = false;

        vCityId = configObj.getAsJsonPrimitive("cityId").getAsInt();

        vCityName = (configObj.has("cityName") && !configObj.get("cityName").isJsonNull()) ?
                configObj.getAsJsonPrimitive("cityName").getAsString() : "";

        //设置lineCity
        lineCity = allianceCityObj.getAsJsonPrimitive("isAlliance").getAsBoolean();
        //设置cityId
        int allianceCityId = allianceCityObj.getAsJsonPrimitive("cityID").getAsInt();
        //设置cityNmae
        String cityName = (allianceCityObj.has("cityName") && !allianceCityObj.get("cityName").isJsonNull()) ?
                allianceCityObj.getAsJsonPrimitive("cityName").getAsString() : "";



        //更新城市id和名称
        if (vRoleType != getRoleType()) {
            changed = true;
            setRoleType(vRoleType);
        }

        if (vCLubId != getClubId()) {
            setClubId(vCLubId);
            changed = true;
        }

        if (allianceClub!= getIsAllianceClub()) {
            setAllianceClub(allianceClub);
            changed = true;
        }

        // For a non-alliance club, lineCity follows the isAlliance flag of allianceCityObj.
        if (allianceClub != 1 && lineCity != isLineCity()) {
            setLineCity(lineCity);
            changed = true;
        }

        //当allianceClub为1时，同步配置文件的cityId和cityName;当allianceClub为0时，则同步allianceCity的cityId和cityName
        if (allianceClub == 1) {  //同步配置文件的cityId和cityName
            // A new city name alone does not count as a change; only a new city id does.
            if (vCityId != getCityId()) {
                changed = true;
            }
            setCityId(vCityId);
            setCityName(vCityName);
            setLineCity(true);
        }else {   //同步allianceCity的cityId和cityName
            // Example: allianceClub 0, isAlliance true, cityID 222 and a stored cityId of 0 set
            // cityId to 222 with its name, mark a change and notify listeners.
            if (lineCity) {
                if (allianceCityId != getCityId()) {
                    changed = true;
                }
                setCityId(allianceCityId);
                setCityName(cityName);
            }else {
                // These writes are not compared, so in this branch changed can only have been set
                // by the lineCity check above.
                setCityId(0);
                setCityName("");
                setLineCity(false);
            }
        }

        if (changed) {
            notifyChange();
        }
        return changed;
    }
}
