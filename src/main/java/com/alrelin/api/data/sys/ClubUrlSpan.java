package com.alrelin.api.data.sys;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alrelin.base.common.GlobalUrls;
import com.alrelin.utils.UIHelper;

import java.util.LinkedList;

public class ClubUrlSpan extends ClickableSpan {
	private String mUrl;
	private LinkedList<String> mUrls;
	private Context context;
	
	public ClubUrlSpan(Context context, String url, LinkedList<String> urls){	
		mUrl = url;
		mUrls =  urls;
		this.context = context;
	}
		
	/**
	 * The first entry of mUrls and mUrl together decide which screen opens; mUrl is the address that gets
	 * opened.
	 */
	@Override
	public void onClick(View widget) {
		
		String url = new String();
		
		url = mUrls.get(0);
		
		// When GlobalUrls.isSafe accepts both, the session key is appended as _key to a copy of mUrl,
		// joined with "&" if mUrl already has "?", else with "?".
		if (GlobalUrls.isSafe(context, url) && GlobalUrls.isSafe(context, mUrl)) {
			url = mUrl;
			if(url.contains("?")){
				url+="&";
			}else{
				url+="?";
			}
			
			url+="_key="+WJSession.sharedWJSession().getKey();
			
			UIHelper.startExWebUrlActivity(context, url);
		} else {
			UIHelper.startExWebUrlWarnActivity(context, mUrl);
		}
	}
}
