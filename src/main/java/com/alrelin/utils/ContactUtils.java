package com.alrelin.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.alrelin.ui.WJApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机通讯录
 */
public class ContactUtils {

	private static final ContactUtils instance = new ContactUtils();

	public static ContactUtils getInstance() {
		return instance;
	}

	/**
	 * The phone's contacts as a JSON array of {"name", "phone"} in name order, phone numbers
	 * without spaces or dashes. "" when the contacts can't be read (e.g. without permission).
	 */
	public String getEncodeContactData() {
		ContentResolver resolver = WJApplication.getAppContext().getContentResolver();
		String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
				ContactsContract.CommonDataKinds.Phone.NUMBER};
		Cursor cursor;
		try {
			cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null,
					ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
		} catch (SecurityException e) {
			return "";
		}
		if (cursor == null) {
			return "";
		}
		JSONArray contacts = new JSONArray();
		try {
			while (cursor.moveToNext()) {
				String phone = cursor.getString(1);
				if (StringUtils.isEmpty(phone)) {
					continue;
				}
				JSONObject contact = new JSONObject();
				contact.put("name", StringUtils.nullToEmpty(cursor.getString(0)));
				contact.put("phone", phone.replace(" ", "").replace("-", ""));
				contacts.put(contact);
			}
		} catch (JSONException e) {
			return "";
		} finally {
			cursor.close();
		}
		return contacts.toString();
	}
}
