/*
 * Pull-to-refresh header that shows an arrow, a tip text, a spinning progress image and a done
 * image, switching them as the widget calls the ILoadingLayout state methods. All rotate, scale
 * and alpha animations are built once in the constructor; pullToRefreshImpl and
 * releaseToRefreshImpl flip the arrow by checking which rotation it currently holds. The fromPull
 * flag links pullToRefreshImpl to refreshingImpl, choosing an animated hand-over from text to
 * spinner or an immediate switch. resetImpl starts two cached translate animations that report to
 * this view, and onAnimationEnd then returns every child to the idle state. The scroll offset is
 * kept as the header's top padding, and contentHeight is measured up front.
 */
package com.alrelin.widget.pulltorefresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HeaderLayout extends LinearLayout implements Animation.AnimationListener,
        ILoadingLayout {

    private TextView tipsTextview;
    private ImageView arrowImageView;
    private ImageView loadingDone;
    private ImageView progressBar;

    /**
     * Turns the arrow from 0 to 180 degrees and, with fill-after, keeps it flipped;
     * reverseAnimation turns it back to 0.
     */
    private RotateAnimation animation;
    private RotateAnimation reverseAnimation;

    /**
     * Measured height of the inner refresh layout, taken in the constructor; setContentHeight can
     * replace it.
     */
    private int contentHeight = 0;
    /**
     * Always equal to the top padding last set through setScroll.
     */
    private int scrollY = 0;

    private String PULL_To_REFRESH_TEXT = getResources().getString(R.string.pullRefersh);
    private String RELEASE_To_REFRESH_TEXT = getResources().getString(R.string.loosen_refresh);
    private String REFRESHING_TEXT = getResources().getString(R.string.refreshing);

    private Animation rotateAnim;

    //一个 scale alpha的动画
    private ScaleAnimation scaleUpAnima;
    private ScaleAnimation scaleDownAnima;
    private AlphaAnimation alphaUpAnima;
    private AlphaAnimation alphaDownAnima;

    /**
     * enterAnima brings the spinner in after a pull; exitAnima takes the tip text out at the same
     * time.
     */
    private AnimationSet enterAnima;
    private AnimationSet exitAnima;


    private Context mContext;

    private boolean isDayTheme = false;

    private TranslateAnimation mEnterTranslateAnima;
    private TranslateAnimation mExitTranslateAnima;

    /**
     * Parameters of the cached translate animations; 0 means nothing is cached yet, or the
     * fallback offset was used.
     */
    private int preFromY;
    private int preToY;

    /**
     * Fallback offsets used when a caller passes 0, for example a child height read before layout.
     */
    private int initFromY;
    private int initToY;

    private RelativeLayout llRefresh;

    public HeaderLayout(Context context) {
        super(context);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.pulllistview_head_new,
                this);
        setBackgroundColor(mContext.getResources().getColor(
                R.color.nav_bar_bg));
        llRefresh = (RelativeLayout) findViewById(R.id.head_refresh_layoutn);
        tipsTextview = (TextView) findViewById(R.id.head_tipsTextView);
        loadingDone = (ImageView) findViewById(R.id.head_loading_done);
        progressBar = (ImageView) findViewById(R.id.head_progressBar);
        arrowImageView = (ImageView) findViewById(R.id.head_arrowImageView);
        // Both are twice 25 dip in pixels, negative for the entry so the done image comes from
        // above.
        initFromY = -2 * UIHelper.dipToPx(mContext, 25);
        initToY = 2 * UIHelper.dipToPx(mContext, 25);
        // Measuring before the header has a parent makes the inner layout's height known at once,
        // without waiting for a layout pass.
        measureView(this);
        contentHeight = llRefresh.getMeasuredHeight();
        animation = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(250);
        animation.setFillAfter(true);

        reverseAnimation = new RotateAnimation(180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        reverseAnimation.setInterpolator(new LinearInterpolator());
        reverseAnimation.setDuration(250);
        reverseAnimation.setFillAfter(true);

        rotateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.common_loading);

        scaleUpAnima = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleUpAnima.setDuration(350);
        scaleUpAnima.setInterpolator(new DecelerateInterpolator());
        scaleUpAnima.setFillAfter(true);

        scaleDownAnima = new ScaleAnimation(1, 0, 1, 0, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleDownAnima.setDuration(350);
        scaleDownAnima.setInterpolator(new DecelerateInterpolator());
        scaleDownAnima.setFillAfter(true);

        alphaUpAnima = new AlphaAnimation(0f, 1);
        alphaUpAnima.setDuration(350);
        alphaUpAnima.setInterpolator(new DecelerateInterpolator());
        alphaUpAnima.setFillAfter(true);

        alphaDownAnima = new AlphaAnimation(1f, 0f);
        alphaDownAnima.setDuration(350);
        alphaDownAnima.setInterpolator(new DecelerateInterpolator());
        alphaDownAnima.setFillAfter(true);

        // With false, each child keeps its own interpolator, and rotateAnim is included so the
        // spinner already turns while it scales and fades in.
        enterAnima = new AnimationSet(false);
        enterAnima.addAnimation(scaleUpAnima);
        enterAnima.addAnimation(alphaUpAnima);
        enterAnima.addAnimation(rotateAnim);
        enterAnima.setFillAfter(true);

        exitAnima = new AnimationSet(false);
        exitAnima.addAnimation(scaleDownAnima);
        exitAnima.addAnimation(alphaDownAnima);
        // Setting a duration on the set pushes 350 ms down to both children.
        exitAnima.setDuration(350);
        exitAnima.setFillAfter(true);

    }

    @Override
    public void setScroll(int y) {
        scrollY = y;
        // The header's offset is its top padding, so getScroll reports back exactly this value.
        setPadding(0, scrollY, 0, 0);
    }

    private void setLastDateText() {
        SimpleDateFormat format = new SimpleDateFormat(getResources().getString(R.string.format_month_date), Locale.getDefault());
        String nowData = format.format(new Date());
    }

    /**
     * Set by pullToRefreshImpl and cleared by refreshingImpl, so only a refresh that directly
     * follows a pull takes the animated branch.
     */
    private boolean fromPull = false;

    @Override
    public void pullToRefreshImpl() {
        KLog.i("HeaderLayout", "pullToRefreshImpl");
        fromPull = true;
        loadingDone.setVisibility(View.GONE);
        progressBar.setVisibility(View.INVISIBLE);
        progressBar.clearAnimation();
        tipsTextview.setVisibility(View.VISIBLE);
        arrowImageView.setVisibility(View.VISIBLE);
        // The arrow flips back only if it currently holds the forward flip, so repeated pull calls
        // do not restart the rotation.
        if (animation == arrowImageView.getAnimation()) {
            arrowImageView.clearAnimation();
            arrowImageView.startAnimation(reverseAnimation);
        }
        tipsTextview.setText(PULL_To_REFRESH_TEXT);
    }

    @Override
    public void refreshingImpl() {
        KLog.i("HeaderLayout", "refreshingImpl");
        // After a pull the text shrinks and fades out while the spinner scales in; otherwise the
        // text is hidden at once and the spinner just spins.
        if (fromPull) {
            tipsTextview.clearAnimation();
            tipsTextview.startAnimation(exitAnima);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.clearAnimation();
            progressBar.startAnimation(enterAnima);
        } else {
            tipsTextview.clearAnimation();
            tipsTextview.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.clearAnimation();
            progressBar.startAnimation(rotateAnim);
        }
        loadingDone.setVisibility(View.GONE);
        arrowImageView.clearAnimation();
        arrowImageView.setVisibility(View.GONE);
        // Cleared so that a later refresh without a preceding pull takes the direct branch.
        fromPull = false;
    }

    @Override
    public void releaseToRefreshImpl() {
        KLog.i("HeaderLayout", "releaseToRefreshImpl");
        arrowImageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        progressBar.clearAnimation();
        tipsTextview.setVisibility(View.VISIBLE);
        // The arrow flips forward only from the reversed or idle state; if it is already flipped,
        // it is left alone.
        if (reverseAnimation == arrowImageView.getAnimation()
                || arrowImageView.getAnimation() == null) {
            arrowImageView.clearAnimation();
            arrowImageView.startAnimation(animation);
        }
        tipsTextview.setText(RELEASE_To_REFRESH_TEXT);
    }

    @Override
    public void resetImpl() {
        KLog.i("HeaderLayout", "resetImpl");
        if (this.progressBar.getAnimation() != null) {
            this.progressBar.clearAnimation();
        }
        // The done image slides in from two of its heights above while the spinner slides two of
        // its heights down. For a 40 px image the offsets are -80 and 80; a height of 0 makes the
        // getters use initFromY or initToY. Both animations report to this view, which resets the
        // children in onAnimationEnd.
        loadingDone.startAnimation(getEnterTranslateAnima(loadingDone.getHeight() * -2));
        progressBar.startAnimation(getExitTranslateAnima(progressBar.getHeight() * 2));
    }

    @Override
    public void setHeaderTextColor(int color) {
        if (tipsTextview != null)
            tipsTextview.setTextColor(color);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The done image was set GONE by the pull and refresh states, so it becomes visible only
        // when its own slide-in starts.
        if (animation == loadingDone.getAnimation()) {
            loadingDone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setHeaderBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    @Override
    public void setDayTheme(boolean isDayTheme) {
        this.isDayTheme = isDayTheme;
        if (isDayTheme) {
            setBackgroundColor(mContext.getResources().getColor(
                    R.color.bg_color));
            tipsTextview.setTextColor(mContext.getResources().getColor(
                    R.color.color_bfbfbf));
            loadingDone.setImageResource(R.drawable.pull_done_day);
            progressBar.setImageResource(R.drawable.pull_loading_day);
            arrowImageView.setImageResource(R.drawable.pull_down_day);
        } else {
            setBackgroundColor(mContext.getResources().getColor(
                    R.color.nav_bar_bg));
            tipsTextview.setTextColor(mContext.getResources().getColor(
                    R.color.white));
            loadingDone.setImageResource(R.drawable.pull_done);
            progressBar.setImageResource(R.drawable.pull_loading);
            arrowImageView.setImageResource(R.drawable.pull_down);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs when either reset translate ends, since both use this view as listener. It clears
        // all child animations, hides the spinner, restores the unflipped arrow image for the
        // current theme and hides the arrow and the tip text.
        progressBar.clearAnimation();
        loadingDone.clearAnimation();
        arrowImageView.clearAnimation();
        progressBar.setVisibility(View.GONE);
        if (isDayTheme) {
            arrowImageView.setImageResource(R.drawable.pull_down_day);
        } else {
            arrowImageView.setImageResource(R.drawable.pull_down);
        }
        arrowImageView.setVisibility(View.INVISIBLE);
        tipsTextview.clearAnimation();
        tipsTextview.setText(R.string.pullRefersh);
        tipsTextview.setVisibility(View.INVISIBLE);

        //更新刷新时间
        setLastDateText();

    }

    public Animation getEnterTranslateAnima(int fromY) {
        // The cached animation is reused only for the same non-zero fromY. For example, two calls
        // with -80 return one object, while any call with 0 rebuilds from initFromY.
        if (preFromY == 0 || preFromY != fromY || mEnterTranslateAnima == null) {
            if (fromY == 0) {
                mEnterTranslateAnima = new TranslateAnimation(0f, 0f, initFromY, 0f);
            } else {
                mEnterTranslateAnima = new TranslateAnimation(0f, 0f, fromY, 0f);
            }
            preFromY = fromY;
            // No fill-after here, unlike the exit animation, so the done image ends at its
            // laid-out position.
            mEnterTranslateAnima.setDuration(300);
            mEnterTranslateAnima.setInterpolator(new AccelerateDecelerateInterpolator());
            mEnterTranslateAnima.setAnimationListener(this);
        }
        return mEnterTranslateAnima;
    }

    public Animation getExitTranslateAnima(int toY) {
        // Same cache rule as the entry animation, keyed by toY, with initToY as the fallback for
        // 0.
        if (preToY == 0 || preToY != toY || mExitTranslateAnima == null) {
            if (toY == 0) {
                mExitTranslateAnima = new TranslateAnimation(0f, 0f, 0f, initToY);
            } else {
                mExitTranslateAnima = new TranslateAnimation(0f, 0f, 0f, toY);
            }
            preToY = toY;
            mExitTranslateAnima.setDuration(300);
            mExitTranslateAnima.setInterpolator(new AccelerateDecelerateInterpolator());
            mExitTranslateAnima.setAnimationListener(this);
            mExitTranslateAnima.setFillAfter(true);
        }
        return mExitTranslateAnima;
    }

    @Override
    public int getContentHeight() {
        return contentHeight;
    }

    @Override
    public int getScroll() {
        return scrollY;
    }

    public void setContentHeight(int height) {
        contentHeight = height;
    }

    /**
     * Measures a view without any parent constraint. Missing layout params default to MATCH_PARENT
     * width and WRAP_CONTENT height, which is the case for this header in its constructor.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 is UNSPECIFIED with size 0, so MATCH_PARENT and WRAP_CONTENT widths
        // come out unspecified, while a fixed width stays exact.
        int childWidthSpec = getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // A positive fixed height is measured exactly; MATCH_PARENT, WRAP_CONTENT or 0 are
        // measured unspecified, so the view reports its natural height.
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight,
                    MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }
}
