/*
 * Maps activity gender requirements to integer codes: 0 any, 1 female, 2 male.
 */
package com.alrelin.api.data.constants;

/**
 * 
 * @类名： ActivityGenderMode.java
 * @描述： 活动性别要求
 */
public enum ActivityGenderMode {
	All(0), Female(1), Male(2);
	private int value;

	private ActivityGenderMode(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
