package com.alrelin.widget.act;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧 A-Z（及 #）快速索引栏：手指按住或滑过时回调所在字母，并在 setTextView 给出的文字框中放大显示。
 */
public class SideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener listener;
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView textDialog;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 触摸时显示当前字母的文字框
     */
    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float singleHeight = height / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            boolean selected = i == choose;
            paint.setColor(selected ? 0xFF3ED1A5 : 0xFF666666);
            paint.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float y = getPaddingTop() + singleHeight * i + singleHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int index = height <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                setBackgroundColor(Color.TRANSPARENT);
                if (textDialog != null) {
                    textDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                setBackgroundColor(0x22000000);
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (textDialog != null) {
                        textDialog.setText(LETTERS[index]);
                        textDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        return true;
    }
}
