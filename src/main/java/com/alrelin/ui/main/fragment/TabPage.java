/*
 * Base page for tabs that stores one OnLoginListener, with an empty updateLoginView that
 * subclasses can override to refresh login-dependent views.
 */
package com.alrelin.ui.main.fragment;

public class TabPage extends PageFragment{


    private OnLoginListener onLoginListener;

    public OnLoginListener getOnLoginListener() {
        return onLoginListener;
    }

    public void setOnLoginListener(OnLoginListener onLoginListener) {
        this.onLoginListener = onLoginListener;
    }
    public void updateLoginView(){}
    //登录回调接口
    public interface OnLoginListener{

        void result(int id);

        void login();

        void phoneCheck();
    }



}
