/*
 * A RelativeLayout that inflates a fixed child layout holding an icon, a text, a status label, a
 * numeric count badge and a dot. It applies the icon, text and status resources read from XML
 * attributes. Setters switch the status, badge and dot on or off. Accessibility events report this
 * class name.
 */
package com.alrelin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class RedDotTextView extends RelativeLayout {
    private TextView mContentView;
    private TextView mStatusView;
    private TextView mCountView;
    private View mDotView;
    private ImageView mIconView;

    private int iconRes;
    private int contentRes;
    private int statusRes;

    /**
     * This constructor is not driven by XML inflation, so it calls onFinishInflate itself to
     * create the children; calling any setter before the children exist would dereference null
     * fields.
     */
    public RedDotTextView(Context context) {
        this(context, null);
        onFinishInflate();
    }

    public RedDotTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedDotTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs);
    }

    /**
     * Styleable index 0 holds the icon, 1 the status and 2 the content. Missing attributes default
     * to 0, which onFinishInflate treats as unset.
     */
    private void initialize(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, com.alrelin.R.styleable.RedDotTextView);
        iconRes = a.getResourceId(0, 0);
        contentRes = a.getResourceId(2, 0);
        statusRes = a.getResourceId(1, 0);
        a.recycle();
    }

    /**
     * Adds the child layout into this view and looks up its parts. It throws if the content,
     * status, count or dot view is missing.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(com.alrelin.R.layout.include_red_dot_textview, this, true);

        mIconView = (ImageView) findViewById(com.alrelin.R.id.icon);
        mContentView = (TextView) findViewById(com.alrelin.R.id.content);
        mStatusView = (TextView) findViewById(com.alrelin.R.id.status);
        mCountView = (TextView) findViewById(com.alrelin.R.id.count);
        mDotView = findViewById(com.alrelin.R.id.dot);

        if (mContentView == null || mStatusView == null || mCountView == null || mDotView == null) {
            throw new NullPointerException("child == null");
        }

        if (iconRes > 0) {
            mIconView.setImageResource(iconRes);
        }

        if (contentRes > 0) {
            mContentView.setText(contentRes);
        }

        if (statusRes > 0) {
            mStatusView.setText(statusRes);
        }
    }

    /**
     * A positive count shows its number, so 5 shows "5"; zero or a negative count hides the badge
     * instead of showing "0".
     */
    public void setCount(int count) {
        if (count > 0) {
            mCountView.setVisibility(VISIBLE);
            mCountView.setText(String.valueOf(count));
        } else {
            mCountView.setVisibility(GONE);
        }
    }

    public void setStatusVisible(boolean visible) {
        mStatusView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setStatusRes(int strRes) {
        mStatusView.setText(strRes);
    }

    public void setDotVisible(boolean visible) {
        mDotView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Hides the dot, the badge and the status, and leaves the icon and content unchanged.
     */
    public void clearVisible() {
        mDotView.setVisibility(GONE);
        mCountView.setVisibility(GONE);
        mStatusView.setVisibility(GONE);
    }

    /**
     * Uses Context.getDrawable only above API 21 (LOLLIPOP), and falls back to
     * Resources.getDrawable otherwise.
     */
    public static Drawable getDrawable(Context context, int paramInt) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            return context.getDrawable(paramInt);
        }
        return context.getResources().getDrawable(paramInt);
    }

    /**
     * Reporting this class name lets accessibility services see the custom widget type rather than
     * RelativeLayout.
     */
    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(RedDotTextView.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(RedDotTextView.class.getName());
    }

}
