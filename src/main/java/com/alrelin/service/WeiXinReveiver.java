/*
 * Registers the app with the WeChat SDK each time a broadcast arrives, by creating an IWXAPI and
 * calling registerApp with the app id string.
 */
package com.alrelin.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeiXinReveiver extends BroadcastReceiver {


    public WeiXinReveiver(){
        
    }
    @Override
    public void onReceive(Context context, Intent intent) {

        IWXAPI iwxapi = null;
        // No app id is passed at creation. The id is supplied by the registerApp call that
        // follows.
        iwxapi = WXAPIFactory.createWXAPI(context, null);
        iwxapi.registerApp("YOUR_WX_APP_ID"); // 将应用的appId注册到微信


    }
}
