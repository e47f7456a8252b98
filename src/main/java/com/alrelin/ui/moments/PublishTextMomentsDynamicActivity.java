/*
 * Screen for posting a text-only moment. onCreate vibrates briefly, sets up the title bar with a
 * dimmed, unclickable publish button, and attaches a text watcher to the content field. The
 * watcher enables publishing only while the trimmed text is non-empty, updates the
 * remaining-character counter out of 1000, and shows a dialog at the limit. Publishing sends the
 * trimmed text through PublishTextMomentsDynamicRequest, with this activity as the listener;
 * onSuccess closes the screen with a result when the status is 1. Cancel and back both go through
 * cancelActivity, which asks for confirmation when text has been typed.
 */
package com.alrelin.ui.moments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.moments.PublishTextMomentsDynamicRequest;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.listeners.SimpleTextWatcher;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * 动态发表文字
 */

public class PublishTextMomentsDynamicActivity extends WJBaseActivity implements View.OnClickListener{

    /**
     * A single request object is reused across publish taps; its text is overwritten before each
     * post.
     */
    private PublishTextMomentsDynamicRequest req = new PublishTextMomentsDynamicRequest();
    private ImmersiveActionBar immersiveActionBar;
    /**
     * Untrimmed length of the content, used for the remaining-character counter.
     */
    private int textNum = 0;
    private String text;
    private ViewHolder vh;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_text_moments_dynamic);

        // 振动50毫秒

        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(50);

        initNavigationBar();
        initViewAndEvent();
    }

    /**
     * 初始化Titlebar
     */
    private void initNavigationBar(){
        immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        immersiveActionBar.setTitle(R.string.publish_text);
        immersiveActionBar.setLeftBtn(R.string.cancel, this);
        immersiveActionBar.setHighLightRightBtn(R.string.publish, this);
        // Publish starts dimmed and without a click listener; the text watcher enables it once the
        // field holds non-whitespace text.
        immersiveActionBar.setRightBtnAlpha(0.3f);
        immersiveActionBar.getRightBtn().setBackgroundColor(Color.TRANSPARENT);
        immersiveActionBar.getRightBtn().setOnClickListener(null);
    }

    private void initViewAndEvent(){
        vh = new ViewHolder();
        vh.tv_WordNumbleTips = (TextView) findViewById(R.id.tv_word_numble_tips);
        vh.et_Content = (EditText) findViewById(R.id.et_content);
        //添加数字提醒
        vh.tv_WordNumbleTips.setText(String.valueOf(1000));

        //限制输入内容的最大长度
        InputFilter[] filters = new InputFilter[1];
        // Caps input at 1000 characters, matching the counter and the dialog threshold in the
        // watcher.
        filters[0] = new InputFilter.LengthFilter(1000);
        vh.et_Content.setFilters(filters);

        vh.et_Content.addTextChangedListener(new SimpleTextWatcher(){

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The trimmed text decides whether publishing is allowed, while the counter uses
                // the raw length; for example, "   " gives textNum 3 and a counter of 997 but
                // keeps the button disabled.
                String str = s.toString().trim();
                textNum = s.toString().length();
                if(str.length() <= 0){
                    immersiveActionBar.setRightBtnAlpha(0.3f);
                    immersiveActionBar.getRightBtn().setBackgroundColor(Color.TRANSPARENT);
                    immersiveActionBar.getRightBtn().setOnClickListener(null);
                }else{
                    immersiveActionBar.setRightBtnAlpha(1.0f);
                    immersiveActionBar.getRightBtn().setBackgroundColor(Color.TRANSPARENT);
                    // Attaching the activity as listener is what lets right_btn reach onClick;
                    // setting the listener to null is what disables the button.
                    immersiveActionBar.getRightBtn().setOnClickListener(PublishTextMomentsDynamicActivity.this);
                }
                vh.tv_WordNumbleTips.setText(String.valueOf(1000 - textNum));
                // Because the LengthFilter stops input at 1000, this fires whenever a change
                // leaves the text at exactly 1000 characters, including further edits made at the
                // limit.
                if (textNum >= 1000){
                    showMaxLengthDialog(1000);
                }
            }
        });

    }
    /**
     * Shows a one-button notice, with the limit formatted into msg_moment_max_word, over the
     * activity's content view.
     */
    private void showMaxLengthDialog(int length){
        PopupDialogWidget mPopupDialogWidget = new PopupDialogWidget(PublishTextMomentsDynamicActivity.this);
        mPopupDialogWidget.setMessage(getString(R.string.msg_moment_max_word, length));
        mPopupDialogWidget.setHiddenCancel(true);
        mPopupDialogWidget.setEventText(R.string.i_know_it);
        mPopupDialogWidget.showPopupWindow(android.R.id.content);
    }


    @Override
    public void onClick(View v) {
        // left_btn and right_btn are the title bar buttons registered in initNavigationBar.
        switch (v.getId()) {
            case R.id.left_btn:
                cancelActivity();
                break;

            case R.id.right_btn:
                sendPublishRequest();
                break;
        }
    }

    private void sendPublishRequest(){
        // The trimmed text is what gets sent, so leading and trailing whitespace is dropped before
        // posting.
        text = vh.et_Content.getText().toString().trim();
        req.text = text;
        req.setOnResponseListener(this);
        req.executePost(true);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // Status 1 counts as success and finishes with result code 60 for the caller; any other
        // status shows the server's error message and keeps the screen open.
        if(response.getStatus() == 1){
            UIHelper.ToastGoodMessage(this, R.string.publish_moments_dynamic_success);
            Intent intent = new Intent();
            setResult(60, intent);
            finish();
        }else{
            UIHelper.ToastErrorMessage(this, response.getError_msg());
        }
    }

    // 取消按钮事件
    private void cancelActivity() {
        // Hides the keyboard first so it does not stay over the confirmation popup or the previous
        // screen.
        if (getCurrentFocus() != null) {
            UIHelper.hideInputMethod(getCurrentFocus());
        }

        // Only non-blank content triggers the exit confirmation; an empty or whitespace-only draft
        // closes at once.
        if (StringUtils.notEmpty(vh.et_Content.getText().toString().trim())) {
            // popuwindow
            PopupDialogWidget pop = new PopupDialogWidget(
                    PublishTextMomentsDynamicActivity.this);
            pop.setMessage(R.string.cancel_publish_dynamic);
            pop.setEventText(R.string.exit);
            pop.setDoubleEventText(R.string.cancel);
            // Only the event button, labelled exit, is given a handler here, and it finishes the
            // activity.
            pop.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

                @Override
                public void onEventClick(PopupObject object) {
                    finish();
                }
            });
            pop.showPopupWindow(android.R.id.content);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        cancelActivity();
    }


    /**
     * Holds the two views looked up in initViewAndEvent.
     */
    private class ViewHolder{
        EditText et_Content;
        TextView tv_WordNumbleTips;
    }
}
