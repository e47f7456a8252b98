/*
 * Assigns a display color to each point of a sport track from its speed or pace, writing the
 * result into each SportDetailInfo's color field. A shared singleton precomputes two 320-entry
 * gradients, COLOR_SLOW to COLOR_MIDDLE and COLOR_MIDDLE to COLOR_FAST. createPathColor picks a
 * parser, real speed for type 3 and pace otherwise. The parser scans the list in groups of ten
 * points to find the slowest, fastest and overall average values, then places every point on the
 * gradients relative to those three values. The deprecated methods instead map a value against
 * fixed thresholds.
 */
package com.alrelin.api.utils;

import android.graphics.Color;

import com.alrelin.api.data.sport.SportDetailInfo;

import java.util.ArrayList;
import java.util.List;

public class SpeedColorManager {
	private static int COLOR_FAST = 0xffff0000;
	private static int COLOR_MIDDLE = 0xffffc529;
	private static int COLOR_SLOW = 0xff00ff00;
	
	private static double SPEED_FAST = 5;
	private static double SPEED_MIDDLE = 4;
	private static double SPEED_SLOW = 2;
	
	/**
	 * Static fields initialize in textual order, so the color constants above already hold their
	 * values when this constructor runs generateColor.
	 */
	private static SpeedColorManager instance = new SpeedColorManager();
	
	/**
	 * Length of each gradient array; it must stay declared before mColors and fColors, because
	 * instance field initializers run in textual order and generateColor would otherwise see 0 and
	 * build empty arrays.
	 */
	private int step = 320;
	private int[] mColors = generateColor(COLOR_SLOW, COLOR_MIDDLE);
	private int[] fColors = generateColor(COLOR_MIDDLE, COLOR_FAST);
	
	public static SpeedColorManager getInstance() {
		return instance;
	}
	
	/**
	 * Each channel of entry i is from + (to - from) * i / step with integer division, so entry 0
	 * equals fromColor and the last entry stops one step short of toColor; with step 320, entry
	 * 160 is the midpoint of each channel.
	 */
	private int[] generateColor(int fromColor, int toColor) {
		int[] colors = new int[step];
		
		for (int i = 0; i < step; i++) {
			int fromA = Color.alpha(fromColor);
			int fromR = Color.red(fromColor);
			int fromG = Color.green(fromColor);
			int fromB = Color.blue(fromColor);
			
			int toA = Color.alpha(toColor);
			int toR = Color.red(toColor);
			int toG = Color.green(toColor);
			int toB = Color.blue(toColor);
			
			int color = Color.argb(fromA + (toA - fromA) * i / step,
					fromR + (toR - fromR) * i / step, 
					fromG + (toG - fromG) * i / step,
					fromB + (toB - fromB) * i / step);
			colors[i] = color;
		}
		
		return colors;
	}
	
	/**
	 * Fixed thresholds 2, 4 and 5: at or below 2 gives COLOR_SLOW, 2 to 4 walks mColors, above 4
	 * walks fColors, and an index of 320 or more falls back to the end color. For 3, each index
	 * covers (4 - 2) / 320 = 0.00625, giving mColors[160].
	 */
	@Deprecated
	public int getColorBySpeed(double pace) {
		if (pace <= SPEED_SLOW) {
			return COLOR_SLOW;
		} else if (pace > SPEED_SLOW && pace <= SPEED_MIDDLE) {
			double speed = (SPEED_MIDDLE * 1.0 - SPEED_SLOW) / step;
			int step = (int) ((pace - SPEED_SLOW) / speed);
			if (step < this.step)
				return mColors[step];
			return COLOR_MIDDLE;
		} else if (pace > SPEED_MIDDLE){
			double speed = (SPEED_FAST * 1.0 - SPEED_MIDDLE) / step;
			int step = (int) ((pace - SPEED_MIDDLE) / speed);
			if (step < this.step)
				return fColors[step];
			return COLOR_FAST;
		}else{
			return COLOR_SLOW;
		}
	}
	
	@Deprecated
	public int getColorBySpeed(double speed, float avgSpeed){
		// Shifts the midpoint 4 down by 0.03 per unit that speed falls below avgSpeed: equal
		// values give 4, and a speed 10 below the average gives 3.7.
		float avg=(float) (SPEED_MIDDLE-((avgSpeed-speed)*0.03));
		return getColorBySpeed(avg);	
	}
	
	@Deprecated
	public float getAvgSpeed(List<SportDetailInfo> list){
		float avg=0;
		// A null or empty list gives 0 instead of dividing by zero.
		if(list == null || list.size() == 0){
			return avg;
		}
		for(int i=0;i<list.size();i++){
			avg+=list.get(i).toPreviousSpeed;
		}
		return avg/list.size();
	}
	
	/**
	 * 生成速度轨迹颜色
	 */
	public void createPathColor(List<SportDetailInfo> list, int sportType){
		if (list == null || list.size() == 0)
			return;
		
		// type 3 is colored by real speed, every other type by pace
		if (sportType > 3)
			sportType = 1;
		
		// A new parser per call matters: its min, max and average start at 0, which
		// parseMinMaxAvgSpeed treats as unset.
		BaseColorParser parser = sportType == 3 ? new SpeedColorParse() : new PaceColorParse();
		
		parser.parseCompat(list);
	}
	
	/**
	 * Subclasses' getColor reads minSpeed, maxSpeed and avgSpeed, which are filled at the start of
	 * parse and parseCompat.
	 */
	public abstract static class BaseColorParser {
		/**
		 * Number of points pooled into one group when measuring section values.
		 */
		public static final int SECTION = 10;
		
		protected double maxSpeed;
		protected double minSpeed;
		protected double avgSpeed;
		
		protected abstract double getSpeed(double distance, long ms);
		protected abstract int getColor(double speed);
		protected abstract int getColor(double distance, double minute);
		
		/**
		 * Colors each point on its own: the first point uses the overall average, and later points
		 * use their own segment value clamped to [minSpeed, maxSpeed] and then smoothed.
		 */
		public final void parseCompat(List<SportDetailInfo> list) {
			if (list == null || list.size() == 0)
				return;
			
			parseMinMaxAvgSpeed(list);
			
			int color;
			int length = list.size();
			double lastSpeed = 0;
			for(int i = 0; i < length; i++) {
				SportDetailInfo sportDetailInfo = list.get(i);
				
				double tempSpeed;
				if (i == 0) {
					tempSpeed = avgSpeed;
				}else {
					tempSpeed = getSpeed(sportDetailInfo.toPreviousDistance, sportDetailInfo.toPreviousCostTime);
					
					if (tempSpeed > maxSpeed) {
						tempSpeed = maxSpeed;
					}
					if (tempSpeed < minSpeed) {
						tempSpeed = minSpeed;
					}
				}
				
				// A running value of 0, at the start or after a zero, restarts smoothing from the
				// raw value.
				if (lastSpeed == 0) {
					lastSpeed = tempSpeed;
					sportDetailInfo.color = getColor(lastSpeed);
					continue;
				}else if(tempSpeed == 0) {
					lastSpeed = 0;
					sportDetailInfo.color = getColor(lastSpeed);
					continue;
				}
				// smooth the speed so the color changes gradually
				lastSpeed += (tempSpeed - lastSpeed)/15;
				
				// Each step closes one fifteenth of the gap: moving from 5 toward 8 gives 5.2.
				color = getColor(lastSpeed);
				
				sportDetailInfo.color = color;
			}	
		}
		
		/**
		 * Colors points in blocks: a block closes at SECTION points or when pointFlag changes to
		 * 1, and all its points get the color of the block's total distance over total time, with
		 * COLOR_SLOW for a zero result.
		 */
		public final void parse(List<SportDetailInfo> list) {
			if (list == null || list.size() == 0)
				return;
			
			parseMinMaxAvgSpeed(list);
			
			SportDetailInfo sportDetailInfo;
			SportDetailInfo lastSportDetailInfo = null;
			List<SportDetailInfo> temp = new ArrayList<SportDetailInfo>(SECTION);
			int length = list.size();
			double distance = 0;
			long ms = 0;
			for(int i = 0; i < length; i++) {
				
				sportDetailInfo = list.get(i);
				// The first point opens a block, but its distance and time are not added.
				if (i == 0) {
					temp.add(sportDetailInfo);
					lastSportDetailInfo = sportDetailInfo;
					continue;
				}
				
				boolean flagChanged = lastSportDetailInfo.pointFlag != sportDetailInfo.pointFlag;
				lastSportDetailInfo = sportDetailInfo;
				if (flagChanged) {
					// A change to a flag other than 1 adds the point without its distance or time
					// and skips the size check.
					if (sportDetailInfo.pointFlag != 1) {
						temp.add(sportDetailInfo);
						continue;
					}else {
						temp.add(sportDetailInfo);
						// A change to 1 closes the block, counting this point's distance and time.
						double speed = getSpeed(distance+sportDetailInfo.toPreviousDistance, ms+sportDetailInfo.toPreviousCostTime);
						if (speed == 0)
							setColor(temp, COLOR_SLOW);
						else
							setColor(temp, getColor(speed));
						
						distance = 0;
						ms = 0;
						temp.clear();
						continue;
					}
				}
				
				
				temp.add(sportDetailInfo);
				distance += sportDetailInfo.toPreviousDistance;
				ms += sportDetailInfo.toPreviousCostTime;
				
				if (temp.size() < SECTION)
					continue;
	
				double speed = 0;
				speed = getSpeed(distance, ms);

				if (speed == 0)
					setColor(temp, COLOR_SLOW);
				else
					setColor(temp, getColor(speed));
				
				distance = 0;
				ms = 0;
				temp.clear();
			}
			
			// Colors the trailing partial block; an empty one is left alone by setColor.
			double speed = getSpeed(distance, ms);
			if (speed == 0)
				setColor(temp, COLOR_SLOW);
			else
				setColor(temp, getColor(speed));
		}
		
		/**
		 * 记录最快，最慢速度，以及平均速度
		 */
		private void parseMinMaxAvgSpeed (List<SportDetailInfo> list) {
			// Groups every ten consecutive points into one value, skips zero values, and treats a
			// minSpeed of 0 as unset so the first nonzero group seeds it.
			int length = list.size();
			double distance = 0;
			long ms = 0;
			double speed = 0;
			
			double totalDistance = 0;
			long totalTime = 0;
			
			int count = 0;
			for(int i = 0; i < length; i++) {
				SportDetailInfo sportDetailInfo = list.get(i);
				totalDistance += sportDetailInfo.toPreviousDistance;
				totalTime += sportDetailInfo.toPreviousCostTime;
				
				distance += sportDetailInfo.toPreviousDistance;
				ms += sportDetailInfo.toPreviousCostTime;
				count++;
				
				if (count < SECTION){
					continue;
				}
				speed = getSpeed(distance, ms);
				if (speed == 0){
					count = 0;
					distance = 0;
					ms = 0;
					continue;
				}
				if (speed > maxSpeed)
					maxSpeed = speed;
				
				if (minSpeed == 0)
					minSpeed = speed;
				if (speed < minSpeed)
					minSpeed = speed;
				
				count = 0;
				distance = 0;
				ms = 0;
			}
			
			// The trailing group of fewer than ten points counts too; an empty tail gives 0 and is
			// ignored.
			speed = getSpeed(distance, ms);
			if (speed != 0){
				if (speed > maxSpeed)
					maxSpeed = speed;
				
				if (minSpeed == 0)
					minSpeed = speed;
				if (speed < minSpeed)
					minSpeed = speed;
			}
			
			// The average comes from the list's totals, not from group values; with zero total
			// time it keeps its prior value.
			if (totalTime != 0)
				avgSpeed = getSpeed(totalDistance, totalTime);
		}
		
		private void setColor(List<SportDetailInfo> temp, int color) {
			if (temp == null || temp.size() == 0)
				return;
			
			for(SportDetailInfo sd : temp) {
				sd.color = color;
			}
		}
	}
	
	/**
	 * 步速
	 *
	 */
	public class PaceColorParse extends BaseColorParser {

		/**
		 * Pace rises as movement slows: 300000 ms over 1000 units gives 300000 * 1000 / (1000 *
		 * 60000.0) = 5; no distance gives 0.
		 */
		@Override
		protected double getSpeed(double distance, long ms) {
			if (distance <= 0)
				return 0;
			
			// minutes per 1000 units of distance
			return (ms * 1000) / (distance * 60000.0);
		}

		/**
		 * 由于步速范围值是记录的最快的速度，所以颜色与速度范围取反
		 */
		@Override
		protected int getColor(double speed) {
			// The smallest pace is the fastest, so the result is COLOR_FAST unless minSpeed is 0,
			// meaning no section pace was recorded.
			if (speed <= minSpeed) {
				if (minSpeed == 0)
					return COLOR_SLOW;
				else
					return COLOR_FAST;
			} else if (speed > minSpeed && speed <= avgSpeed) {
				// Index counts down from avgSpeed: a pace at the average picks the start of
				// fColors, and a pace near minSpeed approaches its fast end.
				double speedSecond = (avgSpeed * 1.0 - minSpeed) / step;
				int step = (int) ((avgSpeed - speed) / speedSecond);
				
				if (step < 0)
					step = 0;
				
				if (step < SpeedColorManager.this.step)
					return fColors[step];
				return COLOR_MIDDLE;
			} else if (speed > avgSpeed) {
				double speedSecond = (maxSpeed * 1.0 - avgSpeed) / step;
				// Index counts down from maxSpeed: the slowest pace picks mColors[0], COLOR_SLOW,
				// and paces beyond maxSpeed clamp to index 0.
				int step = (int) ((maxSpeed - speed) / speedSecond);
				if (step < 0)
					step = 0;
				
				if (step < SpeedColorManager.this.step)
					return mColors[step];
				
				return COLOR_SLOW;
			} else {
				return COLOR_SLOW;
			}
			
		}

		@Override
		protected int getColor(double pace, double minute) {
			
			return 0;
		}	
	}
	
	/**
	 * 真实速度
	 *
	 */
	public class SpeedColorParse extends BaseColorParser {
		/**
		 * Distance per 1000 ms: 1000 units in 300000 ms gives about 3.33; zero time gives 0.
		 */
		@Override
		protected double getSpeed(double distance, long ms) {
			if (ms == 0)
				return 0;
			
			return (distance * 1000) / ms;
		}

		@Override
		protected int getColor(double speed) {
			if (speed <= minSpeed) {
				return COLOR_SLOW;
			} else if (speed > minSpeed && speed <= avgSpeed) {
				// With minSpeed 2 and avgSpeed 4 each index spans 2 / 320 = 0.00625, so speed 3
				// picks mColors[160].
				double speedSecond = (avgSpeed * 1.0 - minSpeed) / step;
				int step = (int) ((speed - minSpeed) / speedSecond);
				
				if (step < 0)
					step = 0;
				
				if (step < SpeedColorManager.this.step)
					return mColors[step];
				return COLOR_MIDDLE;
			} else if (speed > avgSpeed){
				// Speeds near maxSpeed approach index 320, and an index of 320 or more returns
				// COLOR_FAST.
				double speedSecond = (maxSpeed * 1.0 - avgSpeed) / step;
				int step = (int) ((speed - avgSpeed) / speedSecond);
				
				if (step < 0)
					step = 0;
				
				if (step < SpeedColorManager.this.step)
					return fColors[step];
				return COLOR_FAST;
			}else{
				return COLOR_SLOW;
			}
		}

		@Override
		protected int getColor(double distance, double ms) {
			// With zero distance the second argument is used as a speed for the one-argument form;
			// any other distance gives 0.
			if (distance == 0)
				return getColor(ms);
			return 0;
		}	
	}
}
