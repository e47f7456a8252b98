/*
 * Decides when a ride should be auto-paused by averaging speed over windows of location fixes. The
 * caller feeds each fix to checkLocation, which adds filtered distance and time to running totals.
 * run is posted every second on a Handler while the sport is active. Once at least
 * sDefaultInterval has passed, it closes the window and pauses on a slow average, or on no
 * progress for sGPSLossTime. onStart, onStop, onPauseModeChange and onUpdateSettingInfo start or
 * cancel that timer, and every change of auto-pause state goes through autoPauseSport to the
 * inherited autoPause and the listener.
 */
package com.alrelin.service.sport;

import android.content.Context;
import android.location.Location;
import android.os.Handler;

import com.alrelin.api.utils.LocationUtils;
import com.alrelin.sport.SportSettingInfo;

/**
 * 自动暂停检测
 */
 public class AutoPauseDetector extends SportAction implements Runnable {
    /**
     * 最低速度，单位km/h
     * */
    public static double KM = 3;
    /**
     * 单位时间
     */
    public static int sDefaultInterval = 5 * 1000;
    /**
     * 30秒没收到GPS距离就自动暂停
     */
    public  static long sGPSLossTime = 30 * 1000;
    /**
     * 用于设置是否开启自动暂停检测
     */
    public static boolean sEnable = true;
    /**
     * 用于本地存储的KEY
     */
    public static final String AUTOPAUSE = "Auto_Pause";

    /**
     * 自动暂停的的切换监听
     */
    public interface AutoPauseChangeListener {
        public void onPauseChange(boolean isAutoPause);
    }

    /**
     * 最后的打点时间
     */
    private long lastTrickTime = 0;
    /**
     * 最后位置
     */
    private Location preLocation;
    /**
     * 当前的距离
     */
    private double sportDistance = 0;
    /**
     * 运动时间
     */
    private long sportTime = 0;
    /**
     * 未更新的总时间
     */
    private long totalTime = 0;
    /**
     * 是否自动暂停
     */
    private boolean autoPausing = false;
    /**
     * 查询是否启用了检测
     */
    private boolean check;
    /**
     * 自动暂停切换的监听
     */
    private AutoPauseChangeListener changeListener;
    /**
     * 用来控制的handler
     */
    private Handler handler;
    /**
     * Set once in the constructor; together with sEnable or the setting's isAutoPause it decides
     * whether any detection runs.
     */
    private final int sportType;
    /**
     * 最低速度限制
     */
    private static double sMinSpeed;
    public final SportService sportService;
    private SpeedFilter speedFilter;

    public static void enableAutoPause(boolean enable) {
        sEnable = enable;
        SportTracker.getTracker().logAction(0L, 0, "enable auto pause? " + enable);
    }

    public AutoPauseDetector(int type, SportService sportService, SportDataRefreshListener callback) {
        super(callback);
        sportType = type;
        this.sportService = sportService;
        check = (sportType == 3) && sEnable; // 只在骑行时才检测是否需要自动暂停
        if (check) {
            handler = new Handler();
            speedFilter = new SpeedFilter(type);
        }
        // Converts KM from km/h into the unit run computes: 3 gives 3e6/3.6e6 ≈ 0.833, which is
        // metres per second when distance is in metres and time in milliseconds. The field is
        // static, so each new detector recomputes it from the current KM.
        sMinSpeed =  KM * 1000.0 * 1000.0 / 3.6E06;
    }

    /**
     * 设置变更监听者
     */
    public void setChangeListener(AutoPauseChangeListener listener) {
        changeListener = listener;
    }

    @Override
    protected void onUpdateSettingInfo(SportSettingInfo setting) {
        super.onUpdateSettingInfo(setting);
        boolean check = (sportType == 3) && setting.isAutoPause; // 只在骑行时才检测是否需要自动暂停
        // Nothing happens when the effective flag is unchanged, so a repeated identical setting
        // keeps the current window and timer.
        if (check == this.check)
            return;
        this.check = check;
        // Clearing the totals and leaving any auto-pause before switching means a detector that is
        // turned off is never left paused.
        reset();
        autoPauseSport(false); // 如果由暂停变为开始，不写暂停打点

        if (check) {
            if (speedFilter == null)
                speedFilter = new SpeedFilter(sportType);
            if (handler == null) {
                handler = new Handler();
            } else {
                // Drops an already-posted run so that the onStart below does not begin a second
                // one-second loop.
                handler.removeCallbacksAndMessages(null);
            }
            onStart(null); // 直接设置时，开启定时器
        } else {
            if (handler != null)
                handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onStart(Context context) {
        super.onStart(context);
        if (!check) return;

        // The window starts now, so time before the start is not counted in totalTime.
        lastTrickTime = System.currentTimeMillis();
        handler.postDelayed(this, 1000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!check) return;

        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPauseModeChange(boolean paused) {
        super.onPauseModeChange(paused);
        if (!check) return;
        // Both branches leave any auto-pause. A manual pause cancels the loop and clears the
        // window, and resuming restarts the loop from the current time.
        autoPauseSport(false); // 如果由暂停变为开始，不写暂停打点
        if (paused) {
            handler.removeCallbacksAndMessages(null);
            reset();
        } else {
            lastTrickTime = System.currentTimeMillis();
            handler.postDelayed(this, 1000);
        }
    }

    /**提供Location数据进行自动暂停的判断
     * 不自动暂停时，返回FALSE
     **/
    public boolean checkLocation(Location location) {
        // With detection off, every fix counts as moving.
        if (!check)
            return true;
        if(location == null){
        	SportTracker.getTracker().logAction(0L, 0, "auto pause location == null");
            return false;
        }
        // After each reset the next fix only becomes the baseline, so the first fix of every
        // window adds nothing.
        if (this.preLocation == null) {
            preLocation = location;
            return false;
        }

        double distance = LocationUtils.distanceBetween2(preLocation.getLatitude(),
                preLocation.getLongitude(), location.getLatitude(), location.getLongitude());
        long time = location.getTime() - preLocation.getTime();
        if(preLocation.getLatitude() == location.getLatitude() && preLocation.getLongitude() == location.getLongitude() ){
        	SportTracker.getTracker().logAction(0L, 0, "auto detector same location");
        }
        // A zero filtered speed drops this fix without advancing preLocation, so the next fix is
        // measured from the same older point.
        double speed = speedFilter.getSpeed(distance, time);
        if (speed == 0) {
        	SportTracker.getTracker().logAction(0L, 0, "check location: " + distance + " time: " + time + " speed: " + speed);
            return false;
        }
        // 将新增的距离及时间加进去
        sportTime += time;
        sportDistance += distance;
        preLocation = location;

        // Returns true only while not auto-paused. The totals keep growing during an auto-pause,
        // so a fast window can end it.
        return !autoPausing;
    }

    /**
     * 自动暂停
     */
    private void autoPauseSport(boolean pause) {
        // Only real transitions reach autoPause and the listener.
        if (autoPausing == pause) {
            return;
        }
        autoPausing = pause;
        SportTracker.getTracker().logAction(0L, 0, "auto pause change: " + autoPausing);
        autoPause(pause);
        if(null != changeListener){
            changeListener.onPauseChange(autoPausing);
        }
    }


    @Override
    public void run() {
        long currentTimeMillis = System.currentTimeMillis();
        // Adds the real elapsed time rather than assuming 1000 ms, so a late tick is still counted
        // in full.
        totalTime += currentTimeMillis - lastTrickTime;
        lastTrickTime = currentTimeMillis;
        // Re-posted before any early return, so the loop keeps running until a stop, a pause or a
        // setting change removes it.
        handler.postDelayed(this, 1000);
        if (totalTime < sDefaultInterval)
            return;

        // 超时未收到Gps
        if ((sportTime == 0 || sportDistance == 0)
                && totalTime >= sGPSLossTime) {
            reset();
            SportTracker.getTracker().logAction(0L, 0, "over time lack distance with preLocation == null ? " + (preLocation == null));
            autoPauseSport(true);
        }

        // 根据平均速度判断是否需要自动暂停
        if (sportTime > 0 && sportDistance > 0) {
            // Example: a distance of 40 over 30000 ms gives 40*1000/30000 ≈ 1.33, above 0.833, so
            // the ride stays active or resumes. A distance of 20 over the same time gives 0.67 and
            // pauses it.
            double speed = sportDistance * 1000 / sportTime;
            reset();
            autoPauseSport(speed < sMinSpeed);
            // 没有自动暂停的时候，更新一次速度
            if (!autoPausing) {
                // The window's average speed is reported only while moving.
                updateSpeed(speed);
            }
        }
    }

    public boolean isPausing() {
        return autoPausing;
    }

    /**
     * 重置所有的值
     */
    private void reset() {
        totalTime = 0;
        sportDistance = 0;
        sportTime = 0;
        preLocation = null;
    }
}
