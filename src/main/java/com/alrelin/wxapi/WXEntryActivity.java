/*
 * Handles WeChat SDK callbacks for login, share and bind, and picks the outcome from the operation
 * state kept by WeixinService (1 login, 2 share, 3 bind). onCreate and onNewIntent pass each
 * intent to WeixinService.handleIntent with this activity as handler, which leads to onResp. Login
 * and bind results go back through onGetWxToken, and share results are posted as bus events.
 * Shares also send a statistics request built from the share type stored in LocalStore.
 */
package com.alrelin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.alrelin.R;
import com.alrelin.api.http.request.business.OperationsShareStatisticsRequest;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.utils.UIHelper;

/**
 * 微信接口回调
 *
 */
public class  WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private WeixinService helper;

	/**
	 * Public static flag read only when a share succeeds: when true, an extra
	 * ShareToWeChatEvent(4) follows event 1.
	 */
	public static boolean isWebShare =false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		helper = WeixinService.getInstance(this);
		helper.handleIntent(this.getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that a later getIntent returns this one instead of the
		// launch intent.
		this.setIntent(intent);
		helper.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		req.getType();
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only shares set a positive status (302, 303, 304), and only those
		// trigger the statistics request below.
		int target = 0;
		// 1: 登录, 2: 分享, 3: 绑定
		int opState = WeixinService.getOptState();
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_AUTH_DENIED: // 用户拒绝授权或取消
			UIHelper.ToastGoodMessage(this, "Err_auth_denied");
			if (opState == 1) {
				helper.onGetWxToken(null, getString(R.string.msg_login_failure));
			} else if (opState == 3) {
				helper.onGetWxToken(null, getString(R.string.msg_bind_failure));
			} else if (opState == 2) {
				target = 304;
				BusProvider.getDefault().post(new BusEvent.ShareToWeChatEvent(2));
			}
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL: // 取消
			if (opState == 1) {
				String  info = getString(R.string.msg_cancel_login);
				helper.onGetWxToken(null, info);
			} else if (opState == 2) {
				UIHelper.ToastGoodMessage(this, R.string.msg_cancel_share);
				target = 302;
				BusProvider.getDefault().post(new BusEvent.ShareToWeChatEvent(3));
			} else if (opState == 3) {
				getString(R.string.msg_cancel_bind);
				UIHelper.ToastGoodMessage(this, R.string.msg_cancel_bind);
			}
			break;
		case BaseResp.ErrCode.ERR_OK: // 成功
			if (opState == 1
					|| opState == 3) {
				try {
					SendAuth.Resp wxResp = (SendAuth.Resp) resp;
					// Only the expected state string passes the auth code on; any other state is
					// reported as a login or bind failure. A response that is not a SendAuth.Resp
					// lands in the catch and is only printed.
					if (wxResp.state.equals("superclub_login_with_weixin_req")) {
						helper.onGetWxToken(wxResp.code, null);
					} else {
						String info = "";
						if (opState == 1) {
							info = getString(R.string.msg_login_failure);
						} else {
							info = getString(R.string.msg_bind_failure);
						}
						helper.onGetWxToken(null, info);
					}
				} catch (Exception e) {
					String prompt = "微信，登录或绑定出问题了" + e.getMessage();
					System.out.println(prompt);
				}
			} else if (opState == 2) {
				UIHelper.ToastGoodMessage(this, R.string.msg_share_wx_success);
				target = 303;
				BusProvider.getDefault().post(new BusEvent.ShareToWeChatEvent(1));
				if(isWebShare){
					BusProvider.getDefault().post(new BusEvent.ShareToWeChatEvent(4));
				}
			}
			break;
		}
		if(target > 0){
			getOperationRequest(target);
		}
		// Runs for every errCode. Unlisted codes leave target at 0 and send no statistics.
		finish();
	}

	private void getOperationRequest(int status) {
		String shareType = LocalStore.shareInstance().getShareType();
		// The stored value is read as "type;activityId". For example, "5;abc" after a successful
		// share posts type 5, flat "abc" and status 303. An empty value skips the request.
		if(shareType.length()>0){
			String[] split = shareType.split(";");
			int type = Integer.parseInt(split[0]);
			String activityId = split[1];
			OperationsShareStatisticsRequest request = new OperationsShareStatisticsRequest();
			request.setFlat(activityId);
			request.setType(type);
			request.setStatus(status);
			request.executePost();
			// Clearing the value stops a later callback from reporting the same share again.
			LocalStore.shareInstance().setShareType("");
		}
	}

}
