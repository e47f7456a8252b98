/*
 * Runs when the cost guide overlay is dismissed. It records the cost-set flag in LocalStore and
 * then, only while online pay is checked, asks the activity to show the offline-pay guide through
 * showLightOther.
 */
package com.alrelin.ui.act;

import com.alrelin.api.utils.LocalStore;
import com.alrelin.widget.hightlight.HighLight;

final class HighLightDismissListener implements HighLight.OnDismissListener {
    final ShowCostHighLightRunnable runnable;

    HighLightDismissListener(ShowCostHighLightRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onDismiss() {
        LocalStore.shareInstance().setActCostSet();
        if (runnable.activity.vh.cbPayOnline.isChecked()) {
            runnable.activity.showLightOther();
        }
    }
}
