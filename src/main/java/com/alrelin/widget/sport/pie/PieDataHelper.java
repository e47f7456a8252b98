/*
 * Turns the caller's slices into drawing order, with a 3.6-degree blank gap after each, and
 * assigns every slice its angles.
 */
package com.alrelin.widget.sport.pie;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PieDataHelper {

	public static final float blankPercent = 0.01f;
	public static final float blankAngel = 3.6f;


	public static List<PieData> process(List<PieData> datas,int pieBgColor) {

		if (datas == null || datas.size() == 0) {
			return Collections.emptyList();
		}

		//升序排序
		Collections.sort(datas, new Comparator<PieData>() {
			@Override
			public int compare(PieData o1, PieData o2) {
				return Float.compare(o1.percent,o2.percent);
			}
		});

		// After the ascending sort the two smallest swap, e.g. 0.05, 0.15, 0.80 becomes 0.15,
		// 0.05, 0.80.
		if(datas.size() >= 2){
			PieData pieData = datas.get(0);
			datas.set(0,datas.get(1));
			datas.set(1,pieData);
		}

		//构建扇形绘制数据信息,填充占位的空白数据
		List<PieData> newData = new ArrayList<>(datas.size() * 2);

		float tempTotal = 360 - datas.size() * blankAngel;//预留出的绘制角度

		for (PieData data : datas) {
			newData.add(data);

			PieData newPieData = new PieData();
			newPieData.type = 1;
			newPieData.color = pieBgColor;
			newPieData.percent = blankPercent;
			newData.add(newPieData);
		}
		// With three slices the data share 349.2 degrees; the first slice then ends at 358.2, so
		// its gap is centred on 0 degrees.
		float lastStart = 360 - tempTotal * datas.get(0).percent - 1.8f;
		for(PieData data:newData){
			data.calculateAngel(lastStart,tempTotal,blankAngel);
			lastStart = data.getEndAngel();
		}

		return newData;
	}
}
