/*
 * Lets the user type a custom tag for the kind given by the "tag_type" extra. Kinds 1 and 4 get a
 * save button that posts a CreateTagRequest; on success the created Tag is returned to the caller
 * under "tags". Other kinds have no save button and return the typed text as "tag" when the screen
 * is left through goBack. The keyboard opens with the screen and is hidden before each exit
 * through goBack or a successful save.
 */
package com.alrelin.ui.space;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.alrelin.R;
import com.alrelin.api.data.common.Tag;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.userinfo.CreateTagRequest;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

import java.util.ArrayList;

public class AddTagActivity extends WJBaseActivity implements View.OnClickListener {
    /**
     * Request-type tag that onSuccess checks to recognise the create-tag reply.
     */
    private static final int sREQUEST_TAG       = 1;

    private CreateTagRequest mCreateTagRequest;
    private EditText         mAddTagText;
    /**
     * Tag kind from the intent; 0 when absent, which gets no title, hint or save button here and
     * behaves like kinds 2 and 3 on leaving.
     */
    private int              mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mType = getIntent().getIntExtra("tag_type", 0);
        }
        setContentView(R.layout.activity_add_tag);
        initTitleView();
        initViews();
    }

    private void initTitleView() {
        immersiveActionBar.setDisplayHomeAsUp(this);
    }

    private void initViews() {
        mAddTagText = (EditText) findViewById(R.id.tv_tag);
        // Only kinds 1 and 4 add the save button, so only they can reach the create-tag branch in
        // onClick.
        if (mType == 2) {
            immersiveActionBar.setTitleBar(getString(R.string.title_sport));
            mAddTagText.setHint(R.string.msg_hint_add_my_own_sport_tag);
        } else if (mType == 3) {
            immersiveActionBar.setTitleBar(getString(R.string.title_footprint));
            mAddTagText.setHint(R.string.msg_hint_add_my_own_foot_print_tag);
        }else if (mType == 1) {
            immersiveActionBar.setTitleBar(getString(R.string.title_career));
            mAddTagText.setHint(R.string.action_add_my_own_career_tag);
            immersiveActionBar.setHighLightRightBtn(R.string.save, this);
        }
        else if (mType == 4) {
            immersiveActionBar.setTitleBar(R.string.club_major);
            mAddTagText.setHint(R.string.action_add_my_own_club_major);
            immersiveActionBar.setHighLightRightBtn(R.string.save, this);
        }
        //自动弹出键盘
        UIHelper.showInputMethod(mAddTagText);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_btn) {
            goBack();
        } else if (v.getId() == R.id.right_btn) {
            String str = mAddTagText.getText().toString().trim();
            // Input that is empty or only whitespace is ignored without any message.
            if (StringUtils.notEmpty(str)) {
                mCreateTagRequest = new CreateTagRequest();
                // The reply comes back to this activity's onSuccess.
                mCreateTagRequest.setOnResponseListener(this);
                mCreateTagRequest.setRequestType(sREQUEST_TAG);
                mCreateTagRequest.setType(mType);
                mCreateTagRequest.setName(str);
                mCreateTagRequest.executePost(true);
            }
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        // Status 1 is success; any other status shows the server's error text and keeps the screen
        // open.
        if (response.getStatus() == 1) {
            if (response.getRequestType() == sREQUEST_TAG) {
                UIHelper.hideInputMethod(mAddTagText);
                Tag tag = (Tag) response.getData();
                // The single created tag is handed back as a one-element parcelable list.
                ArrayList<Tag> tags = new ArrayList<>(1);
                tags.add(tag);
                Intent data = new Intent();
                data.putParcelableArrayListExtra("tags", tags);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        } else {
            UIHelper.ToastErrorMessage(this, response.getError_msg());
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            goBack();
            return true;
        }
        // Back goes through goBack, so the keyboard is hidden and the text is returned; other
        // keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        UIHelper.hideInputMethod(mAddTagText);
        // Kinds 1 and 4 save through the server, so leaving returns nothing for them. Other kinds
        // return the trimmed text only when it is non-empty; otherwise setResult is never called
        // and the caller gets the default cancelled result.
        if (mType != 1 && mType != 4) {
            String str = mAddTagText.getText().toString().trim();
            if (StringUtils.notEmpty(str)) {
                Intent intent = new Intent();
                intent.putExtra("tag", str);
                setResult(Activity.RESULT_OK, intent);
            }
        }
        finish();
    }

}
