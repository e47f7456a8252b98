/*
 * Collects a real name and three certificate photos (front, back, and one with the person),
 * uploads the photos one after another, then posts the identity application with the returned
 * URLs. onClick records in curPhoto which slot is being filled before a picker opens, and
 * onActivityResult writes the picked path into the matching index of certificateImg. On OK,
 * checkIdentify gates exeuteUploadAndCreate, which chains the uploads through curUploadImg and
 * finally fires mIdentifySubmitRequest, whose reply arrives in onSuccess here. certificateImg,
 * uploadedCertificateImgUrl and curPhoto are carried across recreation through Bundler's save and
 * restore.
 */
package com.alrelin.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.alrelin.R;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.pay.IdentifySubmitRequest;
import com.alrelin.api.http.request.upload.UploadImageRequest;
import com.alrelin.image.seletor.ImageSelectorUtils;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.popup.dialog.PopupImgWidget;

import in.workarounds.bundler.Bundler;

import org.json.JSONException;
import org.json.JSONObject;

public class IdentifyApplyActivity extends WJBaseActivity implements View.OnClickListener {
    /**
     * Tags for the slot a picked image belongs to. Only their being distinct matters, since
     * onActivityResult maps them to indices 0, 1 and 2.
     */
    private static final int CERTIFICATION_FRONT = 8;
    private static final int CERTIFICATION_BACK = 9;
    private static final int CERTIFICATION_PERSON = 16;

    public EditText inputName;
    public RelativeLayout certificateFrontLayout;
    public RelativeLayout certificateBackLayout;
    public RelativeLayout certificatePersonLayout;
    public NetImageView imgCertificationFront;
    public NetImageView imgCertificationBack;
    public NetImageView imgCertificationPerson;
    public Button ok;

    private PopupImgWidget mPopupImgWidget;
    private IdentifySubmitRequest mIdentifySubmitRequest;
    private WJProgressDialog photoDialog;

    /**
     * Index 0 is the front, 1 the back and 2 the photo with the person. This array holds local
     * paths, and the array below holds server URLs at the same indices. Both are package-visible
     * so the state bundler can read and write them.
     */
    String[] certificateImg = new String[3];
    String[] uploadedCertificateImgUrl = new String[3];
    /**
     * Records which slot the open picker is for. It is saved in state so the result still lands in
     * the right slot after the activity is recreated.
     */
    int curPhoto;
    /**
     * Moves forward only on a successful upload and returns to 0 on any failure, so a retry always
     * starts from the first image.
     */
    private int curUploadImg = 0;// 正在上传第几张照片


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_apply);
        initTitle();
        initView();
        // The submit request reports to this activity, so its reply reaches onSuccess below.
        addRequest(mIdentifySubmitRequest = new IdentifySubmitRequest());
        mIdentifySubmitRequest.setOnResponseListener(this);

        // If either array is null after restore, it is rebuilt at length 3, because every later
        // step indexes 0 to 2 directly. Previews are then reloaded for each slot that already has
        // a path.
        if (savedInstanceState != null) {
            Bundler.restoreState(this, savedInstanceState);
            if (certificateImg == null) {
                certificateImg = new String[3];
            }
            if (uploadedCertificateImgUrl == null) {
                uploadedCertificateImgUrl = new String[3];
            }
            if (StringUtils.notEmpty(certificateImg[0])) {
                imgCertificationFront.loaderImage(certificateImg[0]);
            }
            if (StringUtils.notEmpty(certificateImg[1])) {
                imgCertificationBack.loaderImage(certificateImg[1]);
            }
            if (StringUtils.notEmpty(certificateImg[2])) {
                imgCertificationPerson.loaderImage(certificateImg[2]);
            }

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundler.saveState(this, outState);
    }

    private void initTitle() {
        immersiveActionBar.setDisplayHomeAsUp();
        immersiveActionBar.setTitleBar(R.string.identification);
    }

    private void initView() {
        inputName = (EditText) findViewById(R.id.input_name);
        certificateFrontLayout = (RelativeLayout) findViewById(R.id.certificate_front_layout);
        certificateBackLayout = (RelativeLayout) findViewById(R.id.certificate_back_layout);
        certificatePersonLayout = (RelativeLayout) findViewById(R.id.certificate_person_layout);
        certificateFrontLayout.setOnClickListener(this);
        certificateBackLayout.setOnClickListener(this);
        certificatePersonLayout.setOnClickListener(this);
        imgCertificationFront = (NetImageView) findViewById(R.id.certification_front_img);
        imgCertificationBack = (NetImageView) findViewById(R.id.certification_back_img);
        imgCertificationPerson = (NetImageView) findViewById(R.id.certification_person_img);
        ok = (Button) findViewById(R.id.ok);
        ok.setOnClickListener(this);
        mPopupImgWidget = new PopupImgWidget(this);
        photoDialog = new WJProgressDialog(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.certificate_front_layout:
                curPhoto = CERTIFICATION_FRONT;
                startPickImage();
                break;
            case R.id.certificate_back_layout:
                curPhoto = CERTIFICATION_BACK;
                startPickImage();
                break;
            case R.id.certificate_person_layout:
                curPhoto = CERTIFICATION_PERSON;
                // The with-person slot opens the popup widget instead of calling the picker
                // directly.
                mPopupImgWidget.showPopupWindow();
                break;
            case R.id.ok:
                // Uploads start only after the name and all three photos pass the checks.
                if(checkIdentify()){
                    exeuteUploadAndCreate();
                }
                break;
        }
    }
    private void startPickImage() {
        ImageSelectorUtils.getGalleryWithCameraPicture(this, 1);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only image-selector results are handled here, and an empty path leaves every slot as it
        // was.
        if (ImageSelectorUtils.isImagaSelectorResult(requestCode)) {
            String url = ImageSelectorUtils.parseSinglePictureActivityResult(requestCode, resultCode, data);
            if (StringUtils.isEmpty(url)) return;

            switch (curPhoto) {
                case CERTIFICATION_FRONT:
                    certificateImg[0] = url;
                    imgCertificationFront.loaderImage(url);
                    break;
                case CERTIFICATION_BACK:
                    certificateImg[1] = url;
                    imgCertificationBack.loaderImage(url);
                    break;
                case CERTIFICATION_PERSON:
                    certificateImg[2] = url;
                    imgCertificationPerson.loaderImage(url);
                    break;
            }
        }
    }
    /**
     * 上传
     */

    private void exeuteUploadAndCreate() {
        // Each call uploads the image at curUploadImg; on success it stores the URL, increments
        // the counter and calls itself. Trace: counters 0, 1 and 2 each upload once. When the
        // counter reaches 3, the nested call skips this block, and the check that follows it posts
        // the submission with the three URLs.
        if (curUploadImg < 3){
            UploadImageRequest mUploadImageRequest = new UploadImageRequest(3);
            addRequest(mUploadImageRequest);
            mUploadImageRequest.setFilename(certificateImg[curUploadImg]);
            mUploadImageRequest.setOnResponseListener(new OnResponseListener() {
                @Override
                public void onStart(BaseResponse response) {
                    photoDialog.show();
                    // The image number is shown 1-based, so the first upload reads as 1.
                    photoDialog.setMsgText(getString(R.string.msg_upload_num_image, curUploadImg+1));
                }

                @Override
                public void onFailure(BaseResponse response) {
                    if(photoDialog.isShowing()){
                        photoDialog.dismiss();
                    }
                    UIHelper.ToastErrorMessage(IdentifyApplyActivity.this, R.string.msg_fail_uploadimg);
                    // Resetting to 0 means the next OK tap uploads all three images again.
                    curUploadImg = 0;
                }

                @Override
                public void onSuccess(BaseResponse response) {
                    if(photoDialog.isShowing()){
                        photoDialog.dismiss();
                    }
                    if (response.getStatus() == 1) {
                        Log.d("图片地址", response.getResponseStr());
                        JSONObject json = null;
                        try {
                            json = new JSONObject(response.getResponseStr());
                            String url = json.optString("url");
                            // The URL is stored at the counter's index before the counter moves,
                            // which keeps it aligned with the local path it came from.
                            uploadedCertificateImgUrl[curUploadImg] = url;
                            curUploadImg++;
                            exeuteUploadAndCreate();

                            // True only in the call that has just stored the third URL, because
                            // the nested call above returned without doing any work.
                            if (curUploadImg == 3)
                            {
                                // The name is trimmed here, as checkIdentify also tests the
                                // trimmed text.
                                mIdentifySubmitRequest.real_name = inputName.getText().toString().trim();
                                mIdentifySubmitRequest.idcard_right = uploadedCertificateImgUrl[0];
                                mIdentifySubmitRequest.idcard_back = uploadedCertificateImgUrl[1];
                                mIdentifySubmitRequest.idcard_withperson = uploadedCertificateImgUrl[2];
                                mIdentifySubmitRequest.executePost(true);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        UIHelper.ToastErrorMessage(IdentifyApplyActivity.this, R.string.msg_fail_uploadimg);
                        // A status other than 1 counts as a failure and gets the same reset as
                        // onFailure.
                        curUploadImg = 0;
                    }
                }});
            mUploadImageRequest.executePost(true);
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        // Status 1 shows a toast and closes the screen. Otherwise the server's message is shown
        // and the counter is reset, so the next OK re-uploads every photo before submitting again.
        if (response.getStatus() == 1) {
            UIHelper.ToastLargeMessage(this, getString(R.string.identify_apply_success), 0);
            finish();

        } else {
            UIHelper.ToastErrorMessage(this, response.getError_msg());
            curUploadImg = 0;
        }
    }


    private boolean checkIdentify() {
        // Checks run in the order name, front, back, with-person, and only the first missing
        // item's toast is shown.
        if (StringUtils.isEmpty(inputName.getText().toString().trim())) {
            UIHelper.ToastErrorMessage(this, R.string.please_input_your_name);
            return false;
        }
        if (StringUtils.isEmpty(certificateImg[0])) {
            UIHelper.ToastErrorMessage(this, R.string.please_take_front_img);
            return false;
        }
        if (StringUtils.isEmpty(certificateImg[1])) {
            UIHelper.ToastErrorMessage(this, R.string.please_take_back_img);
            return false;
        }
        if (StringUtils.isEmpty(certificateImg[2])) {
            UIHelper.ToastErrorMessage(this, R.string.please_take_person_img);
            return false;
        }
        return true;
    }

}
