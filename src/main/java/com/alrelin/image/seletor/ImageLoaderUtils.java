/*
 * Tells image loaders whether a Context is still usable. It returns false when the Context is, or
 * directly wraps, a finishing or destroyed Activity.
 */
package com.alrelin.image.seletor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {

    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            if (contextWrapper.getBaseContext() instanceof Activity) {
                Activity activity = (Activity) contextWrapper.getBaseContext();
                return !isDestroy(activity);
            }
        }
        // Application contexts and wrappers around non-activities return true. Only one wrapper
        // level is unwrapped.
        return true;
    }

    private static boolean isDestroy(Activity mActivity) {
        if (mActivity == null) {
            return true;
        }
        return (mActivity.isFinishing() || mActivity.isDestroyed());
    }
}
