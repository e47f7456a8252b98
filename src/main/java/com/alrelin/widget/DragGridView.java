package com.alrelin.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * GridView whose items are reordered by dragging: a long press lifts the item, which follows the
 * finger, and the adapter (a DragGridViewFunction) moves it to the cell it passes over.
 */
public class DragGridView extends GridView {

    /**
     * 可拖动网格的适配器需实现的方法
     */
    public interface DragGridViewFunction {
        /**
         * 把 oldPosition 的数据移到 newPosition
         */
        void reorderItems(int oldPosition, int newPosition);

        /**
         * 隐藏正在拖动的位置，-1 表示不隐藏
         */
        void setHideItem(int hidePosition);
    }

    private int dragPosition = INVALID_POSITION;
    private Bitmap dragBitmap;
    private float dragX, dragY;
    private float touchOffsetX, touchOffsetY;

    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return startDrag(view, position);
            }
        });
    }

    private DragGridViewFunction function() {
        ListAdapter adapter = getAdapter();
        return adapter instanceof DragGridViewFunction ? (DragGridViewFunction) adapter : null;
    }

    private boolean startDrag(View view, int position) {
        if (function() == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        dragBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(dragBitmap));
        touchOffsetX = dragX - view.getLeft();
        touchOffsetY = dragY - view.getTop();
        dragPosition = position;
        function().setHideItem(position);
        invalidate();
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragX = ev.getX();
            dragY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        dragX = ev.getX();
        dragY = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int target = pointToPosition((int) dragX, (int) dragY);
                if (target != INVALID_POSITION && target != dragPosition) {
                    function().reorderItems(dragPosition, target);
                    dragPosition = target;
                    function().setHideItem(target);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragPosition = INVALID_POSITION;
                function().setHideItem(INVALID_POSITION);
                if (dragBitmap != null) {
                    dragBitmap.recycle();
                    dragBitmap = null;
                }
                invalidate();
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragBitmap != null && dragPosition != INVALID_POSITION) {
            canvas.drawBitmap(dragBitmap, dragX - touchOffsetX, dragY - touchOffsetY, null);
        }
    }
}
