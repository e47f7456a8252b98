/*
 * Holds sport-tracking settings: minSpeed, whether auto pause is on, gpsOrigin, timerType,
 * requireCpu and stepTroublePhones. The int constants give the named values for gpsOrigin,
 * timerType and requireCpu. The methods turn the stored ints into booleans or a provider label.
 */
package com.alrelin.api.data.sport;

public class SportAutoPauseInfo {
    public static final int ORIGIN_LOCAL = 0;
    public static final int ORIGIN_AMAP = 1;
    public static final int TIMER_ASYNC = 0;
    public static final int TIMER_SYNC = 1;
    public static final int CPU_FREE = 0;
    public static final int CPU_REQUIRE = 1;

    public double minSpeed = 3;
    /**
     * setAutoStop stores this as 1 or 0; it starts at 1, so auto pause is on by default.
     */
    private int autoStop = 1;
    public int gpsOrigin = ORIGIN_LOCAL;
    public int timerType = TIMER_ASYNC;
    public int requireCpu = CPU_REQUIRE;
    public String stepTroublePhones;

    public boolean isAutoPause() {
        return autoStop == 1;
    }

    public void setAutoStop(boolean autoStop) {
        this.autoStop = autoStop ? 1 : 0;
    }

    public boolean requireCpuAwake() {
        // This is true by default, because requireCpu starts at CPU_REQUIRE.
        return requireCpu == CPU_REQUIRE;
    }

    public String getGPSProvider() {
        // Only ORIGIN_AMAP yields "AMap"; ORIGIN_LOCAL or any other value yields "GPS".
        return gpsOrigin == ORIGIN_AMAP ? "AMap" : "GPS";
    }

    @Override
    public String toString() {
        return "SportAutoPauseInfo{" +
                "minSpeed=" + minSpeed +
                ", autoStop=" + autoStop +
                ", gpsOrigin=" + gpsOrigin +
                ", timerType=" + timerType +
                ", requireCpu=" + requireCpu +
                ", stepTroublePhones='" + stepTroublePhones + '\'' +
                '}';
    }
}
