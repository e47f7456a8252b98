/*
 * Method annotation naming the Transformer subclass that ApiConverterFactory instantiates to
 * convert that method's response body.
 */
package com.alrelin.base.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * define transform operation
 */

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Convert {

    Class<? extends Transformer> value();
}
