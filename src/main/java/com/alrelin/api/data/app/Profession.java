/*
 * Plain holder that pairs a numeric profession id with its display name.
 */
package com.alrelin.api.data.app;

public class Profession {

	public int id;
	public String name;

	public Profession(int id, String name) {
		this.id = id;
		this.name = name;
	}
}
