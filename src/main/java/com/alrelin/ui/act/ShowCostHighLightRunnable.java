/*
 * Builds the cost and online-pay guide overlay on its first run, anchored to the activity's scroll
 * view, and caches it in the activity's highLight field. Each run then sends message 1 to the
 * activity's handler, which shows that overlay, and dismissing the overlay can chain to the
 * offline-pay guide.
 */
package com.alrelin.ui.act;

import com.alrelin.R;
import com.alrelin.widget.hightlight.HighLight;

/**
 * 显示高亮
 */
 class ShowCostHighLightRunnable implements Runnable {
    final ActCostTypeSelectActivity activity;

    ShowCostHighLightRunnable(ActCostTypeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.highLight == null) {
            activity.highLight = new HighLight(activity.context)
                    .anchor(activity.vh.scrollView)
                    .addHighLight(activity.vh.containerItemCost.addBtn, R.layout.it_is_act_cost_set, false, new CostSetPosCallback(this))
                    .addHighLight(activity.vh.rlPayOnline, R.layout.it_is_online_pay, false, new OnlinePayPosCallback(this))
                    .onDismissListener(new HighLightDismissListener(this));
        }
        activity.handler.sendEmptyMessage(1);
    }
}
