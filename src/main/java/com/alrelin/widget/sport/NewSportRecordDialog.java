/*
 * Popup announcing a new sport record: it shows an icon and caption for the sport mode and
 * animates the mileage counting up from zero. The constructor stores the mode and mileage, then
 * init binds the views from popupView, sets the mode texts and starts the count-up. The close icon
 * stops the animation and dismisses the popup; the share button only passes the click on to
 * onShareListener.
 */
package com.alrelin.widget.sport;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BasePopup;

public class NewSportRecordDialog extends BasePopup implements View.OnClickListener {


    private ViewHolder vh;
    /**
     * Length of the count-up in milliseconds.
     */
    private long duration = 1500;
    private int sportMode;
    // 公里数
    private float mileage;
    private AbsoluteSizeSpan sizeSpan;
    private ValueAnimator animator;
    private Context context;

    public ShareInfo shareInfo;
    public View.OnClickListener onShareListener;

    public NewSportRecordDialog(Activity context, int sportMode, float mileage) {
        super(context);
        this.sportMode = sportMode;
        this.mileage = mileage;
        this.context = context;
        init();
    }


    @Override
    public View getView() {
        // Inflates the layout only once and then keeps returning the same view.
        if (popupView == null) {
            popupView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_new_sport_record, null);
        }
        return popupView;
    }

    /**
     * Looks up views in popupView, so that field must already hold the layout from getView when
     * the constructor calls this method.
     */
    private void init() {
        if (vh == null) {
            vh = new ViewHolder();
        }
        vh.iv_SportMode = (ImageView) popupView.findViewById(R.id.iv_sport_mode);
        vh.tv_Mileage = (TextView) popupView.findViewById(R.id.tv_mileage);
        vh.tv_SportMode = (TextView) popupView.findViewById(R.id.tv_sport_mode);
        vh.iv_Cancel = (ImageView) popupView.findViewById(R.id.iv_cancel);
        vh.iv_Cancel.setOnClickListener(this);
        vh.btn_share = (Button) popupView.findViewById(R.id.btn_share);
        vh.btn_share.setOnClickListener(this);
        UtilTool.setImpactFont(vh.tv_Mileage);
        // Modes 1, 2 and 3 select the run, hike and bike caption and icon; any other mode keeps
        // what the layout defines.
        switch (sportMode) {
            case 1:
                vh.tv_SportMode.setText(StringHandler.getString(R.string.new_record_text, StringHandler.getString(R.string.run)));
                vh.iv_SportMode.setImageResource(R.drawable.ico_record_run);
                break;
            case 2:
                vh.tv_SportMode.setText(StringHandler.getString(R.string.new_record_text, StringHandler.getString(R.string.foot)));
                vh.iv_SportMode.setImageResource(R.drawable.ico_record_hike);
                break;
            case 3:
                vh.tv_SportMode.setText(StringHandler.getString(R.string.new_record_text, StringHandler.getString(R.string.bike)));
                vh.iv_SportMode.setImageResource(R.drawable.ico_record_bike);
                break;
        }
        startMileageAnimation();
    }

    private void startMileageAnimation() {
        // The span and animator are built on the first call and then reused, so a repeated call
        // restarts the same animation instead of adding listeners again.
        if (sizeSpan == null || animator == null) {
            sizeSpan = new AbsoluteSizeSpan(UIHelper.sp2px(getContext(), 16), false);
            animator = ValueAnimator.ofFloat(0, 1);
            animator.setDuration(duration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The value runs from 0 to 1, so the displayed number climbs from 0 to the
                    // full mileage. For example, a mileage of 5.2 at value 0.5 formats 2.6.
                    float value = (float) animation.getAnimatedValue();
                    // 计算出真实的动态变化的值
                    SpannableStringBuilder spannableStringBuilder = SpannableStringBuilder.valueOf(StringHandler.formatNumber(mileage * value, false) + StringHandler.getString(R.string.kilometre));
                    // The last two characters of the text, which are the end of the unit string,
                    // are drawn at 16sp.
                    spannableStringBuilder.setSpan(sizeSpan, spannableStringBuilder.length() - 2, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    vh.tv_Mileage.setText(spannableStringBuilder);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
        }
        animator.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                // Cancelling first stops further updates from writing into the text view after the
                // popup is dismissed.
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                }
                dismiss();
                break;
            case R.id.btn_share:
                // Sharing leaves the popup open; without a listener the click does nothing.
                if (onShareListener != null) {
                    onShareListener.onClick(v);
                }
                break;
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public NewSportRecordDialog setOnShareListener(View.OnClickListener onShareListener) {
        this.onShareListener = onShareListener;
        return this;
    }

    class ViewHolder {

        ImageView iv_Cancel;
        TextView tv_Mileage;
        ImageView iv_SportMode;
        TextView tv_SportMode;
        Button btn_share;

    }

}
