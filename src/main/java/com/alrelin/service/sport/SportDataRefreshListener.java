/*
 * Callback contract through which SportAction and its subclasses push summary totals, route
 * points, start position, elapsed time, auto-pause state and speed to a consumer.
 */
package com.alrelin.service.sport;

import com.amap.api.maps.model.LatLng;
import com.alrelin.api.data.sport.SportDetailInfo;
import com.alrelin.api.data.sport.SportMainInfo;

public interface SportDataRefreshListener
{
	void updateSportInfo(SportMainInfo sportInfo);
	
	void resumeSportRecord(SportMainInfo sportInfo);
	
	void updatePath(SportDetailInfo locationInfo);
	
	void initStartLocation(LatLng startLatLng);
	
	void updateSportTime(long time);
	
	void autoPause(boolean isPause);
	
	void updateSpeed(double currentSpeed);
}
