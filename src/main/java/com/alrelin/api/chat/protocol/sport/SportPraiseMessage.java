/*
 * Adds an image and a user id to the sport message.
 */
package com.alrelin.api.chat.protocol.sport;

public class SportPraiseMessage extends BaseSportMessage{

public String image;
public int userID;
}
