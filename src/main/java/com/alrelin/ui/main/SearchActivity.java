/*
 * Keyword search screen with two header modes. The normal header's search box opens the keyboard
 * shortly after launch. The club header is used when the starting intent carries a "text" extra,
 * which is filled in and searched at once. In both modes doSearch runs from the keyboard's search
 * action or a done button, reads the active box and, for non-empty input, has req send a type-1
 * SearchListRequest with this activity as listener. onSuccess feeds the result to the list adapter
 * and, for an empty list, rewrites a shared no-result message with the keyword.
 */
package com.alrelin.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.common.SearchResultInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.activity.SearchListRequest;
import com.alrelin.ui.adapter.SearchListItemAdapter;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.listeners.SimpleTextWatcher;

import java.util.Timer;
import java.util.TimerTask;

public class SearchActivity extends WJBaseActivity implements View.OnClickListener {

	private ViewHolder vh;
	private SearchListItemAdapter adapter;
	/**
	 * One request object is reused for every search; req resets its listener, keywords and type
	 * before each execute.
	 */
	SearchListRequest searchReq = new SearchListRequest();
	public Activity ctx;
	private String text;
	private boolean isFromClub = false;
	/**
	 * Length of the keyword now inside searchResult, so the next no-result message deletes exactly
	 * that many characters from index 5; it starts at 0 because the template holds no keyword.
	 */
	private int searchResultLength;
	private StringBuilder searchResult = new StringBuilder("没有找到“”的相关结果");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_main_view);

		ctx = (Activity)this;
		Intent intent = getIntent();
		if(intent != null){
			text = intent.getStringExtra("text");
		}

		initTitleView();
		initView();
		initEvents();
		// A passed-in text switches the screen to club mode for its whole life, so doSearch and
		// onSuccess read et_club_search instead of searchText from here on.
		if(text != null){
			isFromClub = true;
			setClubSearchUi();
			vh.et_club_search.setText(text);
			vh.et_club_search.setSelection(text.length());
			doSearch();
		}

	}

	private void setClubSearchUi(){
		vh.rl_normal_header.setVisibility(View.GONE);
		vh.done.setVisibility(View.GONE);
		vh.rl_club_search.setVisibility(View.VISIBLE);

	}

	private void initEvents(){
		vh.done.setOnClickListener(this);
		vh.tv_club_done.setOnClickListener(this);
		vh.searchText.addTextChangedListener(new SimpleTextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				// Only an emptied box, after trimming, changes the view; typing alone never
				// searches.
				int textLength = vh.searchText.getText().toString().trim().length();
				if(textLength<=0){
					showSearchResult(false);
				}
			}
		});
		vh.searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				boolean handled = false;
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					doSearch();
					handled = true;
				}
				return handled;
			}
		});
		vh.et_club_search.addTextChangedListener(new SimpleTextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				int textLength = vh.et_club_search.getText().toString().trim().length();
				if(textLength<=0){
					showSearchResult(false);
				}
			}
		});
		vh.et_club_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

			boolean handled = false;
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				doSearch();
				handled = true;
			}
			return handled;
			}
		});
	}

	private void doSearch(){
		UIHelper.hideInputMethod(vh.searchText);
		int textLength = 0;
		if(isFromClub){
			textLength = vh.et_club_search.getText().toString().trim().length();
		}else{
			textLength = vh.searchText.getText().toString().trim().length();
		}
		// Whitespace-only input counts as empty, so "   " gives a toast and sends no request.
		if(textLength>0){
			if(isFromClub){
				req(vh.et_club_search.getText().toString().trim());
			}else{
				req(vh.searchText.getText().toString().trim());
			}
		}else{
			UIHelper.ToastErrorMessage(SearchActivity.this, "搜索关键字不能为空");
		}
	}

	private void req(String keywords){
		adapter.setKw(keywords);
		searchReq.setOnResponseListener(this);
		searchReq.setKeywords(keywords);
		// Type 1 marks this as the list search; onSuccess ignores responses with any other request
		// type.
		searchReq.setRequestType(1);
		searchReq.execute(true);
	}


	private void initView(){
		vh = new ViewHolder();

		vh.searchResultList = (ListView)findViewById(R.id.searchResultList);
		vh.done = (TextView)findViewById(R.id.done);
		vh.searchText = (EditText)findViewById(R.id.searchText);
		vh.searchContTip = (TextView)findViewById(R.id.searchContTip);
		vh.searchCatagoryTip = (LinearLayout)findViewById(R.id.searchCatagoryTip);
		vh.rl_normal_header = (RelativeLayout)findViewById(R.id.rl_normal_header);
		vh.rl_club_search = (RelativeLayout)findViewById(R.id.rl_club_search);
		vh.tv_club_search_no = (TextView)findViewById(R.id.tv_club_search_no);
		vh.et_club_search = (EditText)findViewById(R.id.et_club_search);
		vh.tv_club_done = (TextView)findViewById(R.id.tv_club_done);

		adapter = new SearchListItemAdapter(ctx);
		vh.searchResultList.setAdapter(adapter);
		showSearchResult(false);

		// The keyboard is raised after a 500 ms delay only in normal mode; in club mode the screen
		// starts with a search already running.
		if(text == null){
			Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					UIHelper.showInputMethod(vh.searchText);
				}
			}, 500);
		}
	}


	/**
	 * true shows the result list and hides both tip views; false does the reverse.
	 */
	private void showSearchResult(boolean showResult) {
		if (showResult) {
			vh.searchResultList.setVisibility(View.VISIBLE);
			vh.searchContTip.setVisibility(View.GONE);
			vh.searchCatagoryTip.setVisibility(View.GONE);
		} else {
			vh.searchResultList.setVisibility(View.GONE);
			vh.searchContTip.setVisibility(View.VISIBLE);
			vh.searchCatagoryTip.setVisibility(View.VISIBLE);
		}
	}

	private void initTitleView() {

	}

	class ViewHolder{
		public ListView searchResultList;
		public TextView done;
		public TextView tv_club_done;
		public EditText searchText;
		public TextView searchContTip;
		public LinearLayout searchCatagoryTip;
		public RelativeLayout rl_normal_header;
		public RelativeLayout rl_club_search;
		public TextView tv_club_search_no;
		public EditText et_club_search;
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
        case R.id.done:
        // Both done buttons share one path, since doSearch itself decides which box to read.
        case R.id.tv_club_done:
        	doSearch();
            break;
        default:
            break;
        }
	}

	@Override
	public void onSuccess(BaseResponse response) {
		super.onSuccess(response);
		int status = response.getStatus();
		int type = response.getRequestType();
		// Any status other than 1 leaves the list and the no-result line unchanged.
		if(1 == status){
			if(type== 1){

				SearchResultInfo result = (SearchResultInfo)response.getData();
				adapter.setResult(result);
				adapter.notifyDataSetChanged();
				showSearchResult(true);
				// A null or empty list still shows the list view, with the no-result line made
				// visible above it.
				if(result.getList() == null||result.getList().size() == 0){
					// replace the keyword between the quotes (starting at index 5) of the "no result" text
					searchResult.delete(5, searchResultLength+5);
					if(isFromClub){
						searchResult.insert(5, vh.et_club_search.getText().toString().trim());
						searchResultLength = vh.et_club_search.getText().toString().trim().length();
					}else{
						searchResult.insert(5, vh.searchText.getText().toString().trim());
						searchResultLength = vh.searchText.getText().toString().trim().length();
					}

					// Example: for keyword "abc" the previous keyword is removed, "abc" is
					// inserted at index 5, searchResultLength becomes 3 and the colour span covers
					// indices 5 to 8, exactly the keyword.
					SpannableString spannableString = new SpannableString(searchResult);
					spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_3dd1a5)), 5, searchResultLength+5,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					vh.tv_club_search_no.setText(spannableString);
					vh.tv_club_search_no.setVisibility(View.VISIBLE);
				}else{
					vh.tv_club_search_no.setVisibility(View.GONE);
				}
			}
		}
	}


}
