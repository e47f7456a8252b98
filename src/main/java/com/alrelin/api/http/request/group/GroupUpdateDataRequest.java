/*
 * Posts edited group details. Unlike the other group requests, the session key travels in the POST
 * body, not the URL. Photos build up as a semicolon-separated string through addPhotos, can be
 * reset with clearPhotos, or can be replaced whole with setPhotos. parseResponse sets no data.
 */
package com.alrelin.api.http.request.group;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupUpdateDataRequest extends AsyncHttpRequest {

	private long groupID;
    private String title;                //	 string	群名称
    private String synopsis;
    private int groupClass;
    /**
     * Starts as "" so addPhotos can test its length to decide whether a separator is needed.
     */
    private String photos = "";          //	以分号分隔的图片列表
    /**
     * No setter exists for type, so every request sends "1".
     */
    private int type = 1;                //	int	状态

	@Override
	public String getRequestURL() {
		return String.format(Locale.getDefault(),  "%s/group/info/update", HOST);
	}

	@Override
	public String getApiVersion() {
		return "14";
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
	}

	@Override
	public void setRequestPostValue(Map<String, String> value) {
		// The key is read from the session at the moment the form is built.
		value.put("_key", WJSession.sharedWJSession().getKey());
		value.put("group_id", String.valueOf(groupID));
		value.put("title", title);
		value.put("synopsis", synopsis);
		value.put("group_class", String.valueOf(groupClass));
		value.put("photos", photos);
		value.put("type", String.valueOf(type));
	}

	public void setGroupID(long groupID) {
		this.groupID = groupID;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSynopsis(String synopsis) {
		this.synopsis = synopsis;
	}

	public void setGroupClass(int groupClass) {
		this.groupClass = groupClass;
	}

	public void setPhotos(String photos) {
		this.photos = photos;
	}
	
	public void addPhotos(String photo) {
		// Null, empty and the literal text "null" (in any case) are skipped, so they never add an
		// empty slot.
		if(photo == null || photo.length() == 0 || photo.equalsIgnoreCase("null")){
			
		} else {
			if(this.photos.length() == 0){
				this.photos = photo;
			} else {
				// Example: adding "a.jpg" and then "b.jpg" gives "a.jpg;b.jpg".
				this.photos = String.format("%s;%s", this.photos, photo);
			}
		}
	}
	
	public void clearPhotos(){
		this.photos = "";
	}

}
