/*
 * Screen with four notification toggles. The global and sport toggles are saved locally and sent
 * to the server. Sound and vibration are only saved locally and copied into the app's shared
 * message-alert object. onCreate fills each box from LocalStore, then attaches the listeners, then
 * asks the server for the current global and sport state. All three requests report to one
 * onSuccess, which tells them apart by the type code set before each send. A status other than 1
 * on a global or sport change flips that box back and rewrites its stored value.
 */
package com.alrelin.ui.settings;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.alrelin.R;
import com.alrelin.api.data.sys.WJMsgRemind;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.sys.NotifySettingRequest;
import com.alrelin.api.http.request.sys.NotifySettingStateRequest;
import com.alrelin.api.http.request.sys.SportMsgSettingRequest;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.ExCheckBox;

public class NotifySettingActivity extends WJBaseActivity implements OnResponseListener {

    private ExCheckBox cb_notify;
    private ExCheckBox cb_sport_notify;
    private ExCheckBox mSoundExCheckBox;
    private ExCheckBox mVibratorExCheckBox;
    /**
     * Read once when the activity is created; every LocalStore value on this screen is keyed by
     * this user id.
     */
    private long uid = WJSession.sharedWJSession().getUserid();
    /**
     * The three codes need only differ from each other, since onSuccess routes each reply by the
     * code its request carries.
     */
    private static final int SETTING_REQ = 234;
    NotifySettingRequest settingReq = new NotifySettingRequest();
    private static final int GET_STATIC_STATE = 123;
    NotifySettingStateRequest getStateReq = new NotifySettingStateRequest();
    private static final int SPORT_MSG_REQ = 345;
    SportMsgSettingRequest sportMsgReq = new SportMsgSettingRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_setting);
        initView();
        // Listeners are attached only after initView has set the stored states, so loading them
        // cannot send requests.
        initEvents();

        // The state request goes out last, and its reply overwrites the local values shown by
        // initView.
        getStateReq();
    }

    private void initView() {
        setTitleView(R.string.notify_setting);
        immersiveActionBar.setDisplayHomeAsUp();
        cb_notify = (ExCheckBox) findViewById(R.id.cb_notify);
        boolean notifiSet = LocalStore.shareInstance().getNotifiSet(uid);

        cb_notify.setChecked(notifiSet,false);
        cb_sport_notify = (ExCheckBox) findViewById(R.id.cb_sport_notify);
        boolean sportNotifiSet = LocalStore.shareInstance().getSportNotifiSet(uid);
        cb_sport_notify.setChecked(sportNotifiSet,false);

        mSoundExCheckBox = (ExCheckBox) findViewById(R.id.cb_sound);
        mSoundExCheckBox.setChecked(LocalStore.shareInstance().getNotifiSound(uid), false);
        mVibratorExCheckBox = (ExCheckBox) findViewById(R.id.cb_vibrator);
        mVibratorExCheckBox.setChecked(LocalStore.shareInstance().getNotifiVibrator(uid), false);
    }

    private void initEvents() {
        cb_notify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The stored value changes before the server answers; onSuccess restores it if the
                // reply status is not 1.
                if (isChecked) {
                    //1 接收通知 0不接收
                    LocalStore.shareInstance().setNotifiSet(uid, 1);
                    settingReq(1);
                } else {
                    LocalStore.shareInstance().setNotifiSet(uid, 0);
                    settingReq(0);
                }
            }
        });

        cb_sport_notify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    LocalStore.shareInstance().setSportNotifiSet(uid, 1);
                    sportMsgReq(1);
                } else {
                    LocalStore.shareInstance().setSportNotifiSet(uid, 0);
                    sportMsgReq(0);
                }

            }
        });

        mSoundExCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sound and vibration send no request; the per-user flag is stored, and the shared
                // remind object from WJApplication is updated and saved through LocalStore.
                LocalStore.shareInstance().setNotifiSound(uid, isChecked);
                WJMsgRemind wjMsgRemind = WJApplication.getMsgRemind();
                wjMsgRemind.setMsg_sound(isChecked);
                LocalStore.shareInstance().setMsgRemind(wjMsgRemind);
            }
        });

        mVibratorExCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LocalStore.shareInstance().setNotifiVibrator(uid, isChecked);
                WJMsgRemind wjMsgRemind = WJApplication.getMsgRemind();
                wjMsgRemind.setVibration(isChecked);
                LocalStore.shareInstance().setMsgRemind(wjMsgRemind);
            }
        });
    }

    private void sportMsgReq(int sport_notify) {
        // One request object is reused; its listener, value and type code are set again before
        // every post.
        sportMsgReq.setOnResponseListener(this);
        sportMsgReq.setSport_notify(sport_notify);//1接收，0不接收
        sportMsgReq.setRequestType(SPORT_MSG_REQ);
        sportMsgReq.executePost(true);
    }


    private void settingReq(int globalNotify) {
        settingReq.setOnResponseListener(this);
        // 1 turns global notifications on and 0 turns them off, the same coding the checkbox
        // listener stores locally.
        settingReq.setGlobal_notify(globalNotify);

        settingReq.setRequestType(SETTING_REQ);
        settingReq.executePost(true);
    }

    private void getStateReq() {
        getStateReq.setOnResponseListener(this);
        getStateReq.setRequestType(GET_STATIC_STATE);
        // Sent with execute, while the two setting requests use executePost.
        getStateReq.execute();
    }


    /**
     * On RequestSuccess.
     *
     * @param response the response
     */
    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        if (response.getStatus() == 1) {

            // Replies are matched by type code, and the state reply is read from fields that
            // getStateReq fills rather than from the response data.
            switch (response.getRequestType()) {
                case SETTING_REQ:
                    UIHelper.ToastGoodMessage(this, R.string.setting_succ);
                    break;
                case SPORT_MSG_REQ:
                    UIHelper.ToastGoodMessage(this, R.string.setting_succ);
                    break;
                case GET_STATIC_STATE:
                    boolean globalNotify = getStateReq.GLOBAL_NOTIFY;
                    cb_notify.setChecked(globalNotify, false);
                    boolean sportNotify = getStateReq.SPORT_NOTIFY;
                    cb_sport_notify.setChecked(sportNotify, false);
                    break;
                default:
                    break;
            }


        } else {
            // A rejected change flips the box back and stores the box's new state; e.g. turning
            // global notify on and getting status 0 returns the box to off and stores 0. A failed
            // state read changes nothing, so the values from initView stay.
            if (response.getRequestType() == SETTING_REQ) {
                cb_notify.setChecked(!cb_notify.isChecked(), false);
                LocalStore.shareInstance().setNotifiSet(uid, cb_notify.isChecked() ? 1 : 0);
                UIHelper.ToastGoodMessage(this, R.string.setting_fail);
            } else if (response.getRequestType() == SPORT_MSG_REQ) {
                cb_sport_notify.setChecked(!cb_sport_notify.isChecked(), false);
                LocalStore.shareInstance().setSportNotifiSet(uid, cb_sport_notify.isChecked() ? 1 : 0);
                UIHelper.ToastGoodMessage(this, R.string.setting_fail);
            }
        }
    }


}
