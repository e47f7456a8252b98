package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.open.utils.HttpUtils;

/**
 * Stand-in for the QQ SDK's Tencent entry (sign-in and sharing, not rebuilt): there is no QQ app
 * or QQ server here, so login, sharing and open API requests all report failure on the main
 * thread; the token the app sets is kept.
 */
public class Tencent {
    static final int ERROR_UNAVAILABLE = -6;
    static final String UNAVAILABLE = "QQ不可用";

    private static boolean permissionGranted;
    private final QQToken token;
    private final Handler main = new Handler(Looper.getMainLooper());

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        fail(listener);
        return ERROR_UNAVAILABLE;
    }

    public int reAuth(Activity activity, String scope, IUiListener listener) {
        fail(listener);
        return ERROR_UNAVAILABLE;
    }

    /** No login activity runs here, so there is never login data to hand on. */
    public boolean handleLoginData(Intent data, IUiListener listener) {
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        fail(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        fail(listener);
    }

    public void requestAsync(String graphPath, Bundle params, String httpMethod, final IRequestListener listener) {
        main.post(() -> listener.onNetworkUnavailableException(new HttpUtils.NetworkUnavailableException(UNAVAILABLE)));
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    void fail(final IUiListener listener) {
        if (listener != null) {
            main.post(() -> listener.onError(new UiError(ERROR_UNAVAILABLE, UNAVAILABLE, "no QQ sign-in or sharing service here")));
        }
    }
}
