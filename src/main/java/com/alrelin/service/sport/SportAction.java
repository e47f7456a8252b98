/*
 * Base class for sport data sources that forwards each listener callback while a listener is set
 * and offers onStart, onStop, onPauseModeChange and onUpdateSettingInfo hooks for subclasses. The
 * isStart flag makes repeated start or stop calls no-ops, and stop drops the listener, after which
 * updates are discarded. One lazily created SportMainInfo is mutated by the update helpers, so
 * every push sends the same object.
 */
package com.alrelin.service.sport;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.alrelin.api.data.sport.SportDetailInfo;
import com.alrelin.api.data.sport.SportMainInfo;
import com.alrelin.sport.SportSettingInfo;

/*
 * 运动事件监听接口，可进行外部事件注入
 */
public class SportAction implements SportDataRefreshListener
{
	private SportDataRefreshListener mRefreshListener;

	private boolean isStart = false;

	private boolean pause = false;

	private SportMainInfo mSportMainInfo;

	public SportAction(SportDataRefreshListener listener)
	{
		this.mRefreshListener = listener;
	}

	public final void start(Context context)
	{
		if (isStart)
			return;

		isStart = true;
		// Clearing the cached summary means a new session gets a fresh object on its first update.
		mSportMainInfo = null;

		onStart(context);
	}

	public final void stop()
	{
		if (!isStart)
			return;

		isStart = false;
		// onStop runs before the listener is dropped, so a subclass's final push still reaches it.
		onStop();

		mRefreshListener = null;
	}

	public final void setPause(boolean isPause)
	{
		// Repeating the current state neither changes anything nor calls the hook.
		if(this.pause == isPause)
			return;
		
		this.pause = isPause;

		onPauseModeChange(isPause);
	}

	protected final boolean isPause()
	{
		return this.pause;
	}

	protected SportMainInfo getSportInfo()
	{
		// Created on first use and then reused until the next start.
		if(mSportMainInfo == null)
		{
			mSportMainInfo = new SportMainInfo();
		}
		
		return mSportMainInfo;
	}

	public final void updateSettingInfo(SportSettingInfo settingInfo)
	{
		// Null settings are ignored, so the hook never sees null.
		if (settingInfo == null)
			return;

		onUpdateSettingInfo(settingInfo);
	}

	protected void updateStep(int step)
	{
		// step
		SportMainInfo sportInfo = getSportInfo();
		sportInfo.totalStep = step;
		updateSportInfo(sportInfo);
	}
	
	/*
	 * GPS 运动数据处理
	 */
	protected void updateGPSInfo(double totalDistance, double totalEnergy, double maxAlt, double minAlt, double climAlt)
	{
		// distance & energy
		SportMainInfo sportInfo = getSportInfo();
		sportInfo.distance = totalDistance;
		sportInfo.energy = totalEnergy;
		// map height
		sportInfo.maxAltitude = maxAlt;
		sportInfo.minAltitude = minAlt;
		sportInfo.climAltitude = climAlt;

		updateSportInfo(sportInfo);
	}

	protected void updateAltitude(double maxAlt, double minAlt, double climAlt)
	{
		SportMainInfo sportInfo = getSportInfo();
		sportInfo.maxAltitude = maxAlt;
		sportInfo.minAltitude = minAlt;
		sportInfo.climAltitude = climAlt;

		updateSportInfo(sportInfo);
	}
	
	public void updateDistance(double distance)
	{
		SportMainInfo sportInfo = getSportInfo();
		sportInfo.distance = distance;
		
		updateSportInfo(sportInfo);
	}

	protected void onStart(Context context)
	{ }

	protected void onStop()
	{ }

	protected void onPauseModeChange(boolean isPause)
	{ }

	protected void onUpdateSettingInfo(SportSettingInfo settingInfo)
	{ }

	@Override
	public void updateSportInfo(SportMainInfo sportInfo)
	{
		if (mRefreshListener != null)
			mRefreshListener.updateSportInfo(sportInfo);
	}

	/**
	 * Not forwarded to the listener; subclasses that restore state override it.
	 */
	@Override
	public void resumeSportRecord(SportMainInfo sportInfo)
	{ }

	@Override
	public void updatePath(SportDetailInfo locationInfo)
	{
		if (mRefreshListener != null)
			mRefreshListener.updatePath(locationInfo);
	}

	@Override
	public void initStartLocation(LatLng startLatlng)
	{
		if (mRefreshListener != null)
			mRefreshListener.initStartLocation(startLatlng);
	}

	@Override
	public void updateSportTime(long time)
	{
		if (mRefreshListener != null)
		{
			mRefreshListener.updateSportTime(time);
		}
	}

	@Override
	public void autoPause(boolean isPause)
	{
		if (mRefreshListener != null)
			mRefreshListener.autoPause(isPause);
	}

	@Override
	public void updateSpeed(double currentSpeed)
	{
		if (mRefreshListener != null)
			mRefreshListener.updateSpeed(currentSpeed);
	}
}
