/*
 * Draws a horizontal step bar: numbered labels 1..mMax across the top, an optional date under each
 * label, a bar segment between neighbouring labels, and a bubble image over the current step. The
 * step count and current step come from XML attributes or from setMax and setProgress, and the
 * dates come from setDateList; each setter requests both layout and redraw. onMeasure turns the
 * step count into a segment width and a total width, and onDraw walks the labels from left to
 * right using that width. With seven or more steps the view can be wider than the screen, and
 * offset scrolls an enclosing HorizontalScrollView toward the current step.
 */
package com.alrelin.widget.sport;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.alrelin.R;
import com.alrelin.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class MatchClockProgressBar extends View {
    // 总进度条的宽度
    private int mWidth;
    // 每个进度条方格的宽度
    private int mRectWidth;
    // 每个进度条方格间的间隔
    private int mRectSpace;
    // 进度条方格的高度
    private int mRectHeight;
    // 进度条左边的padding值
    private int mPaddingLeft;
    // 进度条右边的padding值
    private int mPaddingRight;
    // 每个数字的间距
    private int mTextSpace;
    // 每个数字的大小
    private int mTextSize;
    // 日期集合
    private List<String> dateList = new ArrayList<>();
    // 数字和进度条的间距,包括对应日期和数字的间距
    private int mRectMarginTop, mRectMarginBottom, mFirstTextMarginTop;
    // 文字颜色
    private int mTextColor;
    // 当前时间的文字颜色
    private int mTextCurrentColor;
    // 画笔
    private Paint mPaint;
    // 气泡图片
    private Bitmap mImage;
    // 进度条的总完成度
    private int mProgress, mMax;
    // 进度条背景的颜色
    private int mRectDefaulColor, mRectClockColor;
    // 用于测量文字的边界
    private Rect mRectText;
    // 最左边到最右边的宽度
    private int parentWidth;

    public MatchClockProgressBar(Context context) {
        super(context);
        init();
    }

    public MatchClockProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MatchClockProgressBar);
        // Without these attributes, the bar starts at step 2 of 3.
        mProgress = typedArray.getInt(1, 2);
        mMax = typedArray.getInt(0, 3);
        typedArray.recycle();
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mRectText = new Rect();
        mPaddingLeft = UIHelper.dipToPx(getContext(), 15);
        mPaddingRight = UIHelper.dipToPx(getContext(), 15);
        // 4dp
        mRectHeight = UIHelper.dipToPx(getContext(), 4);
        // 3dp
        mRectSpace = UIHelper.dipToPx(getContext(), 3);

        mRectMarginTop = UIHelper.dipToPx(getContext(), 14);
        mRectMarginBottom = UIHelper.dipToPx(getContext(), 11);

        mFirstTextMarginTop = UIHelper.dipToPx(getContext(), 5);

        // The width available between the two 15dp paddings, taken from the screen width rather
        // than from the parent's measured width.
        parentWidth = UIHelper.getScreenPixWidth(getContext()) - mPaddingLeft - mPaddingRight;

        mTextSpace = UIHelper.dipToPx(getContext(), 1.5f);
        mTextSize = UIHelper.dipToPx(getContext(), 11);
        mTextColor = getResources().getColor(R.color.color_3dd1a5);
        mTextCurrentColor = getResources().getColor(R.color.white);
        mRectDefaulColor = getResources().getColor(R.color.color_25493d);
        mRectClockColor = getResources().getColor(R.color.color_3dd1a5);
        mPaint.setTextSize(mTextSize);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = UIHelper.dipToPx(getContext(), 24);
        options.outHeight = UIHelper.dipToPx(getContext(), 18);
        mImage = BitmapFactory.decodeResource(getResources(), R.drawable.icon_match_clock_bubble, options);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The segment width always comes from parentWidth, which is reduced by both paddings again
        // here. From seven steps on, six segments and five gaps fill that space and mWidth grows
        // with mMax. For example, with parentWidth 1000, gap 9 and paddings of 45, the segment is
        // 865/6 = 144, and mMax 10 gives a width of 9*144 + 8*9 + 90 = 1458. With 3 to 6 steps the
        // mMax-1 segments share the space; below 3, one segment takes all of it.
        if (mMax >= 7) {
            mRectWidth = (parentWidth - mRectSpace * 5 - mPaddingLeft - mPaddingRight) / 6;
            mWidth = (mMax - 1) * mRectWidth + (mMax - 2) * mRectSpace + mPaddingLeft + mPaddingRight;
        } else if (mMax < 3) {
            mRectWidth = parentWidth - mPaddingLeft - mPaddingRight;
            mWidth = parentWidth;
        } else {
            mRectWidth = (parentWidth - mRectSpace * (mMax - 2) - mPaddingLeft - mPaddingRight) / (mMax - 1);
            mWidth = parentWidth;
        }
        setMeasuredDimension(mWidth, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 表示文字开始和结束的位置
        float textStartX = getPaddingLeft() + mPaddingLeft;
        float firstTextStartY = getPaddingTop() + mFirstTextMarginTop;

        float rectStartY = firstTextStartY + mTextSize + mRectMarginTop;

        float secondTextStartY = rectStartY + mRectHeight + mRectMarginBottom;
        // Each pass draws one label and, except after the last label, the segment that starts at
        // it, so mMax labels get mMax-1 segments. The x position moves right by one segment plus
        // one gap per step.
        for (int i = 1; i <= mMax; i++) {
            if (i != 1) {
                textStartX += (mRectWidth + mRectSpace);
            }
            if (i == mProgress) {
                // The bubble sits at the top edge, centred over the current label, and that label
                // is drawn in the highlight colour.
                canvas.drawBitmap(mImage, textStartX - mTextSpace - mImage.getWidth() / 2, 0, mPaint);
                mPaint.setColor(mTextCurrentColor);
            } else {
                mPaint.setColor(mTextColor);
            }
            // 数字部分
            mPaint.setTextSize(mTextSize);
            String text = String.valueOf(i);
            mPaint.getTextBounds(text, 0, text.length(), mRectText);
            float firstTextY = firstTextStartY + mRectText.height();
            canvas.drawText(text, textStartX - mTextSpace, firstTextY, mPaint);
            // 日期部分
            mPaint.setColor(mTextColor);
            // Dates are optional for each step; steps beyond the list's size get no date line.
            if (i <= dateList.size()) {
                text = dateList.get(i - 1);
                mPaint.getTextBounds(text, 0, text.length(), mRectText);
                float secondTextY = secondTextStartY + mRectText.height();
                canvas.drawText(text, textStartX - mTextSpace, secondTextY, mPaint);
            }
            // Stops before drawing a segment after the last label. When mMax is 1 this never
            // happens, so a single step still gets one segment.
            if (mMax > 1 && i == mMax) {
                break;
            }
            // 画进度条方格
            if (i < mProgress) {
                mPaint.setColor(mRectClockColor);
            } else {
                mPaint.setColor(mRectDefaulColor);
            }

            canvas.drawRect(textStartX, rectStartY, textStartX + mRectWidth, rectStartY + mRectHeight, mPaint);
        }
    }

    public void setMax(int max) {
        this.mMax = max;
        requestLayout();
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        requestLayout();
        invalidate();
    }

    public void setDateList(List<String> dates) {
        dateList.clear();
        dateList.addAll(dates);
        requestLayout();
        invalidate();
    }

    /**
     * Recomputes the segment pitch used by onMeasure and scrolls so the current step lands in the
     * fourth label slot. With the numbers above, the pitch is 144 + 9 = 153, and step 8 scrolls to
     * 153 * 4 = 612. This only happens when there are more than seven steps and the current step
     * is past six.
     */
    public void offset(HorizontalScrollView scrollView) {
        // 当日期>7天且当前日期>6时才会超出父容器
        if (mMax > 7 && mProgress > 6) {
            int w = parentWidth - mRectSpace * 5 - mPaddingLeft - mPaddingRight;
            int d = (w / 6) + mRectSpace;
            scrollView.scrollTo(d * (mProgress - 4), 0);
        }
    }
}
