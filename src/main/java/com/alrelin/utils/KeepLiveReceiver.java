/*
 * Receives screen-off, screen-on and user-present broadcasts after being registered at runtime
 * through registerScreenActionReceiver. On screen-off it calls UIHelper.startKeepLiveActivity, and
 * on user-present it only logs. A per-instance flag keeps register and unregister calls paired.
 */
package com.alrelin.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class KeepLiveReceiver extends BroadcastReceiver{

	private  boolean isRegisterReceiver = false;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		
		// Every registered action prints these lines, including ACTION_SCREEN_ON, which has no
		// branch below.
		System.out.println("居然锁屏了,一个像素1");
		System.out.println("居然锁屏了,一个像素2");
		System.out.println("居然锁屏了,一个像素3");
		
//锁屏
		if(action.equals(Intent.ACTION_SCREEN_OFF)){
			System.out.println("居然锁屏了,一个像素");
			UIHelper.startKeepLiveActivity();
		}
// 解锁屏幕之后就会立刻发送这个action ,但是这时候屏幕一般还没有完全亮
		else if(action.equals(Intent.ACTION_USER_PRESENT)){
			System.out.println("------ACTION_USER_PRESENT-------ga ga ");
		}
		
	}
	
	
	   /**
     * 注册屏幕 解锁 加锁广播接收者
     */
    public  void registerScreenActionReceiver(Context context){
    	
    	// Guards against registering the same instance twice when this is called repeatedly.
    	if(!isRegisterReceiver){
    		isRegisterReceiver = true;
    		IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            System.out.println("注册屏幕解锁、加锁广播接收者...ga ga");
            // Screen-off and screen-on broadcasts are delivered only to receivers registered at
            // runtime like this, not to ones declared in the manifest.
            context.registerReceiver(this, filter);
            
            System.out.println("keeplive recivier 注册成功  gaga ");
    	}

    }
	
	
	  /**
     * 注销屏幕 解锁 加锁广播接收者
     */
    public  void unRegisterScreenActionReceiver(Context context){
    	
    	// Unregistering a receiver that is not registered throws IllegalArgumentException, so the
    	// flag skips that call.
    	if(isRegisterReceiver){
    		isRegisterReceiver = false;
        	System.out.println("注销屏幕解锁、加锁广播接收者...");
            context.unregisterReceiver(this);
    	}
       
    }

}
