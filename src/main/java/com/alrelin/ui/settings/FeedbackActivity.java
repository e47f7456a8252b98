/*
 * Lets the user type feedback and a contact and sends both, together with a short device summary,
 * to the server. onCreate captures DeviceInfo.getBaseInfo once and logs it. The Send button in the
 * action bar checks that both fields are filled, and feedbackRequest then fills and posts a single
 * request object that is created on first use. In onSuccess, status 1 shows success, starts a
 * sport-tracker log upload and closes the screen; any other status shows the server error and
 * leaves the text so the user can retry.
 */
package com.alrelin.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alrelin.R;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.settings.FeedbackRequest;
import com.alrelin.service.sport.SportTracker;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;

public class FeedbackActivity extends WJBaseActivity implements OnResponseListener {

    private EditText mFeedbackArticle;
    private EditText mFeedbackContact;
    private FeedbackRequest feedbackRequest;
    private String deviceInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initView();
        // deviceInfo is assigned inside the log call, so it is already set before the Send button
        // can be tapped.
        KLog.i("feedback", deviceInfo = DeviceInfo.getBaseInfo(this));
    }

    private void initView() {
        immersiveActionBar.setDisplayHomeAsUp();
        immersiveActionBar.setTitleBar(R.string.feedback);
        immersiveActionBar.setHighLightRightBtn(R.string.send, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkInputIsRight()) {
                    feedbackRequest();
                } else {
                    UIHelper.ToastErrorMessage(FeedbackActivity.this, R.string.input_illegal);
                }
            }
        });
        mFeedbackArticle = (EditText) findViewById(R.id.feedback_article);
        mFeedbackContact = (EditText) findViewById(R.id.feedback_contact);

    }

    private boolean checkInputIsRight() {
        String article = mFeedbackArticle.getText().toString();

        // Both fields must pass StringUtils.notEmpty; an empty field shows the input-illegal toast
        // and sends nothing.
        return StringUtils.notEmpty(mFeedbackContact.getText().toString()) && StringUtils.notEmpty(article);
    }

    private void feedbackRequest() {
        // The request is built and registered with addRequest only on the first send; later taps
        // reuse it and overwrite its fields, so the current text is what gets posted.
        if (feedbackRequest == null) {
            feedbackRequest = new FeedbackRequest();
            feedbackRequest.setOnResponseListener(this);
            addRequest(feedbackRequest);
        }
        feedbackRequest.setFeedbackArticle(mFeedbackArticle.getText().toString());
        feedbackRequest.setFeedbackContact(mFeedbackContact.getText().toString());
        feedbackRequest.deviceInfo = deviceInfo;
        feedbackRequest.executePost(true);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        if (response.getStatus() == 1) {
            UIHelper.ToastGoodMessage(FeedbackActivity.this, R.string.feedback_success);
            // The log upload runs only after the server accepted the feedback.
            SportTracker.getTracker().uploadLog();
            finish();
        } else {
            UIHelper.ToastErrorRequestMessage(FeedbackActivity.this, response);
        }
    }
}
