/*
 * Shows a pull-to-refresh list of surveys with a header button that opens survey creation, backed
 * by a paged SurveyListRequest whose cached results fill the list before the first fetch. onCreate
 * seeds arrayList from the cache, builds the adapter over that same list, registers the request
 * and then triggers a refresh. reload restarts paging at 0 with 10 items, while loadmore
 * re-executes with whatever paging values the request holds. Each row's text, colour and click
 * target depend on whether the user manages the survey and whether it is still in progress. When a
 * fetch fails with nothing to show, an error state offers tap-to-retry, and a matching result from
 * a child activity refreshes the list.
 */
package com.alrelin.ui.sign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.data.sign.SurveyInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.sign.SurveyListRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.util.List;

/**
 * 类名： SurveyActivity
 * 类描述： 信息统计
 */
public class SurveyActivity extends WJBaseTableActivity implements  View.OnClickListener {

    /**
     * Wraps the activity's own arrayList rather than a copy, so the rows reflect whatever that
     * list holds when the adapter is redrawn.
     */
    private SurveyListAdapter adapter;
    private SurveyListRequest surveyListRequest = new SurveyListRequest();
    private ImmersiveActionBar immersiveActionBar;
    MultiStateView multiStateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.normal_pulllist);
        multiStateView = (MultiStateView)findViewById(R.id.multistate);
        initActionBar();

        // Cached items go in before the adapter exists, so the list can show earlier data while
        // the first request is still running.
        arrayList.addAll(surveyListRequest.loadCache().getArrayList());

        adapter = new SurveyListAdapter(this,arrayList);

        // Paging starts at item 0 in pages of 10; reload sets the same values again.
        addRequest(surveyListRequest);
        surveyListRequest.start = 0;
        surveyListRequest.count = 10;
        surveyListRequest.setOnResponseListener(this);
        // Binds the list with the create-survey header and the adapter over arrayList.
        super.bindPullListViewControl(R.id.listview, getHeadView(),adapter,true);
        // Triggers the list's refresh as soon as setup is finished.
        listView.manualRefresh();
    }

    private void initActionBar(){
        immersiveActionBar = (ImmersiveActionBar)findViewById(R.id.immersiveActionBar);
        immersiveActionBar.setTitle(R.string.survey);
        immersiveActionBar.setDisplayHomeAsUp();
    }

    @Override
    public void reload() {
        surveyListRequest.start = 0;
        surveyListRequest.count = 10;
        surveyListRequest.execute();
    }

    @Override
    public void loadmore() {
        surveyListRequest.execute();
    }

    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Inflates the header without a parent and wires its button to open the create-survey screen.
     */
    private View getHeadView(){
        View headerView = LayoutInflater.from(this).inflate(R.layout.collect_info_head,null,false);
        Button btn = (Button)headerView.findViewById(R.id.btn_add_collect_info);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.startCreateSurveyActivity(SurveyActivity.this);
            }
        });

        return headerView;
    }

    /**
     * Renders SurveyInfo rows through a view holder; each row's click opens the statistics screen
     * for managers and the response screen for everyone else.
     */
    class SurveyListAdapter extends BaseAdapter {
        public List<Object> datas;
        private LayoutInflater inflater;
        public Activity context;

        public SurveyListAdapter(Activity context, List<Object> datas) {
            inflater = LayoutInflater.from(context);
            this.context =  context;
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
            View view;
            ViewHolder holder;
            // A new row is inflated and its three text views are cached in the tag; recycled rows
            // reuse them, so every branch below must set both the text and the colour or stale
            // values would remain.
            if (convertView == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.item_collect_info, parent,false);
                holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
                holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
                holder.tv_state = (TextView) view.findViewById(R.id.tv_state);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            final SurveyInfo surveyInfo = (SurveyInfo) getItem(position);
            holder.tv_title.setText(surveyInfo.title);

            // Managers see the creation time with an orange ongoing label while the survey runs,
            // and the finish time plus a grey feedback count once it has ended, e.g. a count of 5
            // formatted into survey_feedback.
            if(surveyInfo.isManager) {//管理员
                if(surveyInfo.isProgressing){//进行中
                    holder.tv_time.setText(DateTimeUtils.timeT2(surveyInfo.createTime) + " ");
                    holder.tv_state.setText(R.string.ongoing);
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.color_ff7044));
                }else{
                    holder.tv_time.setText(DateTimeUtils.timeT2(surveyInfo.finishTime) + " " + context.getResources().getString(R.string.end));
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.color_bfbfbf));
                    holder.tv_state.setText(String.format(context.getResources().getString(R.string.survey_feedback),surveyInfo.count));
                }
            }else{//非管理员
                if(surveyInfo.isProgressing){//进行中
                    // A submitTime above 100 counts as already submitted and shows the submit time
                    // in grey; 0 or any value up to 100 shows the creation time with the orange
                    // ongoing label.
                    if(surveyInfo.submitTime > 100){
                        holder.tv_time.setText(DateTimeUtils.timeT2(surveyInfo.submitTime) + " ");
                        holder.tv_state.setTextColor(context.getResources().getColor(R.color.color_bfbfbf));
                        holder.tv_state.setText(R.string.has_submit);

                    }else {
                        holder.tv_time.setText(DateTimeUtils.timeT2(surveyInfo.createTime));
                        holder.tv_state.setText(R.string.ongoing);
                        holder.tv_state.setTextColor(context.getResources().getColor(R.color.color_ff7044));
                    }
                }else{
                    // For non-managers an ended survey shows its finish time and a grey ended
                    // label, whether or not they submitted.
                    holder.tv_time.setText(DateTimeUtils.timeT2(surveyInfo.finishTime) + " ");
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.color_bfbfbf));
                    holder.tv_state.setText(R.string.has_end);
                }

            }

            // The listener is set again on every bind so a recycled row opens the survey it now
            // shows, not the one it showed before.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(surveyInfo.isManager){
                        UIHelper.startSurveyStatActivity(context,surveyInfo.surveyId);
                    }else{
                        UIHelper.startResponseSurveyActivity(context,surveyInfo.surveyId);
                    }
                }
            });

            return view;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_time;
            TextView tv_state;
        }
    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        // The error state replaces the screen only when there is nothing to show; with existing
        // rows the failure leaves the list as it is.
        if (arrayList == null || arrayList.size() <= 0){
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry refreshes the list and switches back to the content state right away,
                    // without waiting for the new result.
                    listView.manualRefresh();
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Only the left_btn id is handled; clicks from any other view do nothing here.
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any child returning
        // SurveyStatActivity.FINISH_SURVEY_RESULT causes a refresh regardless of the request code.
        if(resultCode == SurveyStatActivity.FINISH_SURVEY_RESULT){
            listView.manualRefresh();
        }
    }
}
