/*
 * Describes a watermark template with its lock rule and a list of detail items. lockMark checks a
 * sport record against that rule, and isSportMark scans the items for one that shows sport text.
 * equals and hashCode depend on id alone.
 */
package com.alrelin.api.data.watermark;

import com.alrelin.api.data.sport.RecordInfo;

import java.io.Serializable;
import java.util.List;

public class WaterMark implements Serializable{
	public int id;
	public String url;
	public String thumbnails;
	public int lock;//0不锁定,1锁定
	public String name;
	public int sportType;
	public int distance;
	public List<WaterMarkDetail> contents;

	/**
	 * Locked only when lock is 1 and one of these holds: there is no record, the record's sport
	 * type differs, or the record's distance is short. For example, distance 5000 against a
	 * same-sport record of 3000 stays locked, but a record of 5000 unlocks it.
	 */
	public boolean lockMark(RecordInfo record) {
		if (lock != 1) {
			return false;
		}

		if (record == null) {
			return true;
		}

		if (record.sportType != sportType) {
			return true;
		}
		return distance > record.distance ? true : false;
	}

	public boolean isSportMark() {
		if (contents == null || contents.size() == 0) {
			return false;
		}	
		// Only a TYPE_TEXT item qualifies here, because the origin codes overlap between types.
		for (WaterMarkDetail detail : contents) {
			if (detail.type == WaterMarkDetail.TYPE_TEXT
					&& detail.origin == WaterMarkDetail.ORIGIN_TEXT_SPORT) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		if (!(obj instanceof WaterMark)) {
			return false;
		}

		return this.id == ((WaterMark) obj).id;
	}

	@Override
	public int hashCode() {
		return this.id * 31;
	}

	@Override
	public String toString() {
		return "WaterMark{" +
				"id=" + id +
				", url='" + url + '\'' +
				", thumbnails='" + thumbnails + '\'' +
				", lock=" + lock +
				", name='" + name + '\'' +
				", sportType=" + sportType +
				", distance=" + distance +
				", contents=" + contents +
				'}';
	}
}
