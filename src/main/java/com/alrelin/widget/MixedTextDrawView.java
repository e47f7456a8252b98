/*
 * A LinearLayout that wraps one TextView built in code, set up from styled attributes: text,
 * colours, size, padding, checked and unchecked icons, backgrounds, icon side and shadow. A
 * checked flag drives three formatters. formatMixed sets the text colour and puts the checked or
 * unchecked icon on the side chosen by mixedMode. formatTextColor and formatBackgroud set the
 * colour and the background resource. notifyMixed and notifyBackground set the flag and run all
 * three. Most setters only store a value, which shows on the next notify call.
 */
package com.alrelin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;

/**
 * 文本上下左右增加图标
 */
public class MixedTextDrawView extends LinearLayout {

    private TextView tv;

    /**
     * Without an icon attribute the mode stays NORMAL, and formatMixed removes all compound
     * drawables.
     */
    private MixedMode mixedMode = MixedMode.MIXED_MODE_NORMAL;
    private Drawable drawable;
    /**
     * These are resource ids, resolved when a formatter runs.
     */
    private int mixedChecked, mixedDismissed, backgroundDissmissed, backgroundLight;
    private int defaultColor, lightColor;// 字体颜色
    private int paddLeft, paddRight, paddTop, paddBottom;// 字符串padding
    /**
     * After init this holds pixels, because the attribute is read with getDimensionPixelSize.
     */
    private float mixedSize = 12;
    private int drawablePadding = 5;
    private boolean checked;
    private boolean fontShadow = false;

    public MixedTextDrawView(Context context) {
        super(context);
        init(context,null);
    }

    public MixedTextDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);

    }

    public MixedTextDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MixedTextDrawView);
        String text = null;


        try {
            // 基础内容
            text = a.getString(R.styleable.MixedTextDrawView_pd_text);
            // When unset, the default text colour of a plain TextView in this context.
            defaultColor = a.getColor(R.styleable.MixedTextDrawView_pd_textColor,new TextView(context).getCurrentTextColor());
            // The checked colour comes from the font_green resource, falling back to defaultColor
            // only when that resource resolves to 0 and defaultColor is non-zero.
            int dLightColor = context.getResources().getColor(R.color.font_green);
            if(defaultColor != 0 && dLightColor == 0) {
                dLightColor = defaultColor;
            }
            lightColor = dLightColor;
            // The default of 12 is a pixel count, not dp.
            mixedSize = a.getDimensionPixelSize(R.styleable.MixedTextDrawView_pd_textSize, 12);
            // checkbox属性
            mixedChecked = a.getResourceId(R.styleable.MixedTextDrawView_pd_checkBackground, R.drawable.act_publish_checked);
            mixedDismissed = a.getResourceId(R.styleable.MixedTextDrawView_pd_dismissBackground,R.drawable.check_item_normal);
            drawablePadding = a.getDimensionPixelSize(R.styleable.MixedTextDrawView_pd_drawablePadding, 5);
            // 背景属性
            backgroundDissmissed = a.getResourceId(R.styleable.MixedTextDrawView_dismissBgColor, R.color.none);
            backgroundLight = a.getResourceId(R.styleable.MixedTextDrawView_lightBgColor, R.color.none);
            // 文本padding属性
            paddLeft = a.getDimensionPixelSize(R.styleable.MixedTextDrawView_pd_textPadLeft,0);
            paddRight = a.getDimensionPixelSize(R.styleable.MixedTextDrawView_pd_textPadRight,0);
            paddTop = a.getDimensionPixelSize(R.styleable.MixedTextDrawView_pd_textPadTop,0);
            paddBottom = a.getDimensionPixelSize(R.styleable.MixedTextDrawView_pd_textPadBottom, 0);

            // 图标位置
            boolean iconLeft = a.getBoolean(R.styleable.MixedTextDrawView_pd_iconAlignLeft,false);
            boolean iconRight = a.getBoolean(R.styleable.MixedTextDrawView_pd_iconAlignRight,false);
            boolean iconTop = a.getBoolean(R.styleable.MixedTextDrawView_pd_iconAlignTop,false);
            boolean iconBottom = a.getBoolean(R.styleable.MixedTextDrawView_pd_iconAlignBottom,false);

            fontShadow = a.getBoolean(R.styleable.MixedTextDrawView_pd_fontShadow,false);

            // The first true flag wins, in the order left, right, top, bottom; setting both left
            // and top gives LEFT.
            if (iconLeft) {
                mixedMode = MixedMode.MIXED_MODE_LEFT;
            } else if (iconRight) {
                mixedMode = MixedMode.MIXED_MODE_RIGHT;
            } else if (iconTop) {
                mixedMode = MixedMode.MIXED_MODE_TOP;
            } else if (iconBottom) {
                mixedMode = MixedMode.MIXED_MODE_BOTTOM;
            }

        } finally {
            // Recycled in finally, so the TypedArray is released even if reading an attribute
            // throws.
            a.recycle();
        }

        KLog.i("Mixed Size : "+mixedSize+" DrawablePadding : "+drawablePadding);

        // Has no bounds set; formatMixed replaces it with a bounded drawable before any icon is
        // shown.
        drawable = getResources().getDrawable(R.drawable.check_item_normal);
        tv = new TextView(context);
        tv.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // Pixel units match the value read by getDimensionPixelSize.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,mixedSize);
        tv.setCompoundDrawablePadding(drawablePadding);
        tv.setTextColor(defaultColor);
        tv.setPadding(paddLeft,paddTop,paddRight,paddBottom);

        tv.setText(text);
        if (text != null && text.trim().length() > 0) {
            tv.setText(text);
        }
        removeAllViews();
        addView(tv);

        initFontShadow();
    }


    /**
     * 操作选择按钮状态
     */
    public void notifyMixed(){
        // Flips the current state.
        notifyMixed(!checked);
    }

    /**
     * 设置选择按钮状态
     */
    public void notifyMixed(boolean check){
        // Each formatter reads only checked, so the order of the three calls does not change the
        // result.
        checked = check;
        formatMixed();
        formatTextColor();
        formatBackgroud();
    }

    /**
     * 按钮变化
     */
    private void formatMixed(){
        if(checked){
            tv.setTextColor(lightColor);
            // getDrawableImage sets the bounds that setCompoundDrawables needs, since that method
            // draws nothing for a drawable without bounds.
            drawable = getDrawableImage(mixedChecked);
        }else {
            tv.setTextColor(defaultColor);
            drawable = getDrawableImage(mixedDismissed);
        }

        switch (mixedMode){
            case MIXED_MODE_LEFT:
                tv.setCompoundDrawables(drawable, null, null, null);
                break;
            case MIXED_MODE_RIGHT:
                tv.setCompoundDrawables(null, null, drawable, null);
                break;
            case MIXED_MODE_TOP:
                tv.setCompoundDrawables(null, drawable, null, null);
                break;
            case MIXED_MODE_BOTTOM:
                tv.setCompoundDrawables(null, null, null, drawable);
                break;
            case MIXED_MODE_NORMAL:
                tv.setCompoundDrawables(null, null, null, null);
                break;
        }

        invalidate();
    }


    /**
     * 绘制Drawable
     */
    private Drawable getDrawableImage(int res){
        Drawable d = getResources().getDrawable(res);
        // Bounds use the drawable's minimum size, so the icon is drawn at its own size.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        return d;
    }

    private void initFontShadow(){
        if (fontShadow) {
            // A radius of 3 with the shadow shifted down by 1dp converted to pixels.
            tv.setShadowLayer(3f, 0,UIHelper.dipToPx(getContext(), 1), getResources().getColor(R.color.color_7f000000));
        } else {
            // A radius of 0 removes any shadow set before.
            tv.setShadowLayer(0, 0, 0, 0);
        }
    }

    /**
     * 操作背景（背景适配器：颜色、图片、selector）
     */
    public void notifyBackground(){
        // Flips the current state, as notifyMixed() does.
        notifyBackground(!checked);
    }

    /**
     * 设置背景状态
     */
    public void notifyBackground(boolean check){
        checked = check;
        formatBackgroud();
        formatTextColor();
        formatMixed();
    }

    /**
     * 背景变化
     */
    private void formatBackgroud(){
        if (checked) {
            // setBackgroundResource takes a colour or a drawable id, so both kinds work here; the
            // default is R.color.none.
            tv.setBackgroundResource(backgroundLight);
        } else {
            tv.setBackgroundResource(backgroundDissmissed);
        }
    }

    /**
     * 字体颜色变化
     */
    private void formatTextColor(){
        if(checked){
            tv.setTextColor(lightColor);
        } else {
            tv.setTextColor(defaultColor);
        }
    }


    public boolean isChecked(){
        return checked;
    }

    /**
     * 设置Drawable的位置
     */
    public void setMixedMode(MixedMode mode){
        // Shown only after the next notifyMixed or notifyBackground call.
        mixedMode = mode;
    }

    public void setLightTextColor(String color){
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The new
        // colour is used from the next notify call.
        lightColor = Color.parseColor(color);
    }

    public void setLightTextColor(int color){
        // The argument is a colour resource id, not a colour value; it is resolved here.
        lightColor = getResources().getColor(color);
    }

    public void setTextColor(String color){
        defaultColor = Color.parseColor(color);
    }

    public void setTextColor(int color){
        // Stored only; the text keeps its current colour until the next notify call.
        defaultColor = getResources().getColor(color);
    }

    /**
     * 设置字体颜色
     * @param haveChecked 是否设置选中颜色
     */
    public void setTextColor(int color,boolean haveChecked){
        // With haveChecked set, checked and unchecked states share one colour.
        int dColor = getResources().getColor(color);
        defaultColor = dColor;
        if (haveChecked) {
            lightColor = dColor;
        }
    }

    public void setTextSize(float size){
        mixedSize = size;
        // TextView.setTextSize(float) uses sp, while init used pixels, so mixedSize now holds a
        // value in sp.
        tv.setTextSize(size);
    }

    /**
     * 设置选中状态的图标
     */
    public void setMixedChecked(int res){
        mixedChecked = res;
    }

    public void setMixedDismissed(int dismissed){
        mixedDismissed = dismissed;
    }

    public void setText(String text){
        tv.setText(text);
    }


    public void setText(int res){
        tv.setText(res);
    }

    public void setDrawablePadding(int padding){
        // padding is in dp and converted to pixels; for example, 5 dp on a density-2 screen gives
        // 10 px.
        drawablePadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, getResources().getDisplayMetrics());
        tv.setCompoundDrawablePadding(drawablePadding);
    }

    /**
     * 文本位置（默认居左）
     */
    public void setTextGravity(int gravity){
        tv.setGravity(gravity);
    }

    public TextView getMixedText(){
        return tv;
    }

    /**
     * 设置文本padding
     */
    public void setMixedTextPadding(int left,int top,int right, int bottom){
        paddLeft = left;
        paddTop = top;
        paddRight = right;
        paddBottom = bottom;
        // Applied at once as well as stored.
        tv.setPadding(left,top,right,bottom);
    }

    /**
     * 设置未选中背景色
     */
    public void setBackgroundDissmissed(int res){
        // A resource id used by formatBackgroud on the next notify call.
        backgroundDissmissed = res;
    }

    /**
     * Passing false removes a shadow already applied.
     */
    public void setFontShadow(boolean fontShadow) {
        // Applied at once through initFontShadow.
        this.fontShadow = fontShadow;
        initFontShadow();
    }

    /**
     * Picks the side of the text where formatMixed puts the icon; NORMAL shows none.
     */
    public static enum  MixedMode{
        /**
         * 默认不显示
         */
        MIXED_MODE_NORMAL,
        MIXED_MODE_LEFT,
        MIXED_MODE_RIGHT,
        MIXED_MODE_TOP,
        MIXED_MODE_BOTTOM
    }
}
