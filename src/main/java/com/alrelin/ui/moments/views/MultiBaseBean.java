/*
 * Holds the fields common to every moment as returned by the server, filled through Gson with the
 * JSON key "content" mapped to contentType. Being Serializable, it can only be serialized if each
 * nested type it holds is too.
 */
package com.alrelin.ui.moments.views;

import com.google.gson.annotations.SerializedName;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.moments.CommentInfo;
import com.alrelin.api.data.moments.ContentTypeInfo;
import com.alrelin.api.data.sys.WJUserBaseInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 服务端返回的动态资讯的基类（通用于每条动态），包括动态共有字段
 */
public class MultiBaseBean implements Serializable{
	public @SerializedName("content")
	ContentTypeInfo contentType; // 动态的详细内容

	public WJUserBaseInfo user;
	public int isFollowing;
	public int isLike;
	public long createTime;
	public int dynamicID;
	public int commentCount;
	public int likeCount;
	public List<WJUserBaseInfo> likeUsers;
	public List<CommentInfo> comments;
	public int commentType;
	public int transferDynamicID;    //若是分享动态，则指向被分享的动态ID
	public int transferCount;		//转发数
	public ClubInfo club;
	public String titlePage;
	public boolean showTimeTag; // 是否显示在动态时间线的左边的时间Tag
	public int canDeleteDynamic; // 用来标示是否能删除动态

	/**
	 * Has no SerializedName, so Gson maps it under its field name like the other fields.
	 */
	public CommentInfo mInputCommentInfo;
}
