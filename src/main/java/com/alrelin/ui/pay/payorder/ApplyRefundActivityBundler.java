/*
 * Builds and reads the launch extras for ApplyRefundActivity, which carry a single long under
 * order_id. Builder collects the value and turns it into a Bundle, an Intent or a direct
 * startActivity call. Parser wraps a Bundle or an Intent's extras and copies the value into the
 * activity through into.
 */
package com.alrelin.ui.pay.payorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ApplyRefundActivityBundler {
    public static final String TAG = ApplyRefundActivityBundler.class.getSimpleName();

    public interface Keys {
        String ORDER_ID = "order_id";  /*long*/;
    }

    public static Bundle saveState(ApplyRefundActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(ApplyRefundActivity target, Bundle savedState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser over no bundle, whose getters return their defaults.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle savedState) {
            this.bundle = savedState;
        }

        public boolean isNull() {
            return bundle == null;
        }


        public boolean hasOrderId() {
            return !isNull() && bundle.containsKey(Keys.ORDER_ID);
        }

        
        public long orderId(long defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getLong(Keys.ORDER_ID, defaultValue);
        }

        /**
         * Overwrites target.orderId only when the key is present, passing the current value as the
         * default. For example, extras built with orderId(42) set it to 42, while missing extras
         * leave it unchanged.
         */
        public void into(ApplyRefundActivity target) {
            if (hasOrderId()) {
                target.orderId = orderId(target.orderId);
            }
        }
    }

    public static class Builder {
        /**
         * Boxed so that an unset id leaves the key out of the bundle entirely instead of writing
         * 0.
         */
        private Long orderId;

        private Builder() {
        }

        public Builder orderId(long orderId) {
            this.orderId = orderId;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (orderId != null) {
                bundle.putLong(Keys.ORDER_ID, orderId);
            }

            return bundle;
        }

        public Intent intent(Context packageContext) {
            Intent intent = new Intent(packageContext, ApplyRefundActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            Intent intent = intent(context);
            context.startActivity(intent);
        }
    }
}
