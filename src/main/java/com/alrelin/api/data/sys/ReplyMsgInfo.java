/*
 * Message entry whose JSON content string is parsed into display fields when it is set. setContent
 * keeps the raw text, and parseContent fills only the fields that belong to the message's
 * infoType. Types 9 and 10 format timeStr from createTime, so createTime must be set before
 * setContent.
 */
package com.alrelin.api.data.sys;

import com.alrelin.api.data.activity.ActivityDetailInfo;
import com.alrelin.api.data.album.PhotoInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReplyMsgInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String content;
	public PhotoInfo photoInfo;
	public int status = 0;
	public String url;
	
	//解析content的

	public	int infoType;
	public	long infoId;
	public	int albumID;
	public	int clubID;

	public  String timeStr;

	public String albumTitle;
	public String clubTitle;

	public String infoIntro;
	public String subTitle;
	public String subContent1;
	public String subContent2;
	
	public String title;
	
	public String nofityContent;
	
	public String txResultContent;
	public String txResultStr;
	public JSONArray txContArr;
	
	public String clickType;
	
	public int titleColor;
	
	public ActivityDetailInfo actDetailInfo;
	
	public long createTime;
	
	public String detail;
	public String image;
	

	
	/**
	 * Calling this again does not clear fields set by an earlier call, so only the fields of the
	 * new infoType are refreshed.
	 */
	public void setContent(String content) {
		this.content = content;

		parseContent(content);
	}

	public String getContent() {
		return content;
	}
	
	/**
	 * Empty or null content changes nothing. Malformed JSON is swallowed, and fields assigned
	 * before the failure keep their new values.
	 */
	private void parseContent(String content) {
		
		KLog.d("result-----"+content);
		
		if (StringUtils.notEmpty(content)) {
			try {
				JSONObject jsonObj = new JSONObject(content);
				infoType = jsonObj.optInt("infoType");
				infoIntro = jsonObj.optString("infoIntro");
				
				JSONObject infoJson = jsonObj.optJSONObject("info");
				
				// Without an "info" object only infoType and infoIntro are updated.
				if (infoJson != null) {
					title = infoJson.optString("title");
				} else {
					return;
				}
				
				switch (infoType) {
				case 1:
					nofityContent = infoJson.optString("content");
					break;
				case 2:
				case 8:
					subTitle =  infoJson.optString("subTitle");
					subContent1 =  infoJson.optString("subContent1");
					subContent2 =  infoJson.optString("subContent2");
					// When a "click" object exists, its "id" overwrites this infoId.
					infoId = infoJson.optLong("infoId");
					JSONObject clickJson = infoJson.optJSONObject("click");
					if (clickJson != null) {
						clickType = clickJson.optString("type");
						url = clickJson.optString("url");
						infoId = clickJson.optLong("id");
					}

					break;
				case 3:
					JSONObject photoJson = infoJson.optJSONObject("photo");
					if (photoJson != null) {
						photoInfo = new PhotoInfo();
						photoInfo.albumTitle = photoJson.optString("albumTitle");
						photoInfo.photoID = photoJson.optLong("photoID");
						photoInfo.path = photoJson.optString("path");
						clubTitle = photoJson.optString("clubTitle");
						
					}
					break;
				case 4:
					 timeStr = infoJson.optString("timeStr");
					 titleColor = infoJson.optInt("titleColor");
					 nofityContent = infoJson.optString("content");
					
					break;
				case 5:
					
					txResultContent = infoJson.optString("content");
					titleColor = infoJson.optInt("titleColor");
					timeStr = infoJson.optString("timeStr");
					txContArr = infoJson.optJSONArray("extContent");
					
					// Joins each extContent entry as key, a space, value and a newline; for
					// example [{"key":"A","value":"1"}] gives "A 1\n". A missing array leaves the
					// result empty.
					StringBuffer string = new StringBuffer();
					
					for(int i=0; txContArr != null && i<txContArr.length(); i++){
						JSONObject ojb = txContArr.optJSONObject(i);

						String key = ojb.optString("key");
						String value = ojb.optString("value");
						string = string.append(key+" "+value+"\n");
					}
					
					txResultStr = string.toString();
					
					KLog.d("---dddd-----"+txResultStr);
					
					break;
				case 6:
					
					albumID = infoJson.optInt("albumID");
					albumTitle = infoJson.optString("albumTitle");
					clubID = infoJson.optInt("clubID");
					clubTitle = infoJson.optString("clubTitle");
					
					JSONObject actDesJson = infoJson.optJSONObject("activity");
					if (actDesJson != null) {
						actDetailInfo = new ActivityDetailInfo(actDesJson, 0);
					}
					
					break;
				case 7:
					clubID = infoJson.optInt("clubID");
					// For this type clubTitle comes from the "title" key.
					clubTitle = infoJson.optString("title");
					break;
				case 9:
					// Re-reads the same "info" object checked above, so it is not null here.
					JSONObject bannerJson = jsonObj.optJSONObject("info");
					title = bannerJson.optString("title");
					// Uses the current createTime; if it was not set yet, the default 0 is
					// formatted.
					timeStr =DateTimeUtils.timeT2(createTime);
					detail = bannerJson.optString("detail");
					image = bannerJson.optString("image");
					url = bannerJson.optString("url");
					break;
				case 10:
					JSONObject bannerJson2 = jsonObj.optJSONObject("info");
					title = bannerJson2.optString("title");
					timeStr =DateTimeUtils.timeT2(createTime);
					detail = bannerJson2.optString("detail");
					image = bannerJson2.optString("image");
					url = bannerJson2.optString("url");
					break;
				default:
					break;
				}

				
			} catch (JSONException e) {
			}
		}
	}
}
