/*
 * Computes spacing and paints divider strips between RecyclerView items, picking a layout from the
 * current layout manager on every call. getItemOffsets reserves room around each item, and
 * onDrawOver paints the divider drawable into that room over the children; both use the same
 * height as the strip thickness. Vertical linear lists get a strip under every item. Grid and
 * staggered grid lists get strips between columns and rows, with the outer edges controlled by
 * four flags. Horizontal linear lists get a right offset. The two builders collect a drawable, a
 * height and edge flags from a Context and produce a configured instance.
 */
package com.alrelin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 表格、线性RecyclerView的分割线设置
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 线性LinearLayoutManager显示，LinearLinearLayoutManager必须设置setOrientation(LinearLayoutManager.VERTICAL)
     */
    public static final int LINEAR = 1;
    /**
     * GridLayoutManager显示
     */
    public static final int GRID = 2;
    /**
     * StaggeredGridLayoutManager显示
     */
    public static final int STAGGERED_GRID = 3;
    /**
     * 水平LinearLayoutManager显示
     */
    public static final int LINEAR_HORIZONTAL = 4;

    /**
     * Paints every strip; init replaces a null value with a transparent ColorDrawable, so strips
     * stay invisible unless a drawable is supplied.
     */
    private Drawable dividerDrawable; // 分隔器
    /**
     * Strip thickness in pixels, used for both the offsets and the drawing; init turns any
     * negative value into 1.
     */
    private int height = -1; // 分隔器高度
    /**
     * Last type resolved by getDecorationType; it stays -1 until a known layout manager is seen,
     * and that makes both callbacks return early.
     */
    private int decorationType = -1;
    /**
     * Outer-edge flags for grid layouts; the inner lines between columns and rows are drawn
     * regardless of them.
     */
    private boolean isDrawLeft = false;
    private boolean isDrawTop = false;
    private boolean isDrawRight = false;
    private boolean isDrawBottom = false;

    public DividerItemDecoration() {
        init();
    }

    public void setDividerDrawable(Drawable dividerDrawable) {
        this.dividerDrawable = dividerDrawable;
        // A drawable without an intrinsic size, such as a plain ColorDrawable, reports -1 here,
        // and init then turns that into 1.
        height = dividerDrawable.getIntrinsicHeight();
        init();
    }

    /**
     * Unlike setDividerDrawable this skips init, so the value is stored as given; the builders
     * only call it with a positive value.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    private void init() {
        if (dividerDrawable == null) {
            this.dividerDrawable = new ColorDrawable(Color.TRANSPARENT);
        }
        if (height < 0) {
            height = 1;
        }
    }

    /**
     * @param left   是否画左边线
     * @param top    是否画上边线
     * @param right  是否画右边线
     * @param bottom 是否画底边线
     */
    public void setIsDraw(boolean left, boolean top, boolean right, boolean bottom) {
        isDrawLeft = left;
        isDrawTop = top;
        isDrawRight = right;
        isDrawBottom = bottom;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A type of -1 means no supported layout manager has been seen yet, so nothing is drawn.
        if(getDecorationType(parent) <= 0){
            return;
        }

        if (LINEAR == getDecorationType(parent)) {
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The strip starts below the child's bottom margin and is height pixels tall,
                // filling the bottom offset reserved in getItemOffsets.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + height;
                int right = child.getRight();
                int left = child.getLeft();
                dividerDrawable.setBounds(left, top, right, bottom);
                dividerDrawable.draw(c);
            }
        } else {
            if (GRID == getDecorationType(parent)
                    || STAGGERED_GRID == getDecorationType(parent)) {
                int columnCount = getColumnCount(parent);
                int childCount = parent.getChildCount();
                // Index of the first child in the last row. Rows and columns here come from each
                // child's index among the attached views, not from its adapter position. With 7
                // children in 3 columns, 7 % 3 = 1 gives 6; with 6 children the remainder 0 means
                // the last row is full, giving 3.
                int lastRowStart = childCount - (childCount % columnCount == 0 ? columnCount : childCount % columnCount);
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                    //画左边
                    if (isDrawLeft && i % columnCount == 0) {
                        final int leftRight = child.getLeft() - height;
                        final int topBottom = child.getTop();
                        final int left = child.getLeft();
                        final int bottom = child.getBottom();
                        dividerDrawable.setBounds(leftRight, topBottom, left, bottom);
                        dividerDrawable.draw(c);
                    }

                    //画顶部
                    if (isDrawTop && i < columnCount) {
                        // Starting height pixels further left fills the corner where the left edge
                        // meets the top, unless the first cell has no left edge to meet.
                        final int left = (!isDrawLeft && i == 0) ? child.getLeft() : child.getLeft() - height;
                        final int top = child.getTop() - height;
                        final int right = child.getRight();
                        final int bottom = child.getTop();
                        dividerDrawable.setBounds(left, top, right, bottom);
                        dividerDrawable.draw(c);
                    }

                    //画右边
                    if (isDrawRight && (i + 1) % columnCount == 0) {
                        final int left = child.getRight();
                        // The right edge reaches height pixels above the child, so it also fills
                        // the top-right corner.
                        final int top = child.getTop() - height;
                        final int right = child.getRight() + height;
                        final int bottom = child.getBottom();
                        dividerDrawable.setBounds(left, top, right, bottom);
                        dividerDrawable.draw(c);
                    }

                    //画中间竖线
                    if (i % columnCount < (columnCount - 1)) {
                        // Vertical strip to the right of every cell except the last column, drawn
                        // whatever the flags are.
                        final int left = child.getRight();
                        final int top = child.getTop();
                        final int right = child.getRight() + height;
                        final int bottom = child.getBottom();
                        dividerDrawable.setBounds(left, top, right, bottom);
                        dividerDrawable.draw(c);
                    }

                    //画底部
                    if (isDrawBottom && i >= lastRowStart) {
                        // Both ends stretch by height into the corners and the neighbouring column
                        // gaps, except at an outer side whose edge is turned off.
                        final int left = (!isDrawLeft && i % columnCount == 0) ? child.getLeft() : child.getLeft() - height;
                        final int top = child.getBottom();
                        final int right = (!isDrawRight && (i + 1) % columnCount == 0) ? child.getRight() : child.getRight() + height;
                        final int bottom = child.getBottom() + height;
                        dividerDrawable.setBounds(left, top, right, bottom);
                        dividerDrawable.draw(c);
                    }

                    //画中间横线
                    if (i < lastRowStart) {
                        // Same extents as the bottom edge, but for every row above the last,
                        // giving the lines between rows.
                        final int left = (!isDrawLeft && i % columnCount == 0) ? child.getLeft() : child.getLeft() - height;
                        final int top = child.getBottom();
                        final int right = (!isDrawRight && (i + 1) % columnCount == 0) ? child.getRight() : child.getRight() + height;
                        final int bottom = child.getBottom() + height;
                        dividerDrawable.setBounds(left, top, right, bottom);
                        dividerDrawable.draw(c);
                    }
                }
            } else {
                if(LINEAR_HORIZONTAL == getDecorationType(parent)){

                }
            }
        }
    }

    /**
     * Returns the span count of a grid or staggered grid manager and -1 for any other manager;
     * callers only use it in the grid branch.
     */
    private int getColumnCount(RecyclerView parent) {
        int columnCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            columnCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            columnCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return columnCount;
    }

    /**
     * StaggeredGridLayoutManager and GridLayoutManager are checked before LinearLayoutManager
     * because GridLayoutManager is a subclass of it. For a null or unknown manager the stored type
     * from an earlier call is returned unchanged.
     */
    private int getDecorationType(RecyclerView parent){
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if(layoutManager instanceof StaggeredGridLayoutManager){
            decorationType = STAGGERED_GRID;
        }else if(layoutManager instanceof GridLayoutManager){
            decorationType = GRID;
        }else if(layoutManager instanceof  LinearLayoutManager){
            LinearLayoutManager layoutManager1 = (LinearLayoutManager) layoutManager;
            if(layoutManager1.getOrientation() ==  LinearLayoutManager.HORIZONTAL){
                decorationType = LINEAR_HORIZONTAL;
            }else{
                decorationType = LINEAR;
            }
        }

        return decorationType;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(getDecorationType(parent) <= 0){
            return;
        }
        // Vertical lists reserve height pixels under every item, matching the strip drawn in
        // onDrawOver.
        if (LINEAR == getDecorationType(parent)) {
            //设置item的bottom偏移量
            outRect.set(0, 0, 0, height);
        } else {
            if (GRID == getDecorationType(parent)
                    || STAGGERED_GRID == getDecorationType(parent)) {
                int spacing = height;
                int columnCount = getColumnCount(parent);
                // Edge cells are found from the adapter position and the adapter's total item
                // count, so rows are counted across the whole data set.
                int itemCount = parent.getAdapter().getItemCount();
                int adapterPosition = parent.getChildAdapterPosition(view);
                // Outer edges get spacing only when their flag is set; a cell's right and bottom
                // get spacing unless it sits in the last column or the last row.
                int left, top, right, bottom;
                //左边
                left = ((adapterPosition % columnCount == 0) && isDrawLeft) ? spacing : 0;

                //顶部
                top = (adapterPosition < columnCount && isDrawTop) ? spacing : 0;

                //右边
                if ((adapterPosition + 1) % columnCount == 0) {
                    right = isDrawRight ? spacing : 0;
                } else {
                    right = spacing;
                }

                //底部
                int mod = itemCount % columnCount;
                // The last row starts at itemCount - mod, or at itemCount - columnCount when every
                // row is full. For example, 7 items in 3 columns leave mod 1, so position 6 alone
                // is last; 6 items make positions 3 to 5 the last row.
                if (mod == 0) {
                    if (adapterPosition >= itemCount - columnCount) {
                        bottom = isDrawBottom ? spacing : 0;
                    } else {
                        bottom = spacing;
                    }
                } else {
                    if (adapterPosition >= itemCount - mod) {
                        bottom = isDrawBottom ? spacing : 0;
                    } else {
                        bottom = spacing;
                    }
                }

                outRect.set(left, top, right, bottom);

            } else {
                // Horizontal lists reserve height pixels to the right of each item.
                if(LINEAR_HORIZONTAL == getDecorationType(parent)){
                    //设置item的right偏移量
                    outRect.set(0, 0, height, 0);
                }
            }
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

    /**
     * 用来构造不同的DividerItemDecoration
     */
    public static class LinearBuilder {
        /**
         * 0 means unset; build passes the height on only when it is positive.
         */
        private int height;
        private Drawable dividerDrawable;
        private Context context;

        public LinearBuilder(Context context) {
            this.context = context;
        }

        /**
         * 设置成默认分隔样式
         */
        public LinearBuilder withDefault() {
            // Resolves the dimension and the color at once, so the builder's Context must provide
            // both resources.
            heightRes(com.alrelin.R.dimen.height_divider_line);
            dividerColorRes(com.alrelin.R.color.divider);
            return this;
        }

        public LinearBuilder height(int height) {
            this.height = height;
            return this;
        }

        public LinearBuilder heightRes(int heightDimenRes) {
            this.height = context.getResources().getDimensionPixelSize(heightDimenRes);
            return this;
        }

        /**
         * 设置分隔器样式
         *
         * @param dividerDrawable drawable
         * @return builder
         */
        public LinearBuilder dividerDrawable(Drawable dividerDrawable) {
            this.dividerDrawable = dividerDrawable;
            return this;
        }

        public LinearBuilder dividerDrawableRes(int dividerRes) {
            this.dividerDrawable = ContextCompat.getDrawable(context, dividerRes);
            return this;
        }

        public LinearBuilder dividerColor(int color) {
            this.dividerDrawable = new ColorDrawable(color);
            return this;
        }

        public LinearBuilder dividerColorRes(int colorRes) {
            this.dividerDrawable = new ColorDrawable(context.getResources().getColor(colorRes));
            return this;
        }

        /**
         * 实例化一个 默认的 线性DividerItemDecoration
         *
         * @return DividerItemDecoration
         */
        public DividerItemDecoration build() {
            // setDividerDrawable runs first and derives a height from the drawable, so a positive
            // height set in the builder overrides it.
            DividerItemDecoration decoration = new DividerItemDecoration();
            if (dividerDrawable != null) {
                decoration.setDividerDrawable(dividerDrawable);
            }
            if (height > 0) {
                decoration.setHeight(height);
            }

            return decoration;
        }
    }

    /**
     * 用来构造不同的DividerItemDecoration
     */
    public static class GridBuilder {
        private int height;
        private int column;
        private Drawable dividerDrawable;
        private Context context;
        private boolean isDrawLeft = false;
        private boolean isDrawTop = false;
        private boolean isDrawRight = false;
        private boolean isDrawBottom = false;

        public GridBuilder(Context context) {
            this.context = context;
        }

        public GridBuilder height(int height) {
            this.height = height;
            return this;
        }

        public GridBuilder drawLeft() {
            this.isDrawLeft = true;
            return this;
        }

        public GridBuilder drawTop() {
            this.isDrawTop = true;
            return this;
        }

        public GridBuilder drawRight() {
            this.isDrawRight = true;
            return this;
        }

        public GridBuilder drawBottom() {
            this.isDrawBottom = true;
            return this;
        }

        /**
         * 设置分隔器样式
         *
         * @param dividerDrawable drawable
         * @return builder
         */
        public GridBuilder dividerDrawable(Drawable dividerDrawable) {
            this.dividerDrawable = dividerDrawable;
            return this;
        }

        public GridBuilder dividerDrawableRes(int dividerRes) {
            this.dividerDrawable = ContextCompat.getDrawable(context, dividerRes);
            return this;
        }

        public GridBuilder dividerColor(int color) {
            this.dividerDrawable = new ColorDrawable(color);
            return this;
        }

        public GridBuilder dividerColorRes(int colorRes) {
            this.dividerDrawable = new ColorDrawable(context.getResources().getColor(colorRes));
            return this;
        }

        /**
         * 实例化一个 表格DividerItemDecoration
         *
         * @return DividerItemDecoration
         */
        public DividerItemDecoration build() {
            DividerItemDecoration decoration = new DividerItemDecoration();
            if (dividerDrawable != null) {
                decoration.setDividerDrawable(dividerDrawable);
            }
            // The edge flags reach the decoration only together with a positive height; otherwise
            // all four stay false.
            if (height > 0) {
                decoration.setHeight(height);
                decoration.setIsDraw(isDrawLeft, isDrawTop, isDrawRight, isDrawBottom);
            }
            return decoration;
        }
    }
}
