/*
 * Callback contract for loading refund applications: one overload delivers the loaded list, the
 * other the failure.
 */
package com.alrelin.ui.pay;

import com.alrelin.api.data.pay.RefundApplyInfo;
import com.alrelin.base.mvp.MvpView;

import java.util.List;

public interface RefundCheckView extends MvpView {

    void onLoadRefundList(List<RefundApplyInfo> information);

    void onLoadRefundList(Throwable e);
}
