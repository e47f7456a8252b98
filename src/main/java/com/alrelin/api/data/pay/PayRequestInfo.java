/*
 * Holds a payment request with its type, payment code and nested prepay parameters such as app,
 * partner and prepay IDs, nonce, timestamp and signature.
 */
package com.alrelin.api.data.pay;

import java.io.Serializable;

public class PayRequestInfo implements Serializable {
    public int type;
    public String payCode;
    public PrepayParamsBean prepayParams;

    public static class PrepayParamsBean {
        public String appID;
        public String partnerID;
        public String prepayID;
        public String superclubPackage;
        public String nonceStr;
        public long timestamp;
        public String sign;
    }
}
