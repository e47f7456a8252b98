/*
 * Builds one survey question as a view: the title plus either single-choice option tags or a
 * free-text field, chosen by whether the question has options. The constructor copies the option
 * titles before init runs, because init picks the mode from that list and fills the tags from it.
 * A prior userResponse is shown as the selected tag or as the field's text, and when canEdit is
 * false the tags stop being selectable and the field is disabled. getResponse reads the answer
 * back from whichever control is in use.
 */
package com.alrelin.ui.sign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sign.SurveyQuestionInfo;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.utils.StringUtils;
import com.alrelin.widget.flowlayout.TagFlowAdapter;
import com.alrelin.widget.flowlayout.TagFlowLayout;
import com.alrelin.widget.listeners.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class SurveyQuestionView extends LinearLayout {

    private ViewHolder vh = new ViewHolder();
    private OptionsAdapter adapter;
    private int type;
    /**
     * Option titles copied from info in the constructor; an empty list puts the question in input
     * mode.
     */
    private List<String> options = new ArrayList<>();
    private boolean canEdit;
    private SurveyQuestionInfo info;
    public SurveyQuestionView(Context context, boolean canEdit, SurveyQuestionInfo info) {
        super(context);
        this.canEdit = canEdit;
        this.info = info;
        for (SurveyQuestionInfo.Option option : info.options){
            options.add(option.optionTitle);
        }
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.survey_question_view, this);
        // In the layout editor only the inflated layout is shown and no views are bound.
        if (this.isInEditMode()) {
            return;
        }

        vh.tv_Title = (TextView) findViewById(R.id.tv_title);
        vh.rl_Input = (RelativeLayout) findViewById(R.id.rl_input);
        vh.et_Input = (EditText) findViewById(R.id.et_input);
        vh.fl_Items = (TagFlowLayout) findViewById(R.id.fl_items);
        vh.tv_LimitTip = (TextView) findViewById(R.id.tv_limit_tip);

        vh.tv_Title.setText(info.questionTitle);

        // Shows how many of 50 characters remain, e.g. 12 typed characters give 38.
        vh.et_Input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputData = vh.et_Input.getText().toString();
                vh.tv_LimitTip.setText("" + (50 - inputData.length()) );
            }
        });
        if (options.size() > 0) {

            vh.fl_Items.setVisibility(View.VISIBLE);
            vh.rl_Input.setVisibility(View.GONE);
            this.type = SurveyQuestionInfo.SELECT_MODE;
            // false is passed as mutSelect; a stored userResponse is restored as the one selected
            // tag.
            adapter = new OptionsAdapter(vh.fl_Items, false);
            adapter.addTags(options);
            if(!canEdit)adapter.canSelectable = false;
            if (StringUtils.notEmpty(info.userResponse)){
                List<String> selectTags = new ArrayList<>();
                selectTags.add(info.userResponse);
                adapter.addSelectedTags(selectTags);
            }else{
                // A read-only question without an answer is dimmed to 40% opacity.
                if(!canEdit)UtilTool.setViewAlpha(vh.fl_Items,(float) 0.4);
            }

            adapter.notifyDataSetChanged();
        } else {
            vh.fl_Items.setVisibility(View.GONE);
            vh.rl_Input.setVisibility(View.VISIBLE);
            this.type = SurveyQuestionInfo.INPUT_MODE;

            if(StringUtils.notEmpty(info.userResponse)){
                vh.et_Input.setText(info.userResponse);
                vh.et_Input.setTextColor(getContext().getResources().getColor(R.color.color_1a1a1a));
            }

            // Read-only questions keep any prefilled text but the field cannot be edited.
            if(!canEdit)vh.et_Input.setEnabled(false);

        }

    }

    public String getResponse() {
        // Compares type with the literal 2: then the first selected tag is returned, otherwise the
        // trimmed text; both paths give null when there is no answer, so blank text counts as
        // none.
        if (type == 2) {
            if (adapter.getSelectTags().size() > 0) return adapter.getSelectTags().get(0);
            return null;
        } else {
            if (StringUtils.notEmpty(vh.et_Input.getText().toString().trim()))
                return vh.et_Input.getText().toString().trim();
            return null;
        }
    }

    class OptionsAdapter extends TagFlowAdapter<String> {
        /**
         * Applied to every position; set to false for read-only questions so no tag can be
         * selected.
         */
        boolean canSelectable = true;

        public OptionsAdapter(TagFlowLayout tagFlowLayout, boolean mutSelect) {
            super(tagFlowLayout, mutSelect);
        }

        @Override
        protected CompoundButton createTagView(int position, ViewGroup viewGroup, String item) {
            CompoundButton btn = (CompoundButton) (LayoutInflater.from(SurveyQuestionView.this.getContext()).inflate(R.layout.view_tag_checkbox, viewGroup, false));
            btn.setText(item);
            return btn;
        }

        @Override
        public boolean isSelectable(int position) {
            return canSelectable;
        }
    }

    class ViewHolder {
        TextView tv_Title;
        EditText et_Input;
        RelativeLayout rl_Input;
        TagFlowLayout fl_Items;
        TextView tv_LimitTip;
    }
}
