/*
 * Gson target for the withdrawal details of trade type 5. apply holds entries that each carry a
 * time, name and status.
 */
package com.alrelin.api.data.pay;

import java.util.List;

public class WithDrawInfo {

    public int status;
    public int applyStatus;
    public long createTime;
    public List<ApplyEntity> apply;
    public String amount;
    public String accountNo;
    public String accountName;
    public long ts;

    public static class ApplyEntity {
        public long time;
        public String name;
        public int status;
    }

}
