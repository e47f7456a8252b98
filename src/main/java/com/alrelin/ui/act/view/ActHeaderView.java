/*
 * Shows a horizontally paging banner of images from a list of BannerInfo, with a row of dot
 * indicators below it and a timer that advances one page at a time. loadData sizes the dot row and
 * the image-view pool, then attaches the adapter. The adapter maps each virtual page position to a
 * banner by position % mCount. A Handler message loop drives auto-advance, and attach, detach,
 * touch events and setUserVisible start or stop that loop. While a finger is down, the view also
 * pauses an optional PullToRefreshListView so that list does not take over the gesture.
 */
package com.alrelin.ui.act.view;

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
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alrelin.R;
import com.alrelin.api.data.ad.BannerInfo;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ActHeaderView extends FrameLayout {
    private Context mContext;
    private List<BannerInfo> data = new ArrayList<>();

    public ActHeaderView(Context context) {
        super(context);
        init(context);
    }

    public ActHeaderView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    /**
     * Both default dot bitmaps are built before initView, so dots drawn later always have a style:
     * gray for unselected and white for selected.
     */
    private void init(Context context) {
        this.mContext = context;
        unFocusIndicationStyle = drawIndication(50, Color.GRAY);
        focusIndicationStyle = drawIndication(50, Color.WHITE);
        initView();
    }


    /**
     * Holds one image view per banner, or two per banner when there are exactly two banners, so
     * both neighbours of the current page get their own view. Virtual pages reuse these views.
     */
    private List<NetImageView> imageViewPool = new ArrayList<>();

    private class ImageCycleAdapter extends PagerAdapter {
        /**
         * With two or more banners the count is Integer.MAX_VALUE, so the pager can keep scrolling
         * in either direction. One banner gives one fixed page, and none gives an empty pager.
         */
        @Override
        public int getCount() {

            if (data == null) {
                return 0;
            } else if (data.size() < 2) {
                return data.size();
            } else {
                return Integer.MAX_VALUE;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        /**
         * Pool views are reused across virtual pages and destroyItem leaves them attached, so a
         * view may still sit in the container at another position. It is detached first because
         * addView refuses a child that already has a parent. With two banners the pool index uses
         * position % 4, so position 5 takes pool view 1 while its neighbours 4 and 6 take views 0
         * and 2. Each click opens the banner's url.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final BannerInfo imageInfo = data.get(position % mCount);


            if (mCount != 0) {
                NetImageView imageView = imageViewPool.get(position % (mCount == 2 ? 4 : mCount));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.loadCustomImage(imageInfo.image, getWidth(), getHeight(), 0);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.startWebBrowser(mContext, imageInfo.url);
                    }
                });
                if (imageView.getParent() != null) {
                    ((ViewGroup) imageView.getParent()).removeView(imageView);
                }
                container.addView(imageView);
                return imageView;
            } else {
                return null;
            }
        }

        /**
         * Nothing is removed here; views leave the container only when instantiateItem detaches
         * them for reuse.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        /**
         * POSITION_NONE makes the pager treat every item as changed, so all pages are instantiated
         * again after new data.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

    private final class ImageCyclePageChangeListener extends
            ViewPager.SimpleOnPageChangeListener {
        private int preIndex = 0;

        /**
         * 重写ViewPager页面切换的处理方法
         */
        @Override
        public void onPageSelected(int position) {
            if (mCount == 0)
                return;
            int newIndex = position % mCount;
            for (int i = 0; i < mIndicationGroup.getChildCount(); i++) {
                ((ImageView) mIndicationGroup.getChildAt(i)).setImageBitmap(unFocusIndicationStyle);
            }
            // Returns early when there are fewer dots than banners, which leaves all dots
            // unselected.
            if (mIndicationGroup.getChildAt(newIndex) == null) {
                return;
            }
            ((ImageView) mIndicationGroup.getChildAt(newIndex)).setImageBitmap(focusIndicationStyle);
            preIndex = newIndex;
        }
    }

    private ViewPager mViewPager;
    private LinearLayout mIndicationGroup;
    private Bitmap unFocusIndicationStyle;
    private Bitmap focusIndicationStyle;

    /**
     * Number of banners from the last loadData. All page-to-banner mapping divides by it, so it
     * must be set before the adapter is attached.
     */
    private int mCount = 0;
    private float indication_self_margin_percent = 0.07f;

    public enum IndicationStyle {
        COLOR, IMAGE
    }

    /**
     * With COLOR, the two ints are colours drawn into 50-pixel square dots; with IMAGE, they are
     * drawable resource ids decoded as bitmaps. The dot row is rebuilt at once using the current
     * mCount, so calling this after loadData restyles the dots already shown.
     */
    public void setIndicationStyle(IndicationStyle style, int unFocus, int focus, float indication_self_margin_percent) {
        if (style == IndicationStyle.COLOR) {
            unFocusIndicationStyle = drawIndication(50, unFocus);
            focusIndicationStyle = drawIndication(50, focus);
        } else if (style == IndicationStyle.IMAGE) {
            unFocusIndicationStyle = BitmapFactory.decodeResource(mContext.getResources(), unFocus);
            focusIndicationStyle = BitmapFactory.decodeResource(mContext.getResources(), focus);
        }
        this.indication_self_margin_percent = indication_self_margin_percent;
        initIndication();
    }


    private void initView() {
        View view = inflate(mContext, R.layout.act_header_view, this);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        // Pager height is 0.47 of the screen width, truncated; a 1080-pixel-wide screen gives 507
        // pixels.
        int height = (int) (UIHelper.getScreenPixWidth(mContext) * 0.47);
        int width = UIHelper.getScreenPixWidth(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        mViewPager.setLayoutParams(layoutParams);
        mViewPager.setOnPageChangeListener(new ImageCyclePageChangeListener());
        mIndicationGroup = (LinearLayout) view.findViewById(R.id.ll_indication_group);
    }

    /**
     * Each dot is a square as wide as the dot row is tall, with a left margin of that height times
     * indication_self_margin_percent. A 30-pixel row and 0.07 give a 2-pixel margin. Dot 0 starts
     * selected, matching the start page chosen in loadData.
     */
    private void initIndication() {
        mIndicationGroup.removeAllViews();
        for (int i = 0; i < mCount; i++) {
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(mIndicationGroup.getLayoutParams().height, ViewGroup.LayoutParams.MATCH_PARENT);
            param.leftMargin = (int) (mIndicationGroup.getLayoutParams().height * indication_self_margin_percent);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(param);
            if (i == 0) {
                imageView.setImageBitmap(focusIndicationStyle);
            } else {
                imageView.setImageBitmap(unFocusIndicationStyle);
            }
            mIndicationGroup.addView(imageView);
        }
    }

    private ImageCycleAdapter mAdapter = new ImageCycleAdapter();
    private boolean isAutoCycle = true;
    private long mCycleDelayed = 5000;

    public void setCycleDelayed(long cycleDelayed) {
        this.mCycleDelayed = cycleDelayed;
    }

    public void setAutoCycle(Boolean isAutoCycle) {
        this.isAutoCycle = isAutoCycle;
    }

    /**
     * Does nothing when auto-cycling is off, so a single-banner list never starts the timer.
     */
    public void setUserVisible(Boolean visible) {
        if (!isAutoCycle) {
            return;
        }
        if (visible) {
            startImageCycle();
        } else {
            stopImageCycle();
        }
    }

    /**
     * mCount must be set before initIndication, and the pool must be filled before setAdapter
     * because the adapter indexes the pool. With several banners, the start page is the middle of
     * the virtual range rounded down to a multiple of mCount. This makes the first page show
     * banner 0 and lets the user swipe either way. With four banners, Integer.MAX_VALUE / 2 is
     * 1073741823 and the start is 1073741820. One banner turns auto-cycling off.
     */
    public void loadData(List<BannerInfo> list) {
        this.data = list;
        mCount = list.size();
        initIndication();
        for (int i = 0; i < (mCount == 2 ? 4 : mCount); i++) {
            imageViewPool.add(new NetImageView(getContext()));
        }
        mViewPager.setAdapter(mAdapter);
        if (mCount == 1) {
            setAutoCycle(false);
            mViewPager.setCurrentItem(0);
        } else if (mCount > 1) {
            int item = Integer.MAX_VALUE / 2;
            mViewPager.setCurrentItem(item - (item % mCount));
        }
    }

    /**
     * Each message moves the pager one page forward and posts the next message after
     * mCycleDelayed, so a single message keeps the loop running until it is removed. Returning
     * false lets the Handler's own handleMessage run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (mViewPager != null) {
                int index = mViewPager.getCurrentItem() + 1;
                mViewPager.setCurrentItem(index);
                handler.sendEmptyMessageDelayed(0, mCycleDelayed);
            }
            return false;
        }
    });

    /**
     * **************************************
     * 操作指示点样式设定
     *
     * @param widthheight 长度
     * @param color 颜色值
     * @return Bitmap实例
     */
    private Bitmap drawIndication(int widthheight, int color) {
        // A new ARGB_8888 bitmap starts fully transparent, so only the rectangle filled with the
        // colour shows.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        Bitmap bitamp = Bitmap.createBitmap(widthheight, widthheight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitamp);
        canvas.drawRect(12, 39, 54, 55, paint);

        return bitamp;
    }

    /**
     * Pending messages are removed first so that repeated starts never run two loops at once,
     * which would advance pages twice per delay.
     */
    private void startImageCycle() {
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, mCycleDelayed);
    }

    /**
     * Removing everything also drops any message already queued, so no page advance happens after
     * this returns.
     */
    private void stopImageCycle() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Requested on every event so that scrolling ancestors do not intercept horizontal swipes
        // on the pager.
        getParent().requestDisallowInterceptTouchEvent(true);
        // Any action other than UP or CANCEL pauses auto-cycling and blocks pull-to-refresh while
        // the finger is down. Only UP or CANCEL restarts both.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Pausing and the pull toggle both happen only while auto-cycling is on; otherwise the
            // parent's pull state is left as it was.
            if (isAutoCycle) {
                startImageCycle();

                if (parent != null)
                    parent.setCanPull(true);
            }
        } else {
            if (isAutoCycle) {
                stopImageCycle();

                if (parent != null)
                    parent.setCanPull(false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopImageCycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAutoCycle) {
            startImageCycle();
        }
    }

    /**
     * Optional; when it is null, touches change no pull state.
     */
    private PullToRefreshListView parent;

    public void setNestedpParent(PullToRefreshListView parent) {
        this.parent = parent;
    }
}
