/*
 * Shows a small popup with a like action and a comment action for one item of type T. rlPage is
 * assigned only in getView, so that method must already have run inside super(...) when the
 * constructor looks up views. setData stores the item and refreshes the like label from its isLike
 * flag. A click on either action goes to the registered OnPopupMoreClickListener with the item. A
 * like click also plays a scale-and-fade animation whose end dismisses the popup 150 ms later,
 * while a comment click dismisses at once.
 */
package com.alrelin.widget.popup.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.widget.PopupMoreInfo;
import com.alrelin.widget.listeners.SimpleAnimationListener;
import com.alrelin.widget.popup.BaseEventPopup;

/**
 * 更多popwindow
 *
 */
@SuppressLint("InflateParams")
public class PopupMore<T extends PopupMoreInfo> extends BaseEventPopup implements android.view.View.OnClickListener {

    private RelativeLayout praise;
    private RelativeLayout comment;

    private TextView tv_like;
    private ImageView tv_like_anima;

    private Context mContext;
    private View rlPage;
    private OnPopupMoreClickListener listener;

    /** 点赞动画 */
    private AlphaAnimation mAlphaAnimation;
    private ScaleAnimation mScaleAnimation;
    private AnimationSet mAnimationSet;

    private Handler mHandler;


    /**
     * The item both actions apply to; it stays null until setData and is passed to the listener
     * unchanged.
     */
    private T data;

    public PopupMore(Activity mContext) {
        super(mContext, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        this.mContext = mContext;

        praise = (RelativeLayout) rlPage.findViewById(R.id.popup_praise);
        comment = (RelativeLayout) rlPage.findViewById(R.id.popup_more_comment);

        tv_like = (TextView) rlPage.findViewById(R.id.tv_like);
        tv_like_anima = (ImageView) rlPage.findViewById(R.id.tv_like_anima);

        praise.setOnClickListener(this);
        comment.setOnClickListener(this);

        mHandler = new Handler();
        // data is still null at this point, so this call changes nothing; the label is only set
        // once setData runs.
        updateLikeStatus();
        initPraiseAnima();
    }

    private void initPraiseAnima() {
        // Doubles the icon's size about its own centre (pivot 0.5, 0.5 relative to itself);
        // fillAfter false lets it return to normal size once done.
        mScaleAnimation = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mScaleAnimation.setDuration(200);
        mScaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mScaleAnimation.setFillAfter(false);

        mAlphaAnimation = new AlphaAnimation(1.0f, 0.2f);
        mAlphaAnimation.setDuration(400);
        mAlphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mAlphaAnimation.setFillAfter(false);

        // false means each child keeps its own interpolator instead of sharing one set on the
        // AnimationSet.
        mAnimationSet = new AnimationSet(false);
        mAnimationSet.setDuration(400);
        mAnimationSet.addAnimation(mScaleAnimation);
        mAnimationSet.addAnimation(mAlphaAnimation);
        mAnimationSet.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Closes the popup 150 ms after the set ends rather than at once; the Handler was
                // created on the constructing thread, so dismiss runs there.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PopupMore.this.dismiss();
                    }
                }, 150);
            }
        });
    }

    public void updateLikeStatus() {
        if (data != null) {
            // An isLike of 1 shows the cancel label; any other value, such as 0 or 2, shows the
            // like label.
            if (data.isLike == 1) {
                tv_like.setText(R.string.cancel);
            } else {
                tv_like.setText(R.string.act_zan);
            }
        }
    }

    public void setData(T data) {
        this.data = data;
        updateLikeStatus();
    }

    public T getData() {
        return data;
    }

    @Override
    public Animation loadAnim()
    {
        return getScaleAnimation(0,1,1,1,Animation.RELATIVE_TO_SELF,1,Animation.RELATIVE_TO_SELF,0f);
    }

    @Override
    public View getStartAnimViewGroup()
    {
        return rlPage.findViewById(R.id.popup_more_parent);
    }

    @Override
    public View getView() {
        rlPage = LayoutInflater.from(getContext()).inflate(R.layout.popup_more, null);
        return rlPage;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popup_praise:
                 // Without a listener the click does nothing and the popup stays open.
                 // clearAnimation first lets a repeated tap restart the set from its beginning,
                 // and dismissal comes from the set's end listener, not from here.
                 if (listener != null) {
                     listener.onPraiseClick(data);
                     tv_like_anima.clearAnimation();
                     tv_like_anima.startAnimation(mAnimationSet);
                 }
                break;
            case R.id.popup_more_comment:
                if (listener != null) {
                    listener.onCommentClick(data);
                    // Unlike the like action, the comment action closes the popup right after
                    // notifying the listener.
                    this.dismiss();
                }

                break;
        }
    }

    public void setOnPopupMoreClickListener(OnPopupMoreClickListener l) {
        this.listener = l;
    }

    /**
     * Both callbacks receive the popup's data as a plain Object, which is null if setData was
     * never called.
     */
    public interface OnPopupMoreClickListener {
        public void onPraiseClick(Object obj);
        public void onCommentClick(Object obj);
    }
}
