package com.alrelin.widget.draglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Two children: the top view and, below it, the drag content view. Dragging the content down
 * shows the top view (EXPANDED), dragging it up covers the top view (COLLAPSED) down to
 * collapseOffset from the top. Drags start only while touch mode is on, which the pages turn on
 * when their list is scrolled to its top.
 */
public class DragTopLayout extends FrameLayout {

    public enum PanelState {
        COLLAPSED, EXPANDED, SLIDING
    }

    public interface PanelListener {
        void onPanelStateChanged(PanelState panelState);

        /**
         * @param ratio 0 收起 … 1 展开
         */
        void onSliding(float ratio);

        void onRefresh();
    }

    /**
     * Empty PanelListener, override what is needed.
     */
    public static class SimplePanelListener implements PanelListener {
        @Override
        public void onPanelStateChanged(PanelState panelState) {
        }

        @Override
        public void onSliding(float ratio) {
        }

        @Override
        public void onRefresh() {
        }
    }

    private final ViewDragHelper dragHelper;
    private View topView;
    private View dragContentView;
    private PanelListener panelListener;
    private AbsListView attachedListView;

    private PanelState panelState = PanelState.EXPANDED;
    private int topViewHeight;
    private int contentTop = -1;
    private int collapseOffset = 0;
    private boolean touchMode = true;
    private boolean overDrag = true;

    public DragTopLayout(Context context) {
        this(context, null);
    }

    public DragTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public DragTopLayout listener(PanelListener listener) {
        this.panelListener = listener;
        return this;
    }

    /**
     * 是否允许拖动
     */
    public DragTopLayout setTouchMode(boolean touchMode) {
        this.touchMode = touchMode;
        return this;
    }

    /**
     * 拖动时是否可以超过顶部视图的高度
     */
    public DragTopLayout setOverDrag(boolean overDrag) {
        this.overDrag = overDrag;
        return this;
    }

    /**
     * 收起时内容视图距顶部的距离
     */
    public DragTopLayout setCollapseOffset(int px) {
        this.collapseOffset = px;
        requestLayout();
        return this;
    }

    /**
     * 内容中的列表：只有列表到顶时才开始拖动
     */
    public void setListView(AbsListView listView) {
        this.attachedListView = listView;
    }

    public PanelState getPanelState() {
        return panelState;
    }

    public void toggleTopView() {
        if (dragContentView == null) {
            return;
        }
        int target = panelState == PanelState.EXPANDED ? collapseOffset : topViewHeight;
        if (dragHelper.smoothSlideViewTo(dragContentView, dragContentView.getLeft(), target)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() < 2) {
            throw new IllegalStateException("DragTopLayout must have a top view and a drag content view");
        }
        topView = getChildAt(0);
        dragContentView = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (topView == null && getChildCount() >= 2) {
            topView = getChildAt(0);
            dragContentView = getChildAt(1);
        }
        if (topView == null) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        int width = right - left;
        topViewHeight = topView.getMeasuredHeight();
        topView.layout(0, 0, width, topViewHeight);
        if (contentTop < 0 || (dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE
                && panelState != PanelState.SLIDING)) {
            contentTop = panelState == PanelState.COLLAPSED ? collapseOffset : topViewHeight;
        }
        int contentHeight = (bottom - top) - collapseOffset;
        dragContentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, contentHeight), MeasureSpec.EXACTLY));
        dragContentView.layout(0, contentTop, width, contentTop + contentHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!touchMode || dragContentView == null
                || (attachedListView != null && !AttachUtil.isAdapterViewAttach(attachedListView))) {
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragContentView == null) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void setPanelState(PanelState state) {
        if (panelState != state) {
            panelState = state;
            if (panelListener != null) {
                panelListener.onPanelStateChanged(state);
            }
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == dragContentView;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return topViewHeight;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            int max = overDrag ? getHeight() : topViewHeight;
            return Math.max(collapseOffset, Math.min(max, top));
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return child.getLeft();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            contentTop = top;
            int range = topViewHeight - collapseOffset;
            float ratio = range <= 0 ? 1 : (top - collapseOffset) / (float) range;
            if (panelListener != null) {
                panelListener.onSliding(ratio);
            }
            if (top <= collapseOffset) {
                setPanelState(PanelState.COLLAPSED);
            } else if (top >= topViewHeight) {
                setPanelState(PanelState.EXPANDED);
            } else {
                setPanelState(PanelState.SLIDING);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            if (overDrag && releasedChild.getTop() > topViewHeight && panelListener != null) {
                panelListener.onRefresh();
            }
            boolean expand = yvel > 0 || (yvel == 0 && releasedChild.getTop() > (topViewHeight + collapseOffset) / 2);
            dragHelper.settleCapturedViewAt(releasedChild.getLeft(), expand ? topViewHeight : collapseOffset);
            ViewCompat.postInvalidateOnAnimation(DragTopLayout.this);
        }
    }
}
