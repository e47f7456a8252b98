/*
 * Shows a swiping banner of BannerInfo entries in a ViewPager inside the inflated msg_banner_view
 * layout, with a row of indicator dots and an optional count label. loadData stores the list and
 * the image-loading callback, rebuilds the dots and attaches the adapter. With two or more entries
 * the adapter reports Integer.MAX_VALUE pages and maps each position onto the list by position %
 * mCount, so swiping never reaches an end. When isAutoCycle is set, a Handler chain of message 0
 * moves one page every mCycleDelayed ms; it starts on attach or touch release and stops on detach
 * or other touch events. Page views are NetImageViews recycled through a small pool, and the
 * page-change listener keeps the dot highlight and the count label in step with the shown entry.
 */
package com.alrelin.ui.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pools;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alrelin.R;
import com.alrelin.api.data.ad.BannerInfo;
import com.alrelin.utils.StringUtils;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告轮播图
 * 1.支持自动轮播与手动轮播
 * 2.支持定时间隔轮播
 * 3.支持指示指数字样
 */
public class BannerView extends FrameLayout {
    /**
     * Optional label set through setTextView; when present, onPageSelected shows the current
     * entry's countNum in it, or hides it when that text is empty.
     */
    private TextView countNumTv;

    public BannerView(Context context) {
        super(context);
        init(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    //当前轮播页
    private ViewPager mViewPager;

    //轮播广告数据源
    private List<BannerInfo> data = new ArrayList<BannerInfo>();

    //图片加载回调接口
    private LoadImageCallBack mLoadImageCallBack;

    //轮播条目点击回调
    private OnPageClickListener mOnPageClickListener;

    //上下文
    private Context mContext;

    //指示器样式
    private Bitmap unFocusIndicationStyle;
    private Bitmap focusIndicationStyle;
    private LinearLayout mIndicationGroup;

    /**
     * Holds up to 5 page views released by destroyItem so instantiateItem can reuse them instead
     * of creating new NetImageViews; views released when it is full are not kept.
     */
    private Pools.Pool<NetImageView> imageViewPool = new Pools.SimplePool<NetImageView>(5);

    //轮播数据总数
    private int mCount = 0;

    //指示器间隔相对指示器高度的百分比
    private float indication_self_margin_percent = 0.07f;

    /**
     * A single adapter instance serves every loadData call; it reads data and mCount directly, so
     * replacing them changes what it serves.
     */
    private ImageCycleAdapter mAdapter = new ImageCycleAdapter();

    /**
     * Gates the automatic starts in onAttachedToWindow and dispatchTouchEvent; loadData clears it
     * for a single entry, and only setAutoCycle or startImageCycleAnyWay turns it back on.
     */
    private boolean isAutoCycle = true;

    private long mCycleDelayed = 5000;

    /**
     * 加载图片
     */
    public interface LoadImageCallBack {
        void loadAndDisplay(BannerInfo imageInfo, NetImageView imageView);

        /**
         * instantiateItem calls both overloads for every page, the unsized one first; this one
         * receives the banner's current getWidth() and getHeight(), which are 0 before the first
         * layout pass.
         */
        void loadAndDisplay(BannerInfo imageInfo, NetImageView imageView, int w, int h);
    }

    /**
     * 轮播图片点击回调
     */
    public interface OnPageClickListener {
        /**
         * 回调参数
         *
         * @param view
         * @param imageInfo
         */
        void onClick(View view, BannerInfo imageInfo);
    }

    /**
     * 指示器样式
     */
    public enum IndicationStyle {
        /**
         * 颜色
         */
        COLOR,

        /**
         * 图片
         */
        IMAGE
    }

    private void init(Context context) {
        mContext = context;
        //绘制指示图样
        unFocusIndicationStyle = drawIndication(50, Color.parseColor("#4a000000"));
        // -1 is 0xFFFFFFFF, opaque white, for the focused dot; the unfocused one above is black
        // with alpha 0x4a.
        focusIndicationStyle = drawIndication(50, -1);
        initView();
    }

    private void initView() {
        // Inflates into this view, so both lookups below depend on the layout containing
        // fl_image_cycle, the pager's host, and ll_indication_group, the dot row.
        View.inflate(mContext, R.layout.msg_banner_view, this);

        FrameLayout frameLayout = (FrameLayout) this.findViewById(R.id.fl_image_cycle);
        //设置图片轮播
        mViewPager = new ViewPager(mContext);
        frameLayout.addView(mViewPager,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager.setOnPageChangeListener(new ImageCyclePageChangeListener());
        mIndicationGroup = (LinearLayout) this.findViewById(R.id.ll_indication_group);
    }

    /**
     * 设置指示样式
     *
     * @param style
     * @param unFocus
     * @param focus
     * @param indication_self_margin_percent 指示器间隔百分比(占指示器高度的百分比)
     */
    public void setIndicationStyle(
            IndicationStyle style,
            int unFocus,
            int focus,
            float indication_self_margin_percent) {
        // COLOR treats unFocus and focus as ARGB colour ints and draws them as init does; IMAGE
        // treats them as drawable resource ids. Any other value, including null, keeps the current
        // bitmaps.
        if (style == IndicationStyle.COLOR) {
            unFocusIndicationStyle = drawIndication(50, unFocus);
            focusIndicationStyle = drawIndication(50, focus);
        } else if (style == IndicationStyle.IMAGE) {
            unFocusIndicationStyle = BitmapFactory.decodeResource(mContext.getResources(), unFocus);
            focusIndicationStyle = BitmapFactory.decodeResource(mContext.getResources(), focus);
        }
        this.indication_self_margin_percent = indication_self_margin_percent;
        // Rebuilding the dots puts the highlight back on the first dot whatever page is showing,
        // until the next page change.
        initIndication();
    }

    /**
     * 设置循环延时
     *
     * @param delayed 毫秒
     */
    public void setCycleDelayed(long delayed) {
        // A message already queued keeps its old delay; the new value applies from the next step
        // queued after it fires.
        this.mCycleDelayed = delayed;
    }

    /**
     * 设置是否允许自动滚动
     */
    public void setAutoCycle(Boolean isAutoCycle) {
        // Only affects later starts; a chain already running continues until stopImageCycle.
        this.isAutoCycle = isAutoCycle;
    }

    /**
     * 设置用于显示当前数字的控件
     *
     * @param tv
     */
    public void setTextView(TextView tv) {
        this.countNumTv = tv;
    }

    /**
     * 设置数据源、图片加载回调接口
     */
    public void loadData(List<BannerInfo> data, LoadImageCallBack loadImageCallBack) {
        // The list is stored by reference, so later changes to it reach the adapter while mCount
        // keeps the size read here.
        this.data = data;
        mCount = data.size();
        // The dots are rebuilt before the callback check, so a null callback still leaves data,
        // mCount and the dots replaced when the exception is thrown.
        initIndication();
        if (loadImageCallBack == null) {
            throw new IllegalArgumentException("LoadImageCallBack 回调函数不能为空！");
        }
        mLoadImageCallBack = loadImageCallBack;
        mViewPager.setAdapter(mAdapter);
        if (mCount == 1) {
            // A single entry gives a page count of 1, so automatic cycling is switched off.
            setAutoCycle(false);
            //设置默认停在那个条目
            mViewPager.setCurrentItem(0);
        } else if (mCount > 1) {
            //设置默认停在那个条目
            int position = Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % mCount;
            // Starts near the middle of the Integer.MAX_VALUE range, rounded down to a multiple of
            // mCount so the first entry shows. With 4 entries: MAX_VALUE / 2 is 1073741823,
            // remainder 3, giving 1073741820, which % 4 is 0, leaving about a billion pages each
            // way.
            mViewPager.setCurrentItem(position);
        }
    }

    /**
     * 轮播广告点击回调接口
     */
    public void setOnPageClickListener(OnPageClickListener pageClickListener) {
        mOnPageClickListener = pageClickListener;
    }

    private void initIndication() {
        // Clearing first stops repeated calls from appending extra dots.
        mIndicationGroup.removeAllViews();
        //初始化指示器
        for (int i = 0; i < mCount; i++) {
            ImageView point = new ImageView(mContext);
            // Each dot is as wide as the group's layout-params height, so the group needs a fixed
            // pixel height for the dots to get a real size.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mIndicationGroup.getLayoutParams().height, ViewGroup.LayoutParams.MATCH_PARENT);
            // The gap left of each dot is that height times indication_self_margin_percent,
            // truncated: a 20 px row at 0.07 gives 1.4, so 1 px.
            params.leftMargin = (int) (mIndicationGroup.getLayoutParams().height * this.indication_self_margin_percent);
            point.setScaleType(ImageView.ScaleType.FIT_XY);
            point.setLayoutParams(params);
            // Only the first dot starts highlighted, matching the page loadData selects.
            if (i == 0) {
                point.setImageBitmap(focusIndicationStyle);
            } else {
                point.setImageBitmap(unFocusIndicationStyle);
            }
            mIndicationGroup.addView(point);
        }
    }

    /**
     * 绘制指示小图点
     *
     * @param size
     * @param color
     */
    private Bitmap drawIndication(int size, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The rectangle runs from (12, 39) to (size + 4, size + 5); with size 50 the canvas clips
        // it to x 12 to 50 and y 39 to 50, so only a bar along the lower edge is painted and the
        // rest stays transparent.
        canvas.drawRect(20 - 8, 40 - 1, size + 4, size + 5, paint);
        return bitmap;
    }

    /**
     * 开始启动轮播
     */
    public void startImageCycle() {
        // Message what is 0. Each handled message queues the next, so cycling runs until
        // stopImageCycle clears the queue. A pending one is dropped first, so only one chain runs.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, mCycleDelayed);
    }

    /**
     * 停止轮播
     */
    public void stopImageCycle() {
        // Removes every queued message and callback on this handler, which ends the chain.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any event other than ACTION_UP or ACTION_CANCEL pauses cycling while the user touches.
        // Only ACTION_UP or ACTION_CANCEL resumes it.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (isAutoCycle) {
                startImageCycle();
            }
        } else {
            if (isAutoCycle) {
                stopImageCycle();
            }
        }
        // super still receives every event after the check, so pausing does not block swipes or
        // page clicks.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the chain so no queued message moves the pager while the view is detached.
        stopImageCycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAutoCycle) {
            // Restarts cycling after reattach, undoing the stop done on detach.
            startImageCycle();
        }
    }

    public void startImageCycleAnyWay() {
        // Setting the flag also overrides the single-entry switch-off in loadData, so touch
        // release and reattach keep restarting cycling afterwards.
        isAutoCycle = true;
        startImageCycle();
    }

    /**
     * 滚动到下一个
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (mViewPager != null) {
                // Moves one page forward; with Integer.MAX_VALUE pages the folding by mCount wraps
                // the entries, and the next step is queued only after this move, giving one move
                // per delay.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                handler.sendEmptyMessageDelayed(0, mCycleDelayed);
            }
            // Returning false lets Handler's own handleMessage run as well, which does nothing by
            // default.
            return false;
        }
    });

    /**
     * ViewPager适配器
     */
    private class ImageCycleAdapter extends PagerAdapter {
        /**
         * 获取条目
         */
        public Object instantiateItem(ViewGroup container, int position) {
            // Folds the virtual position onto the list: position 1073741821 with 4 entries gives
            // entry 1.
            final BannerInfo imageInfo = data.get(position % mCount);
            if (mCount == 0) {
                return null;
            }
            // Reuses a view released by destroyItem when the pool has one, and gives a reused view
            // fresh MATCH_PARENT params.
            NetImageView imageView = imageViewPool.acquire();
            if (imageView != null) {
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                imageView = new NetImageView(getContext());
            }
            // addView throws for a view that already has a parent, so any old parent drops it
            // first.
            if (imageView.getParent() != null)
                ((ViewGroup) imageView.getParent()).removeView(imageView);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView);
            // The click listener is attached only in this branch and captures this page's
            // imageInfo; without a callback the page gets no click handling.
            if (mLoadImageCallBack != null) {
                // 加载图片
                mLoadImageCallBack.loadAndDisplay(imageInfo, imageView);
                mLoadImageCallBack.loadAndDisplay(imageInfo, imageView, getWidth(), getHeight());
                // 设置图片点击事件
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnPageClickListener != null) {
                            mOnPageClickListener.onClick(view, imageInfo);
                        }
                    }
                });
            }
            return imageView;
        }

        /**
         * Has the same signature as PagerAdapter's destroyItem; pages leaving the pager's kept
         * range are removed and offered to the pool.
         */
        public void destroyItem(ViewGroup container, int view, Object object) {
            //回收到pool
            NetImageView imageView = (NetImageView) object;
            container.removeView(imageView);
            imageViewPool.release(imageView);
        }

        @Override
        public int getCount() {
            if (data == null) {
                return 0;
            }
            // Zero or one entry reports the real size, so a single banner cannot be swiped; two or
            // more report Integer.MAX_VALUE for endless paging.
            if (data.size() < 2) {
                return data.size();
            }
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
            // so no page keeps an entry from an older list.
            return POSITION_NONE;
        }
    }

    private final class ImageCyclePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        private int preIndex = 0;

        public void onPageSelected(int index) {
            // Guards the modulo below against division by zero when no data is loaded.
            if (mCount == 0) {
                return;
            }
            // The folded index addresses both the dot and the data entry.
            index = index % mCount;
            // 先全部置为未选中，再高亮当前项
            for (int i = 0; i < mIndicationGroup.getChildCount(); i++) {
                ((ImageView) mIndicationGroup.getChildAt(i)).setImageBitmap(unFocusIndicationStyle);
            }
            // getChildAt returns null past the last dot, so a mismatch between dots and mCount
            // leaves every dot unfocused instead of throwing.
            if (mIndicationGroup.getChildAt(index) != null) {
                ((ImageView) mIndicationGroup.getChildAt(index)).setImageBitmap(focusIndicationStyle);
                preIndex = index;
            }
            if (countNumTv != null) {
                BannerInfo info = data.get(index);
                // Hiding the label when countNum is empty keeps a count from an earlier page from
                // staying visible.
                if (StringUtils.notEmpty(info.countNum)) {
                    countNumTv.setVisibility(VISIBLE);
                    countNumTv.setText(info.countNum);
                } else {
                    countNumTv.setVisibility(GONE);
                }
            }
        }
    }
}
