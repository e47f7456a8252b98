/*
 * Mirrors the phone's call state into sportService.isPhoneCalling: ringing or off-hook sets it,
 * and idle or any other state clears it. listenPhoneState registers this listener with the
 * telephony service for call-state events. reset unregisters it with LISTEN_NONE and clears both
 * the telephony and service references.
 */
package com.alrelin.service.sport;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.alrelin.utils.klog.KLog;

/***
 * 通话状态监听
 **/
public class TelephoneStatusListener extends PhoneStateListener {

    private TelephonyManager phone;

    public SportService sportService;

    public TelephoneStatusListener(SportService sportService) {
        this.sportService = sportService;
    }

    /**
     * 监听
     */
    public void listenPhoneState() {
        // If getting the telephony service or registering fails, the exception is only logged and
        // no call-state events arrive.
        try {
            phone =
                    (TelephonyManager) sportService
                            .getApplicationContext()
                            .getSystemService(Context.TELEPHONY_SERVICE);
            phone.listen(this, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
            KLog.d(e);
        }
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);

        switch (state) {
            case TelephonyManager.CALL_STATE_OFFHOOK:
                sportService.isPhoneCalling = true;
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                sportService.isPhoneCalling = true;
                break;
            // Unknown states fall through with idle, so an unexpected value never leaves the flag
            // stuck at true.
            case TelephonyManager.CALL_STATE_IDLE:
            default:
                sportService.isPhoneCalling = false;
                break;
        }
    }

    public void reset() {
        if (phone != null) {
            phone.listen(this, PhoneStateListener.LISTEN_NONE);
            phone = null;
        }

        sportService = null;
    }
}
