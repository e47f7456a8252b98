/*
 * Lists saved survey questions with a check mark per row, letting the user either send the checked
 * ones back through the event bus or delete them on the server. The list is paged through req,
 * refreshed on create and after each successful delete, and drawn by an adapter over the shared
 * arrayList. Tapping a row flips that item's isChecked flag, redraws the list and rewrites the
 * title with the number of checked questions. Deletion passes a count check and a confirmation
 * dialog, then sends the checked ids joined by commas while a progress dialog is shown.
 */
package com.alrelin.ui.sign;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sign.QuestionsEventBus;
import com.alrelin.api.data.sign.SurveyQuestionInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.sign.SurveyQuestionDeleteRequest;
import com.alrelin.api.http.request.sign.SurveyQuestionRepositoryRequest;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.flowlayout.FlowLayout;
import com.alrelin.widget.flowlayout.TagFlowLayout;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.util.ArrayList;

/**
 * 类名： SurveyQuestionRepositoryActivity
 * 类描述： 问题库
 */
public class SurveyQuestionRepositoryActivity extends WJBaseTableActivity implements  View.OnClickListener {

    private QuestionAdapter adapter;
    /**
     * Pages through the question list; reload resets start but count stays at the 10 set in
     * onCreate.
     */
    private SurveyQuestionRepositoryRequest req = new SurveyQuestionRepositoryRequest();
    /**
     * Created once with the activity; deleteReq builds and registers a new one only if this field
     * is null.
     */
    private SurveyQuestionDeleteRequest deleteRequest = new SurveyQuestionDeleteRequest();
    private ImmersiveActionBar immersiveActionBar;
    private LinearLayout ll_LoadQuestions;
    private TextView tv_NoDataView;
    private WJProgressDialog progressDialog;
    /**
     * Collects questions whose deletion the server confirmed; any failed delete clears it.
     */
    private ArrayList<SurveyQuestionInfo> deleteList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_question_repository);
        initActionBar();

        progressDialog = new WJProgressDialog(this);

        req.start = 0;
        req.count = 10;
        addRequest(req);
        req.setOnResponseListener(this);
        adapter = new QuestionAdapter(this, arrayList);
        super.bindPullListViewControl(R.id.listview, adapter);

        tv_NoDataView = (TextView)findViewById(R.id.tv_no_data_view);
        ll_LoadQuestions = (LinearLayout)findViewById(R.id.ll_load_question);
        ll_LoadQuestions.setOnClickListener(this);
        // Grey gaps of 5 dp separate the question cards, and no divider is drawn before the
        // footer.
        int color = SurveyQuestionRepositoryActivity.this.getResources().getColor(R.color.ba_line);
        listView.setDivider(new ColorDrawable(color));
        listView.setDividerHeight(UIHelper.dipToPx(this, 5));
        listView.setFooterDividersEnabled(false);


        // Starts the first load once the list, the empty view and the load bar are in place.
        listView.manualRefresh();
    }

    private void initActionBar(){
        immersiveActionBar = (ImmersiveActionBar)findViewById(R.id.immersiveActionBar);
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitle(R.string.survey_question_repository);
        // Puts the delete icon on the right and routes its clicks to this activity.
        immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_delete,this);
    }

    @Override
    public void reload() {
        req.start = 0;
        req.execute();
    }

    @Override
    public void loadmore() {
        req.execute();
    }

    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        setImmersiveActionBarTitle();
        if(arrayList.size() > 0){
            listView.setVisibility(View.VISIBLE);
            tv_NoDataView.setVisibility(View.GONE);
        }else{
            tv_NoDataView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            ll_LoadQuestions.setVisibility(View.GONE);

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.ll_load_question:
                ArrayList<SurveyQuestionInfo> surveyQuestionInfos = new ArrayList<>();
                // The double cast lets arrayList, which holds Object items, be walked as
                // SurveyQuestionInfo; any item of another type would throw ClassCastException
                // here.
                for (SurveyQuestionInfo surveyQuestionInfo: (ArrayList<SurveyQuestionInfo>) (ArrayList) arrayList ){
                    if(surveyQuestionInfo.isChecked){
                        surveyQuestionInfos.add(surveyQuestionInfo);
                    }
                }
                // Posts the checked questions, which may be an empty list, with the code 1 and
                // closes the screen; subscribers to QuestionsEventBus receive them.
                QuestionsEventBus questionsEventBus = new QuestionsEventBus(1,surveyQuestionInfos);
                BusProvider.getDefault().post(questionsEventBus);
                finish();
                break;
            case R.id.right_btn:
                deleteItems();
                break;
        }
    }

    /**
     * The holder field vh is shared across calls and reassigned in every getView, so it only
     * refers to the row being bound at that moment.
     */
    class QuestionAdapter extends BaseAdapter {
        private ArrayList<Object> datas;
        private LayoutInflater inflater;
        private Context context;
        private AdapterViewHolder vh;

        public QuestionAdapter(Context context, ArrayList<Object> datas) {
            this.context = context;
            this.datas = datas;
            inflater = LayoutInflater.from(context);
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
            // A new row inflates the card and stores its views in the tag; a recycled row reads
            // them back.
            if (convertView == null) {
                vh = new AdapterViewHolder();
                convertView = inflater.inflate(R.layout.item_survey_question_repository, parent,false);
                vh.tv_Title = (TextView) convertView.findViewById(R.id.tv_title);
                vh.rl_Input = (RelativeLayout) convertView.findViewById(R.id.rl_input);
                vh.fl_Items = (TagFlowLayout) convertView.findViewById(R.id.fl_items);
                vh.iv_check = (ImageView) convertView.findViewById(R.id.iv_checked);
                convertView.setTag(vh);
            } else {
                vh = (AdapterViewHolder) convertView.getTag();
            }

            final SurveyQuestionInfo info = (SurveyQuestionInfo)getItem(position);
            if(info.isChecked){
                vh.iv_check.setImageResource(R.drawable.ico_checked);
            }else {
                vh.iv_check.setImageResource(R.drawable.ico_unchecked);
            }

            vh.tv_Title.setText(info.questionTitle);
            // Questions with options show them as tags; questions without options show the input
            // area instead.
            if (info.options.size() > 0) {
                vh.fl_Items.setVisibility(View.VISIBLE);
                vh.rl_Input.setVisibility(View.GONE);
                // Recycled rows still hold the previous question's tags, so they are cleared
                // before the new options are added; otherwise a row would show both sets.
                if (vh.fl_Items.getChildCount() > 0) {
                    vh.fl_Items.removeAllViews();
                }

                for (SurveyQuestionInfo.Option option : info.options) {
                    // Tags are inflated through the activity's inflater and made unclickable, so
                    // they only display the choices.
                    CompoundButton btn = (CompoundButton) getLayoutInflater().inflate(R.layout.view_tag_checkbox, parent, false);
                    btn.setText(option.optionTitle);
                    btn.setClickable(false);
                    FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                    // Each tag gets 10 dp of space above it and 10 dp to its right.
                    lp.setMargins(0, UIHelper.dipToPx(context,10), UIHelper.dipToPx(context,10), 0);
                    btn.setLayoutParams(lp);
                    vh.fl_Items.addView(btn);
                }
            } else {
                vh.fl_Items.setVisibility(View.GONE);
                vh.rl_Input.setVisibility(View.VISIBLE);
            }

            // A tap toggles this question's checked flag, then redraws all rows and updates the
            // count in the title.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    info.isChecked = !info.isChecked;
                    adapter.notifyDataSetChanged();
                    setImmersiveActionBarTitle();
                }
            });
            return convertView;
        }

        class AdapterViewHolder {
            TextView tv_Title;
            RelativeLayout rl_Input;
            TagFlowLayout fl_Items;
            ImageView iv_check;
        }
    }

    /**
     * Counts checked questions; with 3 checked the title becomes selected_question followed by the
     * count string formatted with 3, and with none it returns to the plain repository title.
     */
    private void setImmersiveActionBarTitle(){
        int size = 0;
        for (SurveyQuestionInfo surveyQuestionInfo: (ArrayList<SurveyQuestionInfo>) (ArrayList) arrayList ){
            if(surveyQuestionInfo.isChecked)size ++;
        }

        if(size > 0){
            immersiveActionBar.setTitle(getResources().getString(R.string.selected_question)+String.format(getResources().getString(R.string.count),size));
        }else {
            immersiveActionBar.setTitle(R.string.survey_question_repository);
        }
    }

    /**
     * Refuses with a toast when nothing is checked; otherwise asks for confirmation with the count
     * in the message and starts the delete only when the dialog reports an event click.
     */
    private void deleteItems(){
        int size = 0;
        for (SurveyQuestionInfo surveyQuestionInfo: (ArrayList<SurveyQuestionInfo>) (ArrayList) arrayList ){
            if(surveyQuestionInfo.isChecked)size ++;
        }
        if(size <1){
            UIHelper.ToastErrorMessage(this, R.string.please_select_a_question_at_least);
            return;
        }

        PopupDialogWidget popupDialogWidget = new PopupDialogWidget(this);
        popupDialogWidget.setTitle(R.string.delete_question);
        popupDialogWidget.setMessage(String.format(getResources().getString(R.string.sure_to_delete_quetsion),size));
        popupDialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject object) {
                    deleteReq();
            }
        });
        popupDialogWidget.showPopupWindow();
    }

    private void deleteReq(){
        // Recreates and registers the request only if the field is null; otherwise the instance
        // made with the activity is reused.
        if(deleteRequest == null)addRequest(deleteRequest = new SurveyQuestionDeleteRequest());
        String questions = "";
        final ArrayList<SurveyQuestionInfo> deletingQuestions = new ArrayList<>();
        // Joins the checked ids with commas and no trailing separator, e.g. ids 12 and 40 give
        // "12,40"; the same items are kept in deletingQuestions for the callback.
        for (SurveyQuestionInfo surveyQuestionInfo: (ArrayList<SurveyQuestionInfo>) (ArrayList) arrayList ){
            if(surveyQuestionInfo.isChecked){
                if (StringUtils.isEmpty(questions)){
                    questions = questions + surveyQuestionInfo.questionId;
                }else {
                    questions = questions + "," + surveyQuestionInfo.questionId;
                }

                deletingQuestions.add(surveyQuestionInfo);
            }
        }
        // Guards against sending an empty id string if nothing is checked when the request is
        // built.
        if (StringUtils.isEmpty(questions)){
            UIHelper.ToastErrorMessage(this, R.string.please_select_a_question_at_least);
        }else{
            deleteRequest.questions = questions;
            // A new listener is set on each call so its callbacks see this round's
            // deletingQuestions.
            deleteRequest.setOnResponseListener(new OnResponseListener() {
                @Override
                public void onStart(BaseResponse response) {
                    progressDialog.show();
                }

                @Override
                public void onSuccess(BaseResponse response) {
                    // A status of 1 is taken as success: the list is reloaded and the deleted
                    // items recorded; any other status clears the record and shows the server's
                    // error message, and the progress dialog is dismissed in both cases.
                    if(response.getStatus() == 1){
                        UIHelper.ToastGoodMessage(SurveyQuestionRepositoryActivity.this, R.string.msg_delete_success);
                        listView.manualRefresh();
                        deleteList.addAll(deletingQuestions);
                    }else {
                        deleteList.clear();
                        UIHelper.ToastErrorMessage(SurveyQuestionRepositoryActivity.this, response.getError_msg());
                    }
                    if(progressDialog.isShowing())progressDialog.dismiss();
                }

                @Override
                public void onFailure(BaseResponse response) {
                    // The failure path dismisses the dialog, clears the record and shows the error
                    // message, like a rejected status.
                    if(progressDialog.isShowing())progressDialog.dismiss();
                    deleteList.clear();
                    UIHelper.ToastErrorMessage(SurveyQuestionRepositoryActivity.this, response.getError_msg());
                }
            });
            deleteRequest.execute();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
