/*
 * Fetches an activity's full signup list from the apply/list_all endpoint as a GET, with the
 * session key, activity id, start and count in the query. On status 1, parseResponse reads the
 * paging and SMS counters and sorts each entry in "applys" by applyStatus. Approved applicants go
 * to users, and pending applicants go to a local group that is appended to groups. When searchKey
 * is set, parseToSearch also builds a flat list of header rows and matching applicants, which
 * becomes the TableList's second list. Set activity_id, start, count, searchKey and costAct before
 * sending; a search run overwrites count, which the next URL then uses.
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
import com.alrelin.utils.StringHandler;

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
public class ActSignupAllInfoRequest extends AsyncHttpRequest {

	/**
	 * Sent in the query as activity_id; it stays 0 until setActivity_id is called.
	 */
	private long activity_id;
	/**
	 * Paging offset sent in the query; each successful parse replaces it with the server's
	 * "start", or 0 if that key is absent.
	 */
	private int start;
	/**
	 * Page size sent in the query; parseToSearch replaces it with the number of entries in
	 * "applys" whenever searchKey is non-null.
	 */
	private int count;
	/**有序分组*/
	private ArrayList<ActSignupGroupInfo> groups = new ArrayList<>();
	/**
	 * Holds only the server's groups, while groups may also end with the local pending group; both
	 * are cleared and refilled on each successful parse.
	 */
	private ArrayList<ActSignupGroupInfo> trueGroups = new ArrayList<>();
	/**
	 * Applicants with applyStatus 1 from the latest successful parse; it is cleared first and then
	 * handed to the TableList as its first list.
	 */
	private ArrayList<Object> users = new ArrayList<>();
	private int sumApplyCount;
	/**
	 * Set by the caller; when true, parseToSearch buckets entries by payStatus before applyStatus
	 * and labels the last bucket as unpaid instead of cancelled.
	 */
	public boolean costAct;
	/**
	 * Number of applicant rows, excluding headers, in the last search result; only parseToSearch
	 * resets it, and only when searchKey is non-null.
	 */
	public int userCount = 0;
	/**搜索关键字*/
	public String searchKey;
	
	@Override
	public String getRequestURL() {
		// Locale.US keeps the %d values in ASCII digits whatever the device locale is.
		return String.format(Locale.US, "%s/ba/activity/admin/apply/list_all?_key=%s&activity_id=%d&start=%d&count=%d", HOST, WJSession.sharedWJSession().getKey(), activity_id, start, count);
	}

	@Override
	public void setRequestPostValue(Map<String, String> m) {
	}

	@Override
	public String getApiVersion() {
		return "20";
	}

	/**
	 * Both default to 0 through optInt when the response omits them.
	 */
	public int canSendSms, freeSmsCount;
	
	@Override
	public void parseResponse(BaseResponse response, JSONObject responseObject) throws JSONException {
		
		// On a non-1 status nothing is parsed and no data is set, so every field keeps its value
		// from the previous parse.
		if(response.getStatus() != 1){
			// 失败
			return;
		}
		
		TableList tl = new TableList();
		// A "more" value of 1 marks further pages; a missing or other value means none.
		tl.setHasMore(responseObject.optInt("more", 0) == 1);
		start = responseObject.optInt("start", 0);
		sumApplyCount = responseObject.optInt("sumApplyCount", 0);
		freeSmsCount = responseObject.optInt("freeSmsCount");
		canSendSms = responseObject.optInt("canSendSms");
		
		JSONArray jsonArray = responseObject.optJSONArray("applys");
		// Cleared before the loop so that a page's results replace the previous page instead of
		// adding to it.
		users.clear();

		ActSignupGroupInfo applyGroup = new ActSignupGroupInfo();
		applyGroup.groupName = WJApplication.getAppContext().getResources().getString(R.string.pending);
        ActSignupGroupInfo cancelApplyGroup = new ActSignupGroupInfo();
		cancelApplyGroup.groupName = WJApplication.getAppContext().getResources().getString(R.string.cancel_apply);
		
		ArrayList<ActSignupUserInfo> applyUsers = new ArrayList<>();
		ArrayList<ActSignupUserInfo> cancleApplyUsers = new ArrayList<>();
        ArrayList<ActSignupUserInfo> refundUsers = new ArrayList<>();

		// Routing by applyStatus: 0 goes to pending, 1 to users, 2 and 4 to cancelled, and 3 to
		// refund; other values are dropped. For statuses [1, 0, 3, 2], users gets 1 entry and
		// pending gets 1, and after the merge below the cancelled list holds the status-2 entry
		// followed by the status-3 entry.
		for (int i = 0, isize = jsonArray.length(); i < isize; i++) {
			int applyStatus = jsonArray.optJSONObject(i).optInt("applyStatus");
			switch(applyStatus){
				case 0:
					applyUsers.add(new ActSignupUserInfo(jsonArray.optJSONObject(i)));
					break;
				case 1:
					users.add(new ActSignupUserInfo(jsonArray.optJSONObject(i)));
					break;
				case 2:
					cancleApplyUsers.add(new ActSignupUserInfo(jsonArray.optJSONObject(i)));
					break;
				case 3:
					refundUsers.add(new ActSignupUserInfo(jsonArray.optJSONObject(i)));
					break;
				case 4:
					cancleApplyUsers.add(new ActSignupUserInfo(jsonArray.optJSONObject(i)));
					break;
			}
		}
		applyGroup.signupUsers = applyUsers;
		applyGroup.count = applyUsers.size();
        // The two locally built groups are tagged with the fixed ids 1 and 2.
        applyGroup.groupID = 1;
        // Refund entries are appended after the cancellations, so they always come last in the
        // cancelled group.
        cancleApplyUsers.addAll(refundUsers);
        cancelApplyGroup.signupUsers = cancleApplyUsers;
        cancelApplyGroup.count = cancleApplyUsers.size();
        cancelApplyGroup.groupID = 2;

		// 解析分组
		JSONArray groupArr = responseObject.optJSONArray("groups");
		groups.clear();
		trueGroups.clear();
		// Each server group is parsed twice into separate objects, so a change to an entry in
		// groups does not show in trueGroups.
		for (int i = 0, isize = groupArr.length(); i < isize; i++) {
			trueGroups.add(new ActSignupGroupInfo(groupArr.optJSONObject(i)));
			groups.add(new ActSignupGroupInfo(groupArr.optJSONObject(i)));
		}
		// The pending group is added only when it has at least one applicant, and it always sorts
		// after the server groups.
		if(applyGroup.signupUsers.size() > 0) {
			groups.add(applyGroup);
		}
		tl.setArrayList(users);
		// Appends the search rows as the second list; it stays empty when searchKey is null.
		tl.getArrayList2().addAll(parseToSearch(responseObject));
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

	public ArrayList<ActSignupGroupInfo> getTrueGroups() {
		return trueGroups;
	}

	/**
	 * Returns the live list, whose contents are replaced by the next successful parse.
	 */
	public ArrayList<ActSignupGroupInfo> getGroups() {
		return groups;
	}

	public ArrayList<Object> getUsers() {
		return users;
	}
	/**
	 * Builds the search result as a flat list in which header rows, carrying a title and a count,
	 * precede their matching applicants. Server groups come first, then status buckets in a fixed
	 * order. An applicant matches when its name, phone, helpName, applyFieldTxt or sex contains
	 * searchKey as a case-sensitive substring; an empty key matches everyone, because
	 * String.contains("") is true.
	 */
	private List<ActApplyManagerInfo> parseToSearch(JSONObject json) {
		List<ActApplyManagerInfo> list = new ArrayList<>();
		if(searchKey == null){
			return list;
		}
		JSONArray jsb;
        jsb = json.optJSONArray("groups");
		// Every server group gets a header row, even with zero matches; the header count is the
		// number of matches in that group.
		for(int i = 0, len = jsb.length(); i < len; i++) {
			JSONObject jsonObject = jsb.optJSONObject(i);
			JSONArray ja = jsonObject.optJSONArray("applys");
			List<ActApplyManagerInfo> llist = new ArrayList<>();
			for(int f = 0, len0 = ja.length(); f < len0; f++) {
				ActApplyManagerInfo info1 = new ActApplyManagerInfo(ja.optJSONObject(f), 1);
				if(info1.name.contains(searchKey) || info1.phone.contains(searchKey) || info1.helpName.contains(searchKey) || info1.applyFieldTxt.contains(searchKey)|| info1.sex.contains(searchKey)){
					llist.add(info1);
				}
			}
			list.add(new ActApplyManagerInfo(jsonObject.optString("groupName"), llist.size()));
			list.addAll(llist);
		}
		List<ActApplyManagerInfo> listShenHe = new ArrayList<>(); // 已通过
		List<ActApplyManagerInfo> listShenHeDaibatongguo = new ArrayList<>(); // 审核待批通过
		List<ActApplyManagerInfo> listChedan = new ArrayList<>(); // 退款
		List<ActApplyManagerInfo> listDaifukuan = new ArrayList<>(); // 待付款
		List<ActApplyManagerInfo> listYituikuan = new ArrayList<>(); // 已退款
		List<ActApplyManagerInfo> listShenHeWeitongguo = new ArrayList<>(); // 审核未通过
		List<ActApplyManagerInfo> listCancel = new ArrayList<>(); // 已取消或未付款

		JSONArray applyArray = json.optJSONArray("applys");
		count = applyArray.length();
		for(int i = 0, len = applyArray.length(); i < len; i++){
			JSONObject jsonObject = applyArray.optJSONObject(i);
			int applyStatus = jsonObject.optInt("applyStatus");
			int payStatus = jsonObject.optInt("payStatus");
			// When costAct is set, payStatus is tested before applyStatus, and the first test that
			// passes wins. payStatus 6 goes to cancelled, 1 to awaiting payment, applyStatus 1
			// with payStatus 3 to refund, and payStatus 4 to refunded. For example, applyStatus 1
			// with payStatus 3 lands in refund when costAct is true but in approved when it is
			// false.
			if(costAct && payStatus == 6) {// 未付款
				ActApplyManagerInfo info = new ActApplyManagerInfo(jsonObject, 1);
				if(info.name.contains(searchKey) || info.phone.contains(searchKey) || info.helpName.contains(searchKey) || info.applyFieldTxt.contains(searchKey)|| info.sex.contains(searchKey)){
					listCancel.add(info);
				}
			} else if(costAct && payStatus == 1) {//未支付报名费 未付款
				ActApplyManagerInfo info = new ActApplyManagerInfo(jsonObject, 1);
				if(info.name.contains(searchKey) || info.phone.contains(searchKey) || info.helpName.contains(searchKey) || info.applyFieldTxt.contains(searchKey)|| info.sex.contains(searchKey)){
					listDaifukuan.add(info);
				}
			}else if(costAct && applyStatus==1 && payStatus==3){//取消报名，等待退款
				ActApplyManagerInfo info = new ActApplyManagerInfo(jsonObject, 1);
				if(info.name.contains(searchKey) || info.phone.contains(searchKey) || info.helpName.contains(searchKey) || info.applyFieldTxt.contains(searchKey)|| info.sex.contains(searchKey)){
					listChedan.add(info);
				}
			}else if(costAct && payStatus==4){// 已退款
				ActApplyManagerInfo info = new ActApplyManagerInfo(jsonObject, 1);
				if(info.name.contains(searchKey) || info.phone.contains(searchKey) || info.helpName.contains(searchKey) || info.applyFieldTxt.contains(searchKey)|| info.sex.contains(searchKey)){
					listYituikuan.add(info);
				}
			}else {
				// Fallback routing: 0 goes to pending as type 2, 1 to approved, 2 and 9 to
				// cancelled, and 3 and 4 to not-approved; any other status is dropped.
				switch(applyStatus){
					case 0:{
						ActApplyManagerInfo info = new ActApplyManagerInfo(jsonObject, 2);
						if(info.name.contains(searchKey) || info.phone.contains(searchKey) || info.helpName.contains(searchKey) || info.applyFieldTxt.contains(searchKey)|| info.sex.contains(searchKey)){
							listShenHeDaibatongguo.add(info);
						}
					}break;
					case 1:{
						ActApplyManagerInfo info = new ActApplyManagerInfo(jsonObject, 1);
						if(info.name.contains(searchKey) || info.phone.contains(searchKey) || info.helpName.contains(searchKey) || info.applyFieldTxt.contains(searchKey)|| info.sex.contains(searchKey)){
							listShenHe.add(info);
						}
					}break;
					case 2:{// 被取消的
						ActApplyManagerInfo info = new ActApplyManagerInfo(jsonObject, 1);
						if(info.name.contains(searchKey) || info.phone.contains(searchKey) || info.helpName.contains(searchKey) || info.applyFieldTxt.contains(searchKey)|| info.sex.contains(searchKey)){
							listCancel.add(info);
						}
					}break;
					case 3:// 拒绝
					case 4:{ // 取消
						ActApplyManagerInfo info = new ActApplyManagerInfo(jsonObject, 1);
						if(info.name.contains(searchKey) || info.phone.contains(searchKey) || info.helpName.contains(searchKey) || info.applyFieldTxt.contains(searchKey)|| info.sex.contains(searchKey)){
							listShenHeWeitongguo.add(info);
						}
					}
					break;
					case 9: {
						ActApplyManagerInfo info = new ActApplyManagerInfo(jsonObject, 1);
						if(info.name.contains(searchKey) || info.phone.contains(searchKey) || info.helpName.contains(searchKey) || info.applyFieldTxt.contains(searchKey)|| info.sex.contains(searchKey)){
							listCancel.add(info);
						}
					}
						break;
				}

			}

		}

		// Each bucket adds a header and its rows only when it is non-empty, keeping the order
		// approved, pending, refund, awaiting payment, refunded, not-approved, cancelled.
		if(listShenHe.size() > 0){
			// 已通过
			list.add(new ActApplyManagerInfo(WJApplication.getAppContext().getResources().getString(R.string.title_grouping_members), listShenHe.size()));
			list.addAll(listShenHe);
		}
		if(listShenHeDaibatongguo.size() > 0){
			// 待批
			list.add(new ActApplyManagerInfo(WJApplication.getAppContext().getResources().getString(R.string.pending), listShenHeDaibatongguo.size()));
			list.addAll(listShenHeDaibatongguo);
		}
		if(listChedan.size() > 0){
			// 退款
			list.add(new ActApplyManagerInfo(StringHandler.getString(R.string.apply_refund), listChedan.size()));
			list.addAll(listChedan);
		}
		if(listDaifukuan.size() > 0){
			// 待付款
			list.add(new ActApplyManagerInfo(StringHandler.getString(R.string.dai_fu_kuan), listDaifukuan.size()));
			list.addAll(listDaifukuan);
		}
		if(listYituikuan.size() > 0){
			// 已退款
			list.add(new ActApplyManagerInfo(StringHandler.getString(R.string.has_refund), listYituikuan.size()));
			list.addAll(listYituikuan);
		}
		if(listShenHeWeitongguo.size() > 0){
			// 审核未通过
			list.add(new ActApplyManagerInfo(StringHandler.getString(R.string.audit_false), listShenHeWeitongguo.size()));
			list.addAll(listShenHeWeitongguo);
		}
		if(listCancel.size() > 0){
			// 已取消
			list.add(new ActApplyManagerInfo(StringHandler.getString(costAct ? R.string.unpaid : R.string.cancel_apply), listCancel.size()));
			list.addAll(listCancel);
		}
		// 总人数
		userCount = 0;
		// Counts every row whose type is not 0, which is every applicant but not the headers.
		for (ActApplyManagerInfo info: list) {
			// 分组标题行 type 为 0，不计入人数
			if (info.type != 0) {
				userCount++;
			}
		}
		// A list holding only headers is emptied. For example, two server groups with no matches
		// and no status matches give two header rows, and these are cleared so the result is
		// empty.
		if(userCount <= 0){
			list.clear();
		}
		return list;
	}

}
