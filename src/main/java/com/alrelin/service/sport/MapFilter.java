/*
 * Decides whether an Android location fix is accepted, rejecting null fixes, non-"gps" providers,
 * accuracy above 70, fixes under FILTER_TIME ms after the last accepted fix, and fixes at exactly
 * the same coordinates. Only accepted fixes replace preLocation, so fixes must arrive in time
 * order.
 */
package com.alrelin.service.sport;

import android.location.Location;

/*
 * 定位点过滤：来源、精度、时间间隔及重复位置
 * */
public class MapFilter
{
	public static final int FILTER_TIME = 1000;

	private Location preLocation;

	/*
	 * result: false -> filtered
	 * */
	public boolean call(Location location)
	{
		if (location == null)
		{
			SportTracker.getTracker().logAction(0, 0, "location == null");
			return false;
		}

		if (!"gps".equals(location.getProvider()))
		{
			SportTracker.getTracker().logAction(0, 0, "location not gps provider");
			return false;
		}

		if (location.getAccuracy() > 70)
		{
			SportTracker.getTracker().logAction(0, 0, "location accuracy: " + location.getAccuracy());
			return false;
		}

		if (preLocation == null)
		{
			preLocation = location;
			SportTracker.getTracker().logAction(0, 0, "preLocation == null");
			return true;
		}

		// Example: the last accepted fix is at 5000 and a new one is at 5800, a gap of 800 < 1000.
		// The new fix is dropped and the next one is still measured from 5000.
		if (location.getTime() - preLocation.getTime() < FILTER_TIME)
		{
			SportTracker.getTracker().logAction(0, 0, "location less than filter time with interval: " + (location.getTime() - preLocation.getTime()));
			return false;
		}

		if (preLocation.getLatitude() != location.getLatitude() || preLocation.getLongitude() != location.getLongitude())
		{
			preLocation = location;
			return true;
		}

		return false;
	}
}
