/*
 * Wraps the item_transaction_record_detail_tk view tree, giving 18 typed final references to its
 * child views plus the root. The one-argument inflate forwards to the three-argument one, which
 * inflates the layout, attaches it if asked, and passes the root to bind. bind resolves each id in
 * field order. It returns an instance only when all are present; otherwise it throws
 * NullPointerException with the resource name of the first missing id. Ids such as rl_top, tv_bt
 * and v_bottom_line are also used by the Sk binding, but each binding looks them up only within
 * the root it is given.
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
 * ItemTransactionRecordDetailTkBinding布局绑定类
 * 对应布局文件: item_transaction_record_detail_tk.xml
 */
public final class ItemTransactionRecordDetailTkBinding implements ViewBinding {
    /**
     * Root handed to bind. It must be a RelativeLayout, since bind casts it before construction.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view with id rl_top must be a RelativeLayout, or the typed assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tVPaymentMethod;

    @NonNull
    public final TextView tVPaymentTime2;

    @NonNull
    public final TextView tVactpayment;

    /**
     * Unlike the Sk binding, this binding requires tVorderNum, so a layout without that id fails
     * bind at this lookup.
     */
    @NonNull
    public final TextView tVorderNum;

    @NonNull
    public final TextView tvBt;

    @NonNull
    public final TextView tvBtLabel;

    @NonNull
    public final TextView tvFksj;

    @NonNull
    public final TextView tvFl;

    @NonNull
    public final TextView tvFlLabel;

    @NonNull
    public final TextView tvPayRate;

    @NonNull
    public final TextView tvPayRateLabel;

    @NonNull
    public final TextView tvRefundReason;

    @NonNull
    public final TextView tvTxz;

    @NonNull
    public final TextView tvTxzh;

    @NonNull
    public final TextView tvZjsj;

    @NonNull
    public final TextView tvZtLabel;

    /**
     * Plain View type, so the lookup accepts any view class with id v_bottom_line.
     */
    @NonNull
    public final View vBottomLine;

    /**
     * Only bind calls this, after each of the 18 lookups has returned non-null.
     */
    private ItemTransactionRecordDetailTkBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlTop,
            @NonNull TextView tVPaymentMethod,
            @NonNull TextView tVPaymentTime2,
            @NonNull TextView tVactpayment,
            @NonNull TextView tVorderNum,
            @NonNull TextView tvBt,
            @NonNull TextView tvBtLabel,
            @NonNull TextView tvFksj,
            @NonNull TextView tvFl,
            @NonNull TextView tvFlLabel,
            @NonNull TextView tvPayRate,
            @NonNull TextView tvPayRateLabel,
            @NonNull TextView tvRefundReason,
            @NonNull TextView tvTxz,
            @NonNull TextView tvTxzh,
            @NonNull TextView tvZjsj,
            @NonNull TextView tvZtLabel,
            @NonNull View vBottomLine) {
        this.rootView = rootView;
        this.rlTop = rlTop;
        this.tVPaymentMethod = tVPaymentMethod;
        this.tVPaymentTime2 = tVPaymentTime2;
        this.tVactpayment = tVactpayment;
        this.tVorderNum = tVorderNum;
        this.tvBt = tvBt;
        this.tvBtLabel = tvBtLabel;
        this.tvFksj = tvFksj;
        this.tvFl = tvFl;
        this.tvFlLabel = tvFlLabel;
        this.tvPayRate = tvPayRate;
        this.tvPayRateLabel = tvPayRateLabel;
        this.tvRefundReason = tvRefundReason;
        this.tvTxz = tvTxz;
        this.tvTxzh = tvTxzh;
        this.tvZjsj = tvZjsj;
        this.tvZtLabel = tvZtLabel;
        this.vBottomLine = vBottomLine;
    }

    /**
     * Returns the root that bind received.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * 根据布局创建ViewBinding
     *
     * @param inflater LayoutInflater用于加载布局
     * @return ItemTransactionRecordDetailTkBinding实例
     */
    @NonNull
    public static ItemTransactionRecordDetailTkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used during inflation only to build LayoutParams. Passing attachToParent as true
     * with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static ItemTransactionRecordDetailTkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the return value is the layout root itself, which bind
        // needs. With true, the inflater would return parent instead.
        View root = inflater.inflate(R.layout.item_transaction_record_detail_tk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransactionRecordDetailTkBinding bind(@NonNull View rootView) {
        // Last id attempted; after a break it identifies the missing view for the message.
        int id;
        // Each failed lookup breaks out here and skips the rest, so the first absent id in this
        // order is the one reported.
        missingId: {
            id = R.id.rl_top;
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

            id = R.id.tVorderNum;
            TextView tVorderNum = ViewBindings.findChildViewById(rootView, id);
            if (tVorderNum == null) {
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

            // tv_pay_rate and tv_pay_rate_label are looked up separately, and both must exist for
            // bind to succeed.
            id = R.id.tv_pay_rate;
            TextView tvPayRate = ViewBindings.findChildViewById(rootView, id);
            if (tvPayRate == null) {
                break missingId;
            }

            id = R.id.tv_pay_rate_label;
            TextView tvPayRateLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPayRateLabel == null) {
                break missingId;
            }

            id = R.id.tv_refund_reason;
            TextView tvRefundReason = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundReason == null) {
                break missingId;
            }

            id = R.id.tv_txz;
            TextView tvTxz = ViewBindings.findChildViewById(rootView, id);
            if (tvTxz == null) {
                break missingId;
            }

            id = R.id.tv_txzh;
            TextView tvTxzh = ViewBindings.findChildViewById(rootView, id);
            if (tvTxzh == null) {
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
            View vBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (vBottomLine == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Swapping two TextView arguments
            // still compiles but binds the wrong views to the fields.
            return new ItemTransactionRecordDetailTkBinding((RelativeLayout) rootView, rlTop, tVPaymentMethod, tVPaymentTime2,
                    tVactpayment, tVorderNum, tvBt, tvBtLabel, tvFksj, tvFl,
                    tvFlLabel, tvPayRate, tvPayRateLabel, tvRefundReason, tvTxz, tvTxzh, tvZjsj,
                    tvZtLabel, vBottomLine);
        }
        // Reached only through a break; resolves the stored id to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers of bind and inflate never receive a null
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
