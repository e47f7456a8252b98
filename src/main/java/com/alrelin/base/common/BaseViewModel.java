/*
 * Immutable state for a screen showing one value: a loading flag, an error that may be null and
 * the content, each set once.
 */
package com.alrelin.base.common;

/**
 * @param <T> the content type
 */
public class BaseViewModel<T> {

    public final boolean loading;

    public final Throwable throwable;

    public final T content;

    public BaseViewModel(boolean loading, Throwable throwable, T content) {
        this.loading = loading;
        this.throwable = throwable;
        this.content = content;
    }
}
