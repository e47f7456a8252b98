/*
 * One row of a group member list: either a real member parsed from JSON, or a letter header row
 * built from plain text, told apart by isLetter.
 */
package com.alrelin.api.data.group;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupMembersInfo {

	//格式标签
	public boolean isLetter = false;
	
	//userID
	public long userID;
	
	//昵称
	public String nick;
	
	//头像
	public String avatar;
	
	//角色
	public int role;
	
	//角色名
	public String roleName;
	
	
	//构造函数
	public GroupMembersInfo(String text){
		
		// A header row keeps its label in nick; userID and role stay 0, and avatar and roleName
		// stay null.
		this.nick = text;
		
		//格式标签
		this.isLetter = true;
		
	}
	
	
	/**
	 * isLetter keeps its false initializer here; missing keys give 0 or "".
	 */
	public GroupMembersInfo(JSONObject jsonObject) throws JSONException {
		
		this.userID = jsonObject.optLong("userID",0);
		
		this.nick = jsonObject.optString("nick", "");
		
		this.avatar = jsonObject.optString("avatar", "");
		
		this.role = jsonObject.optInt("role",0);
		
		this.roleName = jsonObject.optString("roleName","");
	}
	
	
}
