/*
 * Builds and reads the Bundle of extras that launches PublishMomentsDynamicActivity, using the
 * names in Keys. Callers chain Builder setters and then call bundle(), intent() or start(); only
 * values that were set, meaning non-null, are written, so the receiving side can tell a missing
 * value from a default. On the receiving side, parse() wraps the intent extras in a Parser whose
 * has/get pairs check for each key, and into() copies only the present values onto the activity's
 * fields. saveState and restoreState keep no instance state.
 */
package com.alrelin.ui.moments;

import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class PublishMomentsDynamicActivityBundler {

    public static final String TAG = "PublishMomentsDynamicActivityBundler";

    /**
     * Copies nothing back, because no activity fields are saved through this class.
     */
    public static void restoreState(com.alrelin.ui.moments.PublishMomentsDynamicActivity object, Bundle state) {
    }

    /**
     * Returns the given bundle unchanged, or a new empty one when it is null, so callers always
     * get a non-null Bundle.
     */
    public static android.os.Bundle saveState(com.alrelin.ui.moments.PublishMomentsDynamicActivity object, android.os.Bundle state) {
        if (state == null) {
            state = new android.os.Bundle();
        }
        return state;
    }

    /**
     * Extra names shared by Builder.bundle() and Parser; both sides must use the same strings, or
     * values are silently not found.
     */
    public interface Keys {
        String START_TYPE = "start_type";

        String WEB_SHARE_WEB_IMG_URL = "web_share_web_img_url";

        String ACT_INFO = "act_info";

        String PHOTOS = "photos";

    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Boxed so that null means "not set" and bundle() can skip the key instead of writing 0.
         */
        private java.lang.Integer startType;

        private java.lang.String webShareWebImgUrl;

        private com.alrelin.api.data.activity.ActivityDetailInfo actInfo;

        private java.lang.String[] photos;

        private Builder() {
        }

        public Builder startType(int startType) {
            this.startType = startType;
            return this;
        }

        public Builder webShareWebImgUrl(java.lang.String webShareWebImgUrl) {
            this.webShareWebImgUrl = webShareWebImgUrl;
            return this;
        }

        public Builder actInfo(com.alrelin.api.data.activity.ActivityDetailInfo actInfo) {
            this.actInfo = actInfo;
            return this;
        }

        public Builder photos(java.lang.String[] photos) {
            this.photos = photos;
            return this;
        }

        /**
         * Writes only non-null values; for example, build().startType(2).bundle() holds only
         * start_type=2, and a Parser on that bundle reports hasPhotos() as false.
         */
        public Bundle bundle() {
            android.os.Bundle bundler = new Bundle();
            if (startType != null) {
                bundler.putInt(Keys.START_TYPE, startType);
            }
            if (webShareWebImgUrl != null) {
                bundler.putString(Keys.WEB_SHARE_WEB_IMG_URL, webShareWebImgUrl);
            }
            if (actInfo != null) {
                bundler.putSerializable(Keys.ACT_INFO, actInfo);
            }
            if (photos != null) {
                bundler.putStringArray(Keys.PHOTOS, photos);
            }
            return bundler;
        }

        /**
         * Explicit intent targeting PublishMomentsDynamicActivity, carrying the extras from
         * bundle().
         */
        public android.content.Intent intent(android.content.Context context) {
            Intent intent = new Intent(context, PublishMomentsDynamicActivity.class);
            Bundle bundle = bundle();
            intent.putExtras(bundle);
            return intent;
        }

        public void start(android.content.Context content) {
            Intent intent = intent(content);
            content.startActivity(intent);
        }
    }

    /**
     * A null intent, or one without extras, gives a Parser whose isNull() is true, so every getter
     * falls back to its default or to null.
     */
    public static Parser parse(Intent intent) {
        Bundle bundle = null;
        if (intent != null) {
            bundle = intent.getExtras();
        }
        return parse(bundle);
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {

        /**
         * May be null; every accessor checks isNull() before touching it.
         */
        private final Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasStartType() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.START_TYPE);
        }

        /**
         * Returns defaultValue both when there is no bundle and when the key is missing.
         */
        public int startType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt(Keys.START_TYPE, defaultValue);
        }

        public boolean hasWebShareWebImgUrl() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.WEB_SHARE_WEB_IMG_URL);
        }

        public java.lang.String webShareWebImgUrl() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.WEB_SHARE_WEB_IMG_URL);
        }

        public boolean hasActInfo() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.ACT_INFO);
        }

        /**
         * Reads the serializable value only when the key is present and passes it through
         * Utils.silentCast before the cast to ActivityDetailInfo; returns null when the bundle or
         * key is absent.
         */
        public com.alrelin.api.data.activity.ActivityDetailInfo actInfo() {
            if (hasActInfo()) {
                Object object = bundle.getSerializable(Keys.ACT_INFO);
                object = Utils
                        .silentCast("actInfo", object, "com.alrelin.api.data.activity.ActivityDetailInfo", null, TAG);
                return (com.alrelin.api.data.activity.ActivityDetailInfo) object;
            }
            return null;
        }

        public boolean hasPhotos() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.PHOTOS);
        }

        public java.lang.String[] photos() {
            if (isNull()) {
                return null;
            }
            return bundle.getStringArray(Keys.PHOTOS);
        }

        /**
         * Overwrites only fields whose keys are present, so the activity's initial values survive
         * missing extras; the current startType is used as the default, so a present key always
         * replaces it.
         */
        public void into(com.alrelin.ui.moments.PublishMomentsDynamicActivity object) {
            if (hasStartType()) {
                object.startType = startType(object.startType);
            }

            if (hasWebShareWebImgUrl()) {
                object.webShareWebImgUrl = webShareWebImgUrl();
            }

            if (hasActInfo()) {
                object.actInfo = actInfo();
            }

            if (hasPhotos()) {
                object.photos = photos();
            }

        }
    }

}
