/*
 * Empty marker interface that bounds the view type of MVP activities and presenters.
 */
package com.alrelin.base.mvp;

public interface MvpView {
}
