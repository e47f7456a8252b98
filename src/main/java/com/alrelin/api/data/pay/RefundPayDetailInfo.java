/*
 * Holds a pending payment summary together with the wallet balance; UnpayBean mirrors the unpay
 * object of the sample above.
 */
package com.alrelin.api.data.pay;

import java.util.List;

public class RefundPayDetailInfo {

    /**
     * unpay : {"unpayID":1000890,"unpayType":1,"payStatus":1,"sumUnpayMoney":80,"sumNeedPayMoney":80}
     * walletBalance : 70.31
     */

    public UnpayBean unpay;
    public double walletBalance;

    public static class UnpayBean {
        /**
         * unpayID : 1000890
         * unpayType : 1
         * payStatus : 1
         * sumUnpayMoney : 80
         * sumNeedPayMoney : 80
         */

        public long unpayID;
        public int unpayType;
        /**
         * Declared double here, while DaifuOrderDetailInfo reads the same payStatus key as an int.
         */
        public double payStatus;
        public double sumUnpayMoney;
        public double sumNeedPayMoney;
        /**
         * thirdPartyMoney and applyInfos do not appear in the sample, so for such a response they
         * stay 0 and null.
         */
        public double thirdPartyMoney;
        public List<String> applyInfos;
    }
}
