/*
 * Holds one pie slice, either a data slice or a blank gap, with its colour, share, label texts and
 * the angles it is drawn at.
 */
package com.alrelin.widget.sport.pie;

public class PieData<T> {
	public int type;//0 数据  1预留空白
	public int color;
	public float percent;
	public String bigText,smallText;
	public PieTextView textView;
	public T data;

	private float startAngel;//开始角度
	private float endAngel;//结束角度,超过360度时减去360度
	private float sweepAngle;//绘制角度,需要绘制的扇形角度大小

	public float getStartAngel() {
		return startAngel;
	}

	public float getEndAngel() {
		return endAngel;
	}

	public float getSweepAngle() {
		return sweepAngle;
	}

	/**
	 * 计算扇形的开始、绘制和结束角度
	 * @param lastStart 开始角度(上个扇形的结束角度)
	 * @param total 数据扇形可分配的总角度
	 * @param sweepAngle 空白扇形的绘制角度
	 */
	public void calculateAngel(float lastStart, float total, float sweepAngle) {
		this.startAngel = lastStart;
		if (type == 0) {
			// E.g. a percent of 0.25 of a total of 349.2 gives a sweep of 87.3 degrees.
			this.sweepAngle = percent * total;
		} else {
			this.sweepAngle = sweepAngle;
		}

		this.endAngel = startAngel + this.sweepAngle;
		// Only the end wraps: a start of 300 with a sweep of 90 ends at 30, and that becomes the
		// next slice's start.
		if (this.endAngel > 360) {
			this.endAngel -= 360;
		}
	}

	@Override
	public String toString() {
		return "PieData{" +
				"type=" + type +
				", color=" + color +
				", percent=" + percent +
				", startAngel=" + startAngel +
				", endAngel=" + endAngel +
				", sweepAngle=" + sweepAngle +
				'}';
	}
}
