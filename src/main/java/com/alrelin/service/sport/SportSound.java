/*
 * Maps each spoken word or phrase of the voice prompts to a raw audio resource. It also looks
 * constants up by sport type and by fixed numeric codes. In getSoundByWord, codes 0–10 are the
 * digits and ten, and the other codes are fixed word numbers unrelated to declaration order.
 */
package com.alrelin.service.sport;

import com.alrelin.R;

public enum SportSound {
	ZERO(R.raw.girl_zero), // 0
	ONE(R.raw.girl_one),   // 1
	TWO(R.raw.girl_two),
	THREE(R.raw.girl_three),
	FOUR(R.raw.girl_four),
	FIVE(R.raw.girl_five),
	SIX(R.raw.girl_six),
	SEVEN(R.raw.girl_seven),
	EIGHT(R.raw.girl_eight), 
	NINE(R.raw.girl_nine),   // 9
	TEN(R.raw.girl_ten), 	 // 10
	DOT(R.raw.girl_dot),
	HOUR(R.raw.girl_hour),    // 时
	MINUTE(R.raw.girl_minute), // 分
	SECOND(R.raw.girl_second), // 秒 
	NIYI(R.raw.girl_you_have_already), // 你已经
	KM(R.raw.girl_kilometer),          // 公里
	YONGSHI(R.raw.girl_spend_time), // 用时
	PINGJUNSUDU(R.raw.girl_averagespeed), //平均速度
	/**
	 * Uses the same clip as HOUR.
	 */
	MEIXIAOSHI(R.raw.girl_hour), //每小时
	AVERAGE_SPEED_UNIT(R.raw.girl_averagespeed_unit),//平均每小时运动 26
	W(R.raw.girl_wan),  // w 万
	Q(R.raw.girl_thousand), // Q 千
	B(R.raw.girl_hundred),  // 百
	BIKE(R.raw.girl_cycle), // 23 自行车
	RUN(R.raw.girl_run),   // 24 跑步
	WALK(R.raw.girl_walk), // 25 步行
	SPORT_START_RUN(R.raw.girl_run_start),   // 运动开始, 请注意前方安全
	SPORT_START_WALK(R.raw.girl_walk_start),   // 运动开始, 请注意前方安全
	SPORT_START_BIKE(R.raw.girl_cycle_start),   // 运动开始, 请注意前方安全
	SPORT_PAUSE(R.raw.sport_pause),   // 运动暂停
	SPORT_CONTINUE(R.raw.sport_continue),   // 运动继续
	SPORT_FINISH_RELAX(R.raw.girl_exercise_to_relax),     // 27 运动完成，请放松
	SPORT_RECORD_BREAK(R.raw.girl_break),     // 28 您几乎创造了本月新的记录，继续保持
	METER(R.raw.girl_meter), // 米
	GREAT(R.raw.girl_great), // 棒极了 gps信号良好
	GPS_LOSS(R.raw.girl_gpsloss),
	GPS_REGAIN(R.raw.girl_gpsreagain),
	NEARBY_ONEMILE(R.raw.girl_nearbyonemile),  // 33 //最近一公里 耗时
	TARGET_COMPLETE(R.raw.girl_target_finish);//恭喜你完成运动小目标

	/**
	 * Raw resource id that SportReminder opens with MediaPlayer.create or openRawResource.
	 */
	public final int resource;

	/**
	 * 根据运动类型获取开始语音
	 */
	public static SportSound startSport(int sportType){
		switch (sportType) {
			case 2:
				return SPORT_START_WALK;
			case 3:
				return SPORT_START_BIKE;
			default:
				return SPORT_START_RUN;
		}
	}

	/**
	 * 获取运动类型
	 */
	public static SportSound getSport(int sportType){
		SportSound sound;
		switch (sportType) {

			case 2:
				sound = WALK;
				break;
			case 3:
				sound = BIKE;
				break;
			default:
				sound = RUN;
		}

		return sound;
	}

	/**
	 * Codes follow the numbers noted beside the constants, not their ordinals. For example, 11
	 * gives HOUR, while DOT, declared right after TEN, is code 22. Codes outside 0–33 return null.
	 * The start prompts, SPORT_PAUSE, SPORT_CONTINUE and TARGET_COMPLETE have no code and are
	 * reached directly.
	 */
	public static SportSound getSoundByWord(int number){
		switch (number){
			case 0:
				return ZERO;
			case 1:
				return ONE;
			case 2:
				return TWO;
			case 3:
				return THREE;
			case 4:
				return FOUR;
			case 5:
				return FIVE;
			case 6:
				return SIX;
			case 7:
				return SEVEN;
			case 8:
				return EIGHT;
			case 9:
				return NINE;
			case 10:
				return TEN;
			case 11:
				return HOUR;
			case 12:
				return MINUTE;
			case 13:
				return SECOND;
			case 14:
				return NIYI;
			case 15:
				return KM;
			case 16:
				return YONGSHI;
			case 17:
				return PINGJUNSUDU;
			case 18:
				return MEIXIAOSHI;
			case 19:
				return W;
			case 20:
				return Q;
			case 21:
				return B;
			case 22:
				return DOT;
			case 23:
				return BIKE;
			case 24:
				return RUN;
			case 25:
				return WALK;
			case 26:
				return AVERAGE_SPEED_UNIT;
			case 27:
				return SPORT_FINISH_RELAX;
			case 28:
				return SPORT_RECORD_BREAK;
			case 29:
				return METER;
			case 30:
				return GREAT;
			case 31:
				return GPS_LOSS;
			case 32:
				return GPS_REGAIN;
			case 33:
				return NEARBY_ONEMILE;
			default:
				return null;
		}
	}

	public static SportSound sportPause(){
		return SPORT_PAUSE;
	}

	public static SportSound sportContinue(){
		return SPORT_CONTINUE;
	}

	SportSound(int resource) {
		this.resource = resource;
	}
}
