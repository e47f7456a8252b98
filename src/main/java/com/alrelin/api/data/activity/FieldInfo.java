/*
 * Describes one form field read from JSON and accepts two spellings of the name key.
 */
package com.alrelin.api.data.activity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class FieldInfo implements Serializable{
	private static final long serialVersionUID = -8825424086330709782L;

	public FieldInfo(JSONObject json) throws JSONException {
		// "field_name" wins when both keys exist; when neither exists, fieldName stays null.
		if (json.has("field_name"))
			this.fieldName = json.optString("field_name");
		else if (json.has("fieldName"))
			this.fieldName = json.optString("fieldName");
		// optString yields "" for a missing defaultValue, whereas option is assigned only when
		// present and otherwise stays null.
		this.defaultValue = json.optString("defaultValue");
		if (json.has("option"))
			this.option = json.optString("option");
		this.fieldType = json.optInt("fieldType");
		this.isReserved = json.optInt("isReserved");
	}

	public String fieldName;
	public String defaultValue;
	public String option;
	public int fieldType;
	/*0长期有效的问题（固定添加到了报名人管理更多哪里）  1不是固定问题（只是显示在报名页面上）*/
	public int isReserved;
}
