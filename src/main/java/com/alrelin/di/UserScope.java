package com.alrelin.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 类描述：用户范围的作用域注解
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface UserScope {
}
