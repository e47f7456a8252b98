/*
 * Marker view with no methods; the edit screen implements it for its presenter.
 */
package com.alrelin.ui.sport.online_match;

import com.alrelin.base.mvp.MvpView;

public interface OnlineMatchEditView extends MvpView {
}
