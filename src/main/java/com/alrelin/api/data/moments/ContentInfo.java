/*
 * Holds the content of one moment: text, images, share fields, an optional attached activity,
 * album, article or red packet, and repost data. It has no name overrides, so a name-matching
 * binder such as Gson fills each field from the key with exactly the same name.
 */
package com.alrelin.api.data.moments;

import com.alrelin.api.data.activity.ActBaseInfoInfo;
import com.alrelin.api.data.activity.UserAlbumInfo;
import com.alrelin.api.data.club.ArticleInfo;
import com.alrelin.api.data.sys.WJUserBaseInfo;
import com.alrelin.ui.moments.RedPacketInfo;

import java.io.Serializable;
import java.util.List;

public class ContentInfo implements Serializable {
    public String repostText;
    public int mType;
    public String text;
    //分享图片的封面
    public String shareCover;
    //分享的标题
    public String shareTitle;
    //分享的链接地址--分享活动
    public String shareUrl;
    //分享的介绍
    public String shareContent;

    public List<String> images;
    //活动
    public ActBaseInfoInfo activity;
    //相册
    public UserAlbumInfo album;
    //文章
    public ArticleInfo artical;
    //红包
    public RedPacketInfo redPacket;
    //分享内容
    public String shareText;

    public WJUserBaseInfo repostedUser;

    /**
     * Kept as an int flag, read as given, with no conversion to boolean.
     */
    public int isOriginal;
}
