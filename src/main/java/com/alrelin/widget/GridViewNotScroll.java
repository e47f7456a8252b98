/*
 * GridView that, when its height is wrap_content, measures tall enough to show every row, so it
 * does not scroll by itself. Under NO_STRETCH it also sizes its width exactly to its columns. The
 * column width, column count and horizontal spacing needed for that are cached in fields: init
 * reads them back, and the setter overrides keep them updated. On older platform levels the
 * private GridView fields are read and written by reflection instead.
 */
package com.alrelin.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.GridView;

import java.lang.reflect.Field;

public class GridViewNotScroll extends GridView {
    private static final int DEFAULT_COLUMN_WIDTH = 80;
    /**
     * Field initializers run after the superclass constructor, so this 0 replaces any width cached
     * during super construction; init reads the requested width back from GridView.
     */
    private int columnWidth = 0;
    private int mNumColumns;
    private int mHorizontalSpacing;

    public GridViewNotScroll(Context context) {
        this(context, null);
    }

    public GridViewNotScroll(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridViewNotScroll(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        // The cached values only feed the NO_STRETCH width, so they are read only in that mode.
        if (this.getStretchMode() == GridView.NO_STRETCH) {
            init();
        }

    }

    /**
     * 初始化
     */
    private void init() {
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            columnWidth = getRequestedColumnWidth();
            mHorizontalSpacing = getRequestedHorizontalSpacing();
        } else {
            try {
                Field f = GridView.class.getDeclaredField("mRequestedColumnWidth");
                f.setAccessible(true);
                columnWidth = f.getInt(this);
                f = GridView.class.getDeclaredField("mRequestedHorizontalSpacing");
                f.setAccessible(true);
                mHorizontalSpacing = f.getInt(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (Build.VERSION.SDK_INT >= 11) {
            // Before the first layout getNumColumns() returns AUTO_FIT; the count cached by
            // setNumColumns() during construction is then kept.
            int numColumns = getNumColumns();
            if (numColumns != AUTO_FIT) {
                mNumColumns = numColumns;
            }
        } else {
            try {
                Field f = GridView.class.getDeclaredField("mRequestedNumColumns");
                f.setAccessible(true);
                mNumColumns = f.getInt(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置每列的宽度（以像素为单位）
     */
    @Override
    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            super.setColumnWidth(columnWidth);
        } else {
            try {
                // 获取父类GridView的mRequestedColumnWidth属性设置为我们定义的columnWidth
                Field f;
                f = GridView.class.getDeclaredField("mRequestedColumnWidth");
                f.setAccessible(true);
                f.setInt(this, columnWidth);
                // On older platforms writing the field alone does not trigger a layout, so a
                // layout is requested once there are children.
                if (this.getChildCount() > 0) {
                    this.requestLayout();// 刷新GridView布局
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置列数
     *
     * @param numColumns
     */
    @Override
    public void setNumColumns(int numColumns) {
        this.mNumColumns = numColumns;
        super.setNumColumns(numColumns);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getLayoutParams().height;
        if (height == LayoutParams.WRAP_CONTENT) {
            int expandSpec = MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            heightMeasureSpec = expandSpec;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.getStretchMode() == GridView.NO_STRETCH) {
            // For example, 3 columns of 100 px with 10 px spacing and 16 px padding on each side
            // give 300 + 20 + 32 = 352.
            int specSize = mNumColumns * columnWidth + (mNumColumns - 1) * mHorizontalSpacing
                    + this.getPaddingLeft() + this.getPaddingRight();
            setMeasuredDimension(specSize, this.getMeasuredHeight());
        }
    }
}
