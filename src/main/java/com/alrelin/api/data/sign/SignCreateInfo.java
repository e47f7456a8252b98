/*
 * Parses a created check-in's JSON into its check-in state, its refresh interval, per-group
 * tallies from "sets", and grouped user lists from "groups". The groups and users lists run in
 * parallel, so users.get(i) holds the members of groups.get(i).
 */
package com.alrelin.api.data.sign;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到创建信息
 */
public class SignCreateInfo implements Serializable {

	public ActSignStatueInfo actSignStatueInfo;
	/**
	 * 实时 签到设置
	 */
	public List<SignDetailGroupInfo> mSignDetailGroupInfo;


	public int refreshInterval;//刷新时间
	public List<SignGroupBean> groups;
	public List<List<SignUserBean>> users;

	public SignCreateInfo() {

	}

	/**
	 * A null pobj returns at once and leaves every list null.
	 */
	public SignCreateInfo(JSONObject pobj) throws JSONException{
		if (pobj == null)
			return;
		JSONObject _sign= pobj.optJSONObject("sign");
		// When "sign" is absent, optJSONObject gives null, and ActSignStatueInfo then keeps all
		// zeros, so the signID read below is 0.
		actSignStatueInfo = new ActSignStatueInfo(_sign);

		refreshInterval = pobj.optInt("refreshInterval");


		JSONArray _setsarray = pobj.optJSONArray("sets");
		// This list is created before the emptiness check, so it is never null after a non-null
		// object is parsed. An absent or empty "sets" gives an empty list.
		mSignDetailGroupInfo = new ArrayList<SignDetailGroupInfo>();
		if (_setsarray != null && _setsarray.length() > 0) {
			for (int i = 0; i < _setsarray.length(); i++) {
				SignDetailGroupInfo _pObj = new SignDetailGroupInfo();
				JSONObject _resultArray = _setsarray.optJSONObject(i);
				_pObj.groupName = _resultArray.optString("groupName");
				_pObj.groupID = _resultArray.optLong("groupID");
				_pObj.presentCount = _resultArray.optInt("presentCount");
				_pObj.absentCount = _resultArray.optInt("absentCount");
				_pObj.otherCount = _resultArray.optInt("otherCount");
				// Each tally is stamped with the ID of the check-in parsed above.
				_pObj.signId = actSignStatueInfo.signID;
				mSignDetailGroupInfo.add(_pObj);
			}
		}

		JSONArray _groups = pobj.optJSONArray("groups");
		// With no "groups", or an empty array, groups and users both stay null rather than empty.
		if (_groups != null && _groups.length() > 0) {
			groups = new ArrayList<SignGroupBean>(_groups.length());
			users = new ArrayList<List<SignUserBean>>(_groups.length());

			for (int i = 0; i < _groups.length();i++) {
				SignGroupBean _s = new SignGroupBean();
				JSONObject _obj = _groups.optJSONObject(i);
				_s.groupName = _obj.optString("groupName");
				_s.total = _obj.optInt("total");
				groups.add(_s);
				JSONArray _resultArray  = _obj.optJSONArray("users");
				// A list is added for every group, even one with no users, which keeps users
				// aligned with groups. For example, group A with 2 users and group B with none
				// give user lists of sizes 2 and 0.
				List<SignUserBean> _sList = new ArrayList<SignUserBean>();
				if (_resultArray != null && _resultArray.length() > 0) {
					for (int n = 0; n < _resultArray.length();n++) {
						SignUserBean _signUserBean = new SignUserBean();
						JSONObject _pobj = _resultArray.optJSONObject(n);
						_signUserBean.userID = _pobj.optLong("userID");
						_signUserBean.nick = _pobj.optString("nick");
						_signUserBean.sex = _pobj.optString("sex");
						_signUserBean.mobile = _pobj.optString("mobile");
						_signUserBean.avatar = _pobj.optString("avatar");
						_signUserBean.applyText = _pobj.optString("applyText");
						_sList.add(_signUserBean);
					}
				}
				users.add(_sList);
			}

		}
	}
}
