/*
 * Empty class that carries no fields or methods yet.
 */
package com.alrelin.api.data.club;

public class OathMotionRecordsInfo {
}
