/*
 * Turns location fixes into saved route points and running totals for one sport record.
 * onLocationChanged passes each fix through MapFilter, the optional pause detector and
 * SpeedFilter, then links it to the previous point to add distance, energy and climb. It saves the
 * point through detailStore and pushes totals and the point to the listener inherited from
 * SportAction. resumeSportRecord or resumePoints reseed the totals and the previous point after a
 * restart, and the first new fix then corrects the SportTimer. setSportType must run before a fix
 * arrives with a previous point, since only it creates mSpeedFilter.
 */
package com.alrelin.service.sport;

import android.location.Location;

import com.amap.api.maps.model.LatLng;
import com.alrelin.api.chat.store.SportDetailStore;
import com.alrelin.api.data.sport.SportDetailInfo;
import com.alrelin.api.data.sport.SportMainInfo;
import com.alrelin.api.utils.LocationUtils;
import com.alrelin.ui.WJApplication;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class MapLogicHandler extends SportAction
{
	/**
	 * Filled by the user component's injection at the end of the constructor; resuming and saving
	 * points both depend on it.
	 */
	@Inject
	SportDetailStore detailStore;

	private final long sportId;

	// 走过的path计时
	private SportTimer mSportTimer;

	// 定位点过滤器
	private MapFilter mFilter;

	// 查询上一个点的距离和时间
	private SportDetailInfo mPreLocation;

	// 总里程计算
	private double mTotalDistance = 0;
	// 能量消耗
	private double mTotalEnergy = 0;
	// 海拔
	private double mMaxAltitude = 0;
	/**
	 * A max and min that are both 0 are read as no altitude recorded yet, so the next altitude
	 * seeds the minimum.
	 */
	private double mMinAltitude = 0;
	private double mClimAltitude = 0;

	// 记录配速
	private double paceTime;
	/**
	 * Together with paceTime, sums segment distance and time since the last manual pause or the
	 * last getAveragePace or getAverageSpeed call.
	 */
	private double paceDistance;
	
	// step
	private StepCounter mStepCounter;

	// 记录空间位置
	private LatLng mInitLocation;

	// 速度过滤器
	private SpeedFilter mSpeedFilter;

	// 运动统计
	private SportStatistics mSportStatistics;

	private int sportType = 1;

	private AutoPauseDetector pauseDetector;
	
	/**
	 * Set by the detector listener when an auto pause begins, and cleared by the next fix that
	 * passes the filters; that fix then adds no distance or time.
	 */
	private boolean autoPause = false;

	public MapLogicHandler(SportDataRefreshListener listener, long sportId, SportTimer sportTimer, SportStatistics statistics, StepCounter stepCounter)
	{
		super(listener);

		this.sportId = sportId;
		this.mSportTimer = sportTimer;
		this.mSportStatistics = statistics;
		this.mStepCounter = stepCounter;
		
		mFilter = new MapFilter();

		WJApplication.from(WJApplication.getAppContext()).getUserComponent().inject(this);
	}

	public void setSportType(int sportType)
	{
		this.sportType = sportType;

		mSpeedFilter = new SpeedFilter(sportType);
	}

	public void setPauseDetector(AutoPauseDetector pauseDetector)
	{
		this.pauseDetector = pauseDetector;
		if (pauseDetector != null)
		{
			pauseDetector.setChangeListener(new AutoPauseDetector.AutoPauseChangeListener()
			{
				@Override
				public void onPauseChange(boolean isPause)
				{
					if (isPause)
					{
						autoPause = true;
					}
				}
			});
		}
	}

	/**
	 * True while mPreLocation is a stored point rather than a live one; the first fix with
	 * positive speed after it bridges the gap by wall-clock time and clears the flag.
	 */
	private boolean resumeSport = false;

	@Override
	public void resumeSportRecord(SportMainInfo info)
	{
		if (info == null)
			return;

		// Restores the stored totals so new segments add on top of them; the stored first and last
		// points become the map start and the previous point.
		this.mTotalDistance = info.distance;
		this.mTotalEnergy = info.energy;
		this.mMaxAltitude = info.maxAltitude;
		this.mMinAltitude = info.minAltitude;
		this.mClimAltitude = info.climAltitude;

		// 初始位置
		SportDetailInfo firstPoint = detailStore.loadSpecialPoint(info.id, true);
		if (firstPoint != null)
			mInitLocation = new LatLng(firstPoint.latitude, firstPoint.longitude);

		// 上一个位置
		SportDetailInfo lastPoint = detailStore.loadSpecialPoint(info.id, false);
		if (lastPoint != null)
		{
			mPreLocation = lastPoint;
			resumeSport = true;
		}
	}

	public void resumePoints(List<SportDetailInfo> points)
	{
		// An empty or null list changes nothing; otherwise the first element is the start and the
		// last is the previous point.
		if (points != null && points.size() > 0)
		{
			// 初始位置
			mInitLocation = new LatLng(points.get(0).latitude, points.get(0).longitude);

			// 上一个位置
			mPreLocation = points.get(points.size() - 1);
			resumeSport = true;
		}
	}

	public void onLocationChanged(Location currentLocation)
	{
		if (isPause())
			return;

		if (!mFilter.call(currentLocation))
			return;

		if (pauseDetector != null && !this.pauseDetector.checkLocation(currentLocation))
			return;

		// Read and clear the flag so only this fix is treated as the first after an auto pause.
		boolean isAutoPause = this.autoPause;
		this.autoPause = false;

		double distanceBetweenTwoPoint = 0;
		long currentSportTime = mSportTimer.getSportTime();

		long timeBetweenTwoPoint = 0;
		double speed = 0;
		if (mPreLocation != null)
		{
			distanceBetweenTwoPoint = LocationUtils.distanceBetween2(mPreLocation.latitude, mPreLocation.longitude, currentLocation.getLatitude(), currentLocation.getLongitude());

			timeBetweenTwoPoint = currentSportTime - mPreLocation.toStartCostTime;

			if (resumeSport)
			{
				// For a stored previous point the timer difference is replaced by the wall-clock
				// time since that point was saved.
				timeBetweenTwoPoint = System.currentTimeMillis() - mPreLocation.timeStamp;

				String klog = String.format(Locale.getDefault(), "add killed sport data with distance %.3f, time: %d", distanceBetweenTwoPoint, timeBetweenTwoPoint);

				SportTracker.getTracker().logAction(sportId, sportType, klog);
			}

			speed = mSpeedFilter.getSpeed(distanceBetweenTwoPoint, timeBetweenTwoPoint);

			// Speed was already taken from the real gap; the segment itself is zeroed so the
			// paused stretch adds no distance or time.
			if (isAutoPause && !resumeSport)
			{
				distanceBetweenTwoPoint = 0;
				timeBetweenTwoPoint = 0;

				SportTracker.getTracker().logAction(0, 0, "map logic resume from auto pause");
			}

			// Zero speed here means zero distance, zero time, or a speed above the cap; the fix is
			// logged and dropped without replacing the previous point. Right after an auto pause
			// the fix is kept anyway.
			if (speed == 0 && !isAutoPause)
			{
				String klog = String.format(Locale.getDefault(), "speed(%.3f : %d) too fast (%.10f : %.10f) - (%.10f : %.10f)", distanceBetweenTwoPoint, timeBetweenTwoPoint, mPreLocation.latitude, mPreLocation.longitude, currentLocation.getLatitude(), currentLocation.getLongitude());
				SportTracker.getTracker().logAction(sportId, sportType, klog);

				klog = "last timestamp: " + mPreLocation.timeStamp + " current: " + System.currentTimeMillis();
				SportTracker.getTracker().logAction(klog);
				klog = "last timer: " + mPreLocation.toStartCostTime + " current: " + timeBetweenTwoPoint;
				SportTracker.getTracker().logAction(klog);

				return;
			}

			// 回复运动时重新调整计时器起始时间
			if (resumeSport && speed > 0)
			{
				// Example: a stored point at 600000 ms on the timer plus a 45000 ms gap sets the
				// timer to 645000, so time continues from the stored point.
				long updatedSportTime = mPreLocation.toStartCostTime + timeBetweenTwoPoint;

				SportTracker.getTracker().logAction(sportId, sportType, "update sport time from " + currentSportTime + " to " + updatedSportTime);
				currentSportTime = updatedSportTime;
				mSportTimer.setSportTime(currentSportTime);

				resumeSport = false;
			}
		}

		SportDetailInfo detailInfo = SportDetailInfo.fromMapLocation(currentLocation);
		detailInfo.sportMainId = this.sportId;
		detailInfo.timeStamp = System.currentTimeMillis();
		// 维护当前步数
		if(mStepCounter != null){
            detailInfo.toStartSteps = mStepCounter.getCurrentStep();
        }
        
		// No previous point means a first fix or one after a manual pause; flag 1 marks it as a
		// segment start, and it carries no segment values.
		if (mPreLocation == null)
		{
			// 起点
			detailInfo.pointFlag = 1;
			detailInfo.toStartCostTime = currentSportTime;
		}
		else
		{
			detailInfo.pointFlag = 0;
			detailInfo.toPreviousDistance = distanceBetweenTwoPoint;
			mTotalDistance += distanceBetweenTwoPoint;
			detailInfo.toPreviousCostTime = timeBetweenTwoPoint;
			detailInfo.toPreviousSpeed = speed;
			detailInfo.toStartCostTime = currentSportTime;

			detailInfo.toPreviousEnergy = SportMainInfo.calories(distanceBetweenTwoPoint, sportType);
			mTotalEnergy += detailInfo.toPreviousEnergy;

			// 海拔计算
			if (!isAutoPause)
			{
				if (mPreLocation.altitude < detailInfo.altitude)
				{
					mClimAltitude += (detailInfo.altitude - mPreLocation.altitude);
				}
				if (mMaxAltitude == 0 && mMinAltitude == 0)
				{
					mMinAltitude = detailInfo.altitude;
				}
				mMaxAltitude = mMaxAltitude > detailInfo.altitude ? mMaxAltitude : detailInfo.altitude;
				mMinAltitude = mMinAltitude < detailInfo.altitude ? mMinAltitude : detailInfo.altitude;
			}

			// 实时数据更新
			updateGPSInfo(mTotalDistance, mTotalEnergy, mMaxAltitude, mMinAltitude, mClimAltitude);

			paceTime += detailInfo.toPreviousCostTime;
			paceDistance += detailInfo.toPreviousDistance;

			// The old previous point is recycled only after all its fields have been read above,
			// and it is not used again.
			mPreLocation.recycle();
		}

		mPreLocation = detailInfo;

		detailInfo.toStartDistance = mTotalDistance;
		detailInfo.toStartUseEnergy = mTotalEnergy;
		// Cumulative values are set on the point before the insert, so the saved row holds them.
		mSportStatistics.onTotalDistanceChange(mTotalDistance, currentSportTime);

		// 保存路径点
		detailInfo._id = detailStore.insertNewRecord(detailInfo);

		// 地图路径展示更新
		if (mInitLocation == null)
		{
			mInitLocation = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());

			initStartLocation(mInitLocation);
		}

		updatePath(detailInfo);
	}

	@Override
	protected void onPauseModeChange(boolean isPause)
	{
		// A manual pause drops the previous point, so the next fix opens a new segment instead of
		// joining across the pause; a pending resume keeps its stored point.
		if (isPause && !this.resumeSport)
		{
			// 进行中不停止，重新开始的时候清空
			mPreLocation = null;

			paceDistance = 0d;
			paceTime = 0d;
		}
		
		autoPause = false;
	}

	@Override
	public void onStop()
	{
		updateGPSInfo(mTotalDistance, mTotalEnergy, mMaxAltitude, mMinAltitude, mClimAltitude);
	}

	/**
	 * Time per 1000 distance units over the accumulated window, which it then resets; example:
	 * 300000 ms over 1200 gives 250000. Calling it also empties the data getAverageSpeed reads.
	 */
	public double getAveragePace()
	{
		double distance = this.paceDistance;
		double time = this.paceTime;

		this.paceDistance = 0d;
		this.paceTime = 0d;
		
		if (distance <= 0d)
			return 0d;

		return time * 1000d / distance;
	}

	/**
	 * Distance per second over the same window, which it also resets; example: 1200 over 300000 ms
	 * gives 4.
	 */
	public double getAverageSpeed()
	{
		double distance = this.paceDistance;
		double time = this.paceTime;

		this.paceDistance = 0d;
		this.paceTime = 0d;

		if (time <= 0d)
			return 0d;

		return distance * 1000 / time;
	}

	public SportDetailInfo getPreLocation()
	{
		return mPreLocation;
	}

}
