/*
 * Source-retained marker annotation with no members, dropped at compile time.
 */
package com.alrelin.widget.calendar.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DayOfMonth {
}
