/*
 * A sport-tracking control panel that shows live distance, speed or pace, and elapsed time, along
 * with pause, continue, complete, lock and shrink buttons. Button taps update the panel and are
 * passed to an OnActionListener or OnLockChangeListener. In target mode, set through
 * setTargetInfo, the big number shows what is left of the goal, and the speed field shows the
 * distance covered. Callers push data through updateSportTime and the two updateSportInfo
 * overloads. setTargetInfo should run before setSportType, because setSportType does nothing once
 * target mode is on.
 */
package com.alrelin.ui.sport;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sport.SportMainInfo;
import com.alrelin.api.data.sport.SportTargetInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.sport.SportInfo;
import com.alrelin.utils.DoubleClickChecker;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.SlideToUnlockView;

import java.text.DecimalFormat;

public class SportControlView extends FrameLayout implements View.OnClickListener {



    /**
     * Converts milliseconds to whole seconds for the clock. For a time target, it also shows the
     * time left. For example, a target of 1,800,000 ms at 65,400 ms shows 1800 − 65 = 1735 s. Once
     * the target is reached it switches to the finished state.
     */
    public void updateSportTime(long timeInMill) {
        int time = (int) (timeInMill / 1000);
        String sportDuration = DateTimeUtils.secToTime(time, true);
        tvExpandTime.setText(sportDuration);
        if (isInTargetMode && targetInfo.timeTarget() && !isTargetFinish) {
            // The check compares milliseconds, while the text shown is built from seconds.
            if (targetInfo.value > timeInMill) {
                tvDistance.setText(DateTimeUtils.secToTime((int) ((targetInfo.value / 1000.0) - time), false));
            } else {
                setTargetFinish();
            }
        }
    }

    /**
     * Constants passed to OnActionListener.onAction and updateActionUI.
     */
    public @interface Action {
        int GOING = 0, PAUSE = 1, COMPLETE = 2, REMIND_TIME_DISTANCE = 3, SHRINK_SPORT = 4;
    }

    private View btnPause, btnContinue, btnComplete, btnLock, txtAutoPausing;
    public View btnShrink;
    private TextView tvDistance, tvDistanceLabel, tvSpeed, tvExpandTime;
    private SlideToUnlockView lockLayout;
    private View btnLayout;
    private int action = 0;
    private OnActionListener mActionListener;
    private OnLockChangeListener mLockListener;
    /**
     * Both animators are built on first use in updateActionUI and reused after that.
     */
    private ValueAnimator animatorPause, animatorContinue;
    private final DecimalFormat distanceFormatter = new DecimalFormat("0.00");
    /**
     * Makes the distance text react only to a double tap, which sends REMIND_TIME_DISTANCE.
     */
    private DoubleClickChecker mDoubleClickChecker = new DoubleClickChecker();
    /**
     * The blinking animation for the auto-pause label, created on first use in autoPause.
     */
    private Animation animation;
    private boolean isInTargetMode = false;
    private SportTargetInfo targetInfo;
    /**
     * Once true, this blocks all further target countdown updates. Nothing in this class sets it
     * back to false.
     */
    private boolean isTargetFinish = false;

    public SportControlView(Context context) {
        super(context);
        init();
    }

    public SportControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SportControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout, finds the child views and sends all button clicks to onClick.
     */
    private void init() {
        inflate(getContext(), R.layout.view_sport_control, this);
        btnPause = findViewById(R.id.btn_sport_pause);
        btnPause.setOnClickListener(this);
        btnContinue = findViewById(R.id.btn_sport_continue);
        btnContinue.setOnClickListener(this);
        btnComplete = findViewById(R.id.btn_sport_complete);
        btnComplete.setOnClickListener(this);
        btnShrink = findViewById(R.id.btnShrink);
        btnShrink.setOnClickListener(this);
        tvDistance = (TextView) findViewById(R.id.txt_distance);
        tvDistanceLabel = (TextView) findViewById(R.id.txt_distance_label);
        tvDistance.setOnClickListener(this);
        tvSpeed = (TextView) findViewById(R.id.tv_pace);
        tvExpandTime = (TextView) findViewById(R.id.tv_expand_time);


        btnLayout = findViewById(R.id.btnLayout);
        lockLayout = (SlideToUnlockView) findViewById(R.id.lockLayout);
        // Unlocking comes only from the slide view, which reports through this listener. The panel
        // updates itself first, then passes the new state on to the outside listener.
        lockLayout.setListener(new OnLockChangeListener() {
            @Override
            public void lockChange(boolean isLock) {
                updateLockUI(isLock);
                if (mLockListener != null) {
                    mLockListener.lockChange(isLock);
                }
            }
        });
        btnLock = findViewById(R.id.btnLock);
        btnLock.setOnClickListener(this);
        txtAutoPausing = findViewById(R.id.txt_auto_pausing);

        UtilTool.setImpactFont(tvDistance);
        UtilTool.setImpactFont(tvSpeed);
        UtilTool.setImpactFont(tvExpandTime);
    }

    public void setActionListener(OnActionListener actionListener) {
        this.mActionListener = actionListener;
    }

    public void setLockListener(OnLockChangeListener listener) {
        this.mLockListener = listener;
    }

    /**
     * Sport type 3 is labelled as speed and all other types as pace. In target mode it returns
     * early so the title set by setTargetUI stays in place.
     */
    public void setSportType(int type) {
        //目标运动
        if (isInTargetMode) {
            return;
        }
        // type 3 shows speed, other sports show pace
        int speed = type == 3 ? R.string.speed_with_unit : R.string.pace_with_unit;
        ((TextView) findViewById(R.id.txt_title_speed)).setText(speed);
    }

    /**
     * Target mode turns on only for a non-null target whose checkTargetType passes. Otherwise the
     * panel keeps its normal layout.
     */
    public void setTargetInfo(SportTargetInfo targetInfo) {
        this.targetInfo = targetInfo;
        this.isInTargetMode = targetInfo != null && targetInfo.checkTargetType();
        if (isInTargetMode) {
            setTargetUI(targetInfo);
        }
    }


    /**
     * In target mode the speed slot shows kilometres covered, and the label under the big number
     * names the goal. Type 1 is time, type 2 is energy, and any other type is distance.
     */
    private void setTargetUI(SportTargetInfo targetInfo) {
        ((TextView) findViewById(R.id.txt_title_speed)).setText(R.string.kilometre);
        int resId = R.string.msg_left_distance_with_unit;
        if (targetInfo.type == 1) {
            resId = R.string.msg_left_time;
        } else if (targetInfo.type == 2) {
            resId = R.string.msg_left_energy_with_unit;
        }
        tvDistanceLabel.setText(resId);
        tvDistance.setTextColor(getResources().getColor(R.color.ba_green));
        // Fills both fields from a freshly constructed info object, so the panel shows starting
        // values before real data arrives.
        updateSportInfo(new SportMainInfo());
    }

    @Override
    public void onClick(View v) {
        // Pause and continue change the buttons before telling the listener. Complete and shrink
        // only notify. Lock updates the panel and then reports true.
        switch (v.getId()) {
            case R.id.btn_sport_pause:
                updateActionUI(Action.PAUSE);
                if (mActionListener != null) {
                    mActionListener.onAction(Action.PAUSE);
                }
                break;
            case R.id.collapseContainer:
            case R.id.txt_distance:
                if (mActionListener != null && mDoubleClickChecker.isDoubleClick()) {
                    mActionListener.onAction(Action.REMIND_TIME_DISTANCE);
                }
                break;
            case R.id.btn_sport_continue:
                updateActionUI(Action.GOING);
                if (mActionListener != null) {
                    mActionListener.onAction(Action.GOING);
                }
                break;
            case R.id.btn_sport_complete:
                if (mActionListener != null) {
                    mActionListener.onAction(Action.COMPLETE);
                }
                break;
            case R.id.btnLock:
                updateLockUI(true);
                if (mLockListener != null) {
                    mLockListener.lockChange(true);
                }
                break;
            case R.id.btnShrink:
                if (mActionListener != null) {
                    mActionListener.onAction(Action.SHRINK_SPORT);
                }
                break;
        }
    }

    /**
     * Pause slides Continue to the left and Complete to the right, by 64 dp each, over 300 ms.
     * Going slides them back together over 400 ms and then hides them, bringing back Pause and
     * Lock.
     */
    public void updateActionUI(@Action final int action) {
        // The update listeners built on the first call keep this offset. Later calls work it out
        // again but do not use it.
        final int offset = UIHelper.dipToPx(getContext(), 64);
        if (animatorPause == null) {
            animatorPause = ValueAnimator.ofFloat(0, 1);
            animatorPause.setDuration(300);
            animatorPause.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    btnContinue.setTranslationX(-offset * value);
                    btnComplete.setTranslationX(offset * value);
                }
            });
            animatorPause.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    btnPause.setVisibility(GONE);
                    btnLock.setVisibility(GONE);
                    btnContinue.setVisibility(VISIBLE);
                    btnComplete.setVisibility(VISIBLE);
                    btnShrink.setVisibility(VISIBLE);
                }
            });
        }
        // Shrink is shown when the animation starts and is not hidden when it ends, so it stays
        // visible after continuing.
        if (animatorContinue == null) {
            animatorContinue = ValueAnimator.ofFloat(0, 1);
            animatorContinue.setDuration(400);
            animatorContinue.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    btnContinue.setTranslationX(-offset * (1 - value));
                    btnComplete.setTranslationX(offset * (1 - value));
                }
            });
            animatorContinue.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    btnPause.setVisibility(GONE);
                    btnLock.setVisibility(GONE);
                    btnContinue.setVisibility(VISIBLE);
                    btnComplete.setVisibility(VISIBLE);
                    btnShrink.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    btnPause.setVisibility(VISIBLE);
                    btnLock.setVisibility(VISIBLE);
                    btnContinue.setVisibility(GONE);
                    btnComplete.setVisibility(GONE);
                }
            });
        }
        // A manual pause also stops the auto-pause blinking label. Any other action value does
        // nothing here.
        if (action == Action.PAUSE) {
            animatorPause.start();
            autoPause(false);
        } else if (action == Action.GOING) {
            animatorContinue.start();
        }
    }

    /**
     * Locking swaps the button row for the slide-to-unlock view and restarts its text animation.
     * Unlocking swaps them back.
     */
    public void updateLockUI(boolean lock) {
        lockLayout.setVisibility(lock ? VISIBLE : GONE);
        btnLayout.setVisibility(lock ? GONE : VISIBLE);
        if (lock) {
            lockLayout.animateText(lockLayout.getText());
        }
    }

    /**
     * A null info returns early. Distance arrives in metres and is shown in kilometres with two
     * decimals, so 3456 m shows as "3.46".
     */
    public void updateSportInfo(SportMainInfo info) {
        if (null == info) {
            return;
        }
        double km = info.distance / 1000.0;
        String distance = distanceFormatter.format(km);
        if (!isInTargetMode) {

            tvDistance.setText(distance);
            // For sport type 3, the current speed in m/s is multiplied by 3.6 to get km/h. If
            // there is no current speed, the average is used: 5 km over a totalTime of 1,800,000
            // gives 5000·3600/1,800,000 = "10.00". If both are zero, it shows 0.
            if (info.sportType == 3) {
                double speed = 0;
                if (info.currentSpeed != 0) {
                    speed = info.currentSpeed * 3.6;
                } else if (info.totalTime != 0) {
                    speed = (km * 1000 * 3600) / info.totalTime;
                }
                tvSpeed.setText(distanceFormatter.format(speed));
            } else {
                tvSpeed.setText(DateTimeUtils.getPace((long) info.averagePace));
            }
        } else {
            // In target mode the speed slot shows the distance covered, and the big number counts
            // down what is left. Time targets are not handled here but in updateSportTime.
            tvSpeed.setText(distance);
            if (isTargetFinish) {
                return;
            }
            // A distance target is stored in metres. For example, 5000 with 3200 covered shows
            // "1.80".
            if (targetInfo.type == 0) {
                if (targetInfo.value <= info.distance) {
                    setTargetFinish();
                } else {
                    double sportDistance = (targetInfo.value - info.distance) / 1000.0;
                    tvDistance.setText(distanceFormatter.format(sportDistance));
                }
            } else if (targetInfo.type == 2) {
                // An energy target subtracts the energy used so far and shows the rest with two
                // decimals.
                if (targetInfo.value <= info.energy) {
                    setTargetFinish();
                } else {
                    double value = targetInfo.value - info.energy;
                    tvDistance.setText(distanceFormatter.format(value));
                }
            }
        }
    }

    /**
     * Works the same way as the SportMainInfo overload, but reads the same fields from a
     * SportInfo.
     */
    public void updateSportInfo(SportInfo info) {
        if (null == info) {
            return;
        }
        double km = info.distance / 1000.0;
        String distance = distanceFormatter.format(km);
        if (!isInTargetMode) {

            tvDistance.setText(distance);
            if (info.sportType == 3) {
                double speed = 0;
                if (info.currentSpeed != 0) {
                    speed = info.currentSpeed * 3.6;
                } else if (info.totalTime != 0) {
                    speed = (km * 1000 * 3600) / info.totalTime;
                }
                tvSpeed.setText(distanceFormatter.format(speed));
            } else {
                tvSpeed.setText(DateTimeUtils.getPace((long) info.averagePace));
            }
        } else {
            tvSpeed.setText(distance);
            if (isTargetFinish) {
                return;
            }
            if (targetInfo.type == 0) {
                if (targetInfo.value <= info.distance) {
                    setTargetFinish();
                } else {
                    double sportDistance = (targetInfo.value - info.distance) / 1000.0;
                    tvDistance.setText(distanceFormatter.format(sportDistance));
                }
            } else if (targetInfo.type == 2) {
                if (targetInfo.value <= info.energy) {
                    setTargetFinish();
                } else {
                    double value = targetInfo.value - info.energy;
                    tvDistance.setText(distanceFormatter.format(value));
                }
            }
        }
    }

    /**
     * Replaces the countdown with a completion message at text size 79 sp and hides its label.
     */
    private void setTargetFinish() {
        isTargetFinish = true;
        tvDistance.setTextSize(79);
        tvDistance.setText(R.string.msg_target_sport_complete);
        tvDistanceLabel.setVisibility(GONE);
    }

    /**
     * Converts speed from m/s to km/h, so 2.5 m/s shows "9.00". It is skipped in target mode
     * because that slot then shows distance.
     */
    public void updateSpeed(double speed) {
        if (isInTargetMode) {
            return;
        }
        if (speed == 0) {
            tvSpeed.setText("0.00");
        } else {
            tvSpeed.setText(distanceFormatter.format(speed * 3.6));
        }
    }

    /**
     * Shows or hides the auto-pause label. While shown, it blinks between full and 0.2 opacity,
     * reversing every second with no end. Pausing also shows zero speed, unless the slot is in use
     * for target distance.
     */
    public void autoPause(boolean pause) {
        if (animation == null) {
            animation = new AlphaAnimation(1, 0.2f);
            animation.setDuration(1000);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
        }
        txtAutoPausing.setVisibility(pause ? VISIBLE : GONE);
        if (pause) {
            txtAutoPausing.startAnimation(animation);
            if (!isInTargetMode) {
                tvSpeed.setText("0.00");
            }
        } else {
            txtAutoPausing.clearAnimation();
        }
    }

    /**
     * Stops the endless blinking once the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        txtAutoPausing.clearAnimation();
    }

    public interface OnActionListener {
        void onAction(@Action int action);
    }

    public interface OnLockChangeListener {
        void lockChange(boolean isLock);
    }


}
