package com.alrelin.ui.adapter.sign;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sign.SurveyInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.UIHelper;

import java.util.List;

/**
 * The surveys of one activity. A manager sees whether each runs or how many answered and opens
 * its statistics; a member sees whether he has answered and opens the survey to answer it.
 */
public class ActSurveyListAdapter extends BaseAdapter {
    private final List<Object> datas;
    private final LayoutInflater inflater;
    private final Activity context;

    public ActSurveyListAdapter(Activity context, List<Object> datas) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_collect_info, parent, false);
            holder = new ViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final SurveyInfo surveyInfo = (SurveyInfo) getItem(position);
        holder.tv_title.setText(surveyInfo.title);
        int ongoing = context.getResources().getColor(R.color.color_ff7044);
        int ended = context.getResources().getColor(R.color.color_bfbfbf);
        if (surveyInfo.isManager) {//管理员
            if (surveyInfo.isProgressing) {//进行中
                holder.tv_time.setText(DateTimeUtils.timeT2(surveyInfo.createTime) + " ");
                holder.tv_state.setText(R.string.ongoing);
                holder.tv_state.setTextColor(ongoing);
            } else {
                holder.tv_time.setText(DateTimeUtils.timeT2(surveyInfo.finishTime) + " " + context.getResources().getString(R.string.end));
                holder.tv_state.setTextColor(ended);
                holder.tv_state.setText(String.format(context.getResources().getString(R.string.survey_feedback), surveyInfo.count));
            }
        } else if (surveyInfo.isProgressing) {
            // A submitTime of 100 or less counts as not submitted yet.
            if (surveyInfo.submitTime > 100) {
                holder.tv_time.setText(DateTimeUtils.timeT2(surveyInfo.submitTime) + " ");
                holder.tv_state.setTextColor(ended);
                holder.tv_state.setText(R.string.has_submit);
            } else {
                holder.tv_time.setText(DateTimeUtils.timeT2(surveyInfo.createTime));
                holder.tv_state.setText(R.string.ongoing);
                holder.tv_state.setTextColor(ongoing);
            }
        } else {
            holder.tv_time.setText(DateTimeUtils.timeT2(surveyInfo.finishTime) + " ");
            holder.tv_state.setTextColor(ended);
            holder.tv_state.setText(R.string.has_end);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (surveyInfo.isManager) {
                    UIHelper.startSurveyStatActivity(context, surveyInfo.surveyId);
                } else {
                    UIHelper.startResponseSurveyActivity(context, surveyInfo.surveyId);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_state;
    }
}
