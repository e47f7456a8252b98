/*
 * Extends the sport message with a place, a distance and a champion.
 */
package com.alrelin.api.chat.protocol.sport;

import com.alrelin.api.data.linkman.UserInfo;

public class SportDistancePushMessage extends BaseSportMessage{
	 public int place;
	  public double distance;
	 public UserInfo champion;
  
}
