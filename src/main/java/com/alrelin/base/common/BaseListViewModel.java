/*
 * Immutable state for a list screen: a loading flag, an error that may be null and the loaded
 * items, each set once by the constructor.
 */
package com.alrelin.base.common;

import java.util.List;

/**
 * @param <T> the content type
 */
public class BaseListViewModel<T> {

    public final boolean loading;

    public final Throwable throwable;

    public final List<T> content;

    public BaseListViewModel(boolean loading, Throwable throwable, List<T> content) {
        this.loading = loading;
        this.throwable = throwable;
        this.content = content;
    }
}
