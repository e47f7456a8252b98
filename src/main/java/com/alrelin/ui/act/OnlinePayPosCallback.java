/*
 * Places the online-pay guide layout for the online-pay row: the overlay's top sits 63 dp above
 * the highlighted rect, the same offset the activity uses for the offline-pay guide, with no left
 * margin.
 */
package com.alrelin.ui.act;

import android.graphics.RectF;

import com.alrelin.utils.UIHelper;
import com.alrelin.widget.hightlight.HighLight;

final class OnlinePayPosCallback implements HighLight.OnPosCallback {
    final ShowCostHighLightRunnable runnable;

    OnlinePayPosCallback(ShowCostHighLightRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.topMargin = rectF.top - UIHelper.dipToPx(runnable.activity.context, 63.0F);
        marginInfo.leftMargin = UIHelper.dipToPx(runnable.activity.context, 0.0F);
    }
}
