/*
 * Dialog that asks for an email address and asks the server to export the activity's data and mail
 * it there. Done validates the trimmed input, showing an error toast and staying open when the
 * address is invalid, and otherwise posts an ExportAndSendEmailRequest. The dialog closes only on
 * a response with status 1. Other statuses and failures show the server's error message and leave
 * it open for another try.
 */
package com.alrelin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.alrelin.R;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.act.ExportAndSendEmailRequest;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

public class ApplyDataSendEmailDialog extends Dialog implements View.OnClickListener{

    private Button btnCanCel, btnDone;
    private EditText edt;
    private long actId;

    public ApplyDataSendEmailDialog(Context context, long actId) {
        super(context);
        this.actId = actId;
        // requestFeature has to run before setContentView, which is why it comes first in the
        // constructor.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.popup_input_dialog_view);
        edt = (EditText) findViewById(R.id.popup_input_message);
        btnCanCel = (Button)findViewById(R.id.btn_cancel);
        btnDone = (Button)findViewById(R.id.btn_done);
        btnCanCel.setOnClickListener(this);
        btnDone.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_done:
                String strEmail = edt.getText().toString().trim();
                // Cancel always closes the dialog, but an invalid address returns here without
                // closing it, so the user can correct the input.
                if(!StringUtils.validEmail(strEmail)){
                    UIHelper.ToastErrorMessage(getContext(), R.string.input_right_email);
                    return;
                }
                exportAndSendEmail(actId, strEmail);
                break;
        }
    }

    /**
     * Sends the request with type 1 and the given actId and email; the result arrives through the
     * listener, not as a return value.
     */
    private void exportAndSendEmail(long actId, String email){
        ExportAndSendEmailRequest request = new ExportAndSendEmailRequest();
        request.setActivity_id(actId);
        request.type = 1;
        request.setEmail(email);
        request.setOnResponseListener(new OnResponseListener.SimpleResponseListener(){

            @Override
            public void onSuccess(BaseResponse response) {
                if(response.getStatus() == 1){
                    UIHelper.ToastGoodMessage(getContext(), R.string.msg_send_success);
                    dismiss();
                }else{
                    UIHelper.ToastErrorMessage(getContext(), response.getError_msg());
                }
            }

            @Override
            public void onFailure(BaseResponse response) {
                UIHelper.ToastErrorMessage(getContext(), response.getError_msg());
            }
        });
        request.executePost();
    }
}
