/*
 * Shows one survey and lets the user answer and submit it. onCreate reads the survey id and sends
 * a detail request, and the screen content is built only when that response reaches onSuccess.
 * initView then adds one SurveyQuestionView per question and picks the tips, the submit button and
 * the title from the answered and in-progress flags. Submitting collects every question's answer,
 * asks for confirmation and posts the joined answers. On success it fetches the details again, so
 * the screen redraws in its submitted state.
 */
package com.alrelin.ui.sign;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sign.SurveyDetailInfo;
import com.alrelin.api.data.sign.SurveyQuestionInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.sign.SurveyDetailRequest;
import com.alrelin.api.http.request.sign.UserResponseSurveyRequest;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * 回答问卷
 */
public class ResponseSurveyActivity extends WJBaseActivity implements View.OnClickListener {

    /**
     * Filled by initView after the detail response; vh stays null until then.
     */
    class ViewHolder {
        TextView        tv_SurveyTitle;
        TextView        tv_ComeFrom;
        LinearLayout    ll_Questions;               // 问题栏
        Button          btn_Submit;                 // 提交栏
        TextView        tv_Tips;                    // 提示栏
    }

    private ViewHolder              vh;
    private ImmersiveActionBar      immersiveActionBar;
    private SurveyDetailInfo        surveyDetailInfo;
    private long                    surveyId;
    /**
     * Computed in initView: editable only while the survey is in progress and not yet answered.
     */
    private boolean                 canEdit;            // 是否可以编辑
    private SurveyDetailRequest     detailRequest = new SurveyDetailRequest();
    private UserResponseSurveyRequest commitRequest = new UserResponseSurveyRequest();
    /**
     * Request type tags that onSuccess uses to tell the detail reply from the commit reply.
     */
    private final int               DETAIL_REQUEST = 1;
    private final int               COMMIT_REQUEST = 2;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_response_survey);
        surveyId = getIntent().getLongExtra("surveyId", 0);
        // 0 is the extra's default, so a missing id closes the screen before any request is sent.
        if(surveyId == 0) {
            KLog.e("问卷ID不能为0");
            finish();
            return;
        }
        addRequest(detailRequest);
        sendDetailRequest(surveyId);
        // initView, run from onSuccess, sets titles on the action bar found here.
        initActionBar();
    }

    private void initView() {
        if(vh == null) vh = new ViewHolder();
        vh.tv_SurveyTitle   = (TextView)findViewById(R.id.tv_survey_title);
        vh.tv_ComeFrom      = (TextView)findViewById(R.id.tv_come_from);

        vh.tv_SurveyTitle.setText(surveyDetailInfo.title);
        // type 0 labels the source with clubName; any other value uses actName.
        if(surveyDetailInfo.type == 0) {
            vh.tv_ComeFrom.setText(getResources().getString(R.string.come_from) + " " + surveyDetailInfo.clubName);
        } else vh.tv_ComeFrom.setText(getResources().getString(R.string.come_from) + " " + surveyDetailInfo.actName);

        vh.ll_Questions = (LinearLayout)findViewById(R.id.ll_questions);
        // Clearing first lets the refresh after a commit rebuild the list without duplicating
        // question views.
        vh.ll_Questions.removeAllViews();
        for(int i=0,size = surveyDetailInfo.questions.size(); i<size; i++) {
            SurveyQuestionInfo question = (SurveyQuestionInfo) surveyDetailInfo.questions.get(i);
            canEdit = surveyDetailInfo.isProgressing ? !surveyDetailInfo.isAnswer : false ;     // 处于回答阶段，并且没有回答才是可以编辑的
            SurveyQuestionView view     = new SurveyQuestionView(this, canEdit, question);
            vh.ll_Questions.addView(view);
        }
        vh.btn_Submit = (Button) findViewById(R.id.btn_submit);
        vh.tv_Tips   = (TextView) findViewById(R.id.tv_tips);
        vh.btn_Submit.setOnClickListener(this);
        
        // 设置顶部标题栏目
        if(surveyDetailInfo.isAnswer){                      // 已回答
            // Both branches of an answered survey show the same tip, hide submit and mark the
            // title as submitted.
            if(surveyDetailInfo.isProgressing) {
                vh.tv_Tips.setVisibility(View.VISIBLE);
                vh.tv_Tips.setText(StringHandler.getString(R.string.survey_has_submit_tips));
                vh.btn_Submit.setVisibility(View.GONE);
                immersiveActionBar.setTitle(StringHandler.getString(R.string.survey) + StringHandler.getString(R.string.string_in_kuohao,  StringHandler.getString(R.string.has_submit)));
            } else {
                vh.btn_Submit.setVisibility(View.GONE);
                vh.tv_Tips.setVisibility(View.VISIBLE);
                vh.tv_Tips.setText(StringHandler.getString(R.string.survey_has_submit_tips));
                immersiveActionBar.setTitle(StringHandler.getString(R.string.survey) + StringHandler.getString(R.string.string_in_kuohao,  StringHandler.getString(R.string.has_submit)));
            }
        } else {
            // Unanswered and in progress is the only state that shows the submit button.
            if(surveyDetailInfo.isProgressing)  {
                vh.btn_Submit.setVisibility(View.VISIBLE);
            } else {
                immersiveActionBar.setTitle(getResources().getString(R.string.survey) + String.format(getResources().getString(R.string.string_in_kuohao), getResources().getString(R.string.has_end)));
                vh.btn_Submit.setVisibility(View.GONE);
                vh.tv_Tips.setText(StringHandler.getString(R.string.survey_has_finish_tips));
                vh.tv_Tips.setVisibility(View.VISIBLE);
            }
        }

    }

    private void initActionBar() {
        immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitle(R.string.survey);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.btn_submit:
                // getResponse shows its own error toast and returns null when any question is
                // unanswered, so the dialog opens only for a complete set.
                if(getResponse() != null) {
                    PopupDialogWidget dialog = new PopupDialogWidget(this);
                    dialog.setTitle(R.string.submit_survey);
                    dialog.setMessage(R.string.submit_survey_tips_msg);
                    dialog.setEventText(R.string.done);
                    dialog.setDoubleEventText(R.string.cancel);
                    dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                        @Override
                        public void onEventClick(PopupObject popupObject) {
                            // Runs only on confirm; the answers are read from the views again at
                            // that moment.
                            addRequest(commitRequest);
                            commitRequest.survey_id = surveyDetailInfo.surveyId;
                            commitRequest.choices = getResponse();
                            commitRequest.setRequestType(COMMIT_REQUEST);
                            commitRequest.setOnResponseListener(ResponseSurveyActivity.this);
                            commitRequest.executePost(true);

                        }
                    });
                    dialog.showPopupWindow();
                }
                break;
        }
    }

    /**
     * 发送问卷详情请求
     *
     * @param surveyId 问卷ID
     */
    private void sendDetailRequest(long surveyId) {
        // Used both for the first load and for the reload after a successful commit.
        detailRequest.surveyId = surveyId;
        detailRequest.setRequestType(DETAIL_REQUEST);
        detailRequest.setOnResponseListener(this);
        addRequest(detailRequest);
        detailRequest.execute(true);
    }

    @Override
    public void onStart(BaseResponse response) {
        super.onStart(response);
    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        if(response.getStatus() == 1) {
            int type = response.getRequestType();
            if(type == DETAIL_REQUEST) { // 处理问卷详情请求
                surveyDetailInfo = (SurveyDetailInfo) response.getData();
                initView();
            } else if(type == COMMIT_REQUEST) {
                UIHelper.ToastGoodMessage(this, R.string.submit_success);
                // Reloads the details so the server's answered flag redraws the questions as
                // read-only and hides submit.
                sendDetailRequest(surveyId);
            }
        } else {
            // A non-success status shows the server message for either request.
            UIHelper.ToastErrorMessage(this, response.getError_msg());
        }

    }

    /**
     * Joins every question view's answer with "-superclub-" between them; for example answers "1"
     * and "3" give "1-superclub-3".
     */
    private String getResponse() {
        int count = vh.ll_Questions.getChildCount();
        String result = "";

        boolean needCommit = true;

        for (int i = 0; i < count; i++) {
            SurveyQuestionView questionView = (SurveyQuestionView)vh.ll_Questions.getChildAt(i);
            // One empty answer marks the whole set as incomplete, though joining continues.
            if(StringUtils.isEmpty(questionView.getResponse())) needCommit = false;
            if (StringUtils.isEmpty(result)) {
                result = questionView.getResponse();
            } else {
                result += "-superclub-" + questionView.getResponse();
            }
        }

        // With no question views the loop never runs and an empty, non-null string is returned.
        if(needCommit) {
            return result;
        } else {
            UIHelper.ToastErrorMessage(this, R.string.have_question_not_answer);
            return null;
        }
    }
}
