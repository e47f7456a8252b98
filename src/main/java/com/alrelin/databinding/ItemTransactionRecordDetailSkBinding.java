/*
 * Inflates or wraps the item_transaction_record_detail_sk view tree and exposes 24 of its child
 * views as typed final fields alongside the root. Both inflate overloads end in bind. bind looks
 * up each required id under the root in field order, and either builds an instance or throws
 * NullPointerException naming the first id it could not find. The constructor is private and only
 * bind calls it, so every returned instance has all fields non-null. The fields are final, so the
 * references never change after bind returns.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

/**
 * ItemTransactionRecordDetailSkBinding布局绑定类
 * 对应布局文件: item_transaction_record_detail_sk.xml
 */
public final class ItemTransactionRecordDetailSkBinding implements ViewBinding {
    /**
     * Root view passed to bind and cast to RelativeLayout there; getRoot returns it unchanged.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as RelativeLayout, so the view with id rl_top must be a RelativeLayout. The generic
     * result of findChildViewById is checked at the assignment in bind, and a view of another type
     * throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout rlTop;

    /**
     * This field and the TextView fields after it require their views to be a TextView or a
     * subclass. A missing view makes bind throw rather than leave the field null.
     */
    @NonNull
    public final TextView tVPaymentMethod;

    @NonNull
    public final TextView tVPaymentTime2;

    @NonNull
    public final TextView tVactpayment;

    @NonNull
    public final TextView tvBt;

    @NonNull
    public final TextView tvBtLabel;

    @NonNull
    public final TextView tvCouponPrice;

    @NonNull
    public final TextView tvCouponPriceLabel;

    @NonNull
    public final TextView tvFksj;

    @NonNull
    public final TextView tvFl;

    @NonNull
    public final TextView tvFlLabel;

    @NonNull
    public final TextView tvJydh;

    @NonNull
    public final TextView tvLabel1;

    @NonNull
    public final TextView tvLabel2;

    @NonNull
    public final TextView tvOrderMoney;

    @NonNull
    public final TextView tvOrderMoneyLabel;

    @NonNull
    public final TextView tvRefundReason;

    @NonNull
    public final TextView tvSkzh;

    @NonNull
    public final TextView tvTdf;

    @NonNull
    public final TextView tvTdfLabel;

    @NonNull
    public final TextView tvTxz;

    @NonNull
    public final TextView tvZjsj;

    @NonNull
    public final TextView tvZtLabel;

    /**
     * Held as a plain View, so any view class carrying the id v_bottom_line satisfies the lookup.
     */
    @NonNull
    public final View vBottomLine;

    /**
     * Private, so only bind can create an instance, and only after every lookup has succeeded; the
     * constructor just stores the references and checks nothing itself.
     */
    private ItemTransactionRecordDetailSkBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlTop,
            @NonNull TextView tVPaymentMethod,
            @NonNull TextView tVPaymentTime2,
            @NonNull TextView tVactpayment,
            @NonNull TextView tvBt,
            @NonNull TextView tvBtLabel,
            @NonNull TextView tvCouponPrice,
            @NonNull TextView tvCouponPriceLabel,
            @NonNull TextView tvFksj,
            @NonNull TextView tvFl,
            @NonNull TextView tvFlLabel,
            @NonNull TextView tvJydh,
            @NonNull TextView tvLabel1,
            @NonNull TextView tvLabel2,
            @NonNull TextView tvOrderMoney,
            @NonNull TextView tvOrderMoneyLabel,
            @NonNull TextView tvRefundReason,
            @NonNull TextView tvSkzh,
            @NonNull TextView tvTdf,
            @NonNull TextView tvTdfLabel,
            @NonNull TextView tvTxz,
            @NonNull TextView tvZjsj,
            @NonNull TextView tvZtLabel,
            @NonNull View vBottomLine) {
        this.rootView = rootView;
        this.rlTop = rlTop;
        this.tVPaymentMethod = tVPaymentMethod;
        this.tVPaymentTime2 = tVPaymentTime2;
        this.tVactpayment = tVactpayment;
        this.tvBt = tvBt;
        this.tvBtLabel = tvBtLabel;
        this.tvCouponPrice = tvCouponPrice;
        this.tvCouponPriceLabel = tvCouponPriceLabel;
        this.tvFksj = tvFksj;
        this.tvFl = tvFl;
        this.tvFlLabel = tvFlLabel;
        this.tvJydh = tvJydh;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvOrderMoney = tvOrderMoney;
        this.tvOrderMoneyLabel = tvOrderMoneyLabel;
        this.tvRefundReason = tvRefundReason;
        this.tvSkzh = tvSkzh;
        this.tvTdf = tvTdf;
        this.tvTdfLabel = tvTdfLabel;
        this.tvTxz = tvTxz;
        this.tvZjsj = tvZjsj;
        this.tvZtLabel = tvZtLabel;
        this.vBottomLine = vBottomLine;
    }

    /**
     * Returns the same root passed to bind; for the inflate overloads this is the freshly inflated
     * layout root.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With a null parent the inflater does not turn the
     * root element's layout_ attributes into LayoutParams, so the caller supplies them when adding
     * the root to a container.
     */
    @NonNull
    public static ItemTransactionRecordDetailSkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it
     * directly; when it is false, parent may be null.
     */
    @NonNull
    public static ItemTransactionRecordDetailSkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets parent build LayoutParams from
        // the root's XML attributes, while attaching is left to the explicit addView below. bind
        // then runs on the root either way.
        View root = inflater.inflate(R.layout.item_transaction_record_detail_sk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransactionRecordDetailSkBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. It is assigned before each lookup, so after a break it
        // names the first view that was not found.
        int id;
        // Labeled block: a missing view breaks out to the throw below, skipping the remaining
        // lookups and the constructor. Only full success reaches the return.
        missingId: {
            id = R.id.rl_top;
            // A null result means no view with this id exists under rootView. For example, if both
            // rl_top and tv_bt were absent, the exception names rl_top, because lookups run in
            // this order and stop at the first miss.
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tVPaymentMethod;
            TextView tVPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (tVPaymentMethod == null) {
                break missingId;
            }

            id = R.id.tVPaymentTime2;
            TextView tVPaymentTime2 = ViewBindings.findChildViewById(rootView, id);
            if (tVPaymentTime2 == null) {
                break missingId;
            }

            id = R.id.tVactpayment;
            TextView tVactpayment = ViewBindings.findChildViewById(rootView, id);
            if (tVactpayment == null) {
                break missingId;
            }

            id = R.id.tv_bt;
            TextView tvBt = ViewBindings.findChildViewById(rootView, id);
            if (tvBt == null) {
                break missingId;
            }

            id = R.id.tv_bt_label;
            TextView tvBtLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBtLabel == null) {
                break missingId;
            }

            id = R.id.tvCouponPrice;
            TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponPrice == null) {
                break missingId;
            }

            id = R.id.tvCouponPriceLabel;
            TextView tvCouponPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponPriceLabel == null) {
                break missingId;
            }

            id = R.id.tv_fksj;
            TextView tvFksj = ViewBindings.findChildViewById(rootView, id);
            if (tvFksj == null) {
                break missingId;
            }

            id = R.id.tv_fl;
            TextView tvFl = ViewBindings.findChildViewById(rootView, id);
            if (tvFl == null) {
                break missingId;
            }

            id = R.id.tv_fl_label;
            TextView tvFlLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvFlLabel == null) {
                break missingId;
            }

            id = R.id.tv_jydh;
            TextView tvJydh = ViewBindings.findChildViewById(rootView, id);
            if (tvJydh == null) {
                break missingId;
            }

            id = R.id.tv_label_1;
            TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel1 == null) {
                break missingId;
            }

            id = R.id.tv_label_2;
            TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel2 == null) {
                break missingId;
            }

            id = R.id.tvOrderMoney;
            TextView tvOrderMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderMoney == null) {
                break missingId;
            }

            id = R.id.tvOrderMoneyLabel;
            TextView tvOrderMoneyLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderMoneyLabel == null) {
                break missingId;
            }

            id = R.id.tv_refund_reason;
            TextView tvRefundReason = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundReason == null) {
                break missingId;
            }

            id = R.id.tv_skzh;
            TextView tvSkzh = ViewBindings.findChildViewById(rootView, id);
            if (tvSkzh == null) {
                break missingId;
            }

            id = R.id.tvTdf;
            TextView tvTdf = ViewBindings.findChildViewById(rootView, id);
            if (tvTdf == null) {
                break missingId;
            }

            id = R.id.tv_tdf_label;
            TextView tvTdfLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTdfLabel == null) {
                break missingId;
            }

            id = R.id.tv_txz;
            TextView tvTxz = ViewBindings.findChildViewById(rootView, id);
            if (tvTxz == null) {
                break missingId;
            }

            id = R.id.tv_zjsj;
            TextView tvZjsj = ViewBindings.findChildViewById(rootView, id);
            if (tvZjsj == null) {
                break missingId;
            }

            id = R.id.tv_zt_label;
            TextView tvZtLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvZtLabel == null) {
                break missingId;
            }

            id = R.id.v_bottom_line;
            // This is the last lookup; reaching the constructor means all 24 ids resolved.
            View vBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (vBottomLine == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a RelativeLayout; any other root type throws
            // ClassCastException here even when all children were found.
            return new ItemTransactionRecordDetailSkBinding((RelativeLayout) rootView, rlTop, tVPaymentMethod, tVPaymentTime2,
                    tVactpayment, tvBt, tvBtLabel, tvCouponPrice, tvCouponPriceLabel, tvFksj, tvFl,
                    tvFlLabel, tvJydh, tvLabel1, tvLabel2, tvOrderMoney, tvOrderMoneyLabel, tvRefundReason,
                    tvSkzh, tvTdf, tvTdfLabel, tvTxz, tvZjsj, tvZtLabel, vBottomLine);
        }
        // getResourceName turns the stored integer id into a name of the form package:type/entry.
        // The message then reads like Missing required view with ID: package:id/tv_bt instead of
        // showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull contract of bind and of both
        // inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
