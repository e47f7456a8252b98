/*
 * Callback through which a loader hands back either its data or the exception from loading.
 */
package com.alrelin.api.repositories;

public interface LoadDataCallBack<T> {
    void onDataLoad(T t, Exception e);
}
