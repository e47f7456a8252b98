/*
 * Lets the user edit a personal signature of at most 100 characters and hands the text back to the
 * caller as the activity result. onCreate builds the views, the title and the input listeners
 * before it fills the field from the "mysign" extra, so the text watcher already counts any
 * prefilled text. Back, whether from the hardware key or the left button, goes through goBack,
 * which returns the current text under the "sign" extra with the PersonalDataActivity.SIGNATURE
 * result code.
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
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.listeners.SimpleTextWatcher;

/**
 * 编辑个性签名页面
 */
public class SignInputActivity extends WJBaseActivity implements View.OnClickListener  {

    private EditText mSignContent;//输入个性签名
    private TextView mSignCount;//限制输入字符数显示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_signature_input);
        Intent intent = getIntent();

        initView();
        initTitle();
        listenInputEvent();

        //取出传入的签名，未编辑时显示提示
        if(intent != null){
            // The caller sends the "not edited" placeholder string when there is no signature yet;
            // then the field stays empty and only shows the tip as a hint, so the placeholder
            // itself is not returned as text.
            if(intent.getStringExtra("mysign").equals(getResources().getString(R.string.data_no_edit))){
                mSignContent.setHint(getResources().getString(R.string.data_sign_tip));
            }else {
                mSignContent.setText(intent.getStringExtra("mysign"));
                // Puts the cursor after the last character so typing continues at the end.
                mSignContent.setSelection(intent.getStringExtra("mysign").length());
            }
        }
    }

    private void initView() {
        mSignContent = (EditText) this.findViewById(R.id.ed_sign);
        mSignCount = (TextView) this.findViewById(R.id.tv_sign_count);
        mSignContent.requestFocus();
    }

    private void initTitle() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitleBar(R.string.data_signature);
    }

    private void listenInputEvent() {
        //拦截回车键
        mSignContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Editor actions that come without a key event are left to the default handling;
                // only an Enter key event is consumed, which keeps the signature on one line.
                if(event == null){
                    return false;
                }
                if(event!=null && event.getKeyCode()==KeyEvent.KEYCODE_ENTER){
                    return true;
                }
                return false;
            }
        });

        //监听输入改变事件
        mSignContent.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts the text back to 100 characters; setText fires this watcher again with
                // exactly 100 characters, which takes the else branch and also shows 0. Example:
                // pasting 20 characters into 90 gives 110, which is cut to 100 with the counter at
                // 0.
                if(s.length() > 100){
                    CharSequence newSequence = s.subSequence(0, 100);
                    mSignContent.setText(newSequence);
                    mSignContent.setSelection(newSequence.length());
                    int showCount = 100 - newSequence.length();
                    mSignCount.setText(showCount + "");
                }else{
                    // The counter shows the characters left, e.g. 37 typed shows 63.
                    int showCount = 100 - s.length();
                    mSignCount.setText(showCount + "");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.left_btn) {
            goBack();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the page always closes through goBack and the edited text is
        // delivered as the result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack(){
        Intent intent = new Intent();
        intent.putExtra("sign", mSignContent.getText().toString());
        // The result has to be set before finish for the caller to receive it.
        setResult(PersonalDataActivity.SIGNATURE, intent);
        this.finish();
        UIHelper.hideInputMethod(mSignContent);
    }
}
