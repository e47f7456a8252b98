package com.alrelin.api.http;

import android.app.Activity;
import android.content.Context;

import com.alrelin.utils.UIHelper;
import com.alrelin.widget.dialog.WJProgressDialog;

/**
 * 网络请求回调: 开始、成功(收到服务器的返回, status 可能不为 1)、失败(网络或解析错误)
 */
public interface OnResponseListener<T extends BaseResponse> {

	void onStart(T response);

	void onSuccess(T response);

	void onFailure(T response);

	/** 空实现, 只覆盖需要的回调 */
	class SimpleResponseListener<T extends BaseResponse> implements OnResponseListener<T> {

		@Override
		public void onStart(T response) {
		}

		@Override
		public void onSuccess(T response) {
		}

		@Override
		public void onFailure(T response) {
		}
	}

	/** status 不为 1 或请求失败时提示错误信息 */
	class ToastResponseListener extends SimpleResponseListener<BaseResponse> {

		@Override
		public void onSuccess(BaseResponse response) {
			if (response.getStatus() != 1) {
				UIHelper.ToastErrorMessage(null, response.getError_msg());
			}
		}

		@Override
		public void onFailure(BaseResponse response) {
			UIHelper.ToastErrorMessage(null, response.getError_msg());
		}
	}

	/** 请求要求显示进度时(execute(true) / executePost()), 在请求期间显示进度框 */
	class Default extends SimpleResponseListener<BaseResponse> {

		private final Context context;
		private WJProgressDialog progressDialog;

		public Default(Context context) {
			this.context = context;
		}

		@Override
		public void onStart(BaseResponse response) {
			if (response.isShowProgress() && context instanceof Activity && !((Activity) context).isFinishing()) {
				if (progressDialog == null) {
					progressDialog = new WJProgressDialog(context);
				}
				progressDialog.show();
			}
		}

		@Override
		public void onSuccess(BaseResponse response) {
			dismiss();
		}

		@Override
		public void onFailure(BaseResponse response) {
			dismiss();
		}

		private void dismiss() {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}
}
