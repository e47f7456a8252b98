/*
 * Single-field text editor screen: it prefills the box from the intent, can limit the length, and
 * returns the trimmed text to its caller. When a positive maximum is passed, a live counter is
 * shown and typed or pasted text beyond the limit is cut as the user goes. Done rejects empty
 * input, and otherwise finishes with RESULT_CODE and the text under KEY_CONTENT.
 */
package com.alrelin.ui.act.manager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.listeners.SimpleTextWatcher;

public class InputTextActivity extends WJBaseActivity {

    public static final String KEY_SRC_STRING = "key_src_string";
    public static final String KEY_CONTENT = "key_content";
    /**
     * The result code returned together with KEY_CONTENT when the user confirms.
     */
    public static final int RESULT_CODE = 0x505;

    public static final String KEY_MAX_LENGTH = "key_max_length";

    private EditText et_content;
    /**
     * Zero or less means no limit: no counter is shown and Done skips the length check.
     */
    private int maxLength = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_text);
        setTitleView(R.string.title_act_title);
        immersiveActionBar.setDisplayHomeAsUp();
        Intent intent = getIntent();

        String string = "";
        if (intent != null) {
            String str = intent.getStringExtra(KEY_SRC_STRING);
            // A missing source string becomes empty, so the box starts blank and the cursor starts
            // at 0.
            string = str == null ? "" : str;

            maxLength = intent.getIntExtra(KEY_MAX_LENGTH, 0);
        }
        et_content = (EditText) findViewById(R.id.et_content);
        et_content.setText(string);
        // Puts the cursor after the prefilled text.
        et_content.setSelection(string.length());
        et_content.requestFocus();

        immersiveActionBar.setRightBtn(R.string.done, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both checks use the trimmed text, e.g. "  hi  " with a limit of 2 is accepted as
                // "hi".
                String content = et_content.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    UIHelper.ToastErrorMessage(InputTextActivity.this, R.string.msg_input_content);
                } else {
                    if (maxLength > 0 && content.length() > maxLength) {
                        UIHelper.ToastErrorMessage(InputTextActivity.this, String.format(getResourcesData(R.string.msg_input_max_word), maxLength));
                    } else {
                        Intent intent1 = new Intent();
                        intent1.putExtra(KEY_CONTENT, content);
                        setResult(RESULT_CODE, intent1);
                        finish();
                        UIHelper.hideInputMethod(et_content);
                    }
                }
            }
        });

        final TextView tv_count_tip = (TextView) findViewById(R.id.tv_count_tip);
        if (maxLength > 0) {
            tv_count_tip.setVisibility(View.VISIBLE);
            // The counter and the cut-off below use maxLength.
            tv_count_tip.setText(string.length() + "/" + maxLength);
            et_content.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // setText fires this callback again, but the text is then exactly maxLength long, so
                    // the nested call does not cut again.
                    if (s.length() > maxLength) {
                        // Keeps the first maxLength characters, e.g. pasting 25 characters with a
                        // limit of 20 leaves 20 characters, the cursor at the end and the counter
                        // at "20/20".
                        s = s.subSequence(0, maxLength);
                        et_content.setText(s);
                        et_content.setSelection(s.length());
                    }

                    tv_count_tip.setText(s.length() + "/" + maxLength);

                }
            });

        } else {
            // With no limit the counter stays hidden and no watcher is added.
            tv_count_tip.setVisibility(View.GONE);
        }
    }

}
