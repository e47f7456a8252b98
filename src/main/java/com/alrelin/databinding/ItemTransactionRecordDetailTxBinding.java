/*
 * Binds the item_transaction_record_detail_tx layout. inflate creates the tree, and bind resolves
 * its 10 required child views and returns them as final fields beside the RelativeLayout root.
 * bind checks ids in field order and stops at the first miss, throwing NullPointerException with
 * that id's resource name. One child is an UnderLineLinearLayout, so the view at action_line must
 * be of that class or a subclass.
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
import com.alrelin.widget.UnderLineLinearLayout;

/**
 * ItemTransactionRecordDetailTxBinding布局绑定类
 * 对应布局文件: item_transaction_record_detail_tx.xml
 */
public final class ItemTransactionRecordDetailTxBinding implements ViewBinding {
    /**
     * Root received by bind and cast to RelativeLayout there.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as UnderLineLinearLayout; a view of another class at action_line makes the assignment
     * in bind throw ClassCastException.
     */
    @NonNull
    public final UnderLineLinearLayout actionLine;

    @NonNull
    public final TextView tVPaymentMethod;

    @NonNull
    public final TextView tVactpayment;

    @NonNull
    public final TextView tVorderNum;

    /**
     * tv_line is required to be a TextView, unlike the plain View used for v_bottom_line in the Sk
     * and Tk bindings.
     */
    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvTxz;

    @NonNull
    public final TextView tvTxzh;

    @NonNull
    public final TextView tvZjsj;

    @NonNull
    public final TextView tvZt;

    @NonNull
    public final TextView tvZtLabel;

    /**
     * Private; bind is its only caller, and it calls it only once all 10 lookups succeed.
     */
    private ItemTransactionRecordDetailTxBinding(@NonNull RelativeLayout rootView,
            @NonNull UnderLineLinearLayout actionLine,
            @NonNull TextView tVPaymentMethod,
            @NonNull TextView tVactpayment,
            @NonNull TextView tVorderNum,
            @NonNull TextView tvLine,
            @NonNull TextView tvTxz,
            @NonNull TextView tvTxzh,
            @NonNull TextView tvZjsj,
            @NonNull TextView tvZt,
            @NonNull TextView tvZtLabel) {
        this.rootView = rootView;
        this.actionLine = actionLine;
        this.tVPaymentMethod = tVPaymentMethod;
        this.tVactpayment = tVactpayment;
        this.tVorderNum = tVorderNum;
        this.tvLine = tvLine;
        this.tvTxz = tvTxz;
        this.tvTxzh = tvTxzh;
        this.tvZjsj = tvZjsj;
        this.tvZt = tvZt;
        this.tvZtLabel = tvZtLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTransactionRecordDetailTxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise.
     */
    @NonNull
    public static ItemTransactionRecordDetailTxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false, so the layout root, not parent, is returned and can
        // be passed to bind.
        View root = inflater.inflate(R.layout.item_transaction_record_detail_tx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransactionRecordDetailTxBinding bind(@NonNull View rootView) {
        int id;
        // A break from any lookup lands after this block with id still set to the missing view's
        // id.
        missingId: {
            id = R.id.action_line;
            UnderLineLinearLayout actionLine = ViewBindings.findChildViewById(rootView, id);
            if (actionLine == null) {
                break missingId;
            }

            id = R.id.tVPaymentMethod;
            TextView tVPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (tVPaymentMethod == null) {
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

            id = R.id.tv_line;
            TextView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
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

            id = R.id.tv_zt;
            TextView tvZt = ViewBindings.findChildViewById(rootView, id);
            if (tvZt == null) {
                break missingId;
            }

            id = R.id.tv_zt_label;
            TextView tvZtLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvZtLabel == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException if the root is not a RelativeLayout.
            return new ItemTransactionRecordDetailTxBinding((RelativeLayout) rootView, actionLine, tVPaymentMethod,
                    tVactpayment, tVorderNum, tvLine, tvTxz, tvTxzh, tvZjsj, tvZt, tvZtLabel);
        }
        // Builds a readable name such as package:id/tv_zt for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
