/*
 * Plain data holder: an int show flag and a list of result strings.
 */
package com.alrelin.api.data.sys;

import java.util.List;

/**
 * 
 * 易经
 *
 */
public class DatebaoInfo{

	public int show;
	public List<String> results;
}
