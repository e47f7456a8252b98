/*
 * Splits a track into uphill, flat and downhill distance and turns the totals into three pie-chart
 * slices. The constructor seeds the altitude list, computeData passes every SportDetailInfo
 * through getPP, which classifies each step by smoothed altitude change and adds its distance to
 * one of three totals, and generatePiewData then turns those totals, read through getPercent, into
 * slices and a layout mode. All the work is done in the constructor, so pieDatas and circleMode
 * are final once it returns.
 */
package com.alrelin.ui.sport.record;

import android.content.res.Resources;

import com.alrelin.R;
import com.alrelin.api.data.sport.SportDetailInfo;
import com.alrelin.ui.WJApplication;
import com.alrelin.widget.sport.pie.PieData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RoadInfo implements Serializable {

	//上坡、平路、下坡的饼状图数据
	public ArrayList<PieData> pieDatas;

	/**
	 * Stays 0 until computePieViewData sets one of the PieViewMode values.
	 */
	public int circleMode = 0;
	private List<SportDetailInfo> datas;


    @RoadType private double upDistance;
	@RoadType private double flatDistance;
    @RoadType private double downDistance;

	private LimitedLinkedList<SportDetailInfo> list;

	/**
	 * 构造函数初始化会做相关的运算，尽量在子线程中进行
	 * @param startAltitude 起始高度
	 * @param datas 数据
	 */
	public RoadInfo(double startAltitude, List<SportDetailInfo> datas) {
		this.datas = datas;
		// Three copies of the start altitude are added so that, once getPP adds the first real
		// point, indices 0 to 3 can already be read, and the first points are compared against the
		// starting height.
		list = new LimitedLinkedList<SportDetailInfo>(4);
		SportDetailInfo info = new SportDetailInfo();
		info.altitude = startAltitude;
		list.add(info);
		info = new SportDetailInfo();
		info.altitude = startAltitude;
		list.add(info);
		info = new SportDetailInfo();
		info.altitude = startAltitude;
		list.add(info);

		computeData(datas);
		//生成饼状图数据
		generatePiewData();
	}

	public @interface RoadType {
		int UP = 1;
		int FLAT = 0;
		int DOWN = -1;
	}

	public @interface PieViewMode {
		int ONE_BIG_TWO_SMALL = 1;
		int TWO_BIG_ONE_SMALL = 2;
		int UNIFROM_DISTRIBUTION = 3;
	}

	public double getDistance(@RoadType int type) {
		switch (type) {
			case RoadType.UP:
				return upDistance;
			case RoadType.FLAT:
				return flatDistance;
			case RoadType.DOWN:
				return downDistance;
		}
		return 0;
	}

	/**
	 * Returns a fraction between 0 and 1 of the summed distance, not a percentage, and an unknown
	 * type gives 0. With all three totals at zero the double division yields NaN instead of
	 * throwing.
	 */
	public double getPercent(@RoadType int type) {
		double total = upDistance + flatDistance + downDistance;
		switch (type) {
			case RoadType.UP:
				return upDistance / total;
			case RoadType.FLAT:
				return flatDistance / total;
			case RoadType.DOWN:

				return downDistance / total;
		}
		return 0;
	}

	private void computeData(List<SportDetailInfo> datas) {
		// A null list leaves all three totals at zero.
		if (datas == null) {
			return;
		}
		for (SportDetailInfo info : datas) {
			PP pp = getPP(info);
			switch (pp.type) {
				case RoadType.UP:
					upDistance += pp.distance;
					break;
				case RoadType.FLAT:
					flatDistance += pp.distance;
					break;
				case RoadType.DOWN:
					downDistance += pp.distance;
					break;
			}
		}
	}

	/**
	 * Averages each adjacent pair of the altitudes at indices 0 to 3, then compares the three
	 * averages. Only a rise of more than 0.1 on both steps is UP, only a drop of more than 0.1 on
	 * both is DOWN, and anything else is FLAT. Example: altitudes 10, 10, 10.4, 10.8 give averages
	 * 10, 10.2, 10.6 and differences 0.2 and 0.4, so the result is UP. Each call adds to list, so
	 * points must be passed in track order.
	 */
	public PP getPP(SportDetailInfo sportInfo) {
		PP pp = new PP();
		list.add(sportInfo);
		double first = (list.get(0).altitude + list.get(1).altitude) / 2;
		double second = (list.get(1).altitude + list.get(2).altitude) / 2;
		double third = (list.get(2).altitude + list.get(3).altitude) / 2;
		double higherDifference1 = second - first;
		double higherDifference2 = third - second;
		//这是上坡判定
		if (higherDifference1 > 0.1 && higherDifference2 > 0.1) {
			pp.type = RoadType.UP;
			// The step distance is the toStartDistance gap between indices 3 and 2, whatever the
			// type.
			pp.distance = list.get(3).toStartDistance - list.get(2).toStartDistance;
		} else if (!(higherDifference1 >= -0.1) && !(higherDifference2 >= -0.1)) {
			pp.type = RoadType.DOWN;
			pp.distance = list.get(3).toStartDistance - list.get(2).toStartDistance;
		} else {
			pp.type = RoadType.FLAT;
			pp.distance = list.get(3).toStartDistance - list.get(2).toStartDistance;
		}

		return pp;
	}

	/**
	 * 生成饼状图数据，必须在数据结出来之后调用
	 */
	private void generatePiewData() {
		Resources resources = WJApplication.getAppContext().getResources();
		pieDatas = new ArrayList<>();
		PieData pie1 = new PieData();
		pie1.percent = (float) getPercent(RoadType.UP);
		pie1.color = resources.getColor(R.color.color_c48bd9);
		pie1.bigText = "上坡";
		// Distance is divided by 1000 for the km text and the fraction is multiplied by 100: 2500
		// with 0.25 gives "2.50km  25.0%" in a locale with a dot decimal separator.
		pie1.smallText = String.format(Locale.getDefault(), "%.2fkm  %.1f%%", upDistance / 1000, pie1.percent * 100);
		pieDatas.add(pie1);
		PieData pie2 = new PieData();
		pie2.percent = (float) getPercent(RoadType.FLAT);
		pie2.color = resources.getColor(R.color.color_ff895c);
		pie2.bigText = "平路";
		pie2.smallText = String.format(Locale.getDefault(), "%.2fkm  %.1f%%", flatDistance / 1000, pie2.percent * 100);
		pieDatas.add(pie2);
		PieData pie3 = new PieData();
		pie3.percent = (float) getPercent(RoadType.DOWN);
		pie3.color = resources.getColor(R.color.color_44c3ed);
		pie3.bigText = "下坡";
		pie3.smallText = String.format(Locale.getDefault(), "%.2fkm  %.1f%%", downDistance / 1000, pie3.percent * 100);
		pieDatas.add(pie3);
		computePieViewData(pieDatas);
	}

	/**
	 * 计算饼状图各部分的排列组合方式
	 */
	private void computePieViewData(ArrayList<PieData> datas) {
		if(datas == null || datas.size()<=0){

			return;
		}
		for (PieData data : datas) {
			if (data.percent > 0.5) {
				float percent = data.percent;
				circleMode = PieViewMode.ONE_BIG_TWO_SMALL;
				break;
			} else if (data.percent < 0.15) {
				float percent = data.percent;
				circleMode = PieViewMode.TWO_BIG_ONE_SMALL;
				break;

			}
		}
		// This test works because this method runs only once, from the constructor, so circleMode
		// is still 0 unless the loop set it.
		if (circleMode == 0) {
			circleMode = PieViewMode.UNIFROM_DISTRIBUTION;
		}
	}

	/**
	 * 给饼状图pieDatas进行排序，从大到小排序，经过这两次的冒泡排序之后pieDatas会是个从大到小的顺序
	 */
	private void sortPieData(){
		for (int i = 0; i < 2; i++) {
			int length = pieDatas.size() - 1;
			for (int j = 0; j < length; j++) {
				if (pieDatas.get(j).percent >= pieDatas.get(j+1).percent) {
					continue;
				}else {
					PieData pingData = pieDatas.get(j);
					PieData xiaData = pieDatas.get(j+1);
					pieDatas.set(j, xiaData);
					pieDatas.set(j+1,pingData);

				}
			}
		}
	}
	/**
	 * Result of one getPP call: the RoadType of the step and its distance.
	 */
	private static class PP {

		public int type;
		public double distance;
	}

}
