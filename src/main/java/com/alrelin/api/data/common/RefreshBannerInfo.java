/*
 * Carries refresh-banner share data read from JSON, where absent keys default to 0 or empty
 * strings. setUrl replaces the share link only with a non-empty value; otherwise it keeps the old
 * link and marks the banner unsuccessful by setting status to 0.
 */
package com.alrelin.api.data.common;

import com.alrelin.api.http.request.business.OperationsShareStatisticsRequest;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @类名： RefreshBannerInfo.java
 * @描述：刷新图数据
 */
public class RefreshBannerInfo implements Serializable {

	public String title;//分享标题
	public String share;//分享内容
	private static final long serialVersionUID = -3968605720760261747L;
	public int showShareButton;//是否显示分享按钮  1显示 0不显示
	public String imageUrl;//分享图片地址
	public int useWebTitle;//是否使用网页标题 1使用网页标题  0使用分享标题
	
	public String url;//分享链接
	public String link;//跳转链接
	public int status;//刷新图信息状态 0不成功 1成功
	/**
	 * Not read from JSON; stays null until a caller assigns it.
	 */
	public OperationsShareStatisticsRequest.OperationType type;
	public RefreshBannerInfo(JSONObject object) throws JSONException{
		status = object.optInt("status", 0);
		title = object.optString("title", "");
		share = object.optString("share", "");
		showShareButton = object.optInt("showShareButton",0);
		imageUrl = object.optString("imageUrl", "");
		useWebTitle = object.optInt("useWebTitle",0);
		url = object.optString("url", "");
		link = object.optString("link", "");
	}
	
	/**
	 * For example, setUrl("") or setUrl(null) keeps the parsed url but sets status to 0.
	 */
	public void setUrl(String url) {
		if(url!=null&&!url.equals("")){
		this.url = url;
		}else{
		status = 0;
		}
	}

	@Override
	public String toString() {
		// Leaves type out of the output.
		return "RefreshBannerInfo [title=" + title + ", share=" + share
				+ ", showShareButton=" + showShareButton + ", imageUrl="
				+ imageUrl + ", useWebTitle=" + useWebTitle + ", url=" + url
				+ ", link=" + link + ", status=" + status + "]";
	}
	

}
