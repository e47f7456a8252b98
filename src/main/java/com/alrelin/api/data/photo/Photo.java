/*
 * Plain data holder for one photo record: its owner, storage path, like, comment and view
 * counters, and creation time.
 */
package com.alrelin.api.data.photo;

public class Photo{
	
	public long photoID;
	public long userID;
	public String path;
	public int likeCount;
	public int commentCount;
	public int lookCount;
	public long createTime;
	
	public Photo(){
		
	}

}
