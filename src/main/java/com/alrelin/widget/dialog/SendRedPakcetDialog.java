/*
 * Confirms forwarding a red packet to a chat that was picked elsewhere. It shows the share title,
 * description and thumbnail. On confirm it builds a ContentRedPacket from the share info and sends
 * it through WJChatManager to the id and chat type carried by the SelectUserEvent, then shows a
 * toast and closes. setInfo replaces the share info and target so a kept instance can be reused,
 * but the texts and image are filled only once, in init.
 */
package com.alrelin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.chat.WJChatManager;
import com.alrelin.api.chat.protocol.content.ContentRedPacket;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.events.BusEvent;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

public class SendRedPakcetDialog extends Dialog implements View.OnClickListener {
    private ViewHolder vh;
    private ShareInfo shareInfo;
    private BusEvent.SelectUserEvent event;

    public SendRedPakcetDialog(Context context, ShareInfo shareInfo, BusEvent.SelectUserEvent event) {
        super(context);
        this.shareInfo = shareInfo;
        this.event = event;
        init();
    }

    private void init() {
        // The window feature must be requested before setContentView; Android throws if it comes
        // later.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_send_redpacket);
        // A transparent window background lets only the layout's own shape show, sized to its
        // content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        vh = new ViewHolder();
        vh.tvTitle = (TextView) this.findViewById(R.id.share_detail_title);
        vh.tvMsg = (TextView) this.findViewById(R.id.share_detail_content);
        vh.nivAvatar = (NetImageView) this.findViewById(R.id.share_detail_icon);
        vh.btnDone = (Button) this.findViewById(R.id.btn_done);
        vh.btnCancel = (Button) this.findViewById(R.id.btn_cancel);

        vh.tvTitle.setText(shareInfo.title);
        vh.tvMsg.setText(shareInfo.desc);
        vh.nivAvatar.load80X80Image(shareInfo.thumb, 0);

        vh.btnDone.setOnClickListener(this);
        vh.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_done://确定
                // Field mapping: desc becomes detail, thumb becomes image, and the link is urlApp
                // rather than url.
                ContentRedPacket redPacket = new ContentRedPacket();
                redPacket.title = shareInfo.title;
                redPacket.detail = shareInfo.desc;
                redPacket.image = shareInfo.thumb;
                redPacket.url = shareInfo.urlApp;

                // The recipient comes entirely from the event: its id plus its chatType.
                WJChatManager.shareInstance().sendRedPacket(redPacket, event.id, event.chatType);
                UIHelper.ToastShareSuccess(getContext(), R.string.forward_success);
                this.dismiss();
                break;
            case R.id.btn_cancel://取消
                this.dismiss();
                break;
        }
    }

    /**
     * Only the values read on confirm change; the title, message and avatar on screen stay as they
     * were set at construction.
     */
    public void setInfo(ShareInfo shareInfo, BusEvent.SelectUserEvent event) {
        this.shareInfo = shareInfo;
        this.event = event;
    }

    class ViewHolder {
        TextView tvTitle;
        TextView tvMsg;
        NetImageView nivAvatar;
        Button btnDone;
        Button btnCancel;
    }

}
