/*
 * Edits a group's name, limited to 10 characters, and saves it to the server. The caller passes
 * the group id and the current name as extras; if the id is zero or missing the screen closes at
 * once. A text watcher trims input to 10 characters and shows how many remain. The save button
 * posts a GroupNameEditRequest, and only a status-1 reply returns the new name to the caller under
 * EDIT_GROUPNAME with RESULT_OK.
 */
package com.alrelin.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.activity.GroupNameEditRequest;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.listeners.SimpleTextWatcher;

/**
 * 修改群名字
 *
 */

public class GroupNameInputActivity extends WJBaseActivity implements View.OnClickListener {
    /**
     * Result extra that holds the saved name.
     */
    public static final String EDIT_GROUPNAME = "editgroupname";
    public static final String EXTRA_GROUP_ID = "group_id";
    public static final String EXTRA_GROUP_NAME = "group_name";
    private EditText mGroupNameInput;
    private TextView mCountText;
    /**
     * Zero means no group was given, and onCreate then finishes the screen.
     */
    private long groupId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupname_input);

        initTitle();
        Intent intent = getIntent();
        mGroupNameInput = (EditText) findViewById(R.id.ed_groupname);
        mCountText = (TextView) findViewById(R.id.tv_groupname_count);
        mGroupNameInput.requestFocus();
        // The watcher is attached before the initial name is set, so setText already runs it. The
        // counter then shows the remaining count, and a passed name longer than 10 characters is
        // cut.
        listenInputEvent();
        if (null != intent) {
            mGroupNameInput.setText(intent.getStringExtra(EXTRA_GROUP_NAME));
            mGroupNameInput.setSelection(mGroupNameInput.getText().length());
            groupId = intent.getLongExtra(EXTRA_GROUP_ID, 0);
        }
        if (groupId == 0) {
            finish();
        }
    }

    private void initTitle() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setHighLightRightBtn(R.string.save, this);
        immersiveActionBar.setTitleBar(R.string.title_mygroupname);
    }

    // 监听输入框的变化
    private void listenInputEvent() {
        mGroupNameInput.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Over 10 characters, the text is cut to its first 10 and the cursor moves to the
                // end. That setText runs this watcher again with 10 characters, so the else branch
                // shows 0 remaining. Pasting 14 characters therefore keeps 10 and shows 0.
                if (s.length() > 10) {
                    CharSequence cutText = s.subSequence(0, 10);
                    mGroupNameInput.setText(cutText);
                    mGroupNameInput.setSelection(cutText.length());
                    mCountText.setText((10 - cutText.length()) + "");
                } else {
                    mCountText.setText((10 - s.length()) + "");
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_btn:
                upload();
                break;

            case R.id.left_btn:
                goBack();
                break;

            default:
                break;
        }

    }

    /**
     * Sends whatever the field holds. Unless the reply status is 1, the screen stays open and
     * shows the server message.
     */
    private void upload() {
        GroupNameEditRequest groupNameEditReq = new GroupNameEditRequest();
        groupNameEditReq.mGroupId = groupId;
        groupNameEditReq.mGroupName = mGroupNameInput.getText().toString();
        groupNameEditReq.setOnResponseListener(new OnResponseListener.Default(this) {

            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                if (1 == response.getStatus()) {
                    // On success the keyboard is hidden and the same text that was sent is
                    // returned to the caller.
                    UIHelper.hideInputMethod(mGroupNameInput);
                    Intent intent = new Intent();
                    intent.putExtra(EDIT_GROUPNAME, mGroupNameInput.getText().toString());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    UIHelper.ToastErrorMessage(GroupNameInputActivity.this, response.getError_msg());
                }
            }
        });
        groupNameEditReq.executePost(true);

    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then goBack hides the keyboard.
        super.onBackPressed();
        goBack();
    }

    /**
     * Closes without setting a result, so the caller gets no EDIT_GROUPNAME extra.
     */
    private void goBack() {
        finish();
        UIHelper.hideInputMethod(mGroupNameInput);

    }
}
