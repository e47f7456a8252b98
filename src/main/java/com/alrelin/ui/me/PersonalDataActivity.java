/*
 * Lets the user edit their profile (avatar, nickname, signature, gender, age, work, hometown,
 * current city, sport and footprint tags) on a MeInfo passed in through the intent, and saves it
 * to the server. Each row opens a child screen, and onActivityResult writes the returned value
 * into both the view and the shared info object. Save is two steps when a new avatar was picked:
 * the image is uploaded first, the returned url is stored in info.avatar, then the profile request
 * is sent. If no avatar was picked, the profile request is sent directly. A successful save posts
 * a user event on the bus and closes the screen.
 */
package com.alrelin.ui.me;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.cache.ImageLoaderCache;
import com.alrelin.api.data.common.Tag;
import com.alrelin.api.data.me.MeInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.activity.PersonalEditRequest;
import com.alrelin.api.http.request.upload.UploadImageRequest;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.image.seletor.ImageSelectorUtils;
import com.alrelin.ui.club.ClubSelectProvinceCityActivity;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.flowlayout.FlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalDataActivity extends WJBaseActivity implements
		View.OnClickListener, OnResponseListener {

	/**
	 * Request type set on the profile-edit request, so onSuccess reacts only to that response.
	 */
	private final static int UPLOAD = 321;
	/**
	 * NICKNAME, SIGNATURE, SEX and AGE are compared with the child screen's resultCode. SPORTLOVE,
	 * TRAVELFOOTPRINT and WORK are passed as request codes to the tag pickers and matched on
	 * requestCode when the result is RESULT_OK. SexSelectActivity returns SEX as its result code.
	 */
	public final static int HEADVIEW = 111;
	public final static int NICKNAME = 222;
	public final static int SIGNATURE = 333;
	public final static int SEX = 444;
	public final static int AGE = 555;
	public final static int WORK = 666;
	public final static int HOMETOWN = 777;
	public final static int CURCITY = 888;
	public final static int SPORTLOVE = 999;
	public final static int TRAVELFOOTPRINT = 1010;

	class ViewHolder {
		public TextView mBack;
		public TextView mSave;
		public TextView mHeadViewClick;
		public TextView mNickNameClick;
		public RelativeLayout mPersonalSignatureClick;
		public TextView mPersonalSexClick;
		public TextView mPersonalAgeClick;
		public TextView mPersonalWorkClick;
		public TextView mPersonalHomeTownClick;
		public TextView mCurCityClick;
		public View mSportLoveClick;
		public View mTravelFootPrinClick;
		public View mSportLoveTip; 
		public View mFootPrintTip;

		public FlowLayout mSportTagLayout;
		public FlowLayout mFootPrintTagLayout;

		public NetImageView mHeadView;
		public TextView mNickName;// 修改后昵称
		public TextView mPersonalSignature;// 修改后个人签名
		public TextView mPersonalSex;// 修改后性别
		public TextView mPersonalAge;// 修改后年龄
		public TextView mPersonalWork;// 修改后职业
		public TextView mPersonalHomeTown;// 修改后家乡
		public TextView mCurCity;// 修改后现居
		public TextView mPersonalSignHold;
	}

	public static final String EXTRA_ME_INFO = "me_info";

	private ViewHolder mViewHolder;

	/**
	 * Single working copy of the profile; every edit is written here and the whole object is sent
	 * on save.
	 */
	private MeInfo info;

	/**
	 * Set only after an image is picked successfully; it decides whether save uploads the avatar
	 * first.
	 */
	private boolean isClickPhoto;// 是否点击头像

	/**
	 * Local file path of the picked avatar, read by exeuteUploadAndCreate.
	 */
	String path;

	// 上传图片
	private UploadImageRequest uploadFileAdapter;

	private PersonalEditRequest uploadReq;

	private String curProvince;// 现居地省

	private String curCityName;

	private int cityFlag;// 选择城市标示 0-家乡 1-现居

	private int curCityId;

	private String homeTownProvince;// 家乡省

	private String homeTownCityName;// 家乡市

	private int homeTownCityId;

	/**
	 * Last denied word found by checkNick, shown in the error toast.
	 */
	private String invalidNickName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restoring the flag lets a city result that arrives after the activity was recreated
		// still go to the field that launched the picker.
		if (savedInstanceState != null) {
			cityFlag = savedInstanceState.getInt("city_flag");
		}
		// initUi must run before initWidget, because listeners are attached to the views it looks
		// up.
		setContentView(R.layout.activity_personaldata_setting);
		initTitle();
		initUi();
		initWidget();
		isClickPhoto = false;
		MeInfo meInfo = (MeInfo) getIntent().getSerializableExtra(
				EXTRA_ME_INFO);
		// The field must be assigned before setData, which reads this.info for the location
		// fields.
		info = meInfo;
		// Without a profile there is nothing to edit, so the screen closes without filling any
		// views.
		if (meInfo == null) {
			finish();
		} else {
			setData(meInfo);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("city_flag", cityFlag);
	}

	private void initTitle() {
		immersiveActionBar.setDisplayHomeAsUp(this);
		immersiveActionBar.setHighLightRightBtn(R.string.save,this);
		immersiveActionBar.setTitleBar(getResources().getString(
				R.string.title_activity_my_space_edit));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String result = null;
		// Child screens answer through their result code, not the request code. An empty nickname
		// shows the placeholder text but still stores the empty or null value in info.
		if (resultCode == NICKNAME) {// 处理昵称
			if (data != null) {
				result = data.getExtras().getString("nickname");
			}
			if (StringUtils.isEmpty(result)) {
				mViewHolder.mNickName.setText(getResources().getString(
						R.string.club_unwrite_text));
			} else {
				mViewHolder.mNickName.setText(result);
			}
			info.nickName = result;
		}
		// An empty signature uses the centred layout and the placeholder; a non-empty one switches
		// to the top-aligned layout.
		if (resultCode == SIGNATURE) {// 处理签名
			if (data != null) {
				result = data.getExtras().getString("sign");
			}
			if (StringUtils.isEmpty(result)) {
				setSignFormatNormal();
				mViewHolder.mPersonalSignature.setText(getResources()
						.getString(R.string.club_unwrite_text));
			} else {
				setSignFormat();
				mViewHolder.mPersonalSignature.setText(result);
			}
			info.signature = result;
		}

		else if (resultCode == SEX) {// 处理性别
			int SexSelected = 0;
			if (data != null) {
				SexSelected = data.getExtras().getInt("sex");
			}
			// Gender codes: 2 is man, 1 is woman, anything else (including a missing intent) is
			// shown as not selected and stored as given.
			if (SexSelected == 2) {
				mViewHolder.mPersonalSex.setText(getResources().getString(
						R.string.data_gender_man));
			} else if (SexSelected == 1) {
				mViewHolder.mPersonalSex.setText(getResources().getString(
						R.string.data_gender_girl));
			} else {
				mViewHolder.mPersonalSex.setText(getResources().getString(
						R.string.data_no_selected));
			}
			info.gender = SexSelected;
		} else if (resultCode == AGE) {
			// With no data the text falls back to "not selected" and info keeps its previous age
			// and birthday.
			String ageText = getResources().getString(R.string.data_no_selected);
			if (data != null) {
				ageText = "" + data.getExtras().getInt("age");
				info.birthday = data.getExtras().getLong("birthday");
				info.age = data.getExtras().getInt("age");
			}

			mViewHolder.mPersonalAge.setText(ageText);
		} else if (resultCode == ClubSelectProvinceCityActivity.RESULT_CODE) {// 城市选择结果
			data.getIntExtra("selected_province_int", 0);

			int selectedCity = data.getIntExtra("selected_city_int", 0);

			String selectedProvinceStr = data
					.getStringExtra("selected_province_str");
			String selectedCityStr = data.getStringExtra("selected_city_str");

			// cityFlag, set in onClick before the picker opened, chooses the target: 0 writes the
			// hometown fields, anything else writes the current city.
			if (cityFlag == 0) {
				homeTownCityId = selectedCity;
				homeTownProvince = selectedProvinceStr;
				homeTownCityName = selectedCityStr;
				fillLocationView(mViewHolder.mPersonalHomeTown, selectedCity,
						selectedProvinceStr, selectedCityStr);
				info.homeTownCityId = homeTownCityId;
			} else {
				curCityId = selectedCity;
				curProvince = selectedProvinceStr;
				curCityName = selectedCityStr;
				fillLocationView(mViewHolder.mCurCity, selectedCity,
						selectedProvinceStr, selectedCityStr);
				info.liveCityId = curCityId;
			}
		
			Log.d("------------city", "home=" + homeTownCityId + "cur="
					+ curCityId);
		}
		// Tag pickers reply with RESULT_OK, so the request code tells which tag list came back.
		if (resultCode == RESULT_OK) {
			ArrayList<Tag> tags;
			switch (requestCode) {
			case SPORTLOVE:
				tags = data.getParcelableArrayListExtra("tags");
				info.setSportTags(tags);
				addSportTag(tags);
				break;
			case TRAVELFOOTPRINT:
				tags = data.getParcelableArrayListExtra("tags");
				info.setFootPrintTags(tags);
				addFootPrintTag(tags);
				break;
			case WORK:
				tags = data.getParcelableArrayListExtra("tags");
				info.setProfessionTags(tags);
				addCareerTag(tags);
				break;
			default:
				break;
			}
		}
		// 相册选图回调
		if (ImageSelectorUtils.isImagaSelectorResult(requestCode)) {
			String imgPath = ImageSelectorUtils.parseSinglePictureActivityResult(
					requestCode, resultCode, data);

			if (StringUtils.notEmpty(imgPath)) {
				ImageLoaderCache.getInstance().loaderImage(mViewHolder.mHeadView,
						Uri.fromFile(new File(imgPath)).toString());
				isClickPhoto = true;
				path = imgPath;
			} else {
				KLog.e("ljq", "选图失败");
			}
		}
	}

	/***************************** 加载标签 **********************************/
	private void setSignFormatNormal() {
		mViewHolder.mPersonalSignHold.setPadding(
				UIHelper.dipToPx(PersonalDataActivity.this, 15), 0, 0, 0);
		mViewHolder.mPersonalSignHold.setGravity(Gravity.RIGHT | Gravity.CENTER);
		mViewHolder.mPersonalSignature.setGravity(Gravity.RIGHT
				| Gravity.CENTER);
	}

	/**
	 * Layout for a non-empty signature: both views are top-aligned, with 14dp top padding (and
	 * 14dp bottom on the value).
	 */
	private void setSignFormat() {
		int left = UIHelper.dipToPx(this, 15);
		int top = UIHelper.dipToPx(this, 14);

		mViewHolder.mPersonalSignHold.setGravity(Gravity.TOP);
		mViewHolder.mPersonalSignHold.setPadding(left, top, 0, 0);
		mViewHolder.mPersonalSignature.setGravity(Gravity.RIGHT | Gravity.TOP);
		mViewHolder.mPersonalSignature.setPadding(0, top, 0, top);
	}

	/**
	 * Only the first tag's name is shown. A null or empty list leaves the current text in place.
	 */
	private void addCareerTag(ArrayList<Tag> tagList) {
		if (tagList != null && tagList.size() > 0) {
			mViewHolder.mPersonalWork.setText(tagList.get(0).name);
		}
	}

	/**
	 * Rebuilds the chips from scratch: removeAllViews keeps repeat calls from stacking duplicates.
	 * Tags with an empty name are skipped, so a list holding only such tags shows an empty layout
	 * instead of the tip.
	 */
	private void addSportTag(ArrayList<Tag> tagList) {
		if (tagList != null && tagList.size() > 0) {
			mViewHolder.mSportLoveTip.setVisibility(View.GONE);
			mViewHolder.mSportTagLayout.setVisibility(View.VISIBLE);
			mViewHolder.mSportTagLayout.removeAllViews();
			LayoutInflater inflater = LayoutInflater.from(this);
			for (Tag t : tagList) {
				if (StringUtils.notEmpty(t.name)) {
					TextView itemVew = (TextView) inflater.inflate(
							R.layout.view_tag_sport, mViewHolder.mSportTagLayout,
							false);
					itemVew.setText(t.name);
					mViewHolder.mSportTagLayout.addView(itemVew);
				}
				
			}
		} else {
			mViewHolder.mSportLoveTip.setVisibility(View.VISIBLE);
			mViewHolder.mSportTagLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 添加足迹标签
	 * 
	 * @param tagList
	 */
	private void addFootPrintTag(ArrayList<Tag> tagList) {
		// Same rebuild as the sport tags, using the footprint chip layout and tip.
		if (tagList != null && tagList.size() > 0) {
			
			mViewHolder.mFootPrintTip.setVisibility(View.GONE);
			mViewHolder.mFootPrintTagLayout.setVisibility(View.VISIBLE);
			mViewHolder.mFootPrintTagLayout.removeAllViews();
			LayoutInflater inflater = LayoutInflater.from(this);
			for (Tag t : tagList) {
				if (StringUtils.notEmpty(t.name)) {
					TextView itemVew = (TextView) inflater.inflate(
							R.layout.view_tag_footprint,
							mViewHolder.mFootPrintTagLayout, false);
					itemVew.setText(t.name);
					mViewHolder.mFootPrintTagLayout.addView(itemVew);
				}

			}
		} else {
			mViewHolder.mFootPrintTip.setVisibility(View.VISIBLE);
			mViewHolder.mFootPrintTagLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * A cityId of 0 clears the text. When the province equals the zhixiashi string only the city
	 * is shown. Otherwise both are joined by a space, e.g. province "A" and city "B" give "A B",
	 * and null names become empty.
	 */
	private void fillLocationView(TextView textView, long cityId,
			String provinceName, String cityName) {
		if (cityId != 0) {
			if (getString(R.string.zhixiashi).equals(provinceName)) {
				textView.setText(StringUtils.nullToEmpty(StringUtils
						.nullToEmpty(cityName)));
			} else {
				textView.setText(StringUtils.nullToEmpty(provinceName) + " "
						+ StringUtils.nullToEmpty(cityName));
			}

		} else {
			textView.setText("");
		}
	}

	private void initUi() {
		mViewHolder = new ViewHolder();// 点击位置

		mViewHolder.mHeadViewClick = (TextView) findViewById(R.id.tx_head);
		mViewHolder.mNickNameClick = (TextView) findViewById(R.id.tx_nickname);
		mViewHolder.mPersonalSignatureClick = (RelativeLayout) findViewById(R.id.sign_layout);
		mViewHolder.mPersonalSexClick = (TextView) findViewById(R.id.tx_sex);
		mViewHolder.mPersonalAgeClick = (TextView) findViewById(R.id.tx_age);
		mViewHolder.mPersonalWorkClick = (TextView) findViewById(R.id.tx_work);
		mViewHolder.mPersonalHomeTownClick = (TextView) findViewById(R.id.tx_hometown);
		mViewHolder.mCurCityClick = (TextView) findViewById(R.id.tx_curcity);
		mViewHolder.mSportLoveClick = findViewById(R.id.btn_sport_love);
		mViewHolder.mTravelFootPrinClick = findViewById(R.id.btn_footprint);
		mViewHolder.mSportLoveTip = findViewById(R.id.tx_sport_love_edited);
		mViewHolder.mFootPrintTip = findViewById(R.id.tx_travel_footprint_edited);
		
		mViewHolder.mSportTagLayout = (FlowLayout)findViewById(R.id.sportLayout);
		mViewHolder.mFootPrintTagLayout = (FlowLayout)findViewById(R.id.footPrintLayout);

		// 点击后改变位置
		mViewHolder.mHeadView = (NetImageView) findViewById(R.id.iv_head);
		mViewHolder.mNickName = (TextView) findViewById(R.id.tx_nickname_edited);
		mViewHolder.mPersonalSignature = (TextView) findViewById(R.id.tx_signature_edited);
		mViewHolder.mPersonalSex = (TextView) findViewById(R.id.tx_sex_selected);
		mViewHolder.mPersonalAge = (TextView) findViewById(R.id.tx_age_edited);
		mViewHolder.mPersonalWork = (TextView) findViewById(R.id.tx_work_edited);
		mViewHolder.mPersonalHomeTown = (TextView) findViewById(R.id.tx_hometown_edited);// 我的家乡
		mViewHolder.mCurCity = (TextView) findViewById(R.id.tx_curcity_edited);

		mViewHolder.mPersonalSignHold = (TextView) findViewById(R.id.tx_signature);
	}

	private void initWidget() {
		mViewHolder.mHeadViewClick.setOnClickListener(this);
		mViewHolder.mNickNameClick.setOnClickListener(this);
		mViewHolder.mPersonalSignatureClick.setOnClickListener(this);
		mViewHolder.mPersonalSexClick.setOnClickListener(this);
		mViewHolder.mPersonalAgeClick.setOnClickListener(this);
		mViewHolder.mPersonalWorkClick.setOnClickListener(this);
		mViewHolder.mPersonalHomeTownClick.setOnClickListener(this);
		mViewHolder.mCurCityClick.setOnClickListener(this);
		mViewHolder.mSportLoveClick.setOnClickListener(this);
		mViewHolder.mTravelFootPrinClick.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tx_head:
			// Asks the image selector for a single picture cropped to 800 by 800; the result
			// returns through onActivityResult.
			ImageSelectorUtils.getSinglePictureAndCrop(this, 800, 800);
			break;

		case R.id.tx_age:
			UIHelper.startAgeSelectActivity(this, info);
			break;
		case R.id.tx_curcity:
			// The flag must be set before launching, because the picker's result carries no hint
			// of which field it belongs to.
			cityFlag = 1;
			UIHelper.startSelectCity(this, ClubSelectProvinceCityActivity.TYPE_LIVECITY);
			
			
			break;

		case R.id.tx_hometown:
			cityFlag = 0;
			UIHelper.startSelectCity(this, ClubSelectProvinceCityActivity.TYPE_HOMETOWN);
			
			
			break;

		case R.id.btn_footprint:
			UIHelper.startGetFootPrintTag(this,
					PersonalDataActivity.TRAVELFOOTPRINT,
					info.getFootPrintTags());
			
			break;
		case R.id.btn_sport_love:
			UIHelper.startGetSportTag(this, PersonalDataActivity.SPORTLOVE,
					info.getSportTags());
			
			break;

		case R.id.tx_nickname:
			// Passes the text shown on screen, which is the placeholder string when the nickname
			// was cleared.
			UIHelper.startNickNameInputActivity(this, mViewHolder.mNickName
					.getText().toString());
			break;

		case R.id.tx_sex:
			UIHelper.startSexSelectActivity(this, info);

			break;

		case R.id.tx_work:

			UIHelper.startGetCareerTag(this, PersonalDataActivity.WORK,
					info.getProfessionTags());

			break;
		case R.id.left_btn:
			finish();
			break;
		case R.id.sign_layout:
			UIHelper.startSignInputActivity(this,
					mViewHolder.mPersonalSignature.getText().toString());
			break;
		case R.id.right_btn:
			// With a new avatar, the profile save is chained after the image upload succeeds;
			// otherwise it is sent straight away.
			if (isClickPhoto) {
				uploadFileAdapter = new UploadImageRequest(2);
				addRequest(uploadFileAdapter);
				exeuteUploadAndCreate();
			} else {
				uploadData();
			}
			break;
		default:
			break;
		}
	}

	private void uploadData() {
		// A nickname containing any denied word is not sent; the toast names the word that
		// matched.
		if(!checkNick(PersonalDataActivity.this,info.nickName)){
			UIHelper.ToastErrorMessage(PersonalDataActivity.this,
					String.format(Locale.getDefault(),getResources().getString(R.string.no_support_nick), invalidNickName));
			return ;
		}
		uploadReq = new PersonalEditRequest();
		// The request type lets onSuccess tell this response apart from others handled by the same
		// listener.
		uploadReq.setRequestType(UPLOAD);
		uploadReq.setInfo(info);
		uploadReq.setOnResponseListener(this);
		addRequest(uploadReq);
		uploadReq.executePost(true);
	}

	private void setData(MeInfo info) {
		Log.d("------照片地址-------", String.valueOf(info.avatar));
		mViewHolder.mHeadView.load160X160Image(info.avatar, 10);
		mViewHolder.mNickName.setText(info.nickName);

		String signature = StringUtils.nullToEmpty(info.signature);
		// Only a non-empty signature needs the top-aligned layout; an empty one keeps the layout's
		// default formatting.
		if (!signature.equals("")) {
			setSignFormat();
		}
		mViewHolder.mPersonalSignature.setText(signature);

		// The age is shown as a number even when it is 0.
		mViewHolder.mPersonalAge.setText(info.age + "");

		String sex = "";
		if (info.gender == 1) {
			sex = getResources().getString(R.string.data_gender_girl);
		} else if (info.gender == 2) {
			sex = getResources().getString(R.string.data_gender_man);
		} else {
			sex = getResources().getString(R.string.data_no_selected);
		}

		mViewHolder.mPersonalSex.setText(sex);

		if (this.info.homeTownCityId == 0) {

		} else {
			if (getString(R.string.zhixiashi).equals(
					this.info.homeTownProvince)) {
				mViewHolder.mPersonalHomeTown
						.setText(StringUtils.nullToEmpty(StringUtils
								.nullToEmpty(info.homeTownCityName)));
			} else {
				mViewHolder.mPersonalHomeTown.setText(StringUtils
						.nullToEmpty(this.info.homeTownProvince)
						+ " "
						+ StringUtils.nullToEmpty(info.homeTownCityName));
			}

		}

		fillLocationView(mViewHolder.mPersonalHomeTown,
				this.info.homeTownCityId, this.info.homeTownProvince,
				this.info.homeTownCityName);

		fillLocationView(mViewHolder.mCurCity, this.info.liveCityId,
				this.info.liveCityProvince, this.info.liveCityName);

		// The tag rows are filled last, from the lists held in info, so they match what the
		// pickers will be seeded with.
		addCareerTag(info.getProfessionTags());
		addSportTag(info.getSportTags());
		addFootPrintTag(info.getFootPrintTags());
	}

	@Override
	public void onSuccess(BaseResponse response) {
		super.onSuccess(response);
		// Only status 1 counts as saved. The bus event carries the session user id so other
		// screens can refresh that user, then the screen closes.
		if (response.getRequestType() == UPLOAD) {
			if (response.getStatus() == 1) {
				UIHelper.ToastMessage(PersonalDataActivity.this,
						getResources().getString(R.string.msg_save_success));
				BusProvider
						.getDefault()
						.post(new BusEvent.UserEvent(
								WJSession.sharedWJSession().getUserid()));
				finish();
			} else {
				UIHelper.ToastErrorMessage(PersonalDataActivity.this,
						R.string.msg_fail_upload);
			}
		}
	}

	// 执行上传 更新
	private void exeuteUploadAndCreate() {
		// path was set by the image-selector result; isClickPhoto guarantees a path before this is
		// called.
		uploadFileAdapter.setFilename(path);

		uploadFileAdapter.setOnResponseListener(new OnResponseListener.Default(
				this) {
			@Override
			public void onStart(BaseResponse response) {
				super.onStart(response);
			}

			@Override
			public void onFailure(BaseResponse response) {
				super.onFailure(response);
				UIHelper.ToastErrorMessage(PersonalDataActivity.this,
						R.string.msg_fail_uploadimg);

			}

			@Override
			public void onSuccess(BaseResponse response) {
				super.onSuccess(response);
				if (response.getStatus() == 1) {
					Log.d("", "头像上传成功");
					Log.d("图片地址", response.getResponseStr());
					// The upload response is parsed for a "url" field. If the JSON cannot be
					// parsed, only the stack trace is printed and the profile is not saved.
					try {
						JSONObject obj = new JSONObject(
								response.getResponseStr());
						info.avatar = obj.optString("url");
						uploadData();

					} catch (JSONException e) {
						e.printStackTrace();
					}

				} else {
					UIHelper.ToastErrorMessage(PersonalDataActivity.this,
							R.string.msg_fail_uploadimg);
				}
			}
		});
		uploadFileAdapter.executePost();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes without saving, so any unsaved edits held in info are dropped.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Every denied word in the resource array is checked, so when several match, invalidNickName
	 * holds the last one in array order. A null or empty nick always passes.
	 */
	public boolean checkNick(Context mContext, String nick) {
		boolean isPass = true;
		String[] deny = mContext.getResources().getStringArray(
				R.array.no_support_nick);
		for (String s : deny) {// 过滤含有不支持词语的昵称
			if (StringUtils.notEmpty(nick) && nick.contains(s)){
				isPass = false;
				invalidNickName=s;
			}
		}
		return isPass;
	}
}
