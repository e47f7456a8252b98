/*
 * Saves and restores the two image-path arrays of DrawCashApplyActivity across instance-state
 * bundles, and builds a launch intent for that activity. saveState and restoreState pair up
 * through keys equal to the field names, so the two must change together. The Builder carries no
 * extras, so the built bundle is empty, and Parser.into leaves the target as it is.
 */
package com.alrelin.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class DrawCashApplyActivityBundler {
	public static final String TAG = "DrawCashApplyActivityBundler";

	public interface Keys {
	}

    /**
     * A null state gets a fresh Bundle, so callers can pass null and still use the returned value.
     * Null arrays are skipped rather than stored.
     */
    public static Bundle saveState(DrawCashApplyActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        if (target.certificateImg != null) {
            state.putStringArray("certificateImg", target.certificateImg);
        }
        if (target.uploadedCertificateImgUrl != null) {
            state.putStringArray("uploadedCertificateImgUrl", target.uploadedCertificateImgUrl);
        }
        return state;
    }

    /**
     * Fields are overwritten only when their key is present, so a bundle saved while an array was
     * null leaves the activity's own default in place.
     */
    public static void restoreState(DrawCashApplyActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        if (state.containsKey("certificateImg")) {
            target.certificateImg = state.getStringArray("certificateImg");
        }
        if (state.containsKey("uploadedCertificateImgUrl")) {
            target.uploadedCertificateImgUrl = state.getStringArray("uploadedCertificateImgUrl");
        }
    }

	public static DrawCashApplyActivityBundler.Builder build() {
		return new DrawCashApplyActivityBundler.Builder();
	}

	/**
	 * A null intent still yields a Parser, whose isNull then reports true.
	 */
	public static DrawCashApplyActivityBundler.Parser parse(Intent intent) {
		if (intent == null) {
			return new DrawCashApplyActivityBundler.Parser(null);
		}
		return parse(intent.getExtras());
	}

	public static DrawCashApplyActivityBundler.Parser parse(Bundle bundle) {
		return new DrawCashApplyActivityBundler.Parser(bundle);
	}

	public static class Builder {
		private Builder() {
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();


			return bundle;
		}


		public Intent intent(Context context) {
			Intent intent = new Intent(context, DrawCashApplyActivity.class);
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


		public void into(DrawCashApplyActivity target) {
		}
	}

}
