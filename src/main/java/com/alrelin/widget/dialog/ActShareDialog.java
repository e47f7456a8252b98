/*
 * Bottom sharing dialog for the activity identified by actId, built from a grid of share targets
 * plus cancel and invitation rows. A grid tap goes to handleItemClick, which routes to in-app
 * screens, collection, QQ, the clipboard or SMS, and then dismisses the dialog. WeChat targets go
 * through weixinShare, which may first download the thumbnail with Volley. It then calls share
 * with the bitmap, or with null when there is no usable thumbnail or the download fails. shareInfo
 * is shared by all these paths, and weixinShare may rewrite its thumb.
 */
package com.alrelin.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.alrelin.R;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.http.manager.HttpManager;
import com.alrelin.api.http.request.ShareCollectionRequest;
import com.alrelin.api.http.request.act.ShareStatisticsRequest;
import com.alrelin.api.manager.QQService;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.api.utils.NetworkUtils;
import com.alrelin.ui.main.fragment.PopupShareDialog;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.adapter.WJBaseAdapter;

import in.workarounds.bundler.Bundler;

import java.util.Arrays;
import java.util.List;

public class ActShareDialog extends Dialog implements View.OnClickListener {
    private ViewHolder vh;
    private WJBaseAdapter<PopupShareDialog.ShareItemRes, PopupShareDialog.ShareViewHolder> mAdapter;
    private GridView mGridView;

    private Activity activity;
    private long actId;
    private ShareInfo shareInfo;
    private QQService qqService;
    /**
     * Public so the caller can set it; a value of 1 makes the moments repost use type code 7, and
     * any other value uses 3.
     */
    public int isProxyAct = 0;

    /**
     * Each ShareItemRes pairs the view id that handleItemClick switches on with an icon and a
     * label.
     */
    private PopupShareDialog.ShareItemRes SHARE_FRIEND = new PopupShareDialog.ShareItemRes(
            R.id.share_friend, R.drawable.ba_share_friend, R.string.send_to_my_friends);

    private PopupShareDialog.ShareItemRes SHARE_MOMENTS = new PopupShareDialog.ShareItemRes(
            R.id.share_moments, R.drawable.ba_share_moments, R.string.title_moments);

    private PopupShareDialog.ShareItemRes SHARE_WX_FRIEND = new PopupShareDialog.ShareItemRes(
            R.id.share_wxfriend, R.drawable.ba_share_wxfriend, R.string.friend_circle);

    private PopupShareDialog.ShareItemRes SHARE_WX = new PopupShareDialog.ShareItemRes(
            R.id.share_wx, R.drawable.ba_share_wx, R.string.wx_friends);

    private PopupShareDialog.ShareItemRes SHARE_QQ_FRIEND = new PopupShareDialog.ShareItemRes(
            R.id.share_qq_friend, R.drawable.ba_share_qq, R.string.qq_friend);

    private PopupShareDialog.ShareItemRes SHARE_QQ_ZONE = new PopupShareDialog.ShareItemRes(
            R.id.share_qq_zone, R.drawable.ba_share_qzone, R.string.qq_space);

    private PopupShareDialog.ShareItemRes SHARE_SMS = new PopupShareDialog.ShareItemRes(
            R.id.share_sms, R.drawable.ba_share_msg, R.string.short_msg);

    private PopupShareDialog.ShareItemRes SHARE_LINK = new PopupShareDialog.ShareItemRes(
            R.id.share_link, R.drawable.ba_share_link, R.string.copy_link);

    private PopupShareDialog.ShareItemRes SHARE_COLLECT = new PopupShareDialog.ShareItemRes(
            R.id.share_collect, R.drawable.ba_share_collect, R.string.collection);

    /**
     * QQService is initialised with the activity before init builds the views, so it is ready
     * before any item can be tapped.
     */
    public ActShareDialog(Activity activity, long actId, ShareInfo shareInfo) {
        super(activity);
        this.actId = actId;
        this.activity = activity;
        this.shareInfo = shareInfo;

        qqService = new QQService();
        qqService.init(activity);
        init();
    }

    private void init(){
        // requestFeature must run before setContentView, otherwise the framework throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_act_share);

        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().
                getColor(android.R.color.transparent)));
        getWindow().setWindowAnimations(R.style.sport_setting_dialog);
        // 8 dp of padding on the left, right and bottom, together with the full-width layout
        // below, keeps the dialog inset from the screen edges.
        getWindow().getDecorView().setPadding(UIHelper.dipToPx(activity,8),0,UIHelper.dipToPx(activity,8),UIHelper.dipToPx(activity,8));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        vh = new ViewHolder();

        vh.tvCancel = (TextView)findViewById(R.id.tv_cancel);
        vh.tvCancel.setOnClickListener(this);
        vh.llInvitation = (LinearLayout)findViewById(R.id.ll_invitation);
        vh.llInvitation.setOnClickListener(this);
        // The order here is the order shown in the grid; items are matched later by their id, not
        // by position.
        List<PopupShareDialog.ShareItemRes> dataList = Arrays.asList(SHARE_WX_FRIEND, SHARE_WX, SHARE_MOMENTS, SHARE_FRIEND,
                SHARE_QQ_FRIEND, SHARE_QQ_ZONE, SHARE_LINK, SHARE_COLLECT);

        mAdapter = new WJBaseAdapter<PopupShareDialog.ShareItemRes, PopupShareDialog.ShareViewHolder>(activity,dataList) {
            @Override
            protected PopupShareDialog.ShareViewHolder initViewHolder(View convertView) {
                return new PopupShareDialog.ShareViewHolder(convertView);
            }

            @Override
            protected void bindData2View(PopupShareDialog.ShareItemRes data, PopupShareDialog.ShareViewHolder vh, int position) {
                vh.textView.setText(data.textRes);
                vh.iconView.setImageResource(data.drawRes);
            }

            @Override
            protected int getLayoutRes() {
                return R.layout.item_act_invitation;
            }
        };


        mGridView = (GridView)findViewById(R.id.gridview);
        mGridView.setAdapter(mAdapter);

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item at the tapped position carries the id that handleItemClick
                // switches on.
                PopupShareDialog.ShareItemRes item = mAdapter.getItem(position);
                handleItemClick(item);
            }
        });

    }


    private void handleItemClick(PopupShareDialog.ShareItemRes item){
        // With no share data the dialog stays open and nothing happens.
        if(shareInfo == null){
            return;
        }
        switch (item.id){
            case R.id.share_friend:
                UIHelper.startChoosePeople(activity);
                break;
            case R.id.share_moments:
                // The second argument is 7 when isProxyAct is 1 and 3 otherwise; the other
                // arguments are the same.
                if (isProxyAct==1)
                UIHelper.startRepostMomentsDynamicActivity(activity, 7, actId, null,shareInfo);
                else
                UIHelper.startRepostMomentsDynamicActivity(activity, 3, actId, null,shareInfo);
                break;
            case R.id.share_collect:
                ShareCollectionRequest.collect(actId, 0);

                break;
            case R.id.share_wx:
            case R.id.share_wxfriend:
                // Both WeChat targets share one path; weixinShare may finish asynchronously, so
                // the dialog is dismissed below before the share itself happens.
                weixinShare(item.id,shareInfo);
                break;
            case R.id.share_qq_friend:
                qqService.share(shareInfo.title,shareInfo.desc,shareInfo.thumb,shareInfo.url);
                // Statistics are reported right after the hand-off to QQService, with code 3 here,
                // 4 for Qzone and 5 for SMS.
                ShareStatisticsRequest.statistics(0, 3, actId);

                break;
            case R.id.share_qq_zone:
                qqService.shareToQzone(shareInfo.title,shareInfo.desc,shareInfo.thumb,shareInfo.url);
                ShareStatisticsRequest.statistics(0, 4, actId);
                break;
            case R.id.share_link:
                UIHelper.copyToClipboard(shareInfo.url);
                UIHelper.ToastGoodMessage(activity, R.string.copy_activity_link_success);
                break;
            case R.id.share_sms:
                // An empty smsto: URI opens the SMS app without a recipient, with the title and
                // url as the body.
                Uri smsToUri = Uri.parse("smsto:");
                Intent intent = new Intent( Intent.ACTION_SENDTO, smsToUri );
                intent.putExtra( "sms_body", shareInfo.title + " " + shareInfo.url);
                activity.startActivity( intent );
                ShareStatisticsRequest.statistics(0, 5, actId);
                break;
        }
        // Reached for every id, including ids that no case handles.
        dismiss();
    }


    private void weixinShare(final int id, final ShareInfo shareInfo){
        // A missing or non-HTTP thumbnail skips the download and shares with a null bitmap.
        if (TextUtils.isEmpty(shareInfo.thumb) || !NetworkUtils.isHttpUrl(shareInfo.thumb)) {
            share(id, shareInfo, null);
            return;
        }
        if(shareInfo.shareType == 100){
            String url = shareInfo.thumb;
            // Only for shareType 100, the 13-character "_160x160.jpeg" suffix is swapped, so
            // ".../a_160x160.jpeg" becomes ".../a_500x500.jpeg". The new URL is written back into
            // shareInfo.thumb, so later shares using the same ShareInfo see it.
            if(url.endsWith("_160x160.jpeg")){
                url = url.substring(0, url.length()-13);
                shareInfo.thumb = url += "_500x500.jpeg";
            }
        }

        // A max width and height of 0 make Volley decode the image at full size. Both the success
        // and error callbacks call share, so a failed download still shares, just without a
        // thumbnail.
        ImageRequest imageRequest = new ImageRequest(shareInfo.thumb, new com.android.volley.Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                share(id, shareInfo, bitmap);
            }
        }, 0, 0, ImageView.ScaleType.CENTER, null, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                share(id, shareInfo, null);
            }
        });

            HttpManager.getInstance().execute(imageRequest);

    }

    /**
     * Ids other than the two WeChat ones do nothing. For share_wx, shareType 100 uses
     * weappShareAct with actId, and other types use wechatShare with 0. share_wxfriend always uses
     * wechatShare with 1, and thumbBitmap may be null.
     */
    public void share(int shareId, ShareInfo shareInfo, Bitmap thumbBitmap) {
        switch (shareId) {
            case R.id.share_wx:
                if(shareInfo.shareType == 100){
                    WeixinService.getInstance(activity).weappShareAct(actId, shareInfo.url, shareInfo.title, shareInfo.desc, thumbBitmap);
                } else {
                    WeixinService.getInstance(activity).wechatShare(0, shareInfo.url, shareInfo.title, shareInfo.desc, thumbBitmap);
                }
                break;
            case R.id.share_wxfriend:
                WeixinService.getInstance(activity).wechatShare(1, shareInfo.url, shareInfo.title, shareInfo.desc, thumbBitmap);
                break;
        }
    }

    /**
     * Holds the two fixed rows outside the grid.
     */
    static class ViewHolder {
        TextView tvCancel;
        LinearLayout llInvitation;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancel:
                // 取消
                dismiss();
                break;
            // Opens the invitation screen for this actId through Bundler, then closes the dialog.
            case R.id.ll_invitation:
                // 邀请友伴
                Bundler.actInvitationActivity(actId).start(activity);
                dismiss();
                break;
        }
    }
}
