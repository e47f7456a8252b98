/*
 * Fetches an activity's signup list from the same apply/list_all endpoint and shapes it for
 * display. setAdapterData builds the first list: server group rows, then approved, pending and
 * cancelled headers, each with its count and followed by its rows. parseResponse then collects
 * approved paid applicants into the second list, refills groups, and attaches groupList as the
 * "groups" extra. setAdapterData must run before putExtData, because it is what assigns groupList.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActApplyManagerInfo;
import com.alrelin.api.data.activity.ActSignupGroupInfo;
import com.alrelin.api.data.activity.ActSignupUserInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.ui.WJApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动报名详情
 */
public class ActSignupInfoRequest extends AsyncHttpRequest {

	private long activity_id;
	private int start;
	private int count;
	private int sumApplyCount;
	private ArrayList<ActSignupGroupInfo> groups = new ArrayList<>();
	/**
	 * The group rows that setAdapterData built last; it is null until the first successful parse.
	 */
	private ArrayList<ActApplyManagerInfo> groupList;
	
	@Override
	public String getRequestURL() {
		return String.format(Locale.US, "%s/ba/activity/admin/apply/list_all?_key=%s&activity_id=%d&start=%d&count=%d", HOST, WJSession.sharedWJSession().getKey(), activity_id, start, count);
	}

	@Override
	public void setRequestPostValue(Map<String, String> m) {
	}

	@Override
	public String getApiVersion() {
		return "20";
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject responseObject) throws JSONException {
		
		if(response.getStatus() != 1){
			return;
		}
		
		TableList tl = new TableList();
		// Besides returning the rows, setAdapterData assigns groupList and sumApplyCount as side
		// effects.
		tl.getArrayList().addAll(setAdapterData(responseObject));
		tl.setHasMore(responseObject.optInt("more", 0) == 1);
		start = responseObject.optInt("start", 0);
		sumApplyCount = responseObject.optInt("sumApplyCount", 0);
		
		ArrayList<Object> applyUsers = new ArrayList<>();
		JSONArray jsonArray = responseObject.optJSONArray("applys");
		// A missing "applys" array is treated as empty.
		for (int i = 0, isize = jsonArray == null ? 0 : jsonArray.length(); i < isize; i++) {
			JSONObject aItem = jsonArray.optJSONObject(i);
			// Keeps approved applicants whose payStatus is not 1 and whose refundStatus is not 0;
			// all others are skipped.
			if(aItem.optInt("payStatus") != 1 && aItem.optInt("applyStatus") == 1 && aItem.optInt("refundStatus") != 0){
				applyUsers.add(new ActSignupUserInfo(aItem));
			}
		}

		// 解析分组
		JSONArray groupArr = responseObject.optJSONArray("groups");
		groups.clear();
		for (int i = 0, isize = groupArr == null ? 0 : groupArr.length(); i < isize; i++) {
			groups.add(new ActSignupGroupInfo(groupArr.optJSONObject(i)));
		}
		tl.setArrayList2(applyUsers);
		// The same list object as the group rows at the head of the first list.
		tl.putExtData("groups", groupList);
		response.setData(tl);
	}

	public long getActivity_id() {
		return activity_id;
	}

	public void setActivity_id(long activity_id) {
		this.activity_id = activity_id;
	}
	
	

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getSumApplyCount() {
		return sumApplyCount;
	}

	public ArrayList<ActSignupGroupInfo> getGroups() {
		return groups;
	}

	/**
	 * Returns group rows as type 0, then three headers that are always present, even with a count
	 * of 0. Each header count is a tally that matches the number of rows that follow it.
	 */
	public List<ActApplyManagerInfo> setAdapterData(JSONObject json) {
		sumApplyCount = json.optInt("sumApplyCount", 0);
		List<ActApplyManagerInfo> list = new ArrayList<>();
		int shz = 0; // 审核中
		int ytg = 0; // 已通过
		int tk = 0; // 撤单或取消
		int ytk = 0; // 拒绝
		
		ArrayList<ActApplyManagerInfo> listSQFZ = new ArrayList<>(); // 申请分组列表
		List<ActApplyManagerInfo> listShenHe = new ArrayList<>(); // 已通过
		List<ActApplyManagerInfo> listDaipi = new ArrayList<>(); // 审核中
		List<ActApplyManagerInfo> listChedan = new ArrayList<>(); // 撤单或取消
		List<ActApplyManagerInfo> listYituikuan = new ArrayList<>(); // 拒绝
		
		JSONArray jsb = json.optJSONArray("groups");
		for(int i = 0, len = jsb == null ? 0 : jsb.length(); i < len; i++){
			ActApplyManagerInfo info = new ActApplyManagerInfo(jsb.optJSONObject(i), 0);
			listSQFZ.add(info);
		}
		
		JSONArray applyArray = json.optJSONArray("applys");
		for(int i = 0, len = applyArray == null ? 0 : applyArray.length(); i < len; i++){
			JSONObject jsonObject = applyArray.optJSONObject(i);
			int applyStatus = jsonObject.optInt("applyStatus");
			// Routing by applyStatus: 0 goes to pending as type 2, 1 to approved, 2 and 4 to
			// cancelled, and 3 to refused; other statuses are neither listed nor counted.
			switch(applyStatus){
				case 0: { //审核中
					ActApplyManagerInfo info = new ActApplyManagerInfo(jsonObject, 2);
					listDaipi.add(info);
					shz += 1;
				}break;
				case 1: { //已通过
					ActApplyManagerInfo info = new ActApplyManagerInfo(jsonObject, 1);
					listShenHe.add(info);
					ytg += 1;
				}break;
				case 2: { //撤单中
					ActApplyManagerInfo info = new ActApplyManagerInfo(jsonObject, 1);
					listChedan.add(info);
					tk += 1;
				}break;
				case 3: { //拒绝
					listYituikuan.add(new ActApplyManagerInfo(jsonObject, 1));
					ytk += 1;
				}break;
				case 4: { // 取消
					listChedan.add(new ActApplyManagerInfo(jsonObject, 1));
					tk += 1;
				}break;
			}
		}
		groupList = listSQFZ;
		list.addAll(listSQFZ);
		// 已通过
		list.add(new ActApplyManagerInfo(WJApplication.getAppContext().getResources().getString(R.string.title_grouping_members), ytg));
		list.addAll(listShenHe);
		// 待批
		list.add(new ActApplyManagerInfo(WJApplication.getAppContext().getResources().getString(R.string.pending), shz));
		list.addAll(listDaipi);
		// 取消
		list.add(new ActApplyManagerInfo(WJApplication.getAppContext().getResources().getString(R.string.cancel_apply), tk + ytk));
		list.addAll(listChedan);
		list.addAll(listYituikuan);
		return list;
	}

}
