/*
 * Chart sample holding data-space values ox and oy, plus the pixel x and y that AVHelper fills in;
 * isMax flags a peak.
 */
package com.alrelin.ui.sport.record;

import java.io.Serializable;

public class APoint implements Serializable {

	// 在显示坐标系中坐标
	public int x;
	public int y;
	
	// 在数据坐标系中坐标
	public double ox;
	public double oy;
	
	public boolean isMax;
	
	public APoint(double ox, double oy) {
		this.ox = ox;
		this.oy = oy;
	}
	
	public void setXY(int x, int y) {
		this.x = x;
		this.y = y;
	}
	
	public APoint() {}
}
