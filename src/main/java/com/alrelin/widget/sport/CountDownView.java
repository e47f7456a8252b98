/*
 * Shows a number that counts down once per second, replaying an animation for each number, then
 * reports completion. startAnimation builds an RxJava interval that maps ticks to remaining values
 * and delivers them on the main thread to the text view and the listener. The subscription is
 * cancelled when a new countdown starts or when the view leaves the window, so only one countdown
 * runs at a time.
 */
package com.alrelin.widget.sport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.base.rx.BaseSubscriber;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class CountDownView extends FrameLayout {

	private Animation		animation;
	private TextView		tv_countdown;
	private Subscription	subscribe;
	private int				count;


	private OnCountDownListener	onCountDownListener;

	public CountDownView(Context context) {
		this(context, null);
	}

	public CountDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.view_count_down, this);
		animation = AnimationUtils.loadAnimation(getContext(), R.anim.count_down);
		initView();
	}

	private void initView() {
		tv_countdown = (TextView) findViewById(R.id.tv_count_down);
		if (!isInEditMode()) {
			UtilTool.setImpactFont(tv_countdown);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (subscribe != null) {
			subscribe.unsubscribe();
		}
	}

	/**
	 * The first value arrives after 300 ms, then one arrives each second. With count 3 the values
	 * are 3, 2, 1, 0. takeUntil still emits the 0 that ends the stream, and that 0 triggers
	 * countDownFinish. A count of 0 or less finishes on the first tick.
	 */
	public void startAnimation(final int count) {
		this.count = count;
		if (subscribe != null) {
			subscribe.unsubscribe();
		}
		subscribe = Observable.interval(300, 1000, TimeUnit.MILLISECONDS)
				.map(new Func1<Long, Long>() {
					@Override
					public Long call(Long aLong) {
						return count - aLong;
					}
				}).takeUntil(new Func1<Long, Boolean>() {
					@Override
					public Boolean call(Long aLong) {
						return (aLong < 1);
					}
				}).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<Long>() {
					@Override
					public void onNext(Long aLong) {
						super.onNext(aLong);
						// The listener is called without a null check, so setOnCountDownListener
						// must be called before startAnimation.
						if (aLong > 0) {
							tv_countdown.setText(String.valueOf(aLong));
							onCountDownListener.countDown(aLong.intValue());
							// Resetting the animation before starting it lets the same Animation
							// replay for each number.
							animation.reset();
							tv_countdown.startAnimation(animation);
						} else {
							onCountDownListener.countDownFinish();
							animation.reset();
							animation.cancel();
						}
					}
				});
	}

	public void setOnCountDownListener(OnCountDownListener onCountDownListener) {
		this.onCountDownListener = onCountDownListener;
	}

	public interface OnCountDownListener {
		void countDownFinish();

		void countDown(int value);
	}

}
