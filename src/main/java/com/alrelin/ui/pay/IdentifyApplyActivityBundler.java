/*
 * Writes the identity form's two image arrays and its pending picker slot into an instance-state
 * bundle and reads them back, and builds a launch intent for IdentifyApplyActivity. Keys equal the
 * field names, so saveState and restoreState must stay in step. The Builder's bundle is empty, and
 * Parser.into leaves the target unchanged.
 */
package com.alrelin.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class IdentifyApplyActivityBundler {
	public static final String TAG = "IdentifyApplyActivityBundler";

	public interface Keys {
	}

    /**
     * A null state is replaced by a new Bundle. Null arrays are not written, while curPhoto is
     * written on every call.
     */
    public static Bundle saveState(IdentifyApplyActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        if (target.certificateImg != null) {
            state.putStringArray("certificateImg", target.certificateImg);
        }
        if (target.uploadedCertificateImgUrl != null) {
            state.putStringArray("uploadedCertificateImgUrl", target.uploadedCertificateImgUrl);
        }
        state.putInt("curPhoto", target.curPhoto);
        return state;
    }

    public static void restoreState(IdentifyApplyActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        if (state.containsKey("certificateImg")) {
            target.certificateImg = state.getStringArray("certificateImg");
        }
        if (state.containsKey("uploadedCertificateImgUrl")) {
            target.uploadedCertificateImgUrl = state.getStringArray("uploadedCertificateImgUrl");
        }
        // Using the target's own value as the default means a bundle without the key leaves
        // curPhoto as it was.
        target.curPhoto = state.getInt("curPhoto", target.curPhoto);
    }

	public static IdentifyApplyActivityBundler.Builder build() {
		return new IdentifyApplyActivityBundler.Builder();
	}

	/**
	 * A null intent gives a Parser whose isNull is true, instead of failing.
	 */
	public static IdentifyApplyActivityBundler.Parser parse(Intent intent) {
		if (intent == null) {
			return new IdentifyApplyActivityBundler.Parser(null);
		}
		return parse(intent.getExtras());
	}

	public static IdentifyApplyActivityBundler.Parser parse(Bundle bundle) {
		return new IdentifyApplyActivityBundler.Parser(bundle);
	}

	public static class Builder {
		private Builder() {
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();


			return bundle;
		}


		public Intent intent(Context context) {
			Intent intent = new Intent(context, IdentifyApplyActivity.class);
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


		public void into(IdentifyApplyActivity target) {
		}
	}

}
