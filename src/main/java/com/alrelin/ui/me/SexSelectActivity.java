/*
 * Gender picker that marks the current gender from the MeInfo it receives, lets the user move the
 * check mark between man and woman rows, and returns the choice on back. The result is derived
 * from which mark is visible, giving 2 for man, 1 for woman and 0 for neither, and is sent with
 * result code PersonalDataActivity.SEX under the "sex" extra.
 */
package com.alrelin.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alrelin.R;
import com.alrelin.api.data.me.MeInfo;
import com.alrelin.ui.main.WJBaseActivity;

public class SexSelectActivity extends WJBaseActivity implements View.OnClickListener {

	/**
	 * Extra key under which the caller passes the MeInfo whose gender is shown first.
	 */
	public static final String GENDER_SELECT_INFO = "mysex";
	private RelativeLayout mManLayout;
	private RelativeLayout mWomanLayout;
	private ImageView mManSelected;
	private ImageView mWomanSelected;
	/**
	 * The values set in onClick are overwritten by judgeSex in goBack, so the visible check mark
	 * decides the result.
	 */
	private int mSexSelected;
	private MeInfo info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sex_selector);
		Intent intent = this.getIntent();
		if (intent != null) {
			info = (MeInfo) intent.getSerializableExtra(GENDER_SELECT_INFO);
		}
		initView();
		initTitle();
		initWidget();

		// Gender 2 marks the man row and 1 the woman row; other values leave the marks as the
		// layout defines them.
		if (info.gender == 2) {
			mManSelected.setVisibility(View.VISIBLE);
			mWomanSelected.setVisibility(View.GONE);
		} else if (info.gender == 1) {
			mManSelected.setVisibility(View.GONE);
			mWomanSelected.setVisibility(View.VISIBLE);
		}
	}

	private void initTitle() {
		immersiveActionBar.setDisplayHomeAsUp(this);
		immersiveActionBar.setTitleBar(R.string.data_sex);
	}

	private void initView() {
		mManLayout = (RelativeLayout) findViewById(R.id.sex_man);
		mWomanLayout = (RelativeLayout) findViewById(R.id.sex_woman);
		mManSelected = (ImageView) findViewById(R.id.sex_man_selected);
		mWomanSelected = (ImageView) findViewById(R.id.sex_woman_selected);
	}

	private void initWidget() {
		mManLayout.setOnClickListener(this);
		mWomanLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.left_btn:
			goBack();
			break;
		case R.id.sex_man:
			mManSelected.setVisibility(View.VISIBLE);
			mWomanSelected.setVisibility(View.GONE);
			mSexSelected = 2;
			break;
		case R.id.sex_woman:
			mWomanSelected.setVisibility(View.VISIBLE);
			mManSelected.setVisibility(View.GONE);
			mSexSelected = 1;
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Both the title back button and the back key return through here, so the choice is always
	 * delivered even without a tap.
	 */
	private void goBack() {
		Intent intent = new Intent();
		mSexSelected = judgeSex();
		intent.putExtra("sex", mSexSelected);
		intent.putExtra("sexSelected", 1);
		this.setResult(PersonalDataActivity.SEX, intent);
		finish();
	}

	/**
	 * Reads the view state instead of mSexSelected, so the initial gender taken from info is
	 * returned when the user made no change.
	 */
	private int judgeSex() {
		int sex = 0;
		if (mManSelected.getVisibility() == View.VISIBLE) {
			sex = 2;
		} else if (mWomanSelected.getVisibility() == View.VISIBLE) {
			sex = 1;
		} else {
			sex = 0;
		}
		return sex;
	}
	
	
}
