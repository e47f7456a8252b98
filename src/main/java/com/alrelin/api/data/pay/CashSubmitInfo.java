package com.alrelin.api.data.pay;

import java.io.Serializable;

/**
 * Amounts and charges are kept as strings, so no arithmetic happens on them here.
 */
public class CashSubmitInfo implements Serializable {

    public String	applyAmount;//	提现金额
    public String	actuallyAmount;//	实际到账金额
    public long	applyTime;//	申请时间 毫秒数
    public String	accountName;//	提现的方式
    public String	accountNo;//	账号
    public String	charges;//	手续费

}
