/*
 * Shows a looping image carousel with a caption and a row of indicator dots. The ViewPager is
 * built in code and placed inside the inflated layout. loadData stores the list and the load
 * callback, rebuilds the dots and attaches the adapter. The adapter reports an almost endless page
 * count and maps each position onto data with modulo mCount, taking NetImageViews from a small
 * pool and handing each to the callback. The page-change listener moves the focused dot and
 * updates the caption, while a Handler advances one page every mCycleDelayed ms; touch events and
 * window attach or detach pause and resume that timer.
 */
package com.alrelin.ui.infomation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告图片轮播控件
 */
public class InfoPageHeaderView extends FrameLayout {

	/**
	 * Replaced by reference in loadData with no copy, so the caller's list and this view share the
	 * same entries.
	 */
	private List<ImageInfo> data = new ArrayList<ImageInfo>();

	private ViewPager mViewPager;
	private LinearLayout mIndicationGroup;
	private TextView mText;
	private Context mContext;
	/**
	 * Capacity of the view pool; when the pool is full, a released view is not kept and is left
	 * for garbage collection.
	 */
	private int imageViewNum = 10;//定义ImageView对象池大小
	private Pools.SimplePool<NetImageView> imageViewPool = new Pools.SimplePool<>(imageViewNum);
	/**
	 * Count of real pages: the modulus for adapter positions and the number of dots. It comes from
	 * data.size() in loadData, but updateAdapter can set it to any value.
	 */
	private int mCount = 0;

	public interface LoadImageCallBack {
		void loadAndDisplay(ImageInfo info, NetImageView imageView);
		void loadAndDisplay(ImageInfo info, NetImageView imageView,int viewWidth,int viewHeight);
	}

	/**
	 * Left margin of each dot as a fraction of the dot row's height; e.g. a row 20 px high gives
	 * 20 × 0.07 = 1.4, cast down to a 1 px margin.
	 */
	private float indication_self_margin_percent = 0.07F;// 印象点之间的间距与点的大小百分比

	private LoadImageCallBack mLoadImageCallBack;
	private OnPageClickListener mOnPageClickListener;

	private Bitmap unFocusIndicationStyle;
	private Bitmap focusIndicationStyle;

	private boolean ttt;

	private ImageCycleAdapter mAdapter = new ImageCycleAdapter();
	private final ImageCyclePageChangeListener mPageChangeListener = new ImageCyclePageChangeListener();
	private boolean isAutoCycle = true;// 默认自动轮播
	/**
	 * Milliseconds between automatic page advances. handleMessage reads it each time, so a change
	 * applies from the next message on.
	 */
	private long mCycleDelayed = 5000L;

	// 用来做轮播
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (mViewPager != null) {
				// Moving to +1 never runs past the end in practice, because the adapter count is
				// Integer.MAX_VALUE while any data exists.
				mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
				// Each message posts the next one, so one message keeps the cycle going until
				// stopImageCycle clears the queue.
				handler.sendEmptyMessageDelayed(0, mCycleDelayed);
			}
			return false;
		}
	});


	public InfoPageHeaderView(Context context) {
		super(context);
		init(context);
	}

	public InfoPageHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		//定义默认的指示点样式
		unFocusIndicationStyle = drawIndication(50, Color.GRAY);
		focusIndicationStyle = drawIndication(50, Color.WHITE);
		initView();
	}

	private void initView() {
		// Inflates into this frame, so the findViewById calls below search the inflated children.
		View.inflate(mContext, R.layout.information_header_view, this);

		FrameLayout fl = (FrameLayout) findViewById(R.id.fl_image_cycle);

		// The pager is created here and added to the fl_image_cycle container so that it fills it.
		mViewPager = new ViewPager(mContext);
		mViewPager.setLayoutParams(new ViewGroup.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		fl.addView(mViewPager);

		mViewPager.addOnPageChangeListener(mPageChangeListener);

		mIndicationGroup = (LinearLayout) findViewById(R.id.ll_indication_group);
		mText = (TextView) findViewById(R.id.tv_text);
	}

	/**
	 * 设置指示器风格
	 * 
	 * @param unFocusStyle
	 *            指示器未选中的效果
	 * @param focusStyle
	 *            指示器选中的效果
	 * @param type
	 *            仅有两个类型,纯色样式和图片样式
	 */
	public void setIndicationStyle(IndicationStyle type, int unFocusStyle,int focusStyle, float indication_self_margin_percent) {
		// With COLOR the two ints are colours drawn into 50 px bitmaps; with IMAGE they are
		// drawable resource ids that get decoded. Any other value keeps the current bitmaps but
		// still applies the margin.
		if (type == IndicationStyle.COLOR) {
			unFocusIndicationStyle = drawIndication(50, unFocusStyle);
			focusIndicationStyle = drawIndication(50, focusStyle);
		} 
		else if (type == IndicationStyle.IMAGE) {
			unFocusIndicationStyle = BitmapFactory.decodeResource(mContext.getResources(), unFocusStyle);
			focusIndicationStyle = BitmapFactory.decodeResource(mContext.getResources(), focusStyle);
		}
		
		this.indication_self_margin_percent = indication_self_margin_percent;
		// Rebuilds the dots at once with the current mCount, which also moves focus back to the
		// first dot, whatever page is showing.
		initIndication();
	}

	/**
	 * 设置ImageView轮播延时
	 * 
	 * @param mCycleDelayed
	 */
	public void setCycleDelayed(long mCycleDelayed) {
		this.mCycleDelayed = mCycleDelayed;
	}

	/**
	 * 是否自动轮播
	 * 
	 * @param isAutoCycle
	 */
	public void setAutoCycle(Boolean isAutoCycle) {
		// Read only in onAttachedToWindow and dispatchTouchEvent, so the change takes effect at
		// the next attach or touch.
		this.isAutoCycle = isAutoCycle;
	}

	/**
	 * 初始化数据
	 * 
	 * @param data
	 */
	public void loadData(List<ImageInfo> data, LoadImageCallBack callBack) {
		this.data = data;
		// The dot count comes from the list's size at this moment; if the list grows later, the
		// new count must be passed to updateAdapter.
		mCount = this.data.size();

		// Dots are rebuilt before the adapter is set, so they match the new mCount before any page
		// is selected.
		initIndication();
		if (callBack == null)
			new IllegalArgumentException("LoadImageCallBack 回调函数不能为空！");
		mLoadImageCallBack = callBack;

		mViewPager.setAdapter(mAdapter);
	}

	/**
	 * 更新页数并刷新适配器
	 */
	public void updateAdapter(int count) {
		// Precondition: count must not exceed data.size(), because instantiateItem indexes data
		// with position % mCount. The dots are not rebuilt here.
		mCount = count;
		// Because getItemPosition returns POSITION_NONE, this makes the pager destroy and
		// re-create every live page.
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * 设置每个ImageView的监听事件
	 * 
	 * @param mOnPageClickListener
	 */
	public void setOnPageClickListener(OnPageClickListener mOnPageClickListener) {
		this.mOnPageClickListener = mOnPageClickListener;
	}

	/**
	 * 指示器初始化
	 */
	private void initIndication() {

		mIndicationGroup.removeAllViews();
		// Dot 0 is drawn focused below, so the listener's record of the focused dot is reset to
		// match it.
		mPageChangeListener.preIndex = 0;
		// 添加需要的指示器
		for (int i = 0; i < mCount; i++) {
			ImageView imageView = new ImageView(mContext);
            // The dot width is taken from the row's layout height parameter, so a fixed height in
            // the layout gives square dots that fill the row's height.
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(mIndicationGroup.getLayoutParams().height, LinearLayout.LayoutParams.MATCH_PARENT);
		    lparams.leftMargin=(int) (mIndicationGroup.getLayoutParams().height * indication_self_margin_percent);
		    
		    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		    imageView.setLayoutParams(lparams);
            if (i == 0)
				imageView.setImageBitmap(focusIndicationStyle);
			else {
				imageView.setImageBitmap(unFocusIndicationStyle);
			}
			mIndicationGroup.addView(imageView);
		}
	}

	/**
	 * 绘制一个矩形的图片
	 * @param size
	 * @param bgColor
	 */
	private Bitmap drawIndication(int size, int bgColor) {
		// Fills a rectangle in bgColor on a transparent size×size ARGB_8888 bitmap; each dot view
		// then stretches it with FIT_XY.
		Paint indication_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		indication_paint.setColor(bgColor);
		Bitmap bitMap = Bitmap.createBitmap(size,size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitMap);
		canvas.drawRect(12.0F, 39.0F, 54.0F, 55.0F, indication_paint);
		return bitMap;
	}

	/**
	 * 开始轮播
	 * 
	 */
	private void startImageCycle() {
		// Posts only the first message; handleMessage posts each one after it.
		handler.sendEmptyMessageDelayed(0, mCycleDelayed);
	}

	/**
	 * 停止轮播-用在touch时和销毁时
	 */
	private void stopImageCycle() {
		// A null token removes every pending message and callback, which ends the chain started by
		// startImageCycle.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Any action other than UP or CANCEL stops the cycle, including DOWN and MOVE. Only UP or
		// CANCEL restarts it, with the full delay counted from the release.
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			if (isAutoCycle)
				startImageCycle();
		} else if (isAutoCycle)
			stopImageCycle();

		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Clearing the queue on detach stops the handler from moving a pager that is no longer on
		// screen.
		stopImageCycle();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (isAutoCycle)
			startImageCycle();
	}

	private final class ImageCyclePageChangeListener extends
	ViewPager.SimpleOnPageChangeListener {

		/**
		 * Index of the dot currently drawn as focused, so each selection redraws only two dots.
		 */
		private int preIndex = 0;

		@Override
		public void onPageSelected(int index) {
			if (mCount != 0) {
				// Maps the virtual position to a real entry; e.g. with mCount 3, position 7 gives
				// 7 % 3 = 1.
				int newIndex = index % mCount;

				String text = data.get(newIndex).text;
				if (mText != null)
					mText.setText(TextUtils.isEmpty(text) ? "" : text);

				// 取消旧的位置，绘制新的位置
				if (mIndicationGroup.getChildAt(preIndex) != null) {
					((ImageView) mIndicationGroup.getChildAt(preIndex))
					.setImageBitmap(unFocusIndicationStyle);
				}

				// preIndex moves only when a dot exists at newIndex, so a page with no dot leaves
				// the previous focus record in place.
				if (mIndicationGroup.getChildAt(newIndex) != null) {
					((ImageView) mIndicationGroup.getChildAt(newIndex))
					.setImageBitmap(focusIndicationStyle);

					preIndex = newIndex;
				}
			}
		}
	}

	/**
	 * 适配器
	 */
	private class ImageCycleAdapter extends PagerAdapter {

		@Override
		public int getItemPosition(Object object) {
			// Returning POSITION_NONE makes notifyDataSetChanged drop and rebuild every page
			// instead of keeping the old views.
			return POSITION_NONE;
		}

		@Override
		public int getCount() {
			// Integer.MAX_VALUE gives what is in effect endless forward swiping; returning 0 shows
			// no pages when there is no data.
			return mCount > 0 ? Integer.MAX_VALUE : 0;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			final ImageInfo info = data.get(position % mCount);

			if (mCount == 0) {
				return null;
			}
			// Pooled views keep the layout and scale type set when they were first created; only
			// new views are configured below.
			NetImageView imageView = imageViewPool.acquire();//从对象池中取出ImageView对象
			if (imageView == null) {
				imageView = new NetImageView(getContext());
				imageView.setLayoutParams(new FrameLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
			container.addView(imageView);
			if (mLoadImageCallBack != null) {
				mLoadImageCallBack.loadAndDisplay(info, imageView);
				mLoadImageCallBack.loadAndDisplay(info, imageView,getWidth(),getHeight());
				// The listener captures this position's info and is set again every time a pooled
				// view is reused, so a click always reports the page currently shown.
				imageView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mOnPageClickListener != null)
							mOnPageClickListener.onClick(v, info);
					}
				});
			}
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			NetImageView imageView = (NetImageView) object;
			container.removeView(imageView);
			// The removed view goes back to the pool for the next instantiateItem.
			imageViewPool.release(imageView);// 将用过的ImageView扔到循环使用的ImageView池中
		}
	}

	/**
	 * 图片属性
	 */
	public static class ImageInfo {
		/**
		 * Typed Object and never read in this class; it travels to LoadImageCallBack, which
		 * decides how to load it.
		 */
		public Object image;// 图片
		public String text = "";// 文字说明
		public Object value;
		public Long articalID;
		public String articalUrl;
		/**
		 * 
		 * @param image
		 *            图片
		 * @param text
		 *            文字说明
		 */
		public ImageInfo(Object image, String text, Object value, long articalID, String articalUrl) {
			this.image = image;
			this.text = text;
			this.value = value;
			this.articalID = articalID;
			this.articalUrl = articalUrl;
		}
	}

	public enum IndicationStyle {
		COLOR, IMAGE;
	}

	public interface OnPageClickListener {
		void onClick(View view, ImageInfo imageInfo);
	}

	public class ImageCycleViewPager extends ViewPager {

		private float downX = 0.0F;
		private float downY = 0.0F;

		public ImageCycleViewPager(Context context) {
			super(context);
		}

		public ImageCycleViewPager(Context context,
				AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) {
			return super.onInterceptTouchEvent(ev);
		}

		@Override
		public boolean dispatchTouchEvent(MotionEvent event) {
			// These stay 0 except on ACTION_MOVE, so on any other action diffX and diffY equal the
			// stored down coordinates.
			float moveX = 0.0F;
			float moveY = 0.0F;
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN: {
				downX = event.getX();
				downY = event.getY();
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				moveX = event.getX();
				moveY = event.getY();
				break;
			}
			default:
				break;
			}
			// Example: down at y=500 and a move to y=300 give diffY = 200, which lies between 130
			// and 600, so the parent is asked not to intercept.
			float diffX = Math.abs(downX) - Math.abs(moveX);
			float diffY = Math.abs(downY) - Math.abs(moveY);
			Math.abs(diffX / diffY);
			// 纵向位移在此范围内时，禁止父容器拦截触摸事件
			if (Math.abs(diffY) < 600.0F && Math.abs(diffY) > 130.0F) {
				getParent().requestDisallowInterceptTouchEvent(true);
			} else {
				getParent().requestDisallowInterceptTouchEvent(false);
			}
			return super.dispatchTouchEvent(event);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			return super.onTouchEvent(event);
		}
	}

}
