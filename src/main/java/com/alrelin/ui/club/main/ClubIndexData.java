/*
 * Bundles the club's group-chat info and rank summary so the home page can cache and restore both
 * under one key.
 */
package com.alrelin.ui.club.main;

import com.alrelin.api.data.club.ClubGroupInfo;
import com.alrelin.api.data.club.ClubRankUpInfo;

/**
 * 俱乐部的首页订阅组信息 总体数据类
 */
public class ClubIndexData {
    public ClubGroupInfo group;
    public ClubRankUpInfo rank;
}
