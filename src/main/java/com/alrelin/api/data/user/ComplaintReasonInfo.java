/*
 * Holds one complaint reason's ID and name, plus a UI selection flag.
 */
package com.alrelin.api.data.user;

public class ComplaintReasonInfo {

	//原因ID
	public long compTypeID;
	//原因名称
	public String compTypeName;

	//UI判断
	public boolean selected = false;
}
