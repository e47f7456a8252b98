/*
 * Action popup for a moment with share, praise and comment items. Each tap goes to the single
 * OnPopupMomentMoreClickListener along with the current MultiBaseBean. Share and comment dismiss
 * at once. Praise first plays a scale-and-fade on the like icon, and mHandler dismisses the popup
 * 150 ms after that animation ends. The praise label follows the bean's isLike flag and is
 * refreshed whenever a bean is supplied.
 */
package com.alrelin.widget.popup.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.ui.moments.views.MultiBaseBean;
import com.alrelin.widget.listeners.SimpleAnimationListener;
import com.alrelin.widget.popup.BaseEventPopup;

public class PopupMomentMore extends BaseEventPopup implements View.OnClickListener{

	private View rlPage;
	private Context mContext;
	private RelativeLayout share;
	private RelativeLayout praise;
	private RelativeLayout comment;
	private TextView tv_like;
	private ImageView tv_like_anima;
	private ScaleAnimation mScaleAnimation;
	private AlphaAnimation mAlphaAnimation;
	private AnimationSet mAnimationSet;

	private OnPopupMomentMoreClickListener listener;
	private MultiBaseBean mMultiBaseBean;
	
	public PopupMomentMore(Activity context) {
		super(context, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		mContext = context;
		share = (RelativeLayout) rlPage.findViewById(R.id.popup_moment_more_share);
		praise = (RelativeLayout) rlPage.findViewById(R.id.popup_moment_more_praise);
		comment = (RelativeLayout) rlPage.findViewById(R.id.popup_moment_more_comment);
		tv_like = (TextView) rlPage.findViewById(R.id.tv_like);
		tv_like_anima = (ImageView) rlPage.findViewById(R.id.tv_like_anima);
		share.setOnClickListener(this);
		praise.setOnClickListener(this);
		comment.setOnClickListener(this);
		// Created here so it exists before any click can start mAnimationSet, whose end callback
		// posts to it.
		mHandler = new Handler();
		// No bean is set yet, so this leaves the label unchanged. The two-argument constructor and
		// setMultiBaseBean call it again once a bean exists.
		updateLikeStatus();
		initPraiseAnima();
	}
	
	private void initPraiseAnima() {
					
		// Doubles the icon's size about its centre while the alpha part fades it to 20% opacity.
		mScaleAnimation = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		mScaleAnimation.setDuration(200);
		mScaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		mScaleAnimation.setFillAfter(false);
		
		mAlphaAnimation = new AlphaAnimation(1.0f, 0.2f);
		mAlphaAnimation.setDuration(400);
		mAlphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		mAlphaAnimation.setFillAfter(false);
		
		mAnimationSet = new AnimationSet(false);
		// A duration set on an AnimationSet is pushed down to its children, so both parts run for
		// 400 ms rather than the 200 ms given to the scale.
		mAnimationSet.setDuration(400);
		mAnimationSet.addAnimation(mScaleAnimation);
		mAnimationSet.addAnimation(mAlphaAnimation);
		mAnimationSet.setAnimationListener(new SimpleAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				// The praise tap does not dismiss directly. Closing is left to this delayed post,
				// about 550 ms after the animation starts.
				mHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						dismiss();
					}
				}, 150);
			}
		});
	}
	
	/**
	 * 控制赞的显示
	 */
	public void updateLikeStatus() {
		if (mMultiBaseBean != null) {
			// isLike 1 shows the cancel text and any other value shows the like text. A null bean
			// leaves the text as it is.
			if (mMultiBaseBean.isLike == 1) {
				tv_like.setText(R.string.cancel);
			} else {
				tv_like.setText(R.string.act_zan);
			}
		} 
	}
	
	public PopupMomentMore(Activity context, MultiBaseBean multiBaseBean) {
		this(context);
		mMultiBaseBean = multiBaseBean;
		updateLikeStatus();
	}
	
	public void setMultiBaseBean(MultiBaseBean multiBaseBean) {
		mMultiBaseBean = multiBaseBean;
		updateLikeStatus();
	}
	
	@Override
	public Animation loadAnim() {
		// Grows horizontally from zero width with the pivot at the right edge and top, so the
		// popup opens out leftward from its right edge.
		return this.getScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
	}
	
	@Override
	public View getStartAnimViewGroup() {
		return rlPage.findViewById(R.id.popup_moment_more_parent);
	}

	@Override
	public View getView() {
		rlPage = LayoutInflater.from(getContext()).inflate(
				R.layout.popup_moment_more, null);
		return rlPage;
	}

	private Handler mHandler;
	@Override
	public void onClick(View view) {
		// Without a listener no branch does anything and the popup stays open.
		switch (view.getId()) {
		case R.id.popup_moment_more_share:
			if(listener != null){
				listener.onShareClick(mMultiBaseBean);
				dismiss();
			}
			break;

		case R.id.popup_moment_more_praise:
			if(listener != null){
				listener.onPraiseClick(mMultiBaseBean);

				// Clearing first lets a repeated tap restart the effect from the beginning.
				tv_like_anima.clearAnimation();
				tv_like_anima.startAnimation(mAnimationSet);
			}
			
			break;
			
		case R.id.popup_moment_more_comment:
			if(listener != null){
				listener.onCommentClick(mMultiBaseBean);
				dismiss();
			}
			
			break;

		default:
			break;
		}
	} 
	
	public interface OnPopupMomentMoreClickListener {
		public void onShareClick(MultiBaseBean multiBaseBean);
		public void onCommentClick(MultiBaseBean multiBaseBean);
		public void onPraiseClick(MultiBaseBean multiBaseBeane);
	};
	
	public void setOnPopupMomentMoreClickListener(OnPopupMomentMoreClickListener listener) {
		this.listener = listener;
	}
}
