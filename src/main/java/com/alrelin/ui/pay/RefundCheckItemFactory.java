/*
 * Builds the rows of the refund review list and keeps track of which applications the user has
 * ticked. isTarget routes every RefundApplyInfo to this factory, and createAssemblyItem inflates
 * item_refund. Each RefundCheckItem is an inner class that reads and writes the factory's one
 * selections set: a row click toggles membership, and onSetData sets the check box from it. The
 * activity reads the set for its actions and clears it on reload.
 */
package com.alrelin.ui.pay;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.pay.RefundApplyInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.base.BaseAssemblyItem;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.ExCheckBox;

import java.util.HashSet;
import java.util.Set;

import me.xiaopan.assemblyadapter.AssemblyItemFactory;

public class RefundCheckItemFactory extends AssemblyItemFactory<RefundCheckItemFactory.RefundCheckItem> {

    /**
     * Membership goes by the equals and hashCode of RefundApplyInfo, so a row counts as selected
     * only while an equal object is in the set. getSelections hands out this same set, not a copy.
     */
    private Set<RefundApplyInfo> selections = new HashSet<>();

    @Override
    public boolean isTarget(Object o) {
        return (o instanceof RefundApplyInfo);
    }

    @Override
    public RefundCheckItem createAssemblyItem(ViewGroup viewGroup) {
        return new RefundCheckItem(R.layout.item_refund, viewGroup);
    }

    public Set<RefundApplyInfo> getSelections() {
        return selections;
    }

    public void clearSelections() {
        selections.clear();
    }

    public class RefundCheckItem extends BaseAssemblyItem<RefundApplyInfo> {

        private ExCheckBox checkBox;
        private CircleImageView ivUserIcon;
        private TextView tvUserName;
        private TextView tvRefundReason;
        private TextView tvActTitle;
        private TextView tvTicketName;
        private TextView tvTicketPrice;
        private TextView tvRefundTime;
        private TextView tvProxyAct;
        private TextView tvOfficialAct;
        private TextView tvHelper;
        private LinearLayout ll_item_title;

        public RefundCheckItem(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);

            checkBox = (ExCheckBox) findViewById(R.id.refund_checkBox);
            ll_item_title = (LinearLayout) findViewById(R.id.ll_item_title);
            ivUserIcon = (CircleImageView) findViewById(R.id.iv_item_user_icon);
            tvUserName = (TextView) findViewById(R.id.tv_item_user_name);
            tvHelper = (TextView) findViewById(R.id.tv_item_helper);
            tvRefundReason = (TextView) findViewById(R.id.tv_item_refund_reason);
            tvActTitle = (TextView) findViewById(R.id.tv_item_act_title);
            tvTicketName = (TextView) findViewById(R.id.tv_item_ticket_name);
            tvTicketPrice = (TextView) findViewById(R.id.tv_item_ticket_price);
            tvRefundTime = (TextView) findViewById(R.id.tv_item_refund_time);
            tvProxyAct = (TextView) findViewById(R.id.tv_proxy_act);
            tvOfficialAct = (TextView) findViewById(R.id.tv_offical_act);

            // The title opens the application details only when both the activity id and the apply
            // id are non-zero.
            ll_item_title.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    RefundApplyInfo data = getData();
                    if (data != null && data.activityID != 0 && data.applyID != 0) {
                        UIHelper.startEditApplyInfoActivity((Activity) getItemView().getContext(), data.activityID, data.applyID, true, 3);
                    }
                }
            });

            // A click on the rest of the row toggles selection: selected data is removed,
            // unselected data is added.
            getItemView().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    RefundApplyInfo data = getData();
                    boolean isSelected = selections.contains(data);
                    if (isSelected) {
                        selections.remove(data);
                    } else {
                        selections.add(data);
                    }

                    // Sets the box to the negation of the state before the click, so it matches
                    // the set after the toggle.
                    checkBox.setChecked(!isSelected, false);
                }
            });
        }

        @Override
        protected void onSetData(int i, RefundApplyInfo refundApplyInfo) {
            // Rows are reused for other data, so the check box is set from the set on every bind
            // rather than kept from an earlier binding.
            if (selections.contains(refundApplyInfo)) {
                checkBox.setChecked(true, false);
            } else {
                checkBox.setChecked(false, false);
            }

            // An empty avatar clears the image so that a reused row does not keep the previous
            // user's picture.
            if (StringUtils.notEmpty(refundApplyInfo.applyUser.avatar)) {
                ivUserIcon.load80X80Image(refundApplyInfo.applyUser.avatar, 0);
            } else {
                ivUserIcon.clearImage();
            }

            tvUserName.setText(refundApplyInfo.applyUser.nickName);
            // The helper label shows only when a helper name exists, as that name followed by 帮报名.
            if (StringUtils.notEmpty(refundApplyInfo.applyUser.helper)) {
                tvHelper.setVisibility(View.VISIBLE);
                tvHelper.setText(refundApplyInfo.applyUser.helper + "帮报名");
            } else {
                tvHelper.setVisibility(View.GONE);
            }
            tvRefundReason.setText(refundApplyInfo.reason);
            tvActTitle.setText(refundApplyInfo.actTitle);
            // The proxy and official tags are shown independently, so a row can carry both.
            if (refundApplyInfo.isProxyAct == 1) {
                tvProxyAct.setVisibility(View.VISIBLE);
            } else {
                tvProxyAct.setVisibility(View.GONE);
            }
            if (refundApplyInfo.isLineAct == 1) {
                tvOfficialAct.setVisibility(View.VISIBLE);
            } else {
                tvOfficialAct.setVisibility(View.GONE);
            }

            // With no ticket, name and price are cleared.
            if (refundApplyInfo.ticket != null) {
                tvTicketName.setText(refundApplyInfo.ticket.name);
                // The cost is divided by 100 before formatting with RMB_money; for example, 1250
                // gives 12.5.
                tvTicketPrice.setText(formatString(R.string.RMB_money, refundApplyInfo.ticket.cost / 100.0));
            } else {
                tvTicketName.setText("");
                tvTicketPrice.setText("");
            }

            String time = DateTimeUtils.smartTime1(refundApplyInfo.createTime, false, true);
            tvRefundTime.setText(time);
        }
    }
}
