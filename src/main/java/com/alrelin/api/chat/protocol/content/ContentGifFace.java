/*
 * Models a custom emoticon message: a text field at top level plus a nested "emotion" object
 * carrying thumbnail, image url, package details, gif and local paths. fromExtJson and toExtJson
 * read and write that nested object, and the getters and setters expose the fields.
 */
package com.alrelin.api.chat.protocol.content;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义表情
 * 
 */
public class ContentGifFace extends ContentBase {

	/**
	 * Marks the message as TYPE_TEXT, not TYPE_GIFFACE; fromJson then replaces mtype with whatever
	 * the payload carries.
	 */
	public ContentGifFace() {
		setMtype(TYPE_TEXT);
	}

	private String text; // 文字
	private String thumb; // 缩略图
	private String url; // 原图
	// 扩展
	private String package_id;
	private String package_name;
	private String package_icon;
	private String gif;
	private String gif_path;
	private String thumb_path;
	private String name;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
	public String getGif(){
		return gif;
	}

	@Override
	protected void fromExtJson(JSONObject jo) {
		text = jo.optString("text");

		// When emotion is absent or JSON null, every emotion field keeps its previous value, which
		// is null on a fresh instance.
		if (!jo.isNull("emotion")) {
			JSONObject emo = jo.optJSONObject("emotion");

			thumb = emo.optString("thumb");
			// The url is stored under a key equal to the message text, so text must be read first;
			// for text "[smile]" the url comes from emotion["[smile]"].
			url = emo.optString(text);
			package_id = emo.optString("package_id");
			package_name = emo.optString("package_name");
			package_icon = emo.optString("package_icon");
			gif = emo.optString("gif");
			gif_path = emo.optString("gif_path");
			thumb_path = emo.optString("thumb_path");
			name = emo.optString("name");
		}

	}

	@Override
	protected void toExtJson(JSONObject jo) throws JSONException {

		jo.put("text", text);

		JSONObject emo = new JSONObject();
		emo.put("thumb", thumb);
		// Mirrors the read side: url is written under the text value as its key, so a reader finds
		// it only by using the same text.
		emo.put(text, url);
		emo.put("package_id", package_id);
		emo.put("package_name", package_name);
		emo.put("package_icon", package_icon);
		emo.put("gif", gif);
		emo.put("gif_path", gif_path);
		emo.put("thumb_path", thumb_path);
		emo.put("name", name);

		jo.put("emotion", emo);

	}

	public void setPackage_id(String package_id) {
		this.package_id = package_id;
	}

	public void setPackage_name(String package_name) {
		this.package_name = package_name;
	}

	public void setPackage_icon(String package_icon) {
		this.package_icon = package_icon;
	}

	public void setGif(String gif) {
		this.gif = gif;
	}

	public void setGif_path(String gif_path) {
		this.gif_path = gif_path;
	}

	public void setThumb_path(String thumb_path) {
		this.thumb_path = thumb_path;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPackage_id() {
		return package_id;
	}

	public String getPackage_name() {
		return package_name;
	}

	public String getPackage_icon() {
		return package_icon;
	}

	public String getGif_path() {
		return gif_path;
	}

	public String getThumb_path() {
		return thumb_path;
	}

	public String getName() {
		return name;
	}

}
