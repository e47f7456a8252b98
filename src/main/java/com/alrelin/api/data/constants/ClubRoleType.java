package com.alrelin.api.data.constants;

/**
 * 
 * @类名： ClubRoleType.java
 * @描述： 俱乐部角色类型
 */
public class ClubRoleType {
	/**
	 * Role codes; 2 and above are master, vice master and manager.
	 */
	public static int TYPE_NO_MENMBER = 0; // 非会员 客人
	public static int TYPE_MENMBER = 1; // 普通会员
	
	public static int TYPE_MASTER = 2; // 会长
	public static int TYPE_VP= 3; // 副会长
	public static int TYPE_MANAGER=4; // 管理员

}
