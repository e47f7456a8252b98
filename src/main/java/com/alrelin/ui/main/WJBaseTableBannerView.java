/*
 * Table view base that can keep one RefreshBannerInfo pinned at the head of the inherited
 * arrayList. Adding a banner replaces any banner already at index 0, and clearing the list keeps
 * that banner while dropping everything else. Only index 0 is ever checked for a banner.
 */
package com.alrelin.ui.main;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.alrelin.api.data.common.RefreshBannerInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.klog.KLog;

public class WJBaseTableBannerView extends WJBaseTableView {

	@Override
	public View getView() {
		return null;
	}

	@Override
	public void reload() {

	}

	@Override
	public void loadmore() {

	}

	@Override
	public void OnItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	}

	public WJBaseTableBannerView(Context context) {
		super(context);
	}

	@Override
	public void onSuccess(BaseResponse response) {
		super.onSuccess(response);
	}
	
	protected void addRefreshBannerItem(RefreshBannerInfo item){
        // A banner already at the head is removed first, so repeated calls never stack banners; a
        // non-banner head is kept and shifted down one place.
        if(arrayList.size() > 0){
            Object object = arrayList.get(0);
            if(object instanceof RefreshBannerInfo){
                arrayList.remove(0);
            }
        }
        arrayList.add(0, item);
        KLog.i("WJBaseTableBanner OnSuccess ArrayList Size : "+arrayList.size());
        tableAdapter.notifyDataSetChanged();
		
	}

	//清理 arraylist 数据
	protected void clearArrayList() {
		if (arrayList.size() > 0) {
    		Object object = arrayList.get(0);
    		if (object instanceof RefreshBannerInfo) {
    			arrayList.clear();
    			arrayList.add(0, object);
			}else{
            	arrayList.clear();
            }
		}else{
			arrayList.clear();
		}
	}
}
