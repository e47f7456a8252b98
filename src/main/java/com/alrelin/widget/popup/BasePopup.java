/*
 * Base for popup windows built from a layout the subclass supplies through getView, offering
 * several ways to place the window and an optional entrance animation. The constructor wraps the
 * layout in a PopupWindow that takes focus and closes on outside touch; each show method then
 * places the window and, if a subclass returns a view from getStartAnimViewGroup, runs either the
 * view Animation from loadAnim or, when that is null, the AnimatorSet from loadAnimatorSet. The
 * protected factory methods build the animations subclasses may return. mPopupWindow is the state
 * every show, dismiss and setting call acts on, so setPopupLayoutParams, which replaces it, must
 * come before those calls.
 */
package com.alrelin.widget.popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import com.alrelin.R;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.moments.CommentTextView;

/**
 * 基类弹窗
 */
public abstract class BasePopup implements PopupPage {
    private Activity context;

    /**
     * 弹窗布局
     */
    protected View popupView;
    /**
     * Set only by the first constructor, and only when the layout is a ViewGroup with at least one
     * child; otherwise null.
     */
    protected View popupFirstChildView;
    /**
     * 弹窗对象
     */
    protected PopupWindow mPopupWindow;

    /**
     * Reused buffer for getLocationOnScreen: index 0 receives the anchor's screen x and index 1
     * its screen y.
     */
    private int[] location = new int[2];

    /**
     * getView is called from this base constructor, so a subclass's getView runs before that
     * subclass's own fields and constructor body are set up and must not depend on them. The
     * window fills its parent and the layout itself acts as a backdrop that dismisses on click.
     */
    public BasePopup(Activity context) {
        this.context = context;
        // 获取弹窗布局
        popupView = getView();

        popupView.setFocusableInTouchMode(true);
        // 初始化弹窗对象
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹窗背景，点击外部可以消失
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 获取焦点
        mPopupWindow.setFocusable(true);
        // 点击外部可以消失
        mPopupWindow.setOutsideTouchable(true);
        // 动画
        mPopupWindow.setAnimationStyle(0);
        // 点击外部可以消失
        popupView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if (popupView instanceof ViewGroup) {
            popupFirstChildView = ((ViewGroup) popupView).getChildAt(0);
        }

        if (popupFirstChildView != null) {
            // 拦截内容区域的点击，避免触发外层的关闭
            popupFirstChildView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });
        }


    }

    /**
     * Same window setup at a given size, but without the dismiss-on-click backdrop or the
     * first-child click guard; popupFirstChildView stays null.
     */
    public BasePopup(Activity context, int width, int height) {
        this.context = context;
        // 获取弹窗布局
        popupView = getView();

        popupView.setFocusableInTouchMode(true);
        // 初始化弹窗对象
        mPopupWindow = new PopupWindow(popupView, width, height);
        // 设置弹窗背景，点击外部可以消失
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 获取焦点
        mPopupWindow.setFocusable(true);
        // 点击外部可以消失
        mPopupWindow.setOutsideTouchable(true);
        // 动画
        mPopupWindow.setAnimationStyle(0);


    }


    /**
     * 加载动画，默认是缩放动画
     */
    public Animation loadAnim() {
        return getScaleAnimation();
    }

    /**
     * Used by the show methods only when loadAnim returns null, which the default loadAnim never
     * does.
     */
    public AnimatorSet loadAnimatorSet() {
        return getSlideFromBottomAnimation();
    }

    public Activity getContext() {
        return context;
    }

    /***
     * 获取要进行开始动画的控件
     */
    public View getStartAnimViewGroup() {
        // The default null means no show method runs any animation; subclasses return the content
        // view to animate.
        return null;
    }

    /**
     * 在AppWidget视图上显示弹窗
     */
    public void showPopupWindow() {
        try {
            // Anchored to the activity's AppWidget view with right gravity and no offset; any
            // exception from showing or animating is caught and logged with KLog.
            mPopupWindow.showAtLocation((View) getContext().findViewById(R.id.AppWidget), Gravity.RIGHT, 0, 0);

            // loadAnim and loadAnimatorSet are called again at each use, so the animation or set
            // actually started is a new instance from the factory, not the one tested. Pivots are
            // centred from the measured size before the AnimatorSet starts.
            if (getStartAnimViewGroup() != null && loadAnim() != null) {
                getStartAnimViewGroup().startAnimation(loadAnim());
            } else if (getStartAnimViewGroup() != null && loadAnim() == null && loadAnimatorSet() != null) {
                getStartAnimViewGroup().setPivotX(getStartAnimViewGroup().getMeasuredWidth() / 2.0F);
                getStartAnimViewGroup().setPivotY(getStartAnimViewGroup().getMeasuredHeight() / 2.0F);
                loadAnimatorSet().start();
            }

        } catch (Exception e) {
            KLog.w(e);
        }

    }

    /**
     * 在指定id的视图上显示弹窗
     */
    public void showPopupWindow(int id) {
        try {
            mPopupWindow.showAtLocation((View) getContext().findViewById(id), Gravity.RIGHT, 0, 0);

            if (getStartAnimViewGroup() != null && loadAnim() != null) {
                getStartAnimViewGroup().startAnimation(loadAnim());
            } else if (getStartAnimViewGroup() != null && loadAnim() == null && loadAnimatorSet() != null) {
                getStartAnimViewGroup().setPivotX(getStartAnimViewGroup().getMeasuredWidth() / 2.0F);
                getStartAnimViewGroup().setPivotY(getStartAnimViewGroup().getMeasuredHeight() / 2.0F);
                loadAnimatorSet().start();
            }

        } catch (Exception e) {
            // This variant prints the stack trace instead of logging through KLog.
            e.printStackTrace();
        }
    }


    /**
     * 依附在view的中心点右侧
     *
     * @param view 依附的控件
     */
    public void showPopupWindowCenter(View view) {
        try {

            int x, y;

            view.getLocationOnScreen(location);
            y = location[1];

            // With right gravity, x is measured in from the window's right edge; e.g. a 100 px
            // wide anchor gives x = 150.
            x = (int) (view.getWidth() * 1.5);


            // The anchor's screen top raised by 13 dp, e.g. a top at 400 px with 13 dp = 39 px
            // gives y = 361.
            y = y - UIHelper.dipToPx(context, 13);


            mPopupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, x, y);


            // Only the view Animation path runs here; this method never starts an AnimatorSet.
            if (getStartAnimViewGroup() != null && loadAnim() != null) {
                getStartAnimViewGroup().startAnimation(loadAnim());
            }
        } catch (Exception e) {
            KLog.w(e);
        }

    }

    /**
     * 依附在view的中心点左侧
     *
     * @param view 依附的控件
     */
    public void showPopupWindowCenterHorizontal(View view) {
        int x, y;
        // Measuring runs outside the try, so exceptions from it reach the caller.
        view.getLocationOnScreen(location);
        // For a CommentTextView, x follows the drawn text's right end: if that end reaches the
        // screen width, x falls back to half the view width; otherwise it is (left + text width) /
        // 1.5, e.g. left 60 px and text 300 px on a 1080 px screen give 360 / 1.5 = 240.
        if (view instanceof CommentTextView) {
            float strWidth = ((CommentTextView) view).getPaint().measureText(((CommentTextView) view).getText().toString());
            int screenWidth = UIHelper.getScreenPixWidth(view.getContext());
            if ((location[0] + strWidth) >= screenWidth) {
                x = view.getWidth() / 2;
            } else {
                x = (int) ((location[0] + strWidth) / 1.5);
            }
        } else {
            x = view.getWidth() / 2;
        }


        y = location[1];


        // The window's top sits 35 dp above the anchor's screen top.
        y = y - UIHelper.dipToPx(context, 35);


        try {
            mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, x, y);
            if (getStartAnimViewGroup() != null && loadAnim() != null) {
                getStartAnimViewGroup().startAnimation(loadAnim());
            }
        } catch (Exception e) {
            KLog.w(e);
        }

    }

    /**
     * 指定偏移量
     *
     * @param view    依附的控件
     * @param offsetX 横向偏移量
     */
    public void showPopupWindowCenterHorizontal(View view, int offsetX) {
        // Same placement as the single-argument version, with offsetX added to x only at the
        // display call.
        int x, y;
        view.getLocationOnScreen(location);
        if (view instanceof CommentTextView) {
            float strWidth = ((CommentTextView) view).getPaint().measureText(((CommentTextView) view).getText().toString());
            int screenWidth = UIHelper.getScreenPixWidth(view.getContext());
            if ((location[0] + strWidth) >= screenWidth) {
                x = view.getWidth() / 2;
            } else {
                x = (int) ((location[0] + strWidth) / 1.5);
            }
        } else {
            x = view.getWidth() / 2;
        }


        y = location[1];


        y = y - UIHelper.dipToPx(context, 35);


        try {
            mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, x + offsetX, y);
            if (getStartAnimViewGroup() != null && loadAnim() != null) {
                getStartAnimViewGroup().startAnimation(loadAnim());
            }
        } catch (Exception e) {
            KLog.w(e);
        }

    }

    /**
     * 依附在view的左下方
     *
     * @param view 依附的控件
     */
    public void showPopupWindow(View view) {
        try {
            // Shown below the anchor's bottom-left corner with no offset.
            mPopupWindow.showAsDropDown(view);

            if (getStartAnimViewGroup() != null && loadAnim() != null) {
                getStartAnimViewGroup().startAnimation(loadAnim());
            } else if (getStartAnimViewGroup() != null && loadAnim() == null && loadAnimatorSet() != null) {
                getStartAnimViewGroup().setPivotX(getStartAnimViewGroup().getMeasuredWidth() / 2.0F);
                getStartAnimViewGroup().setPivotY(getStartAnimViewGroup().getMeasuredHeight() / 2.0F);
                loadAnimatorSet().start();
            }
        } catch (Exception e) {
            KLog.w(e);
        }

    }

    public void setPopupLayoutParams(int width, int height) {
        // Replaces the window outright: the background, focus, outside-touch, animation style and
        // any dismiss listener set on the old one are not carried over, and a window already
        // showing stays with the old object.
        mPopupWindow = new PopupWindow(popupView, width, height);

    }

    /**
     * 是否显示popup
     */
    public boolean isShowPopup() {
        return mPopupWindow.isShowing();
    }

    /**
     * 关闭popup
     */
    public void dismiss() {
        try {
            mPopupWindow.dismiss();
        } catch (Exception e) {
            KLog.w(e);
        }
    }

    /**
     * Popupwindow不再遮挡soft input 窗口
     */
    public void inputMethodUpload() {
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * 屏蔽返回键
     */
    public void shieldBack() {
        mPopupWindow.setBackgroundDrawable(null);
    }


    /**
     * 弹窗消失监听者
     */
    public interface OnDismissPoppupListener {
        void onDismissPopup();
    }

    /**
     * 设置弹窗消失监听者
     *
     * @param listener 弹窗消失时回调
     */
    public void setOnDismissPopupListener(final OnDismissPoppupListener listener) {
        // A null listener leaves any earlier listener in place rather than clearing it.
        if (listener != null) {
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    listener.onDismissPopup();
                }
            });
        }
    }


    /**
     * 点击某个view是关闭此弹窗
     *
     * @param view 点击后关闭弹窗的控件
     */
    protected void setCancelPopupListener(View view) {
        // Replaces any click listener the view already had.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * 获取向上移动动画
     *
     * @param duration   动画时长
     * @param fromYDelta 起始纵向偏移
     */
    protected Animation getTranslateAnimation(int duration, int fromYDelta) {
        // Argument order differs from the three-argument form, and the end is fixed at 500: e.g.
        // (300, 0) moves from 0 to 500 px down over 300 ms.
        return getTranslateAnimation(fromYDelta, 500, duration);
    }

    /**
     * 获取向上移动动画
     *
     * @param fromYDelta 起始纵向偏移
     * @param toYDelta   结束纵向偏移
     * @param duration   动画时长
     */
    protected Animation getTranslateAnimation(int fromYDelta, int toYDelta, int duration) {
        Animation animation = new TranslateAnimation(0, 0, fromYDelta, toYDelta);
        animation.setDuration(duration);
        // Fill-after keeps the end offset once the animation finishes, and fill-before applies the
        // start offset before it begins.
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setFillBefore(true);

        return animation;
    }

    protected Animation getScaleAnimation(float fromX, float toX, float fromY, float toY, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        Animation animation = new ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
        // Fixed at 200 ms, shorter than the 300 ms of the default scale and alpha animations.
        animation.setDuration(200);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setFillBefore(true);

        return animation;
    }

    /**
     * 默认点中中心缩放的动画
     */
    protected Animation getScaleAnimation() {

        // Grows from nothing to full size around the view's centre, 0.5 of its own width and
        // height, accelerating.
        Animation animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setFillBefore(true);

        return animation;
    }

    /**
     * 透明度动画
     */
    protected Animation getAlphaAnimation() {
        Animation animation = new AlphaAnimation(0, 1);
        animation.setDuration(300);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setFillBefore(true);
        return animation;
    }

    protected AnimatorSet getSlideFromBottomAnimation() {
        AnimatorSet set = null;
        // Returns null below API 11 and an empty set when there is no start view; otherwise the
        // view rises 250 px into place over 400 ms while fading from 0.4 to full alpha over 375
        // ms.
        if (Build.VERSION.SDK_INT >= 11) {
            set = new AnimatorSet();
            if (getStartAnimViewGroup() != null) {
                set.playTogether(ObjectAnimator.ofFloat(getStartAnimViewGroup(), "translationY", 250, 0).setDuration(400), ObjectAnimator.ofFloat(getStartAnimViewGroup(), "alpha", 0.4f, 1).setDuration(375));

            }
        }
        return set;
    }
}
