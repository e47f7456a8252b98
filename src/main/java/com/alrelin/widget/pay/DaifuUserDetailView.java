/*
 * Compound view that shows one person's name and phone number, a ticket line and an insurance line
 * that can be hidden for an order. Each constructor inflates the layout into this FrameLayout and
 * binds the text views through initView. In the layout editor the constructors also fill the views
 * with sample data. Callers then pass real data to updateData.
 */
package com.alrelin.widget.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.pay.DaifuOrderDetailInfo;
import com.alrelin.utils.StringUtils;

/**
 * 代付
 */

public class DaifuUserDetailView extends FrameLayout {

    TextView textUser;
    TextView textActTicketName;
    TextView textActTicketPrice;
    TextView textInsuranceTicketName;
    TextView textInsuranceTicketPrice;

    private void initView(View view) {

        textUser = (TextView) view.findViewById(R.id.text_user);
        textActTicketName = (TextView) view.findViewById(R.id.text_act_ticket_name);
        textActTicketPrice = (TextView) view.findViewById(R.id.text_act_ticket_price);
        textInsuranceTicketName = (TextView) view.findViewById(R.id.text_insurance_ticket_name);
        textInsuranceTicketPrice = (TextView) view.findViewById(R.id.text_insurance_ticket_price);
    }

    public DaifuUserDetailView(Context context) {
        super(context);
        init();
    }

    public DaifuUserDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        // With attachToRoot set to true, the returned view is this layout itself, so initView's
        // findViewById calls search the newly inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_daifu_user_detail, this, true);
        initView(view);

        // Only the layout editor preview takes this branch; at runtime the texts stay empty until
        // updateData is called.
        if (isInEditMode()) {
            DaifuOrderDetailInfo.ActInsuranceInfo data =  new DaifuOrderDetailInfo.ActInsuranceInfo();
            // Normal View
            data.mobile = "13800000000";
            data.username = "测试用户";
            data.ticketName = "早鸟价";
            data.ticketPrice = 24;
            data.insuranceName = "平安户外无忧险";
            data.insurancePrice = 240;
            updateData(data);
        }
    }

    public void updateData(DaifuOrderDetailInfo.ActInsuranceInfo data) {

        textUser.setText(data.username + "-" + data.mobile);
        textActTicketName.setText(data.ticketName);
        // Prices are integer hundredths. For example, ticketPrice 24 gives 24 * 1.0 / 100 = 0.24
        // before formatting. Multiplying by 1.0 forces double division, so the fraction is not
        // truncated to 0.
        textActTicketPrice.setText("￥" + StringUtils.subZeroAndDot(data.ticketPrice * 1.0 / 100));
        // A zero insurance price hides both insurance views. Any other price makes them visible
        // again, which matters when the same view is updated after an earlier hide.
        if (data.insurancePrice == 0) {
            textInsuranceTicketName.setVisibility(GONE);
            textInsuranceTicketPrice.setVisibility(GONE);
        } else {
            textInsuranceTicketName.setVisibility(VISIBLE);
            textInsuranceTicketPrice.setVisibility(VISIBLE);
            textInsuranceTicketName.setText(data.insuranceName);
            textInsuranceTicketPrice.setText("￥" + StringUtils.subZeroAndDot(data.insurancePrice * 1.0 / 100));
        }
    }
}
