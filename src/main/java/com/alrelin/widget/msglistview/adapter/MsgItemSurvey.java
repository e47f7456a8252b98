/*
 * Shows a survey card on either side. The title comes from the data, while the description is the
 * localized survey_content string, then a line break, then the data's text. Unlike the other
 * cards, the cover is a fixed local drawable, not a network image, so no image is fetched.
 */
package com.alrelin.widget.msglistview.adapter;

import android.view.View;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.msglistview.data.MsgBaseData;
import com.alrelin.widget.msglistview.data.MsgSurveyData;

/**
 * 问卷调查
 *
 */
public class MsgItemSurvey extends MsgItemBase {
	
	private View leftMsgView = null;
	private View rightMsgView = null;
    private TextView meTitle;
    private TextView meDesc;
    private NetImageView meCover;

    private TextView otherTitle;
    private TextView otherDesc;
    private NetImageView otherCover;
	
	public MsgItemSurvey(View view){
		super(view);
		leftMsgView = view.findViewById(R.id.rl_otherLayout);
		rightMsgView = view.findViewById(R.id.rl_meLayout);
        meTitle = (TextView)view.findViewById(R.id.meTitle);
        meDesc = (TextView)view.findViewById(R.id.meDesc);
        meCover = (NetImageView) view.findViewById(R.id.meCover);
        otherTitle = (TextView)view.findViewById(R.id.otherTitle);
        otherDesc = (TextView)view.findViewById(R.id.otherDesc);
        otherCover = (NetImageView) view.findViewById(R.id.otherCover);
	}
	
	@Override
	protected View getRightMsgView(MsgBaseData msgData) {
        final MsgSurveyData  data = (MsgSurveyData) msgData;
        meTitle.setText(data.title);
        // With a survey_content string of "Survey:" and text "Q1", the description reads "Survey:"
        // with "Q1" on the next line; a null text is concatenated as the word "null".
        meDesc.setText(meDesc.getContext().getResources().getString(R.string.survey_content) + "\n" + data.text);
        meCover.setImageResource(R.drawable.ic_survey);
		return rightMsgView;
	}

	@Override
	protected View getLeftMsgView(MsgBaseData msgData) {
        MsgSurveyData data = (MsgSurveyData)msgData;
        otherTitle.setText(data.title);
        otherDesc.setText(otherDesc.getContext().getResources().getString(R.string.survey_content) + "\n" + data.text);
        otherCover.setImageResource(R.drawable.ic_survey);
		return leftMsgView;
	}

}
