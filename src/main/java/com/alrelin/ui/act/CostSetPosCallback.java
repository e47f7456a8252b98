/*
 * Places the cost-setting guide layout for the add-ticket button in ShowCostHighLightRunnable: the
 * overlay's top sits 49 dp above the highlighted rect, with no left margin.
 */
package com.alrelin.ui.act;

import android.graphics.RectF;

import com.alrelin.utils.UIHelper;
import com.alrelin.widget.hightlight.HighLight;

final class CostSetPosCallback implements HighLight.OnPosCallback {
    final ShowCostHighLightRunnable runnable;

    CostSetPosCallback(ShowCostHighLightRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.topMargin = rectF.top - UIHelper.dipToPx(runnable.activity.context, 49.0F);
        marginInfo.leftMargin = UIHelper.dipToPx(runnable.activity.context, 0.0F);
    }
}
