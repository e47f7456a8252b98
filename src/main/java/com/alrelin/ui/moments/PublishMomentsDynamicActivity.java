/*
 * Composes and publishes a moments post made of text (at most 1000 characters), pictures, an
 * optional bound activity and an optional share to WeChat Moments. Bundler fills the start fields,
 * initView builds the screen from them, and the camera, album, activity picker and picture viewer
 * return their results through onActivityResult. Publishing uploads the local pictures one by one
 * through uploadImage, joins the returned URLs and posts req. onSuccess then either finishes or
 * fetches share data and launches WeChat. The bus event fired when WeChat returns closes the
 * screen. isPublishing blocks a second submission until a failure clears it.
 */
package com.alrelin.ui.moments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.alrelin.R;
import com.alrelin.api.data.activity.ActivityDetailInfo;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.activitydynamic.MicroPublishPhotoInfo;
import com.alrelin.api.data.moments.LatestMonthActInfo;
import com.alrelin.api.data.sys.WJUploadInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.manager.HttpManager;
import com.alrelin.api.http.request.activity.ActDetailRequest;
import com.alrelin.api.http.request.moments.PublishMomentsDynamicRequest;
import com.alrelin.api.http.request.moments.ShareToWeChatMomentsInfoRequest;
import com.alrelin.api.http.request.moments.ShareToWeChatMomentsResultRequest;
import com.alrelin.api.http.request.upload.UploadImageRequest;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.api.utils.NetworkUtils;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.image.seletor.ImageSelectorUtils;
import com.alrelin.ui.adapter.moments.PublishMomentsDynamicPictureAdapter;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.ui.moments.views.MultiBaseBean;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.album.AlbumPhotosApi;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.listeners.SimpleTextWatcher;
import com.alrelin.widget.picviwer.PictureViewerActivity;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishMomentsDynamicActivity extends WJBaseActivity implements View.OnClickListener, OnResponseListener {
     /**
      * Start paths handed in through the launching Intent; initView copies them into arrayList and
      * nothing else reads them.
      */
     String[] photos;// 相机，相册，粘贴上来的图片(去除只有进入的时候存在)
    /**
     * Holds one of the constants below; initView uses it to open the camera or album, and onClick
     * uses it to choose the web-share publish path.
     */
    int startType;
    ActivityDetailInfo actInfo;
    /**
     * Image URL for FROM_WEB starts; when it is null with that start type, the screen shows an
     * error and finishes.
     */
    String webShareWebImgUrl;

    public static final int DEFAULT = 0;
    public static final int FROM_CAMERA = 1;//相机拍的
    public static final int FROM_ALBUM = 2;//相册拍的
    public static final int FROM_WEB = 3;//网页分享进来的

    private ViewHolder vh;
    private PublishMomentsDynamicPictureAdapter adapter;


    /**
     * One request object is reused for every publish attempt; images, text and activityId are
     * overwritten just before each executePost.
     */
    PublishMomentsDynamicRequest req = new PublishMomentsDynamicRequest();
    ActDetailRequest actDetailReq = new ActDetailRequest();
    /**
     * Request-type tag that lets onSuccess tell the activity-detail response from the publish
     * response, since both report to this activity as listener.
     */
    private static final int ACT_DETAIL = 3;

    /**
     * Every entry must be a MicroPublishPhotoInfo, because getArrays casts each element.
     * Publishing and the exit prompt both treat a size of one or less as having no picture.
     */
    private ArrayList<Object> arrayList = new ArrayList<Object>();//图片数据
    //各种参数
    private int textNum = 0;
    private String dynamicText;//正文
    private long activityId;

    /**
     * progressDialog covers uploading and publishing; lunachWeChating stays up while WeChat is
     * opened and is dismissed in onStop or by the share-result event.
     */
    private WJProgressDialog progressDialog,lunachWeChating;
    /**
     * Index of the next path to upload; sendPublishDynamicRequest resets it to 0 and each upload
     * success advances it.
     */
    private int uploadPos = 0;
    private String imagesURL;
    private boolean isPublishing = false;
    /**
     * Set once a publish succeeds, so onStop closes the screen when the user leaves, for example
     * to WeChat.
     */
    private boolean isPublishSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new WJProgressDialog(this);
        lunachWeChating=new WJProgressDialog(this);
        setContentView(R.layout.activity_publish_moments_dynamic);
        this.addRequest(req);
        // Must run before initView, which reads photos, startType and webShareWebImgUrl, and
        // before the actInfo check below.
        Bundler.inject(this);
        initNavigationBar();
        initView();
        BusProvider.getDefault().register(this);
        // An activity passed in at start fills the binding card right away; this needs vh, so it
        // has to come after initView.
        if (actInfo != null)
            updateBindInfo(actInfo);
    }

    /**
     * Posts an ACT_DETAIL request for activityId, cast to int; onSuccess hands the result to
     * updateBindInfo. A non-positive id only logs and sends nothing.
     */
    private void reqDetail() {
        if(activityId > 0){
            actDetailReq.setOnResponseListener(this);
            actDetailReq.setActivityId((int)activityId);
            actDetailReq.setRequestType(ACT_DETAIL);
            this.addRequest(actDetailReq);
            actDetailReq.executePost(true);
        } else{
            KLog.i("activityId为空，无法获取活动详情！");
        }

    }

    private void initView() {
        vh = new ViewHolder();
        vh.sv = (ScrollView) findViewById(R.id.sv);
        vh.et_Content = (EditText) findViewById(R.id.et_content);
        vh.gv_Picture = (GridView) findViewById(R.id.gv_picture);

        //binding act
        vh.tvBindingAct = (TextView) findViewById(R.id.tv_binding_act);
        vh.rl_ActInfo = (RelativeLayout) findViewById(R.id.rl_actinfo);
        vh.tv_ActTitle = (TextView) findViewById(R.id.tv_act_title);
        vh.tv_ActTime = (TextView) findViewById(R.id.tv_act_time);
        vh.niv_ActCover = (NetImageView) findViewById(R.id.niv_act_cover);
        vh.iv_DeleteAct = (ImageView) findViewById(R.id.iv_act_delete);
        vh.iv_DeleteAct.setOnClickListener(this);
        vh.tv_WordNumbleTips = (TextView) findViewById(R.id.tv_word_numble_tips);
        vh.tvBindingAct.setOnClickListener(this);

        // 微信朋友圈分享
        vh.ll_ShareToWeixinMoments = (RelativeLayout) findViewById(R.id.ll_share_to_weixin_moments);
        vh.ll_ShareToWeixinMoments.setOnClickListener(this);
        vh.iv_Checked = (ImageView) findViewById(R.id.iv_checked);

        // 图片路径
        if (photos != null && photos.length > 0) {
            for (String path : photos) {
                arrayList.add(new MicroPublishPhotoInfo(path));
            }
        }
        adapter = new PublishMomentsDynamicPictureAdapter(this, arrayList);
        adapter.setArrayListFooter();
        vh.gv_Picture.setAdapter(adapter);

        // 跳转选择图片
        switch (startType) {
            case DEFAULT:
                break;
            case FROM_CAMERA:
                ImageSelectorUtils.getCameraPicture(this);
                break;
            case FROM_ALBUM:
                ImageSelectorUtils.getGalleryPicture(this, 9);
                break;
            case FROM_WEB:
                // Without a shared image URL there is nothing to publish, so the screen reports
                // the failure and closes.
                if (webShareWebImgUrl == null) {
                    UIHelper.ToastErrorMessage(this, R.string.get_shareinfo_failure);
                    finish();
                    break;
                } else
                    imageUrlList.add(webShareWebImgUrl);
                // The web image replaces any grid contents and is tagged type 3, so getArrays
                // skips it; onClick sends this URL directly without uploading.
                arrayList.clear();
                arrayList.add(new MicroPublishPhotoInfo(webShareWebImgUrl, 3));
                adapter.notifyDataSetChanged();
                break;
        }
        // 字数限制
        vh.tv_WordNumbleTips.setText(String.valueOf(1000));
        // The length filter caps input at 1000 characters. The watcher shows what is left, so 960
        // typed characters show 40, and reaching 1000 opens the limit dialog.
        vh.et_Content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        vh.et_Content.addTextChangedListener(new SimpleTextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textNum = s.toString().length();
                vh.tv_WordNumbleTips.setText(String.valueOf(1000 - textNum));
                if (textNum >= 1000) {
                    showMaxLengthDialog(1000);
                }

            }

        });
    }

    /**
     * Single-button notice anchored to the window content view, telling the user the maximum
     * length.
     */
    private void showMaxLengthDialog(int maxlen) {

        PopupDialogWidget dialog = new PopupDialogWidget(this);
        dialog.setMessage(getString(R.string.msg_moment_max_word, maxlen));
        dialog.setHiddenCancel(true);
        dialog.setEventText(R.string.i_know_it);
        dialog.showPopupWindow(android.R.id.content);
    }

    private void initNavigationBar() {
        immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitleBar(R.string.title_public_micro);
        // The publish button routes to onClick as right_btn, and the up button arrives as
        // left_btn.
        immersiveActionBar.setHighLightRightBtn(R.string.publish, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                cancelActivity();
                break;
            case R.id.right_btn:
                // A second tap during upload or publish only shows a toast, so two posts are never
                // sent in parallel.
                if (isPublishing) {
                    UIHelper.ToastErrorMessage(this, R.string.moments_dynamic_publishing);
                } else {
                    // Web shares skip uploading: the image URL, trimmed text and activityId go
                    // straight into req.
                    if (startType == FROM_WEB) {
                        req.images = webShareWebImgUrl;
                        dynamicText = vh.et_Content.getText().toString().trim();
                        req.text = dynamicText;
                        req.activityId = activityId;
                        req.setOnResponseListener(this);
                        isPublishing = true;
                        req.executePost(true);
                    } else
                        sendPublishDynamicRequest();
                }
                break;
            case R.id.ll_share_to_weixin_moments:
                // Toggles the share flag, which starts as true, and swaps the checkbox image to
                // match.
                shareToWeixinMoments = !shareToWeixinMoments;
                vh.iv_Checked.setImageResource(shareToWeixinMoments ? R.drawable.share_to_weixin_moments : R.drawable.not_share_to_weixin_moments);
                break;
            case R.id.tv_binding_act:
                Intent toActIntent = new Intent(this, MomentsPublishDynamicBindingActActivity.class);
                // Request code 111 is matched in onActivityResult together with result code 110.
                startActivityForResult(toActIntent, 111);
                break;
            case R.id.iv_act_delete:
                vh.tvBindingAct.setVisibility(View.VISIBLE);
                vh.rl_ActInfo.setVisibility(View.GONE);
                // activityId 0 marks the post as not bound, and req.activityId sends 0 on the next
                // publish.
                activityId = 0;
                vh.sv.fullScroll(ScrollView.FOCUS_DOWN);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // New paths are appended after the existing ones, so picks from several rounds add up.
        if (ImageSelectorUtils.isImagaSelectorResult(requestCode)) {
            List<String> photos = ImageSelectorUtils.parseActivityResult(requestCode, resultCode, intent);
            if (photos != null && photos.size() > 0) {
                for (String path : photos) {
                    arrayList.add(new MicroPublishPhotoInfo(path));
                }
                adapter.setArrayListFooter();
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 111 && resultCode == 110) {
            vh.tvBindingAct.setVisibility(View.GONE);
            vh.rl_ActInfo.setVisibility(View.VISIBLE);
            // The picker returns a LatestMonthActInfo under the key "actinfo". An empty cover
            // falls back to the default image, and activityId is updated only when the object is
            // present.
            Bundle bundle=intent.getExtras();
            LatestMonthActInfo latestMonthActInfo=(LatestMonthActInfo)bundle.getSerializable("actinfo");
            if (latestMonthActInfo != null) {
                if (StringUtils.notEmpty(latestMonthActInfo.cover))
                    vh.niv_ActCover.load80X80Image(latestMonthActInfo.cover, 0);
                else
                    vh.niv_ActCover.setImageResource(R.drawable.default_act);
                vh.tv_ActTitle.setText(latestMonthActInfo.title);
                vh.tv_ActTime.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(latestMonthActInfo.begin));

                activityId = latestMonthActInfo.activityID;
            }
            // Scrolls down so the newly shown activity card is visible.
            vh.sv.smoothScrollTo(0, UIHelper.dipToPx(this, 70.0F));
            vh.sv.fullScroll(ScrollView.FOCUS_DOWN);
        } else if (resultCode == PictureViewerActivity.RESULT_CODE && requestCode == 873) {
            //图片查看器删除图片后返回的数据
            String[] urls = intent.getStringArrayExtra("urls");
            if(urls != null){
                arrayList.clear();
                for (String url: urls) {
                    if(!arrayList.contains(new MicroPublishPhotoInfo(url)) ){
                        arrayList.add(new MicroPublishPhotoInfo(url));
                    }
                }
                adapter.setArrayListFooter();
                adapter.notifyDataSetChanged();
            }

        }
    }



    /**
     * Shows the binding card for a detail object and takes its activityId for the next publish;
     * null leaves the screen as it is.
     */
    private void updateBindInfo(ActivityDetailInfo actInfo) {
         if (actInfo == null)
            return;
        vh.tvBindingAct.setVisibility(View.GONE);
        vh.rl_ActInfo.setVisibility(View.VISIBLE);
        if (actInfo != null) {
            vh.niv_ActCover.load80X80Image(actInfo.cover, 0);
            vh.tv_ActTitle.setText(actInfo.title);
            vh.tv_ActTime.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(actInfo.begin));

            activityId = actInfo.activityId;
        }
    }

    /**
     * Collects the paths of type 0 entries by joining them with commas and splitting the result.
     * For entries a (type 0), w (type 3) and b (type 0), the buffer becomes "a,b" and the result
     * is ["a","b"]. A null or empty list returns null, and a list with no type 0 entry returns an
     * empty array.
     */
    public String[] getArrays(ArrayList<Object> data) {
        if (data == null || data.size() == 0)
            return null;
        StringBuffer buffer = new StringBuffer();
        MicroPublishPhotoInfo result;
        for (int i = 0; i < data.size(); i++) {
            result = (MicroPublishPhotoInfo) data.get(i);
            if (result.type == 0) {//图片
                if (StringUtils.isEmpty(buffer.toString()))
                    buffer.append(result.path);
                else {
                    buffer.append(",");
                    buffer.append(result.path);
                }
            }
        }
        if (StringUtils.isEmpty(buffer.toString()))
            return new String[]{};
        else
            return buffer.toString().split(",");
    }

    /**
     * Resets the upload cursor and the collected URLs so that a retry starts from the first
     * picture. A list without pictures shows a toast and clears the publishing flag.
     */
    private void sendPublishDynamicRequest() {
        if (isPublishing)
            return;
        isPublishing = true;
        uploadPos = 0;
        imageUrlList.clear();
        if (arrayList.size() > 1) {
            uploadImage(getArrays(arrayList));
        } else {
            UIHelper.ToastErrorMessage(this, R.string.please_choose_picture_first);
            isPublishing = false;
        }
    }


    @Override
    public void onFailure(BaseResponse data) {
        if (!progressDialog.isDismiss()) {
            progressDialog.dismiss();
            progressDialog.setCancelable(true);
        }
        isPublishing = false;
    }


    @Override
    public void onStart(BaseResponse data) {
        // The progress dialog appears only when the request was executed with progress shown.
        if (data.isShowProgress()) {
            progressDialog.setMsgText(R.string.msg_publishing);
            progressDialog.show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(isPublishSuccess) {
            finish();
        }
        if(lunachWeChating.isShowing()){
            lunachWeChating.dismiss();
        }
    }

    private MultiBaseBean dynamic;

    @Override
    public void onSuccess(BaseResponse data) {

        if (data.getStatus() == 1) {
            // Detail responses only refresh the binding card and return before the progress dialog
            // is handled.
            if (data.getRequestType() == ACT_DETAIL) {
                updateBindInfo((ActivityDetailInfo) data.getData());
                return;
            } else {
                //刷新缓存：
                AlbumPhotosApi.resetCheckedMoreDetailsData();
                dynamic = (MultiBaseBean) data.getData();
                isPublishSuccess = true;
                // 微信
                if (shareToWeixinMoments) {
                    // An empty availability result leads to the statistics request, the share-data
                    // request and the launch dialog; the screen then stays open until the share
                    // event or onStop. A non-empty result is logged and the screen closes without
                    // sharing.
                    if (StringUtils.isEmpty(WeixinService.getInstance(this).isWXAvailable(shareToWeixinMoments))) {
                        sendShareWeChatMomentsStat();
                        getShareInfo(dynamic.dynamicID);
                        lunachWeChating.setMsgText(R.string.lunaching_wechat_shareing);
                        lunachWeChating.show();
                        // 走微信分享回调逻辑
                    } else {
                        KLog.e(WeixinService.getInstance(this).isWXAvailable(shareToWeixinMoments));
                        finish();
                    }
                } else {
                    UIHelper.ToastGoodMessage(this, R.string.publish_moments_dynamic_success);
                    finish();
                }
            }
        } else {
            // A server error shows its message and clears isPublishing, so the user can try again.
            UIHelper.ToastMessage(this.getBaseContext(), ErrorUtils.getErrorString(data.getError_code(), data.getError_msg()));
            isPublishing = false;
        }
        // Dismissed for publish responses whether they succeed or fail, and restored to cancelable
        // for the next request.
        if (!progressDialog.isDismiss()) {
            progressDialog.setCancelable(true);
            progressDialog.dismiss();
        }
    }

    UploadImageRequest uploadImageRequest;

    /**
     * Uploads the paths one after another by recursion: each success stores the returned URL,
     * advances uploadPos and calls this method again. With three paths it uploads indexes 0, 1 and
     * 2; at uploadPos 3 it joins u0,u1,u2 and posts. An empty array goes straight to the post.
     */
    private void uploadImage(final String[] data) {
        // The upload request is created and registered once, then reused for every picture by
        // changing its filename and listener.
        if (uploadImageRequest == null) {
            uploadImageRequest = new UploadImageRequest(1);
            this.addRequest(uploadImageRequest);
        }
        // An empty path ends the chain at that point, and the post goes out with the URLs gathered
        // so far.
        if (uploadPos < data.length && data[uploadPos].length() > 0) {
            uploadImageRequest.setFilename(data[uploadPos]);
            uploadImageRequest.setOnResponseListener(new OnResponseListener() {

                @Override
                public void onFailure(BaseResponse data) {
                    // Any failed picture stops the whole chain; the user sees an upload error and
                    // can publish again from the first picture.
                    if (!progressDialog.isDismiss()) {
                        progressDialog.setCancelable(true);
                        progressDialog.dismiss();
                    }
                    PopupDialogWidget dialog = new PopupDialogWidget(PublishMomentsDynamicActivity.this);
                    dialog.setMessage(R.string.upload_image_erroe_tips);
                    dialog.showPopupWindow();

                    isPublishing = false;
                }

                @Override
                public void onStart(BaseResponse data) {
                    // Shows the 1-based number of the picture being uploaded; while it uploads,
                    // the dialog cannot be cancelled.
                    progressDialog.setMsgText(String.format(getResourcesData(
                            R.string.msg_upload_num_image), uploadPos + 1));
                    progressDialog.show();
                    progressDialog.setCancelable(false);
                }

                @Override
                public void onSuccess(BaseResponse response) {
                    WJUploadInfo imgUrlInfo = (WJUploadInfo) response.getData();
                    // A response without data adds no URL but still moves on to the next picture.
                    if (imgUrlInfo != null)
                        imageUrlList.add(imgUrlInfo.getUrl());
                    uploadPos++;
                    uploadImage(data);
                }

            });
            uploadImageRequest.executePost(true);
        } else {//上传成功
            // Joins the uploaded URLs with commas, for example u0,u1.
            if (!imageUrlList.isEmpty()) {
                StringBuilder imageBuilder = new StringBuilder();
                imageBuilder.append(imageUrlList.get(0));
                for (int i = 1; i < imageUrlList.size(); i++) {
                    imageBuilder.append(",").append(imageUrlList.get(i));
                }
                imagesURL = imageBuilder.toString();
                req.images = imagesURL;
            }
            dynamicText = vh.et_Content.getText().toString().trim();
            req.text = dynamicText;
            req.activityId = activityId;
            req.setOnResponseListener(this);
            req.executePost(true);
        }
    }

    /**
     * Hides the keyboard first. During a publish, and when there is a picture or text, a confirm
     * dialog asks before leaving; an untouched screen closes at once.
     */
    private void cancelActivity() {
        if (getCurrentFocus() != null)
            UIHelper.hideInputMethod(getCurrentFocus());
        if (isPublishing) {
            final PopupDialogWidget dialog = new PopupDialogWidget(this);
            dialog.setMessage(R.string.moments_dynamic_publishing_cancle);
            dialog.setEventText(R.string.exit);
            dialog.setDoubleEventText(R.string.cancel);
            dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                @Override
                public void onEventClick(PopupObject popupObject) {
                    finish();
                }
            });
            dialog.showPopupWindow();
        } else {
            //没有图片且正文为空
            if (arrayList.size() <= 1 && !StringUtils.notEmpty(vh.et_Content.getText().toString().trim()))
                finish();
            else {
                final PopupDialogWidget dialog = new PopupDialogWidget(this);
                dialog.setMessage(R.string.cancel_publish_dynamic);
                dialog.setEventText(R.string.exit);
                dialog.setDoubleEventText(R.string.cancel);
                dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                    @Override
                    public void onEventClick(PopupObject popupObject) {
                        finish();
                    }
                });
                dialog.showPopupWindow();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation as the up button.
        cancelActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus registered in onCreate, so share events no longer reach a
        // destroyed screen.
        BusProvider.getDefault().unregister(this);
        if (!progressDialog.isDismiss())
            progressDialog.dismiss();
    }

    /**
     * Caches the views found in initView so the handlers avoid repeated findViewById calls.
     */
    private static class ViewHolder {
        ScrollView sv;
        EditText et_Content;
        GridView gv_Picture;
        TextView tvBindingAct;
        RelativeLayout rl_ActInfo;
        ImageView iv_DeleteAct;
        TextView tv_ActTitle;
        TextView tv_ActTime;
        NetImageView niv_ActCover;
        TextView tv_WordNumbleTips;
        RelativeLayout ll_ShareToWeixinMoments;
        ImageView iv_Checked;
    }

    /**
     * 上传到朋友圈
     */
    private boolean shareToWeixinMoments = true;
    /**
     * Server URLs returned by the uploads, kept in upload order; cleared at the start of each
     * publish.
     */
    private List<String> imageUrlList = new ArrayList<>();

    /**
     * 微信分享到朋友圈
     */
    private void weixinShare(final ShareInfo info) {
        // An http thumbnail is downloaded first. Width and height of 0 ask Volley not to scale it,
        // and a failed download still shares without a thumbnail. Other values share without a
        // thumbnail at once.
        if (!TextUtils.isEmpty(info.thumb) && NetworkUtils.isHttpUrl(info.thumb)) {
            //创建图片请求
            ImageRequest request = new ImageRequest(
                    info.thumb,
                    new Response.Listener<Bitmap>() {
                        @Override
                        public void onResponse(Bitmap response) {
                            WeixinService.getInstance(PublishMomentsDynamicActivity.this).wechatShare(1, info.url, info.title, info.desc, response);
                        }
                    }, 0, 0,
                    ImageView.ScaleType.CENTER, null,
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            WeixinService.getInstance(PublishMomentsDynamicActivity.this).wechatShare(1, info.url, info.title, info.desc, null);
                        }
                    });
            //添加到请求队列
            HttpManager.getInstance().execute(request);
        } else {
            WeixinService.getInstance(PublishMomentsDynamicActivity.this).wechatShare(1, info.url, info.title, info.desc, null);
        }
    }

    /**
     * 获取分享微信朋友圈需要的数据
     */
    private void getShareInfo(long momentID) {
        ShareToWeChatMomentsInfoRequest request = new ShareToWeChatMomentsInfoRequest();
        addRequest(request);
        request.dynamicId = momentID;
        request.setOnResponseListener(new OnResponseListener() {

            @Override
            public void onStart(BaseResponse data) {
                progressDialog.show();
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if (data.getStatus() == 1) {
                    ShareInfo info = (ShareInfo) data.getData();
                    weixinShare(info);
                } else {
                    UIHelper.ToastErrorMessage(PublishMomentsDynamicActivity.this, data.getError_msg());
                }
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            @Override
            public void onFailure(BaseResponse data) {

                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                UIHelper.ToastErrorMessage(PublishMomentsDynamicActivity.this, data.getError_msg());

            }

        });
        addRequest(request);
        request.execute();
    }

    /**
     * Runs on the main thread when the WeChat share reports back. It closes the launch dialog,
     * sends the statistic again for type 1 when a post exists, and always closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent.ShareToWeChatEvent event) {
      if (lunachWeChating.isShowing())
            lunachWeChating.dismiss();//结束loading

        int check = event.type;
        if (dynamic != null && check == 1) {
            sendShareWeChatMomentsStat();
        }
         finish();
    }

    /**
     * 通知服务器朋友圈分享统计
     */
    private void sendShareWeChatMomentsStat() {
        ShareToWeChatMomentsResultRequest request = new ShareToWeChatMomentsResultRequest();
        request.dynamicId = dynamic.dynamicID;
        request.setOnResponseListener(new OnResponseListener() {

            @Override
            public void onStart(BaseResponse data) {
            }

            @Override
            public void onSuccess(BaseResponse data) {
            }

            @Override
            public void onFailure(BaseResponse data) {

            }

        });
        request.execute();
    }
}
