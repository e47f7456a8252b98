/*
 * Lets a user write one short survey question with a title and option texts, either as a new
 * question or as an edit of the one passed in the intent's "question" extra. Each text change and
 * each toggle of the options section calls saveQuestion. saveQuestion rebuilds the working
 * question from the views and sets canSave and the save button's alpha. Tapping save joins the
 * options into one string and posts a create or update request, and onSuccess hands the server's
 * question back to the caller as an activity result. In create mode, leaving by the back button or
 * the back key stores the unsent question as a per-user draft, which onCreate reloads the next
 * time.
 */
package com.alrelin.ui.sign;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sign.SurveyQuestionInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.sign.SurveyQuestionCreateRequest;
import com.alrelin.api.http.request.sign.SurveyQuestionUpdateRequest;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.act.ActOptionRender;
import com.alrelin.widget.listeners.SimpleTextWatcher;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 *  创建问卷短问
 */
public class CreateSurveyQuestionActivity extends WJBaseActivity implements View.OnClickListener, ActOptionRender.AddItemListener {

    /**
     * Caches the views found in initView; the two fixed option fields et_Item1 and et_Item2 sit
     * outside ll_Hxitems, which holds only the extra rows added by appendItem.
     */
    class ViewHolder {
        TextView        tv_TitleCount;
        RelativeLayout  rl_AddHxItem;
        RelativeLayout  rl_Expandhx;
        ImageView       iv_Arrowhx;
        LinearLayout    ll_Hxitems;
        LinearLayout    ll_Displayhx;
        EditText        et_QuestionTitle;
        EditText        et_Item1;
        EditText        et_Item2;
        TextView        tv_Item1Limit;
        TextView        tv_Item2Limit;
        Button          btn_Save;
    }

    private ViewHolder              vh;
    private int                     type;                   // 1 更新问卷短问 ,2 创建问卷短问
    /**
     * When false the options section is collapsed and saveQuestion ignores every option field, so
     * a titled question with no options can be saved.
     */
    private boolean                 isExpandHxItem = true;
    /**
     * Set only by saveQuestion: true when the title is non-empty and the collected option count is
     * not 1.
     */
    private boolean                 canSave = false;
    /**
     * Working copy rebuilt from the views on every saveQuestion call; it is what gets posted and
     * what is stored as a draft.
     */
    private SurveyQuestionInfo      question = new SurveyQuestionInfo();
    /**
     * In update mode the question from the intent, whose questionId the update request needs; in
     * create mode the stored draft, or null when there is none.
     */
    private SurveyQuestionInfo      oldQuestion;
    private SurveyQuestionCreateRequest     createRequest;
    private SurveyQuestionUpdateRequest     updateRequest;
    private ImmersiveActionBar              immersiveActionBar;
    /**
     * Request type tags read back in onSuccess to tell the two responses apart; they are unrelated
     * to the values 1 and 2 held in type.
     */
    private final int               CREATE = 2;
    private final int               UPDATE = 3;
    private TextWatcher             textWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_survey_question);
        oldQuestion = (SurveyQuestionInfo) getIntent().getSerializableExtra("question");
        // create: restore the locally saved draft
        if (oldQuestion == null) {
            type = 2;
            oldQuestion = LocalStore.shareInstance().getSurveyQuestionCopy(WJSession.sharedWJSession().getUserid());
        } else {                                            // update
            type = 1;
        }
        // type must be set before initActionBar, which adds the delete button only in update mode,
        // and initView must run before initEvents and displayHx, which both use vh.
        initActionBar();
        initView();
        initEvents();
        // Starts collapsed; setView reopens the section when the loaded question already has
        // options, and its setText calls fire the text watcher, so the counters and canSave match
        // the restored text.
        displayHx(false);
        setView();

    }

    private void initActionBar() {
        immersiveActionBar = (ImmersiveActionBar)findViewById(R.id.immersiveActionBar);
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitle(R.string.survey);
        if(type == 1) {
            immersiveActionBar.setRightBtn(R.string.delete, this);
        }
    }

    private void initEvents() {
        vh.rl_AddHxItem.setOnClickListener(this);
        vh.rl_Expandhx.setOnClickListener(this);
        vh.btn_Save.setOnClickListener(this);
    }

    private void initView() {
        vh = new ViewHolder();
        vh.tv_TitleCount    = (TextView)findViewById(R.id.tv_title_count);
        vh.rl_AddHxItem     = (RelativeLayout)findViewById(R.id.rl_add_hxitem);
        vh.ll_Hxitems       = (LinearLayout)findViewById(R.id.ll_hxitems);
        vh.et_QuestionTitle = (EditText)findViewById(R.id.et_question_title);
        vh.ll_Displayhx     = (LinearLayout)findViewById(R.id.ll_displayhx);
        vh.rl_Expandhx      = (RelativeLayout)findViewById(R.id.rl_expandhx);
        vh.iv_Arrowhx       = (ImageView)findViewById(R.id.iv_hxarrow);
        // Clears the layout's own children so ll_Hxitems holds only rows added by appendItem.
        vh.ll_Hxitems.removeAllViews();

        vh.btn_Save         = (Button)findViewById(R.id.btn_save);
        vh.et_Item1         = (EditText)findViewById(R.id.et_item1);
        vh.et_Item2         = (EditText)findViewById(R.id.et_item2);
        vh.tv_Item1Limit    = (TextView) findViewById(R.id.tv_item1_limit);
        vh.tv_Item2Limit    = (TextView) findViewById(R.id.tv_item2_limit);
        // Save starts dimmed; saveQuestion brightens it once the question becomes savable.
        UtilTool.setViewAlpha(vh.btn_Save, 0.4f);

        textWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counters show characters left after trimming: a title typed as "Hello " shows 30
                // - 5 = 25, and each of the two fixed options counts down from 50 the same way.
                vh.tv_TitleCount.setText("" + (30- vh.et_QuestionTitle.getText().toString().trim().length()));
                vh.tv_Item1Limit.setText("" + (50 - vh.et_Item1.getText().toString().trim().length()));
                vh.tv_Item2Limit.setText("" + (50 - vh.et_Item2.getText().toString().trim().length()));

                // Revalidates on every change in any of the three fields, keeping canSave and the
                // button alpha current.
                saveQuestion();
            }
        };

        vh.et_QuestionTitle.addTextChangedListener(textWatcher);
        vh.et_Item1.addTextChangedListener(textWatcher);
        vh.et_Item2.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.left_btn) {
            // Only create mode keeps a draft; edits to an existing question are dropped when
            // leaving.
            if (type == 2) {
                saveQuestion();
                LocalStore.shareInstance().setSurveyQuestionCopy(WJSession.sharedWJSession().getUserid(), question);
            }
            finish();
        } else if (i == R.id.right_btn) {
            if (type == 1) {
                // Deletion sends no request here; the question is handed back with
                // DELETE_QUESTION_RESULT and the caller acts on it.
                Intent intent = new Intent();
                intent.putExtra("question", oldQuestion);
                setResult(CreateSurveyActivity.DELETE_QUESTION_RESULT, intent);
                UIHelper.ToastGoodMessage(this, R.string.msg_delete_success);
                finish();
            }
        } else if (i == R.id.rl_add_hxitem) {
            appendItem("");
        } else if (i == R.id.rl_expandhx) {
            displayHx(vh.ll_Displayhx.getVisibility() == View.GONE);
        } else if (i == R.id.btn_save) {
            saveQuestion();// 按下保存按钮使，再验证一遍

            // Duplicate option titles block the request even when canSave is true; for example
            // options A, B, A are rejected with a toast.
            String[] titles = new String[question.options.size()];
            for (int j = 0, length = question.options.size(); j < length; j++) {
                titles[j] = question.options.get(j).optionTitle;
            }
            if (StringUtils.hasSame(titles)) {
                UIHelper.ToastErrorMessage(this, R.string.please_do_not_input_same_item);
                return;
            }

            // When canSave is false the tap ends here and no request is sent.
            if (canSave) {
                if (type == 1) {
                    updateReq();
                } else if (type == 2) {
                    createReq();
                }
            }
        }
    }

    /**
     * 创建调查短问
     */
    private void createReq() {
        // The request is built and registered with addRequest once, then reused with fresh fields
        // on later taps.
        if (createRequest == null) {
            createRequest = new SurveyQuestionCreateRequest();
            addRequest(createRequest);
        }
        if(question != null) {
            createRequest.title = question.questionTitle;
            // Option titles are joined with "-superclub-" between them and none after the last, so
            // A, B, C become "A-superclub-B-superclub-C"; no options give an empty string.
            String options = "";
            for(int i=0; i<question.options.size(); i++) {
                if(i != question.options.size() - 1) {
                    options += question.options.get(i).optionTitle + "-superclub-";
                } else {
                    options += question.options.get(i).optionTitle;
                }
            }
            createRequest.options = options;
            createRequest.setOnResponseListener(this);
            // Tags the call so onSuccess handles its reply as a creation.
            createRequest.setRequestType(CREATE);
            createRequest.executePost(true);
        }

    }

    /**
     * 更新调查短问
     */
    private void updateReq() {
        if (updateRequest == null) {
            updateRequest = new SurveyQuestionUpdateRequest();
            addRequest(updateRequest);
        }
        if(question != null) {
            updateRequest.title = question.questionTitle;
            String options = "";
            for(int i=0; i<question.options.size(); i++) {
                if(i != question.options.size() - 1) {
                    options += question.options.get(i).optionTitle + "-superclub-";
                } else {
                    options += question.options.get(i).optionTitle;
                }
            }
            // The id comes from oldQuestion, the question passed in for editing, because
            // saveQuestion only ever sets the title and options on the working copy.
            updateRequest.questionId = oldQuestion.questionId;
            updateRequest.options = options;
            updateRequest.setOnResponseListener(this);
            updateRequest.setRequestType(UPDATE);
            updateRequest.executePost(true);
        }

    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        UIHelper.ToastErrorMessage(this, response.getError_msg());
    }

    @Override
    public void onStart(BaseResponse response) {
        super.onStart(response);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        // Status 1 marks success; any other status only shows the server's error message and keeps
        // the screen open.
        if(response.getStatus() == 1) {
            // The request type is CREATE or UPDATE.
            int requestType = response.getRequestType();
            if(requestType == CREATE) {
                question = (SurveyQuestionInfo) response.getData();
                Intent intent = new Intent();
                intent.putExtra("question", question);
                setResult(CreateSurveyActivity.CREATE_QUESTION_RESULT, intent);
                UIHelper.ToastGoodMessage(this, R.string.msg_save_success);
                // The stored draft is removed only after the server accepts the creation, so a
                // failed post keeps it.
                LocalStore.shareInstance().removeSurveyQuestionCopy(WJSession.sharedWJSession().getUserid());
                finish();
            } else if(requestType == UPDATE) {
                // Update mode never touches the draft store.
                oldQuestion = (SurveyQuestionInfo) response.getData();
                Intent intent = new Intent();
                intent.putExtra("question", oldQuestion);
                setResult(CreateSurveyActivity.EDIT_QUESTION_RESULT, intent);
                UIHelper.ToastGoodMessage(this, R.string.msg_save_success);
                finish();
            }
        } else {
            UIHelper.ToastErrorMessage(this, response.getError_msg());
        }
    }

    /**
     * Both branches end with saveQuestion because the flag decides whether options count toward
     * canSave.
     */
    private void displayHx(boolean show) {
        if (show) {
            vh.ll_Displayhx.setVisibility(View.VISIBLE);
            vh.iv_Arrowhx.setImageResource(R.drawable.ba_item_v_arrow);
            isExpandHxItem = true;
            saveQuestion();
        }
        else {
            vh.ll_Displayhx.setVisibility(View.GONE);
            vh.iv_Arrowhx.setImageResource(R.drawable.item_arrow);
            isExpandHxItem = false;
            saveQuestion();
        }
    }

    private void appendItem(String title) {
        // Caps the extra rows at 18, so together with the two fixed fields a question holds at
        // most 20 options.
        if (vh.ll_Hxitems.getChildCount() >= 18) {
            UIHelper.ToastErrorMessage(this, R.string.survey_quetsions_limit_tips);
            return;
        }

        ActOptionRender optionRender = new ActOptionRender(this);
        optionRender.setText(title);
        optionRender.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.publish_act_item_height)));
        // The render calls removeItem on this activity when its row is dismissed.
        optionRender.setAddItemListener(this);
        optionRender.getFocus();
        vh.ll_Hxitems.addView(optionRender);
    }

    private void setView() {
        // Null when editing nothing and no draft exists, leaving the form empty.
        if (oldQuestion == null) return;
        vh.et_QuestionTitle.setText(oldQuestion.questionTitle);
        if (oldQuestion.options != null  && oldQuestion.options.size() > 0) {
            displayHx(true);
            // The first two options fill the fixed fields and any further ones become appended
            // rows; for example four options fill et_Item1, et_Item2 and two rows.
            for (int i = 0, size = oldQuestion.options.size(); i < size; i++) {
                SurveyQuestionInfo.Option option = oldQuestion.options.get(i);
                if (i == 0) vh.et_Item1.setText(option.optionTitle);
                else if (i == 1) vh.et_Item2.setText(option.optionTitle);
                else appendItem(option.optionTitle);
            }
        }
    }

    private void saveQuestion() {
        // Starts from an empty title and option list so the result reflects only the current
        // views.
        if (question.options.size() > 0) question.options.clear();
        question.questionTitle = "";
        String qTitle = vh.et_QuestionTitle.getText().toString().trim();
        if (StringUtils.notEmpty(qTitle)) question.questionTitle = qTitle;                                                                           // 获取问题标题
        else UtilTool.setViewAlpha(vh.btn_Save, 0.4f);

        if (isExpandHxItem) {                                                                                                                   // 获取问题选项
            String item1 = vh.et_Item1.getText().toString().trim();
            // Blank fields are skipped, so the option count includes only filled fields.
            if (StringUtils.notEmpty(item1)) question.addOption(item1, -1);

            String item2 = vh.et_Item2.getText().toString().trim();
            if (StringUtils.notEmpty(item2)) question.addOption(item2, -1);

            int count = vh.ll_Hxitems.getChildCount();
            for (int i = 0; i < count; i++) {
                ActOptionRender optionRender = (ActOptionRender) vh.ll_Hxitems.getChildAt(i);
                EditText        editText     = (EditText)optionRender.findViewById(R.id.itemLabel);
                String          item         = editText.getText().toString().trim();
                if (StringUtils.notEmpty(item)) question.addOption(item, -1);
                else {
                    UtilTool.setViewAlpha(vh.btn_Save, 0.4f);
                }
            }
        }

        // Final rule, which also overrides any dimming above: a non-empty title with zero options
        // or with two or more is savable; for example title "Q" with only item1 "A" gives one
        // option and stays blocked.
        if (StringUtils.notEmpty(question.questionTitle) && question.options.size() != 1) {
            UtilTool.setViewAlpha(vh.btn_Save, 1.0f);
            canSave = true;
        } else {
            canSave = false;
            UtilTool.setViewAlpha(vh.btn_Save, 0.4f);
        }


    }

    @Override
    public void removeItem(ActOptionRender optionRender) {
        // canSave is not recomputed here; it updates on the next text change or save tap.
        vh.ll_Hxitems.removeView(optionRender);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back-button path so the draft is stored whichever way the user leaves create
        // mode.
        if (keyCode == KeyEvent.KEYCODE_BACK && type == 2) {
            saveQuestion();
            LocalStore.shareInstance().setSurveyQuestionCopy(WJSession.sharedWJSession().getUserid(), question);
        }
        return super.onKeyDown(keyCode, event);
    }
}
