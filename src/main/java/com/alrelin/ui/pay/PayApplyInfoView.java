/*
 * Lists one short grey text row per order, built from each order's orderInfo text, inside the
 * inflated view_pay_apply_info layout. The rows are built once in the constructor, so later
 * changes to the list do not show; an empty list adds no rows.
 */
package com.alrelin.ui.pay;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.pay.BaseOrderInfo;
import com.alrelin.utils.UIHelper;

import java.util.List;

public class PayApplyInfoView extends LinearLayout {

    private List<BaseOrderInfo> orderForms;
    private LinearLayout llApplyInfos;

    public PayApplyInfoView(Context context, List<BaseOrderInfo> orderForms) {
        super(context);
        this.orderForms = orderForms;
        init();
    }

    private void init() {
        // Inflating with this view as root attaches the layout's children directly, so the
        // findViewById call that follows can find ll_apply_infos.
        inflate(getContext(), R.layout.view_pay_apply_info, this);
        llApplyInfos = (LinearLayout) findViewById(R.id.ll_apply_infos);
        final int length = orderForms.size();
        for (int i = 0; i < length; i++) {
            final BaseOrderInfo orderInfo = orderForms.get(i);
            final TextView tvInfo = generateTextView(orderInfo.orderInfo);
            llApplyInfos.addView(tvInfo);
        }
    }

    private TextView generateTextView(String info) {
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 8dp gap between rows is converted to pixels for the current screen density.
        layoutParams.topMargin = UIHelper.dipToPx(getContext(), 8);
        textView.setLayoutParams(layoutParams);
        textView.setText(info);
        // A plain float passed to setTextSize is taken as sp, and setMaxLines limits each row to
        // two lines.
        textView.setTextSize(12.0f);
        textView.setMaxLines(2);
        textView.setTextColor(getResources().getColor(R.color.color_8e8e8e));
        return textView;
    }
}
