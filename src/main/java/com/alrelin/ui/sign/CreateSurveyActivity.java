/*
 * Builds a new survey from a title typed in the list header plus an ordered list of questions,
 * then hands the assembled SurveyInfo to a target-selection screen. Questions arrive from the
 * question editor through onActivityResult, which adds, replaces or deletes them by questionId.
 * They also arrive from the event bus, which bulk-adds while skipping duplicates, or bulk-removes.
 * The activity registers with the bus in onCreate and unregisters in onDestroy. Every change to
 * the questions list is followed by notifyDataSetChanged on the adapter that shares it.
 */
package com.alrelin.ui.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sign.QuestionsEventBus;
import com.alrelin.api.data.sign.SurveyInfo;
import com.alrelin.api.data.sign.SurveyQuestionInfo;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.listeners.SimpleTextWatcher;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateSurveyActivity extends WJBaseActivity implements View.OnClickListener {

	private ImmersiveActionBar immersiveActionBar;


	/**
	 * Holds views from the main layout and from the inflated header and footer. initView must run
	 * before getHeaderView and getFooterView, because they read lv_questions.
	 */
	class ViewHolder {
		ListView lv_questions;
		EditText et_SurveyTitle;
		TextView tv_TitleCount;
		TextView tv_AddQuestion;
		Button btn_SelectTarget;
	}

	private ViewHolder vh;

	/**
	 * Results are handled only when the request code is CREATE_QUESTION_REQUEST. The three result
	 * codes select add, replace or remove.
	 */
	public static final int CREATE_QUESTION_REQUEST = 9526;
	public static final int CREATE_QUESTION_RESULT = 9527;
	public static final int EDIT_QUESTION_RESULT = 9528;
	public static final int DELETE_QUESTION_RESULT = 9529;

	/**
	 * Shared by reference with the adapter and later assigned to surveyInfo.questions, so it is
	 * always edited in place.
	 */
	private ArrayList<Object> questions = new ArrayList<Object>();

	private SurveyInfo surveyInfo = new SurveyInfo();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_survey);
		long activityId = getIntent().getLongExtra("actId", 0);
		// Type 1 is set only together with a positive actId. That pairing decides which branch
		// runs when a target is selected.
		if (activityId > 0) {
			surveyInfo.actId = activityId;
			surveyInfo.type = 1;
		}
		BusProvider.getDefault().register(this);
		initActionBar();
		initView();
		// Header and footer are added before setAdapter, which older ListView versions require.
		vh.lv_questions.addHeaderView(getHeaderView());
		vh.lv_questions.addFooterView(getFooterView());
		adapter = new QuestionAdapter(this,questions);
		vh.lv_questions.setAdapter(adapter);
		vh.lv_questions.setDividerHeight(0);
	}

	private void initActionBar() {
		immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
		immersiveActionBar.setDisplayHomeAsUp(this);
		immersiveActionBar.setTitle(R.string.survey);
		immersiveActionBar.setRightBtn(R.string.question_repository, this);
	}

	private void initView() {
		if (vh == null) {
			vh = new ViewHolder();
		}
		vh.lv_questions = (ListView) findViewById(R.id.lv_questions);
	}

	private View getHeaderView() {
		View view = LayoutInflater.from(this).inflate(R.layout.create_survey_header, vh.lv_questions, false);
		vh.et_SurveyTitle = (EditText) view.findViewById(R.id.et_survey_title);
		vh.tv_TitleCount = (TextView) view.findViewById(R.id.tv_title_count);

		vh.et_SurveyTitle.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Shows how many of 30 characters remain, e.g. a 12-character title shows 18.
				vh.tv_TitleCount.setText("" + (30 - s.length()));
			}
		});

		return view;
	}

	private View getFooterView() {
		View view = LayoutInflater.from(this).inflate(R.layout.create_survey_footer, vh.lv_questions, false);
		view.setPadding(0, 0, 0, UIHelper.dipToPx(this, 50));
		vh.tv_AddQuestion = (TextView) view.findViewById(R.id.tv_add_question);
		vh.btn_SelectTarget = (Button) view.findViewById(R.id.btn_select_target);

		vh.tv_AddQuestion.setOnClickListener(this);
		vh.btn_SelectTarget.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_btn:
				finish();
				break;
			case R.id.right_btn:
				UIHelper.startSurveyQuestionRepositoryActivity(this);
				break;
			case R.id.tv_add_question:
				// A null question opens the editor for a new question. The adapter rows pass an
				// existing question for editing.
				UIHelper.startCreateSurveyQuestionActivity(this, null);
				break;
			case R.id.btn_select_target:
				String title = vh.et_SurveyTitle.getText().toString().trim();
				// A non-blank trimmed title and at least one question are both required before
				// moving on.
				if (!StringUtils.notEmpty(title) || questions == null || questions.size() <= 0) {
					UIHelper.ToastErrorMessage(this, R.string.can_not_create_survey_tips);
					return;
				}
				surveyInfo.title = title;
				surveyInfo.questions = questions;
				// onCreate sets type 1 only for a positive actId, so this branch runs exactly when
				// the screen was opened with one. It opens user selection in mode 5.
				if (surveyInfo.actId > 0 && surveyInfo.type == 1) {
					UIHelper.startSelectUserActivity(this, 5, surveyInfo);
				} else {
					UIHelper.startSelectSurveyTargetActivity(this, surveyInfo);
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == CREATE_QUESTION_REQUEST && resultCode == CREATE_QUESTION_RESULT) {
			SurveyQuestionInfo question = (SurveyQuestionInfo) data.getSerializableExtra("question");
			questions.add(question);
			adapter.notifyDataSetChanged();
		} else if (requestCode == CREATE_QUESTION_REQUEST && resultCode == EDIT_QUESTION_RESULT) {
			SurveyQuestionInfo question = (SurveyQuestionInfo) data.getSerializableExtra("question");
			// Matches the edited question by questionId. The new object is inserted at the matched
			// index, then the matched object is removed, and the loop stops at the first match.
			for (int i = 0, size = questions.size(); i < size; i++) {
				SurveyQuestionInfo info = (SurveyQuestionInfo) questions.get(i);
				if (question.questionId == info.questionId) {
					questions.add(i, question);
					questions.remove(info);
					break;
				}
			}

			adapter.notifyDataSetChanged();
		} else if (requestCode == CREATE_QUESTION_REQUEST && resultCode == DELETE_QUESTION_RESULT) {
			SurveyQuestionInfo question = (SurveyQuestionInfo) data.getSerializableExtra("question");
			// Removes only the first entry with the same questionId. If nothing matches, the list
			// is unchanged.
			for (int i = 0, size = questions.size(); i < size; i++) {
				SurveyQuestionInfo info = (SurveyQuestionInfo) questions.get(i);
				if (question.questionId == info.questionId) {
					questions.remove(info);
					break;
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BusProvider.getDefault().unregister(this);
	}

	class QuestionAdapter extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private ArrayList<Object> datas;
		/**
		 * A single holder field is reassigned on every getView call, so it only ever refers to the
		 * row being bound.
		 */
		private AdapterViewHolder vh;

		class AdapterViewHolder {
			TextView tv_Title;
		}

		public QuestionAdapter(Context context,ArrayList<Object> datas) {
			this.context = context;
			this.datas = datas;
			this.inflater = LayoutInflater.from(this.context);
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
			if (convertView == null) {
				vh = new AdapterViewHolder();
				convertView = inflater.inflate(R.layout.item_survey_question, parent, false);
				vh.tv_Title = (TextView) convertView.findViewById(R.id.tv_title);
				convertView.setTag(vh);
			} else {
				vh = (AdapterViewHolder) convertView.getTag();
			}

			final SurveyQuestionInfo info = (SurveyQuestionInfo) getItem(position);
			vh.tv_Title.setText(info.questionTitle);
			// A new listener is set each time a row is bound, so a click on a recycled row edits
			// the question it currently shows.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UIHelper.startCreateSurveyQuestionActivity(CreateSurveyActivity.this, info);
				}
			});
			return convertView;
		}
	}

	private QuestionAdapter adapter;

	/**
	 * Delivered on the main thread, so it may change the list and adapter directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(QuestionsEventBus eventBus) {
		switch (eventBus.type) {
			// Type 1 appends each incoming question whose questionId is not already listed. For
			// example, incoming IDs 4 and 7 with 7 already present adds only 4. The success toast
			// shows even when nothing was new.
			case 1:
				// A null or empty payload returns early, with no toast and no refresh.
				if (eventBus.questions == null || eventBus.questions.size() <= 0) {
					return;
				}
				boolean isNew;
				for (SurveyQuestionInfo info : eventBus.questions) {
					isNew = true;
					for (SurveyQuestionInfo info1 : (ArrayList<SurveyQuestionInfo>) (ArrayList<?>) questions) {
						if (info.questionId == info1.questionId) {
							isNew = false;
							break;
						}
					}
					if (isNew) {
						questions.add(info);
					}
				}
				UIHelper.ToastGoodMessage(this, R.string.opera_success);
				adapter.notifyDataSetChanged();
				break;
			// Type 3 removes, for each incoming question, the first listed entry with the same
			// questionId. Other event types are ignored.
			case 3:
				if (eventBus.questions == null || eventBus.questions.size() <= 0) {
					return;
				}
				for (SurveyQuestionInfo info : eventBus.questions) {
					for (SurveyQuestionInfo info1 : (ArrayList<SurveyQuestionInfo>) (ArrayList<?>) questions) {
						if (info.questionId == info1.questionId) {
							questions.remove(info1);
							// Breaking right after the removal stops the for-each from iterating
							// the modified list, which would throw
							// ConcurrentModificationException.
							break;
						}
					}
				}
				adapter.notifyDataSetChanged();
				break;
		}
	}
}
