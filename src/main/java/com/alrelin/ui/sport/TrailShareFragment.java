/*
 * Builds a shareable picture of one sport record: the map bitmap, distance, duration, pace or
 * speed figures, calorie count, a mode icon with the start time, the user's identity and, for one
 * share type, a QR code. The caller inflates the fragment first, because initView fills the view
 * holder, and then calls getShareMap. If the passed user lacks an avatar or nick, a user-detail
 * request runs, and onSuccess continues the same path through setUserInfo. After a delay,
 * setUserInfo saves the ScrollView as an image file and hands its path to OnShareMapCreate, and
 * every failure path calls createFailure instead.
 */
package com.alrelin.ui.sport;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.alrelin.R;
import com.alrelin.api.data.linkman.UserInfo;
import com.alrelin.api.data.sport.SportMainInfo;
import com.alrelin.api.data.sport.SportRecordInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.linkman.UserDetailRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.ImageUtils;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.base.common.GlobalUrls;
import com.alrelin.service.sport.SportTracker;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;

/**
 * desc:分享轨迹页的Fragment（用来生成分享图片）
 */
public class TrailShareFragment extends Fragment implements OnResponseListener {

	private ViewHolder vh;
	private View view;
	private SportRecordInfo sportRecordInfo;
	private SportMainInfo sportMainInfo;
	private UserInfo userInfo;
	private Bitmap bitmap;//二维码图片
	private int type;//需要显示的view
	private String fileName;//地图名称

	private UserDetailRequest personalDetailRequest;//获取用户信息
	private OnShareMapCreate onShareMapCreate;

	/**
	 * Relays a finished snapshot to the caller: a message with what 1 carries the saved image path
	 * under "imgUrl", and any other code is ignored.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				Bundle b = msg.getData();
				String url = b.getString("imgUrl", "");
				onShareMapCreate.createSuccess(url);
				break;
			default:
				break;
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated root is kept so initView can look up every child view in it.
		view = inflater.inflate(R.layout.fragment_trail_share, container, false);
		initView();
		return view;
	}

	/**
	 * Reuses a single request object, and this fragment receives its result in onSuccess or
	 * onFailure.
	 */
	private void setRequest(long userId) {
		if (personalDetailRequest == null) {
			personalDetailRequest = new UserDetailRequest();
		}
		// userId不大于0时读取本人的信息
		long queryUserId = userId > 0 ? userId : WJSession.sharedWJSession().getUserid();
		personalDetailRequest.setOnResponseListener(this);
		personalDetailRequest.setUser_id(queryUserId);
		personalDetailRequest.execute();
	}

	/**
	 * Must run before getShareMap, because every view reference there is read from vh.
	 */
	private void initView() {
		if (vh == null) {
			vh = new ViewHolder();
		}
		vh.iv_MapView = (ImageView) view.findViewById(R.id.iv_mapView);
		vh.tv_Mileage = (TextView) view.findViewById(R.id.tv_mileage);
		vh.tv_Label1 = (TextView) view.findViewById(R.id.tv_label1);
		vh.tv_Label2 = (TextView) view.findViewById(R.id.tv_label2);
		vh.tv_Label3 = (TextView) view.findViewById(R.id.tv_label3);
		vh.tv_LabelText1 = (TextView) view.findViewById(R.id.tv_label_text1);
		vh.tv_LabelText2 = (TextView) view.findViewById(R.id.tv_label_text2);
		vh.tv_LabelText3 = (TextView) view.findViewById(R.id.tv_label_text3);
		vh.tv_SportModeAndTime = (TextView) view.findViewById(R.id.tv_sport_mode_and_time);
		vh.tv_UserId = (TextView) view.findViewById(R.id.tv_userid);
		vh.tv_UserName = (TextView) view.findViewById(R.id.tv_user_name);
		vh.iv_Avatar = (CircleImageView) view.findViewById(R.id.tv_user_avatar);
		vh.topGrayView = view.findViewById(R.id.top_gray_view);
		vh.slMap = (ScrollView) view.findViewById(R.id.sl_map);
		vh.iv_ShareQRCode = (ImageView) view.findViewById(R.id.iv_share_2DC);
		vh.fl_QRCode = (FrameLayout) view.findViewById(R.id.fl_qrCode);
		vh.tv_MinValue = (TextView) view.findViewById(R.id.tv_min_value);
		vh.tv_MaxValue = (TextView) view.findViewById(R.id.tv_max_value);
		// Only the four large number fields get the display font, not their caption labels.
		UtilTool.setImpactFont(vh.tv_Mileage);
		UtilTool.setImpactFont(vh.tv_Label1);
		UtilTool.setImpactFont(vh.tv_Label2);
		UtilTool.setImpactFont(vh.tv_Label3);
	}

	/** 开始生成地图*/
	public void getShareMap(SportRecordInfo info, UserInfo userInfo, Bitmap mapViewBitmap,
			OnShareMapCreate onShareMapCreate, int shareType, String mapName) {
		this.type = shareType;
		this.fileName = mapName;
		this.userInfo = userInfo;
		// Type 1 shows the gray top bar, type 2 hides both the bar and the QR frame, and type 3
		// shows the QR frame; any other value leaves both as the layout set them.
		switch (shareType) {
		case 1:
			vh.topGrayView.setVisibility(View.VISIBLE);
			vh.fl_QRCode.setVisibility(View.GONE);
			break;
		case 2:
			vh.topGrayView.setVisibility(View.GONE);
			vh.fl_QRCode.setVisibility(View.GONE);
			break;
		case 3:
			//显示下载链接二维码
			vh.topGrayView.setVisibility(View.GONE);
			vh.fl_QRCode.setVisibility(View.VISIBLE);
			// The QR bitmap is kept in a field, so it is encoded at most once per fragment
			// instance; if encoding throws, bitmap stays null and the image view is cleared.
			if (bitmap == null) {
				try {
					bitmap = UtilTool.create2DCode(GlobalUrls.getInstance().downloadApk().build());
				} catch (WriterException e) {
					e.printStackTrace();
				}
			}
			vh.iv_ShareQRCode.setImageBitmap(bitmap);
			break;
		}
		sportRecordInfo = info;
		sportMainInfo = info.sportMainInfo;
		this.onShareMapCreate = onShareMapCreate;
		vh.iv_MapView.setImageBitmap(mapViewBitmap);
		// Slowest and fastest labels appear only when sportMode is not 3 and distance is over 2.
		// Because pace is time per distance, the larger maxPace labels the slowest stretch and
		// minPace the fastest.
		if (info.sportMode != 3 && info.distance > 2) {
			vh.tv_MinValue.setText(StringHandler.getString(R.string.slowest) + info.maxPace.paceString);
			vh.tv_MaxValue.setText(StringHandler.getString(R.string.fastest) + info.minPace.paceString);
		}
		// Record figures are filled before any user lookup, so they are already in place when the
		// snapshot is taken.
		updateUI();
		// Missing avatar or nick triggers a fetch for the record's owner, and setRequest falls
		// back to the signed-in user when that id is not positive.
		if (userInfo == null || StringUtils.isEmpty(userInfo.avatar) || StringUtils.isEmpty(userInfo.nick)) {
			//用户信息没有,去请求信息.
			setRequest(sportMainInfo.userID);
		} else {
			setUserInfo(userInfo);
		}
	}

	/**
	 * Selects captions and values by sportType: types 1, 2 and any unknown type show average pace
	 * and calories, while 3 shows average and top speed.
	 */
	private void updateUI() {
		if (sportMainInfo == null) {
			return;
		}
		Drawable sportModeDrawable = null;
		switch (sportMainInfo.sportType) {
		case 1:
			sportModeDrawable = ImageUtils.getDrawable(getActivity(), R.drawable.ico_run_white);
			vh.tv_LabelText2.setText(R.string.average_pace);
			vh.tv_Label2.setText(sportRecordInfo.averagePace);
			vh.tv_LabelText3.setText(R.string.consuming_kalory);
			vh.tv_Label3.setText(((int) sportRecordInfo.costCalorie) + "");
			break;
		case 2:
			sportModeDrawable = ImageUtils.getDrawable(getActivity(), R.drawable.ico_hike_white);
			vh.tv_LabelText2.setText(R.string.average_pace);
			vh.tv_Label2.setText(sportRecordInfo.averagePace);
			vh.tv_LabelText3.setText(R.string.consuming_kalory);
			vh.tv_Label3.setText(((int) sportRecordInfo.costCalorie) + "");
			break;
		case 3:
			// The 11sp span covers the last five characters, exactly " km/h"; for "12.5 km/h"
			// (length 9) it runs over indexes 4 to 9, so only the unit is drawn smaller.
			AbsoluteSizeSpan unitSize = new AbsoluteSizeSpan(UIHelper.sp2px(getActivity(), 11), false); //设置的大小就是所要显示的字体大小
			sportModeDrawable = ImageUtils.getDrawable(getActivity(), R.drawable.ico_bike_white);
			vh.tv_LabelText2.setText(R.string.average_speed);
			SpannableStringBuilder avgSpeedSpannable = SpannableStringBuilder.valueOf(
					StringHandler.formatNumber(sportRecordInfo.averageSpeed, false)).append(" km/h");
			avgSpeedSpannable.setSpan(unitSize, avgSpeedSpannable.length() - 5, avgSpeedSpannable.length(),
					Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			vh.tv_Label2.setText(avgSpeedSpannable);

			vh.tv_LabelText3.setText(R.string.max_speed);
			SpannableStringBuilder fastSpeedSpannable = SpannableStringBuilder.valueOf(
					StringHandler.formatNumber(sportRecordInfo.maxSpeed, false)).append(" km/h");
			fastSpeedSpannable.setSpan(unitSize, fastSpeedSpannable.length() - 5, fastSpeedSpannable.length(),
					Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			vh.tv_Label3.setText(fastSpeedSpannable);
			break;
		default:
			sportModeDrawable = ImageUtils.getDrawable(getActivity(), R.drawable.ico_run_white);
			vh.tv_LabelText2.setText(R.string.average_pace);
			vh.tv_Label2.setText(sportRecordInfo.averagePace);
			vh.tv_LabelText3.setText(R.string.consuming_kalory);
			vh.tv_Label3.setText(((int) sportRecordInfo.costCalorie) + "");
			break;
		}

		// The 13sp span covers the last two characters of the distance text, the part appended
		// from R.string.kilometre.
		AbsoluteSizeSpan unitSize = new AbsoluteSizeSpan(UIHelper.sp2px(getActivity(), 13), false); //设置的大小就是所要显示的字体大小
		SpannableStringBuilder totalSpannable = SpannableStringBuilder.valueOf(StringHandler.formatNumber(
				sportMainInfo.distance, true) + StringHandler.getString(R.string.kilometre));
		totalSpannable.setSpan(unitSize, totalSpannable.length() - 2, totalSpannable.length(),
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		vh.tv_Mileage.setText(totalSpannable);
		// Total time is shown as a clock-style duration produced by DateTimeUtils.
		vh.tv_Label1.setText(DateTimeUtils.getHHmmssDuration(sportRecordInfo.totalTime));

		Drawable dayCircel = ImageUtils.getDrawable(getActivity(), R.drawable.app_ico_28_28);
		// setCompoundDrawables draws each drawable at its own bounds, so without these 14dp bounds
		// the icons would have zero size and not show.
		dayCircel.setBounds(0, 0, UIHelper.dipToPx(getActivity(), 14), UIHelper.dipToPx(getActivity(), 14));
		sportModeDrawable.setBounds(0, 0, UIHelper.dipToPx(getActivity(), 14), UIHelper.dipToPx(getActivity(), 14));
		vh.tv_SportModeAndTime.setCompoundDrawables(dayCircel, null, sportModeDrawable, null);
		vh.tv_SportModeAndTime.setText(DateTimeUtils.timeT8(sportMainInfo.startTime));
		vh.tv_SportModeAndTime.setVisibility(View.VISIBLE);
	}

	@Override
	public void onStart(BaseResponse response) { }

	/**
	 * A failed user lookup ends the share attempt: the caller is told, and the tracker logs it
	 * against the record.
	 */
	@Override
	public void onFailure(BaseResponse response) {
		//请求失败
		onShareMapCreate.createFailure();
		SportTracker.getTracker().logAction(sportMainInfo, "take share bitmap get http user fail");
	}

	@Override
	public void onSuccess(BaseResponse response) {
		// Only status 1 counts as success; the user object is read from the "userInfo" extra of
		// the returned table.
		if (response.getStatus() == 1) {
			TableList info = (TableList) response.getData();
			userInfo = (UserInfo) info.getExtData("userInfo");
			setUserInfo(userInfo);
		} else {
			//请求失败
			onShareMapCreate.createFailure();
		}
	}

	/**
	 * Fills the identity row, then takes the snapshot only while the fragment is resumed;
	 * otherwise it fails at once and logs the case.
	 */
	private void setUserInfo(UserInfo userInfo) {
		vh.tv_UserId.setText(StringHandler.getString(R.string.member_id, userInfo.num));
		vh.tv_UserName.setText(userInfo.nick);
		vh.iv_Avatar.load80X80Image(userInfo.avatar, 0);
		if (!isResumed()) {
			onShareMapCreate.createFailure();
			SportTracker.getTracker().logAction(sportMainInfo, "1. take share bitmap not resume");
			return;
		}
		// The 1500 ms delay gives the avatar load and layout pass time to finish; a measured width
		// of zero on the name view means layout has not happened, so the capture is treated as
		// failed.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (isResumed() && vh.tv_UserName.getMeasuredWidth() != 0) {
					// Renders the whole ScrollView content, not just the visible area, to an image
					// saved under fileName and returns its path.
					String url = UtilTool.getScrollViewBitmapPath(vh.slMap, fileName);
					Bundle b = new Bundle();
					b.putString("imgUrl", url);
					Message msg = new Message();
					msg.what = 1;
					msg.setData(b);
					// Success reaches the caller through the handler's case 1 rather than a direct
					// call from inside this runnable.
					handler.sendMessage(msg);
				} else {
					SportTracker.getTracker().logAction(
							sportMainInfo,
							"2. take share bitmap not resume with " + vh.tv_UserName.getMeasuredWidth());
					onShareMapCreate.createFailure();
				}
			}
		}, 1500);
	}

	/**生成地图成功回调*/
	public interface OnShareMapCreate {
		/** @param imgUrl 分享给朋友的图片地址*/
		void createSuccess(String imgUrl);

		/**分享图片生成失败*/
		void createFailure();
	}

	/**
	 * Holds the child views found once in initView so later updates skip repeated lookups.
	 */
	class ViewHolder {
		TextView tv_MinValue;
		TextView tv_MaxValue;
		ScrollView slMap;
		ImageView iv_MapView;
		FrameLayout fl_QRCode;
		ImageView iv_ShareQRCode;
		TextView tv_Mileage;
		TextView tv_Label1;
		TextView tv_Label2;
		TextView tv_Label3;
		TextView tv_LabelText1;
		TextView tv_LabelText2;
		TextView tv_LabelText3;
		TextView tv_SportModeAndTime;
		CircleImageView iv_Avatar;
		TextView tv_UserId;
		TextView tv_UserName;
		View topGrayView;
	}
}
