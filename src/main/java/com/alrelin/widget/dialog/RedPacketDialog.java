/*
 * Shows a red packet popup with the number of red packets gained, a close button and a share
 * button. Closing deletes the packet's message from RedPacketMsgStore and dismisses the popup.
 * Sharing first fetches share info through a SysShareInfoRequest that reports back to this popup,
 * with a progress dialog shown while it runs. On status 1 the result builds a
 * ShareRedPacketDialog, which is kept so later share taps reopen it without another request.
 * Dismissing the popup cancels and detaches any request, then notifies the registered dismiss
 * listener.
 */
package com.alrelin.widget.dialog;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.chat.store.RedPacketMsgStore;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.web.RedPacket;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.sys.SysShareInfoRequest;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BasePopup;

/**
 * 红包弹出
 */
public class RedPacketDialog extends BasePopup implements View.OnClickListener, OnResponseListener {
    private ViewHolder vh;
    private Activity activity;

    /**
     * Created on the first onStart and reused for every later request.
     */
    private WJProgressDialog progressDialog;
    /**
     * Built on the first share tap and reused; onDismiss cancels it and clears its listener so
     * this popup stops receiving its callbacks.
     */
    private SysShareInfoRequest request;
    /**
     * Set together with shareRedPacketDialog in onSuccess; onClick skips the network only when
     * both are non-null.
     */
    private ShareInfo shareInfo;
    private ShareRedPacketDialog shareRedPacketDialog;

    private RedPacket redPacket;

    public RedPacketDialog(Activity activity, RedPacket redPacket) {
        super(activity);
        this.activity = activity;
        this.redPacket = redPacket;
        // init reads popupView and mPopupWindow from BasePopup, so it must run after
        // super(activity) returns.
        init();
    }

    private void init() {
        vh = new ViewHolder();
        vh.tvShare = popupView.findViewById(R.id.tv_share);

        vh.tvShare.setOnClickListener(this);

        vh.ivCancel = popupView.findViewById(R.id.iv_cancel);

        vh.ivCancel.setOnClickListener(this);

        vh.tvDesc0 = popupView.findViewById(R.id.tv_desc0);
        // The string resource is formatted with redPacketCount as its argument.
        vh.tvDesc0.setText(getContext().getString(R.string.gain_red_packet_tips, redPacket.redPacketCount));

        // External code hooks into dismissal through setOnDismissPopupListener, because this
        // listener owns the PopupWindow's dismiss callback.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (request != null) {
                    request.cancel();
                    request.setOnResponseListener(null);
                }
                if (dismissListener != null) {
                    dismissListener.onDismissPopup();
                }
            }
        });
    }

    private void getShareInfoRequest() {
        if (request == null) {
            request = new SysShareInfoRequest();
            // The listener is attached only when the request is created; onDismiss later detaches
            // it.
            request.setOnResponseListener(this);
        }
        request.setType(2);
        // Concatenating with "" turns the id into a string, so 42 is sent as "42".
        request.setValue("" + redPacket.redPacketID);
        request.execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel://关闭
                // The stored message is removed by msgId before the popup closes.
                RedPacketMsgStore.shareInstance().delete(redPacket.msgId);
                this.dismiss();
                break;
            case R.id.tv_share://分享
                if (shareInfo != null && shareRedPacketDialog != null) {
                    shareRedPacketDialog.show();
                } else {
                    getShareInfoRequest();
                }
                break;
        }
    }

    @Override
    public View getView() {
        // Inflates with no parent the first time only; later calls return the same view.
        if (popupView == null) {
            popupView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_red_packet, null);
        }
        return popupView;
    }

    @Override
    public void showPopupWindow() {
        // With clipping off, the popup may extend past the screen edges; this is applied only from
        // API 19 up.
        if (Build.VERSION.SDK_INT >= 19)
            mPopupWindow.setClippingEnabled(false);
        super.showPopupWindow();
    }

    @Override
    public void onStart(BaseResponse request) {
        if (progressDialog == null) {
            progressDialog = new WJProgressDialog(getContext());
            progressDialog.setMsgText(R.string.getting_share_info);
        }
        progressDialog.show();
    }

    @Override
    public void onFailure(BaseResponse request) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        UIHelper.ToastErrorRequestMessage(getContext(), request);
    }

    @Override
    public void onSuccess(BaseResponse request) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Only status 1 counts as success. Any other status shows an error toast and leaves
        // shareInfo null, so the next tap sends the request again.
        if (request.getStatus() == 1) {
            shareInfo = (ShareInfo) request.getData();
            // Each successful response builds a new share dialog with the red packet id, replacing
            // any earlier one.
            shareRedPacketDialog = new ShareRedPacketDialog(activity, shareInfo, redPacket.redPacketID);
            shareRedPacketDialog.show();
        } else {
            UIHelper.ToastErrorRequestMessage(getContext(), request);
        }
    }

    /**
     * Called from the PopupWindow dismiss listener set up in init.
     */
    private OnDismissPoppupListener dismissListener;

    @Override
    public void setOnDismissPopupListener(OnDismissPoppupListener listener) {
        dismissListener = listener;
    }

    class ViewHolder {
        TextView tvShare;
        ImageView ivCancel;
        TextView tvDesc0;
    }
}
