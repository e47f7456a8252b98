/*
 * Turns one session summary and its track points into the figures a record screen shows. The
 * constructor calls parseData first, which converts units and builds per-minute series and the
 * per-kilometre pace list through addPaceItem. It then calls parseBike231 for type 3 or
 * parseRunAndHike231 otherwise; these rebuild the chart series and overwrite the altitude range.
 * That range seeds the RoadInfo, and finally the per-kilometre paces recalibrate average pace and
 * speed. Distances here are kilometres and speeds km/h, while the summary supplies metres and m/s.
 */
package com.alrelin.api.data.sport;

import android.graphics.PointF;

import com.amap.api.maps.model.LatLng;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.SpeedColorManager;
import com.alrelin.service.sport.SpeedFilter;
import com.alrelin.ui.sport.record.APoint;
import com.alrelin.ui.sport.record.RoadInfo;
import com.alrelin.utils.klog.KLog;

import java.io.Serializable;
import java.util.ArrayList;

public class SportRecordInfo implements Serializable{

    public transient RoadInfo roadInfo;// 轨迹信息

    public double distance;// 总里程
    public long totalTime;// 总时间
    public int totalStep;// 总步数
    public double averageSpeed; // 平均速度(km/h)
    public String averagePace;// 平均配速(xx'xx")

    public double costCalorie; // 卡路里
    public double climbAltitude;// 上升海拔
    public double climbMileage;// 爬升里程
    public double minAltitude; // 最低海拔(m)
    public double maxAltitude;// 最高海拔（m）
    public double maxSpeed;// 最高速度(km/h)

    public int averageStepFrequency;// 平均步频（步/min）
    public int averageStepAmplitude;// 平均步幅（cm）

    public int maxStep;// 最高步频
    public int maxStepFrequency;// 最高步频

    public SportMainInfo sportMainInfo;
    public int sportMode;

    /**
     * Filled minute by minute in parseData and padded at its end when shorter than four points; x
     * is the minute index, and y is steps per minute, metres or km/h.
     */
    public transient ArrayList<PointF> stepFrequencyDetails = new ArrayList<>();//步频 (分钟-步)
    public transient ArrayList<PointF> altitudeDetails = new ArrayList<>();//海拔(分钟-米)
    public transient ArrayList<PointF> speedDetails = new ArrayList<>();//速度(分钟-千米/时)

    /**
     * Chart points built by parseBike231 (altitude, speed) or parseRunAndHike231 (altitude,
     * steps); the highest altitude point and the highest speed or step point are flagged isMax.
     */
    public ArrayList<APoint> altitudeData = new ArrayList<>();
    public ArrayList<APoint> speedData = new ArrayList<>();
    public ArrayList<APoint> stepData = new ArrayList<>();

    /***初始化值**********/
    public PaceDetail minPace = new PaceDetail();
    /**
     * minPace keeps the fastest and maxPace the slowest kilometre pace in ms per km; a minPace of
     * 0 means none has been recorded yet.
     */
    public PaceDetail maxPace = new PaceDetail();
    /**
     * paceDetails gets one entry per completed kilometre; paceGpsPoints gets one entry with zero
     * pace at each segment end passed to addPaceItem.
     */
    public ArrayList<PaceDetail> paceDetails = new ArrayList<>(); // 配速列表
    public ArrayList<PaceDetail> paceGpsPoints = new ArrayList<>(); // gps里程点列表


    public static final int MAX_SPEED_DISTANCE = 50;// 计算最高速度距离区间  (m)

    public SportRecordInfo() {

    }

    public SportRecordInfo(SportMainInfo sportMainInfo) {
        this.sportMainInfo = sportMainInfo;
        this.sportMode = this.sportMainInfo.sportType;
        //---parseData
        parseData(sportMainInfo);
        // Runs after parseData and overwrites minAltitude and maxAltitude when track points exist;
        // parseBike231 also recomputes maxSpeed. RoadInfo below takes the midpoint of that range.
        if (sportMode == 3) {
            parseBike231();
        } else {
            parseRunAndHike231();
        }
        //---initRoad----
        roadInfo = new RoadInfo((maxAltitude + minAltitude) / 2, sportMainInfo.sportPoints);

        //----countMinMaxPace-----
        // 按各公里配速的平均值校准平均配速和平均速度
        double sumPace = 0;
        // Paces are ms per km: 300000 and 360000 sum to 660000, giving a 330000 ms average and
        // 3600000 × 2 / 660000 ≈ 10.9 km/h. With no full kilometre the parseData values stay.
        for (PaceDetail pd : paceDetails) {
            sumPace += pd.paceLong;
        }
        if (sumPace > 0) {
            KLog.d("previous averagePace: " + averagePace + " averageSpeed:" + averageSpeed);
            double average = sumPace * 1.0 / paceDetails.size();
            averagePace = DateTimeUtils.getPace((long)average);
            averageSpeed = 3600000d * paceDetails.size() / sumPace;
            KLog.d("adjust averagePace: " + averagePace + " averageSpeed:" + averageSpeed);
        }
    }


    /**
     * Converts summary units to display units, then builds the minute series, pace list and climb
     * distance from the track points.
     */
    private void parseData(SportMainInfo sportMainInfo) {
        distance = sportMainInfo.distance / 1000;
        totalTime = sportMainInfo.totalTime;
        totalStep = sportMainInfo.totalStep;
        // m/s to km/h, e.g. 2.5 m/s gives 9.
        averageSpeed = sportMainInfo.averageSpeed * 60 * 60 / 1000;
        climbAltitude = sportMainInfo.climAltitude;
        costCalorie = sportMainInfo.energy;
        maxSpeed = sportMainInfo.maxPreviousSpeed * 3.6;

        // 平均配速
        if (distance > 0) {
            // Milliseconds divided by kilometres gives ms per km, e.g. 1,800,000 ms over 5 km is
            // 360000.
            double pace = sportMainInfo.totalTime / distance;
            averagePace = DateTimeUtils.getPace((long) pace);
        }
        // 平均步频
        if (sportMainInfo.totalTime > 0) {
            // Steps per minute rounded to the nearest, e.g. 5400 steps in 1,800,000 ms gives 180.
            int averageStepPage = (int) (sportMainInfo.totalStep * 60 * 1000.0
                    / sportMainInfo.totalTime + 0.5);
            this.averageStepFrequency = averageStepPage;
        }

        // 平均步幅
        if (sportMainInfo.totalStep > 0) {
            // Centimetres per step from metres, e.g. 5000 m over 6000 steps gives 83.
            this.averageStepAmplitude = (int) ((sportMainInfo.distance * 100d) / sportMainInfo.totalStep + 0.5);
        }

        // When the points are null the method returns here, skipping the max-speed and cadence
        // fallbacks and all padding below.
        ArrayList<SportDetailInfo> s = new ArrayList<>();
        if (sportMainInfo.sportPoints == null) {
            return;
        }
        s.addAll(sportMainInfo.sportPoints);
        SpeedColorManager.getInstance().createPathColor(sportMainInfo.sportPoints,
                sportMainInfo.sportType);
        if (s.size() > 0) {
            // Only when the summary carried no maximum speed: whenever at least 50 m and nonzero
            // time lie since the anchor point, the filtered speed of that stretch is taken, the
            // largest is kept, and the anchor moves on.
            if (maxSpeed == 0) {
                SpeedFilter filter = new SpeedFilter(sportMainInfo.sportType);
                SportDetailInfo t = s.get(0);
                for (SportDetailInfo ts : s) {
                    double dist = ts.toStartDistance - t.toStartDistance;
                    long time = ts.toStartCostTime - t.toStartCostTime;


                    // 对于自行车
                    if (dist >= MAX_SPEED_DISTANCE) {
                        if (time != 0) {
                            double speed = filter.getSpeed(dist, time);
                            maxSpeed = maxSpeed < speed ? speed : maxSpeed;
                            t = ts;
                        }
                    }
                }

                // 最高速度，上限70km/h（换算为m/s）
                if (maxSpeed > 19.444444444444443) {
                    KLog.d("sport", "adjust max speed from " + maxSpeed * 3.6);
                    maxSpeed = 19.444444444444443;
                }

                maxSpeed *= 3.6;
            }

            double distanceEachMinute = 0d;
            long timeEachMinute = 0;
            int lastMinuteSteps = 0; // 上一个整分钟时的步数
            int minuteIndex = 0; // 当前分钟序号
            int pointCountInMinute = 0;
            double altitudeInMinute = 0d;

            double toPreviousPaceDistance = 0d;
            // Keeps the metres past the last kilometre mark, so later kilometres are measured from
            // marks rather than from the point that happened to pass one.
            double costCostDistance = 0d; // 上次记录配速时超出整公里的里程
            long paceTime = 0;
            SportDetailInfo t = s.get(0); // 当前配速区间的起点

            for (int i = 0, count = s.size(); i < count; i++) { // 所有点遍历,取值
                SportDetailInfo ts = s.get(i);
                if (ts == null)
                    continue;

                distanceEachMinute += ts.toPreviousDistance;

                if (i == 0) {
                    timeEachMinute = ts.toStartCostTime;
                } else {
                    timeEachMinute = ts.toPreviousCostTime;
                }

                pointCountInMinute++;
                altitudeInMinute += ts.altitude;

                // A point past the current minute closes it. A gap spanning several minutes writes
                // one entry per minute, e.g. a point at 150000 ms with minuteIndex 0 gives
                // minuteCount 2 and writes minutes 0 and 1. Only the first entry gets the distance
                // and step delta, because both are reset inside the loop; the altitude average
                // repeats.
                if (ts.toStartCostTime >= (minuteIndex + 1) * 60000) {
                    int minuteCount = (int) ((ts.toStartCostTime - minuteIndex * 60000) / 60000); // 分钟数

                    if (minuteCount == 0)
                        minuteCount = 1;

                    for (int index = 0; index < minuteCount; index++) {
                        // Metres in one minute × 60 / 1000 is km/h, e.g. 200 m gives 12.
                        speedDetails.add(new PointF(minuteIndex,
                                Math.abs((float) distanceEachMinute * 60 / 1000)));

                        altitudeDetails.add(new PointF(minuteIndex,
                                (float) Math.abs(altitudeInMinute / pointCountInMinute)));

                        int minuteSteps = ts.toStartSteps - lastMinuteSteps;
                        if (maxStepFrequency < minuteSteps) {
                            maxStepFrequency = minuteSteps;
                        }

                        stepFrequencyDetails.add(new PointF(minuteIndex, minuteSteps));

                        minuteIndex++;
                        lastMinuteSteps = ts.toStartSteps;

                        distanceEachMinute = 0d;
                    }
                    pointCountInMinute = 0;
                    altitudeInMinute = 0d;
                }

                // 配速计算：
                toPreviousPaceDistance = ts.toStartDistance - t.toStartDistance;
                paceTime = ts.toStartCostTime - t.toStartCostTime;

                // 以1000算：
                if (toPreviousPaceDistance + costCostDistance >= 1000) {
                    int count1000 = (int)(ts.toStartDistance / 1000);

                    costCostDistance = ts.toStartDistance - count1000 * 1000;

                    addPaceItem(t, ts, false);

                    t = ts;
                }

                // 累积爬升计算
                if (i >= 1 && ts.altitude > s.get(i - 1).altitude) {
                    climbMileage += ts.toPreviousDistance;
                }
            }

            // 剩余是否够1公里
            double paceLast =
                    DateTimeUtils.getRound((toPreviousPaceDistance + costCostDistance) / 1000, 2);
            if (paceLast >= 1 && paceTime > 0) {
                addPaceItem(t, s.get(s.size() - 1), true);
            }
        }

        // When no track-based value was found, the average speed and the average cadence stand in
        // for the maxima.
        if (maxSpeed == 0) {
            maxSpeed = averageSpeed;
        }

        if (maxStepFrequency == 0) {
            maxStepFrequency = averageStepFrequency;
        }

        // 海拔点不足4个时，取轨迹中的4个点补足
        if (altitudeDetails.size() < 4) {
            int count = s.size();
            long pace = totalTime / 60000;
            if (pace < 1) pace = 1;
            if (count > 0) {
                altitudeDetails.clear();
                altitudeDetails.add(new PointF((float) (pace * 0.10), (float) s.get(count / 4).altitude));
                altitudeDetails.add(new PointF((float) (pace * 0.50), (float) s.get(count * 2 / 4).altitude));
                altitudeDetails.add(new PointF((float) (pace * 0.75), (float) s.get(count * 3 / 4).altitude));
                altitudeDetails.add(new PointF((float) pace, (float) s.get(count - 1).altitude));
            }
        }

        // 步频、速度点不足4个时插值补足
        int size = stepFrequencyDetails.size();
        if (size < 4) {
            // 总时间太短
            if (size == 0) {
                stepFrequencyDetails.add(new PointF(1, averageStepFrequency));
                speedDetails.add(new PointF(1, (float) averageSpeed));
                size = 1;
            }

            switch (size) {
                case 1:
                    interpolation1(stepFrequencyDetails);
                    interpolation1(speedDetails);
                    break;
                case 2:
                    interpolation2(stepFrequencyDetails);
                    interpolation2(speedDetails);
                    break;
                case 3:
                    interpolation3(stepFrequencyDetails);
                    interpolation3(speedDetails);
                    break;
            }
        }
    }


    /**
     * 记录配速
     *
     * @param start
     * @param end
     * @param isFinished 是否是最后一条
     */
    private void addPaceItem(SportDetailInfo start, SportDetailInfo end, boolean isFinished) {
        // Skips null ends and zero distance or time. The segment's ms-per-km pace goes to every
        // kilometre mark it crosses, each with the end point's time and position. For example, 980
        // m to 3020 m in 600000 ms gives 294117 for kilometres 1, 2 and 3.
        if (start == null || end == null) return;
        double distance = end.toStartDistance - start.toStartDistance;
        long time = end.toStartCostTime - start.toStartCostTime;

        if (distance == 0) return;
        if (time == 0) return;

        long paceMillis = (long)(time * 1000 / distance);

        // 以前：完成个数
        int aInt = (int)(start.toStartDistance / 1000);
        int afterStartKiloMeter = (int)(isFinished ? DateTimeUtils.getRound((end.toStartDistance / 1000), 2) : (end.toStartDistance / 1000));

        PaceDetail paceDetail = new PaceDetail(afterStartKiloMeter, 0, end.toStartCostTime);
        paceDetail.latLng = new LatLng(end.latitude, end.longitude);

        paceGpsPoints.add(paceDetail);

        while (aInt < afterStartKiloMeter) {
            aInt++;

            PaceDetail pace = new PaceDetail(aInt, paceMillis, end.toStartCostTime);

            pace.latLng = new LatLng(end.latitude, end.longitude);
            paceDetails.add(pace);
        }
        // 最快的配速
        if (minPace.paceLong > paceMillis || minPace.paceLong == 0) {
            minPace.paceLong = paceMillis;
            minPace.paceString = DateTimeUtils.getPace(minPace.paceLong);
        }
        // 最慢的配速
        if (maxPace.paceLong < paceMillis) {
            maxPace.paceLong = paceMillis;
            maxPace.paceString = DateTimeUtils.getPace(maxPace.paceLong);
        }
    }


    //------------

    private void interpolation1(ArrayList<PointF> points) {
        // One value becomes four points at x 0.1, 0.5, 0.75 and 1 with 80%, 100%, 90% and 80% of
        // it, e.g. 180 becomes 144, 180, 162, 144; the original x is dropped.
        PointF p = points.get(0);
        points.clear();
        points.add(new PointF(1 * 0.10f, p.y * 8 / 10));
        points.add(new PointF(1 * 0.50f, p.y));
        points.add(new PointF(1 * 0.75f, p.y * 9 / 10));
        points.add(new PointF(1 * 1.00f, p.y * 8 / 10));
    }

    private void interpolation2(ArrayList<PointF> points) {
        // Two values become four points at x 0.1, 0.75, 1.5 and 2: the first at 90% and 100%, the
        // second at 100% and 90%.
        PointF p1 = points.get(0);
        PointF p2 = points.get(1);
        points.clear();
        points.add(new PointF(1 * .10f, p1.y * 9 / 10));
        points.add(new PointF(1 * .75f, p1.y));
        points.add(new PointF(1 * 1.5f, p2.y));
        points.add(new PointF(1 * 2f, p2.y * 9 / 10));
    }

    private void interpolation3(ArrayList<PointF> points) {
        // Three values are placed at x 1, 2 and 3 behind a lead-in point at x 0.1 holding 90% of
        // the first.
        PointF p1 = points.get(0);
        PointF p2 = points.get(1);
        PointF p3 = points.get(2);
        points.clear();
        points.add(new PointF(1 * .1f, p1.y * 9 / 10));
        points.add(new PointF(1 * 1.0f, p1.y));
        points.add(new PointF(1 * 2.0f, p2.y));
        points.add(new PointF(1 * 3f, p3.y));
    }

    /**
     * 骑行数据
     */
    private void parseBike231() {
        // A bucket closes each time more than 50 m lie since the last one; it gets the mean
        // altitude of its points and the speed since the last end, both keyed by distance in
        // metres. minAltitude starts at 8000 so the first bucket lowers it, and xu - 1 is the
        // index of the bucket just added.
        if (sportMainInfo.sportPoints == null) return;
        double distanceInMinute = 50d; // 每50米取一个点
        SportDetailInfo last = new SportDetailInfo();

        int xu = 0;

        minAltitude = 8000;
        maxAltitude = 0;

        double altitudeInTemp = 0d;
        int altitudeCount = 0;

        altitudeData.clear();
        speedData.clear();
        last.toStartDistance = 0;
        maxSpeed = 0;

        int altitudeXuHao = 0;
        int speedXuHao = 0;

        for (SportDetailInfo info : sportMainInfo.sportPoints) {
            altitudeCount++;
            altitudeInTemp += info.altitude;

            if (info.toStartDistance - last.toStartDistance > distanceInMinute) {
                xu++;
                double han = altitudeCount == 0 ? 0 : altitudeInTemp / altitudeCount;
                APoint aPoint = new APoint(info.toStartDistance, han);
                long time = info.toStartCostTime - last.toStartCostTime;
                // km/h from metres and fractional seconds, e.g. 60 m
                // in 10000 ms → 21.6. Each bucket is capped at 70.
                double speedInMinute = time == 0 ? 0
                        : (info.toStartDistance - last.toStartDistance) / (time / 1000d) * 3.6;

                if (speedInMinute > 70.0) {
                    speedInMinute = 70.0;
                }
                APoint bPoint = new APoint(info.toStartDistance, speedInMinute);

                altitudeData.add(aPoint);
                speedData.add(bPoint);

                if (minAltitude > han) {
                    minAltitude = han;
                }

                if (maxAltitude < han) {
                    maxAltitude = han;
                    altitudeXuHao = xu - 1;
                }

                // 对于自行车
                if (maxSpeed < speedInMinute) {
                    maxSpeed = speedInMinute;
                    speedXuHao = xu - 1;
                }

                altitudeInTemp = 0f;
                altitudeCount = 0;
                last = info;
            }
        }

        // 最高速度
        if (maxSpeed > 70.0) {
            KLog.d("sport", "adjust max speed from " + maxSpeed);
            maxSpeed = 70.0;
        }

        // Flags the highest-altitude and fastest buckets; with no bucket nothing is flagged.
        if (altitudeData.size() > 0) {
            APoint aPoint = altitudeData.get(altitudeXuHao);
            aPoint.isMax = true;
        }

        if (speedData.size() > 0) {
            APoint aPoint = speedData.get(speedXuHao);
            aPoint.isMax = true;
        }
    }

    /**
     * 跑步数据
     */
    private void parseRunAndHike231() {
        // Like parseBike231, but a bucket closes after more than 20 s of elapsed time. x is that
        // time divided by 20000 in integer arithmetic, so a point at 45000 ms lands at 2, and the
        // second series is cadence instead of speed.
        if (sportMainInfo.sportPoints == null) return;
        long timeInterval = 20 * 1000;
        SportDetailInfo last = new SportDetailInfo();
        last.toStartCostTime = 0;
        last.toStartSteps = 0;
        int xu = 0;

        minAltitude = 8000;
        maxAltitude = 0;
        double altitudeInTemp = 0d;
        int altitudeCount = 0;

        altitudeData.clear();
        stepData.clear();

        int altitudeXuHao = 0;
        int stepXuHao = 0;

        for (SportDetailInfo info : sportMainInfo.sportPoints) {
            altitudeInTemp += info.altitude;
            altitudeCount++;
            if (info.toStartCostTime - last.toStartCostTime > timeInterval) {
                xu++;
                double han = altitudeCount == 0 ? 0f : altitudeInTemp / altitudeCount;
                APoint aPoint = new APoint(info.toStartCostTime / timeInterval, han);

                // Steps per minute since the last bucket end, e.g. 60 steps in 21000 ms gives 171;
                // a negative step delta is clamped to 0.
                int step = (int) ((info.toStartSteps - last.toStartSteps) * 60 * 1000
                        / (info.toStartCostTime - last.toStartCostTime));
                if (step < 0) {
                    step = 0;
                }
                APoint bPoint = new APoint(info.toStartCostTime / timeInterval, step);
                altitudeData.add(aPoint);
                stepData.add(bPoint);

                if (minAltitude > han) {
                    minAltitude = han;
                }
                if (maxAltitude < han) {
                    maxAltitude = han;
                    altitudeXuHao = xu - 1;
                }

                // 最高步频计算
                if (maxStep < step) {
                    maxStep = step;
                    stepXuHao = xu - 1;
                }
                last = info;
                altitudeInTemp = 0f;
                altitudeCount = 0;
            }
        }

        if (altitudeData.size() > 0) {
            APoint aPoint = altitudeData.get(altitudeXuHao);
            aPoint.isMax = true;
        }

        if (stepData.size() > 0) {
            APoint aPoint = stepData.get(stepXuHao);
            aPoint.isMax = true;
        }
    }
}
