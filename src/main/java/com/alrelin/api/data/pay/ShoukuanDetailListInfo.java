/*
 * Holds one activity's payment breakdown and turns its five payer lists into the rows of a
 * two-level list. getGroupList builds one summary row for each non-empty list, and getChildrenList
 * returns those same lists in the same order: apply, refund, apply-refund, unpaid, other. So group
 * index i matches child index i, except when the five counts sum to zero or less; then the group
 * list comes back empty while the child list may not be. The group list is one reused field, so a
 * list returned earlier is cleared and refilled by each later call.
 */
package com.alrelin.api.data.pay;

import com.alrelin.R;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;

import java.util.ArrayList;

public class ShoukuanDetailListInfo {


    public long actId ;//	活动id
    public String actName;//	活动名称
    public long actBeginTime;
    public long actFinishTime;
    public String actDetailUrl;
    public int isProxyAct;
    public int isProxyClub;
    public ArrayList<PayUserInfo> applyUser = new ArrayList<>();//	报名人数
    public ArrayList<PayUserInfo> refundUser = new ArrayList<>();//	退款人数
    public ArrayList<PayUserInfo> daifuUser = new ArrayList<>();//	待付人数
    public ArrayList<PayUserInfo> applyRefundUser = new ArrayList<>();//	报名待退款人数
    public ArrayList<PayUserInfo> otherPayUser = new ArrayList<>();
    public int refundCount;//	退款人数
    public int applyCount;//	报名人数
    public int applyRefundCount;//	报名待退款人数
    public int daifuCount;//	待付人数
    public int otherCount;
    public int isLineAct;//	是否线下单次活动(1:是,0:否)
    public String cashBackPercent;//	返现百分比
    /**
     * Reused by every getGroupList call rather than rebuilt, so a caller holding the returned
     * reference sees it change on the next call.
     */
    private ArrayList<PayUserInfo> group = new ArrayList<>();
    public double otherMoney;
    public double applyMoney;//报名总入账
    public double unpayMoney;//待付
    public double applyRefundMoney;//报名待退款
    public double refundMoney;//已退
    public double allMoney;//总金额
    public long shoukuanUserId ;//	收款人Id
    public String shoukuanUserName;//	收款人名称
    public long shoukuanUserNum;//	该收款人的笔数
    public String explainValue;
    public String sumThirdPartyMoney;
    public int actType;//	活动类型
    /**
     * Each row gets a label formatted with its count, plus that category's amount; the
     * apply-refund and unpaid rows always carry 0.0.
     */
    public ArrayList<PayUserInfo> getGroupList() {

        group.clear();
        // A sum of all five counts, e.g. 0+0+0+0+0, returns the empty list even when the payer
        // lists hold entries.
        if (applyCount + refundCount + applyRefundCount + daifuCount + otherCount <= 0)
            return group;
        if (applyUser.size() > 0) {
            PayUserInfo userInfo ;
            // The cash-back label is used only when isProxyAct is 1, isProxyClub is not 1 and
            // cashBackPercent is non-empty. For example, 1, 0 and "5" select it, while 1, 1 and
            // "5" fall back to the plain label.
            if(isProxyAct == 1 && isProxyClub != 1 && StringUtils.notEmpty(cashBackPercent)){
                userInfo = new PayUserInfo(StringHandler.getString(R.string._apply_count_cash_back_percent, applyCount),applyMoney);
            }else{
                userInfo = new PayUserInfo(StringHandler.getString(R.string._apply_count, applyCount),applyMoney);
            }
            // Only the apply row gets these flags copied in, which marks it apart from the other
            // summary rows.
            userInfo.isApplyUser=true;
            userInfo.isProxyAct = isProxyAct;
            userInfo.isProxyClub = isProxyClub;
            userInfo.isLineAct= isLineAct;
            userInfo.cashBackPercent=cashBackPercent;
            group.add(userInfo);
        }
        if (refundUser.size() > 0) {
            group.add(new PayUserInfo(StringHandler.getString(R.string.refund_count, refundCount),refundMoney));
        }
        if (applyRefundUser.size() > 0) {
            group.add(new PayUserInfo(StringHandler.getString(R.string.apply_refund_count, applyRefundCount),0.0));
        }
        if (daifuUser.size() > 0) {
            group.add(new PayUserInfo(StringHandler.getString(R.string.unpay_count, daifuCount),0.0));
        }
        if (otherPayUser.size() > 0) {
            group.add(new PayUserInfo(StringHandler.getString(R.string.other_count, otherCount),otherMoney));
        }
        return group;
    }

    /**
     * A new outer list is built on each call, but its entries are the live field lists themselves,
     * so edits through it change this object.
     */
    public ArrayList<ArrayList<PayUserInfo>> getChildrenList() {

        ArrayList<ArrayList<PayUserInfo>> children = new ArrayList<>();
        if (applyUser.size() > 0) {
            children.add(applyUser);
        }
        if (refundUser.size() > 0) {
            children.add(refundUser);
        }
        if (applyRefundUser.size() > 0) {
            children.add(applyRefundUser);
        }
        if (daifuUser.size() > 0) {
            children.add(daifuUser);
        }
        if (otherPayUser.size() > 0) {
            children.add(otherPayUser);
        }
        return children;
    }


}
