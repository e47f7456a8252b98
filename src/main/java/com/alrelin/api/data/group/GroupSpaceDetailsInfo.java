/*
 * Gson-mapped details of a group space: the group, two member lists, a count of other members, and
 * the current user's role and card name. The accessors fall back to "", 0 or an empty group when
 * group is null.
 */
package com.alrelin.api.data.group;

import com.google.gson.annotations.SerializedName;
import com.alrelin.api.data.activity.UserInfo;

import java.io.Serializable;
import java.util.List;

public class GroupSpaceDetailsInfo implements Serializable  {

    private static final long serialVersionUID = -2914390544822239428L;

    public WJGroupInfo group;
	/**
	 * The JSON key "members" fills this list; the other fields map by their own names.
	 */
	@SerializedName("members")
	public List<UserInfo> groupMembers;
	public List<UserInfo> otherMembers;
	public int otherMembersCount;
	public int myRole;
	public String myCardName;

	/**
	 * Returns "" when group is absent.
	 */
	public String getGroupName() {
		return group != null ? group.title : "";
	}

	/**
	 * Returns 0 when group is absent.
	 */
	public long getGroupId() {
		return group != null ? group.gid : 0;
	}

	/**
	 * Returns the same value as getMyRole.
	 */
	public int getRole() {
		return myRole;
	}

	/**
	 * Returns 0 when group is absent.
	 */
	public int getGroupType() {
		return group != null ? group.groupType : 0;
	}

	/**
	 * When group is null, each call builds a new empty WJGroupInfo that is not stored, so changes
	 * to it are lost.
	 */
	public WJGroupInfo getGroup() {
		return group != null ? group : new WJGroupInfo();
	}

	public int getMyRole() {
		return this.myRole;
	}

}
