/*
 * Lets the user look up another member by member number. A click on the search button reads and
 * checks the typed number, and searchFriendReq sends it to the server. On a status of 1 it opens
 * that user's space, using the user ID carried in the response's extra data under "userID". Any
 * other status, or a failed request, shows the server's error message as a toast.
 */
package com.alrelin.ui.linkman;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alrelin.R;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.linkman.SearchUserRequest;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;

@SuppressLint("NewApi")
public class AddFriendActivity extends WJBaseActivity {
	private int type = 0;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_friend);
		UIHelper.setTitleBarLeftBtn(immersiveActionBar,this);
		immersiveActionBar.setTitleBar(R.string.title_activity_add_friend);
		
		searchFriend();
	}

	
	/**
	 * Only wires the search button. Checking happens on each click, so an empty or over-long entry
	 * is refused with a toast before any request is built.
	 */
	private void searchFriend() {
		findViewById(R.id.tv_search_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 在这里做搜索
				EditText tvNum = (EditText) findViewById(R.id.et_search);
				String num = tvNum.getText().toString().trim();
				if (num.isEmpty()) {
					UIHelper.ToastGoodMessage(AddFriendActivity.this, "请输入对方的会员号");
					return;
				}

				// At most ten characters pass, so for example an 11-digit number is refused here.
				if (num.length() > 10) {
					UIHelper.ToastErrorMessage(AddFriendActivity.this, "您输入的会员号太长了");
					return;
				}
				searchFriendReq(Long.parseLong(num));
			}
		});
	}
	
	private void searchFriendReq(long user_num) {
		SearchUserRequest req = new SearchUserRequest();
		req.setUser_num(user_num);
		req.setOnResponseListener(new OnResponseListener.Default(this) {
			@Override
			public void onSuccess(BaseResponse response) {
				super.onSuccess(response);
				if (response.getStatus() == 1) {
					
					
					TableList tabList = (TableList)response.getData();
					
					UIHelper.startOtherSpaceWjbaActivity(AddFriendActivity.this,(Long) tabList.getExtData("userID"));
					
				} else {
					UIHelper.ToastErrorMessage(AddFriendActivity.this, response.getError_msg());
				}
			}

			@Override
			public void onFailure(BaseResponse response) {
				super.onFailure(response);
				UIHelper.ToastErrorMessage(AddFriendActivity.this, response.getError_msg());
			}

		});
		req.execute(true);
	}
	
	
	
}
