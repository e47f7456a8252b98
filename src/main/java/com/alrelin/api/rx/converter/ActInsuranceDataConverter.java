/*
 * Parses the response into ActInsuranceData, then fills four derived lists from it:
 * unpurchasedCommon and purchasedCommon, which split applications by whether user.insured is 1,
 * and unpurchasedCost and purchasedCost, which regroup those same applications by ticket. The
 * steps run in a fixed order: grouped applications first, then the top-level applys list, then the
 * per-ticket pass. The per-ticket pass only reads the two common lists, so it must come last. The
 * derived groups hold the same ApplyBean objects as the parsed data, so one application can appear
 * in a common group and in a cost group.
 */
package com.alrelin.api.rx.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alrelin.api.data.activity.ActInsuranceData;
import com.alrelin.api.data.activity.ActInsuranceData.ApplyBean;
import com.alrelin.api.data.activity.ActInsuranceData.GroupBean;
import com.alrelin.api.data.activity.ActInsuranceData.TicketBean;
import com.alrelin.base.http.Transformer;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;

import rx.Observable;
import rx.functions.Func1;

public class ActInsuranceDataConverter extends Transformer<ActInsuranceData> {
    @Override
    public ActInsuranceData convert(JsonObject object, Gson gson) {
        ActInsuranceData actData = gson.fromJson(object,
                ActInsuranceData.class);
        // Each group with applications is split into two copies that keep its id, name and number;
        // a copy is added only if it received at least one application. For example, applys with
        // insured values 1, 0, 1 produce a purchased copy with count 2 and an unpurchased copy
        // with count 1.
        if (!CollectionUtils.isEmpty(actData.groups)) {
            for (GroupBean gb : actData.groups) {
                if (CollectionUtils.isEmpty(gb.applys)) {
                    continue;
                }
                final GroupBean unpurchased = new GroupBean();
                unpurchased.groupID = gb.groupID;
                unpurchased.groupName = gb.groupName;
                unpurchased.groupNum = gb.groupNum;
                unpurchased.applys = new ArrayList<>();
                final GroupBean purchased = new GroupBean();
                purchased.groupID = gb.groupID;
                purchased.groupName = gb.groupName;
                purchased.groupNum = gb.groupNum;
                purchased.applys = new ArrayList<>();
                for (ApplyBean ab : gb.applys) {
                    // Applications without a user are left out, because the split reads
                    // user.insured.
                    if (ab.user == null) {
                        continue;
                    }
                    if (ab.user.insured == 1) {
                        purchased.applys.add(ab);
                    } else {
                        unpurchased.applys.add(ab);
                    }
                }
                if (unpurchased.applys.size() > 0) {
                    unpurchased.count = unpurchased.applys.size();
                    // The code adds to unpurchasedCommon and purchasedCommon without creating
                    // them, so both must already be non-null after Gson parsing.
                    actData.unpurchasedCommon.add(unpurchased);
                }
                if (purchased.applys.size() > 0) {
                    purchased.count = purchased.applys.size();
                    actData.purchasedCommon.add(purchased);
                }
            }
        }
        // Top-level applications that belong to no group are collected into one extra pair of
        // groups that share a fixed name. Unlike the grouped pass, these must also pass the status
        // filters below.
        if (!CollectionUtils.isEmpty(actData.applys)) {
            final GroupBean purchased = new GroupBean();
            purchased.groupName = "未分组";
            purchased.applys = new ArrayList<>();
            final GroupBean unpurchased = new GroupBean();
            unpurchased.groupName = "未分组";
            unpurchased.applys = new ArrayList<>();
            // Observable.from emits the list on the subscribing thread here, so onNext and
            // onCompleted finish before subscribe returns, and the common lists are complete
            // before the ticket pass reads them.
            Observable.from(actData.applys).filter(new Func1<ApplyBean, Boolean>() {
                @Override
                public Boolean call(ApplyBean applyBean) {
                    return applyBean.user != null;
                }
            }).filter(new Func1<ApplyBean, Boolean>() {
                @Override
                public Boolean call(ApplyBean applyBean) {
                    return applyBean.applyStatus == 1;
                }
            }).filter(new Func1<ApplyBean, Boolean>() {
                @Override
                public Boolean call(ApplyBean applyBean) {
                    // An application is kept only if applyStatus is 1, refundStatus is neither 0
                    // nor 3, and payStatus is one of 0, 2, 5, 7 or 8.
                    return applyBean.refundStatus != 0 && applyBean.refundStatus != 3;
                }
            }).filter(new Func1<ApplyBean, Boolean>() {
                @Override
                public Boolean call(ApplyBean applyBean) {
                    return applyBean.payStatus == 0 ||
                            applyBean.payStatus == 2 ||
                            applyBean.payStatus == 7 ||
                            applyBean.payStatus == 5 ||
                            applyBean.payStatus == 8;
                }
            })
                    .subscribe(new BaseSubscriber<ApplyBean>() {

                        @Override
                        public void onNext(ApplyBean applyBean) {
                            if (applyBean.user.insured == 1) {
                                purchased.applys.add(applyBean);
                            } else {
                                unpurchased.applys.add(applyBean);
                            }
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            if (unpurchased.applys.size() > 0) {
                                unpurchased.count = unpurchased.applys.size();
                                actData.unpurchasedCommon.add(unpurchased);
                            }
                            if (purchased.applys.size() > 0) {
                                purchased.count = purchased.applys.size();
                                actData.purchasedCommon.add(purchased);
                            }
                        }
                    });
        }
        // For each ticket, this collects every application in the common groups whose ticketID
        // equals the ticket's, in both lists, and names the new group after the ticket. A ticket
        // with no matching applications adds no group.
        if (!CollectionUtils.isEmpty(actData.tickets)) {
            for (TicketBean ticket : actData.tickets) {
                GroupBean unpurchasedCostGroup = new GroupBean();
                unpurchasedCostGroup.groupName = ticket.name;
                unpurchasedCostGroup.applys = new ArrayList<>();
                Iterator<GroupBean> cit1 = actData.unpurchasedCommon.iterator();
                while (cit1.hasNext()) {
                    GroupBean gb = cit1.next();
                    Iterator<ApplyBean> it = gb.applys.iterator();
                    while (it.hasNext()) {
                        ApplyBean ab = it.next();
                        if (ticket.ticketID == ab.ticketID) {
                            unpurchasedCostGroup.applys.add(ab);
                        }
                    }
                }
                // count is set before the size check, and only groups with a positive count are
                // kept.
                unpurchasedCostGroup.count = unpurchasedCostGroup.applys.size();
                if (unpurchasedCostGroup.count > 0) {
                    actData.unpurchasedCost.add(unpurchasedCostGroup);
                }
                GroupBean purchasedCostGroup = new GroupBean();
                purchasedCostGroup.groupName = ticket.name;
                purchasedCostGroup.applys = new ArrayList<>();
                Iterator<GroupBean> cit2 = actData.purchasedCommon.iterator();
                while (cit2.hasNext()) {
                    GroupBean gb = cit2.next();
                    Iterator<ApplyBean> it = gb.applys.iterator();
                    while (it.hasNext()) {
                        ApplyBean ab = it.next();
                        if (ticket.ticketID == ab.ticketID) {
                            purchasedCostGroup.applys.add(ab);
                        }
                    }
                }
                purchasedCostGroup.count = purchasedCostGroup.applys.size();
                if (purchasedCostGroup.count > 0) {
                    actData.purchasedCost.add(purchasedCostGroup);
                }
            }

        }
        return actData;
    }
}
