/*
 * Builds and reads the launch extras of RefundDetailActivity, which carry one value: the order id
 * under Keys.ORDER_ID. Builder records the id and turns it into a Bundle or an Intent, and Parser
 * reads it back, with into copying it onto the activity. Example:
 * build().orderId(42).start(context) puts 42 under order_id, and into then sets target.orderId to
 * 42.
 */
package com.alrelin.ui.pay.payorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class RefundDetailActivityBundler {
    public static final java.lang.String TAG = "RefundDetailActivityBundler";

    public static Builder build(){
        return new Builder();
    }

    public static Parser parse(Bundle bundle){
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent){
        // A null intent yields a parser whose isNull is true, so every getter falls back to its
        // default.
        if(intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * No fields are written: the given bundle, or a new empty one, is returned as is, and
     * restoreState reads nothing in turn.
     */
    public static android.os.Bundle saveState(RefundDetailActivity target, android.os.Bundle state){
        android.os.Bundle bundle = state;
        if(bundle == null) {
            bundle = new android.os.Bundle();
        }
        return bundle;
    }

    public static void restoreState(RefundDetailActivity target, android.os.Bundle data){

    }

    public static class Builder {
        /**
         * Boxed so that an id that was never set stays null and is left out of the bundle, unlike
         * an explicit 0.
         */
        private Long orderId;

        private Builder() {
        }

        public Builder orderId(long orderId) {
             this.orderId = orderId;
             return this;
        }

        public android.os.Bundle bundle(){
            return bundle(new android.os.Bundle());
        }

        public void start(Context context){
            context.startActivity(intent(context));
        }

        public android.content.Intent intent(Context context){
            Intent intent = new Intent(context, RefundDetailActivity.class);
            intent.putExtras(bundle(new Bundle()));
            return intent;
        }

        private android.os.Bundle bundle(android.os.Bundle state){
            android.os.Bundle bundle = state;
            if(orderId != null) {
                bundle.putLong(Keys.ORDER_ID, orderId);
            }
            return bundle;
        }

    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle){
            this.bundle = bundle;
        }

        public boolean isNull(){
            return bundle == null;
        }

        public boolean hasOrderId(){
            return !isNull() && this.bundle.containsKey(Keys.ORDER_ID);
        }

        public long orderId(long defaultValue){
            if(isNull()) {
                return defaultValue;
            }

            return this.bundle.getLong(Keys.ORDER_ID, defaultValue);
        }

        /**
         * Overwrites orderId only when the key is present, passing the current value as the
         * default, so a missing extra leaves the field untouched.
         */
        public void into(RefundDetailActivity target){
            if(hasOrderId()) {
                target.orderId = orderId(target.orderId);
            }
        }

    }

    public interface Keys {
        String ORDER_ID = "order_id";
    }

}
