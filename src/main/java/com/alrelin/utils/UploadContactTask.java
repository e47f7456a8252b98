package com.alrelin.utils;

import android.os.AsyncTask;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.linkman.ContactAddressbookUploadRequest;

public class UploadContactTask extends AsyncTask<String, Integer, String> {

	private OnResponseListener onResponseListener;

	public void setOnResponseListener(OnResponseListener onResponseListener) {
		this.onResponseListener = onResponseListener;
	}
 
    // 后台线程   
	@Override
	protected String doInBackground(String... arg0) {
		// 获取通讯录
		String encodeContactData = ContactUtils.getInstance().getEncodeContactData();
		byte[] contactCache = ResponseCache.shareInstance().loadFromCache("EncodeContactData");
		String localEncodeContactData = "";
		if (contactCache != null) {
			localEncodeContactData = new String(contactCache);
		}
		if (contactCache != null && encodeContactData.equals(localEncodeContactData)) {
			// 通讯录未变化，不上传
			return "";
		} else {
			// 上传通讯录 
			return encodeContactData;
		}
	}
    
    @Override  
    protected void onPostExecute(final String result) {   
        super.onPostExecute(result); 
        if(result.length() > 0){
        	ContactAddressbookUploadRequest request = new ContactAddressbookUploadRequest() {
        		@Override
        		protected void sendSuccessMessage(BaseResponse response) {
        			// Remembered only once the server took them, so a failed upload is sent again next time.
        			if (response.getStatus() == 1) {
        				ResponseCache.shareInstance().saveToCache("EncodeContactData", result.getBytes());
        			}
        			super.sendSuccessMessage(response);
        		}
        	};
        	request.setContent(result);
        	if (onResponseListener != null) {
    			request.setOnResponseListener(onResponseListener);
    		} 
        	request.executePost();
        }else{
        	if (onResponseListener != null) {
    			onResponseListener.onFailure(null);
    		} 
        }
    }  
    

}
