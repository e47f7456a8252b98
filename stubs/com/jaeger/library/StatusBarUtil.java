package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Replacement for StatusBarUtil (com.jaeger, not served here): colours the status bar, or lets the
 * activity draw under it (dimmed by an alpha), moving a given view down by the bar's height.
 */
public class StatusBarUtil {
    public static final int DEFAULT_STATUS_BAR_ALPHA = 112;
    private static final int OFFSET_TAG = -123;

    /** A solid status bar of the colour, darkened by statusBarAlpha (0..255); content below it. */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        window.setStatusBarColor(darken(color, statusBarAlpha));
        setContentFitsSystemWindows(activity, true);
    }

    public static void setColor(Activity activity, int color) {
        setColor(activity, color, DEFAULT_STATUS_BAR_ALPHA);
    }

    /** Content under a status bar dimmed by the default alpha. */
    public static void setTranslucent(Activity activity) {
        setTranslucent(activity, DEFAULT_STATUS_BAR_ALPHA);
    }

    public static void setTranslucent(Activity activity, int statusBarAlpha) {
        drawUnderStatusBar(activity, statusBarAlpha);
        setContentFitsSystemWindows(activity, true);
    }

    /** Content under a clear status bar. */
    public static void setTransparent(Activity activity) {
        drawUnderStatusBar(activity, 0);
        setContentFitsSystemWindows(activity, true);
    }

    /** Content (e.g. a header image) runs under the bar; needOffsetView is moved below it. */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        drawUnderStatusBar(activity, statusBarAlpha);
        setContentFitsSystemWindows(activity, false);
        offset(activity, needOffsetView);
    }

    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, DEFAULT_STATUS_BAR_ALPHA, needOffsetView);
    }

    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, 0, needOffsetView);
    }

    /** As setTranslucentForImageView, for an activity whose fragments lay out their own tops. */
    public static void setTranslucentForImageViewInFragment(Activity activity, int statusBarAlpha, View needOffsetView) {
        setTranslucentForImageView(activity, statusBarAlpha, needOffsetView);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) content.getChildAt(0).setPadding(0, 0, 0, 0);
    }

    public static void setTransparentForImageViewInFragment(Activity activity, View needOffsetView) {
        setTranslucentForImageViewInFragment(activity, 0, needOffsetView);
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    private static void drawUnderStatusBar(Activity activity, int statusBarAlpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
    }

    private static void setContentFitsSystemWindows(Activity activity, boolean fits) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fits);
        }
    }

    /** Adds the bar's height to the view's top margin once. */
    private static void offset(Activity activity, View view) {
        if (view == null || Boolean.TRUE.equals(view.getTag(OFFSET_TAG))) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.topMargin += getStatusBarHeight(activity);
            view.setLayoutParams(mlp);
            view.setTag(OFFSET_TAG, true);
        }
    }

    private static int darken(int color, int alpha) {
        if (alpha <= 0) return color | 0xff000000;
        float keep = 1 - alpha / 255f;
        return Color.rgb((int) (Color.red(color) * keep + 0.5), (int) (Color.green(color) * keep + 0.5),
                (int) (Color.blue(color) * keep + 0.5));
    }
}
