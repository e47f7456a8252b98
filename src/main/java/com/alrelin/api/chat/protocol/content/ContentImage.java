package com.alrelin.api.chat.protocol.content;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片消息
 * 
 */
public class ContentImage extends ContentBase {
	private String image; // 本地路径,上传后为图片的http url
	public int width;
	public int height;

	public ContentImage(){
		setMtype(TYPE_IMAGE);
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	@Override
	protected void fromExtJson(JSONObject jo) {
		image = jo.optString("image");
		width = jo.optInt("width");
		height = jo.optInt("height");
	}

	@Override
	protected void toExtJson(JSONObject jo) throws JSONException {
		jo.put("image", image);
		jo.put("width", width);
		jo.put("height", height);
	}

}
