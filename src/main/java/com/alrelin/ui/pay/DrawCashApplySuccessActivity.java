/*
 * Shows the result of a cash-withdrawal submission, passed in as a serialized CashSubmitInfo, and
 * closes with a result when OK is tapped. onCreate reads the extra first. initView then looks up
 * the views into a ViewHolder, and only after that does bindData2View fill them, since the fill
 * uses those references.
 */
package com.alrelin.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.pay.CashSubmitInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.main.WJBaseActivity;

public class DrawCashApplySuccessActivity extends WJBaseActivity implements View.OnClickListener{

    private ViewHolder vh;
    private CashSubmitInfo mCashSubmitInfo;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_cash_apply_success);
        mCashSubmitInfo = (CashSubmitInfo) getIntent().getSerializableExtra("cashsubmit");
        // Without the extra there is nothing to show. The return is needed because finish does not
        // stop onCreate, and bindData2View would otherwise dereference a null info.
        if(mCashSubmitInfo == null ){
            finish();
            return;
        }
       initView();
        bindData2View();
    }



    private void initView() {
        immersiveActionBar.setTitleBar(R.string.cash_detail);
        vh = new ViewHolder();
        vh.cash_num = (TextView) findViewById(R.id.cash_num);
        vh.cash_service = (TextView) findViewById(R.id.cash_service);
        vh.cash_real = (TextView) findViewById(R.id.cash_real);
        vh.cash_method = (TextView) findViewById(R.id.cash_method);
        vh.cash_account = (TextView) findViewById(R.id.cash_account);
        vh.cash_apply_time = (TextView) findViewById(R.id.cash_apply_time);
        vh.ok = (Button) findViewById(R.id.ok);
        vh.ok.setOnClickListener(this);

    }

    private void bindData2View() {
        vh.cash_num.setText(mCashSubmitInfo.applyAmount);
        vh.cash_service.setText(mCashSubmitInfo.charges);
        vh.cash_real.setText(mCashSubmitInfo.actuallyAmount);
        vh.cash_method.setText(mCashSubmitInfo.accountName);
        vh.cash_account.setText(mCashSubmitInfo.accountNo);
        // applyTime is formatted through DateTimeUtils.timeT11 for display, while the other fields
        // are set as they arrive.
        vh.cash_apply_time.setText(DateTimeUtils.timeT11(mCashSubmitInfo.applyTime));
    }




    @Override
    public void onClick(View v) {
     if(v.getId() == R.id.ok){
         // Result code 150 is what the launching screen receives before this one closes.
         setResult(150);
         finish();
     }
    }

    /**
     * Holds the view references looked up once in initView.
     */
    public class ViewHolder {
        public Button ok;
        public TextView cash_real;
        public TextView cash_account;
        public TextView cash_method;
        public TextView cash_service;
        public TextView cash_apply_time;
        public TextView cash_num;
    }

}
