package com.alrelin.api.data.pay;

import java.io.Serializable;

/**
 * Unlike BindListInfo, this class is only Serializable, not Parcelable.
 */
public class PayAccountInfo implements Serializable {

    /**
     * 0                 微信
     * 1                 支付宝
     * 2                 银行卡
     * 3                 超级星球的专属账户
     */
    public int accountID;
    /**
     * 提现方式 0 微信  1 支付宝  3 超级星球转账
     */
    public int accountType;
    /**
     * 提现方式名称  微信、支付宝,超级星球转账
     */
    public String accountName;
    /**
     * 微信、某宝的账号，为0时无账号
     */
    public String accountNo;
    public String tixianSmallPic;
    public String tixianBigPic;
}
