/*
 * Runs a QR-code sign-in scanner for one sign session, passed in as the "statueInfo" extra, and
 * keeps the total, signed and unsigned counts on screen. Each decoded code is posted to the
 * server. A successful scan shows the signer's name and then requests fresh counts. The finish
 * button first asks the server for the current counts and shows them in a confirm dialog. Only
 * after confirmation is the finish request sent. All four requests use this activity as their
 * listener, and onSuccess tells them apart by their request-type constants, so each constant must
 * stay unique.
 */
package com.alrelin.ui.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.Result;
import com.alrelin.R;
import com.alrelin.api.data.sign.ActSignStatueInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.sign.ActSignCountRequest;
import com.alrelin.api.http.request.sign.ActSignCountRequest.SignCount;
import com.alrelin.api.http.request.sign.ActSignFinishRequest;
import com.alrelin.api.http.request.sign.ActSignScanRequest;
import com.alrelin.ui.act.ActSignUpActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.zxing.activity.BaseCaptureActivity;

/**
 * 扫描签到
 */
public class ActSignScanActivity extends BaseCaptureActivity implements SurfaceHolder.Callback, View.OnClickListener, OnResponseListener {
    private TextView txtTotal;
    private TextView txtSigned;
    private TextView txtUnsign;
    private TextView txtSignPerson;

    /**
     * Supplies the sign ID for every request and the starting counts. onCreate finishes the
     * activity when it is absent, so the other methods assume it is non-null.
     */
    private ActSignStatueInfo mStatueInfo;
    /**
     * Decides where a successful finish navigates: 0 (the default when the extra is missing) or
     * 10. Any other value leaves the user on this screen.
     */
    private int activityType;

    /**
     * Each request is created on first use and reused afterwards. Only its parameters are reset
     * before each execution.
     */
    private ActSignScanRequest mScanRequest;
    private ActSignCountRequest mDetailRequest;
    private ActSignCountRequest mServerCountRequest;
    private ActSignFinishRequest mFinishRequest;

    /**
     * Request-type tags that route responses in onSuccess. The two count requests carry different
     * tags, so one updates the labels and the other opens the confirm dialog.
     */
    private static final int sRequestScan = 1;
    private static final int sRequestDetail = 2;
    private static final int sRequestFinish = 3;
    private static final int sRequestCount = 4;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_act_sign_scan);
        mStatueInfo = (ActSignStatueInfo) getIntent().getSerializableExtra("statueInfo");
        // Without session info there is no sign ID to send, so the screen closes before any view
        // is bound.
        if (mStatueInfo == null) {
            finish();
            return;
        }
        activityType = getIntent().getIntExtra("activityType", 0);
        initViews();
        initEvents();
        // Replaces the counts carried by the intent with server values as soon as the screen
        // opens.
        checkNewestCount();
    }

    private void initViews() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setHighLightRightBtn(R.string.finished, this);
        immersiveActionBar.setTitleBar(R.string.scan_sign);

        txtTotal = (TextView) findViewById(R.id.txt_total);
        txtSigned = (TextView) findViewById(R.id.txt_signed);
        txtUnsign = (TextView) findViewById(R.id.txt_unsign);
        txtSignPerson = (TextView) findViewById(R.id.txt_sign_person);

        txtTotal.setText(String.valueOf(mStatueInfo.applyCount));
        txtSigned.setText(String.valueOf(mStatueInfo.signCount));
        // Unsigned is derived locally here, e.g. 50 applied and 32 signed shows 18. Later updates
        // take all three numbers from the server instead.
        txtUnsign.setText(String.valueOf(mStatueInfo.applyCount - mStatueInfo.signCount));
    }

    private void initEvents() {
        findViewById(R.id.rl_bottombar).setOnClickListener(this);
    }
    private void updateCountView(SignCount count){
        // A null count leaves the current labels as they are.
        if(count == null){
            return;
        }
        txtTotal.setText(String.valueOf(count.total));
        txtSigned.setText(String.valueOf(count.signed));
        txtUnsign.setText(String.valueOf(count.unSign));

    }



    @Override
    public void handleDecode(Result rawResult, Bundle bundle) {
        super.handleDecode(rawResult, bundle);
        String qr_content = rawResult.getText();
        // Empty decode text is not submitted, but the preview still restarts below.
        if (StringUtils.notEmpty(qr_content)) {
            commitScanResult(qr_content);
        }
        // Scanning resumes 2000 ms after every decode, whether or not content was submitted.
        restartPreviewAfterDelay(2000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_btn:
                // The finish button does not end the session directly. It fetches the server
                // count, and that response opens the confirm dialog.
                checkServerSignCount();
                break;
            case R.id.rl_bottombar:
                UIHelper.startActSignDetailActivity(this, mStatueInfo);
                break;
            default:
                break;
        }
    }


    @Override
    public void onSuccess(BaseResponse data) {
        super.onSuccess(data);
        // For every request type, any status other than 1 shows the server's error message and
        // skips the per-request handling.
        if (data.getStatus() != 1) {
            UIHelper.ToastErrorMessage(this,data.getError_msg());
            return;
        }
        switch (data.getRequestType()) {
            case sRequestScan:
                // The scan response's data is the signer's name. It fills the label, and then the
                // counts are refreshed from the server.
                String signPerson = (String) data.getData();
                txtSignPerson.setText(getString(R.string.label_sign_person_check, signPerson));
                checkNewestCount();
                break;

            case sRequestCount:
                SignCount serverCount = (SignCount) data.getData();
                showConfirmDialog(serverCount);

                break;
            case sRequestDetail:
                SignCount detail = (SignCount) data.getData();
                updateCountView(detail);
                break;
            case sRequestFinish:
                // Both targets are started with FLAG_ACTIVITY_CLEAR_TOP and this screen then
                // finishes. Only type 0 passes the activity ID along.
                if(activityType == 0){
                    Intent intent = new Intent(this, ActSignLaunchActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("activity_id", mStatueInfo.actID);
                    startActivity(intent);
                    finish();
                }else if(activityType == 10){
                    Intent intent = new Intent(this, ActSignUpActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }

                break;
            default:
                break;

        }

    }

    private void commitScanResult(String qr_content) {
        if (mScanRequest == null) {
            mScanRequest = new ActSignScanRequest();
            mScanRequest.setRequestType(sRequestScan);
            mScanRequest.setOnResponseListener(this);
        }
        mScanRequest.qr_content = qr_content;
        mScanRequest.executePost(true);
    }

    private void checkNewestCount() {
        if (mDetailRequest == null) {
            mDetailRequest = new ActSignCountRequest();
            mDetailRequest.setRequestType(sRequestDetail);
            mDetailRequest.setOnResponseListener(this);
        }
        mDetailRequest.sign_id = mStatueInfo.signID;
        mDetailRequest.execute();
    }

    private void checkServerSignCount() {
        if (mServerCountRequest == null) {
            mServerCountRequest = new ActSignCountRequest();
            mServerCountRequest.setRequestType(sRequestCount);
            mServerCountRequest.setOnResponseListener(this);
        }
        mServerCountRequest.sign_id = mStatueInfo.signID;
        mServerCountRequest.execute(true);
    }

    private void showConfirmDialog(SignCount count) {
        if(count == null){
            return;
        }
        PopupDialogWidget dialog = new PopupDialogWidget(this);

        // The message uses the signed and unsigned numbers from the server count response, not the
        // numbers in the on-screen labels.
        dialog.setMessage(getString(R.string.label_sign_scan_finish_dialog_message, count.signed, count.unSign));
        dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject item) {
                // This dialog callback is the only place the finish request is sent.
                finishScan();
            }
        });
        dialog.showPopupWindow(android.R.id.content);
    }

    private void finishScan() {
        if (mFinishRequest == null) {
            mFinishRequest = new ActSignFinishRequest();
            mFinishRequest.setRequestType(sRequestFinish);
            mFinishRequest.setOnResponseListener(this);
        }
        mFinishRequest.sign_id = mStatueInfo.signID;
        mFinishRequest.execute(true);
    }


}
