/*
 * Changes either the manage mode or the message-mute setting of a group through one POST form, and
 * on success announces a manage-mode change on the event bus. Each mode setter resets the other
 * mode to -1, which means not requested. Call setGroupID and one of the mode setters before the
 * request is sent.
 */
package com.alrelin.api.http.request.group;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupUpdateSetRequest extends AsyncHttpRequest {

	@Override
	public String getRequestURL() {
		return String.format(Locale.getDefault(),
				"%s/ba/group/settings/update", HOST);
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject obj)
			throws JSONException {
		// Only manage-mode changes are broadcast, carrying the group id and the new mode; a mute
		// change posts no event.
		if(response.getStatus() == 1 && manageMode != -1){
			BusProvider.getDefault().post(new BusEvent.GroupManagerModeChangeEvent(groupID, manageMode));
		}
	}

	@Override
	public void setRequestPostValue(Map<String, String> map) {
		map.put("_key", WJSession.sharedWJSession().getKey());
		map.put("group_id", String.valueOf(groupID));
		// Both branches write the same name and value keys, so only one mode can travel per
		// request; the mode setters clearing each other keeps a single pair set.
		if(manageMode != -1){
			map.put("name", "MANAGE_MODE");
			map.put("value", String.valueOf(manageMode));
		}
		if(msgMode != -1){
			map.put("name", "MUTE_NOTIFICATION");
			map.put("value", String.valueOf(msgMode));
		}
	}

	private long groupID;
	private boolean bSetMsgMode;
	private boolean bSetManageMode;
	/**
	 * 1屏蔽消息 0 不屏蔽消息
	 */
	private int msgMode = -1;
	/**
	 * -1 marks the manage mode as not requested, which skips both the form pair and the event.
	 */
	private int manageMode = -1;
	public void setGroupID(long groupID) {
		this.groupID = groupID;
	}
	public void setIsBanMsg(int msgMode){
		this.msgMode = msgMode;
		bSetMsgMode = true;
		manageMode = -1;
	}
	public void setIsInManageMode(int manageMode){
		this.manageMode = manageMode;
		bSetManageMode = true;
		msgMode = -1;
	}

	public int getManageMode() {
		return manageMode;
	}

	public int getMsgMode() {
		return msgMode;
	}
	@Override
	public String getApiVersion() {
		return "20";
	}
}
