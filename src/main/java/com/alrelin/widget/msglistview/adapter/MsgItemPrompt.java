/*
 * Shows a one-line prompt in a single TextView, the same way for both sides. When the data carries
 * a non-empty option text, that text is appended after the prompt in a fixed blue font through
 * HTML. Otherwise the prompt is set as plain text and no markup is parsed.
 */
package com.alrelin.widget.msglistview.adapter;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.utils.StringUtils;
import com.alrelin.widget.msglistview.data.MsgBaseData;
import com.alrelin.widget.msglistview.data.MsgPromptData;

/**
 * 提示文字
 *
 */
public class MsgItemPrompt extends MsgItemBase {
	
	private TextView promptText = null;
	
	public MsgItemPrompt(View view){
		super(view);
		promptText = (TextView)view.findViewById(R.id.tv_prompt);
	}
	
	@Override
	protected View getRightMsgView(MsgBaseData msgData) {
		final MsgPromptData promptData = (MsgPromptData)msgData;
        if(StringUtils.notEmpty(promptData.getOptText())) {
            promptText.setText(getHtmlStr(promptData.getPromptText(),promptData.getOptText()));
        }else{
            promptText.setText(promptData.getPromptText());
        }
		
		return promptText;
	}
    private Spanned getHtmlStr(String str, String nickName) {
        if(StringUtils.isEmpty(nickName)) nickName = "";
        // For prompt "joined by " and option "X" the markup becomes "joined by <font
        // color=#517fae>X</font> ", trailing space included; the prompt part is parsed as HTML
        // too.
        String html = str + "<font color=#517fae>" + nickName + "</font> ";
        return Html.fromHtml(html);
    }
	@Override
	protected View getLeftMsgView(MsgBaseData msgData) {
		final MsgPromptData promptData = (MsgPromptData)msgData;
        if(StringUtils.notEmpty(promptData.getOptText())) {
            promptText.setText(getHtmlStr(promptData.getPromptText(),promptData.getOptText()));
        }else{
            promptText.setText(promptData.getPromptText());
        }

		return promptText;
	}

}
