/*
 * Collects the first page of a new club and keeps it in the shared ClubInfo inf. Name, slogan and
 * description are edited on CreateClubProfileActivity and come back through onActivityResult. The
 * logo path and the picked city are held in fields until checkForm copies them into inf. The next
 * button hands inf to the second screen only when checkForm passes. When that screen returns
 * result 101, this screen passes the result up to its own caller and closes too.
 */
package com.alrelin.ui.club;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.image.seletor.ImageSelectorUtils;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import in.workarounds.bundler.Bundler;

public class CreateClubFirstActivity extends WJBaseActivity implements
		View.OnClickListener {

	static class ViewHolder {
		RelativeLayout nameLayout;
		RelativeLayout sloganLayout;
		RelativeLayout descLayout;
		RelativeLayout localLayout;
		RelativeLayout logoLayout;
		NetImageView logo;
		TextView clubName;
		TextView local;
		TextView slogan;
		TextView desc;
	}

	private ViewHolder vh;

	/**
	 * Local path of the cropped logo. It is set only by a non-empty selector result and copied
	 * into inf.logo by checkForm.
	 */
	private String path;
	/**
	 * The picked location stays in these fields until checkForm copies it into inf.
	 */
	private String province;
	private int cityId;
	private String cityName;

	/**
	 * Package-private so CreateClubFirstActivityBundler can read and write it. It is not null
	 * after onCreate finishes.
	 */
	ClubInfo inf;
	
	private int editType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_club_create_first);
		initTitleView();
		initView();
		initEvents();
		// State is restored only after the views exist. On a first start no ClubInfo is saved, so
		// the check below creates one that the click handlers can write into.
		Bundler.restoreState(this, savedInstanceState);
		if (inf == null) {
			inf = new ClubInfo();
		}
	}

	private void initEvents() {
		vh.logoLayout.setOnClickListener(this);
		vh.localLayout.setOnClickListener(this);
		vh.nameLayout.setOnClickListener(this);
		vh.sloganLayout.setOnClickListener(this);
		vh.descLayout.setOnClickListener(this);
	}

	private void initView() {
		vh = new ViewHolder();
		vh.logoLayout = (RelativeLayout) findViewById(R.id.logoLayout);
		vh.localLayout = (RelativeLayout) findViewById(R.id.localLayout);
		vh.logo = (NetImageView) findViewById(R.id.logo);
		vh.clubName = (TextView) findViewById(R.id.clubName);
		vh.local = (TextView) findViewById(R.id.local);
		vh.slogan = (TextView) findViewById(R.id.slogan);
		vh.desc = (TextView) findViewById(R.id.desc);
		vh.nameLayout = (RelativeLayout) findViewById(R.id.nameLayout);
		vh.sloganLayout = (RelativeLayout) findViewById(R.id.rl_club_detail_slogan);
		vh.descLayout = (RelativeLayout) findViewById(R.id.rl_club_detail_description);
	}

	private void initTitleView() {
		immersiveActionBar.setDisplayHomeAsUp(this);
		immersiveActionBar.setRightBtn(R.string.next, this);
		setTitleView(R.string.create_club_title);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		case R.id.logoLayout:
			ImageSelectorUtils.getSinglePictureAndCrop(this, 800, 800);
			break;
		case R.id.localLayout:
			// The city result is recognised by ClubSelectProvinceCityActivity.RESULT_CODE, not by
			// this request code.
			UIHelper.startSelectCity(this, 0);
			break;
		case R.id.right_btn:
			// checkForm both validates the fields and copies them into inf, so inf is complete
			// when it is handed on.
			if (checkForm()) {
				UIHelper.startCreateClubSecond(this, inf);
			}
			break;
		case R.id.nameLayout:
			// The current text is written into inf and also passed as the editor's starting text.
			// The edited value comes back with CreateClubProfileActivity.RESULT_CODE.
			inf.title = vh.clubName.getText().toString().trim();
			UIHelper.startCreateClubProfile(this, CreateClubProfileActivity.EDIT_NAME,inf,inf.title);
			break;
		case R.id.rl_club_detail_slogan:
            inf.slogan = vh.slogan.getText().toString().trim();
            UIHelper.startCreateClubProfile(this, CreateClubProfileActivity.EDIT_SLOGAN, inf, inf.slogan);
			break ;
		case R.id.rl_club_detail_description:
		    inf.description = vh.desc.getText().toString().trim();
		    UIHelper.startCreateClubProfile(this,CreateClubProfileActivity.EDIT_DESCRIPTION,inf,inf.description);
			break ;
		default:
			break;
		}
	}

	/**
	 * Checks name, logo, location, slogan and description in that order. The first missing one
	 * shows its toast and returns false, but fields that already passed stay written into inf.
	 * Location is judged by the shown label only.
	 */
	private boolean checkForm() {
		if (StringUtils.isEmpty(vh.clubName.getText().toString())) {
			UIHelper.ToastErrorMessage(this, getResources().getString(
					R.string.must_input_club_name));
			vh.clubName.requestFocus();
			return false;
		} else {
			inf.title = vh.clubName.getText().toString();
		}
		if (StringUtils.isEmpty(path)) {
			UIHelper.ToastErrorMessage(this, getResources().getString(
					R.string.must_input_club_logo));
			return false;
		} else {
			inf.logo = path;
		}
		if (StringUtils.isEmpty(vh.local.getText().toString())) {
			UIHelper.ToastErrorMessage(this, getResources().getString(
					R.string.must_input_club_local));
			vh.local.requestFocus();
			return false;
		} else {
			inf.province = province;
			inf.cityID = cityId;
			inf.cityName = cityName;
		}
		if (StringUtils.isEmpty(vh.slogan.getText().toString())) {
			UIHelper.ToastErrorMessage(this, getResources().getString(
					R.string.must_input_club_slogan));
			return false;
		} else {
			inf.slogan = vh.slogan.getText().toString();
		}
		if (StringUtils.isEmpty(vh.desc.getText().toString())) {
			UIHelper.ToastErrorMessage(this, getResources().getString(
					R.string.must_input_club_desc));
			return false;
		} else {
			inf.description = vh.desc.getText().toString();
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the image selector is matched by request code. Every other branch is matched by the
		// result code the finished screen sets.
		if (ImageSelectorUtils.isImagaSelectorResult(requestCode)) {
			final String path = ImageSelectorUtils.parseSinglePictureActivityResult(requestCode, resultCode, data);
			if(StringUtils.notEmpty(path)){
				this.path = path;
				
				vh.logo.loaderImage(this.path);
			}
		} else if (resultCode == ClubSelectProvinceCityActivity.RESULT_CODE) {
			data.getIntExtra("selected_province_int", 0);
			// Only the city id and the two names are kept. The label joins province and city with
			// a space, and checkForm tests that label for the location.
			cityId = data.getIntExtra("selected_city_int", 0);
			province = data.getStringExtra("selected_province_str");
			cityName = data.getStringExtra("selected_city_str");
			vh.local.setText(province + " " + cityName);
		}else if(resultCode == 101){
			//关闭这个界面
			Bundle bundle = new Bundle();
			// The second screen returns 101 after its create request succeeds. This screen relays
			// that as an update flag to its caller and closes too.
			bundle.putBoolean("update", true);
			setResult(101, new Intent().putExtras(bundle));
			finish();
		}else if(resultCode == CreateClubProfileActivity.RESULT_CODE){
		    Bundle bundle = data.getExtras();
		    if(bundle==null){
		        return ;
		    }
		    editType = bundle.getInt(CreateClubProfileActivity.EDIT_TYPE);
		    String editResult = bundle.getString(CreateClubProfileActivity.RESULT_KEY);
		    // The returned edit type picks which field of inf and which label receive the value.
		    // An unknown type changes nothing.
		    switch(editType){
		    case CreateClubProfileActivity.EDIT_NAME:
		        inf.title = editResult;
		        vh.clubName.setText(editResult);
		        break ;
		    case CreateClubProfileActivity.EDIT_SLOGAN:
		        inf.slogan = editResult;
                vh.slogan.setText(editResult);
		        break ;
		    case CreateClubProfileActivity.EDIT_DESCRIPTION:
		        inf.description = editResult;
		        vh.desc.setText(editResult);
		        break ;
		    }
		}
	}
}
