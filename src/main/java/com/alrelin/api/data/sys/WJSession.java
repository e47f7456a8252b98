/*
 * Keeps the logged-in user's session as a process-wide singleton and links it to local storage,
 * the user component and push alias registration. Session data arrives through parserSessionInfo,
 * which caches it in memory and persists it through LocalStore, or through
 * parserSessionInfoNoCache, which keeps it in memory only. Getters read through getSessionInfo,
 * which reloads from LocalStore when the memory copy is empty, and they fall back to 0 or an empty
 * string when there is no session. Online status, school mode and broadcast follower values live
 * only in memory and clear does not touch them.
 */
package com.alrelin.api.data.sys;

import com.alrelin.api.chat.WJChatManager;
import com.alrelin.api.repositories.SportDataRepository;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.AndroidUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.album.manager.UploadAlbumPhotoUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.json.JSONObject;

public class WJSession {

    private SessionInfo sessionInfo;

    private int status;//用户在线状态
    private int schoolModeActivated;
    private int schoolModeEnabled;

    private static WJSession uniqueInstance;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static WJSession sharedWJSession() {

        if (uniqueInstance == null) {
            uniqueInstance = new WJSession();
        }
        return uniqueInstance;
    }

    /**
     * 退出登录并清除会话及本地数据
     */
    public void logoutAndClearKey() {
        // The alias is built before clear() because getPushAlias reads the user id from the
        // session; after clearing, the id would fall back to 0 and no longer match the alias set
        // at login.
        if (sharedWJSession().isLogin()) {
            String pushAlias = sharedWJSession().getPushAlias();
            if (AndroidUtils.isXiaoMi()) {
                MiPushClient.unsetAlias(WJApplication.getAppContext(), pushAlias, null);
                // Resetting the flag lets parserSessionInfo set the alias again at the next login.
                sharedWJSession().setRegSucc(false);
            }
        }
        // Drops the session from memory and storage first, then tears down chat, third-party login
        // data, pending album uploads and sport data.
        sharedWJSession().clear();
        WJChatManager.shareInstance().loginout();

        LocalStore.shareInstance().delThirdpartyType();
        LocalStore.shareInstance().delThirdpartyID();
        LocalStore.shareInstance().delThirdpartyToken();

        UploadAlbumPhotoUtils.removeAllUploadingPhoto();

        SportDataRepository.reset();

    }

    public void parserSessionInfo(JSONObject data) {
        try {
            // Any exception here is logged and swallowed. Fields already assigned keep their new
            // values, so the memory copy can end up newer than the stored one.
            SessionInfo sessionInfo =  new SessionInfo(data);
            this.sessionInfo = sessionInfo;
            LocalStore.shareInstance().setSessionInfo(sessionInfo);
            WJApplication
                    .from(WJApplication.getAppContext())
                    .createUserComponent(sessionInfo.getUserid());

            // 若尚未设置小米推送别名且已登录，则设置别名
            if (!sharedWJSession().isRegSucc() &&sharedWJSession().isLogin() && AndroidUtils.isXiaoMi()){
                String pushAlias = sharedWJSession().getPushAlias();
                MiPushClient.setAlias(WJApplication.getAppContext(), pushAlias, null);
            }

        } catch (Exception e) {
            KLog.d("parserSessionInfo error",e);
        }
    }

    public void parserSessionInfoNoCache(JSONObject data) {
        try {
            // Works like parserSessionInfo but does not write to LocalStore or set a push alias,
            // so this session does not outlive the process, and a later reload gets whatever
            // LocalStore holds.
            SessionInfo sessionInfo = new SessionInfo(data);
            this.sessionInfo = sessionInfo;
            WJApplication
                    .from(WJApplication.getAppContext())
                    .createUserComponent(sessionInfo.getUserid());
        } catch (Exception e) {
            KLog.d("parserSessionInfo error",e);
        }
    }


    /**
     * The shown code reads this flag to decide whether to set the alias after parsing, and logout
     * resets it to false.
     */
    private boolean isRegSucc = false;

    public boolean isRegSucc() {
        return isRegSucc;
    }

    public void setRegSucc(boolean regSucc) {
        isRegSucc = regSucc;
    }

    private SessionInfo getSessionInfo() {

        // Lazy reload: after a process restart or clear(), the first read goes to LocalStore, so
        // clear() must also delete the stored copy or the old user would come back.
        if (this.sessionInfo == null) {

            this.sessionInfo = LocalStore.shareInstance().getSessionInfo();
            KLog.d("[session] : local userid: " + (this.sessionInfo != null ? this.sessionInfo.userid : 0L));
        }
        return this.sessionInfo;
    }

    public long getUserid() {
        SessionInfo sessionInfo = getSessionInfo();
        if (sessionInfo != null) {
            return sessionInfo.userid;
        }
        return 0l;
    }

    public String getKey() {
        SessionInfo sessionInfo = getSessionInfo();
        if (sessionInfo != null) {
            return sessionInfo.key;
        }
        return "";
    }

    /**
     * Checks only that the key is non-empty, while isLogin checks userid > 0; a response with _key
     * but no user object passes this check but fails isLogin.
     */
    public boolean isLogined() {
        return !StringUtils.isEmpty(getKey());
    }

    public int getLat() {
        SessionInfo sessionInfo = getSessionInfo();
        if (sessionInfo != null) {
            return sessionInfo.lat;
        }
        return 0;
    }

    public int getLng() {
        SessionInfo sessionInfo = getSessionInfo();
        if (sessionInfo != null) {
            return sessionInfo.lng;
        }
        return 0;
    }

    public String getNick() {
        SessionInfo sessionInfo = getSessionInfo();
        if (sessionInfo != null) {
            return sessionInfo.nick;
        }
        return "";
    }

    /**
     * Changes the cached object in place and writes it back so the stored copy stays in step; with
     * no session, it does nothing.
     */
    public void setNick(String nick) {
        SessionInfo sessionInfo = getSessionInfo();
        if (sessionInfo != null) {
            sessionInfo.setNick(nick);
            LocalStore.shareInstance().setSessionInfo(sessionInfo);
        }
    }

    public int getNum() {
        SessionInfo sessionInfo = getSessionInfo();
        if (sessionInfo != null) {
            return sessionInfo.num;
        }
        return 0;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSchoolModeActivated() {
        return schoolModeActivated;
    }

    /**
     * True only for the value 2; any other value, including the default 0, means not activated.
     */
    public boolean isSchoolModeActivated(){
        return schoolModeActivated == 2;
    }

    public void setSchoolModeActivated(int schoolModeActivated) {
        this.schoolModeActivated = schoolModeActivated;
    }

    public int getSchoolModeEnabled() {
        return schoolModeEnabled;
    }

    /**
     * True only for the value 1.
     */
    public boolean isSchoolModeEnabled(){
        return schoolModeEnabled == 1;
    }

    public void setSchoolModeEnabled(int schoolModeEnabled) {
        this.schoolModeEnabled = schoolModeEnabled;
    }

    public String getAvatar() {
        SessionInfo sessionInfo = getSessionInfo();
        if (sessionInfo != null) {
            return sessionInfo.avatar;
        }
        return "";
    }

    public void setAvatar(String avatar) {
        SessionInfo sessionInfo = getSessionInfo();
        if (sessionInfo != null) {
            sessionInfo.setAvatar(avatar);
            LocalStore.shareInstance().setSessionInfo(sessionInfo);
        }
    }


    // 获取要设置的别名
    public String getPushAlias() {
        String server = "";
        if (WJApplication.DEBUG) {
            server = "local";
        }else {
            server = "online";
        }
        // Goes through the singleton rather than this, which is the same object when callers use
        // sharedWJSession.
        long userid = WJSession.sharedWJSession().getUserid();
        String alias = userid+"_"+server;
        return alias;
    }


    public boolean isLogin() {
        SessionInfo sessionInfo = getSessionInfo();
        return sessionInfo != null && sessionInfo.userid > 0;
    }

    public void clear() {

        this.sessionInfo = null;
        LocalStore.shareInstance().delSessionInfo();
    }

    private int broadcastFollower = 0;
    public boolean isBroadcastFollower() {
        return broadcastFollower == 1;
    }

    public void setBroadcastFollower(int broadcastFollower) {
        this.broadcastFollower = broadcastFollower;
    }


    public static class SessionInfo {

        private long userid = 0;
        private String key = "";
        private String avatar = "";
        private String nick = "";
        private int num;

        private int lat;
        private int lng;

        /**
         * A null json, or one without a user object, leaves userid at 0 and the other strings
         * empty except the key, so isLogin stays false for it.
         */
        public SessionInfo(JSONObject json) {
            if (json != null) {
                this.key = json.optString("_key");
                JSONObject user = json.optJSONObject("user");
                if (user != null) {
                    this.userid = user.optLong("userID");
                    this.avatar = user.optString("avatar");
                    this.num = user.optInt("num");
                    this.nick = user.optString("nick");
                    this.lat = user.optInt("lat", 0);
                    this.lng = user.optInt("lng", 0);
                }
            }
        }

        public long getUserid() {
            return userid;
        }

        public void setUserid(long userid) {
            this.userid = userid;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getLat() {
            return lat;
        }

        public void setLat(int lat) {
            this.lat = lat;
        }

        public int getLng() {
            return lng;
        }

        public void setLng(int lng) {
            this.lng = lng;
        }

        @Override
        public String toString() {
            return "userid: " + userid +", key: " + key;
        }
    }
}
