/*
 * Holds one contact's name and a list of phone numbers that starts empty.
 */
package com.alrelin.api.data.common;

import java.util.ArrayList;

public class ContactData {
	public String name;
	public ArrayList<String> phones = new ArrayList<String>();
}
