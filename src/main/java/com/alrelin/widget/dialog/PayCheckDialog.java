/*
 * Voice-code verification dialog for a payment, which the user cannot cancel. When created, it
 * asks the server for an auth code for phone; the user types the code, and done sends it to be
 * checked. GetAuthCodeRequest and AuthVoiceCodeRequest both report back to this fragment through
 * OnResponseListener, told apart by REQUEST_GET and REQUEST_CHECK. A successful get starts a
 * 60-second countdown on the relisten button, which cannot be clicked meanwhile. A passing check
 * hands the code to the hosting DaifuOrderDetailActivity and dismisses. onDismiss cancels both
 * requests, detaches them and stops the countdown.
 */
package com.alrelin.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alrelin.R;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.pay.AuthVoiceCodeRequest;
import com.alrelin.api.http.request.sys.GetAuthCodeRequest;
import com.alrelin.ui.pay.payorder.DaifuOrderDetailActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

import in.workarounds.bundler.Bundler;

public class PayCheckDialog extends DialogFragment implements View.OnClickListener, OnResponseListener {

    String message;
    String phone;

    private Dialog dialog;
    /**
     * Delay between countdown ticks, in milliseconds.
     */
    private long TIME = 1000;
    /**
     * Seconds left in the countdown; set back to 60 when it runs out or the dialog is dismissed.
     */
    private int count = 60;
    /**
     * True while no countdown runs; startTimer checks it so a second successful get cannot start a
     * second chain of ticks.
     */
    private boolean canReListener = true;

    private String authCode;

    private final int REQUEST_GET = 1;
    private final int REQUEST_CHECK = 2;

    //=====================================Request
    private GetAuthCodeRequest getAuthCodeRequest;
    private AuthVoiceCodeRequest checkRequest;

    @NonNull
    @Override
    /**
     * 创建Dialog
     */ public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Fills message and phone from the fragment arguments before init reads them.
        Bundler.inject(this);
        dialog=new Dialog(getActivity());
        // The no-title feature must be requested before setContentView below.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //设置Content前设定
        dialog.setContentView(R.layout.dialog_pay_check);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //禁止按返回键返回
        setCancelable(false);

        // Views are looked up from the decor view, and init sends the first code request, so a
        // code is requested as soon as the dialog is created.
        init(dialog.getWindow().getDecorView());
        return dialog;
    }

    private ViewHolder vh;
    private WJProgressDialog progressDialog;
    private Handler handler;
    private Runnable runnable;

    private void init(View view) {
        vh=new ViewHolder(view);
        vh.tvDone.setOnClickListener(this);
        vh.tvCancel.setOnClickListener(this);
        vh.reListener.setOnClickListener(this);

        // Shown in onStart for either request and hidden in onSuccess or onFailure.
        progressDialog=new WJProgressDialog(getActivity());
        progressDialog.setMsgText(R.string.load);

        Bundler.inject(this);
        vh.tvMsg.setText(message);

        sendAuthRequest();
    }

    private void sendAuthRequest(){
        // The get request is built once and re-executed on each relisten click with the same
        // phone.
        if (getAuthCodeRequest==null){
            getAuthCodeRequest=new GetAuthCodeRequest();
            getAuthCodeRequest.phone=phone;
            getAuthCodeRequest.auth_type= 3;
            getAuthCodeRequest.setRequestType(REQUEST_GET);
            getAuthCodeRequest.setOnResponseListener(this);
        }
        getAuthCodeRequest.executePost();
    }
    private void checkAuthCode(){
        // The check request object is reused, but phone and code are set again on every call
        // because the typed code can change between tries.
        if (checkRequest==null){
            checkRequest=new AuthVoiceCodeRequest();
            checkRequest.setOnResponseListener(this);
            checkRequest.setRequestType(REQUEST_CHECK);
        }
        checkRequest.phone=phone;
        checkRequest.auth_code=authCode;
        checkRequest.auth_type= 1;
        checkRequest.executePost();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_done:
                authCode=vh.etVoiceCode.getText().toString().trim();
                // Empty or whitespace-only input shows a toast and sends no request.
                if (StringUtils.notEmpty(authCode)){
                    checkAuthCode();
                }else {
                    UIHelper.ToastErrorMessage(getActivity(),R.string.please_input_voice_auth_code);
                }
                break;
            case R.id.tv_relistener:
                // Reachable only when no countdown runs, since each tick removes this click
                // listener.
                sendAuthRequest();
                break;
        }
    }
    /**
     * Trace: after a successful get, the button shows 60; one second later count becomes 59 and is
     * shown, and the tick reposts itself. After 60 ticks count reaches 0, the relisten text,
     * colour and listener come back, count resets to 60 and canReListener is true again.
     */
    private void startTimer(){
        if (handler==null){
            handler=new Handler();
        }
        if (runnable==null){
            runnable = new Runnable(){
                @Override
                public void run() {
                    // Any exception in a tick is swallowed, which ends the chain without
                    // rescheduling.
                    try {
                        count--;
                        if (count<=0){
                            vh.reListener.setText(R.string.re_listener);
                            vh.reListener.setTextColor(getActivity().getResources().getColor(R.color.color_3dd1a5));
                            // Puts back the click listener that the ticks removed.
                            vh.reListener.setOnClickListener(PayCheckDialog.this);
                            count=60;
                            canReListener=true;
                        }else {
                            vh.reListener.setText(getActivity().getString(R.string.re_listener_countdown,count));
                            vh.reListener.setTextColor(getActivity().getResources().getColor(R.color.color_8e8e8e));
                            vh.reListener.setOnClickListener(null);
                            handler.postDelayed(this, TIME);
                        }
                    }catch (Exception e){

                    }
                }
            };
        }
        // If a countdown is already running, another successful get leaves it as it is.
        if (canReListener){
            canReListener=false;
            handler.postDelayed(runnable,TIME);
            vh.reListener.setText(getActivity().getString(R.string.re_listener_countdown,count));
            vh.reListener.setTextColor(getActivity().getResources().getColor(R.color.color_8e8e8e));
        }
    }
    @Override
    public void onStart(BaseResponse response) {
        progressDialog.show();
    }

    @Override
    public void onFailure(BaseResponse response) {
        if (progressDialog.isShowing())progressDialog.dismiss();
        UIHelper.ToastErrorRequestMessage(getActivity(),response);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (progressDialog.isShowing())progressDialog.dismiss();
        // Status 1 counts as success for both requests; any other status shows the server's
        // message.
        if (response.getStatus()==1){
            int type=response.getRequestType();
            switch (type){
                case REQUEST_GET:
                    startTimer();
                    break;
                case REQUEST_CHECK:
                    boolean isPass= (Boolean) response.getData();
                    // The check response carries a Boolean pass flag; on a pass, the host activity
                    // must be a DaifuOrderDetailActivity, and it receives the verified code.
                    if (isPass){
                        ((DaifuOrderDetailActivity)getActivity()).setVoiceAuth(authCode);
                        UIHelper.ToastGoodMessage(getActivity(),R.string.pass_accept);
                        dismiss();
                    }else {
                        UIHelper.ToastErrorMessage(getActivity(),R.string.smscode_input_error);
                    }
                    break;
            }
        }else {
            UIHelper.ToastErrorRequestMessage(getActivity(),response);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancelling and unsetting the listener stop a late response from calling back into the
        // dismissed dialog.
        if (getAuthCodeRequest!=null){
            getAuthCodeRequest.cancel();
            getAuthCodeRequest.setOnResponseListener(null);
        }
        if (checkRequest!=null){
            checkRequest.cancel();
            checkRequest.setOnResponseListener(null);
        }
        // Stops pending ticks and resets the counters so a later countdown starts fresh from 60.
        if (handler!=null&&runnable!=null){
            handler.removeCallbacks(runnable);
            count=60;
            canReListener=true;
        }
        super.onDismiss(dialog);
    }

    /**
     * Holds the dialog's views, looked up once from the decor view.
     */
    class ViewHolder{
        TextView tvMsg,reListener,tvCancel,tvDone;
        EditText etVoiceCode;

        public ViewHolder(View view) {
            tvMsg=(TextView)view.findViewById(R.id.tv_msg);
            reListener=(TextView)view.findViewById(R.id.tv_relistener);
            tvCancel=(TextView)view.findViewById(R.id.tv_cancel);
            tvDone=(TextView)view.findViewById(R.id.tv_done);
            etVoiceCode=(EditText) view.findViewById(R.id.et_voice_code);
        }
    }
}
