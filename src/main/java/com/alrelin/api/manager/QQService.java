/*
 * Wraps the Tencent QQ SDK for login, user info and sharing to QQ friends or Qzone. init must run
 * first, because it stores the activity and creates the Tencent instance that most other methods
 * use. Login is a chain of two callbacks. loginListener stores the openid and token in the static
 * qqUserInfo and hands them to the SDK, then asks for the profile through getQQUserInfoListener.
 * That listener adds nickname, gender and avatars before it reports to qqloginListener. The
 * hosting activity must forward onActivityResult so the SDK can deliver the login result to
 * loginListener.
 */
package com.alrelin.api.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.tencent.connect.UserInfo;
import com.tencent.connect.share.QzoneShare;
import com.tencent.open.utils.HttpUtils;
import com.tencent.tauth.IRequestListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.alrelin.R;
import com.alrelin.api.data.sys.QQUserInfo;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QQService {

	private Tencent mTencent;
	private QQloginCallBack qqloginListener;
	private GetSimpleUserinfoListener getSimpleUserinfoListener;
	/**
	 * Static and shared by all instances, so a later login overwrites fields of the same object
	 * that an earlier qqLoginSuccess received.
	 */
	public static QQUserInfo qqUserInfo;	//qq登录的User Object,由于回调的方法不能传递参数,所以设为全局变量
	/**
	 * Both link-share methods reset it to false at entry; their completion callbacks post
	 * ShareToQQEvent only if it is true at that moment.
	 */
	public boolean isWebShare = false;		//网页分享流程区别
	private Activity activity;
	private QzoneShare mQzoneShare;

	static {
		qqUserInfo = new QQUserInfo();
	}

	/**
	 * 完成初始化QQ登录的工作
	 */
	public void init(Activity context) {
		this.activity = context;
		Tencent.setIsPermissionGranted(true);
		// The instance is built from the application context, while the activity kept above is
		// passed to each SDK call that shows UI.
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", WJApplication.getAppContext());
	}

	/**
	 * 设置QQ登录监听器
	 */
	public void setLoginListener(QQloginCallBack listener) {
		this.qqloginListener = listener;
	}

	/**
	 * 供登录界面调用来执行QQ登录的方法
	 */
	public void login(QQloginCallBack listener) {
		// This replaces any listener set through setLoginListener; both the login and the profile
		// callbacks report to it.
		this.qqloginListener = listener;
		mTencent.login(activity, "all", loginListener);
	}

	/**
	 * The listener lives in a field, so a second call made before the first reply arrives also
	 * receives the first reply.
	 */
	public void getSimpleUserInfo(GetSimpleUserinfoListener listener) {
		this.getSimpleUserinfoListener = listener;
		// needReAuth is false, so a ret of 100030 only reaches the callback and no reAuth is
		// started.
		mTencent.requestAsync("get_simple_userinfo", null, "GET",
				new BaseApiListener("get_simple_userinfo", false));
	}


	/**
	 * QQ快速分享 分享链接到QQ好友
	 *
	 * @param title
	 *            分享的标题
	 * @param summary
	 *            分享的摘要
	 * @param imgUrl
	 *            分享的图片URL
	 * @param targetUrl
	 *            跳转的URL
	 */
	public void share(String title, String summary, String imgUrl, String targetUrl) {
		isWebShare = false;
		Bundle params = new Bundle();
		params.putString("title", title);
		params.putString("imageUrl", imgUrl);
		params.putString("targetUrl", targetUrl);
		params.putString("summary", summary);

		params.putString("site", "https://im.example ");
		params.putString("appName", WJApplication.getAppContext().getResources().getString(R.string.app_name));
		// Cancel is overridden to do nothing, so the inherited login-cancel toast does not appear
		// for a dismissed share.
		mTencent.shareToQQ(activity, params, new BaseUiListener() {
			@Override
			protected void doComplete(JSONObject values) {
				if (isWebShare) {
					BusProvider.getDefault().post(new BusEvent.ShareToQQEvent(4));
				}
			}

			@Override
			public void onError(UiError e) {
				UIHelper.ToastErrorMessage(activity, WJApplication.getAppContext().getResources().getString(R.string.share_failure));
			}

			@Override
			public void onCancel() {
			}
		});

	}


	/**
	 * QQ快速分享 分享链接到QQ空间
	 * @param title 分享的标题
	 * @param summary 分享的摘要
	 * @param imgUrl 分享的图片URL
	 * @param targetUrl 跳转的URL
	 */
	public void shareToQzone(String title, String summary, String imgUrl, String targetUrl) {
		isWebShare = false;
		final Bundle params = new Bundle();
		// 分享类型QZONE
		params.putInt("req_type", 1);
		// 分享的标题
		params.putString("title", title);
		// 分享的摘要
		params.putString("summary", summary);
		// 跳转的URL
		params.putString("targetUrl", targetUrl);
		// 分享图片的URL或者本地路径
		ArrayList<String> arrayImgs = new ArrayList<String>();
		arrayImgs.add(imgUrl);
		params.putStringArrayList("imageUrl", arrayImgs);
		mTencent.shareToQzone(activity, params, new BaseUiListener() {
			@Override
			protected void doComplete(JSONObject values) {
				if (isWebShare) {
					BusProvider.getDefault().post(new BusEvent.ShareToQQEvent(4));
				}
			}

			@Override
			public void onError(UiError e) {
                UIHelper.ToastErrorMessage(activity,"分享失败");
			}

			@Override
			public void onCancel() {
			}
		});
	}

    /**
     * 分享图片到qq空间
     */
    public void shareToQzone(String imagePath) {
        // An empty path returns quietly, without any toast.
        if (StringUtils.isEmpty(imagePath)) {
            return;
        }
        if (!isQQInstalled()) {
            UIHelper.ToastErrorMessage(null, "QQ未安装");
            return;
        }
        final Bundle params = new Bundle();
        params.putString("appName", activity.getString(R.string.app_name));
        params.putInt("req_type", 5);//分享类型
        params.putInt("cflag", 1);//分享额外选项
        // A path such as /sdcard/a.jpg is not a net URL, so it is sent as imageLocalUrl.
        if (StringUtils.isNetUrl(imagePath)) {//网络连接
            params.putString("imageUrl", imagePath);
        } else {//本地路径
            params.putString("imageLocalUrl", imagePath);
        }
        // It goes through shareToQQ, like the friend variant below; the cflag extra is the only
        // parameter that differs.
        mTencent.shareToQQ(activity, params, new BaseUiListener() {

            @Override
            public void onError(UiError e) {
                UIHelper.ToastErrorMessage(activity, e.errorMessage);
            }

            @Override
            public void onCancel() {

            }
        });
    }

	/**
	 * 分享图片到qq好友
	 */
	public void shareToQQ(String imagePath) {
		if (StringUtils.isEmpty(imagePath)) {
			return;
		}
		if (!isQQInstalled()) {
			UIHelper.ToastErrorMessage(null, "QQ未安装");
			return;
		}
		final Bundle params = new Bundle();
		params.putString("appName", activity.getString(R.string.app_name));
		params.putInt("req_type", 5);//分享类型
		if (StringUtils.isNetUrl(imagePath)) {//网络连接
			params.putString("imageUrl", imagePath);
		}else {//本地路径
			params.putString("imageLocalUrl", imagePath);
		}
		mTencent.shareToQQ(activity, params, new BaseUiListener() {
			@Override
			public void onError(UiError e) {
				UIHelper.ToastErrorMessage(activity, e.errorMessage);
			}

			@Override
			public void onCancel() {

			}
		});
	}

	/**
	 * Default SDK callback. Completion casts the response to JSONObject, which throws for any
	 * other type, and passes it to doComplete, which is empty here. Errors show their code,
	 * message and detail, and cancel shows the login-cancel text.
	 */
	private class BaseUiListener implements IUiListener {

		@Override
		public void onComplete(Object response) {
			doComplete((JSONObject)response);
		}

		protected void doComplete(JSONObject values) {

		}

		@Override
		public void onError(UiError e) {
			UIHelper.ToastErrorMessage(activity, "onError: code:" + e.errorCode + ", msg:" + e.errorMessage
					+ ", detail:" + e.errorDetail);
		}

		@Override
		public void onCancel() {
			UIHelper.ToastErrorMessage(activity, R.string.qq_login_cancel);
		}
		
		@Override
		public void onWarning(int i)
		{
			
		}

	}

	/**
	 * 请求监听器：返回结果交给getSimpleUserinfoListener，
	 * ret为100030且需要重新授权时发起reAuth，各类异常不做处理
	 */
	private class BaseApiListener implements IRequestListener {
		/**
		 * The constructor always overwrites this default.
		 */
		private String mScope = "all";
		private Boolean mNeedReAuth = false;

		public BaseApiListener(String scope, boolean needReAuth) {
			mScope = scope;
			mNeedReAuth = needReAuth;
		}

		/**
		 * Both onComplete forms hand the raw response to getSimpleUserinfoListener first, then
		 * check whether re-authorisation is needed.
		 */
		public void onComplete(final JSONObject response, Object state) {
			if (getSimpleUserinfoListener != null) {
				getSimpleUserinfoListener.callback(response);
			}
			doComplete(response, state);
		}

		protected void doComplete(JSONObject response, Object state) {
			try {
				// getInt throws when "ret" is missing or not numeric; the catch logs the whole
				// response instead.
				int ret = response.getInt("ret");
				if (ret == 100030) {
					if (mNeedReAuth) {
						Runnable r = new Runnable() {
							public void run() {
								mTencent.reAuth(activity, mScope, new BaseUiListener());
							}
						};
						// Posted to the activity's UI thread, so the reAuth UI starts there
						// whatever thread delivered this callback.
						activity.runOnUiThread(r);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.e("devtest", response.toString());
			}
		}

		@Override
		public void onComplete(JSONObject response) {
			if (getSimpleUserinfoListener != null) {
				getSimpleUserinfoListener.callback(response);
			}
			doComplete(response, null);
		}

		/**
		 * All the exception callbacks are empty, so after a network or parse failure
		 * getSimpleUserinfoListener is never called.
		 */
		@Override
		public void onHttpStatusException(HttpUtils.HttpStatusException arg0) {

		}

		@Override
		public void onIOException(IOException arg0) {

		}

		@Override
		public void onJSONException(JSONException arg0) {

		}

		@Override
		public void onMalformedURLException(MalformedURLException arg0) {

		}

		@Override
		public void onNetworkUnavailableException(HttpUtils.NetworkUnavailableException arg0) {

		}

		@Override
		public void onSocketTimeoutException(SocketTimeoutException arg0) {

		}

		@Override
		public void onUnknowException(Exception arg0) {

		}

	}

	IUiListener loginListener = new IUiListener() {

		@Override
		public void onComplete(Object response) {
			// A null response and an empty JSON object both end the flow as a failure before any
			// token is stored.
			if (response == null) {// 未返回数据
				if (qqloginListener != null)
					qqloginListener.qqLoginFailure("QQ登录失败,返回为空");
				return;
			}

			// oAuth对象
			JSONObject jsonObject = (JSONObject) response;
			if (jsonObject.length() == 0) {// 未返回数据
				if (qqloginListener != null)
					qqloginListener.qqLoginFailure("QQ登录失败，返回为空");
				return;
			}

			// 返回成功码
			if (jsonObject.optInt("ret") != 0) {
				if (qqloginListener != null)
					qqloginListener.qqLoginFailure("获取QQ用户信息失败,错误码："+jsonObject.optInt("ret"));
				return;
			}

			KLog.i("qqsvc","QQ登录成功：");
			KLog.json("qqsvc",jsonObject.toString());
			qqUserInfo.openid = jsonObject.optString("openid");
			qqUserInfo.access_token = jsonObject.optString("access_token");
			qqUserInfo.expires_in = jsonObject.optString("expires_in");
			// The token is set only if both openid and token are non-empty; otherwise UserInfo
			// below uses whatever token the SDK already holds.
			if (StringUtils.notEmpty(qqUserInfo.openid) && StringUtils.notEmpty(qqUserInfo.access_token)) {
				mTencent.setOpenId(qqUserInfo.openid);
				mTencent.setAccessToken(qqUserInfo.access_token, qqUserInfo.expires_in);
			}
			// 获取QQ用户信息
			UserInfo info = new UserInfo(activity, mTencent.getQQToken());
			// Success is not reported yet; qqLoginSuccess comes only after the profile request
			// succeeds.
			info.getUserInfo(getQQUserInfoListener);
		}

		@Override
		public void onError(UiError e) {
			// With no listener set the error is neither logged nor reported.
			if (qqloginListener != null) {
				KLog.i("qqsvc",e);
				qqloginListener.qqLoginFailure("QQ登录失败" +e.errorMessage+ e.errorDetail);
			}
		}

		@Override
		public void onCancel() {
			if (qqloginListener != null)
				qqloginListener.qqLoginFailure("QQ登录取消");
		}
		
		@Override
		public void onWarning(int i)
		{
			
		}

	};

	/**
	 * 获取QQ用户信息
	 */
	IUiListener getQQUserInfoListener = new IUiListener() {

		@Override
		public void onComplete(Object response) {
			if (response == null) {// 未返回数据
				if (qqloginListener != null)
					qqloginListener.qqLoginFailure("获取QQ用户信息失败，返回为空");
				return;
			}

			JSONObject jsonObject = (JSONObject) response;
			if (jsonObject.length() == 0) {// 未返回数据
				if (qqloginListener != null)
					qqloginListener.qqLoginFailure("获取QQ用户信息失败，返回为空");
				return;
			}

			// 返回成功码
			if (jsonObject.optInt("ret") != 0) {
				if (qqloginListener != null)
					qqloginListener.qqLoginFailure("获取QQ用户信息失败,错误码："+jsonObject.optInt("ret"));
				return;
			}
			KLog.i("qqsvc","获取QQ用户信息成功：");
			KLog.json("qqsvc",jsonObject.toString());
			qqUserInfo.nickname = jsonObject.optString("nickname");
			qqUserInfo.gender = jsonObject.optString("gender");
			qqUserInfo.figureurl_qq_1 = jsonObject.optString("figureurl_qq_1");
			qqUserInfo.figureurl_qq_2 = jsonObject.optString("figureurl_qq_2");
			// The static qqUserInfo is passed itself, so the receiver shares it with every later
			// login.
			if (qqloginListener != null)
				qqloginListener.qqLoginSuccess(qqUserInfo);
		}

		@Override
		public void onError(UiError e) {
			if (qqloginListener != null)
				qqloginListener.qqLoginFailure(
						"获取QQ用户信息失败" + e.errorMessage + e.errorDetail);
		}

		@Override
		public void onCancel() {
			if (qqloginListener != null)
				qqloginListener.qqLoginFailure("获取QQ用户信息取消");
		}
		@Override
		public void onWarning(int i)
		{
			
		}
	};


	public interface GetSimpleUserinfoListener {
		void callback(JSONObject jsonObj);
	}

	public interface QQloginCallBack {

		void qqLoginSuccess(QQUserInfo user);

		void qqLoginFailure(String msg);

	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mTencent != null) {
			// requestCode and resultCode are not checked; the data of every result goes to the SDK
			// with loginListener.
			mTencent.handleLoginData(data, loginListener);
		}
	}

	/**
	 * 判断QQ是否安装，取不到已安装程序列表时视为已安装
	 */
	public boolean isQQInstalled(){
		final PackageManager packageManager = activity.getPackageManager();
		// Flag 0 asks for basic package info only, which is enough to read package names.
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
		if(pinfo != null && pinfo.size() != 0)
		{
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				// Case-insensitive match against the two QQ client packages; the first match ends
				// the scan.
				if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {// 判断是否存在客户端
					return true;
				}
			}
			// A non-empty list with neither package counts as not installed.
			return false;
		}
		return true;
	}
}
