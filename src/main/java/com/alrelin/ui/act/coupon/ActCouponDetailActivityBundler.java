package com.alrelin.ui.act.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActCouponDetailActivityBundler {
    public static final String TAG = "ActCouponDetailActivityBundler";

    /**
     * No fields are saved: the given bundle is returned unchanged, or a new empty one when it is
     * null.
     */
    public static Bundle saveState(ActCouponDetailActivity target, Bundle state) {
        Bundle state1;
        state1 = (state == null) ? new Bundle() : state;

        return state1;
    }

    public static ActCouponDetailActivityBundler.Builder build() {
        return new ActCouponDetailActivityBundler.Builder();
    }

    public static ActCouponDetailActivityBundler.Parser parse(Bundle bundle) {
        return new ActCouponDetailActivityBundler.Parser(bundle);
    }

    /**
     * A null intent yields a parser whose isNull() is true, so every getter returns its default.
     */
    public static ActCouponDetailActivityBundler.Parser parse(Intent intent) {
        if (intent == null) {
            return new ActCouponDetailActivityBundler.Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Nothing to restore, matching saveState.
     */
    public static void restoreState(ActCouponDetailActivity target, Bundle state) {
    }

    public static class Builder {
        /**
         * Boxed so that "never set" differs from 0; bundle() leaves the key out in that case.
         */
        private Long couponId;

        private Builder() {
        }

        /**
         * 获取当前实例的状态描述，其包含所有的必要参数.
         */
        public Bundle bundle() {
            Bundle bundler = new Bundle();
            if (couponId != null) {
                bundler.putLong(Keys.COUPON_ID, couponId);
            }

            return bundler;
        }

        /**
         * 获取启动当前 activity 所需的 intent，传递对应的 context 给 activity.
         *
         * @param context 相应的 context
         * @see Context
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, ActCouponDetailActivity.class);
            intent.putExtras(bundle());

            return intent;
        }

        /**
         * 启动 activity.
         *
         * @param context 相应的 context
         * @see Context
         */
        public void start(Context context) {
            context.startActivity(intent(context));
        }

        /**
         * 设置 {@link ActCouponDetailActivity#couponId} 对应的值为 couponId.
         *
         * @param couponId {@link ActCouponDetailActivity#couponId} 将被设置为的值
         * @return 当前的 {@link Builder}, 用以支持链式调用.
         * @see ActCouponDetailActivity#couponId
         */
        public ActCouponDetailActivityBundler.Builder couponId(long couponId) {
            this.couponId = couponId;
            return this;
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

        /**
         * 判断当前 Bundle 中是否包含用以注入 {@code couponId} 的值
         *
         * @return 如果借助当前 {@link Bundle} 中提供的数据可以注入 {@link ActCouponDetailActivity#couponId}, return true.<br/> otherwise,
         * return false.
         * @see ActCouponDetailActivity#couponId
         */
        public boolean hasCouponId() {
            return !isNull() && bundle.containsKey(Keys.COUPON_ID);
        }

        /**
         * Returns defVal when the bundle is null or the key is missing.
         */
        public long couponId(long defVal) {
            if (isNull()) {
                return defVal;
            }

            return bundle.getLong(Keys.COUPON_ID, defVal);
        }

        /**
         * 对给定的 Activity 进行成员注入.
         *
         * @param target 被注入的对象
         */
        public void into(ActCouponDetailActivity target) {
            // Only overwrites when the key is present, so an activity without the extra keeps
            // couponId at its field value.
            if (hasCouponId()) {
                target.couponId = couponId(target.couponId);
            }

        }

    }

    /**
     * 内部类，包含所有的 supported 的域的 key, 如果需要为 Intent 或 Bundle 增加新的 extra 时，用以提供统一对外的 key 值
     */
    public interface Keys {
        /**
         * Must match the key bundle() writes and into() reads.
         */
        String COUPON_ID = "coupon_id";

    }

}
