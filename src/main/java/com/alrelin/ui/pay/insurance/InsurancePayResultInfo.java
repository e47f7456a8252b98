/*
 * Holds the payment result the screen displays: desc and message texts, actId for the insurance
 * list, and warning entries as maps with text and color keys.
 */
package com.alrelin.ui.pay.insurance;

import java.util.List;
import java.util.Map;

public class InsurancePayResultInfo {
    public String payNo;

    public int payStatus;
    public int payWay;

    public double money;

    public String payWayName;
    public String desc;
    public long actId;

    public String message;

    public List<Map<String, String>> warnningList;
}
