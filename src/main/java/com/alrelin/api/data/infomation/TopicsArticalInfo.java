package com.alrelin.api.data.infomation;

/**
 * Summary of one information article, including its cover images, counts and title.
 */
public class TopicsArticalInfo {

	public long articalID;			// 资讯ID
	public String img1;				// 封面1
	public String img2;				// 封面2
	public String img3;				// 封面3
	public String articalUrl;		// 文章Url
	public long likeCount;			// 收藏数
	public long cmtCount;			// 评论数
	public String title;			// 标题

	public String[] covers = {img1, img2, img3};
	public int[] tags = {0,0,0,0,0};

}
