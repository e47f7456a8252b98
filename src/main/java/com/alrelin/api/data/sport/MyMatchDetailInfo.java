/*
 * Empty class that carries no fields or methods yet.
 */
package com.alrelin.api.data.sport;

public class MyMatchDetailInfo {

}
