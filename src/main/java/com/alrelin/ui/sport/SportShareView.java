/*
 * Marker view contract for the sport share screen, adding nothing to MvpView.
 */
package com.alrelin.ui.sport;

import com.alrelin.base.mvp.MvpView;

public interface SportShareView extends MvpView {
}
