/*
 * Lets the user pick one of three activity types (1, 2 or 3, matching the three checkboxes) and
 * returns the choice to the caller. onCreate reads the current type, a manager flag and a
 * can-change flag from the intent extras. initView then checks the matching box and enables or
 * hides each option, and initEvens must come after it because it uses vh. Clicking an option whose
 * checkbox is visible checks only that box and hands the type back through SetBack, which also
 * finishes the screen.
 */
package com.alrelin.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.ui.main.WJBaseActivity;

public class ActTypeSelectActivity extends WJBaseActivity implements View.OnClickListener {
	private ViewHolder vh;
	
	/**
	 * The same key carries the current type in the incoming extras and the chosen type in the
	 * result.
	 */
	public static String RESULT_KEY = "actType";
	/**
	 * The result is returned with this code instead of RESULT_OK, so callers must compare
	 * resultCode against RESULT_CODE.
	 */
	public static int RESULT_CODE = 0x777;
	public static String ROLE_RANK = "isManager";
	public static String CAN_CHANGE = "canChange";
	private int actType;
	private boolean isManager;
	private boolean canChange;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.act_type_view);
		
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			actType = bundle.getInt(RESULT_KEY);
			isManager = bundle.getBoolean(ROLE_RANK);
			// canChange defaults to true only when the bundle exists but lacks the key. With no
			// extras at all, actType stays 0 (no box checked) and both isManager and canChange
			// stay false.
			canChange = bundle.getBoolean(CAN_CHANGE, true);
		}
		
		initTitleView();
		
		initView();
		
		initEvens();
		
	}
	
	private void initTitleView() {
		immersiveActionBar.setDisplayHomeAsUp(this);
		setTitleView("活动类型");
	}
	
	private void initEvens() {
		vh.rl_club_open.setOnClickListener(this);
		vh.rl_club_only.setOnClickListener(this);
		vh.rl_person.setOnClickListener(this);
	}
	
	private void initView() {
		vh = new ViewHolder();
		vh.rl_club_open = findViewById(R.id.rl_club_open);
		vh.rl_club_only = findViewById(R.id.rl_club_only);
		vh.rl_person =  findViewById(R.id.rl_person_act);
		vh.cb_club_open = (CheckBox) findViewById(R.id.cb_club_open);
		vh.cb_club_only = (CheckBox) findViewById(R.id.cb_club_only);
		vh.cb_person = (CheckBox) findViewById(R.id.cb_person_act);
		vh.tv_club_only = (TextView) findViewById(R.id.tv_club_only);
		vh.tv_club_open = (TextView) findViewById(R.id.tv_club_open);
		vh.tv_person_act = (TextView) findViewById(R.id.tv_person_act);
		vh.cb_club_open.setChecked(actType == 1);
		vh.cb_club_only.setChecked(actType == 2);
		vh.cb_person.setChecked(actType == 3);
		// 判断是否可以修改活动模式
		if (canChange) {
			// When the type can change, managers get both club options and non-managers get
			// neither. The person option is left as the layout defines it.
			setClubOnlyUI(isManager);
			setClubOpenUI(isManager);
		} else {
			// 判断是否有选中个人活动选项
			if (isManager) {
				// A manager who cannot change the type keeps whichever side is selected. For
				// example, actType 3 shows only the person option, while actType 1 or 2 hides the
				// person option and shows both club options.
				boolean isChecked = vh.cb_person.isChecked();
				setPeronActUI(isChecked);
				setClubOnlyUI(!isChecked);
				setClubOpenUI(!isChecked);
			} else  {
				setClubOnlyUI(false);
				setClubOpenUI(false);
			}
		}
	}
	
	/**
	 * Enabled state and checkbox visibility move together. onClick treats a GONE checkbox as a
	 * disabled row and ignores clicks on it.
	 */
	private void setClubOpenUI(boolean isChecked) {
		vh.rl_club_open.setEnabled(isChecked);
		vh.tv_club_open.setEnabled(isChecked);
		vh.cb_club_open.setVisibility(isChecked ? View.VISIBLE : View.GONE);
	}
	
	private void setClubOnlyUI(boolean isChecked) {
		vh.rl_club_only.setEnabled(isChecked);
		vh.tv_club_only.setEnabled(isChecked);
		vh.cb_club_only.setVisibility(isChecked ? View.VISIBLE : View.GONE);
	}
	
	private void setPeronActUI(boolean isChecked) {
		vh.rl_person.setEnabled(isChecked);
		vh.tv_person_act.setEnabled(isChecked);
		vh.cb_person.setVisibility(isChecked ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		case R.id.rl_club_open:
			if(vh.cb_club_open.getVisibility() == View.GONE)
				return;
			
			vh.cb_club_open.setChecked(true);
			vh.cb_club_only.setChecked(false);
			vh.cb_person.setChecked(false);
			SetBack(1);
			break;
		case R.id.rl_club_only:
			if(vh.cb_club_only.getVisibility() == View.GONE)
				return;
			
			vh.cb_club_open.setChecked(false);
			vh.cb_club_only.setChecked(true);
			vh.cb_person.setChecked(false);
			SetBack(2);
			break;
		case R.id.rl_person_act:
			if(vh.cb_person.getVisibility() == View.GONE)
				return;
			
			vh.cb_club_open.setChecked(false);
			vh.cb_club_only.setChecked(false);
			vh.cb_person.setChecked(true);
			SetBack(3);
			break;

		default:
			break;
		}
	}
	
	/**
	 * The chosen type goes back under RESULT_KEY, and finish closes the screen right after, so one
	 * click is the whole selection.
	 */
	private void SetBack(int result) {
		Bundle data = new Bundle();
		data.putInt(RESULT_KEY, result);
		setResult(RESULT_CODE, new Intent().putExtras(data));
		finish();
	}
	
	private class ViewHolder {
		public View rl_club_open;
		public View rl_club_only;
		public View rl_person;
		public CheckBox cb_club_open;
		public CheckBox cb_club_only;
		public CheckBox cb_person;
		public TextView tv_club_open;
		public TextView tv_club_only;
		public TextView tv_person_act;
	}

}
