/*
 * Holds the event payloads for the EventBus that BusProvider sets up. Each nested static class is
 * one event type, and because that bus is built with event inheritance turned off, a subscriber
 * receives an event only when it subscribes to that exact class. Most classes carry final fields
 * set once in the constructor. The empty ones are signals whose arrival is the whole message.
 * Integer constants inside a class list the values its type or code field is expected to hold, but
 * nothing here checks them.
 */
package com.alrelin.events;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alrelin.api.data.sport.RecordInfo;
import com.alrelin.api.data.sport.SportUploadResultInfo;
import com.alrelin.ui.club.ClubRankMsgInfo;
import com.alrelin.ui.moments.views.MultiBaseBean;

public class BusEvent {
    /**
     * Reports a change to one moments item: type is expected to be CREATE, UPDATE or DELETE, and
     * dynamic is the affected bean. Both fields are non-final, so a subscriber sees any later
     * changes the sender makes to the same instance.
     */
    public static class DynamicEvent {
        public static final int CREATE = 1;
        public static final int UPDATE = 2;
        public static final int DELETE = 3;
        public MultiBaseBean dynamic;
        public int type;

        public DynamicEvent(int type, MultiBaseBean dynamic) {
            this.type = type;
            this.dynamic = dynamic;
        }
    }

    public static class CityChangeEvent {
        public final int cityId;
        public final String city;

        public CityChangeEvent(int cityId, String city) {
            this.cityId = cityId;
            this.city = city;
        }
    }

    public static class SaveUserInfoEvent {
        public final int userType;
        public final String trueName;
        public final String nick;
        public final String mobile;
        public final String idCardNum;
        public final String birthday;
        public final int idType;

        /**
         * Argument order differs from field order: nick and mobile come before trueName. Swapped
         * String arguments still compile but land in the wrong fields.
         */
        public SaveUserInfoEvent(int userType, String nick, String mobile, String trueName, String idCardNum, String birthday, int idType) {
            this.userType = userType;
            this.trueName = trueName;
            this.nick = nick;
            this.mobile = mobile;
            this.idCardNum = idCardNum;
            this.birthday = birthday;
            this.idType = idType;
        }
    }

    /**
     * Unlike most events here it has no constructor, so the sender must assign event after
     * creation. If it is never set, it reads as 0, which equals SUCCESS.
     */
    public static class InsuranceOrderPayEvent {
        public static final int CANCEL = -1;
        public static final int SUCCESS = 0;
        public static final int MY_INSURANCE = 1;

        public int event;
    }

    /**
     * Empty marker, like the other field-less classes below. With inheritance off, only
     * subscribers to this exact class receive it.
     */
    public static class InsuranceRefreshEvent{}

    public static class AllianceActPublishEvent {
    }

    public static class ActApplyEditEvent {
        public final int actId;
        public final String applyUrl;

        public ActApplyEditEvent(int actId, String applyUrl) {
            this.actId = actId;
            this.applyUrl = applyUrl;
        }
    }

    public static class ClubRankMsgEvent {
        public final ClubRankMsgInfo info;

        public ClubRankMsgEvent(ClubRankMsgInfo info) {
            this.info = info;
        }
    }

    public static class AppealRecordEvent {
        public final RecordInfo recordInfo;

        public AppealRecordEvent(RecordInfo recordInfo) {
            this.recordInfo = recordInfo;
        }
    }

    public static class ActCouponCreateSuccess {
        public final int index;

        public ActCouponCreateSuccess(int index) {
            this.index = index;
        }
    }

    public static class ConstantsEvent {
        public final String constants;

        public ConstantsEvent(String constants) {
            this.constants = constants;
        }
    }

    public static class GPSChangeEvent {
    }

    public static class ClubEvent {
        public static final int TYPE_MY_CLUBS_ADD = 1;
        public static final int TYPE_MY_CLUBS_MINUS = 2;

        public final int clubId;
        public final int type;

        public ClubEvent(int clubId, int type) {
            this.clubId = clubId;
            this.type = type;
        }
    }

    public static class NewsOut {
    }

    public static class FirstStart {
    }

    public static class AlbumChangeEvent {
    }

    public static class CameraForbiddenEvent {
    }

    public static class MatchApplySuccess {

        public final long macthId;

        public MatchApplySuccess(long macthId) {
            this.macthId = macthId;
        }
    }

    public static class RefundMsgEvent {

    }

    public static class ApplyRefundEvent {
    }

    public static class SelectUserEvent {
        public final long id;
        public final int chatType;

        public SelectUserEvent(long id, int chatType) {
            this.id = id;
            this.chatType = chatType;
        }
    }

    public static class GroupNameChangeEvent {
        public final long groupId;
        public final String groupName;

        public GroupNameChangeEvent(long groupId, String groupName) {
            this.groupId = groupId;
            this.groupName = groupName;
        }
    }

    public static class GroupUserChangeEvent {
        public final long gid;

        public GroupUserChangeEvent(long gid) {
            this.gid = gid;
        }
    }

    public static class GroupManagerModeChangeEvent {
        public final long groupId;
        public final long mode;

        public GroupManagerModeChangeEvent(long groupId, long mode) {
            this.groupId = groupId;
            this.mode = mode;
        }
    }

    public static class PayAccountEvent {
        public final int deletePos;

        public PayAccountEvent(int deletePos) {
            this.deletePos = deletePos;
        }
    }

    public static class UserEvent {
        public final long uid;

        public UserEvent(long uid) {
            this.uid = uid;
        }
    }

    public static class NetworkChangeEvent {
        public final NetworkInfo networkInfo;

        public NetworkChangeEvent(NetworkInfo networkInfo) {
            this.networkInfo = networkInfo;
        }

        /**
         * A null networkInfo yields false instead of throwing, so no network and a non-Wi-Fi
         * network look the same. For example, a mobile-data info reports TYPE_MOBILE and gives
         * false.
         */
        public boolean isWifi() {
            return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }
    }

    /**
     * Here DELETE is 1, while DynamicEvent.DELETE is 3. Constants with the same name are not
     * interchangeable across classes.
     */
    public static class FriendEvent {
        public static final int ADD = 0;
        public static final int DELETE = 1;

        public final int type;
        public final long uid;

        public FriendEvent(int type, long uid) {
            this.type = type;
            this.uid = uid;
        }
    }

    public static class PayResultEvent {
        public final int code;

        public PayResultEvent(int code) {
            this.code = code;
        }
    }

    public static class UnReadCountEvent {
        public final int count;

        public UnReadCountEvent(int count) {
            this.count = count;
        }
    }

    public static class ShareRedDotEvent {
        public static final int SHOW = 1;
        public static final int HIDE = 2;

        public final int type;

        public ShareRedDotEvent(int type) {
            this.type = type;
        }
    }

    public static class SportEvent {
    }

    public static class SportUploadEvent {
        public final SportUploadResultInfo result;

        public SportUploadEvent(SportUploadResultInfo result) {
            this.result = result;
        }
    }

    /**
     * These share the values 1 to 4 with ShareToQQEvent, so the event class, not the number, tells
     * which platform reported the result.
     */
    public static class ShareToWeChatEvent {
        public static final int SHARE_TO_MOMENTS_SUCCESS = 1;
        public static final int SHARE_TO_MOMENTS_FAIL = 2;
        public static final int SHARE_TO_MOMENTS_CANCEL = 3;
        public static final int WEB_SHARE_SUCCESS = 4;

        public final int type;

        public ShareToWeChatEvent(int type) {
            this.type = type;
        }
    }

    public static class ShareToQQEvent {
        public static final int SUCCESS = 1;
        public static final int FAIL = 2;
        public static final int CANCEL = 3;
        public static final int WEB_SHARE_SUCCESS = 4;

        public final int type;

        public ShareToQQEvent(int type) {
            this.type = type;
        }
    }

    public static class UserLogoutEvent {
    }

    public static class ActivityChangeEvent {
    }

    /**
     * steps has a setter, so one instance can be changed and posted again. Subscribers should read
     * the value when handling the event.
     */
    public static class StepChangeEvent {
        public int steps;

        public StepChangeEvent(int steps) {
            this.steps = steps;
        }

        public void setSteps(int steps) {
            this.steps = steps;
        }
    }
}
