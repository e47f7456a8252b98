/*
 * Builds the manager's view of an activity's applicants from one server response, all inside the
 * constructor. Grouped applicants come from the groups array and ungrouped ones from the top-level
 * applys array; each applicant becomes an ActApplyManagerInfo and lands in exactly one status
 * list. The non-empty status lists are then appended to childList in a fixed order, each paired
 * with a header in groupList at the same index, which is the shape an expandable list needs.
 * sumApplyCount and sureApplyCount are accumulated along the way, so a new instance is built for
 * each response.
 */
package com.alrelin.api.data.activity;

import com.alrelin.R;
import com.alrelin.utils.StringHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description: 活动相关信息（管理者和普通用户）
 */
public class ActApplyManagerData {
    /**
     * Passed in rather than read from json; it decides whether pay and refund statuses take part
     * in sorting and which cancel header text is used.
     */
    public boolean costAct = false;//是不是付费活动 （true 付费）
    /**
     * sumApplyCount adds every group's count plus the size of every status list shown;
     * sureApplyCount adds only group counts and weifenzu.
     */
    public int sumApplyCount;//全部报名
    public int sureApplyCount;//确认报名人数
    public int isPayeeAccount;//是否是收款人，1表示是
    public int isProxyActivity  ;  //是否代报名活动： 1为是， 0为否
    public int isProxyActivityClub; //  是否创建代报名活动的群主（ 1为是， 0为否）
    /**
     * Parallel to childList: the header at index i describes childList.get(i). Empty status lists
     * get neither, so indexes shift with the data.
     */
    public ArrayList<ActApplyManagerExpandableListViewGroupItemsInfo> groupList = new ArrayList<ActApplyManagerExpandableListViewGroupItemsInfo>();
    /**
     * Holds the same list objects as the status fields, not copies, so changing weifenzu after
     * construction also changes what childList exposes.
     */
    public ArrayList<ArrayList<ActApplyManagerInfo>> childList = new ArrayList<ArrayList<ActApplyManagerInfo>>();
    /******************************
     * 分组相关
     *****************************/
    public ArrayList<ActApplyManagerInfo> groupItems = new ArrayList<ActApplyManagerInfo>();
    /**
     * Receives each group's applys parsed as type 1; it is never put into childList and never
     * added to either total.
     */
    public ArrayList<ActApplyManagerInfo> yifenzu = new ArrayList<ActApplyManagerInfo>();
    public ArrayList<ActApplyManagerInfo> weifenzu = new ArrayList<ActApplyManagerInfo>();
    /******************************
     * 管理者相关
     *****************************/
    public ArrayList<ActApplyManagerInfo> daishenhe = new ArrayList<ActApplyManagerInfo>();

    public ArrayList<ActApplyManagerInfo> shenqingtuikuan = new ArrayList<ActApplyManagerInfo>();

    public ArrayList<ActApplyManagerInfo> daifukuan = new ArrayList<ActApplyManagerInfo>();
    public ArrayList<ActApplyManagerInfo> yituikuan = new ArrayList<ActApplyManagerInfo>();

    public ArrayList<ActApplyManagerInfo> butongguo = new ArrayList<ActApplyManagerInfo>();

    public ArrayList<ActApplyManagerInfo> othersCancel = new ArrayList<ActApplyManagerInfo>();//取消（还包括拒绝）

    /**
     * json must be non-null, since optInt is called on it directly.
     */
    public ActApplyManagerData(boolean costAct, JSONObject json) {
        this.costAct = costAct;

        sumApplyCount = 0;
        sureApplyCount = 0;

        weifenzu.clear();

        daishenhe.clear();
        shenqingtuikuan.clear();

        daifukuan.clear();
        yituikuan.clear();

        butongguo.clear();

        othersCancel.clear();
        // optInt yields 0 when a flag is absent.
        isPayeeAccount = json.optInt("isPayeeAccount");
        isProxyActivity = json.optInt("isProxyActivity");
        isProxyActivityClub= json.optInt("isProxyActivityClub");
        //先对分组已分组相关处理一下
        JSONArray groupsArray = json.optJSONArray("groups");
        // A missing groups key is treated as an empty array, so the group loop runs zero times.
        if (null == groupsArray) {
            groupsArray = new JSONArray();
        }

        int groupLen = groupsArray.length();
        groupItems.clear();
        for (int i = 0; i < groupLen; i++) {
            JSONObject groupObj = groupsArray.optJSONObject(i);
            ActApplyManagerInfo actApplyManagerInfo = new ActApplyManagerInfo(groupObj, 0);
            groupItems.add(actApplyManagerInfo);
            // The group's own count field is used, not the length of its applys array. Example:
            // groups with counts 3 and 2 add 5 to both totals.
            sumApplyCount += actApplyManagerInfo.count;
            sureApplyCount += actApplyManagerInfo.count;

            JSONArray applysArray = groupObj.optJSONArray("applys");
            // Each group object is read with an applys array assumed present.
            int applysLen = applysArray.length();
            for (int j = 0; j < applysLen; j++) {
                JSONObject object = applysArray.optJSONObject(j);
                yifenzu.add(new ActApplyManagerInfo(object, 1));
            }
        }


        JSONArray jsonArray = json.optJSONArray("applys");
        // The top-level applys array is required; its length is read without a null check.
        int jsonArrayLen = jsonArray.length();
        // 对象报名
        for (int i = 0; i < jsonArrayLen; i++) {
            JSONObject object = jsonArray.optJSONObject(i);
            int applyStatus = object.optInt("applyStatus");
            int payStatus = object.optInt("payStatus");// 活动为付费活动时，对象的付款状态
            // Here optInt returns 0 when refundStatus is absent, while ActApplyManagerInfo parses
            // the same key with a default of -1. For a paid activity an entry without refundStatus
            // therefore matches the first branch.
            int refundStatus = object.optInt("refundStatus");// 活动为付费活动时，对象的退款状态

            // The first matching branch wins. Example: with costAct true, refundStatus 3 and
            // applyStatus 2, the entry goes to yituikuan, not othersCancel. For free activities
            // only the applyStatus checks can match.
            if (costAct && refundStatus == 0) {// 报名状态为待退款 ： 申请退款
                shenqingtuikuan.add(new ActApplyManagerInfo(object, 1));
            } else if (costAct && refundStatus == 3) {// 报名状态为已退款 ： 已退款
                yituikuan.add(new ActApplyManagerInfo(object, 1));
            } else if (costAct && payStatus == 6) { //代付款
                daifukuan.add(new ActApplyManagerInfo(object, 1));
            } else if (applyStatus == 3) {// 报名状态为拒绝 ： 已取消
                othersCancel.add(new ActApplyManagerInfo(object, 1));
            } else if (applyStatus == 2) {// 报名状态为已取消 ：已取消
                othersCancel.add(new ActApplyManagerInfo(object, 1));
            } else if (costAct && payStatus == 1) { //未付款
                daifukuan.add(new ActApplyManagerInfo(object, 1));
            } else {// 其他情况
                // Only status 0 is parsed as type 2, which starts expanded. Any status not listed
                // is dropped from every list and from both totals.
                switch (applyStatus) {
                    case ActApplyManagerInfo.DAISHENHE_STATUS: //0
                        daishenhe.add(new ActApplyManagerInfo(object, 2));
                        break;
                    case ActApplyManagerInfo.TONGGUO_STATUS: //1
                        weifenzu.add(new ActApplyManagerInfo(object, 1));
                        break;
                    case ActApplyManagerInfo.BUTONGGUO_STATUS: //4
                        butongguo.add(new ActApplyManagerInfo(object, 1));
                        break;
                    case ActApplyManagerInfo.WEIFUKUAN://9
                        othersCancel.add(new ActApplyManagerInfo(object, 1));
                        break;
                    default:
                        break;
                }
            }
        }

        if (groupList.size() > 0) {
            groupList.clear();
        }

        if (childList.size() > 0) {
            childList.clear();
        }

        // Header type 1 carries a right-hand button, and the list size is formatted into its
        // title.
        if (weifenzu.size() > 0) {
            groupList.add(new ActApplyManagerExpandableListViewGroupItemsInfo(
                            1,
                            StringHandler.getString(R.string.grouping_person_count, weifenzu.size()),
                            StringHandler.getString(R.string.batch_sub_group),
                            0xff3DD1A5,
                            13.f,
                            R.drawable.bg_5radius_3dd1a5));
            // The only status list counted toward sureApplyCount as well.
            sumApplyCount += weifenzu.size();
            sureApplyCount += weifenzu.size();
            childList.add(weifenzu);
        }

        if (daishenhe.size() > 0) {
            // Header type 2 with a button; daishenhe counts toward sumApplyCount only.
            groupList.add(new ActApplyManagerExpandableListViewGroupItemsInfo(
                            2,
                            StringHandler.getString(R.string.pending) + StringHandler.getString(R.string.person_count,
                                    daishenhe.size()),
                            StringHandler.getString(R.string.batch_audit),
                            0xffff7044,
                            13.f,
                            R.drawable.bg_5radius_ff7044));
            sumApplyCount += daishenhe.size();
            childList.add(daishenhe);
        }

        if (shenqingtuikuan.size() > 0) {
            // Header type 3 with a button.
            groupList.add(new ActApplyManagerExpandableListViewGroupItemsInfo(
                            3,
                            StringHandler.getString(R.string.apply_refund) + StringHandler.getString(R.string.person_count,
                                    shenqingtuikuan.size()),
                            StringHandler.getString(R.string.do_it),
                            0xffff7044,
                            13.f,
                            R.drawable.bg_5radius_ff7044));
            sumApplyCount += shenqingtuikuan.size();
            childList.add(shenqingtuikuan);
        }

        if (daifukuan.size() > 0) {
            // The three-argument header constructor gives type 0, with no button text or
            // background.
            groupList.add(new ActApplyManagerExpandableListViewGroupItemsInfo(StringHandler.getString(R.string.dai_fu_kuan) + StringHandler.getString(R.string.person_count,
                    daifukuan.size()),
                    0xff646464, 13.f));
            sumApplyCount += daifukuan.size();
            childList.add(daifukuan);
        }

        if (yituikuan.size() > 0) {
            groupList.add(new ActApplyManagerExpandableListViewGroupItemsInfo(StringHandler.getString(R.string.has_refund) + StringHandler.getString(R.string.person_count,
                    yituikuan.size()),
                    0xff646464, 13.f));
            sumApplyCount += yituikuan.size();
            childList.add(yituikuan);
        }

        if (butongguo.size() > 0) {
            groupList.add(new ActApplyManagerExpandableListViewGroupItemsInfo(StringHandler.getString(R.string.audit_false) + StringHandler.getString(R.string.person_count,
                    butongguo.size()),
                    0xff646464, 13.f));
            sumApplyCount += butongguo.size();
            childList.add(butongguo);
        }

        if (othersCancel.size() > 0) {
            // costAct selects the others_cancel string for paid activities and cancel_apply
            // otherwise.
            groupList.add(new ActApplyManagerExpandableListViewGroupItemsInfo(StringHandler.getString(costAct ? R.string.others_cancel : R.string.cancel_apply) +
                    StringHandler.getString(R.string.person_count, othersCancel.size()),
                    0xff646464, 13.f));
            // Example totals: group counts 3 and 2, weifenzu 4, daishenhe 1 and othersCancel 2
            // give sumApplyCount 12 and sureApplyCount 9.
            sumApplyCount += othersCancel.size();
            childList.add(othersCancel);
        }
    }

}
