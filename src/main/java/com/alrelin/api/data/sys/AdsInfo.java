/*
 * Splash advertisement settings with value equality and a local cache path for the ad image.
 */
package com.alrelin.api.data.sys;

import com.alrelin.api.utils.FileUtils;
import com.alrelin.widget.image.library.Md5NameGenerator;

/**
 *  字段	类型	含义
 *  image	string	活动图片地址
 *  stayTime	int	闪屏最小停留时间，单位秒
 *  endTime	long	当前时间小于endTime时展示活动，否则仅展示常规闪屏
 *  url	string	点击后跳转的url
 *  jump	int	1展示“跳过”按钮，0不显示
 *  click	int	1可以点击跳转，0不可点击
 */

public class AdsInfo {
	public String image;
	public int stayTime;//闪屏最小停留时长,秒为单位
	public long endTime;//广告结束时间，当前时间小于endTime展示活动,否则仅展示常规闪屏
	public String url;
	public int jump;//1展示'跳过'按钮，0不展示
	public int click;//1可点击，0不可点击

	/**
	 * Equality and hashCode use the same six fields, so ads that are equal also share a hash.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		AdsInfo adsInfo = (AdsInfo) o;

		if (stayTime != adsInfo.stayTime) return false;
		if (endTime != adsInfo.endTime) return false;
		if (jump != adsInfo.jump) return false;
		if (click != adsInfo.click) return false;
		if (!image.equals(adsInfo.image)) return false;
		return url != null ? url.equals(adsInfo.url) : adsInfo.url == null;

	}

	@Override
	public int hashCode() {
		int result = image.hashCode();
		result = 31 * result + stayTime;
		// Folds the 64-bit endTime into an int by XOR of its high and low halves, as Long.hashCode
		// does.
		result = 31 * result + (int) (endTime ^ (endTime >>> 32));
		result = 31 * result + (url != null ? url.hashCode() : 0);
		result = 31 * result + jump;
		result = 31 * result + click;
		return result;
	}


	/**
	 * The file name is generated from the image URL by Md5NameGenerator and appended to
	 * FileUtils.getTempPath().
	 */
	public String getImageLocalPath(){
		return FileUtils.getTempPath() + new Md5NameGenerator().generate(image);
	}
}
