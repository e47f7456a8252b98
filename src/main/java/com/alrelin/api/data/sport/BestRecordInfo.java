/*
 * Turns a response's nested "bestInfo" object into flat fields for three sports, hike, run and
 * bike. For each sport it reads distance and time totals from "most". For each fixed distance it
 * reads the best entry's name, creation time and cost time from "score". The JSON constructor
 * walks hike, then run, then bike. Any missing sport section, score map or distance entry simply
 * leaves its fields at their defaults. The no-argument constructor yields an all-default instance.
 */
package com.alrelin.api.data.sport;

import org.json.JSONObject;

/**
 * String fields are null when their distance entry is absent, and empty when the entry exists but
 * lacks the key, since optString returns an empty string for a missing key. Totals are NaN when
 * "most" lacks "range" or "costTime", since optDouble returns NaN then.
 */
public class BestRecordInfo {

    public double hikeDistance;//	远足里程
    public double hikeTotalTime;//	远足总时长
    public String hike5KmName;//	5公里远足最佳名称
    public String hike5KmCreateDate;//	5公里远足最佳创建时间
    public String hike5KmCostTime;//	5公里远足最佳用时
    public String hike10KmName;//	10公里远足最佳名称
    public String hike10KmCreateDate;//	10公里远足最佳创建时间
    public String hike10KmCostTime;//	10公里远足最佳用时
    public String hike20KmName;//	20公里远足最佳名称
    public String hike20KmCreateDate;//	20公里远足最佳创建时间
    public String hike20KmCostTime;//	20公里远足最佳用时
    public String hike50KmName;//	50公里远足最佳名称
    public String hike50KmCreateDate;//	50公里远足最佳创建日期
    public String hike50KmCostTime;//	50公里远足最佳用时


    public double runDistance;//	跑步里程
    public double runTotalTime;//	跑步总时长
    public String run3KmName;//	3公里跑步最佳名称
    public String run3KmCreateDate;//	3公里跑步最佳创建时间
    public String run3KmCostTime;//	3公里跑步最佳用时
    public String run5KmName;//	5公里跑步最佳名称
    public String run5KmCreateDate;//	5公里跑步最佳创建时间
    public String run5KmCostTime;//	5公里跑步最佳用时
    public String run10KmName;//	10公里跑步最佳名称
    public String run10KmCreateDate;//	10公里跑步最佳创建时间
    public String run10KmCostTime;//	10公里跑步最佳用时
    public String runHalfName;//	半程跑步最佳名称
    public String runHalfCreateDate;//	半程跑步最佳创建日期
    public String runHalfCostTime;//	半程跑步最佳用时
    public String runFullName;//	全程跑步最佳名称
    public String runFullCreateDate;//	全程跑步最佳创建日期
    public String runFullCostTime;//	全程跑步最佳用时


    public double bikeDistance;//骑行里程
    public double bikeTotalTime;//骑行总时长
    public String bike5KmName;//5公里骑行最佳名称
    public String bike5KmCreateDate;//5公里骑行最佳创建时间
    public String bike5KmCostTime;//5公里骑行最佳用时
    public String bike10KmName;//10公里骑行最佳名称
    public String bike10KmCreateDate;//10公里骑行最佳创建时间
    public String bike10KmCostTime;//10公里骑行最佳用时
    public String bike50KmName;//50公里骑行最佳名称
    public String bike50KmCreateDate;//50公里骑行最佳创建时间
    public String bike50KmCostTime;//50公里骑行最佳用时
    public String bike100KmName;//100公里骑行最佳名称
    public String bike100KmCreateDate;//100公里骑行最佳创建时间
    public String bike100KmCostTime;//100公里骑行最佳用时


    /**
     * Leaves every total at 0 and every best-record string null.
     */
    public BestRecordInfo() {

    }

    public BestRecordInfo(JSONObject jsonObject) {
        // A null argument or a missing "bestInfo" object ends parsing with all fields still at
        // their defaults.
        if (jsonObject == null) return;
        JSONObject bestInfo = jsonObject.optJSONObject("bestInfo");
        if (bestInfo == null) return;
        JSONObject hike = bestInfo.optJSONObject("hike");
        if (hike != null) {
            JSONObject hike_most = hike.optJSONObject("most");
            JSONObject hike_score = hike.optJSONObject("score");
            // Hike totals are read as soon as the hike section exists, before the score check, so
            // they are filled even when "score" is absent; run and bike read theirs only inside
            // their score checks.
            hikeDistance = hike_most.optDouble("range");
            hikeTotalTime = hike_most.optDouble("costTime");
            if (hike_score != null) {

                // Each distance key maps to one best entry; for example, a "score" holding only
                // "5km" and "20km" fills the 5 km and 20 km fields and leaves the 10 km and 50 km
                // ones null.
                JSONObject hike5km = hike_score.optJSONObject("5km");
                if (hike5km != null) {
                    hike5KmName = hike5km.optString("name");
                    hike5KmCreateDate = hike5km.optString("createTime");
                    hike5KmCostTime = hike5km.optString("costTime");
                }
                JSONObject hike10km = hike_score.optJSONObject("10km");
                if (hike10km != null) {
                    hike10KmName = hike10km.optString("name");
                    hike10KmCreateDate = hike10km.optString("createTime");
                    hike10KmCostTime = hike10km.optString("costTime");
                }
                JSONObject hike20km = hike_score.optJSONObject("20km");
                if (hike20km != null) {
                    hike20KmName = hike20km.optString("name");
                    hike20KmCreateDate = hike20km.optString("createTime");
                    hike20KmCostTime = hike20km.optString("costTime");
                }
                JSONObject hike50km = hike_score.optJSONObject("50km");
                if (hike50km != null) {
                    hike50KmName = hike50km.optString("name");
                    hike50KmCreateDate = hike50km.optString("createTime");
                    hike50KmCostTime = hike50km.optString("costTime");
                }

            }
        }
        // Run entries use the keys "3km", "5km", "10km", "halfMarathon" and "fullMarathon".
        JSONObject run = bestInfo.optJSONObject("run");
        if (run != null) {
            JSONObject run_most = run.optJSONObject("most");
            JSONObject run_score = run.optJSONObject("score");
            if (run_score != null) {
                // Unlike hike, run totals depend on "score" existing: a run section with "most"
                // but no "score" leaves runDistance and runTotalTime at 0.
                runDistance = run_most.optDouble("range");
                runTotalTime = run_most.optDouble("costTime");


                JSONObject km3 = run_score.optJSONObject("3km");
                if (km3 != null) {
                    run3KmName = km3.optString("name");
                    run3KmCreateDate = km3.optString("createTime");
                    run3KmCostTime = km3.optString("costTime");
                }
                JSONObject km5 = run_score.optJSONObject("5km");
                if (km5 != null) {
                    run5KmName = km5.optString("name");
                    run5KmCreateDate = km5.optString("createTime");
                    run5KmCostTime = km5.optString("costTime");
                }
                JSONObject km10 = run_score.optJSONObject("10km");
                if (km10 != null) {
                    run10KmName = km10.optString("name");
                    run10KmCreateDate = km10.optString("createTime");
                    run10KmCostTime = km10.optString("costTime");
                }
                JSONObject km_half = run_score.optJSONObject("halfMarathon");
                if (km_half != null) {
                    runHalfName = km_half.optString("name");
                    runHalfCreateDate = km_half.optString("createTime");
                    runHalfCostTime = km_half.optString("costTime");
                }
                JSONObject km_full = run_score.optJSONObject("fullMarathon");
                if (km_full != null) {
                    runFullName = km_full.optString("name");
                    runFullCreateDate = km_full.optString("createTime");
                    runFullCostTime = km_full.optString("costTime");
                }

            }
        }


        // Bike parsing mirrors run: totals are read only when "score" exists, and its distance
        // keys are "5km", "10km", "50km" and "100km".
        JSONObject bike = bestInfo.optJSONObject("bike");
        if (bike != null) {
            JSONObject bike_most = bike.optJSONObject("most");
            JSONObject bike_score = bike.optJSONObject("score");
            if (bike_score != null) {
                bikeDistance = bike_most.optDouble("range");
                bikeTotalTime = bike_most.optDouble("costTime");


                JSONObject km5 = bike_score.optJSONObject("5km");
                if (km5 != null) {
                    bike5KmName = km5.optString("name");
                    bike5KmCreateDate = km5.optString("createTime");
                    bike5KmCostTime = km5.optString("costTime");
                }
                JSONObject km10 = bike_score.optJSONObject("10km");
                if (km10 != null) {
                    bike10KmName = km10.optString("name");
                    bike10KmCreateDate = km10.optString("createTime");
                    bike10KmCostTime = km10.optString("costTime");
                }
                JSONObject km50 = bike_score.optJSONObject("50km");
                if (km50 != null) {
                    bike50KmName = km50.optString("name");
                    bike50KmCreateDate = km50.optString("createTime");
                    bike50KmCostTime = km50.optString("costTime");
                }
                JSONObject km100 = bike_score.optJSONObject("100km");
                if (km100 != null) {
                    bike100KmName = km100.optString("name");
                    bike100KmCreateDate = km100.optString("createTime");
                    bike100KmCostTime = km100.optString("costTime");
                }

            }
        }


    }
}
