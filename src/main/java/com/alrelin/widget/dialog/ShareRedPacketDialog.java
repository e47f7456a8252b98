/*
 * Bottom sheet of share targets for a red packet: in-app forward, moments, WeChat friend or
 * moments, QQ and Qzone. Forwarding opens ChoosePeopleActivity, and the chosen user comes back as
 * a SelectUserEvent on the event bus. This dialog receives that event only while shown, because
 * show registers it and dismiss unregisters it. The event then opens a SendRedPakcetDialog, which
 * is reused across selections. WeChat shares first try to load the thumbnail as a bitmap through
 * Volley, and share without an image when that cannot be done.
 */
package com.alrelin.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.alrelin.R;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.http.manager.HttpManager;
import com.alrelin.api.manager.QQService;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.api.utils.NetworkUtils;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.linkman.ChoosePeopleActivity;
import com.alrelin.utils.UIHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareRedPacketDialog extends Dialog implements View.OnClickListener {
    private ViewHolder vh;
    private Activity activity;
    private ShareInfo shareInfo;
    private long redPacketId;

    public ShareRedPacketDialog(Activity context, ShareInfo shareInfo, long redPacketId) {
        super(context);
        this.activity = context;
        this.shareInfo = shareInfo;
        this.redPacketId = redPacketId;
        init();
        // QQService is set up with the activity after the views, so the QQ buttons can use it.
        qqService = new QQService();
        qqService.init(activity);
    }

    private void init() {
        vh = new ViewHolder();
        // The title feature must be requested before setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_share_red_packet);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.sport_setting_dialog);
        // Zero decor padding plus MATCH_PARENT width makes the sheet span the full screen width at
        // the bottom.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The back key does not close the sheet; only the cancel text or a dismiss() call does.
        this.setCancelable(false);

        vh.tvCancel = (TextView) findViewById(R.id.tv_cancel);
        vh.tvCancel.setOnClickListener(this);
        vh.ivShareToFriend = (ImageView) findViewById(R.id.iv_share_to_friend);
        vh.ivShareToMoments = (ImageView) findViewById(R.id.iv_share_to_moments);
        vh.ivShareToWechatFriend = (ImageView) findViewById(R.id.iv_share_to_wechat_friend);
        vh.ivShareToWechatMoments = (ImageView) findViewById(R.id.iv_share_to_wechat_moments);
        vh.ivShareToQQ = (ImageView) findViewById(R.id.iv_share_to_qq);
        vh.ivShareToQzone = (ImageView) findViewById(R.id.iv_share_to_qzone);

        vh.ivShareToFriend.setOnClickListener(this);
        vh.ivShareToMoments.setOnClickListener(this);
        vh.ivShareToWechatFriend.setOnClickListener(this);
        vh.ivShareToWechatMoments.setOnClickListener(this);
        vh.ivShareToQQ.setOnClickListener(this);
        vh.ivShareToQzone.setOnClickListener(this);

    }


    /**
     * Created on the first SelectUserEvent and reused for later ones.
     */
    SendRedPakcetDialog sendDialog;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel://取消
                this.dismiss();
                break;
            case R.id.iv_share_to_friend://转发
                // The chosen user is not returned here; it arrives later through selectUserEvent.
                Intent intent = new Intent(activity, ChoosePeopleActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.iv_share_to_moments://朋友圈
                UIHelper.startRepostMomentsDynamicActivity(activity, 7, redPacketId, null, shareInfo);
                break;
            case R.id.iv_share_to_wechat_friend:
                // The clicked view id is passed along so share() can pick the WeChat scene once
                // the image load finishes.
                weixinShare(R.id.iv_share_to_wechat_friend, shareInfo);
                break;
            case R.id.iv_share_to_wechat_moments:
                weixinShare(R.id.iv_share_to_wechat_moments, shareInfo);
                break;
            case R.id.iv_share_to_qq://qq
                // QQ and Qzone share shareInfo.url, while the in-app send uses urlApp.
                qqService.share(shareInfo.title, shareInfo.desc, shareInfo.thumb, shareInfo.url);
                break;
            case R.id.iv_share_to_qzone://qq空间
                qqService.shareToQzone(shareInfo.title, shareInfo.desc, shareInfo.thumb, shareInfo.url);
                break;
            default:
                break;
        }
    }

    //加载网络图片，分享到微信
    private void weixinShare(final int id, final ShareInfo info) {

        // An empty thumb, or one NetworkUtils.isHttpUrl rejects, skips the download and shares
        // with a null bitmap.
        if (TextUtils.isEmpty(info.thumb) || !NetworkUtils.isHttpUrl(info.thumb)) {
            share(id, info, null);
            return;
        }

        // In Volley's ImageRequest, a max width and height of 0 decode the image at full size.
        ImageRequest request = new ImageRequest(info.thumb,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        share(id, info, response);
                    }
                }, 0, 0, ImageView.ScaleType.CENTER, null,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed load still shares, only without an image, so every WeChat tap
                        // ends in a share call.
                        share(id, info, null);
                    }
                });

        HttpManager.getInstance().execute(request);

    }


    /**
     * The friend button maps to scene 0 and the moments button to scene 1; any other id does
     * nothing.
     */
    public void share(int id, ShareInfo info, Bitmap bitmap) {
        switch (id) {
            case R.id.iv_share_to_wechat_friend:
                WeixinService.getInstance(getContext()).wechatShare(0, info.url, info.title, info.desc, bitmap);
                break;
            case R.id.iv_share_to_wechat_moments:
                WeixinService.getInstance(getContext()).wechatShare(1, info.url, info.title, info.desc, bitmap);
                break;
            default:
                break;
        }
    }

    class ViewHolder {
        TextView tvCancel;
        ImageView ivShareToFriend;
        ImageView ivShareToMoments;
        ImageView ivShareToWechatFriend;
        ImageView ivShareToWechatMoments;
        ImageView ivShareToQQ;
        ImageView ivShareToQzone;
    }

    private QQService qqService;


    @Override
    public void show() {
        super.show();
        // EventBus throws if the same subscriber is registered twice, so repeated show calls
        // register only once.
        if (BusProvider.getDefault().isRegistered(this)) {
            return;
        }
        BusProvider.getDefault().register(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering on dismiss stops events from reaching a hidden dialog.
        BusProvider.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectUserEvent(BusEvent.SelectUserEvent event) {
        if (event == null) {
            return;
        }

        if (sendDialog == null) {
            sendDialog = new SendRedPakcetDialog(activity, shareInfo, event);
        }
        sendDialog.setInfo(shareInfo, event);
        sendDialog.show();

    }

    /**
     * Affects later QQ, WeChat and moments shares and the next send-dialog selection; the open
     * views do not change.
     */
    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

}
