package com.alrelin.base.mvp;

import android.os.Bundle;

/**
 * Presenter of an MvpActivity. The activity attaches its view before onCreate and detaches it
 * after onDestroy; between the two getView returns it.
 */
public abstract class MvpPresenter<V extends MvpView> {

    private V view;

    void attachView(V view) {
        this.view = view;
    }

    void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttach() {
        return view != null;
    }

    protected void onCreate(Bundle savedState) {
    }

    protected void onSaveInstanceState(Bundle outState) {
    }

    protected void onDestroy() {
    }
}
