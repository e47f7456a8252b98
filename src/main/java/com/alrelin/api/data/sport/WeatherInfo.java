/*
 * Serializable holder of per-city weather values and their update time.
 */
package com.alrelin.api.data.sport;

import java.io.Serializable;

public class WeatherInfo implements Serializable {

	public String city;
	public int pm25;
	public int cond;
	public int tmp;
	public long updateTime;
}
