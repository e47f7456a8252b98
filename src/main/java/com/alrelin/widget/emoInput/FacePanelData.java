/*
 * Singleton list of face panel groups, each element one FaceItem array. Construction adds the
 * built-in emoji group from FaceManager's tags and then the group parsed from the lookupfrog.json
 * asset. addFaceListData appends groups read from package JSON files, and removeDyanFaceListData
 * trims back to the first two groups. Both readers join lines without separators and share
 * parserJson.
 */
package com.alrelin.widget.emoInput;

import com.alrelin.ui.WJApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Singleton pattern
 *
 */
public class FacePanelData extends ArrayList<FaceItem[]> {
	private static final long serialVersionUID = 1L;
	private static FacePanelData facePanelData;

	public static FacePanelData getInstance() {
		if (facePanelData == null) {
			facePanelData = new FacePanelData();
		}

		return facePanelData;
	}

	private FacePanelData() {

		initDefault();
		initLookupfrog();

	}

	private void initDefault() {
		List<String> tags = FaceManager.getInstance().getTags();
		// A null tag list still yields an empty array, so the emoji group always occupies index 0.
		int tagSize = (tags == null ? 0 : tags.size());
		FaceItem[] faceItems = new FaceItem[tagSize];
		for (int i = 0; i < tagSize; i++) {
			faceItems[i] = new FaceItem();
			faceItems[i].faceType = FaceItem.FACE_TYPE.TYPE_EMOJI;
			String tagStr = tags.get(i);
			faceItems[i].resId = FaceManager.getInstance().tagToResId(tagStr);
			faceItems[i].text = tagStr;
		}

		add(faceItems);
	}

	private void initLookupfrog() {
		try {
			InputStream inputStream = WJApplication.getAppContext()
					.getResources().getAssets().open("lookupfrog.json");
			String jsonText = "";
			BufferedReader in = new BufferedReader(new InputStreamReader(
					inputStream));
			String thisLine;
			while ((thisLine = in.readLine()) != null) {
				jsonText += thisLine;
			}

			inputStream.close();

			FaceItem[] faceItem = parserJson(jsonText);
			// When parsing fails before the array is created, the asset group is skipped, leaving
			// only the emoji group.
			if (faceItem == null)
				return;
			add(faceItem);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	public void removeDyanFaceListData() {
		// Keeps indices 0 and 1, the groups added at construction, and drops every appended
		// package group.
		while (size() > 2) {
			remove(size() - 1);
		}
	}

	public String addFaceListData(String dstFilePath) {
		// Returns "" when the file cannot be read and null when the JSON lacks package_icon or
		// does not parse; otherwise it returns the package icon value.
		String result = "";
		try {
			File file = new File(dstFilePath);
			InputStream inputStream = new FileInputStream(file);

			String jsonText = "";
			BufferedReader in = new BufferedReader(new InputStreamReader(
					inputStream));
			String thisLine;
			while ((thisLine = in.readLine()) != null) {
				jsonText += thisLine;
			}

			inputStream.close();
			
			FaceItem[] faceItem = parserJson(jsonText);
			if (faceItem != null)
				add(faceItem);
			
			result = parserJson_X(jsonText);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		return result;
	}

	private FaceItem[] parserJson(String json_str) {
		FaceItem[] faceItems = null;
		JSONObject json;

		JSONTokener jsonTokener = new JSONTokener(json_str);
		try {
			json = (JSONObject) jsonTokener.nextValue();
			int count = json.getInt("count");
			String pk_id = json.optString("package_id");
			String pk_name = json.optString("package_name");
			String pk_icon = json.optString("package_icon");
			// Sized by count, not by the emotions array: with count 5 and 3 emotions, slots 3 and
			// 4 stay null, and emotions beyond count are ignored.
			faceItems = new FaceItem[count];

			// A failure from here on returns the array already allocated, with any unfilled slots
			// null.
			JSONArray jsonArray = json.getJSONArray("emotions");

			for (int i = 0; i < jsonArray.length() && i < count; i++) {

				faceItems[i] = new FaceItem();
				JSONObject faceJson = jsonArray.getJSONObject(i);
				faceItems[i].faceType = FaceItem.FACE_TYPE.TYPE_GIF;
				faceItems[i].face_name = faceJson.optString("name");
				faceItems[i].thumburl = faceJson.optString("thumb");
				faceItems[i].face_url = faceJson.optString("gif");
				faceItems[i].package_id = pk_id;
				faceItems[i].package_name = pk_name;
				faceItems[i].package_icon = pk_icon;
				faceItems[i].gif = faceJson.optString("gif");
				
				// gif_path and thumb_path stay null when absent, unlike the optString fields,
				// which become "".
				if (faceJson.has("gif_path")) {
					faceItems[i].gif_path = faceJson.optString("gif_path");
				}
				if (faceJson.has("thumb_path")) {
					faceItems[i].thumb_path = faceJson.optString("thumb_path");
				}

				faceItems[i].name = faceJson.optString("name");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return faceItems;
	}

	private String parserJson_X(String json_str) {
		JSONObject json;

		JSONTokener jsonTokener = new JSONTokener(json_str);
		String path = null;

		try {
			json = (JSONObject) jsonTokener.nextValue();
			path = json.getString("package_icon");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return path;
	}
}
