package com.alrelin.ui.pay;

import android.os.Bundle;
import android.view.View;

import com.alrelin.R;
import com.alrelin.api.data.pay.DrawCashDetailInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.pay.DrawCashDetailRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.databinding.ActivityDrawcashBinding;
import com.alrelin.databinding.ItemDrawcashDetailBinding;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;

/**
 * 提现详情: amount, state, time and account of one withdrawal bill ("billId"), then each step it
 * went through.
 */
public class DrawcashDetailActivity extends WJBaseActivity implements View.OnClickListener {

    private ActivityDrawcashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDrawcashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        immersiveActionBar.setDisplayHomeAsUp(this);
        setTitle(R.string.draw_cash_data);

        DrawCashDetailRequest request = new DrawCashDetailRequest(getIntent().getStringExtra("billId"));
        request.setOnResponseListener(this);
        addRequest(request);
        request.execute(true);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        if (response.getStatus() != 1 || response.getData() == null) {
            UIHelper.ToastErrorRequestMessage(this, response);
            return;
        }
        DrawCashDetailInfo info = (DrawCashDetailInfo) response.getData();
        binding.txTitle.setText(R.string.draw_cash_data);
        binding.txMoney.setText(info.amount);
        binding.txTime.setText(DateTimeUtils.timeT11(info.createTime));
        binding.txBank.setText(info.accountName);
        binding.txAccount.setText(info.accountNo);
        // 1 待审，2 通过，3 未通过
        switch (info.applyStatus) {
            case 1:
                binding.txStatus.setText(R.string.checking);
                binding.txStatus.setTextColor(getResources().getColor(R.color.color_3dd1a5));
                break;
            case 2:
                binding.txStatus.setText(R.string.draw_success);
                binding.txStatus.setTextColor(getResources().getColor(R.color.color_3dd1a5));
                break;
            case 3:
                binding.txStatus.setText(R.string.draw_fail);
                binding.txStatus.setTextColor(getResources().getColor(R.color.color_ff3f31));
                break;
        }

        binding.actionLine.removeAllViews();
        if (info.apply != null) {
            for (DrawCashDetailInfo.ApplyEntity entity : info.apply) {
                ItemDrawcashDetailBinding item = ItemDrawcashDetailBinding.inflate(getLayoutInflater(), binding.actionLine, true);
                item.txAction.setText(entity.name);
                item.txActionTime.setText(DateTimeUtils.timeT11(entity.time));
                item.txActionStatus.setText(entity.status == 3 ? R.string.draw_fail
                        : entity.status == 2 ? R.string.draw_success : R.string.checking);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_btn) {
            finish();
        }
    }
}
