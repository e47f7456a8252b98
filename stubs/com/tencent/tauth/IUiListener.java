package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's IUiListener (sign-in and sharing, not rebuilt): the outcome of a QQ
 * login or share.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
