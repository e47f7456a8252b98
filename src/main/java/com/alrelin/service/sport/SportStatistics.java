/*
 * Watches the growing workout distance and asks SportReminder for a spoken report each time it
 * passes another multiple of the remind interval. It also tracks the sport time at the latest
 * whole kilometre, saved in StoreManager under REMIND_KM, so each report can give the time spent
 * on the most recent kilometre. When resuming a record, resumeSportRecord must run before
 * resumePoints, which reads the kilometre count that resumeSportRecord restores.
 */
package com.alrelin.service.sport;

import com.alrelin.api.data.sport.SportDetailInfo;
import com.alrelin.api.data.sport.SportMainInfo;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.common.StoreManager;
import com.alrelin.sport.SportSettingInfo;
import com.alrelin.ui.WJApplication;

import java.util.List;

public class SportStatistics extends SportAction {
	public static final String REMIND_KM = "remind_km";

	private double totalDistance = 0;
	private SportSettingInfo settingInfo;
	private final SportReminder mSportReminder;
	private StoreManager store;

	/**
	 * Remind interval in metres, equal to voiceRate × 1000. For example, voiceRate 0.5 gives 500.
	 */
	private int DISTANCE_IN_REMIND = 1000;

	/**
	 * Count of intervals already announced. A report fires only when the current count exceeds it,
	 * so each multiple is spoken once.
	 */
	private int preRemindCount = 0;

	private int sportKilometers = 0;

	/**
	 * 最近一个整公里时的运动用时
	 */
	private long preOneKilometerTimeStamp;

	public SportStatistics(SportDataRefreshListener listener,
						   SportReminder reminder) {
		super(listener);
		this.mSportReminder = reminder;

		settingInfo = LocalStore.shareInstance().getSportSettingInfo();
		if (settingInfo == null) {
			settingInfo = new SportSettingInfo();
		}
		DISTANCE_IN_REMIND = (int) (settingInfo.voiceRate * 1000);
		store = WJApplication.from(WJApplication.getAppContext()).getUserComponent().getStoreManager();
	}

	@Override
	protected void onUpdateSettingInfo(SportSettingInfo settingInfo) {
		if (settingInfo == null) {
			return;
		}

		this.settingInfo = settingInfo;
		DISTANCE_IN_REMIND = (int) (settingInfo.voiceRate * 1000);
		// Recounted with the new interval so multiples already passed are not announced in a
		// burst. For example, 1730 m with a 500 m interval sets it to 3.
		preRemindCount = (int) totalDistance / DISTANCE_IN_REMIND;
	}

	@Override
	public void resumeSportRecord(SportMainInfo sportInfo) {
		if (sportInfo == null)
			return;

		preRemindCount = (int) (sportInfo.distance / DISTANCE_IN_REMIND);
		sportKilometers = (int) (sportInfo.distance / 1000);
		preOneKilometerTimeStamp = store.getLong(REMIND_KM,0);
	}

	/**
	 * 根据运动点恢复最近一个整公里时的运动用时
	 */
	public void resumePoints(List<SportDetailInfo> sportDetailList) {
		if (sportDetailList == null || sportDetailList.size() == 0) {
			return;
		}

		double double_distance = sportKilometers * 1000;

		for (int i = sportDetailList.size() - 1; i >= 0; i--) {
			SportDetailInfo detailInfo = sportDetailList.get(i);
			if (detailInfo.toStartDistance <= double_distance) {
				if (i < sportDetailList.size()-1){
					preOneKilometerTimeStamp = sportDetailList.get(i + 1).toStartCostTime;
				}else {
					preOneKilometerTimeStamp = detailInfo.toStartCostTime;
				}
				break;
			}
		}
	}

	public void onTotalDistanceChange(double totalDistance, long todaySportTime) {
		this.totalDistance = totalDistance;
		int currentRemindCount = ((int) totalDistance) / DISTANCE_IN_REMIND;

		// Example: with a 1000 m interval and the 1 km time stored as 300000 ms, reaching 2000 m
		// at 610000 ms announces 2000 m with a split of 310000 ms.
		if (currentRemindCount > preRemindCount) {
			preRemindCount = currentRemindCount;
			mSportReminder.remindDistance(DISTANCE_IN_REMIND
											* currentRemindCount, todaySportTime, todaySportTime - preOneKilometerTimeStamp);
			System.out.println("运动： " + (currentRemindCount * DISTANCE_IN_REMIND) + "米");
			System.out.println("最近一公里用时： " + (todaySportTime - preOneKilometerTimeStamp) + "毫秒");
		}

		// The kilometre time is updated only after the report, so the report's split uses the
		// previous kilometre's time. Updating it first would make the split zero and drop it from
		// the sentence.
		int lastKilometers = (int) totalDistance / 1000;
		if (lastKilometers > sportKilometers){
			sportKilometers = lastKilometers;
			preOneKilometerTimeStamp =  todaySportTime;
			store.saveLong(REMIND_KM,preOneKilometerTimeStamp);
		}
	}
}
