/*
 * Saves and restores DaifuOrderDetailActivity's payType, info and couponInfo in a state Bundle,
 * and builds a launch Intent for that activity. The Builder adds no extras, Keys is empty, and
 * Parser.into only checks for a null bundle, so launching through this class passes nothing.
 */
package com.alrelin.ui.pay.payorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alrelin.api.data.pay.CouponInfo;
import com.alrelin.api.data.pay.DaifuOrderDetailInfo;

public class DaifuOrderDetailActivityBundler {
    public static final String TAG = "DaifuOrderDetailActivityBundler";

    public interface Keys {
    }

    public static Bundle saveState(DaifuOrderDetailActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        // payType is always written. Null info or couponInfo is skipped, so on restore the
        // activity's field keeps whatever value it had.
        bundle.putInt("payType", target.payType);
        if (target.info != null)
            bundle.putParcelable("info", target.info);

        if (target.couponInfo != null)
            bundle.putParcelable("couponInfo", target.couponInfo);

        return bundle;
    }

    public static void restoreState(DaifuOrderDetailActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        // The current payType is the default, so it survives when the key is absent.
        target.payType = state.getInt("payType", target.payType);
        // Each parcelable is assigned only when its key was saved.
        if (state.containsKey("info"))
            target.info = (DaifuOrderDetailInfo) state.getParcelable("info");
        if (state.containsKey("couponInfo"))
            target.couponInfo = (CouponInfo) state.getParcelable("couponInfo");
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a parser with no bundle, so isNull is true and into returns at once.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Builder {
        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, DaifuOrderDetailActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }

    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(DaifuOrderDetailActivity target) {
            if (isNull()) {
                return;
            }
        }

    }

}
