/*
 * Sets compound drawables on a TextView by side, and builds span text that joins a clickable part
 * with plain text. Both single-icon setDrawableDirection overloads wrap their icon and side in
 * one-element arrays and pass them to the array version. That version loads each icon through
 * getDrawable and sets all four sides in one call.
 */
package com.alrelin.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.alrelin.ui.WJApplication;
import com.alrelin.widget.SpannableStringBuilderAllVer;

public class MyCustomViewUtil {
    public enum DirectionEnum {
        DrawableLeft, DrawableTop, DrawableRight, DrawableBottom
    }

    /**
     * 给tv设置向左的图标 默认方向为左
     *
     * @param tv
     * @param drawable
     */
    public static void setDrawableDirection(TextView tv, int drawable) {
        // Uses the application context and the left side.
        setDrawableDirection(tv, WJApplication.getAppContext(), drawable,
                DirectionEnum.DrawableLeft);
    }

    /**
     * @param tv
     * @param context      当前上下文环境
     * @param drawableIcon 要显示的图标
     * @param mode         方向
     */
    public static void setDrawableDirection(TextView tv, Context context,
                                            int drawableIcon, DirectionEnum mode) {
        setDrawableDirection(context, tv, new int[] { drawableIcon },
                new DirectionEnum[] { mode });
    }

    public static void setDrawableDirection(Context context, TextView tv,
                                            int drawableIcon[], DirectionEnum mode[]) {
        // The slots are left, top, right and bottom, as setCompoundDrawables takes them. A side
        // not named in mode stays null, so any drawable already on that side of tv is cleared.
        Drawable itemDrawable[] = new Drawable[4];

        // 设置图标
        for (int i = 0; i < mode.length; i++) {
            switch (mode[i]) {
                case DrawableLeft:
                    itemDrawable[0] = getDrawable(context, drawableIcon[i]);
                    break;
                case DrawableTop:
                    itemDrawable[1] = getDrawable(context, drawableIcon[i]);
                    break;
                case DrawableRight:
                    itemDrawable[2] = getDrawable(context, drawableIcon[i]);
                    break;
                case DrawableBottom:
                    itemDrawable[3] = getDrawable(context, drawableIcon[i]);
                    break;
            }
        }

        tv.setCompoundDrawables(itemDrawable[0], itemDrawable[1],
                itemDrawable[2], itemDrawable[3]);
    }

    /**
     * 得到资源图标
     *
     * @param context
     * @param drawableIcon
     * @return
     */
    private static Drawable getDrawable(Context context, int drawableIcon) {
        // Bounds are set below because setCompoundDrawables draws with the drawable's bounds
        // rather than its intrinsic size.
        Drawable drawable = context.getResources().getDrawable(drawableIcon);

        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());

        return drawable;
    }

    public static SpannableStringBuilderAllVer getSpanText(String text,
                                                           ClickableSpan span, String str) {
        SpannableStringBuilderAllVer ssb = new SpannableStringBuilderAllVer();
        // Puts the clickable text first, then str. getSpanTextEnd puts str first, and
        // getSpanTextEnd2 also adds two spaces after str.
        ssb.appendText(text, span, 0);
        ssb.append(str);
        return ssb;
    }

    public static SpannableStringBuilderAllVer getSpanTextEnd(String text,
                                                              ClickableSpan span, String str) {
        SpannableStringBuilderAllVer ssb = new SpannableStringBuilderAllVer();
        ssb.append(str);
        ssb.appendText(text, span, 0);
        return ssb;
    }

    public static SpannableStringBuilderAllVer getSpanTextEnd2(String text,
                                                               ClickableSpan span, String str) {
        SpannableStringBuilderAllVer ssb = new SpannableStringBuilderAllVer();
        ssb.append(str + "  ");
        ssb.appendText(text, span, 0);
        return ssb;
    }

}
