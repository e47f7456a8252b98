/*
 * Carries the launch arguments of LocationDetailActivity. A Builder collects latitude, longitude
 * and address, writes only the ones that were set into a Bundle under the Keys names, and can wrap
 * that Bundle in an Intent or start the activity. On the receiving side a Parser reads the same
 * keys back from an Intent or a Bundle, falls back to defaults when a key or the whole Bundle is
 * absent, and into() copies the present values onto the activity's fields.
 */
package com.alrelin.ui.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * LocationDetailActivity的参数打包与解析工具
 */
public class LocationDetailActivityBundler {

    public static final String TAG = "LocationDetailActivityBundler";

    /**
     * Builder for LocationDetailActivity
     * <p/>
     * 这里的属性会被注入到Intent中
     */
    public static class Builder {
        /**
         * Boxed types, so an unset field stays null and is left out of the Bundle; the receiver
         * can then tell a value that was never passed from a real 0.0.
         */
        private Double lat;
        private Double lng;
        private String address;

        private Builder() {

        }

        /**
         * 注入一个纬度字段到Bundle
         */
        public Builder lat(double lat) {
            this.lat = lat;
            return this;
        }

        /**
         * 注入一个经度字段到Bundle
         */
        public Builder lng(double lng) {
            this.lng = lng;
            return this;
        }

        /**
         * 注入一个地址名字段到Bundle
         */
        public Builder address(String address) {
            this.address = address;
            return this;
        }

        /**
         * 生成适合LocationDetailActivity的Bundle
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Only fields that were set are written: a Builder given just lat(30.5) yields a
            // Bundle holding only the "lat" key, so Parser.hasLng() and hasAddress() are false on
            // the other side.
            if (lat != null) bundle.putDouble(Keys.LAT, lat);
            if (lng != null) bundle.putDouble(Keys.LNG, lng);
            if (address != null) bundle.putString(Keys.ADDRESS, address);
            return bundle;
        }

        /**
         * 生成适合LocationDetailActivity的Intent
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, LocationDetailActivity.class);
            // Extras come from a fresh bundle() call, so changing the Builder afterwards does not
            // alter this Intent.
            intent.putExtras(bundle());
            return intent;
        }

        /**
         * Starts LocationDetailActivity.
         */
        public void start(Context context) {
            Intent intent = intent(context);
            context.startActivity(intent);
        }
    }

    public static void restoreState(LocationDetailActivity activity, Bundle bundle) {

    }

    /**
     * 保存LocationDetailActivity状态
     */
    public static Bundle saveState(LocationDetailActivity activity, Bundle state) {
        // Never returns null: a missing state bundle is replaced with an empty one, and a given
        // bundle is returned as it was passed in.
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Key names shared by Builder and Parser; both sides must use these constants for a value to
     * round-trip.
     */
    public interface Keys {
        String LAT = "lat";
        String LNG = "lng";
        String ADDRESS = "address";
    }

    /**
     * 反解析器，从Intent或者Bundle当中解析出需要的字段
     */
    public static class Parser {

        /**
         * Null when parsing a null Intent, an Intent whose getExtras() is null, or a null Bundle,
         * which is why every accessor checks isNull() first.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasLat() {
            if (isNull()) return false;
            return bundle.containsKey(LocationDetailActivityBundler.Keys.LAT);
        }

        /**
         * 从Bundle获得lat
         *
         * @return 获得的double数值，如果没有则为defaultValue.
         */
        public double lat(double defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getDouble(LocationDetailActivityBundler.Keys.LAT, defaultValue);
        }

        public boolean hasLng() {
            if (isNull()) return false;
            return bundle.containsKey(LocationDetailActivityBundler.Keys.LNG);
        }

        /**
         * 从Bundle获得lng
         *
         * @return 获得的double数值，如果没有则为defaultValue.
         */
        public double lng(double defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getDouble(LocationDetailActivityBundler.Keys.LNG, defaultValue);
        }

        public boolean hasAddress() {
            if (isNull()) return false;
            return bundle.containsKey(LocationDetailActivityBundler.Keys.ADDRESS);
        }

        /**
         * 从Bundle获得address
         *
         * @return 获得的String数值，如果没有则为null.
         */
        public String address() {
            if (isNull()) return null;
            return bundle.getString(LocationDetailActivityBundler.Keys.ADDRESS);
        }

        /**
         * Only keys present in the bundle overwrite the activity's fields, and each field's
         * current value is passed as the default. A bundle holding only "lng" therefore changes
         * lng and leaves lat and address as they were.
         */
        public void into(LocationDetailActivity object) {
            if (hasLat()) object.lat = lat(object.lat);
            if (hasLng()) object.lng = lng(object.lng);
            if (hasAddress()) object.address = address();
        }

    }

    /**
     * 生成一个参数构建器
     *
     * @return Builder
     */
    public static Builder build() {
        // The Builder constructor is private, so this is the way to get one; each call returns a
        // new, empty Builder.
        return new Builder();
    }

    /**
     * 新建一个参数解析器,从Intent中获取的参数
     *
     * @return 用于解析的对象Parser.
     */
    public static Parser parse(Intent intent) {
        // A null Intent still yields a Parser, so callers can chain has and get calls without
        // checking for null.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    /**
     * 新建一个参数解析器,从Bundle中获得参数的对象Parser
     *
     * @return 用于解析的对象Parser.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }
}
