/*
 * Groups the day strings serverDay and today, lastSportTime, ts and one SportCountInfo per sport
 * type, with getSportTypeInfo choosing among the three by number.
 */
package com.alrelin.api.data.sport;

import java.io.Serializable;

public class SportMainCircleInfo implements Serializable {
    /**
     * serverDay : 2015-08-19
     * today : 2015-08-20
     * lastSportTime : 1431945060000
     * runData : {"sumCostTime":58290209,"sumRanges":402302.47603011737,"sportType":1,"today":"2016-07-04","sumSportCount":0,"todayRanges":5.1874050981165264}
     * hikeData : {"sumCostTime":58290209,"sumRanges":402302.47603011737,"sportType":2,"today":"2016-07-04","sumSportCount":0,"todayRanges":5.1874050981165264}
     * bikeData : {"sumCostTime":58290209,"sumRanges":402302.47603011737,"sportType":3,"today":"2016-07-04","sumSportCount":0,"todayRanges":5.1874050981165264}
     */

    public String serverDay = "";
    public String today = "";
    public long lastSportTime;
    public SportCountInfo runData;
    public SportCountInfo hikeData;
    public SportCountInfo bikeData;
    public long ts;

    /**
     * Maps 1 to runData, 2 to hikeData and 3 to bikeData, the same numbering SportCountInfo
     * documents for sportType; any other number, or a slot that was never set, gives null.
     */
    public SportCountInfo getSportTypeInfo(int type) {
        switch (type) {
            case 1:
                return runData;
            case 2:
                return hikeData;
            case 3:
                return bikeData;
        }
        return null;
    }
}
