/*
 * Builds one chart step point from a JSON object with string fields "x" and "y".
 */
package com.alrelin.api.data.sport;

import com.alrelin.api.utils.UtilTool;
import com.alrelin.utils.NumberUtils;

import org.json.JSONObject;

public class StepInfo {
    public String x;
    public String y;
    public String xValue;
    public int yValue = 0;
    public int localX;
    public int localY;

    public StepInfo(JSONObject jsonObj) {
        // A null object leaves x, y and xValue null and yValue at 0.
        if (jsonObj == null) {
            return;
        }
        x = jsonObj.optString("x");
        y = jsonObj.optString("y");
        xValue = UtilTool.getCharXFlag(x);
        // NumberUtils.parseInt is given 0 as its fallback value.
        yValue = NumberUtils.parseInt(y, 0);
    }
}
