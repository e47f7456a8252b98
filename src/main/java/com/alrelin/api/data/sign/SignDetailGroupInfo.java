/*
 * Serializable per-group check-in tally of present, absent and other counts, tagged with its
 * check-in's ID.
 */
package com.alrelin.api.data.sign;

import java.io.Serializable;

public class SignDetailGroupInfo implements Serializable {

	public long groupID;
	public String groupName;
	public long signId;
	public int presentCount;
	public int absentCount;
	public int otherCount;
}
