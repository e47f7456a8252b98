/*
 * Plain data holder for sport push messages; rangeDate starts as an empty string while the other
 * strings start null.
 */
package com.alrelin.api.chat.protocol.sport;

public class BaseSportMessage {
	public int id;
	public int mtype;
	public int sportType;
	public int clubID;
	public int dateType;
	public String rangeDate = "";
	public String detail;
	public String title;
}
