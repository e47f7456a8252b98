/*
 * Gson-mapped photo detail payload that adds two things to the fields inherited from
 * PopupMoreInfo: the photo with its uploader, read from "photoInfo", and the users who liked it,
 * read from "likeUsers".
 */
package com.alrelin.api.data.photo;

import com.google.gson.annotations.SerializedName;
import com.alrelin.api.data.moments.PraiseInfo;
import com.alrelin.api.data.widget.PopupMoreInfo;

import java.util.List;

public class PhotoDetailInfo extends PopupMoreInfo{

	@SerializedName("photoInfo")
	public PhotoInfo mPhotoInfo;
	
	@SerializedName("likeUsers")
	public List<PraiseInfo> mPraiseInfos;
	
}
