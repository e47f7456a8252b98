package com.alrelin.api.data.sys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A city, or a province with its cities in childs. The JSON keys are the field names, so Gson and
 * the JSON constructor read the same data.
 */
public class CityInfo implements Serializable {

	private int id;
	private String name;
	private List<CityInfo> childs = new ArrayList<CityInfo>();
	/** 当前选中的城市 */
	public boolean selected;

	public CityInfo() {
	}

	public CityInfo(JSONObject json) {
		id = json.optInt("id");
		name = json.optString("name");
		JSONArray array = json.optJSONArray("childs");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				childs.add(new CityInfo(array.optJSONObject(i)));
			}
		}
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<CityInfo> getChilds() {
		return childs;
	}
}
