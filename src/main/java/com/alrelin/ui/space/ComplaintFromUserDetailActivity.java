/*
 * Collects a complaint against another user. It loads the list of reasons from the server, lets
 * the user pick one and attach proof pictures, then uploads the pictures one at a time before
 * posting the complaint. uploadImage is re-entered from each upload's success callback, which
 * advances uploadPos and collects the returned URLs in imageUrlList. When the chain ends, the URLs
 * are joined and the ComplaintRequest is posted; its reply reaches onSuccess and opens the finish
 * screen.
 */
package com.alrelin.ui.space;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrelin.R;
import com.alrelin.api.data.activitydynamic.MicroPublishPhotoInfo;
import com.alrelin.api.data.sys.WJUploadInfo;
import com.alrelin.api.data.user.ComplaintReasonInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.upload.UploadImageRequest;
import com.alrelin.api.http.request.user.ComplaintReasonRequest;
import com.alrelin.api.http.request.user.ComplaintRequest;
import com.alrelin.image.seletor.ImageSelectorUtils;
import com.alrelin.ui.adapter.space.PictureProofAdapter;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.ComplaintReasonView;
import com.alrelin.widget.GridViewNotScroll;
import com.alrelin.widget.picviwer.PictureViewerActivity;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.util.ArrayList;
import java.util.List;

public class ComplaintFromUserDetailActivity extends WJBaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request-type tags that onSuccess switches on.
     */
    private static final int REQUEST_REASON = 1;
    private static final int REQUEST_COMPLAINT = 2;

    private ComplaintReasonRequest complaintReasonRequest;
    private ComplaintRequest complaintRequest;
    private UploadImageRequest uploadImageRequest;
    private ViewHolder vh;
    private long userId;//被投诉人用户ID
    /**
     * The single chosen reason; its selected flag is what the reason rows display.
     */
    private ComplaintReasonInfo selectReason;
    private ArrayList<ComplaintReasonInfo> complaintReasonInfos;
    private ArrayList<String> imageUrlList;//保存上传图片结果的url

    /**
     * Set when a submit starts and cleared on each failure path.
     */
    private boolean isPublishing;
    /**
     * Index into pictures of the next file to upload; it advances after each successful upload and
     * goes back to 0 when an upload fails.
     */
    private int uploadPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPublishing = false;
        userId = getIntent().getLongExtra("userId", 0);
        // A missing or non-positive id only logs an error. The screen still opens, and the
        // complaint would carry that id.
        if (userId <= 0) {
            KLog.e("\u7528\u6237ID\u4e0d\u80fd\u4e3a\u7a7a");
        }
        setContentView(R.layout.activity_complaint_from_user_detail);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        vh = new ViewHolder();
        vh.immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        vh.immersiveActionBar.setLeftBtn(R.string.cancel, this);
        vh.immersiveActionBar.setTitle(R.string.complaint);
        vh.immersiveActionBar.setHighLightRightBtn(R.string.submit, this);
        vh.srl = (SwipeRefreshLayout) findViewById(R.id.srl);
        vh.llComplaintReason = (LinearLayout) findViewById(R.id.ll_complaint_reason);
        vh.tvCanUpload = (TextView) findViewById(R.id.tv_can_upload);
        // The starting count 9 matches showPictureProof's 10 minus size when only the placeholder
        // is in the list.
        vh.tvCanUpload.setText(getString(R.string.can_upload_num_zhang, 9));
        vh.gvPictureProof = (GridViewNotScroll) findViewById(R.id.gv_picture_proof);

        vh.srl.setOnRefreshListener(this);
        vh.srl.setColorSchemeColors(getResources().getIntArray(R.array.gradient_color));
        complaintReasonRequest = new ComplaintReasonRequest();
        complaintReasonRequest.setOnResponseListener(this);
        complaintReasonRequest.setRequestType(REQUEST_REASON);
        addRequest(complaintReasonRequest);
        // Reasons are fetched at once; their reply fills the reason rows in onSuccess.
        complaintReasonRequest.execute();
        pictures = new ArrayList<>();
        // Seeds the list with the placeholder entry, which showPictureProof counts when working
        // out how many more pictures fit.
        pictures.add(nullInfo);
        showPictureProof();
        // Posted so it runs after the current layout pass; the spinner is cleared in onSuccess or
        // onFailure.
        vh.srl.post(new Runnable() {
            @Override
            public void run() {
                vh.srl.setRefreshing(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_btn://提交
                // Submitting needs a chosen reason; the check that at least one picture is
                // attached happens inside uploadImage.
                if (selectReason == null) {
                    UIHelper.ToastErrorMessage(this, R.string.please_select_complaint_reason);
                } else {
                    isPublishing = true;
                    uploadImage();
                }
                break;
            case R.id.left_btn://取消
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart(BaseResponse response) {
        super.onStart(response);
    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        vh.srl.setRefreshing(false);
        isPublishing = false;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        vh.srl.setRefreshing(false);
        // Status 1 is success; any other status shows the request's error, and a failed complaint
        // leaves the screen open.
        if (response.getStatus() == 1) {
            switch (response.getRequestType()) {
                case REQUEST_REASON:
                    complaintReasonInfos = (ArrayList<ComplaintReasonInfo>) response.getData();
                    setComplaintReasonView();
                    break;
                case REQUEST_COMPLAINT:
                    UIHelper.startComplaintFinishActivity(ComplaintFromUserDetailActivity.this);
                    finish();
                    break;
            }
        } else {
            UIHelper.ToastErrorRequestMessage(this, response);
        }
    }

    @Override
    public void onRefresh() {
        complaintReasonRequest.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each path returned by the image selector is appended as a new entry, then the adapter
        // footer is rebuilt and the count refreshed.
        if (ImageSelectorUtils.isImagaSelectorResult(requestCode)) {
            List<String> path = ImageSelectorUtils.parseActivityResult(requestCode, resultCode, data);
            if (path != null && path.size() > 0) {
                for (String p : path) {
                    pictures.add(new MicroPublishPhotoInfo(p));
                }
                adapter.setArrayListFooter();
                showPictureProof();
            }
        } else if (resultCode == PictureViewerActivity.RESULT_CODE && requestCode == 873) {//删除图片返回
            String[] pathList = data.getStringArrayExtra("urls");
            if (pathList != null) {
                pictures.clear();
                for (String p : pathList) {
                    MicroPublishPhotoInfo info = new MicroPublishPhotoInfo(p);
                    if (!pictures.contains(info)) {
                        pictures.add(info);
                    }
                }
                adapter.setArrayListFooter();
                showPictureProof();
            }
        }
    }

    /**
     * Rebuilds every reason row from complaintReasonInfos; a null or empty list leaves the current
     * rows untouched.
     */
    private void setComplaintReasonView() {
        if (complaintReasonInfos != null && complaintReasonInfos.size() > 0) {
            vh.llComplaintReason.removeAllViews();
            for (ComplaintReasonInfo info : complaintReasonInfos) {
                ComplaintReasonView view = new ComplaintReasonView(this);
                view.setData(info);
                view.setTag(info);//点击时通过标记取出对应原因
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the previous choice first keeps one reason selected at a time.
                        // Tapping the chosen reason again clears its flag and then flips it back,
                        // so it stays selected.
                        if (selectReason != null) {
                            selectReason.selected = false;

                        }
                        ComplaintReasonInfo cri = (ComplaintReasonInfo) v.getTag();
                        cri.selected = !cri.selected;
                        selectReason = cri;
                        // The whole list is redrawn so each row shows its new selected flag.
                        setComplaintReasonView();
                    }
                });
                vh.llComplaintReason.addView(view);
            }
        }
    }

    /**
     * Proof entries shown in the grid, including the placeholder without a path.
     */
    private ArrayList<MicroPublishPhotoInfo> pictures;

    private PictureProofAdapter adapter;
    /**
     * Entry without a path; showPictureProof looks for it to decide how many more pictures fit.
     */
    private MicroPublishPhotoInfo nullInfo = new MicroPublishPhotoInfo(null, 2);

    private void showPictureProof() {
        if (pictures != null && pictures.size() > 0) {
            // With the placeholder present, the count is 10 minus the list size: 1 entry gives 9,
            // and 4 entries (3 photos) give 6. Without the placeholder, the count shows 0.
            if (pictures.contains(nullInfo)) {
                vh.tvCanUpload.setText(getString(R.string.can_upload_num_zhang, 10 - pictures.size()));
            } else {
                vh.tvCanUpload.setText(getString(R.string.can_upload_num_zhang, 0));
            }
            // The adapter is created once around the same list, so later changes only need a
            // notify.
            if (adapter == null) {
                adapter = new PictureProofAdapter(this, pictures);
                vh.gvPictureProof.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage() {
        // More than one entry is required, so the placeholder alone is not enough proof; otherwise
        // a message asks for a picture and the submit stops.
        if (pictures != null && pictures.size() > 1) {
            // The upload request, complaint request and URL list are created on the first call and
            // reused on each re-entry.
            if (uploadImageRequest == null) {
                uploadImageRequest = new UploadImageRequest(1);
                addRequest(uploadImageRequest);
            }
            if (complaintRequest == null) {
                complaintRequest = new ComplaintRequest();
                complaintRequest.setRequestType(REQUEST_COMPLAINT);
                addRequest(complaintRequest);
            }
            if (imageUrlList == null) {
                imageUrlList = new ArrayList<>();
            }
            // Each call uploads at most one file and returns. The success callback increments
            // uploadPos and calls back in here, so files go out in list order. An entry without a
            // path, or the end of the list, moves on to posting the complaint.
            if (uploadPos < pictures.size() && StringUtils.notEmpty(pictures.get(uploadPos).path)) {
                uploadImageRequest.setFilename(pictures.get(uploadPos).path);
                uploadImageRequest.setOnResponseListener(new OnResponseListener() {
                    @Override
                    public void onStart(BaseResponse response) {
                        // The dialog numbers pictures from 1, e.g. uploadPos 0 shows picture 1,
                        // and it cannot be cancelled while the upload runs.
                        dialog.setMsgText(String.format(getResourcesData(R.string.msg_upload_num_image), uploadPos + 1));
                        dialog.show();
                        dialog.setCancelable(false);
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        if (!dialog.isDismiss()) {
                            dialog.setCancelable(true);
                            dialog.dismiss();
                        }
                        PopupDialogWidget popupDialog = new PopupDialogWidget(ComplaintFromUserDetailActivity.this);
                        popupDialog.setMessage(R.string.upload_image_erroe_tips);
                        popupDialog.showPopupWindow();
                        isPublishing = false;
                        // Resetting the position and the collected URLs makes the next submit
                        // start again from the first entry.
                        uploadPos = 0;
                        imageUrlList.clear();
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        WJUploadInfo info = (WJUploadInfo) response.getData();
                        // A reply without upload info or with a failed status is handled as a
                        // failed upload.
                        if (response.getStatus() != 1 || info == null) {
                            onFailure(response);
                            return;
                        }
                        imageUrlList.add(info.getUrl());
                        uploadPos++;
                        uploadImage();
                    }
                });
                uploadImageRequest.executePost(true);
                return;
            }
            // URLs are joined with semicolons, e.g. a and b give "a;b"; when none were uploaded,
            // photos is not assigned here.
            if (!imageUrlList.isEmpty()) {
                StringBuilder url = new StringBuilder();
                url.append(imageUrlList.get(0));
                for (int i = 1; i < imageUrlList.size(); i++) {
                    url.append(";");
                    url.append(imageUrlList.get(i));
                }
                complaintRequest.photos = url.toString();
            }
            complaintRequest.complaintUserId = userId;
            complaintRequest.complaintReason = selectReason;
            // The complaint reply comes back to this activity's onSuccess as REQUEST_COMPLAINT.
            complaintRequest.setOnResponseListener(this);
            complaintRequest.executePost();
        } else {
            UIHelper.ToastErrorMessage(this, R.string.please_provide_picture_proof);
            isPublishing = false;
        }
    }

    /**
     * Holds the views looked up once in init.
     */
    private class ViewHolder {
        ImmersiveActionBar immersiveActionBar;
        SwipeRefreshLayout srl;
        LinearLayout llComplaintReason;//投诉原因
        GridViewNotScroll gvPictureProof;//证据图片GridView
        TextView tvCanUpload;//还能上传几张图片
    }

}
