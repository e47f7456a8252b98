/*
 * Marker view type for the presenter; declares nothing beyond MvpView.
 */
package com.alrelin.ui.act.insurance;

import com.alrelin.base.mvp.MvpView;

public interface ActInsuranceView extends MvpView {
}
