/*
 * Immutable state for a paged screen, holding the loading flag, an error and a paged
 * HttpPageResult whose data is a list.
 */
package com.alrelin.base.common;

import com.alrelin.base.http.HttpPageResult;

import java.util.List;

public class BasePageViewModel<T> {

    public final boolean loading;
    public final Throwable throwable;
    public final HttpPageResult<List<T>> content;

    public BasePageViewModel(boolean loading, Throwable throwable, HttpPageResult<List<T>> content) {
        this.loading = loading;
        this.throwable = throwable;
        this.content = content;
    }

    /**
     * Null content, null data and a list of size zero all count as empty, so callers need no null
     * checks of their own.
     */
    public boolean isEmpty() {
        return content == null || content.data == null || content.data.size() == 0;
    }
}
