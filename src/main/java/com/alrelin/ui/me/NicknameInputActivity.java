/*
 * Lets the user edit a nickname of at most 10 characters, prefilled from the "mynickname" extra,
 * with a counter showing the characters left. Both the title bar's back button and the hardware
 * back key go through goBack. It refuses an empty nickname with a toast and otherwise returns the
 * nickname as the "nickname" extra.
 */
package com.alrelin.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.listeners.SimpleTextWatcher;

public class NicknameInputActivity extends WJBaseActivity implements
        View.OnClickListener {
    private EditText mNickNameInput;
    private TextView mCountText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname_input);
        initTitle();
        Intent nicknameIntent = getIntent();
        mNickNameInput = (EditText) findViewById(R.id.ed_nickname);
        mCountText = (TextView) findViewById(R.id.tv_nickname_count);
        mNickNameInput.requestFocus();
        // The watcher is attached before the prefill, so the old nickname is also cut to 10
        // characters and the counter shows what remains.
        listenInputEvent();
        if (nicknameIntent != null) {
            String oldNickName = nicknameIntent.getStringExtra("mynickname");
            mNickNameInput.setText(oldNickName);
            // 让光标停留在文字后
            mNickNameInput.setSelection(mNickNameInput.getText().length());
        }
    }

    private void initTitle() {

        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitleBar(R.string.tv_usernick);
    }

    private void listenInputEvent() {
        mNickNameInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                // Text over 10 characters is cut back: pasting 13 characters leaves the first 10
                // and the counter shows 0. The setText call runs this watcher again with length
                // 10, which takes the else branch. Typing 3 characters shows 7.
                if (s.length() > 10) {
                    s = s.subSequence(0, 10);
                    mNickNameInput.setText(s);
                    mNickNameInput.setSelection(s.length());
                    mCountText.setText(10 - s.length() + "");
                } else {
                    mCountText.setText(10 - s.length() + "");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.left_btn:
            goBack();
            break;

        default:
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so it leaves the screen only when goBack accepts the nickname.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 将输入框内容保存到当前界面的传送的参数中
    private void goBack() {
        Intent nicknameIntent = new Intent();
        String str_nickName = mNickNameInput.getText().toString();
        // An empty nickname leaves the screen open with an error toast and sets no result.
        if (StringUtils.isEmpty(str_nickName)) {
            UIHelper.ToastErrorMessage(this, getResources().getString(R.string.msg_fail_setnick));
        } else {
            nicknameIntent.putExtra("nickname", str_nickName);
            // PersonalDataActivity.NICKNAME is passed as the result code itself, so the caller
            // must match on that value and not on RESULT_OK.
            NicknameInputActivity.this.setResult(PersonalDataActivity.NICKNAME, nicknameIntent);
            NicknameInputActivity.this.finish();
            UIHelper.hideInputMethod(mNickNameInput);
        }

    }
}
