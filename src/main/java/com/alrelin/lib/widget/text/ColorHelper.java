/*
 * Reads the ColorButton styleable attributes of a view and, once, in the constructor, replaces the
 * view's background with a drawable built from them. On API levels above Lollipop with ripple
 * enabled, the background is a RippleDrawable. Its content is the normal-state gradient and its
 * mask is a shape with the same corners. Otherwise the background is a StateListDrawable with
 * pressed, focused and default gradients. Pressed colours left transparent are derived from the
 * default colour by lightening or darkening every channel by a ratio. initAttr must fill the
 * fields before any drawable is built.
 */
package com.alrelin.lib.widget.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.alrelin.lib.widget.R;

class ColorHelper {

    private boolean isRipple;
    /**
     * Ratio for the pressed gradient in the fallback background; the focused gradient uses twice
     * this value. It defaults to 0.2.
     */
    private float parameter;
    /**
     * Whenever it is non-zero, it takes precedence over the four per-corner radii, both in the
     * gradients and in the ripple mask.
     */
    private float roundRadius;//统一半径
    private float topLeftRadius;//左上角半径
    private float topRightRadius;//右上角半径
    private float bottomLeftRadius;//左下角半径
    private float bottomRightRadius;//右下角半径
    private int strokeWidth;
    private int strokeColor;
    private int selectStrokeColor;
    private int defaultColor;
    /**
     * Transparent means unset. The ripple branch then replaces it with a colour derived from
     * defaultColor, and the fallback gradients derive one themselves.
     */
    private int pressedColor;//按钮点击颜色

    public ColorHelper(View view, Context context, AttributeSet attrs) {
        // Must run first, because getColorDrawable reads every field it sets.
        initAttr(context,attrs);
        Drawable mDrawable = getColorDrawable();
        if(mDrawable!=null){
            view.setBackgroundDrawable(mDrawable);
        }
    }

    private void initAttr(Context context, AttributeSet attrs){
        // Dimensions come from getDimensionPixelOffset, so they are truncated to whole pixels
        // before being stored as floats. Missing attributes fall back to zero, transparent, ripple
        // on and a ratio of 0.2.
        TypedArray typearray = context.obtainStyledAttributes(attrs, R.styleable.ColorButton);
        strokeWidth = typearray.getDimensionPixelOffset(R.styleable.ColorButton_cb_strokeWidth, 0);
        strokeColor = typearray.getColor(R.styleable.ColorButton_cb_strokeColor, Color.TRANSPARENT);
        selectStrokeColor = typearray.getColor(R.styleable.ColorButton_cb_selectStrokeColor, Color.TRANSPARENT);
        pressedColor=  typearray.getColor(R.styleable.ColorButton_cb_pressedColor,Color.TRANSPARENT);
        defaultColor=typearray.getColor(R.styleable.ColorButton_cb_defaultColor,Color.TRANSPARENT);
        isRipple=typearray.getBoolean(R.styleable.ColorButton_cb_isRipple,true);
        parameter=typearray.getFloat(R.styleable.ColorButton_cb_parameter,0.2f);
        roundRadius = (float) typearray.getDimensionPixelOffset(R.styleable.ColorButton_cb_roundRadius,0);
        topLeftRadius = (float)typearray.getDimensionPixelOffset(R.styleable.ColorButton_cb_topLeftRadius,0);
        topRightRadius = (float)typearray.getDimensionPixelOffset(R.styleable.ColorButton_cb_topRightRadius,0);
        bottomLeftRadius  = (float)typearray.getDimensionPixelOffset(R.styleable.ColorButton_cb_bottomLeftRadius,0);
        bottomRightRadius = (float)typearray.getDimensionPixelOffset(R.styleable.ColorButton_cb_bottomRightRadius,0);
        // Recycled only after the last read; the TypedArray must not be touched afterwards.
        typearray.recycle();
    }

    private Drawable getColorDrawable(){
        // Both the platform check and cb_isRipple must pass; if either fails, the state-list
        // fallback is used.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && isRipple) {
            //大于5.0使用水波纹
            if (pressedColor == Color.TRANSPARENT) {
                // Overwrites the field using the fixed ratio 0.2, not parameter. For example, a
                // default of 0xFF3366CC (channels 51, 102, 204) scales to 61, 122, 244, giving
                // 0xFF3D7AF4.
                pressedColor = getLightOrDarken(defaultColor, 0.2);
            }
            ColorStateList csl = ColorStateList.valueOf(pressedColor);

            // With a ratio of 0 the colour argument is ignored, so the content is the normal look:
            // a defaultColor fill and a strokeColor stroke.
            Drawable contentDrawable = getGradientDrawable(Color.TRANSPARENT, 0);
            // Confines the ripple to the same rounded outline as the content.
            Drawable maskDrawable = getShape();
            return new RippleDrawable(csl, contentDrawable, maskDrawable);
        } else {
            //兼容
            StateListDrawable stateListDrawable = new StateListDrawable();
            // If pressedColor is transparent, getGradientDrawable derives the fill from
            // defaultColor by this ratio; otherwise pressedColor is used as is.
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, getGradientDrawable(pressedColor, parameter));
            // Focused uses double the ratio, so 0.2 becomes 0.4; getLightOrDarken later clamps any
            // ratio above 1 down to 1.
            stateListDrawable.addState(new int[]{android.R.attr.state_focused}, getGradientDrawable(pressedColor, parameter * 2));
            // The empty state set matches every state, so it must stay last, because
            // StateListDrawable uses the first entry that matches.
            stateListDrawable.addState(new int[]{}, getGradientDrawable(Color.TRANSPARENT, 0));
            return stateListDrawable;
        }
    }

    /**
     * 实体颜色填充
     *
     * @param color      填充颜色
     * @param parameter 颜色加亮度
     * @return 颜色的drawable
     */
    private Drawable getGradientDrawable(int color, double parameter) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // A ratio of exactly zero selects the normal look. Any other value selects the pressed or
        // focused look with selectStrokeColor.
        if (parameter == 0) {
            //获取正常情况下的颜色
            if (strokeWidth != 0) {//设置边框
                gradientDrawable.setStroke(strokeWidth, strokeColor == Color.TRANSPARENT ? Color.TRANSPARENT : strokeColor);
            }
            if (defaultColor != Color.TRANSPARENT) {
                gradientDrawable.setColor(defaultColor);
            }
        } else {
            //获取选中情况下的颜色
            if (strokeWidth != 0) {//设置边框
                // Falls back to strokeColor when no select stroke colour is given.
                gradientDrawable.setStroke(strokeWidth, selectStrokeColor != Color.TRANSPARENT ? selectStrokeColor : strokeColor);
            }
            // A transparent colour means one must be derived: defaultColor is lightened or
            // darkened by the ratio.
            if (color == Color.TRANSPARENT) {
                gradientDrawable.setColor(getLightOrDarken(defaultColor, parameter));
            } else {
                gradientDrawable.setColor(color);
            }
        }
        //设置统一圆角
        if (roundRadius != 0) {
            gradientDrawable.setCornerRadius(roundRadius);
        } else {
            // Per-corner radii apply only when the uniform radius is zero and at least one corner
            // is non-zero.
            if (topLeftRadius != 0 || topRightRadius != 0 || bottomRightRadius != 0 || bottomLeftRadius != 0) {
                // Holds an x,y radius pair for each corner, in the order top-left, top-right,
                // bottom-right, bottom-left.
                gradientDrawable.setCornerRadii(new float[]{
                        topLeftRadius,
                        topLeftRadius,
                        topRightRadius,
                        topRightRadius,
                        bottomRightRadius,
                        bottomRightRadius,
                        bottomLeftRadius,
                        bottomLeftRadius});
            }
        }
        return gradientDrawable;
    }

    /**
     * 水波纹遮罩
     *
     * @return ShapeDrawable
     */
    private Drawable getShape() {
        // The shape draws using its own width and height, which ShapeDrawable sets from its
        // bounds, so the mask follows the view's size.
        final RectShape rectShape = new RectShape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                float width = getWidth();
                float height = getHeight();
                RectF rectF = new RectF(0, 0, width, height);
                if (roundRadius != 0) {
                    canvas.drawRoundRect(rectF, roundRadius, roundRadius, paint);
                } else {
                    // With no radii at all, a plain rectangle is drawn, matching the square
                    // gradient content.
                    if (topLeftRadius == 0 && topRightRadius == 0 && bottomRightRadius == 0 && bottomLeftRadius == 0) {
                        canvas.drawRect(rectF, paint);
                    } else {
                        //每个角的弧形半径
                        float[] radius = new float[]{
                                topLeftRadius,
                                topLeftRadius,
                                topRightRadius,
                                topRightRadius,
                                bottomRightRadius,
                                bottomRightRadius,
                                bottomLeftRadius,
                                bottomLeftRadius};
                        Path path = new Path();
                        // Uses the same corner order as the gradient radii, so the outlines of
                        // mask and content match.
                        path.addRoundRect(rectF, radius, Path.Direction.CW);
                        canvas.drawPath(path, paint);
                    }
                }
            }
        };
        return new ShapeDrawable(rectShape);
    }


    /**
     * 颜色取暗
     *
     * @param color      颜色
     * @param parameter 比例
     * @return
     */
    private int darkenColor(int color, double parameter) {
        // Scales one 0–255 channel down by the ratio and floors it at 0; for example, 240 with 0.2
        // gives 192.
        return (int) Math.max(color - (parameter * color), 0);
    }

    /**
     * 颜色取暗
     *
     * @param color      颜色
     * @param parameter 比例
     * @return
     */
    private int darkenColors(int color, double parameter) {
        // Alpha is kept; only red, green and blue are darkened.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        red = darkenColor(red, parameter);
        green = darkenColor(green, parameter);
        blue = darkenColor(blue, parameter);
        int alpha = Color.alpha(color);

        return Color.argb(alpha, red, green, blue);
    }

    /**
     * 颜色取亮
     *
     * @param color      颜色
     * @param parameter 比例
     * @return
     */
    private int lightColor(int color, double parameter) {
        // Scales one channel up by the ratio and caps it at 255; for example, 204 with 0.2 gives
        // 244.8, which truncates to 244.
        return (int) Math.min(color + (parameter * color), 255);
    }

    /**
     * 颜色取亮
     *
     * @param color      颜色
     * @param parameter 比例
     * @return
     */
    private int lightColors(int color, double parameter) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        red = lightColor(red, parameter);
        green = lightColor(green, parameter);
        blue = lightColor(blue, parameter);
        int alpha = Color.alpha(color);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * 判断颜色取向
     *
     * @param color     颜色
     * @param parameter 比例
     * @return ture 则亮 false 则暗
     */
    private boolean isLightOrDarken(int color, double parameter) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // True only if every channel stays below 255 after scaling up. If a single channel would
        // reach 255, the whole colour is darkened instead. For example, blue 240 with 0.2 gives
        // 288, so all three channels shrink by 20%.
        return red + (red * (parameter)) < 255 && green + (green * (parameter)) < 255 && blue + (blue * (parameter)) < 255;
    }

    /**
     * 获取一个亮色或暗色
     *
     * @param color     颜色
     * @param parameter 比率
     * @return
     */
    private int getLightOrDarken(int color, double parameter) {
        // Clamps the ratio to the range 0 to 1. At 1, a darkened colour becomes black with its
        // alpha kept.
        if (parameter < 0) {
            parameter = 0;
        } else if (parameter > 1) {
            parameter = 1;
        }
        if(isLightOrDarken(color,parameter)){
            return lightColors(color,parameter);
        }else{
            return darkenColors(color,parameter);
        }
    }
}
