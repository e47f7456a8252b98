/*
 * Holds the API version as the string "20", not as a number.
 */
package com.alrelin.api.data.constants;

public class ApiVersionMode {
	public static final String API = "20";
}
