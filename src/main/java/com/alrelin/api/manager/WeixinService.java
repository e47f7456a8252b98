package com.alrelin.api.manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.alrelin.api.data.sys.WeiXinUserInfo;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.utils.klog.KLog;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Wraps the WeChat SDK for login, binding, sharing and pay. Every request goes to the WeChat app
 * through IWXAPI; its answer comes back in WXEntryActivity, which passes a login code to
 * onGetWxToken. The code is then exchanged with WeChat's open API for the user's token and profile.
 * The listener and the user info are static, so the instance that WXEntryActivity uses reaches the
 * screen that started the login.
 */
public class WeixinService {

	public static final String APP_ID = "YOUR_WX_APP_ID";
	private static final String APP_SECRET = "YOUR_WX_APP_SECRET";
	/** 活动小程序的原始id */
	private static final String WEAPP_USER_NAME = "YOUR_WX_WEAPP_ID";
	/** Checked by WXEntryActivity against the state of the auth response. */
	public static final String LOGIN_STATE = "superclub_login_with_weixin_req";

	private static final String TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";
	private static final String USER_INFO_URL = "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s";

	private static final int THUMB_SIZE = 150;

	private static WeixinService uniqueInstance;

	/** 1: 登录, 2: 分享, 3: 绑定 */
	private static int optState = 0;
	private static CallBackWXLoginListener loginListener;
	private static WeiXinUserInfo weiXinUserInfo;

	private final IWXAPI api;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public interface CallBackWXLoginListener {
		void callback(WeiXinUserInfo userInfo);

		void onWxFail(String error);
	}

	public WeixinService(Context context) {
		api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
		api.registerApp(APP_ID);
	}

	public static synchronized WeixinService getInstance(Context context) {
		if (uniqueInstance == null) {
			uniqueInstance = new WeixinService(context);
		}
		return uniqueInstance;
	}

	public static int getOptState() {
		return optState;
	}

	public static void setOptState(int state) {
		optState = state;
	}

	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		return api.handleIntent(intent, handler);
	}

	/**
	 * @return "" when WeChat can pay, else the reason it can't.
	 */
	public String isWXInstalled() {
		if (!api.isWXAppInstalled()) {
			return "未安装微信";
		}
		if (api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
			return "当前微信版本不支持支付";
		}
		return "";
	}

	/**
	 * @return "" when WeChat can take a share to chat, or to Moments when timeline is true; else the
	 * reason it can't.
	 */
	public String isWXAvailable(boolean timeline) {
		if (!api.isWXAppInstalled()) {
			return "未安装微信";
		}
		if (timeline && api.getWXAppSupportAPI() < Build.TIMELINE_SUPPORTED_SDK_INT) {
			return "当前微信版本不支持分享到朋友圈";
		}
		return "";
	}

	public void sendPay(PayReq req) {
		api.sendReq(req);
	}

	/**
	 * Asks WeChat for a login code; the result reaches listener through onGetWxToken.
	 */
	public void login(CallBackWXLoginListener listener) {
		loginListener = listener;
		optState = 1;
		if (!api.isWXAppInstalled()) {
			onGetWxToken(null, "未安装微信");
			return;
		}
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = LOGIN_STATE;
		if (!api.sendReq(req)) {
			onGetWxToken(null, "微信登录失败");
		}
	}

	public void reset() {
		loginListener = null;
		optState = 0;
	}

	public WeiXinUserInfo getWeiXinUserInfo() {
		return weiXinUserInfo;
	}

	/**
	 * With a code, the token and the profile are fetched off the main thread and handed to the
	 * listener on it; without one, error goes to the listener.
	 */
	public void onGetWxToken(final String code, final String error) {
		if (code == null) {
			notifyFail(error);
			return;
		}
		ThreadPool.execute(new Runnable() {
			@Override
			public void run() {
				try {
					OkHttpClient client = new OkHttpClient();
					JSONObject token = get(client, String.format(TOKEN_URL, APP_ID, APP_SECRET, code));
					if (token.has("errcode")) {
						notifyFail(token.optString("errmsg"));
						return;
					}
					String accessToken = token.optString("access_token");
					String openid = token.optString("openid");
					JSONObject user = get(client, String.format(USER_INFO_URL, accessToken, openid));
					if (user.has("errcode")) {
						notifyFail(user.optString("errmsg"));
						return;
					}
					final WeiXinUserInfo info = new WeiXinUserInfo();
					info.unionid = user.optString("unionid", token.optString("unionid"));
					info.thirdpartyID = info.unionid;
					info.thirdpartyOpenid = openid;
					info.thirdpartyToken = accessToken;
					info.thirdpartyNick = user.optString("nickname");
					info.headImage = user.optString("headimgurl");
					info.sex = user.optInt("sex");
					weiXinUserInfo = info;
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							if (loginListener != null) {
								loginListener.callback(info);
							}
						}
					});
				} catch (Exception e) {
					KLog.w(e);
					notifyFail("微信登录失败");
				}
			}
		});
	}

	private static JSONObject get(OkHttpClient client, String url) throws Exception {
		Response response = client.newCall(new Request.Builder().url(url).build()).execute();
		try {
			return new JSONObject(response.body().string());
		} finally {
			response.close();
		}
	}

	private void notifyFail(final String error) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (loginListener != null) {
					loginListener.onWxFail(error);
				}
			}
		});
	}

	/**
	 * 分享网页
	 *
	 * @param flag 0 微信好友, 1 朋友圈
	 */
	public void wechatShare(int flag, String url, String title, String desc, Bitmap thumb) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = desc;
		send(msg, thumb, flag == 1, "webpage");
	}

	public void sendUrlBmp(String title, String desc, String url, Bitmap thumb, boolean timeline) {
		wechatShare(timeline ? 1 : 0, url, title, desc, thumb);
	}

	/**
	 * 以小程序分享活动给微信好友; url is the page shown by WeChat versions without mini programs.
	 */
	public void weappShareAct(long actId, String url, String title, String desc, Bitmap thumb) {
		WXMiniProgramObject program = new WXMiniProgramObject();
		program.webpageUrl = url;
		program.userName = WEAPP_USER_NAME;
		program.path = "pages/act/detail?id=" + actId;
		WXMediaMessage msg = new WXMediaMessage(program);
		msg.title = title;
		msg.description = desc;
		send(msg, thumb, false, "miniProgram");
	}

	/**
	 * 分享图片, compressed to JPEG; thumb defaults to a scaled copy of the image.
	 */
	public void shareBigImage(Bitmap bitmap, Bitmap thumb, boolean timeline) {
		if (bitmap == null) {
			return;
		}
		WXImageObject image = new WXImageObject();
		image.imageData = toBytes(bitmap, 85);
		send(new WXMediaMessage(image), thumb != null ? thumb : bitmap, timeline, "img");
	}

	/**
	 * 分享原图; the thumbnail is added only when given.
	 */
	public void shareNoCompressBitmap(Bitmap bitmap, Bitmap thumb, boolean timeline) {
		if (bitmap == null) {
			return;
		}
		send(new WXMediaMessage(new WXImageObject(bitmap)), thumb, timeline, "img");
	}

	private void send(WXMediaMessage msg, Bitmap thumb, boolean timeline, String type) {
		if (thumb != null) {
			Bitmap scaled = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
			msg.thumbData = toBytes(scaled, 80);
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = type + System.currentTimeMillis();
		req.message = msg;
		req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		optState = 2;
		api.sendReq(req);
	}

	private static byte[] toBytes(Bitmap bitmap, int quality) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		return out.toByteArray();
	}
}
