/*
 * Screen that reposts an in-app moment, or shares an article, activity, red packet or URL into the
 * moments feed, with an optional comment of up to 200 characters. onCreate reads ID, type, bean
 * and shareInfo from the intent and finishes early when they don't fit together; otherwise it lays
 * out a preview card. Publishing uses RepostMomentsDynamicRequest for repostDynamic and
 * Share2MomentsDynamicRequest for every other type. Each request is created on first use,
 * registered with addRequest and tagged with a request type. onSuccess reads that tag to choose
 * follow-up work before finishing.
 */
package com.alrelin.ui.moments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.moments.ContentInfo;
import com.alrelin.api.data.sys.WJUserBaseInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.act.ShareStatisticsRequest;
import com.alrelin.api.http.request.moments.RepostMomentsDynamicRequest;
import com.alrelin.api.http.request.moments.Share2MomentsDynamicRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.ui.moments.views.MultiBaseBean;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.listeners.SimpleTextWatcher;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * 转发动态
 */

public class RepostMomentsDynamicActivity extends WJBaseActivity implements View.OnClickListener, OnResponseListener {

    /**
     * Values passed as the "type" extra; repostDynamic selects the in-app repost path and every
     * other value selects the share path.
     */
    public @interface RepostType{
        int repostDynamic = 0x01;
        int shareArticle = 0x02;
        int shareAct = 0x03;
        int shareRedPacket = 0x06;
        int shareUrl = 0x07;
    }
    
    /**
     * Created on the first publish tap and reused afterwards.
     */
    private RepostMomentsDynamicRequest mRelayRequest;
    private Share2MomentsDynamicRequest mShareRequest;
    private MultiBaseBean bean;
    private ShareInfo shareInfo;
    /**
     * For repostDynamic this is replaced by the bean's dynamicID in setRepostDynamicUI; for shares
     * other than shareUrl it is the shared item's ID sent with the request.
     */
    private long id;
    private int type;
    private int textNum = 0;
    private String text;
    private ViewHolder vh;
    // request type
    private final int REQUEST_REPOST = 110;
    /**
     * Tags read back through getRequestType() in onSuccess to tell the two request kinds apart.
     */
    private final int REQUEST_SHARE = 111;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Missing extras default to -1 for ID and type, which the checks below treat as invalid.
        id = intent.getLongExtra("ID", -1);
        type = intent.getIntExtra("type", -1);
        bean = (MultiBaseBean)intent.getSerializableExtra("bean");
        shareInfo = (ShareInfo)intent.getSerializableExtra("shareInfo");

        // id +type
        if(type < 0 ||( type!= RepostType.shareUrl && id < 0)){
            // Reached when type is missing, or when a type other than shareUrl has no ID; shareUrl
            // alone may arrive without one, so type 7 with ID -1 passes.
            KLog.e("(id < 0 || type < 0)");
            finish();
            return;
        }

        // 站内转发bean为空
        if(type == RepostType.repostDynamic && null == bean){
            KLog.e("bean==null");
            finish();
            return;
        }

        // web转发， shareinfo为空
        if(type != RepostType.repostDynamic && null== shareInfo ){
            // Every share type needs shareInfo, because setShareUI and the share request read its
            // fields.
            KLog.e("shareInfo==null");
            finish();
            return;
        }


        // The layout is set only after validation, so an early finish never inflates the views.
        setContentView(R.layout.activity_repost_comments_dynamic);
        initActionBar();
        initView();
    }
    
    private void initView() {
        vh = new ViewHolder();
        vh.et_RelayContent = (EditText) findViewById(R.id.et_relay_content);
        vh.niv_Cover = (NetImageView) findViewById(R.id.niv_cover);
        vh.tv_Title = (TextView) findViewById(R.id.tv_title);
        vh.tv_ActTime = (TextView) findViewById(R.id.tv_act_time);
        vh.tv_WordNumbleTips = (TextView) findViewById(R.id.tv_word_numble_tips);
        // Fills the preview card from the bean for reposts and from shareInfo for shares.
        if(type == RepostType.repostDynamic){
            setRepostDynamicUI(bean);
        }else{
            setShareUI(shareInfo);
        }
        


        
        vh.et_RelayContent.addTextChangedListener(new SimpleTextWatcher(){

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                // The counter shows 200 minus the raw length, and the toast fires only when the
                // length is exactly 200; no input filter is set, so longer text is possible and
                // the publish methods reject it.
                textNum = s.toString().length();
                vh.tv_WordNumbleTips.setText(  "" + (200 - textNum));
                if (textNum == 200){
                    UIHelper.ToastErrorMessage(RepostMomentsDynamicActivity.this, String.format(getResources().getString(R.string.msg_input_max_word), textNum));
                }
            }
        });
    }

    private void initActionBar(){
        immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitleBar(R.string.msg_item_forward);
        immersiveActionBar.setHighLightRightBtn(R.string.publish, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                UIHelper.hideInputMethod(findViewById(android.R.id.content));
                break;

            case R.id.right_btn:

                // Uses the same type split as initView to pick the request.
                if(type == RepostType.repostDynamic){
                    sendRepostResquest();
                }else{
                    sendShareRequest();
                }
                break;
        }
    }
    
    /**
     * Returns a coloured Spanned: the user part in #517fae followed by the content in #1f1f1f, or
     * only the coloured content when the else branch runs; activity and article previews pass null
     * as user.
     */
    private Spanned getTitle(String user, String content){

        String repostUser = null;
        String cContent = null;
        String title = null;
        if(StringUtils.notEmpty(user)||user != null){
            repostUser ="<font color='#517fae'>" + user  + "</font>";
            cContent = "<font color='#1f1f1f'>" + content  + "</font>";
            title = repostUser + cContent;
        }else{
            title = "<font color='#1f1f1f'>" + content  + "</font>";
        }
        return Html.fromHtml(title);
    }
    
    /**
     * The request is registered with addRequest only once, when it is first created.
     */
    private void sendRepostResquest(){
        if(mRelayRequest == null){
            mRelayRequest = new RepostMomentsDynamicRequest();
            mRelayRequest.setRequestType(REQUEST_REPOST);
            addRequest(mRelayRequest);
        }

        text = vh.et_RelayContent.getText().toString().trim();
        // The trimmed length is checked, so input over 200 characters still passes when the extra
        // characters are only surrounding whitespace.
        if(text.length()>200){
            UIHelper.ToastErrorMessage(this, R.string.repost_content_max_size_tips);
        }else{
            // id here is the bean's dynamicID, set in setRepostDynamicUI.
            mRelayRequest.dynamicId = id;
            mRelayRequest.text = text;
            mRelayRequest.setOnResponseListener(this);
            mRelayRequest.executePost(true);
        }
    }

    private void sendShareRequest(){
        text = vh.et_RelayContent.getText().toString().trim();
        if(mShareRequest == null){
            mShareRequest = new Share2MomentsDynamicRequest();
            // The listener is set only at creation, which is enough because the same object is
            // reused.
            mShareRequest.setOnResponseListener(this);
            mShareRequest.setRequestType(REQUEST_SHARE);
            addRequest(mShareRequest);
        }
        if(text.length()>200){
            UIHelper.ToastErrorMessage(this, R.string.repost_content_max_size_tips);
        }else{
            // URL shares send the link and preview fields from shareInfo in place of an ID; other
            // share types send only the ID and the type.
            if(type == RepostType.shareUrl){
                mShareRequest.text = text;
                mShareRequest.type = type;
                mShareRequest.share_url = shareInfo.urlApp;
                mShareRequest.share_cover = shareInfo.thumb;
                mShareRequest.share_title = shareInfo.title;
                mShareRequest.share_content = shareInfo.desc;

                mShareRequest.executePost();
            }else{
                mShareRequest.text = text;
                mShareRequest.id = id;
                mShareRequest.type = type;
                mShareRequest.executePost();
            }
        }
    }

    private void setShareUI(ShareInfo shareInfo){
        // URL shares show the description under the title; other shares hide that line.
        if(type == RepostType.shareUrl){
            vh.niv_Cover.loaderImage(shareInfo.thumb,0);
            vh.tv_Title.setText(shareInfo.title);
            vh.tv_ActTime.setVisibility(View.VISIBLE);
            vh.tv_ActTime.setText(shareInfo.desc);
        }else{
            vh.niv_Cover.loaderImage(shareInfo.thumb,0);
            vh.tv_Title.setText(shareInfo.title);
            vh.tv_ActTime.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the preview from the bean, overwriting id with the bean's dynamicID so the repost
     * request targets it.
     */
    private void setRepostDynamicUI(MultiBaseBean bean){
        // 设置原动态的ID
        id = bean.dynamicID;

        ContentInfo contentInfo = bean.contentType.contentInfo;
        int contentType = bean.contentType.ctype;

        // This return ends only this method; initView still attaches the text watcher after the
        // call while the activity finishes.
        if(contentType == -1){
            finish();
            UIHelper.ToastErrorMessage(this, R.string.msg_sorry_this_act_is_deleted);
            return;
        }

        // 原创取发布者，转发取被转发的用户
        WJUserBaseInfo user = null;
        // isOriginal 1 takes the bean's poster; otherwise it takes the reposted user, whose nick
        // appears in the image-text and album titles.
        if(contentInfo.isOriginal == 1){
            user = bean.user;
        }else{
            user = bean.contentType.contentInfo.repostedUser;
        }

        String summary = contentInfo.text;

        String repostUser =user.nick;
        // Case values follow the existing comments: 3 activity, 2 article, 1 image-text, 4 and 5
        // album, 10 web share, 7 red packet; any other value leaves the card as laid out.
        switch (contentType){
            // 活动
            case 3:
                if(contentInfo.activity != null){
                    vh.niv_Cover.loaderImage(contentInfo.activity.cover, 0);
                    vh.tv_Title.setText(getTitle(null,contentInfo.activity.title));
                    vh.tv_ActTime.setVisibility(View.VISIBLE);
                    vh.tv_ActTime.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(contentInfo.activity.beginTime));
                }
                break;
            // 文章
            case 2:
                if(contentInfo.artical != null){
                    vh.niv_Cover.loaderImage(contentInfo.artical.cover, 0);
                    vh.tv_Title.setText(getTitle(null, contentInfo.artical.title));
                    vh.tv_ActTime.setVisibility(View.GONE);
                }
                break;
            // 图文分享
            case 1:
                // Empty text falls back to the share_picture string; otherwise a full-width colon
                // is prefixed, so the title reads as the user name followed by ": text".
                if(summary.length() <= 0){
                    summary = getResources().getString(R.string.share_picture);
                }else {
                    summary = "："  + summary;
                }

                String headline = "";
                // The first attached image is the cover; without images the user's avatar is used.
                if(contentInfo.images != null && contentInfo.images.size() > 0){
                    headline = contentInfo.images.get(0);
                }else{
                    headline = user.avatar;
                }
                
                vh.niv_Cover.loaderImage(headline, 0);

                vh.tv_Title.setText(getTitle(repostUser, summary));
                vh.tv_ActTime.setVisibility(View.GONE);
                break;

            // 相册
            case 4:
            case 5:
                String headline2 = null;
                if(contentInfo.album != null){
                    // The first album cover is used, or an empty string when the list is empty.
                    if(contentInfo.album.covers.size() > 0){
                        headline2 = contentInfo.album.covers.get(0);
                        vh.niv_Cover.loaderImage(headline2, 0);
                    }else{
                        vh.niv_Cover.loaderImage("", 0);
                    }

                    // The album title is formatted into team_circle_upload_tip, after the user
                    // name.
                    vh.tv_Title.setText(getTitle(repostUser, getResources().getString(R.string.team_circle_upload_tip, contentInfo.album.title)));
                }

                vh.tv_ActTime.setVisibility(View.GONE);

                break;

            // 网页分享
            case 10:

                vh.niv_Cover.loaderImage(contentInfo.shareCover,0);
                vh.tv_Title.setText(contentInfo.shareTitle);
                vh.tv_ActTime.setVisibility(View.VISIBLE);
                vh.tv_ActTime.setText(contentInfo.shareContent);

                break;
            // 红包
            case 7:
                if(contentInfo.redPacket == null){
                    UIHelper.ToastErrorMessage(this, "");
                }else{
                    vh.niv_Cover.loaderImage(contentInfo.redPacket.cover, 0);
                    vh.tv_Title.setText(contentInfo.redPacket.title);
                    vh.tv_ActTime.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onSuccess(BaseResponse response) {
        if(response.getStatus() == 1){
            // This local type hides the field; this.type below still refers to the content type
            // from the intent.
            int type = response.getRequestType();
            switch (type){
                case REQUEST_REPOST:
                    Intent intent = getIntent();
                    // Only reposts return result code 60 with the starting intent; shares finish
                    // without setting a result.
                    setResult(60, intent);
                    break;

                case REQUEST_SHARE:
                    // shareAct and shareArticle report a share statistic with the shared item's
                    // ID; other share types report nothing.
                    if(this.type == RepostType.shareAct){
                        ShareStatisticsRequest.statistics(0, 6, mShareRequest.id);
                    }else if(this.type == RepostType.shareArticle){
                        ShareStatisticsRequest.statistics(1, 6, mShareRequest.id);
                    }
                    break;

                default:
                    break;
            }

            // Every successful response finishes and shows repost_success; a failed response shows
            // the server message and keeps the screen open.
            finish();
            UIHelper.ToastGoodMessage(this,R.string.repost_success);
        }else{
            UIHelper.ToastMessage(this,response.getError_msg());
        }
    }

    /**
     * Holds the views looked up in initView.
     */
    private class ViewHolder{
        EditText et_RelayContent;
        NetImageView niv_Cover;
        TextView tv_Title;
        TextView tv_ActTime;
        TextView tv_WordNumbleTips;
    }
}
