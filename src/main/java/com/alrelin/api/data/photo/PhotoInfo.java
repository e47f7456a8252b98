/*
 * Gson-mapped pair of a photo record and the user who uploaded it.
 */
package com.alrelin.api.data.photo;

import com.google.gson.annotations.SerializedName;
import com.alrelin.api.data.activity.UserInfo;

public class PhotoInfo {

	@SerializedName("photo")
	public Photo mPhoto;
	
	@SerializedName("uploadUser")
	public UserInfo mUploadUser;
}
