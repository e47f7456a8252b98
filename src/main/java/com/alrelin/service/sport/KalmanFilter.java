/*
 * Smooths latitude and longitude with a one-dimensional Kalman update that shares one variance for
 * both axes. The variance starts as the first fix's accuracy squared and grows with elapsed
 * milliseconds times speed squared. Each new fix is then weighed against its own accuracy squared.
 * onLocationUpdate overwrites and returns the Location passed in, while process builds a new
 * Location and returns null on its first call. Both methods share the same state, so one instance
 * should serve one track.
 */
package com.alrelin.service.sport;

import android.location.Location;
import android.location.LocationManager;

import org.greenrobot.eventbus.Subscribe;

/**
 * 应用Kalman Filter去清洗一个线性系统中的GPS location value,应用过后会使GPS点更加平滑不会出现Gps点偏移画出来的轨迹出现非常大的转角而不能实现丝滑轨迹.
 * 实现该过滤器的原理：
 * 1)先给多一个预估值
 * 2)预估值的方差(滤波器的本质是为得到最优的估计)
 * 3)通过计算获得增益
 * 4)通过预估值，增益，新的观察值算出新的估计值
 * 5)新的估计值的方差,有了新的估计值的方差,便能算出下个循环的增益,依此类推
 *
 */
public class KalmanFilter {

    private static final float MIN_ACCURACY = 3.0F; // 最小的精密度大约为3.0

    private long timeStamp; // 时间戳

    //预估状态
    private double latitude; // 纬度
    private double longitude; // 经度

    // 预估值的方差,初始值为-1,当方差小于0时重新设置方差
    private float variance = -1;

    // timeStamp用来更新时间戳,当不是第一次进入循环的时候,时间戳就是旧的时间戳,当修正方差和预估值后，会更新时间戳

    @Subscribe
    public Location onLocationUpdate(Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        long timeStamp = location.getTime();
        float accuracy = location.getAccuracy();
        float speed = location.getSpeed();

        // 第一次执行的情况下
        if (variance < 0) {
            setState(latitude, longitude, timeStamp, accuracy);
            return location;
        }

        // 计算时间差,每个循环的时间差都不一样
        long duration = timeStamp - this.timeStamp;
        // Example: a first accuracy of 10 gives variance 100. A fix 2000 ms later at speed 5 adds
        // 2000*25/1000 = 50, giving 150. With accuracy 10 the gain is 150/(150+100) = 0.6, moving
        // the estimate 60% toward the fix, and the variance becomes 0.4*150 = 60. A fix with the
        // same or an earlier time adds no noise and keeps the old timestamp.
        if (duration > 0) {

            // 每执行一次循环,都增加预估状态的方差, 其中1000为单位换算
            // 每循环一次就会更新方差, 时间差越大, 方差会越大
            variance += duration * speed * speed / 1000.0F;

            // 并更新时间戳
            this.timeStamp = timeStamp;
        }

        // 根据公式Kg(k) = P'k/(P'k + R)计算出增益
        float gain = variance / (variance + accuracy * accuracy);//根据公式,使用RMS error 估算增益

        //计算刚修正完位置的点
        // 根据公式X(k|k)= Kg(k)*Zk+ (1-Kg(k))*X(k|k-1)
        //得出估计值
        this.latitude += gain * (latitude - this.latitude);
        this.longitude += gain * (longitude - this.longitude);

        // 根据公式Pk = (1-Kg(k)) P'k得到新的方差(用于下个循环使用)
        variance = (1 - gain) * variance;

        // Only the coordinates change; the passed Location keeps its accuracy, speed and time as
        // received.
        location.setLatitude(this.latitude);
        location.setLongitude(this.longitude);
        return location;

    }

    /**
     * 设置预估状态 x(k|k)
     *
     */
    public void setState(double latitude, double longitude, long timeStamp, float accuracy) {

        //Prediction
        this.latitude = latitude;
        this.longitude = longitude;
        this.timeStamp = timeStamp;
        // The first fix's accuracy squared becomes the starting variance, so a precise first fix
        // gives later fixes a small gain.
        this.variance = accuracy * accuracy;
    }

    /**
     * 每次调用该方法,都会去更新预估状态方差,计算增益,最后返回一个估计值X(k|k)
     *
     * @return 第一次调用时返回null
     */
    public Location process(float speed, double latitude, double longitude, long timeStamp, float accuracy) {

        // 第一次执行的情况下
        if (variance < 0) {
            setState(latitude, longitude, timeStamp, accuracy);
            // null tells the caller that the first point only seeded the state.
            return null;
        }

        // 计算时间差,每个循环的时间差都不一样
        long duration = timeStamp - this.timeStamp;
        if (duration > 0) {

            // 每执行一次循环,都增加预估状态的方差
            // 每循环一次就会更新方差, 时间差越大, 方差会越大
            variance += duration * speed * speed / 1000.0F;

            // 并更新时间戳
            this.timeStamp = timeStamp;
        }

        // 根据公式Kg(k) = P'k/(P'k + R)计算出增益
        float gain = variance / (variance + accuracy * accuracy);//根据公式,使用RMS error 估算增益

        //计算刚修正完位置的点
        // 根据公式X(k|k)= Kg(k)*Zk+ (1-Kg(k))*X(k|k-1)
        //得出估计值
        this.latitude += gain * (latitude - this.latitude);
        this.longitude += gain * (longitude - this.longitude);

        // 根据公式Pk = (1-Kg(k)) P'k得到新的方差(用于下个循环使用)
        variance = (1 - gain) * variance;

        // A fresh GPS-provider Location carrying only the smoothed coordinates; its time, accuracy
        // and speed are not set.
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(this.latitude);
        loc.setLongitude(this.longitude);
        return loc;

    }

}
