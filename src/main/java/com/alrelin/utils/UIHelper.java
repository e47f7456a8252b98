package com.alrelin.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActApplyManagerInfo;
import com.alrelin.api.data.activity.ActBaseInfoInfo;
import com.alrelin.api.data.activity.ActOptionInfo;
import com.alrelin.api.data.activity.ActivityDetailInfo;
import com.alrelin.api.data.activity.ActivityInfo;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.api.data.album.AlbumInfo;
import com.alrelin.api.data.album.PhotoInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.club.ClubMsgCountNotifyInfo;
import com.alrelin.api.data.club.MyArticleInfo;
import com.alrelin.api.data.club.NoticeInfo;
import com.alrelin.api.data.club.PayeeInfo;
import com.alrelin.api.data.common.Tag;
import com.alrelin.api.data.group.GroupSpaceDetailsInfo;
import com.alrelin.api.data.me.MeInfo;
import com.alrelin.api.data.pay.BindListInfo;
import com.alrelin.api.data.pay.CashSubmitInfo;
import com.alrelin.api.data.pay.TransactionInfo;
import com.alrelin.api.data.pay.UnbindListInfo;
import com.alrelin.api.data.sign.ActSignStatueInfo;
import com.alrelin.api.data.sign.SignDetailGroupInfo;
import com.alrelin.api.data.sign.SurveyInfo;
import com.alrelin.api.data.sign.SurveyQuestionInfo;
import com.alrelin.api.data.sport.RecordInfo;
import com.alrelin.api.data.sys.BindInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.watermark.WaterMark;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.databinding.ToastLargeViewBinding;
import com.alrelin.databinding.ToastShareSuccessBinding;
import com.alrelin.databinding.ToastViewBinding;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.act.ActApplyOptionSelectActivity;
import com.alrelin.ui.act.ActDetailActivity;
import com.alrelin.ui.act.ActDraftActivity;
import com.alrelin.ui.act.ActDraftDetailActivity;
import com.alrelin.ui.act.ActHotActivity;
import com.alrelin.ui.act.ActHotOldActivity;
import com.alrelin.ui.act.ActOptionsActivity;
import com.alrelin.ui.act.ActPublishSuccessActivity;
import com.alrelin.ui.act.ActSignUpActivity;
import com.alrelin.ui.act.ActTeamApplyGroupByCostActivity;
import com.alrelin.ui.act.ActTicketActivity;
import com.alrelin.ui.act.ActTypeSelectActivity;
import com.alrelin.ui.act.MsgAlertSettingActivity;
import com.alrelin.ui.act.RxSelectCityActivity;
import com.alrelin.ui.act.SearchCityActivity;
import com.alrelin.ui.act.SelectUserActivity;
import com.alrelin.ui.act.insurance.JinjuWebViewActivity;
import com.alrelin.ui.act.manager.ActApplyFormActivity;
import com.alrelin.ui.act.manager.ActApplyGroupByCostActivity;
import com.alrelin.ui.act.manager.ActApplyUserSearchActivity;
import com.alrelin.ui.act.manager.ActInfoManagerActivity;
import com.alrelin.ui.act.manager.ActInsuranceFormActivity;
import com.alrelin.ui.act.manager.ActManagerActivity;
import com.alrelin.ui.act.manager.BatchAuditActivity;
import com.alrelin.ui.act.manager.BatchGroupingActivity;
import com.alrelin.ui.act.manager.CommentActivity;
import com.alrelin.ui.act.manager.EditApplyInfoActivity;
import com.alrelin.ui.act.manager.EditSubgroupActivity;
import com.alrelin.ui.act.manager.GroupUserActivity;
import com.alrelin.ui.act.manager.InputTextActivity;
import com.alrelin.ui.act.manager.PraiseActivity;
import com.alrelin.ui.act.manager.SendGroupSMSActivity;
import com.alrelin.ui.act.manager.SendMsgSelectUserActivity;
import com.alrelin.ui.album.AlbumPhotosListActivity;
import com.alrelin.ui.album.ClubActAlbumListActivity;
import com.alrelin.ui.album.MyAlbumActivity;
import com.alrelin.ui.album.MyAlbumPhotosListActivityNew;
import com.alrelin.ui.album.PhotoDetailActivity;
import com.alrelin.ui.album.UploadingPhotosActivity;
import com.alrelin.ui.chat.ActMsgListActivity;
import com.alrelin.ui.chat.ConversationActivity;
import com.alrelin.ui.chat.SportMsgListActivity;
import com.alrelin.ui.chat.SystemMsgListActivity;
import com.alrelin.ui.club.ClubChooseMemberOrderByPYActivity;
import com.alrelin.ui.club.ClubCreateNoticeActivity;
import com.alrelin.ui.club.ClubGrantMemberActivity;
import com.alrelin.ui.club.ClubMemberRemoveActivity;
import com.alrelin.ui.club.ClubMemberRemoveSearchActivity;
import com.alrelin.ui.club.ClubMsgCheckActivity;
import com.alrelin.ui.club.ClubNewMsgListActivity;
import com.alrelin.ui.club.ClubNoticeHistoryActivity;
import com.alrelin.ui.club.ClubNoticeListActivity;
import com.alrelin.ui.club.ClubPayeeTypeSelectActivity;
import com.alrelin.ui.club.ClubRankIndexActivity;
import com.alrelin.ui.club.ClubRankListActivity;
import com.alrelin.ui.club.ClubSelectProvinceCityActivity;
import com.alrelin.ui.club.CreateClubActivity;
import com.alrelin.ui.club.CreateClubProfileActivity;
import com.alrelin.ui.club.CreateClubSecondActivity;
import com.alrelin.ui.club.detail.ActDynamicDetailActivity;
import com.alrelin.ui.club.detail.ClubDetailActivity;
import com.alrelin.ui.club.detail.ClubManagerActivity;
import com.alrelin.ui.club.detail.ClubMemberStatsActivity;
import com.alrelin.ui.club.detail.ClubMemberStatsDetailActivity;
import com.alrelin.ui.club.detail.ClubMemberStatsPreviewWebActivity;
import com.alrelin.ui.club.detail.ClubMemberStatsSearchActivity;
import com.alrelin.ui.club.detail.ClubProfileActivity;
import com.alrelin.ui.club.detail.ClubTagActivity;
import com.alrelin.ui.club.detail.EditClubProfileActivity;
import com.alrelin.ui.club.detail.PublishActDynamicActivity;
import com.alrelin.ui.club.discovery.ClubDiscoveryActivity;
import com.alrelin.ui.doc.ArticlePublishSuccessActivity;
import com.alrelin.ui.doc.MyArticleListActivity;
import com.alrelin.ui.doc.PublishArticleActivity;
import com.alrelin.ui.group.GroupConversationActivity;
import com.alrelin.ui.group.GroupSpaceActivity;
import com.alrelin.ui.group.GroupUserInviteActivity;
import com.alrelin.ui.group.InvitePersonInGroupChatActivity;
import com.alrelin.ui.group.SelectAtPersonActivity;
import com.alrelin.ui.infomation.InfoTopicsDetailActivity;
import com.alrelin.ui.linkman.BlackListActivity;
import com.alrelin.ui.linkman.ChoosePeopleActivity;
import com.alrelin.ui.linkman.ChoosePeopleActivityBundler;
import com.alrelin.ui.linkman.ContactAddressbookActivity;
import com.alrelin.ui.linkman.ContactsActivity;
import com.alrelin.ui.linkman.GroupActivity;
import com.alrelin.ui.location.ActPublishPositionActivity;
import com.alrelin.ui.login.LoginActivity;
import com.alrelin.ui.login.LoginByCodeActivity;
import com.alrelin.ui.login.LoginByPwdActivity;
import com.alrelin.ui.login.ModifyPwdActivity;
import com.alrelin.ui.login.PhoneRegLoginActivity;
import com.alrelin.ui.login.RegisterActivity;
import com.alrelin.ui.main.MainActivity;
import com.alrelin.ui.main.SearchOtherActivity;
import com.alrelin.ui.main.UserDeclareAgeementActivity;
import com.alrelin.ui.me.AccountActivity;
import com.alrelin.ui.me.AgeSelectActivity;
import com.alrelin.ui.me.GroupNameInputActivity;
import com.alrelin.ui.me.InviteFriendActivity;
import com.alrelin.ui.me.NicknameInputActivity;
import com.alrelin.ui.me.PersonalDataActivity;
import com.alrelin.ui.me.SexSelectActivity;
import com.alrelin.ui.me.SignInputActivity;
import com.alrelin.ui.me.UserQRCodeActivity;
import com.alrelin.ui.moments.CollectionActivity;
import com.alrelin.ui.moments.MomentsActivity;
import com.alrelin.ui.moments.MomentsDynamicDetailActivity;
import com.alrelin.ui.moments.MomentsDynamicListActivity;
import com.alrelin.ui.moments.MomentsMsgListActivity;
import com.alrelin.ui.moments.PublishTextMomentsDynamicActivity;
import com.alrelin.ui.moments.RepostMomentsDynamicActivity;
import com.alrelin.ui.moments.views.MultiBaseBean;
import com.alrelin.ui.pay.DrawCashApplyActivity;
import com.alrelin.ui.pay.DrawCashApplySuccessActivity;
import com.alrelin.ui.pay.DrawCashRecordActivity;
import com.alrelin.ui.pay.DrawcashDetailActivity;
import com.alrelin.ui.pay.InputAliPayAccountActivity;
import com.alrelin.ui.pay.InputBankAccountActivity;
import com.alrelin.ui.pay.MyWalletActivity;
import com.alrelin.ui.pay.PayRefundActivity;
import com.alrelin.ui.pay.PayRefundResultActivity;
import com.alrelin.ui.pay.RefundCheckActivity;
import com.alrelin.ui.pay.SetDrawCashAccountActivity;
import com.alrelin.ui.pay.TransactionRecordActivity;
import com.alrelin.ui.pay.TransactionRecordDetailsActivity;
import com.alrelin.ui.pay.coupon.CouponActivity;
import com.alrelin.ui.pay.payorder.OrderDetailForUserActivity;
import com.alrelin.ui.pay.payorder.PayResultDetailActivity;
import com.alrelin.ui.pay.payorder.PaySelectCouponActivity;
import com.alrelin.ui.pay.payorder.ShoukuanDetailActivity;
import com.alrelin.ui.pay.payorder.YifuOrderDetailActivity;
import com.alrelin.ui.settings.AboutActivity;
import com.alrelin.ui.settings.DestoryActivity;
import com.alrelin.ui.settings.FeedbackActivity;
import com.alrelin.ui.settings.MomentsSettingActivity;
import com.alrelin.ui.settings.NotifySettingActivity;
import com.alrelin.ui.settings.OutSideWarningActivity;
import com.alrelin.ui.settings.ServiceActivity;
import com.alrelin.ui.settings.SettingsActivity;
import com.alrelin.ui.settings.SportWebBrowserActivity;
import com.alrelin.ui.settings.WebBrowserActivity;
import com.alrelin.ui.shareselect.ContactSelectActivity;
import com.alrelin.ui.shareselect.GroupChatSelectActivity;
import com.alrelin.ui.sign.ActSignBrowserActivity;
import com.alrelin.ui.sign.ActSignDetailActivity;
import com.alrelin.ui.sign.ActSignGroupDetailActivity;
import com.alrelin.ui.sign.ActSignLaunchActivity;
import com.alrelin.ui.sign.ActSignMessageActivity;
import com.alrelin.ui.sign.ActSignScanActivity;
import com.alrelin.ui.sign.ActSurveyActivity;
import com.alrelin.ui.sign.CreateSurveyActivity;
import com.alrelin.ui.sign.CreateSurveyQuestionActivity;
import com.alrelin.ui.sign.ResponseSurveyActivity;
import com.alrelin.ui.sign.SelectClubUserActivity;
import com.alrelin.ui.sign.SelectSurveyTargetActivity;
import com.alrelin.ui.sign.SurveyActivity;
import com.alrelin.ui.sign.SurveyQuestionRepositoryActivity;
import com.alrelin.ui.sign.SurveyStatActivity;
import com.alrelin.ui.sms.SmsPayResultActivity;
import com.alrelin.ui.sms.SmsSendActivity;
import com.alrelin.ui.space.AddTagActivity;
import com.alrelin.ui.space.ComplaintFinishActivity;
import com.alrelin.ui.space.ComplaintFromUserDetailActivity;
import com.alrelin.ui.space.SetRemarkActivity;
import com.alrelin.ui.space.TagListActivity;
import com.alrelin.ui.space.UserDetailActivity;
import com.alrelin.ui.sport.RankingInClubActivity;
import com.alrelin.ui.sport.SportBestRecordActivity;
import com.alrelin.ui.sport.SportHistoryPreviewWebActivity;
import com.alrelin.ui.sport.SportHistoryQueryActivity;
import com.alrelin.ui.sport.SportHistoryRecordActivity;
import com.alrelin.ui.sport.SportMainActivity;
import com.alrelin.ui.sport.SportPraiseListActivity;
import com.alrelin.ui.sport.SportRankingActivity;
import com.alrelin.ui.sport.SportSaveAndShareActivity;
import com.alrelin.ui.sport.TodayStepActivity;
import com.alrelin.ui.sport.online_match.MyMatchActivity;
import com.alrelin.ui.sport.online_match.OfficialMatchActivity;
import com.alrelin.ui.sport.record.SportRecordActivity;
import com.alrelin.ui.store.SportMallWebBrowserActivity;
import com.alrelin.ui.user.UserActActivity;
import com.alrelin.ui.user.UserAlbumActivity;
import com.alrelin.ui.user.UserClubActivity;
import com.alrelin.widget.emoInput.FaceDetailActivity;
import com.alrelin.widget.emoInput.FaceListActivity;
import com.alrelin.widget.emoInput.FaceProfileActivity;
import com.alrelin.widget.emoInput.MyFaceListActivity;
import com.alrelin.widget.picviwer.PictureDetailViewerActivity;
import com.alrelin.widget.picviwer.PictureViewerActivity;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.titlebar.ImmersiveActionBar;
import com.zxing.activity.CaptureActivity;

import in.workarounds.bundler.Bundler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's navigation: each start* method opens one screen with the extras that the screen reads,
 * and answers to the request code that its caller checks. Beside them stand the toasts, tip dialogs,
 * soft keyboard and screen-size helpers that the screens share.
 */
public class UIHelper {

	private static void start(Context context, Intent intent) {
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * Without an Activity there is nobody to answer, and the screen is only started.
	 */
	private static void startForResult(Context context, Intent intent, int requestCode) {
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, requestCode);
		} else {
			start(context, intent);
		}
	}

	private static Context appContext(Context context) {
		return context == null ? WJApplication.getAppContext() : context;
	}

	/**
	 * A null context shows the toast on the application.
	 */
	public static void ToastMessage(Context context, String msg) {
		showToast(context, 0, msg);
	}

	public static void ToastMessage(Context context, int msgId) {
		ToastMessage(context, appContext(context).getString(msgId));
	}

	public static void ToastGoodMessage(Context context, String msg) {
		showToast(context, R.drawable.toast_good, msg);
	}

	public static void ToastGoodMessage(Context context, int msgId) {
		ToastGoodMessage(context, appContext(context).getString(msgId));
	}

	public static void ToastErrorMessage(Context context, String msg) {
		showToast(context, R.drawable.toast_error, msg);
	}

	public static void ToastErrorMessage(Context context, int msgId) {
		ToastErrorMessage(context, appContext(context).getString(msgId));
	}

	/**
	 * The server's message, or the app's text for the error code when the server sent none.
	 */
	public static void ToastErrorRequestMessage(Context context, int errorCode, String msg) {
		ToastErrorMessage(context, ErrorUtils.getErrorString(errorCode, msg));
	}

	public static void ToastErrorRequestMessage(Context context, BaseResponse response) {
		ToastErrorRequestMessage(context, response.getError_code(), response.getError_msg());
	}

	/**
	 * Text alone on a larger toast; duration is Toast.LENGTH_SHORT or LENGTH_LONG.
	 */
	public static void ToastLargeMessage(Context context, String msg, int duration) {
		Context ctx = appContext(context);
		ToastLargeViewBinding binding = ToastLargeViewBinding.inflate(LayoutInflater.from(ctx));
		binding.toastMsg.setText(msg);
		Toast toast = new Toast(ctx);
		toast.setView(binding.getRoot());
		toast.setDuration(duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public static void ToastShareSuccess(Context context, int msgId) {
		Context ctx = appContext(context);
		ToastShareSuccessBinding binding = ToastShareSuccessBinding.inflate(LayoutInflater.from(ctx));
		binding.toastMsg.setText(msgId);
		Toast toast = new Toast(ctx);
		toast.setView(binding.getRoot());
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * iconId 0 shows the text alone. Empty text shows nothing.
	 */
	private static void showToast(Context context, int iconId, String msg) {
		if (StringUtils.isEmpty(msg)) {
			return;
		}
		Context ctx = appContext(context);
		ToastViewBinding binding = ToastViewBinding.inflate(LayoutInflater.from(ctx));
		if (iconId == 0) {
			binding.toastIcon.setVisibility(View.GONE);
		} else {
			binding.toastIcon.setImageResource(iconId);
		}
		binding.toastMsg.setText(msg);
		Toast toast = new Toast(ctx);
		toast.setView(binding.getRoot());
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public static void dialogTips(Context context, String msg) {
		dialogTips(context, null, msg);
	}

	/**
	 * A tip with a single OK button. Outside an Activity the tip becomes a toast.
	 */
	public static void dialogTips(Context context, String title, String msg) {
		if (!(context instanceof Activity)) {
			ToastMessage(context, msg);
			return;
		}
		PopupDialogWidget dialog = new PopupDialogWidget((Activity) context);
		if (title != null) {
			dialog.setTitle(title);
		}
		dialog.setMessage(msg);
		dialog.setHiddenCancel(true);
		dialog.showPopupWindow();
	}

	public static void copyToClipboard(String text) {
		ClipboardManager clipboard = (ClipboardManager) WJApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
	}

	public static int dipToPx(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int pxToDip(Context context, float px) {
		return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int sp2px(Context context, float sp) {
		return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}

	public static int getScreenPixWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenPixHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * The height of the system status bar, 0 where the system names none.
	 */
	public static int getStatusHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}

	public static void hideInputMethod(View view) {
		if (view == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static void showInputMethod(View view) {
		view.requestFocus();
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * Waits delayMillis first, so that the view is laid out (e.g. in a dialog that just opened).
	 */
	public static void showInputMethod(final View view, int delayMillis) {
		view.postDelayed(new Runnable() {
			@Override
			public void run() {
				showInputMethod(view);
			}
		}, delayMillis);
	}

	/**
	 * Shows the keyboard for whatever view takes the focus next.
	 */
	public static void showInputMethod(Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	/**
	 * The back button of the title bar closes the activity.
	 */
	public static void setTitleBarLeftBtn(ImmersiveActionBar actionBar, final Activity activity) {
		actionBar.setDisplayHomeAsUp(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideInputMethod(activity.findViewById(android.R.id.content));
				activity.finish();
			}
		});
	}

	/**
	 * True while one of the app's screens is in the foreground.
	 */
	public static boolean isTopActivity(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes == null) {
			return false;
		}
		String processName = context.getApplicationInfo().processName;
		for (ActivityManager.RunningAppProcessInfo process : processes) {
			if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
					&& processName.equals(process.processName)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isApplicationBroughtToBackground(Context context) {
		return !isTopActivity(context);
	}

	public static boolean isScreenLocked(Context context) {
		KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		return km.isKeyguardLocked();
	}

	public static void startAboutActivity(Context context) {
		start(context, new Intent(context, AboutActivity.class));
	}

	/**
	 * AccountActivity passes result 1 up, which refreshes the "me" tab of MainActivity.
	 */
	public static void startAccountActivity(Context context, int status, BindInfo info) {
		Intent intent = new Intent(context, AccountActivity.class);
		intent.putExtra("status", status);
		intent.putExtra("info", info);
		startForResult(context, intent, 0);
	}

	public static void startActApplyFormActivity(Context context, String url, long activityId) {
		Intent intent = new Intent(context, ActApplyFormActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("activityid", activityId);
		start(context, intent);
	}

	public static void startActApplyGroupByCostActivity(Context context, long activityId, boolean chargeAct) {
		Intent intent = new Intent(context, ActApplyGroupByCostActivity.class);
		intent.putExtra("activityId", activityId);
		intent.putExtra("chargeAct", chargeAct);
		start(context, intent);
	}

	/**
	 * The chosen option comes back with result code 1.
	 */
	public static void startActApplyOptionSelect(Context context, String options) {
		Intent intent = new Intent(context, ActApplyOptionSelectActivity.class);
		intent.putExtra("options", options);
		startForResult(context, intent, 0);
	}

	/**
	 * Searches the applicants of an activity.
	 */
	public static void startActApplyUserSearchActivity(Context context, long activityId, boolean chargeAct) {
		Intent intent = new Intent(context, ActApplyUserSearchActivity.class);
		intent.putExtra("activityId", activityId);
		intent.putExtra("chargeAct", chargeAct);
		startForResult(context, intent, 0);
	}

	public static void startActCostTypeActivity(Context context, ActivityInfo activityInfo, PayeeInfo payeeInfo, boolean modifyAct) {
		startForResult(context, Bundler.actCostTypeSelectActivity(activityInfo, modifyAct).payeeInfo(payeeInfo).intent(context), 0);
	}

	/**
	 * The draft list answers ActDraftActivity.REQUEST_CODE as result code once a draft was taken.
	 */
	public static void startActDraftActivity(Context context, boolean hasContent) {
		Intent intent = new Intent(context, ActDraftActivity.class);
		intent.putExtra(ActDraftActivity.HAS_CONTENT, hasContent);
		startForResult(context, intent, ActDraftActivity.REQUEST_CODE);
	}

	public static void startActDraftDetailActivity(Context context, boolean hasContent, String url, int activityId, boolean isDraft, String activityEditUrl) {
		Intent intent = new Intent(context, ActDraftDetailActivity.class);
		intent.putExtra(ActDraftActivity.HAS_CONTENT, hasContent);
		intent.putExtra("url", url);
		intent.putExtra("activityid", activityId);
		intent.putExtra("isDraft", isDraft);
		intent.putExtra("activityEditUrl", activityEditUrl);
		startForResult(context, intent, ActDraftActivity.REQUEST_CODE);
	}

	/**
	 * The detail answers 3841 when the dynamic changed, which reloads the caller's list.
	 */
	public static void startActDynamicDetailActivity(Context context, long dynamicId) {
		Intent intent = new Intent(context, ActDynamicDetailActivity.class);
		intent.putExtra("dynamic_id", dynamicId);
		startForResult(context, intent, 0);
	}

	/**
	 * The group chats of the user.
	 */
	public static void startActGroupActivity(Context context) {
		start(context, new Intent(context, GroupActivity.class));
	}

	public static void startActHotActivity(Context context) {
		start(context, new Intent(context, ActHotActivity.class));
	}

	public static void startActHotOldActivity(Context context) {
		start(context, new Intent(context, ActHotOldActivity.class));
	}

	/**
	 * The user's activity tickets.
	 */
	public static void startActIndexTicketActivity(Context context) {
		start(context, new Intent(context, ActTicketActivity.class));
	}

	public static void startActInfoManagerActivity(Context context, int activityId, int page) {
		Intent intent = new Intent(context, ActInfoManagerActivity.class);
		intent.putExtra("activity_id", activityId);
		intent.putExtra("page", page);
		start(context, intent);
	}

	public static void startActInfoManagerActivity(Context context, int activityId, int page, int howToPay, int isGroupApply) {
		Intent intent = new Intent(context, ActInfoManagerActivity.class);
		intent.putExtra("activity_id", activityId);
		intent.putExtra("page", page);
		intent.putExtra("howToPay", howToPay);
		intent.putExtra("isGroupApply", isGroupApply);
		start(context, intent);
	}

	public static void startActInsuranceFormActivity(Context context, String url, long activityId) {
		Intent intent = new Intent(context, ActInsuranceFormActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("activityid", activityId);
		start(context, intent);
	}

	public static void startActManagerActivity(Context context) {
		start(context, new Intent(context, ActManagerActivity.class));
	}

	/**
	 * The chosen time and text come back with MsgAlertSettingActivity.RESULT_CODE.
	 */
	public static void startActMsgAlertSettingActivity(Context context, long beginSmsTime, String beginSmsMsg) {
		Intent intent = new Intent(context, MsgAlertSettingActivity.class);
		intent.putExtra(MsgAlertSettingActivity.RESULT_KEY, beginSmsTime);
		intent.putExtra(MsgAlertSettingActivity.MSG_BODY, beginSmsMsg);
		startForResult(context, intent, 0);
	}

	public static void startActMsgListActivity(Context context, long uid) {
		Intent intent = new Intent(context, ActMsgListActivity.class);
		intent.putExtra("uid", uid);
		start(context, intent);
	}

	/**
	 * Shown once an activity is published.
	 */
	public static void startActPublishSuccess(Context context, ActivityDetailInfo info) {
		Intent intent = new Intent(context, ActPublishSuccessActivity.class);
		intent.putExtra("info", info);
		start(context, intent);
	}

	public static void startActSignDetailActivity(Context context, ActSignStatueInfo statueInfo) {
		startActSignDetailActivity(context, statueInfo, ActSignDetailActivity.ACTIVITY_FROM_ORIGINAL);
	}

	public static void startActSignDetailActivity(Context context, ActSignStatueInfo statueInfo, int activityType) {
		Intent intent = new Intent(context, ActSignDetailActivity.class);
		intent.putExtra("statueInfo", statueInfo);
		intent.putExtra("activityType", activityType);
		start(context, intent);
	}

	public static void startActSignFormPreviewActivity(Context context, String url, int signId, long activityId) {
		Intent intent = new Intent(context, ActSignBrowserActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("signId", signId);
		intent.putExtra("activityId", activityId);
		start(context, intent);
	}

	/**
	 * The sign-in sessions of the user's activities.
	 */
	public static void startActSignFromIndexActivity(Context context) {
		start(context, new Intent(context, ActSignUpActivity.class));
	}

	public static void startActSignGroupDetailActivity(Context context, SignDetailGroupInfo info) {
		Intent intent = new Intent(context, ActSignGroupDetailActivity.class);
		intent.putExtra("info", info);
		start(context, intent);
	}

	public static void startActSignLaunchActivity(Context context, long activityId, ActBaseInfoInfo info) {
		Intent intent = new Intent(context, ActSignLaunchActivity.class);
		intent.putExtra("activity_id", activityId);
		intent.putExtra("activity_info", info);
		start(context, intent);
	}

	public static void startActSignMessageActivity(Context context, long activityId) {
		startActSignMessageActivity(context, activityId, 0);
	}

	public static void startActSignMessageActivity(Context context, long activityId, int activityType) {
		Intent intent = new Intent(context, ActSignMessageActivity.class);
		intent.putExtra("activity_id", activityId);
		intent.putExtra("activityType", activityType);
		start(context, intent);
	}

	public static void startActSignScanActivity(Context context, ActSignStatueInfo statueInfo) {
		startActSignScanActivity(context, statueInfo, 0);
	}

	public static void startActSignScanActivity(Context context, ActSignStatueInfo statueInfo, int activityType) {
		Intent intent = new Intent(context, ActSignScanActivity.class);
		intent.putExtra("statueInfo", statueInfo);
		intent.putExtra("activityType", activityType);
		start(context, intent);
	}

	public static void startActSurveyActivity(Context context, long actId) {
		Intent intent = new Intent(context, ActSurveyActivity.class);
		intent.putExtra("actId", actId);
		start(context, intent);
	}

	public static void startActTeamApplyGroupByCostActivity(Context context, long activityId, boolean chargeAct) {
		Intent intent = new Intent(context, ActTeamApplyGroupByCostActivity.class);
		intent.putExtra("activityId", activityId);
		intent.putExtra("chargeAct", chargeAct);
		start(context, intent);
	}

	public static void startActTypeSelectActivity(Context context, int actType, boolean isManager) {
		startActTypeSelectActivity(context, actType, isManager, true);
	}

	/**
	 * The chosen type comes back with ActTypeSelectActivity.RESULT_CODE.
	 */
	public static void startActTypeSelectActivity(Context context, int actType, boolean isManager, boolean canChange) {
		Intent intent = new Intent(context, ActTypeSelectActivity.class);
		intent.putExtra(ActTypeSelectActivity.RESULT_KEY, actType);
		intent.putExtra(ActTypeSelectActivity.ROLE_RANK, isManager);
		intent.putExtra(ActTypeSelectActivity.CAN_CHANGE, canChange);
		startForResult(context, intent, 0);
	}

	public static void startActViewDetail(Context context, int activityId, String url) {
		startActViewDetail(context, null, activityId, url);
	}

	public static void startActViewDetail(Context context, ShareInfo info, int activityId, String url) {
		start(context, actDetailIntent(context, info, activityId, url));
	}

	/**
	 * From a group chat: the group id lets a manager take the activity off the group's top.
	 */
	public static void startActViewDetail(Context context, int activityId, String url, long groupId) {
		Intent intent = actDetailIntent(context, null, activityId, url);
		intent.putExtra("groupId", groupId);
		start(context, intent);
	}

	public static void startActViewDetail(Context context, int activityId, String url, boolean isPreview) {
		Intent intent = actDetailIntent(context, null, activityId, url);
		intent.putExtra("isPreview", isPreview);
		start(context, intent);
	}

	/**
	 * The detail answers 273 with the "unPayId" of an order made there.
	 */
	public static void startActViewDetailFromPayActivity(Context context, int activityId, String url) {
		Intent intent = actDetailIntent(context, null, activityId, url);
		intent.putExtra("isFromPayActivity", true);
		startForResult(context, intent, 272);
	}

	private static Intent actDetailIntent(Context context, ShareInfo info, int activityId, String url) {
		Intent intent = new Intent(context, ActDetailActivity.class);
		intent.putExtra("info", info);
		intent.putExtra("activityId", activityId);
		intent.putExtra("url", url);
		return intent;
	}

	/**
	 * A new option of the activity form. The screen edits an option whenever it gets any extras,
	 * so none are given; the option comes back with result code 107.
	 */
	public static void startAddActItemActivity(Context context) {
		startForResult(context, new Intent(context, ActOptionsActivity.class), 0);
	}

	/**
	 * The chosen age and birthday come back with PersonalDataActivity.AGE.
	 */
	public static void startAgeSelectActivity(Context context, MeInfo info) {
		Intent intent = new Intent(context, AgeSelectActivity.class);
		intent.putExtra(AgeSelectActivity.AGE_INFO, info);
		startForResult(context, intent, PersonalDataActivity.AGE);
	}

	public static void startAlbumPhotosListActivity(Context context, AlbumInfo info, int albumType) {
		Intent intent = new Intent(context, AlbumPhotosListActivity.class);
		intent.putExtra("AlbumInfo", info);
		intent.putExtra("album_type", albumType);
		start(context, intent);
	}

	/**
	 * The audit answers 393, which reloads the applicant lists.
	 */
	public static void startBatchAuditActivity(Context context, long activityId, boolean costAct) {
		Intent intent = new Intent(context, BatchAuditActivity.class);
		intent.putExtra("activityId", activityId);
		intent.putExtra("costAct", costAct);
		startForResult(context, intent, 0);
	}

	public static void startBestRecordActivity(Context context, int sportType, long userId) {
		Intent intent = new Intent(context, SportBestRecordActivity.class);
		intent.putExtra("sportType", sportType);
		intent.putExtra("userId", userId);
		start(context, intent);
	}

	public static void startBlackListActivity(Context context) {
		start(context, new Intent(context, BlackListActivity.class));
	}

	/**
	 * Opens the dialer with the number filled in; nothing is called without the user.
	 */
	public static void startCallDial(Context context, String phone) {
		start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
	}

	/**
	 * The success screen answers 150 to DrawCashApplyActivity's request 10010.
	 */
	public static void startCashApplySuccessActivity(Context context, CashSubmitInfo info) {
		Intent intent = new Intent(context, DrawCashApplySuccessActivity.class);
		intent.putExtra("cashsubmit", info);
		startForResult(context, intent, 10010);
	}

	public static void startCashRecordActivity(Context context) {
		start(context, new Intent(context, DrawCashRecordActivity.class));
	}

	public static void startChatActivity(Context context, long uid) {
		Intent intent = new Intent(context, ConversationActivity.class);
		intent.putExtra("uid", uid);
		start(context, intent);
	}

	/**
	 * The chosen contact or group comes back as RESULT_OK with ChoosePeopleActivity.EXTRA_ID and
	 * EXTRA_TYPE, to the request ChoosePeopleActivity.REQUEST_PEOPLE.
	 */
	public static void startChoosePeople(Context context) {
		startForResult(context, ChoosePeopleActivityBundler.build().intent(context), ChoosePeopleActivity.REQUEST_PEOPLE);
	}

	/**
	 * A published notice comes back with result code 1.
	 */
	public static void startClubAddNotice(Context context, int clubId) {
		Intent intent = new Intent(context, ClubCreateNoticeActivity.class);
		intent.putExtra("clubId", clubId);
		startForResult(context, intent, 0);
	}

	/**
	 * The typed tag comes back as RESULT_OK with the "tag" extra, to the given request code.
	 */
	public static void startClubAddTag(Context context, int requestCode, int tagType) {
		Intent intent = new Intent(context, AddTagActivity.class);
		intent.putExtra("tag_type", tagType);
		startForResult(context, intent, requestCode);
	}

	public static void startClubDetail(Context context, long clubId) {
		Intent intent = new Intent(context, ClubDetailActivity.class);
		intent.putExtra("clubId", (int) clubId);
		start(context, intent);
	}

	public static void startClubDetail(Context context, ClubInfo info) {
		startClubDetail(context, info, null);
	}

	public static void startClubDetail(Context context, ClubInfo info, ClubMsgCountNotifyInfo notifyInfo) {
		Intent intent = new Intent(context, ClubDetailActivity.class);
		intent.putExtra("info", info);
		intent.putExtra("notifyInfo", notifyInfo);
		start(context, intent);
	}

	/**
	 * Opens the club and pops up the given new notice.
	 */
	public static void startClubDetail(Context context, int clubId, NoticeInfo notice) {
		Intent intent = new Intent(context, ClubDetailActivity.class);
		intent.putExtra("clubId", clubId);
		intent.putExtra("NoticeInfo", (Serializable) notice);
		start(context, intent);
	}

	public static void startClubEmptyActAlbumActivity(Context context, int clubId) {
		Intent intent = new Intent(context, ClubActAlbumListActivity.class);
		intent.putExtra("clubId", clubId);
		start(context, intent);
	}

	/**
	 * Club discovery: search, create and the recommended clubs.
	 */
	public static void startClubMain(Context context) {
		start(context, new Intent(context, ClubDiscoveryActivity.class));
	}

	public static void startClubManager(Context context, int clubId) {
		Intent intent = new Intent(context, ClubManagerActivity.class);
		intent.putExtra("clubId", clubId);
		startForResult(context, intent, 0);
	}

	/**
	 * The manager answers 2 with "update" when the club changed.
	 */
	public static void startClubManager(Context context, ClubInfo info) {
		Intent intent = new Intent(context, ClubManagerActivity.class);
		intent.putExtra("info", info);
		startForResult(context, intent, 0);
	}

	/**
	 * The chosen members come back with result code 1 and "update".
	 */
	public static void startClubMemberChooseByPY(Context context, int type, ClubInfo info) {
		Intent intent = new Intent(context, ClubChooseMemberOrderByPYActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("info", info);
		startForResult(context, intent, 0);
	}

	/**
	 * type is one of the ClubMemberListActivity.GRANT_* values. Changes come back with result 2.
	 */
	public static void startClubMemberGrant(Context context, int type, ClubInfo info) {
		Intent intent = new Intent(context, ClubGrantMemberActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("info", info);
		startForResult(context, intent, 0);
	}

	public static void startClubMemberListActivity(Context context, ClubInfo info) {
		start(context, Bundler.clubMemberListActivity(info).intent(context));
	}

	/**
	 * Removals made there come back with result code 1.
	 */
	public static void startClubMemberRemoveActivity(Context context, ClubInfo info) {
		Intent intent = new Intent(context, ClubMemberRemoveActivity.class);
		intent.putExtra("clubInfo", info);
		startForResult(context, intent, 0);
	}

	/**
	 * ClubMemberRemoveActivity reloads when this answers 291 with "needRefresh" to request 801.
	 */
	public static void startClubMemberRemoveSearchActivity(Context context, ClubInfo info) {
		Intent intent = new Intent(context, ClubMemberRemoveSearchActivity.class);
		intent.putExtra("clubInfo", info);
		startForResult(context, intent, 801);
	}

	public static void startClubMemberStatsActivity(Context context, long clubId) {
		Intent intent = new Intent(context, ClubMemberStatsActivity.class);
		intent.putExtra("clubId", clubId);
		start(context, intent);
	}

	public static void startClubMemberStatsDetailActivity(Context context, long clubId, long userId) {
		Intent intent = new Intent(context, ClubMemberStatsDetailActivity.class);
		intent.putExtra("clubId", clubId);
		intent.putExtra("userId", userId);
		start(context, intent);
	}

	public static void startClubMemberStatsPreviewWebActivity(Context context, String url, int orderBy, int queryBy, long clubId) {
		Intent intent = new Intent(context, ClubMemberStatsPreviewWebActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("orderBy", orderBy);
		intent.putExtra("queryBy", queryBy);
		intent.putExtra("clubId", clubId);
		start(context, intent);
	}

	public static void startClubMemberStatsSearchActivity(Context context, long clubId, int queryBy, int orderBy) {
		Intent intent = new Intent(context, ClubMemberStatsSearchActivity.class);
		intent.putExtra("clubId", clubId);
		intent.putExtra("queryBy", queryBy);
		intent.putExtra("orderBy", orderBy);
		start(context, intent);
	}

	/**
	 * Join requests of the club, to accept or refuse.
	 */
	public static void startClubMsgCheck(Context context, ClubInfo info) {
		Intent intent = new Intent(context, ClubMsgCheckActivity.class);
		intent.putExtra("info", info);
		startForResult(context, intent, 0);
	}

	public static void startClubNewMsg(Context context) {
		start(context, new Intent(context, ClubNewMsgListActivity.class));
	}

	public static void startClubNoticeHistoryActivity(Context context, ClubInfo info) {
		Intent intent = new Intent(context, ClubNoticeHistoryActivity.class);
		intent.putExtra("info", info);
		startForResult(context, intent, 0);
	}

	/**
	 * The list answers 1 with "update" when notices changed.
	 */
	public static void startClubNoticeList(Context context, ClubInfo info, ArrayList<NoticeInfo> notices) {
		Intent intent = new Intent(context, ClubNoticeListActivity.class);
		intent.putExtra("info", info);
		intent.putParcelableArrayListExtra("list", notices);
		startForResult(context, intent, 0);
	}

	public static void startClubRankIndexActivity(Context context) {
		start(context, new Intent(context, ClubRankIndexActivity.class));
	}

	public static void startClubRankingHelp(Context context, String url) {
		startWebBrowser(context, url);
	}

	public static void startClubRankListActivity(Context context, int type) {
		Intent intent = new Intent(context, ClubRankListActivity.class);
		intent.putExtra("type", type);
		start(context, intent);
	}

	public static void startCommentActivity(Context context, long activityId) {
		Intent intent = new Intent(context, CommentActivity.class);
		intent.putExtra("activityId", activityId);
		start(context, intent);
	}

	public static void startComplaintFinishActivity(Context context) {
		start(context, new Intent(context, ComplaintFinishActivity.class));
	}

	public static void startComplaintFromUserDetailActivity(Context context, long userId) {
		Intent intent = new Intent(context, ComplaintFromUserDetailActivity.class);
		intent.putExtra("userId", userId);
		start(context, intent);
	}

	public static void startConllsetionActivity(Context context) {
		start(context, new Intent(context, CollectionActivity.class));
	}

	public static void startContactAddressbookActivity(Context context) {
		start(context, new Intent(context, ContactAddressbookActivity.class));
	}

	public static void startContactsActivity(Context context) {
		start(context, new Intent(context, ContactsActivity.class));
	}

	public static void startCouPonActivity(Context context) {
		start(context, new Intent(context, CouponActivity.class));
	}

	public static void startCreateClub(Context context) {
		start(context, new Intent(context, CreateClubActivity.class));
	}

	/**
	 * The edited text comes back with CreateClubProfileActivity.RESULT_CODE.
	 */
	public static void startCreateClubProfile(Context context, int editType, ClubInfo info, String preText) {
		Intent intent = new Intent(context, CreateClubProfileActivity.class);
		intent.putExtra(CreateClubProfileActivity.EDIT_TYPE, editType);
		intent.putExtra(CreateClubProfileActivity.CLUB, info);
		intent.putExtra(CreateClubProfileActivity.PRE_TEXT, preText);
		startForResult(context, intent, 0);
	}

	/**
	 * The created club comes back with result code 101.
	 */
	public static void startCreateClubSecond(Context context, ClubInfo info) {
		Intent intent = new Intent(context, CreateClubSecondActivity.class);
		intent.putExtra("inf", info);
		startForResult(context, intent, 0);
	}

	public static void startCreateSurveyActivity(Context context) {
		startForResult(context, new Intent(context, CreateSurveyActivity.class), 0);
	}

	public static void startCreateSurveyActivity(Context context, long actId) {
		Intent intent = new Intent(context, CreateSurveyActivity.class);
		intent.putExtra("actId", actId);
		startForResult(context, intent, 0);
	}

	/**
	 * A null question creates a new one. The result comes back to
	 * CreateSurveyActivity.CREATE_QUESTION_REQUEST.
	 */
	public static void startCreateSurveyQuestionActivity(Context context, SurveyQuestionInfo question) {
		Intent intent = new Intent(context, CreateSurveyQuestionActivity.class);
		intent.putExtra("question", question);
		startForResult(context, intent, CreateSurveyActivity.CREATE_QUESTION_REQUEST);
	}

	public static void startDaifuOrderDetailActivity(Context context, long unpayId, int whereComeFrom) {
		Intent intent = Bundler.daifuOrderDetailActivity().intent(context);
		intent.putExtra("unpayId", unpayId);
		intent.putExtra("whereComeFrom", whereComeFrom);
		startForResult(context, intent, 0);
	}

	public static void startDeclareActivity(Context context, String url) {
		Intent intent = new Intent(context, UserDeclareAgeementActivity.class);
		intent.putExtra("url", url);
		start(context, intent);
	}

	public static void startDeclareActivity(Context context, String url, int declareCount) {
		Intent intent = new Intent(context, UserDeclareAgeementActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("declareCount", declareCount);
		start(context, intent);
	}

	public static void startDestoryActivity(Context context) {
		start(context, new Intent(context, DestoryActivity.class));
	}

	public static void startDrawCashApplyActivity(Context context, Double money) {
		Intent intent = Bundler.drawCashApplyActivity().intent(context);
		intent.putExtra(DrawCashApplyActivity.MONEY, money == null ? 0 : money.doubleValue());
		start(context, intent);
	}

	public static void startDrawcashDetailActivity(Context context, String billId) {
		Intent intent = new Intent(context, DrawcashDetailActivity.class);
		intent.putExtra("billId", billId);
		start(context, intent);
	}

	/**
	 * The option being edited comes back with result code 108.
	 */
	public static void startEditActItemActivity(Context context, ActOptionInfo info) {
		Intent intent = new Intent(context, ActOptionsActivity.class);
		intent.putExtra("info", info);
		startForResult(context, intent, 0);
	}

	/**
	 * Edits made there come back with EditApplyInfoActivity.HAS_EDIT.
	 */
	public static void startEditApplyInfoActivity(Context context, long activityId, long applyId, boolean isCharge, int editType) {
		Intent intent = new Intent(context, EditApplyInfoActivity.class);
		intent.putExtra("activityId", activityId);
		intent.putExtra("applyId", applyId);
		intent.putExtra("isCharge", isCharge);
		intent.putExtra("editType", editType);
		startForResult(context, intent, 0);
	}

	/**
	 * Opens the article form on the given article; RESULT_OK comes back to requestCode.
	 */
	public static void startEditArticle(Context context, MyArticleInfo article, int requestCode) {
		Intent intent = new Intent(context, PublishArticleActivity.class);
		intent.putExtra("article", article);
		startForResult(context, intent, requestCode);
	}

	/**
	 * The edited text comes back with EditClubProfileActivity.RESULT_CODE.
	 */
	public static void startEditClubProfile(Context context, int editType, ClubInfo info, String preText) {
		Intent intent = new Intent(context, EditClubProfileActivity.class);
		intent.putExtra(EditClubProfileActivity.EDIT_TYPE, editType);
		intent.putExtra(EditClubProfileActivity.CLUB, info);
		intent.putExtra(EditClubProfileActivity.PRE_TEXT, preText);
		startForResult(context, intent, 0);
	}

	/**
	 * A renamed or deleted subgroup comes back with result code 1.
	 */
	public static void startEditSubgroupActivity(Context context, long groupId, String oldName) {
		Intent intent = new Intent(context, EditSubgroupActivity.class);
		intent.putExtra("group_id", groupId);
		intent.putExtra("oldName", oldName);
		startForResult(context, intent, 0);
	}

	/**
	 * A page of the app's own site, opened in the app's browser.
	 */
	public static void startExWebUrlActivity(Context context, String url) {
		startWebBrowser(context, url);
	}

	/**
	 * A link that the app does not trust: shown, not opened.
	 */
	public static void startExWebUrlWarnActivity(Context context, String url) {
		startOutSideWarningActivity(context, url);
	}

	public static void startFaceDetailActivity(Context context, String packageId, String name) {
		Intent intent = new Intent(context, FaceDetailActivity.class);
		intent.putExtra(FaceDetailActivity.PACKAGE_ID, packageId);
		intent.putExtra(FaceDetailActivity.FACE_DETAILS_TITLE, name);
		start(context, intent);
	}

	public static void startFaceListActivity(Context context) {
		start(context, new Intent(context, FaceListActivity.class));
	}

	public static void startFaceProfileActivity(Context context, String packageId, String packageName, String packageIcon, String gifPath, String gifUrl) {
		Intent intent = new Intent(context, FaceProfileActivity.class);
		intent.putExtra("packageID", packageId);
		intent.putExtra("packageName", packageName);
		intent.putExtra("packageIcon", packageIcon);
		intent.putExtra("giftPath", gifPath);
		intent.putExtra("gifUrl", gifUrl);
		start(context, intent);
	}

	public static void startFeedbackActivity(Context context) {
		start(context, new Intent(context, FeedbackActivity.class));
	}

	/**
	 * The tag pickers answer requestCode with RESULT_OK and the chosen tags under
	 * TagListActivity.EXTRA_TAGS.
	 */
	public static void startGetCareerTag(Context context, int requestCode, ArrayList<Tag> tags) {
		startTagList(context, Tag.TYPE_CAREER, tags, requestCode);
	}

	public static void startGetFootPrintTag(Context context, int requestCode, ArrayList<Tag> tags) {
		startTagList(context, Tag.TYPE_FOOTPRINT, tags, requestCode);
	}

	public static void startGetSportTag(Context context, int requestCode, ArrayList<Tag> tags) {
		startTagList(context, Tag.TYPE_SPORT, tags, requestCode);
	}

	private static void startTagList(Context context, int tagType, ArrayList<Tag> tags, int requestCode) {
		Intent intent = new Intent(context, TagListActivity.class);
		intent.putExtra(TagListActivity.EXTRA_TAG_TYPE, tagType);
		intent.putParcelableArrayListExtra(TagListActivity.EXTRA_TAGS, tags);
		startForResult(context, intent, requestCode);
	}

	public static void startGroupChat(Context context, long groupId) {
		startGroupChat(context, groupId, null);
	}

	/**
	 * With a user, the chat opens with that member already mentioned.
	 */
	public static void startGroupChat(Context context, long groupId, UserInfo user) {
		Intent intent = new Intent(context, GroupConversationActivity.class);
		intent.putExtra("key_group_id", groupId);
		intent.putExtra("user", user);
		start(context, intent);
	}

	/**
	 * Groupings made there come back with result code 1.
	 */
	public static void startGroupingActivity(Context context, long activityId, ArrayList<ActApplyManagerInfo> groups, boolean costAct) {
		Intent intent = new Intent(context, BatchGroupingActivity.class);
		intent.putExtra("activityId", activityId);
		intent.putExtra("groups", groups);
		intent.putExtra("costAct", costAct);
		startForResult(context, intent, 0);
	}

	/**
	 * The new card name comes back as RESULT_OK to GroupSpaceActivity.REQUEST_EDIT_GROUP_NAME.
	 */
	public static void startGroupNameInputActivity(Context context, long groupId, String groupName) {
		Intent intent = new Intent(context, GroupNameInputActivity.class);
		intent.putExtra(GroupNameInputActivity.EXTRA_GROUP_ID, groupId);
		intent.putExtra(GroupNameInputActivity.EXTRA_GROUP_NAME, groupName);
		startForResult(context, intent, GroupSpaceActivity.REQUEST_EDIT_GROUP_NAME);
	}

	public static void startGroupSpace(Context context, long groupId) {
		startGroupSpace(context, groupId, false);
	}

	/**
	 * The space answers 4 (left the group), 6 (history cleared) or 7 (renamed).
	 */
	public static void startGroupSpace(Context context, long groupId, boolean flag) {
		Intent intent = new Intent(context, GroupSpaceActivity.class);
		intent.putExtra("groupID", groupId);
		intent.putExtra("flag", flag);
		startForResult(context, intent, 0);
	}

	/**
	 * Changes made to the subgroup come back with result code 1.
	 */
	public static void startGroupUserActivity(Context context, long groupId, String groupName, long activityId, boolean chargeAct) {
		Intent intent = new Intent(context, GroupUserActivity.class);
		intent.putExtra("group_id", groupId);
		intent.putExtra("group_name", groupName);
		intent.putExtra("activity_id", activityId);
		intent.putExtra("chargeAct", chargeAct);
		startForResult(context, intent, 0);
	}

	public static void startGroupUsersInvite(Context context, GroupSpaceDetailsInfo info) {
		Intent intent = new Intent(context, GroupUserInviteActivity.class);
		intent.putExtra("info", info);
		start(context, intent);
	}

	public static void startHistoryRecordActivity(Context context, long userId, String nick) {
		start(context, historyRecordIntent(context, userId, nick));
	}

	/**
	 * Picks a record for a water mark: it comes back as RESULT_OK with "historyInfo" to request 360.
	 */
	public static void startHistoryRecordActivityForResult(Context context, long userId, String nick) {
		Intent intent = historyRecordIntent(context, userId, nick);
		intent.putExtra("isFromCamera", SportHistoryRecordActivity.FROM_CAREMA_TYPE);
		startForResult(context, intent, SportHistoryRecordActivity.FROM_CAREMA_REQUEST_CODE);
	}

	private static Intent historyRecordIntent(Context context, long userId, String nick) {
		Intent intent = new Intent(context, SportHistoryRecordActivity.class);
		intent.putExtra("userId", userId);
		intent.putExtra("nick", nick);
		return intent;
	}

	public static void startIdentifyApplyActivity(Context context) {
		start(context, Bundler.identifyApplyActivity().intent(context));
	}

	public static void startInfomationActivity(Context context, int unReadCount) {
		start(context, Bundler.informationsActivity(unReadCount).intent(context));
	}

	public static void startInfoTopicsDetailActivity(Context context, long columnId) {
		Intent intent = new Intent(context, InfoTopicsDetailActivity.class);
		intent.putExtra("column_id", columnId);
		start(context, intent);
	}

	/**
	 * The account comes back with result code 110 to SetDrawCashAccountActivity's request 120.
	 */
	public static void startInputAliAccountActivity(Context context, String realName, UnbindListInfo info) {
		Intent intent = new Intent(context, InputAliPayAccountActivity.class);
		intent.putExtra("real_name", realName);
		intent.putExtra("unbindListInfo", (Serializable) info);
		startForResult(context, intent, 120);
	}

	public static void startInputBankAccountActivity(Context context, String realName, UnbindListInfo info) {
		Intent intent = new Intent(context, InputBankAccountActivity.class);
		intent.putExtra("real_name", realName);
		intent.putExtra("unbindListInfo", (Serializable) info);
		startForResult(context, intent, 120);
	}

	/**
	 * The typed text comes back under InputTextActivity.KEY_CONTENT to requestCode.
	 */
	public static void startInputTextActivity(Context context, String text, int maxLength, int requestCode) {
		Intent intent = new Intent(context, InputTextActivity.class);
		intent.putExtra(InputTextActivity.KEY_SRC_STRING, text);
		intent.putExtra(InputTextActivity.KEY_MAX_LENGTH, maxLength);
		startForResult(context, intent, requestCode);
	}

	public static void startInviteFriendActivity(Context context, String url) {
		Intent intent = new Intent(context, InviteFriendActivity.class);
		intent.putExtra("url", url);
		start(context, intent);
	}

	public static void startInvitePersonInGroupChatActivity(Context context, long groupId, long userId) {
		Intent intent = new Intent(context, InvitePersonInGroupChatActivity.class);
		intent.putExtra("group_id", groupId);
		intent.putExtra("user_id", userId);
		start(context, intent);
	}

	public static void startJinJuWeb(Context context, String url, String referer) {
		Intent intent = new Intent(context, JinjuWebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("referer", referer);
		start(context, intent);
	}

	/**
	 * Called while the screen goes off; the one-pixel screen keeps the process in the foreground.
	 */
	public static void startKeepLiveActivity() {
		Context context = WJApplication.getAppContext();
		start(context, new Intent(context, KeepLiveActivity.class));
	}

	/**
	 * The picked place comes back with result code 2.
	 */
	public static void startLocalPosition(Context context, int lat, int lng) {
		Intent intent = new Intent(context, ActPublishPositionActivity.class);
		intent.putExtra("lat", lat);
		intent.putExtra("lng", lng);
		intent.putExtra("editable", true);
		startForResult(context, intent, 0);
	}

	public static void startLoginActivity(Context context) {
		start(context, new Intent(context, LoginActivity.class));
	}

	/**
	 * Brings the main screen to the front on the given tab (0 first, 1 messages, 2 discover),
	 * closing the screens above it.
	 */
	public static void startMainActivity(Context context, int curTab) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("curTab", curTab);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		start(context, intent);
	}

	/**
	 * With clearTask the main screen starts over in a new task.
	 */
	public static void startMainActivity(Context context, int curTab, boolean clearTask) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("curTab", curTab);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		if (clearTask) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		}
		start(context, intent);
	}

	public static void startMainSearch(Context context) {
		startMainSearch(context, null);
	}

	/**
	 * A non-empty text is searched at once.
	 */
	public static void startMainSearch(Context context, String text) {
		start(context, Bundler.searchActivity().text(text).intent(context));
	}

	public static void startManagerAddTeamActivity(Context context, long activityId) {
		startForResult(context, Bundler.managerAddTeamActivity(activityId).intent(context), 0);
	}

	/**
	 * Members added there come back with ManagerAddTeamMemberActivity.HAS_ADD, to request 110.
	 */
	public static void startManagerAddTeamMemberActivity(Context context, long activityId, boolean isCharge, String groupNum, String groupName) {
		startForResult(context, Bundler.managerAddTeamMemberActivity(activityId, isCharge, groupNum, groupName).intent(context), 110);
	}

	public static void startMatchClubRankActivity(Context context, long matchId, long clubId, String clubName, boolean isMyClub) {
		start(context, Bundler.matchClubRankActivity().matchID(matchId).clubID(clubId).clubName(clubName).isMyClub(isMyClub).intent(context));
	}

	public static void startMatchMainActivity(Context context, long matchId) {
		start(context, Bundler.matchMainActivity().matchID(matchId).intent(context));
	}

	/**
	 * type and from are the ModifyPwdActivity.TYPE_* and FROM_* values.
	 */
	public static void startModifyPwdActivity(Context context, int type, int from) {
		Intent intent = new Intent(context, ModifyPwdActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("from", from);
		startForResult(context, intent, 0);
	}

	public static void startMomentsActivity(Context context) {
		start(context, new Intent(context, MomentsActivity.class));
	}

	public static void startMomentsDynamicDetailActivity(Context context, long dynamicId) {
		Intent intent = new Intent(context, MomentsDynamicDetailActivity.class);
		intent.putExtra("dynamicId", dynamicId);
		startForResult(context, intent, MomentsActivity.CALL_BACK_TO_REFRESH);
	}

	/**
	 * The detail answers 60 when the dynamic was deleted, which reloads the caller's list.
	 */
	public static void startMomentsDynamicDetailActivity(Context context, MultiBaseBean bean) {
		Intent intent = new Intent(context, MomentsDynamicDetailActivity.class);
		intent.putExtra("bean", bean);
		intent.putExtra("dynamicId", bean.dynamicID);
		startForResult(context, intent, MomentsActivity.CALL_BACK_TO_REFRESH);
	}

	public static void startMomentsDynamicListActivity(Context context, long uid) {
		Intent intent = new Intent(context, MomentsDynamicListActivity.class);
		intent.putExtra("uid", uid);
		start(context, intent);
	}

	public static void startMomentsMsgListActivity(Context context) {
		start(context, new Intent(context, MomentsMsgListActivity.class));
	}

	public static void startMomentsSettingActivity(Context context) {
		start(context, new Intent(context, MomentsSettingActivity.class));
	}

	public static void startMoreSearchActivity(Context context, int type, String keyWord) {
		start(context, Bundler.moreSearchActivity(type, keyWord).intent(context));
	}

	/**
	 * Lets the user pick one of their own albums: the album comes back with result code 111 and
	 * "SelectedAlbumID", to request 102.
	 */
	public static void startMyAlbumActivity(Context context) {
		Intent intent = new Intent(context, MyAlbumActivity.class);
		intent.putExtra("mode_type", MyAlbumActivity.MODE_TYPE_SELECT);
		intent.putExtra("album_type", MyAlbumActivity.ALBUM_TYPE_USER);
		intent.putExtra("ref_id", WJSession.sharedWJSession().getUserid());
		startForResult(context, intent, 102);
	}

	/**
	 * The signed-in user's own albums open in MyAlbumActivity; another user's in UserAlbumActivity.
	 */
	public static void startMyAlbumActivity(Context context, int modeType, int albumType, long refId, MeInfo info) {
		Intent intent;
		if (refId == WJSession.sharedWJSession().getUserid()) {
			intent = new Intent(context, MyAlbumActivity.class);
			intent.putExtra("mode_type", modeType);
			intent.putExtra("album_type", albumType);
			intent.putExtra("ref_id", refId);
		} else {
			intent = new Intent(context, UserAlbumActivity.class);
			intent.putExtra(UserAlbumActivity.USER_ALBUM, info);
		}
		start(context, intent);
	}

	public static void startMyAlbumPhotosListActivity(Context context, AlbumInfo info, int albumType) {
		startMyAlbumPhotosListActivity(context, info, albumType, null);
	}

	/**
	 * Album changes come back with result code 3841, to request 242 for club albums.
	 */
	public static void startMyAlbumPhotosListActivity(Context context, AlbumInfo info, int albumType, ClubInfo clubInfo) {
		Intent intent = new Intent(context, MyAlbumPhotosListActivityNew.class);
		intent.putExtra("AlbumInfo", info);
		intent.putExtra("album_type", albumType);
		intent.putExtra("clubinfo", clubInfo);
		startForResult(context, intent, 242);
	}

	/**
	 * from 1 is the contribution list of the information screen.
	 */
	public static void startMyArticleActivity(Context context, long userId, int from) {
		Intent intent = new Intent(context, MyArticleListActivity.class);
		intent.putExtra("userId", userId);
		intent.putExtra("from", from);
		start(context, intent);
	}

	public static void startMyFaceListActivity(Context context) {
		start(context, new Intent(context, MyFaceListActivity.class));
	}

	public static void startMyMatchActivity(Context context) {
		start(context, new Intent(context, MyMatchActivity.class));
	}

	public static void startMyWalletActivity(Context context) {
		start(context, new Intent(context, MyWalletActivity.class));
	}

	/**
	 * The new nick name comes back with PersonalDataActivity.NICKNAME.
	 */
	public static void startNickNameInputActivity(Context context, String nickName) {
		Intent intent = new Intent(context, NicknameInputActivity.class);
		intent.putExtra("mynickname", nickName);
		startForResult(context, intent, PersonalDataActivity.NICKNAME);
	}

	public static void startNotifySettingActivity(Context context) {
		start(context, new Intent(context, NotifySettingActivity.class));
	}

	public static void startOfficialMatchActivity(Context context) {
		start(context, new Intent(context, OfficialMatchActivity.class));
	}

	/**
	 * An order the user has paid.
	 */
	public static void startOrderDetailActivity(Context context, long orderId) {
		Intent intent = new Intent(context, YifuOrderDetailActivity.class);
		intent.putExtra("orderId", orderId);
		start(context, intent);
	}

	/**
	 * An order paid to the user's activity.
	 */
	public static void startOrderDetailForUserActivity(Context context, long orderId) {
		Intent intent = new Intent(context, OrderDetailForUserActivity.class);
		intent.putExtra("orderId", orderId);
		start(context, intent);
	}

	/**
	 * The space of a user.
	 */
	public static void startOtherSpaceWjbaActivity(Context context, long userId) {
		Intent intent = new Intent(context, UserDetailActivity.class);
		intent.putExtra("userID", userId);
		start(context, intent);
	}

	public static void startOutSideWarningActivity(Context context, String url) {
		Intent intent = new Intent(context, OutSideWarningActivity.class);
		intent.putExtra("url", url);
		start(context, intent);
	}

	/**
	 * The refund answers PayRefundActivity.RESULT_PAY_REFUND to REQUEST_PAY_REFUND.
	 */
	public static void startPayRefundActivity(Context context, long unpayId) {
		Intent intent = new Intent(context, PayRefundActivity.class);
		intent.putExtra("unpayId", unpayId);
		startForResult(context, intent, PayRefundActivity.REQUEST_PAY_REFUND);
	}

	public static void startPayRefundResultActivity(Context context, long unpayId) {
		Intent intent = new Intent(context, PayRefundResultActivity.class);
		intent.putExtra("unpayId", unpayId);
		start(context, intent);
	}

	public static void startPayResultActivity(Context context, long unpayId, int whereFrom) {
		Intent intent = new Intent(context, PayResultDetailActivity.class);
		intent.putExtra("unpayId", unpayId);
		intent.putExtra("whereFrom", whereFrom);
		start(context, intent);
	}

	/**
	 * The chosen coupon comes back with result code 288 and "selectCoupon", to request 281.
	 */
	public static void startPaySelectCouponActivity(Context context) {
		startForResult(context, new Intent(context, PaySelectCouponActivity.class), 281);
	}

	/**
	 * Answers 10 once the profile is saved and the user logged in.
	 */
	public static void startPerfectUserInfoActivity(Context context, String avatar, String nickName, int gender) {
		Intent intent = Bundler.perfectUserInfoActivity().intent(context);
		intent.putExtra("avatar", avatar);
		intent.putExtra("nickName", nickName);
		intent.putExtra("gender", gender);
		startForResult(context, intent, 0);
	}

	public static void startPersonalDataActivity(Context context, MeInfo info) {
		Intent intent = new Intent(context, PersonalDataActivity.class);
		intent.putExtra(PersonalDataActivity.EXTRA_ME_INFO, info);
		startForResult(context, intent, 0);
	}

	/**
	 * Binds a phone number to the account; answers 10 when done.
	 */
	public static void startPhoneBindActivity(Context context) {
		Intent intent = new Intent(context, PhoneRegLoginActivity.class);
		intent.putExtra("type", PhoneRegLoginActivity.TYPE_BIND);
		startForResult(context, intent, 0);
	}

	/**
	 * Answers 10 once logged in.
	 */
	public static void startPhoneLoginByCodeActivity(Context context, int type, String phone, int isNewPhone, int invitationCode) {
		Intent intent = new Intent(context, LoginByCodeActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("phone", phone);
		intent.putExtra("isNewPhone", isNewPhone);
		intent.putExtra("invitationCode", invitationCode);
		startForResult(context, intent, 0);
	}

	public static void startPhoneLoginByPwdActivity(Context context, String phone) {
		Intent intent = new Intent(context, LoginByPwdActivity.class);
		intent.putExtra("phone", phone);
		startForResult(context, intent, 0);
	}

	public static void startPhotoDetailActivity(Context context, long photoId, boolean isManager, int albumType, PhotoInfo info) {
		startPhotoDetailActivity(context, photoId, isManager, albumType, info, false);
	}

	/**
	 * The detail answers 101 when the photo was deleted and 100 with "data" when it changed, to
	 * request 101.
	 */
	public static void startPhotoDetailActivity(Context context, long photoId, boolean isManager, int albumType, PhotoInfo info, boolean fromPictureViewer) {
		Intent intent = new Intent(context, PhotoDetailActivity.class);
		intent.putExtra("photoId", photoId);
		intent.putExtra("isManager", isManager);
		intent.putExtra("album_type", albumType);
		intent.putExtra("photoInfo", info);
		intent.putExtra("isFromPictureViwer", fromPictureViewer);
		startForResult(context, intent, 101);
	}

	/**
	 * Photos deleted there come back with PictureDetailViewerActivity.RESULT_CODE and "urls".
	 */
	public static void startPictureDetailViewerActivity(Context context, List<String> urls, int index, ArrayList<Object> photos, boolean isManager, int albumType) {
		Intent intent = new Intent(context, PictureDetailViewerActivity.class);
		intent.putExtra("urlArray", urls.toArray(new String[urls.size()]));
		intent.putExtra("index", index);
		intent.putExtra("photos", photos);
		intent.putExtra("isManager", isManager);
		intent.putExtra("album_type", albumType);
		startForResult(context, intent, 0);
	}

	public static void startPictureViewerActivity(Context context, String[] urls, int index) {
		startPictureViewerActivity(context, urls, index, false);
	}

	public static void startPictureViewerActivity(Context context, List<String> urls, int index) {
		startPictureViewerActivity(context, urls.toArray(new String[urls.size()]), index, false);
	}

	/**
	 * With canDelete the viewer answers PictureViewerActivity.RESULT_CODE with the "urls" that are
	 * left.
	 */
	public static void startPictureViewerActivity(Context context, String[] urls, int index, boolean canDelete) {
		Intent intent = new Intent(context, PictureViewerActivity.class);
		intent.putExtra("urlArray", urls);
		intent.putExtra("index", index);
		intent.putExtra("canDelete", canDelete);
		if (canDelete) {
			startForResult(context, intent, 873);
		} else {
			start(context, intent);
		}
	}

	/**
	 * type 0 lists praises, 1 shares.
	 */
	public static void startPraiseActivity(Context context, long activityId, int type) {
		Intent intent = new Intent(context, PraiseActivity.class);
		intent.putExtra("activityId", activityId);
		intent.putExtra("type", type);
		start(context, intent);
	}

	public static void startPublishActActivity(Context context) {
		startForResult(context, Bundler.actPublishActivity().intent(context), 35);
	}

	public static void startPublishActActivity(Context context, int activityId) {
		startForResult(context, Bundler.actPublishActivity().activityId(activityId).intent(context), 35);
	}

	/**
	 * Edits a published activity; from is ActPublishActivity.FROM_MYACT_INF. The edited activity
	 * comes back with result code 5.
	 */
	public static void startPublishActActivity(Context context, int activityId, int from) {
		startForResult(context, Bundler.actPublishActivity().activityId(activityId).from(from).intent(context), 35);
	}

	/**
	 * A published dynamic comes back with result code 3841, to request 2304.
	 */
	public static void startPublishActDynamicActivity(Context context, long actId) {
		Intent intent = new Intent(context, PublishActDynamicActivity.class);
		intent.putExtra("act_id", actId);
		startForResult(context, intent, 2304);
	}

	public static void startPublishArticle(Context context, boolean showArticleAfterPublish) {
		startPublishArticle(context, showArticleAfterPublish, false);
	}

	/**
	 * A published article comes back as RESULT_OK to request 60.
	 */
	public static void startPublishArticle(Context context, boolean showArticleAfterPublish, boolean isFromInformation) {
		startPublishArticleWithAct(context, showArticleAfterPublish, isFromInformation, null, null);
	}

	/**
	 * The form starts bound to the given activity and club.
	 */
	public static void startPublishArticleWithAct(Context context, boolean showArticleAfterPublish, boolean isFromInformation, ActivityDetailInfo activity, ClubInfo clubInfo) {
		Intent intent = new Intent(context, PublishArticleActivity.class);
		intent.putExtra("showArticleAfterPublish", showArticleAfterPublish);
		intent.putExtra("isFromInformation", isFromInformation);
		intent.putExtra("activity", activity);
		intent.putExtra("clubInfo", clubInfo);
		startForResult(context, intent, MomentsActivity.CALL_BACK_TO_REFRESH);
	}

	public static void startPublishMomentsDynamicActivity(Context context, int startType) {
		startForResult(context, Bundler.publishMomentsDynamicActivity(startType).intent(context), MomentsActivity.CALL_BACK_TO_REFRESH);
	}

	public static void startPublishMomentsDynamicActivity(Context context, int startType, String[] photos) {
		startForResult(context, Bundler.publishMomentsDynamicActivity(startType).photos(photos).intent(context), MomentsActivity.CALL_BACK_TO_REFRESH);
	}

	public static void startPublishMomentsDynamicActivity(Context context, int startType, ActivityDetailInfo actInfo) {
		startForResult(context, Bundler.publishMomentsDynamicActivity(startType).actInfo(actInfo).intent(context), MomentsActivity.CALL_BACK_TO_REFRESH);
	}

	/**
	 * A published text dynamic comes back with result code 60, to request 60.
	 */
	public static void startPublishTextMomentsDynamicActivity(Context context) {
		startForResult(context, new Intent(context, PublishTextMomentsDynamicActivity.class), MomentsActivity.CALL_BACK_TO_REFRESH);
	}

	public static void startRankingActivity(Context context, int sportMode) {
		Intent intent = new Intent(context, SportRankingActivity.class);
		intent.putExtra("sportMode", sportMode);
		start(context, intent);
	}

	public static void startRankingInClubActivity(Context context, long clubId, int sportType, int from) {
		Intent intent = new Intent(context, RankingInClubActivity.class);
		intent.putExtra("clubID", clubId);
		intent.putExtra("sportType", sportType);
		intent.putExtra("from", from);
		start(context, intent);
	}

	public static void startRefundCheckActivity(Context context) {
		start(context, new Intent(context, RefundCheckActivity.class));
	}

	public static void startRefundHelp(Context context, String url) {
		startWebBrowser(context, url);
	}

	/**
	 * Answers 10 once registered and logged in.
	 */
	public static void startRegisterActivity(Context context, String phone, String authStr, int invitationCode, int type) {
		Intent intent = new Intent(context, RegisterActivity.class);
		intent.putExtra("phone", phone);
		intent.putExtra("auth_str", authStr);
		intent.putExtra("invitationCode", invitationCode);
		intent.putExtra("type", type);
		startForResult(context, intent, 0);
	}

	/**
	 * Shares a dynamic (bean) or a shared item (shareInfo) to the moments; answers 60 when posted.
	 */
	public static void startRepostMomentsDynamicActivity(Context context, int type, long id, MultiBaseBean bean, ShareInfo shareInfo) {
		Intent intent = new Intent(context, RepostMomentsDynamicActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("ID", id);
		intent.putExtra("bean", bean);
		intent.putExtra("shareInfo", shareInfo);
		startForResult(context, intent, MomentsActivity.CALL_BACK_TO_REFRESH);
	}

	public static void startResponseSurveyActivity(Context context, long surveyId) {
		Intent intent = new Intent(context, ResponseSurveyActivity.class);
		intent.putExtra("surveyId", surveyId);
		start(context, intent);
	}

	/**
	 * The scanned text comes back as RESULT_OK under "result", to requestCode.
	 */
	public static void startScanQRCodeCaptureActivity(Context context, int requestCode) {
		startForResult(context, new Intent(context, CaptureActivity.class), requestCode);
	}

	/**
	 * A city picked there comes back with result code 88 to request 77.
	 */
	public static void startSearchCity(Context context) {
		startForResult(context, new Intent(context, SearchCityActivity.class), 77);
	}

	public static void startSearchOtherActivity(Context context) {
		startForResult(context, new Intent(context, SearchOtherActivity.class), ChoosePeopleActivity.REQUEST_PEOPLE);
	}

	/**
	 * type is a SelectActActivity.TYPE_* value; signType and activityType are handed on to the
	 * user picker.
	 */
	public static void startSelectActActivity(Context context, int type, int signType, int activityType) {
		start(context, Bundler.selectActActivity(type, 0).signType(signType).activityType(activityType).intent(context));
	}

	public static void startSelectActInsurActivity(Context context, int type, int signType, int actType) {
		start(context, Bundler.selectActActivity(type, actType).signType(signType).intent(context));
	}

	/**
	 * The chosen member comes back with KEY_RESULT_CODE, KEY_NICK and KEY_USER_ID.
	 */
	public static void startSelectAtPersonActivity(Context context, long groupId, int memberCount, int groupType, long activityId, int from) {
		Intent intent = new Intent(context, SelectAtPersonActivity.class);
		intent.putExtra("group_id", groupId);
		intent.putExtra("memberCount", memberCount);
		intent.putExtra("groupType", groupType);
		intent.putExtra("activity_id", activityId);
		intent.putExtra("from", from);
		startForResult(context, intent, 0);
	}

	/**
	 * type is ClubSelectProvinceCityActivity.TYPE_LIVECITY or TYPE_HOMETOWN (any other value shows
	 * the plain title); the city comes back with ClubSelectProvinceCityActivity.RESULT_CODE.
	 */
	public static void startSelectCity(Context context, int type) {
		Intent intent = new Intent(context, ClubSelectProvinceCityActivity.class);
		intent.putExtra(ClubSelectProvinceCityActivity.TYPE_OF_SELECT, type);
		startForResult(context, intent, type);
	}

	/**
	 * The activities' city: the choice is stored and the picker answers 100.
	 */
	public static void startSelectCityActivityForResult(Context context, int requestCode) {
		startForResult(context, new Intent(context, RxSelectCityActivity.class), requestCode);
	}

	/**
	 * payeeType is the club's current ClubPayeeTypeSelectActivity value; the choice comes back with
	 * ClubPayeeTypeSelectActivity.RESULT_CODE. With redirect the club manager opens afterwards.
	 */
	public static void startSelectClubAccountType(Context context, int payeeType, int clubId, int roleType, boolean redirect) {
		Intent intent = new Intent(context, ClubPayeeTypeSelectActivity.class);
		intent.putExtra(ClubPayeeTypeSelectActivity.RESULT_KEY, payeeType);
		intent.putExtra(ClubPayeeTypeSelectActivity.CLUB_ID, clubId);
		intent.putExtra(ClubPayeeTypeSelectActivity.ROLE_TYPE, roleType);
		intent.putExtra(ClubPayeeTypeSelectActivity.REDIRECT, redirect);
		startForResult(context, intent, 0);
	}

	public static void startSelectClubUserActivity(Context context, SurveyInfo surveyInfo) {
		Intent intent = new Intent(context, SelectClubUserActivity.class);
		intent.putExtra("surveyInfo", surveyInfo);
		start(context, intent);
	}

	/**
	 * type is ChoosePeopleController.CONTACT for friends or 6 for club members; the choice comes
	 * back as RESULT_OK with "ID" and "type".
	 */
	public static void startSelectContactActivity(Context context, int type) {
		Intent intent = new Intent(context, ContactSelectActivity.class);
		intent.putExtra("type", type);
		startForResult(context, intent, ChoosePeopleActivity.REQUEST_PEOPLE);
	}

	public static void startSelectGroupChatActivity(Context context) {
		startForResult(context, new Intent(context, GroupChatSelectActivity.class), ChoosePeopleActivity.REQUEST_PEOPLE);
	}

	/**
	 * The chosen account comes back with 101 ("selectedBindEntity") or 111 ("accountinfo"), to
	 * request 130.
	 */
	public static void startSelectPayAccountActivity(Context context, String realName, List<BindListInfo> bind, List<UnbindListInfo> unbind) {
		Intent intent = new Intent(context, SetDrawCashAccountActivity.class);
		intent.putExtra("real_name", realName);
		intent.putParcelableArrayListExtra("bindentity", bind == null ? null : new ArrayList<BindListInfo>(bind));
		intent.putParcelableArrayListExtra("unbindentity", unbind == null ? null : new ArrayList<UnbindListInfo>(unbind));
		startForResult(context, intent, 130);
	}

	public static void startSelectSurveyTargetActivity(Context context, SurveyInfo surveyInfo) {
		Intent intent = new Intent(context, SelectSurveyTargetActivity.class);
		intent.putExtra("surveyInfo", surveyInfo);
		start(context, intent);
	}

	/**
	 * activityType and actionType are SelectUserActivity's constants. Sending answers 0xF00.
	 */
	public static void startSelectUserActivity(Context context, int activityType, int actionType, long activityId) {
		startForResult(context, selectUserIntent(context, activityType, actionType, activityId), 0);
	}

	/**
	 * The fifth argument is the caller's count of free messages; the picker asks the server for
	 * it itself.
	 */
	public static void startSelectUserActivity(Context context, int activityType, int actionType, long activityId, int freeSmsCount) {
		startForResult(context, selectUserIntent(context, activityType, actionType, activityId), 0);
	}

	public static void startSelectUserActivity(Context context, int activityType, int actionType, long activityId, boolean fromIndex) {
		Intent intent = selectUserIntent(context, activityType, actionType, activityId);
		intent.putExtra("fromIndex", fromIndex);
		startForResult(context, intent, 0);
	}

	public static void startSelectUserActivity(Context context, int activityType, SurveyInfo surveyInfo) {
		Intent intent = new Intent(context, SelectUserActivity.class);
		intent.putExtra(SelectUserActivity.TYPE_ACTIVITY, activityType);
		intent.putExtra("SurveyInfo", surveyInfo);
		startForResult(context, intent, 0);
	}

	private static Intent selectUserIntent(Context context, int activityType, int actionType, long activityId) {
		Intent intent = new Intent(context, SelectUserActivity.class);
		intent.putExtra(SelectUserActivity.TYPE_ACTIVITY, activityType);
		intent.putExtra(SelectUserActivity.TYPE_ACTION, actionType);
		intent.putExtra(SelectUserActivity.ACTYVITY_ID, activityId);
		return intent;
	}

	/**
	 * Sends a message to the given applicants (ids joined by ","); answers 3840 once sent.
	 */
	public static void startSendGroupMessageActivity(Context context, String signupUserIds, long activityId, int restMsg) {
		Intent intent = new Intent(context, SendGroupSMSActivity.class);
		intent.putExtra("signupUserIds", signupUserIds);
		intent.putExtra("activityId", activityId);
		intent.putExtra("restMsg", restMsg);
		startForResult(context, intent, 0);
	}

	/**
	 * Answers 3840 once the message was sent.
	 */
	public static void startSendMsgSelectUserActivity(Context context, long activityId) {
		Intent intent = new Intent(context, SendMsgSelectUserActivity.class);
		intent.putExtra("activityId", activityId);
		startForResult(context, intent, 0);
	}

	/**
	 * Opens the messaging app with the number and text filled in; nothing is sent without the user.
	 */
	public static void startSendSMS(Context context, String phone, String content) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (phone == null ? "" : phone)));
		intent.putExtra("sms_body", content);
		start(context, intent);
	}

	public static void startServiceActivity(Context context) {
		start(context, new Intent(context, ServiceActivity.class));
	}

	/**
	 * The chosen tags come back with result code 777 and "features" (the given requestCode is also
	 * 777). from 1 is the club being created.
	 */
	public static void startSetClubMajorTag(Context context, int requestCode, ClubInfo info, ArrayList<Tag> tags, int from) {
		Intent intent = new Intent(context, ClubTagActivity.class);
		intent.putExtra("clubInfo", info);
		intent.putParcelableArrayListExtra(ClubTagActivity.EXTRA_TAGS, tags);
		intent.putExtra("from", from);
		startForResult(context, intent, requestCode);
	}

	public static void startSetRemarkActivity(Context context, long userId) {
		Intent intent = new Intent(context, SetRemarkActivity.class);
		intent.putExtra("userID", userId);
		startForResult(context, intent, 0);
	}

	public static void startSettingsActivity(Context context) {
		start(context, new Intent(context, SettingsActivity.class));
	}

	/**
	 * The chosen sex comes back with PersonalDataActivity.SEX.
	 */
	public static void startSexSelectActivity(Context context, MeInfo info) {
		Intent intent = new Intent(context, SexSelectActivity.class);
		intent.putExtra(SexSelectActivity.GENDER_SELECT_INFO, info);
		startForResult(context, intent, PersonalDataActivity.SEX);
	}

	public static void startShoukuanDetailActivity(Context context, long actId) {
		Intent intent = new Intent(context, ShoukuanDetailActivity.class);
		intent.putExtra("actId", actId);
		start(context, intent);
	}

	/**
	 * The new signature comes back with PersonalDataActivity.SIGNATURE.
	 */
	public static void startSignInputActivity(Context context, String sign) {
		Intent intent = new Intent(context, SignInputActivity.class);
		intent.putExtra("mysign", sign);
		startForResult(context, intent, PersonalDataActivity.SIGNATURE);
	}

	public static void startSmsPayResultActivity(Context context, long unpayId) {
		Intent intent = new Intent(context, SmsPayResultActivity.class);
		intent.putExtra("unpayId", unpayId);
		start(context, intent);
	}

	/**
	 * Sends a text message to the given applicants (ids joined by ","); answers 3840 once sent.
	 * restCount is the caller's count of free messages left; the screen asks the server itself.
	 */
	public static void startSmsSendActivity(Context context, String signupUserIds, long activityId, int restCount) {
		Intent intent = new Intent(context, SmsSendActivity.class);
		intent.putExtra("signupUserIds", signupUserIds);
		intent.putExtra("activityId", activityId);
		startForResult(context, intent, 0);
	}

	public static void startSportHistoryPreviewWebActivity(Context context, String url, long clubId, int sportType, String beginTime, String endTime) {
		Intent intent = new Intent(context, SportHistoryPreviewWebActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("clubId", clubId);
		intent.putExtra("sportType", sportType);
		intent.putExtra("beginTime", beginTime);
		intent.putExtra("endTime", endTime);
		start(context, intent);
	}

	public static void startSportHistoryQuery(Context context, int sportType, long clubId) {
		Intent intent = new Intent(context, SportHistoryQueryActivity.class);
		intent.putExtra("sportType", sportType);
		intent.putExtra("clubID", clubId);
		start(context, intent);
	}

	/**
	 * The running sport's screen (countdown, pause, resume, finish; its map is SportingActivity).
	 * With resumeSport the run that was interrupted goes on.
	 */
	public static void startSportingActivity(Context context, boolean resumeSport) {
		start(context, Bundler.sportingDescActivity().resumeSport(resumeSport).intent(context));
	}

	public static void startSportMainActivity(Context context) {
		start(context, new Intent(context, SportMainActivity.class));
	}

	public static void startSportMallWebBrowserActivity(Context context, String url) {
		Intent intent = new Intent(context, SportMallWebBrowserActivity.class);
		intent.putExtra("url", url);
		start(context, intent);
	}

	public static void startSportMsgListActivity(Context context) {
		start(context, new Intent(context, SportMsgListActivity.class));
	}

	public static void startSportPraiseListActivity(Context context) {
		start(context, new Intent(context, SportPraiseListActivity.class));
	}

	public static void startSportRankFromNoticeActivity(Context context, long praiseUserId, int sportType, long clubId, int dateType, String rangeDate) {
		start(context, Bundler.sportRankFromNoticeActivity(sportType, clubId, dateType).range_date(rangeDate).praiseUserID(praiseUserId).intent(context));
	}

	public static void startSportRecordActivity(Context context, int sportMode, long sportRecordId, com.alrelin.api.data.linkman.UserInfo user) {
		Intent intent = new Intent(context, SportRecordActivity.class);
		intent.putExtra("sportMode", sportMode);
		intent.putExtra(SportRecordActivity.EXTRA_SPORT_RECORD_ID, sportRecordId);
		intent.putExtra("user", user);
		start(context, intent);
	}

	/**
	 * type: 1 banner page, 2 article or match page, 3 help page.
	 */
	public static void startSportWebBrowserActivity(Context context, String url, int type) {
		Intent intent = new Intent(context, SportWebBrowserActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("type", type);
		start(context, intent);
	}

	/**
	 * flags are added to the intent when positive (e.g. Intent.FLAG_ACTIVITY_CLEAR_TOP to go back to
	 * an open survey list).
	 */
	public static void startSurveyActivity(Context context, int flags) {
		Intent intent = new Intent(context, SurveyActivity.class);
		if (flags > 0) {
			intent.addFlags(flags);
		}
		start(context, intent);
	}

	public static void startSurveyQuestionRepositoryActivity(Context context) {
		startForResult(context, new Intent(context, SurveyQuestionRepositoryActivity.class), CreateSurveyActivity.CREATE_QUESTION_REQUEST);
	}

	/**
	 * A finished survey comes back with SurveyStatActivity.FINISH_SURVEY_RESULT.
	 */
	public static void startSurveyStatActivity(Context context, long surveyId) {
		Intent intent = new Intent(context, SurveyStatActivity.class);
		intent.putExtra("surveyId", surveyId);
		startForResult(context, intent, 0);
	}

	/**
	 * System messages.
	 */
	public static void startSystemInfoActivity(Context context) {
		start(context, new Intent(context, SystemMsgListActivity.class));
	}

	/**
	 * The system's location settings; ActHotActivity retries locating on return.
	 */
	public static void startSystemLocationSetting(Context context) {
		startForResult(context, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), ActHotActivity.LOCATION_REQUEST_CODE);
	}

	/**
	 * type is PhoneRegLoginActivity.TYPE_WECHAT_REGISTER or TYPE_QQ_REGISTER; answers 10 once
	 * logged in.
	 */
	public static void startThirdPartyBindActivity(Context context, int type) {
		Intent intent = new Intent(context, PhoneRegLoginActivity.class);
		intent.putExtra("type", type);
		startForResult(context, intent, 0);
	}

	public static void startTodayStepSportActivity(Context context) {
		start(context, new Intent(context, TodayStepActivity.class));
	}

	public static void startTransactionRecordActivity(Context context) {
		start(context, new Intent(context, TransactionRecordActivity.class));
	}

	public static void startTransactionRecordDetailsActivity(Context context, TransactionInfo info) {
		Intent intent = new Intent(context, TransactionRecordDetailsActivity.class);
		intent.putExtra("info", info);
		start(context, intent);
	}

	/**
	 * Saves the finished local run and offers to share it.
	 */
	public static void startUploadAndShareSport(Context context, long localSportId) {
		Intent intent = new Intent(context, SportSaveAndShareActivity.class);
		intent.putExtra(SportSaveAndShareActivity.EXTRA_ID, localSportId);
		start(context, intent);
	}

	public static void startUploadingPhotosActivity(Context context) {
		start(context, new Intent(context, UploadingPhotosActivity.class));
	}

	/**
	 * The activities of a user.
	 */
	public static void startUserActivity(Context context, long uid) {
		Intent intent = new Intent(context, UserActActivity.class);
		intent.putExtra("uid", uid);
		start(context, intent);
	}

	public static void startUserActivity(Context context, MeInfo info) {
		Intent intent = new Intent(context, UserActActivity.class);
		intent.putExtra("user", info);
		start(context, intent);
	}

	public static void startUserClubActivity(Context context, MeInfo info) {
		Intent intent = new Intent(context, UserClubActivity.class);
		intent.putExtra("user", info);
		start(context, intent);
	}

	/**
	 * The signed-in user's QR code.
	 */
	public static void startUserQRCodeActivity(Context context) {
		start(context, new Intent(context, UserQRCodeActivity.class));
	}

	public static void startWatchArticle(Context context, MyArticleInfo article) {
		Intent intent = new Intent(context, ArticlePublishSuccessActivity.class);
		intent.putExtra("article", article);
		start(context, intent);
	}

	/**
	 * groupId is the group chat whose top the article is (0 for none).
	 */
	public static void startWatchArticle(Context context, long groupId, long articleId, String url, int articleType) {
		start(context, watchArticleIntent(context, groupId, articleId, url, articleType));
	}

	public static void startWatchArticle(Context context, long groupId, long articleId, String url, int articleType, boolean isPreview) {
		Intent intent = watchArticleIntent(context, groupId, articleId, url, articleType);
		intent.putExtra("isPreview", isPreview);
		start(context, intent);
	}

	private static Intent watchArticleIntent(Context context, long groupId, long articleId, String url, int articleType) {
		Intent intent = new Intent(context, ArticlePublishSuccessActivity.class);
		intent.putExtra("groupId", groupId);
		intent.putExtra("article_id", articleId);
		intent.putExtra("url", url);
		intent.putExtra("article_type", articleType);
		return intent;
	}

	/**
	 * The club's profile; it answers 2 with "update" when the user left the club.
	 */
	public static void startWatchClubProfile(Context context, ClubInfo info) {
		Intent intent = new Intent(context, ClubProfileActivity.class);
		intent.putExtra("info", info);
		startForResult(context, intent, 0);
	}

	public static void startWaterMarkCameraActivity(Context context, RecordInfo sportInfo) {
		start(context, Bundler.waterMarkCameraActivity().sportInfo(sportInfo).intent(context));
	}

	public static void startWaterMarkJoinActivity(Context context, WaterMark waterMark, RecordInfo sportInfo) {
		start(context, Bundler.waterMarkJoinActivity(waterMark).sportInfo(sportInfo).intent(context));
	}

	public static void startWaterMarkShareActivity(Context context, String waterMarkPath) {
		start(context, Bundler.waterMarkShareActivity(waterMarkPath).intent(context));
	}

	/**
	 * The page that explains a level badge.
	 */
	public static void startWeb4LevelInfo(Context context, String url) {
		startWebBrowser(context, url);
	}

	public static void startWebBrowser(Context context, String url) {
		Intent intent = new Intent(context, WebBrowserActivity.class);
		intent.putExtra("url", url);
		start(context, intent);
	}

	/**
	 * Opens the page in a new task; with close the back key leaves the page at once.
	 */
	public static void startWebBrowserWithNewTask(Context context, String url, boolean close) {
		Intent intent = new Intent(context, WebBrowserActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("close", close);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		start(context, intent);
	}

	/**
	 * The page is shared with the given share info.
	 */
	public static void startWebBrowserWithShareInfo(Context context, String url, ShareInfo shareInfo, boolean close) {
		Intent intent = new Intent(context, WebBrowserActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("shareInfo", shareInfo);
		intent.putExtra("close", close);
		start(context, intent);
	}
}
