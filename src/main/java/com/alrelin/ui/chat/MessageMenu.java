/*
 * Builds and handles the action popup for one chat item. setAdapter reads the item's original
 * ContentMessage and the group info to choose which labels to show, so setMsgData and groupInfo
 * must be set before it. onEventClick maps the tapped label back to a MENU_ITEM ordinal and passes
 * it with the item to the listener.
 */
package com.alrelin.ui.chat;

import android.app.Activity;

import com.alrelin.R;
import com.alrelin.api.chat.MessageState;
import com.alrelin.api.chat.protocol.ContentMessage;
import com.alrelin.api.chat.protocol.content.ContentGifFace;
import com.alrelin.api.data.group.WJGroupBaseInfo;
import com.alrelin.ui.WJApplication;
import com.alrelin.widget.msglistview.data.MsgBaseData;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;

import java.util.ArrayList;
import java.util.List;

public class MessageMenu extends PopupListDialogWidget implements
		BaseEventPopup.onEventClickListener {

	private MsgBaseData msgData;

	private onMessageMenuItemClick messageMenuItemClick;
	
	public WJGroupBaseInfo groupInfo;

	private int msgType;

	public MessageMenu(Activity mActivity) {
		super(mActivity);
	}

	public void setMsgData(MsgBaseData msgData) {
		this.msgData = msgData;
	}

	public void setMessageMenuItemClick(
			onMessageMenuItemClick messageMenuItemClick) {
		this.messageMenuItemClick = messageMenuItemClick;
	}

	/**
	 * Item order is: stick top (admins only), copy (text only), forward, delete, then resend (own
	 * failed messages). When the tag is null it returns before any adapter or click listener is
	 * set.
	 */
	public void setAdapter() {
		List<String> items = new ArrayList<String>();

		ContentMessage content = (ContentMessage) msgData.getTag();

		if(content == null)
			return;

		msgType = content.getContent().getMtype();

		// Gif faces are treated as type 99, the same as in MessageListProxy.convertType.
		if (content.getContent() instanceof ContentGifFace){
			msgType = 99;
		}

		if (canStickTop(msgType)){
			items.add(MENU_ITEM.SETTOP_MSG.action);
		}

		// only text messages can be copied
		if (msgType == 1)
			items.add(MENU_ITEM.COPY_MSG.action);
		
		items.add(MENU_ITEM.FORWARD_MSG.action);

		items.add(MENU_ITEM.DELETE_MSG.action);

		if (content.getSent()
				&& content.getStatus() == MessageState.MSG_SEND_FAIL.ordinal()){
			items.add(MENU_ITEM.RESEND_MSG.action);
		}

		setAdapter(items.toArray(new String[items.size()]));

		setOnEventClickListener(this);
	}

	@Override
	public void onEventClick(PopupObject value) {
		String action = value.getValue();
		if (action == null)
			return;

		int idx = -1;
		if (action.equals(MENU_ITEM.COPY_MSG.action)){
			idx = MENU_ITEM.COPY_MSG.ordinal();
		} else if (action.equals(MENU_ITEM.DELETE_MSG.action)){
			idx = MENU_ITEM.DELETE_MSG.ordinal();
		} else if (action.equals(MENU_ITEM.RESEND_MSG.action)){
			idx = MENU_ITEM.RESEND_MSG.ordinal();
		} else if (action.equals(MENU_ITEM.SETTOP_MSG.action)){
			idx = MENU_ITEM.SETTOP_MSG.ordinal();
		}else if(action.equals(MENU_ITEM.FORWARD_MSG.action)){
			idx = MENU_ITEM.FORWARD_MSG.ordinal();
		}

		if (messageMenuItemClick != null && idx > -1)
			messageMenuItemClick.onMessageItemClick(msgData, idx);

	}

	/**
	 * Admin here means groupType above 1 and role above 1. Only text, image, type 11 and type 12
	 * messages can be stuck to the top.
	 */
	private boolean canStickTop(int type) {
		boolean isAdmin = false;
		if (groupInfo !=null && groupInfo.groupType > 1
				&& groupInfo.role > 1) {
			isAdmin = true;
		}


		if (!isAdmin)
			return false;

		return type == 1 || type == 2
				|| type == 11
				|| type == 12;


	}

	/**
	 * Labels are resolved once from the application context. Ordinals are the indexes sent to
	 * listeners, so reordering constants changes what callbacks receive.
	 */
	static public enum MENU_ITEM {
		DELETE_MSG(R.string.msg_item_delete_news),
		COPY_MSG(R.string.msg_item_copy),
		RESEND_MSG(R.string.re_send_phone_code),
		SETTOP_MSG(R.string.msg_item_top),
		FORWARD_MSG(R.string.msg_item_forward)
		;
		public final String action;

		private MENU_ITEM(int id) {
			this.action = WJApplication.getAppContext().getString(id);
		}

	}

	static public interface onMessageMenuItemClick {
		public void onMessageItemClick(MsgBaseData msg, int idx);
	}

}
