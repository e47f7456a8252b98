package com.alrelin.widget.dslv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alrelin.R;

/**
 * ListView whose rows are reordered by dragging their drag handle (the row's visible R.id.drag_handle
 * view): the row is lifted and follows the finger, and on release DropListener.drop(from, to) is
 * called with adapter positions. Dragging the lifted row sideways past half the list's width and
 * releasing removes it through RemoveListener.remove(which).
 */
public class DragSortListView extends ListView {

    public interface DropListener {
        void drop(int from, int to);
    }

    public interface RemoveListener {
        void remove(int which);
    }

    private DropListener dropListener;
    private RemoveListener removeListener;

    private int dragPosition = INVALID_POSITION;
    private View dragRow;
    private Bitmap floatBitmap;
    private float floatTop;
    private float floatLeft;
    private float touchOffsetY;
    private float downX;
    private final Paint floatPaint = new Paint();
    private final Rect hitRect = new Rect();

    public DragSortListView(Context context) {
        this(context, null);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        floatPaint.setAlpha(200);
    }

    public void setDropListener(DropListener listener) {
        this.dropListener = listener;
    }

    public void setRemoveListener(RemoveListener listener) {
        this.removeListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && startDrag((int) ev.getX(), (int) ev.getY())) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 按在某行的拖动把手上时开始拖动
     */
    private boolean startDrag(int x, int y) {
        int position = pointToPosition(x, y);
        if (position == INVALID_POSITION || position < getHeaderViewsCount()
                || position >= getCount() - getFooterViewsCount()) {
            return false;
        }
        View row = getChildAt(position - getFirstVisiblePosition());
        View handle = row == null ? null : row.findViewById(R.id.drag_handle);
        if (handle == null || handle.getVisibility() != VISIBLE || row.getWidth() == 0 || row.getHeight() == 0) {
            return false;
        }
        handle.getHitRect(hitRect);
        offsetDescendantRectToMyCoords((View) handle.getParent(), hitRect);
        if (!hitRect.contains(x, y)) {
            return false;
        }
        floatBitmap = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(floatBitmap));
        dragRow = row;
        dragRow.setVisibility(INVISIBLE);
        dragPosition = position;
        touchOffsetY = y - row.getTop();
        floatTop = row.getTop();
        floatLeft = 0;
        downX = x;
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                floatTop = ev.getY() - touchOffsetY;
                floatLeft = ev.getX() - downX;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                finishDrag(ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_CANCEL:
                stopDrag();
                break;
        }
        return true;
    }

    private void finishDrag(float x, float y) {
        int from = dragPosition - getHeaderViewsCount();
        if (Math.abs(x - downX) > getWidth() / 2f && removeListener != null) {
            stopDrag();
            removeListener.remove(from);
            return;
        }
        int target = pointToPosition(getWidth() / 2, (int) y);
        if (target == INVALID_POSITION) {
            target = y < 0 ? getFirstVisiblePosition() : getLastVisiblePosition();
        }
        int to = Math.max(0, Math.min(target - getHeaderViewsCount(), getCount() - getHeaderViewsCount() - getFooterViewsCount() - 1));
        stopDrag();
        if (dropListener != null && to != from) {
            dropListener.drop(from, to);
        }
    }

    private void stopDrag() {
        if (dragRow != null) {
            dragRow.setVisibility(VISIBLE);
            dragRow = null;
        }
        if (floatBitmap != null) {
            floatBitmap.recycle();
            floatBitmap = null;
        }
        dragPosition = INVALID_POSITION;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (floatBitmap != null) {
            canvas.drawBitmap(floatBitmap, floatLeft, floatTop, floatPaint);
        }
    }
}
