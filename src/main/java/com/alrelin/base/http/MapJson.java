/*
 * Method annotation naming the JSON key that ApiConverter extracts, "data" by default; the factory
 * ignores an empty key.
 */
package com.alrelin.base.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * mark the method need to be mapped
 *
 */


@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MapJson {

  String map() default "data";

}
