/*
 * Parses an activity's application groups and regroups every applicant into status buckets for
 * display. The constructor reads the totals and the raw groups, then calls computeData.
 * computeData sorts each group's applicants into seven buckets and copies each non-empty bucket of
 * a group into a new TeamApplyInfo. It links those copies into a three-level Node tree: status
 * root, group, applicant. The confirmed bucket is exposed as normalGroup, while each other
 * bucket's root goes into nodes only if it has children. Node ids come from one counter shared by
 * all buckets, so they are unique within one computeData call.
 */
package com.alrelin.api.data.activity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeamApplyManagerInfo {
	public int sumApplyCount;
	public int sumGroupCount;
	public ArrayList<TeamApplyInfo> groups;
	public ArrayList<TeamApplyInfo> normalGroup;
	public ArrayList<Node> nodes;
	/**
	 * When true, refund and payment statuses take part in sorting applicants, and the cancel root
	 * uses RootInfo type 6 instead of 7.
	 */
	public boolean chargAct;
	public int sureApplyCount;
	public int sureGroupCount;
	public int isPayeeAccount;
	public int isProxyActivity;
	public int isProxyActivityClub;

	/**
	 * obj must be non-null. groups is always created, so computeData sees an empty list when the
	 * "groups" array is missing.
	 */
	public TeamApplyManagerInfo(boolean charg, JSONObject obj) {
		chargAct = charg;
		groups = new ArrayList<TeamApplyInfo>();
		sumApplyCount = obj.optInt("sumApplyCount");
		sumGroupCount = obj.optInt("sumGroupCount");
		isPayeeAccount = obj.optInt("isPayeeAccount");
		isProxyActivity = obj.optInt("isProxyActivity");
		isProxyActivityClub = obj.optInt("isProxyActivityClub");
		// The confirmed totals start at 0 and are only added to in computeData.
		sureApplyCount = 0;
		sureGroupCount = 0;

		JSONArray arry = obj.optJSONArray("groups");
		if (arry != null) {
			int size = arry.length();
			for (int i = 0; i < size; i++) {
				TeamApplyInfo v = new TeamApplyInfo(arry.optJSONObject(i));
				groups.add(v);
			}
		}
		computeData();
	}

	/**
	 * With no groups nothing runs, so nodes and normalGroup stay null. nodes is created only when
	 * null and is only appended to, and the sure counters are added to without a reset, so each
	 * call builds on what earlier calls left.
	 */
	public void computeData() {
		if (groups != null && groups.size() > 0) {
			if (nodes == null) {
				nodes = new ArrayList<Node>();
			}
			ArrayList<TeamApplyInfo> sureInfos = new ArrayList<TeamApplyInfo>();
			ArrayList<TeamApplyInfo> handleInfos = new ArrayList<TeamApplyInfo>();
			ArrayList<TeamApplyInfo> refundingInfos = new ArrayList<TeamApplyInfo>();
			ArrayList<TeamApplyInfo> waitpaidInfos = new ArrayList<TeamApplyInfo>();
			ArrayList<TeamApplyInfo> aredypaidInfos = new ArrayList<TeamApplyInfo>();
			ArrayList<TeamApplyInfo> auditfalseInfos = new ArrayList<TeamApplyInfo>();
			ArrayList<TeamApplyInfo> cancelInfos = new ArrayList<TeamApplyInfo>();
			ArrayList<TeamUserApplyInfo> sureApplys;
			ArrayList<TeamUserApplyInfo> handleApplys;
			ArrayList<TeamUserApplyInfo> refundingApplys;
			ArrayList<TeamUserApplyInfo> waitpaidApplys;
			ArrayList<TeamUserApplyInfo> aredypaidApplys;
			ArrayList<TeamUserApplyInfo> auditfalseApplys;
			ArrayList<TeamUserApplyInfo> cancelApplys;
			for (TeamApplyInfo v : groups) {
				sureApplys = new ArrayList<TeamUserApplyInfo>();
				handleApplys = new ArrayList<TeamUserApplyInfo>();
				refundingApplys = new ArrayList<TeamUserApplyInfo>();
				waitpaidApplys = new ArrayList<TeamUserApplyInfo>();
				aredypaidApplys = new ArrayList<TeamUserApplyInfo>();
				auditfalseApplys = new ArrayList<TeamUserApplyInfo>();
				cancelApplys = new ArrayList<TeamUserApplyInfo>();

				// Checks run in a fixed order and the first match wins. refundStatus defaults to
				// -1 in TeamUserApplyInfo, so a missing key never matches 0. For example, in a
				// charged activity an applicant with applyStatus 1 and payStatus 1 lands in
				// waitpaidApplys, not sureApplys; in a free activity payStatus is ignored and the
				// same applicant is confirmed.
				for (TeamUserApplyInfo ave : v.applys) {
					if (chargAct && ave.refundStatus == 0) {
						refundingApplys.add(ave);
						continue;
					}
					if (chargAct && ave.refundStatus == 3) {
						aredypaidApplys.add(ave);
						continue;
					}
					// applyStatus 3 is checked before payStatus 6, but applyStatus 2 only after
					// it, so a charged applicant with applyStatus 2 and payStatus 6 counts as
					// waiting for payment.
					if (ave.applyStatus == 3) {
						cancelApplys.add(ave);
						continue;
					} else if (chargAct && ave.payStatus == 6) {
						waitpaidApplys.add(ave);
						continue;
					} else if (ave.applyStatus == 2) {
						cancelApplys.add(ave);
						continue;
					} else if (chargAct && ave.payStatus == 1) {
						waitpaidApplys.add(ave);
						continue;
					}
					// Applicants whose applyStatus is none of 0, 1, 4 or 9 pass every check and
					// are left out of all buckets.
					switch (ave.applyStatus) {
					case 0:
						handleApplys.add(ave);
						break;
					case 1:
						sureApplys.add(ave);
						break;
					case 4:
						auditfalseApplys.add(ave);
						break;
					case 9:
						cancelApplys.add(ave);
						break;
					}
				}
				// Each non-empty bucket becomes its own TeamApplyInfo copy of the group, typed 0
				// to 6 in bucket order. Only the sure bucket adds to the counters, one per
				// applicant and one per group.
				if (sureApplys.size() > 0) {
					TeamApplyInfo tai = new TeamApplyInfo(0, v.groupId,
							v.groupNum, v.groupName, sureApplys);

					sureApplyCount = sureApplyCount + sureApplys.size();
					sureGroupCount++;
					sureInfos.add(tai);
				}
				if (handleApplys.size() > 0) {
					TeamApplyInfo tai = new TeamApplyInfo(1, v.groupId,
							v.groupNum, v.groupName, handleApplys);
					handleInfos.add(tai);
				}
				if (refundingApplys.size() > 0) {
					TeamApplyInfo tai = new TeamApplyInfo(2, v.groupId,
							v.groupNum, v.groupName, refundingApplys);
					refundingInfos.add(tai);
				}
				if (waitpaidApplys.size() > 0) {
					TeamApplyInfo tai = new TeamApplyInfo(3, v.groupId,
							v.groupNum, v.groupName, waitpaidApplys);
					waitpaidInfos.add(tai);
				}
				if (aredypaidApplys.size() > 0) {
					TeamApplyInfo tai = new TeamApplyInfo(4, v.groupId,
							v.groupNum, v.groupName, aredypaidApplys);
					aredypaidInfos.add(tai);
				}
				if (auditfalseApplys.size() > 0) {
					TeamApplyInfo tai = new TeamApplyInfo(5, v.groupId,
							v.groupNum, v.groupName, auditfalseApplys);
					auditfalseInfos.add(tai);
				}
				if (cancelApplys.size() > 0) {
					TeamApplyInfo tai = new TeamApplyInfo(6, v.groupId,
							v.groupNum, v.groupName, cancelApplys);
					cancelInfos.add(tai);
				}

			}

			// tempId is the shared id counter. Roots have parent id 0, group nodes take their
			// root's id as parent, and applicant nodes take their group's id. Example: one
			// confirmed group with two applicants gives root 1, group 2 and applicants 3 and 4,
			// leaving tempId at 5; the handle root then gets 5 and the counter moves to 6.
			int id = 0;
			int tempId = 0;
			int parentId = 0;
			ArrayList<Node> nListTwo;
			Node nTwo;
			Node nThree;
			// 该根节点只保留为normalGroup，不加入nodes
			RootInfo v0 = new RootInfo(0, sureInfos.size());
			// Level arguments 1, 2 and 3 match depth in the tree. The fourth argument is true for
			// the sure, handle and refunding buckets and false for the rest.
			Node nOne = new Node(v0, 1, 0, true, 1, null, null);
			nListTwo = new ArrayList<Node>();
			tempId = 2;
			for (TeamApplyInfo w : sureInfos) {
				ArrayList<Node> nListThree = new ArrayList<Node>();
				parentId = nOne.id;
				id = tempId;
				tempId++;
				nTwo = new Node(w, id, parentId, true, 2, nOne, null);
				for (TeamUserApplyInfo e : w.applys) {
					parentId = nTwo.id;
					id = tempId;
					tempId++;
					nThree = new Node(e, id, parentId, true, 3, nTwo, null);
					nListThree.add(nThree);
				}
				nTwo.childs = nListThree;
				nListTwo.add(nTwo);
			}
			nOne.childs = nListTwo;
			// normalGroup holds the same TeamApplyInfo objects that the unadded confirmed tree
			// wraps.
			normalGroup = sureInfos;
			// 处理中
			RootInfo v1 = new RootInfo(1, handleInfos.size());
			// Each later root takes the current counter value and advances it even when its bucket
			// is empty, so ids can skip over roots that are never added.
			nOne = new Node(v1, tempId, 0, true, 1, null, null);
			nListTwo = new ArrayList<Node>();
			tempId++;
			for (TeamApplyInfo w : handleInfos) {
				ArrayList<Node> nListThree = new ArrayList<Node>();
				parentId = nOne.id;
				id = tempId;
				tempId++;
				nTwo = new Node(w, id, parentId, true, 2, nOne, null);
				for (TeamUserApplyInfo e : w.applys) {
					parentId = nTwo.id;
					id = tempId;
					tempId++;
					nThree = new Node(e, id, parentId, true, 3, nTwo, null);
					nListThree.add(nThree);
				}
				nTwo.childs = nListThree;
				nListTwo.add(nTwo);
			}
			nOne.childs = nListTwo;
			// hasChild gates insertion, so an empty bucket adds no root. nodes keeps bucket order:
			// handle, refunding, waitpaid, aredypaid, auditfalse, cancel.
			if (nOne.hasChild()) {
				nodes.add(nOne);
			}
			// 退款审核中
			RootInfo v2 = new RootInfo(2, refundingInfos.size());
			nOne = new Node(v2, tempId, 0, true, 1, null, null);
			nListTwo = new ArrayList<Node>();
			tempId++;
			for (TeamApplyInfo w : refundingInfos) {
				ArrayList<Node> nListThree = new ArrayList<Node>();
				parentId = nOne.id;
				id = tempId;
				tempId++;
				nTwo = new Node(w, id, parentId, true, 2, nOne, null);
				for (TeamUserApplyInfo e : w.applys) {
					parentId = nTwo.id;
					id = tempId;
					tempId++;
					nThree = new Node(e, id, parentId, true, 3, nTwo, null);
					nListThree.add(nThree);
				}
				nTwo.childs = nListThree;
				nListTwo.add(nTwo);
			}
			nOne.childs = nListTwo;
			if (nOne.hasChild()) {
				nodes.add(nOne);
			}
			// 待支付
			RootInfo v3 = new RootInfo(3, waitpaidInfos.size());
			nOne = new Node(v3, tempId, 0, false, 1, null, null);
			nListTwo = new ArrayList<Node>();
			tempId++;
			for (TeamApplyInfo w : waitpaidInfos) {
				ArrayList<Node> nListThree = new ArrayList<Node>();
				parentId = nOne.id;
				id = tempId;
				tempId++;
				nTwo = new Node(w, id, parentId, false, 2, nOne, null);
				for (TeamUserApplyInfo e : w.applys) {
					parentId = nTwo.id;
					id = tempId;
					tempId++;
					nThree = new Node(e, id, parentId, false, 3, nTwo, null);
					nListThree.add(nThree);
				}
				nTwo.childs = nListThree;
				nListTwo.add(nTwo);
			}
			nOne.childs = nListTwo;
			if (nOne.hasChild()) {
				nodes.add(nOne);
			}

			// 已退款
			RootInfo v4 = new RootInfo(4, aredypaidInfos.size());
			nOne = new Node(v4, tempId, 0, false, 1, null, null);
			nListTwo = new ArrayList<Node>();
			tempId++;
			for (TeamApplyInfo w : aredypaidInfos) {
				ArrayList<Node> nListThree = new ArrayList<Node>();
				parentId = nOne.id;
				id = tempId;
				tempId++;
				nTwo = new Node(w, id, parentId, false, 2, nOne, null);
				for (TeamUserApplyInfo e : w.applys) {
					parentId = nTwo.id;
					id = tempId;
					tempId++;
					nThree = new Node(e, id, parentId, false, 3, nTwo, null);
					nListThree.add(nThree);
				}
				nTwo.childs = nListThree;
				nListTwo.add(nTwo);
			}
			nOne.childs = nListTwo;
			if (nOne.hasChild()) {
				nodes.add(nOne);
			}

			// 审核不通过
			RootInfo v5 = new RootInfo(5, auditfalseInfos.size());
			nOne = new Node(v5, tempId, 0, false, 1, null, null);
			nListTwo = new ArrayList<Node>();
			tempId++;
			for (TeamApplyInfo w : auditfalseInfos) {
				ArrayList<Node> nListThree = new ArrayList<Node>();
				parentId = nOne.id;
				id = tempId;
				tempId++;
				nTwo = new Node(w, id, parentId, false, 2, nOne, null);
				for (TeamUserApplyInfo e : w.applys) {
					parentId = nTwo.id;
					id = tempId;
					tempId++;
					nThree = new Node(e, id, parentId, false, 3, nTwo, null);
					nListThree.add(nThree);
				}
				nTwo.childs = nListThree;
				nListTwo.add(nTwo);
			}
			nOne.childs = nListTwo;
			if (nOne.hasChild()) {
				nodes.add(nOne);
			}

			// 取消列表
			RootInfo v6 = new RootInfo(chargAct ? 6 : 7, cancelInfos.size());
			nOne = new Node(v6, tempId, 0, false, 1, null, null);
			nListTwo = new ArrayList<Node>();
			tempId++;
			for (TeamApplyInfo w : cancelInfos) {
				ArrayList<Node> nListThree = new ArrayList<Node>();
				parentId = nOne.id;
				id = tempId;
				tempId++;
				nTwo = new Node(w, id, parentId, false, 2, nOne, null);
				for (TeamUserApplyInfo e : w.applys) {
					parentId = nTwo.id;
					id = tempId;
					tempId++;
					nThree = new Node(e, id, parentId, false, 3, nTwo, null);
					nListThree.add(nThree);
				}
				nTwo.childs = nListThree;
				nListTwo.add(nTwo);
			}
			nOne.childs = nListTwo;
			if (nOne.hasChild()) {
				nodes.add(nOne);
			}

		}
	}
}
